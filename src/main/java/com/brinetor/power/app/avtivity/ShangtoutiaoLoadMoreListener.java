/*
 * After a successful reply, appends the next page of DuzixunModel articles to
 * ShangtoutiaoActivity, refreshes the adapter and moves pageIndex forward.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.Logger;

class ShangtoutiaoLoadMoreListener implements Response.Listener<String> {
	final ShangtoutiaoActivity activity;

	ShangtoutiaoLoadMoreListener(ShangtoutiaoActivity activity) {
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
	    		// A missing or empty data list leaves articles and pageIndex unchanged, so the
	    		// same page number stays current.
	    		if (responseLoadDuzixun.getI() == null || responseLoadDuzixun.getI().getData() == null || responseLoadDuzixun.getI().getData().size() <= 0)
					;
				else {
					for (DuzixunModel article : responseLoadDuzixun.getI().getData())
			    		activity.articles.add(article);
					activity.adapter.setItems(activity.articles);
					// pageIndex grows by one only after a non-empty page, for example from 2 to 3.
					++activity.pageIndex;
		    	}
			}
		}
		
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
