package com.brinetor.power.app.avtivity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Volley success callback for the paged list of XiufengcaiSecondActivity. It closes the progress
 * dialog and parses the body with Gson. On status 1 it appends the returned items to the
 * activity's accumulated items list, then picks the display by the activity model's id. Id "42"
 * shows the items in rows of two through groupAdapter. Id "18" fills gridAdapter and a header
 * image from top_data. Every other id shows a plain article list. The other ids advance page and
 * end the load-more state.
 */
class SecondActivityListResponseListener implements Response.Listener<String> {

	final XiufengcaiSecondActivity	activity;

	SecondActivityListResponseListener(XiufengcaiSecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}

	void handleResponse(String response) {
		if (activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			Gson gson = new Gson();
			ResponseDuzixunObject result = gson.fromJson(response, ResponseDuzixunObject.class);
			// A null parse result is reported as a network error and stops load-more. A status
			// other than 1 only closes the dialog.
			if (result == null) {
				CommonUtils.showNetworkError(activity, null);
				activity.listView.stopLoadMore();
			} else if (result.getS() == 1) {
				if (result.getI() != null && result.getI().getData() != null && result.getI().getData().size() > 0) {
					// New items are appended, so the list keeps growing with each page loaded.
					for (DuzixunModel item : result.getI().getData()) {
						activity.items.add(item);
					}
					// The "18" branch never increments page or calls stopLoadMore.
					if (!activity.model.getId().equals("18")){
						if(activity.model.getId().equals("42")){
							// group the items into rows of two, the last row may hold one
							List<List<DuzixunModel>> models = new ArrayList<List<DuzixunModel>>();
							List<DuzixunModel> tempModels = new ArrayList<DuzixunModel>();
							// The grouping always rebuilds from the full accumulated list, not
							// just the new page, so the adapter gets every row again.
							for(int i=0;i<activity.items.size();i++){
								tempModels.add(activity.items.get(i));
								if(tempModels.size()==2){
									models.add(tempModels);
									tempModels=new ArrayList<DuzixunModel>();
								}else if(activity.items.size()%2==1&&tempModels.size()==1&&i==activity.items.size()-1)
								{
									models.add(tempModels);
									tempModels=new ArrayList<DuzixunModel>();
								}
							}
							activity.groupAdapter.setItems(models);
						}else
							activity.articleAdapter.setItems(activity.items);
						// page is advanced only after a non-empty page has been shown, so an empty
						// reply leaves it where it was.
						activity.page += 1;
						activity.listView.stopLoadMore();
					}else {
						System.out.println(">>>>>>>>>>>list model size =" + activity.items.size());
						activity.gridAdapter.setItems(activity.items);
						// top_data and its thumb are both checked, so a reply without them leaves
						// the header as it was.
						if (result.getI().getTop_data() != null) {
							if (result.getI().getTop_data().getThumb() != null) {
								// The same stub drawable serves as both the placeholder and the
								// error image for the header picture.
								ImageListener markerListener = ImageLoader.getImageListener(activity.itemImageView,
										R.drawable.ic_stub_bighd, R.drawable.ic_stub_bighd);
								activity.imageLoader.get(result.getI().getTop_data().getThumb(), markerListener);

								// The top_data object is stored on the image view as its tag, and
								// its name is shown in headerView.
								activity.itemImageView.setTag(result.getI().getTop_data());
								activity.headerView.setText(result.getI().getTop_data().getName());
							}
						}
						System.out.println(">>>>>>>>>>>list model size =" + activity.items.size());
					}
				} else {
					// A successful reply with no items hides gridView and stops load-more without
					// changing page.
					activity.gridView.setVisibility(View.GONE);
					activity.listView.stopLoadMore();
				}
			}
		}

	}
}
