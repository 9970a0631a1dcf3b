/*
 * Turns the first-page list response for XiufengcaiSecondActivity into what the screen shows. It
 * parses the JSON into ResponseDuzixunObject, picks a grid or a list layout by the category model
 * id and fills the matching adapter. Id 18 uses the grid with a header image taken from top_data,
 * id 42 uses a list of two-item rows, and any other id uses a plain article list. For the list
 * layouts it also sets lastPage and page.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

import java.util.ArrayList;
import java.util.List;

class XiufengcaiListResponseListener implements Response.Listener<String> {
	private final XiufengcaiSecondActivity activity;

	XiufengcaiListResponseListener(XiufengcaiSecondActivity xiufengcaiSecondActivity) {
		activity = xiufengcaiSecondActivity;
	}

	public void handleResponse(String response) {
		if (activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		Logger.logVerbose("response -> " + response);
		if (response != null) {
			ResponseDuzixunObject responseModel = new Gson().fromJson(response,
					ResponseDuzixunObject.class);
			// Gson returns null for an empty body, and that case is reported as a network error.
			if (responseModel == null) {
				CommonUtils.showNetworkError(activity, activity.progressDialog);
			} else if (responseModel.getS() == 1) {
				if (responseModel.getI() != null && responseModel.getI().isIs_close_create()) {
					activity.photoButton.setVisibility(View.VISIBLE);
				}else {
					activity.photoButton.setVisibility(View.GONE);
				}
				if (activity.model.getId().equals("18")) {
					activity.gridView.setAdapter(activity.gridAdapter);
					activity.listView.setVisibility(View.GONE);
					activity.gridView.setVisibility(View.VISIBLE);
					activity.scrollView.setVisibility(View.VISIBLE);
				}else {
					if (activity.model.getId().equals("42")) {
						activity.listView.setAdapter(activity.groupAdapter);
						activity.listView.setVisibility(View.VISIBLE);
					}else {
						activity.listView.setAdapter(activity.articleAdapter);
						activity.listView.setVisibility(View.VISIBLE);
					}
					activity.gridView.setVisibility(View.GONE);
					activity.scrollView.setVisibility(View.GONE);
				}
				// Items are replaced only when data holds at least one entry. Otherwise the
				// previous items stay and only the grid is hidden, whichever layout was just
				// chosen.
				if (responseModel.getI() != null && responseModel.getI().getData() != null && responseModel.getI().getData().size() > 0) {
					activity.items.clear();
					activity.items = responseModel.getI().getData();
					if (!activity.model.getId().equals("18")) {
						// top_data goes to the front of the list only when it has a thumb.
						if(responseModel.getI().getTop_data() != null && responseModel.getI().getTop_data().getThumb() != null)
							activity.items.add(0, responseModel.getI().getTop_data());
						if (activity.model.getId().equals("42")) {
							// Group the items into rows of two; an odd last item gets a row of its own
							List<List<DuzixunModel>> rows = new ArrayList<List<DuzixunModel>>();
							List<DuzixunModel> thisList = new ArrayList<DuzixunModel>();
							for (int i = 0; i < activity.items.size(); i++) {
								thisList.add(activity.items.get(i));
								if (thisList.size() == 2) {
									rows.add(thisList);
									thisList = new ArrayList<DuzixunModel>();
								}else if (activity.items.size()%2 == 1 && thisList.size() == 1 && i == activity.items.size()-1) {
									rows.add(thisList);
									thisList = new ArrayList<DuzixunModel>();
								}
							}
							activity.groupAdapter.setItems(rows);
						}else {
							activity.articleAdapter.setItems(activity.items);
						}
						// lastPage is the ceiling of the total d_t over pageSize. With d_t 25 and
						// pageSize 10 it is 2 + 1 = 3, and with d_t 20 it is exactly 2.
						activity.lastPage = responseModel.getI().getD_t() / activity.pageSize + (responseModel.getI().getD_t() % activity.pageSize == 0 ? 0 : 1);
						// page is set to 2 because this response covered the first page.
						activity.page = 2;
					}else{
						System.out.println(">>>>>>>>>>>list model size =" + activity.items.size());
						activity.gridAdapter.setItems(activity.items);
						// In the grid layout top_data is not added to items. Instead it fills the
						// separate header image and name, and it is kept as the image view's tag.
						if(responseModel.getI().getTop_data() != null && responseModel.getI().getTop_data().getThumb() != null){
							ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(
									activity.itemImageView, R.drawable.xiufengcai_list_icon_def,
									R.drawable.xiufengcai_list_icon_def);
							activity.imageLoader.get(
									responseModel.getI().getTop_data().getThumb(),
									imageListener);
							activity.itemImageView.setTag(responseModel.getI().getTop_data());
							activity.headerView.setText(responseModel.getI().getTop_data().getName());
						}
						System.out.println(">>>>>>>>>>>list model size =" + activity.items.size());
					}
				}else {
					activity.gridView.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public void onResponse(String response) {
		handleResponse(response);
	}
}
