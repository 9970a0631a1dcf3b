/*
 * On a successful refresh, replaces the ShangtoutiaoActivity list with the first page, resets the
 * paging state and loads the top item's thumbnail into itemView. A missing or empty data list
 * leaves everything as it was.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.Logger;

class ShangtoutiaoRefreshListener implements Response.Listener<String> {
	final ShangtoutiaoActivity activity;

	ShangtoutiaoRefreshListener(ShangtoutiaoActivity activity) {
		this.activity = activity;
	}
	
	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		
		if (response != null) {
			Gson gson = new Gson();
			ResponseDuzixunObject responseLoadDuzixun = gson.fromJson(response, ResponseDuzixunObject.class);
			if (responseLoadDuzixun.getS() == 1) {
	    		if (responseLoadDuzixun.getI() == null || responseLoadDuzixun.getI().getData() == null || responseLoadDuzixun.getI().getData().size() <= 0)
	    			;
				else {
					activity.adapter.setItems(responseLoadDuzixun.getI().getData());
		    		// The old list is emptied before the field is pointed at the response's list,
		    		// and later load-more calls append to that new list.
		    		activity.articles.clear();
		    		activity.articles = responseLoadDuzixun.getI().getData();
		    		activity.adapter.setItems(activity.articles);

		    		// lastPage is a ceiling division: with getD_t() at 25 and pageSize 10 it is 2
		    		// + 1 = 3, and with 20 it is exactly 2.
		    		activity.lastPage = responseLoadDuzixun.getI().getD_t() / activity.pageSize + (responseLoadDuzixun.getI().getD_t() % activity.pageSize == 0 ? 0 : 1);
		    		// The refresh fetched page 1 (cp=1), so the next page to load is 2.
		    		activity.pageIndex = 2;
	    			if(responseLoadDuzixun.getI().getTop_data().getThumb()!=null && !responseLoadDuzixun.getI().getTop_data().getThumb().equals("")){
						// the same drawable serves as loading and error placeholder
						ImageLoader.ImageListener listener = ImageLoader.getImageListener(activity.itemView, R.drawable.weiyuedong_list_icon_defalut, R.drawable.weiyuedong_list_icon_defalut);
						activity.imageLoader.get(responseLoadDuzixun.getI().getTop_data().getThumb(), listener);
						// The top item model is stored as itemView's tag alongside its image, and
						// only when it has a thumbnail.
						activity.itemView.setTag(responseLoadDuzixun.getI().getTop_data());
	    			}
	
				}
			}
		}
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
