/*
 * Appends one more page of DuzixunModel articles to DuzixunActivity's list. On status 1 with data,
 * it adds each item to activity.articles and rebinds the adapter with the whole list. It then
 * advances currentPage and ends the list view's loading state.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.Logger;

class DuzixunPagedResponseListener implements Response.Listener<String> {
    final DuzixunActivity activity;
    DuzixunPagedResponseListener(DuzixunActivity activity){
        this.activity = activity;
    }
    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if(response != null) {//如果返回结果不为空
            Gson gson = new Gson();
            ResponseDuzixunObject models = gson.fromJson(response,ResponseDuzixunObject.class);
            if(models.getS() == 1){
                // Example: with currentPage 2 and a page of 10 items, articles grows by 10 and
                // currentPage becomes 3. An empty page still calls finishLoading but leaves
                // currentPage at 2.
                if(models.getI() != null && models.getI().getData() != null && models.getI().getData().size() > 0){
                    for (DuzixunModel book : models.getI().getData()) {
                        activity.articles.add(book);
                    }

                    // setItems receives the full accumulated list, not only the new page, so
                    // earlier pages stay shown.
                    activity.adapter.setItems(activity.articles);
                    activity.currentPage ++;

                    activity.listView.finishLoading();

                }else{
                    activity.listView.finishLoading();
                }
            }
        }
    }
}
