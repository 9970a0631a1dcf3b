/*
 * Builds the category tabs for the Xiangshijie screen from the server reply. On status 1 with a
 * non-empty list it replaces the activity's categories with the parsed list and appends a
 * synthetic entry with id "-100". It then binds the pager adapter and tab indicator, shows the
 * progress dialog and requests articles for the first category.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.xiufengcai.ResponseXiufengcaiObject;
import com.brinetor.power.app.model.xiufengcai.XiufengcaiModel;
import com.brinetor.power.app.util.Logger;

class XiangshijieCategoryResponseListener implements Response.Listener<String> {
    final XiangshijieActivity activity;
    XiangshijieCategoryResponseListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if(response != null) {
            Gson gson = new Gson();
            ResponseXiufengcaiObject categories = gson.fromJson(response,ResponseXiufengcaiObject.class);
            if(categories.getS() == 1){
                if(categories.getI() != null && categories.getI().getData() != null && categories.getI().getData().size() > 0){

                    activity.categories.clear();
                    activity.categories = categories.getI().getData();

                    XiufengcaiModel xiufengcaiModel = new XiufengcaiModel();
                    xiufengcaiModel.setName("全部");
                    xiufengcaiModel.setId("-100");

                    // add without an index puts the synthetic entry last, so get(0) below is the
                    // first server category. For example, parsed ids [a, b] become [a, b, -100],
                    // and articles for a are loaded.
                    activity.categories.add(xiufengcaiModel);
                    activity.pagerAdapter.setItems(activity.categories);
                    activity.viewPager.setAdapter(activity.pagerAdapter);
                    activity.tabIndicator.setViewPager(activity.viewPager);
                    activity.tabContainer.invalidate();

                    activity.progressDialog.show();
                    activity.loadArticles(activity.categories.get(0).getId());
                }
            }
        }
    }
}
