/*
 * Handles the server reply for a submission sample. It dismisses the progress dialog, parses the
 * JSON with Gson and fills the request activity's text, cover image and video fields. The mode
 * given at construction picks the layout: "1" hides the media area, any other value shows the
 * image, and "3" also shows the video section and records its URL. A non-success status shows the
 * server message as a toast.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.weiyuedong.ResponseWeiyuedongShiliObject;
import com.brinetor.power.app.util.Logger;

class WeiyudongTougaoShiliResponseListener implements Response.Listener<String> {
    final WeiyuedongTougaoRequestActivity activity;
    /**
     * Compared against "1" and "3" with equals, so it must not be null.
     */
    private final String mode;

    WeiyudongTougaoShiliResponseListener(WeiyuedongTougaoRequestActivity activity,String mode){
        this.activity = activity;
        this.mode=mode;
    }
    @Override
    public void onResponse(String response) {
        if(activity.progressDialog.isShowing()){
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if(response != null) {
            Gson gson = new Gson();
            ResponseWeiyuedongShiliObject data = gson.fromJson(response, ResponseWeiyuedongShiliObject.class);
            // A status of 1 marks success, and the sample text is set in every mode before the
            // mode branch.
            if (data.getS() == 1){
                activity.submitText.setText(data.getI().getData().getText());
                if (!mode.equals("1")){
                    activity.contentFrame.setVisibility(View.VISIBLE);
                    activity.filesImage.setVisibility(View.VISIBLE);
                    // A null or empty picture URL skips the image request, so the view keeps its
                    // current content and coverPath is left unchanged.
                    if (data.getI().getData().getPic()!=null && !data.getI().getData().getPic().equals("")){
                        ImageLoader.ImageListener listener = ImageLoader.getImageListener(activity.filesImage, R.drawable.defalut_image,R.drawable.defalut_image);
                        activity.imageLoader.get(data.getI().getData().getPic(), listener);
                        // coverPath keeps the same URL that was just requested for display.
                        activity.coverPath=data.getI().getData().getPic();
                    }

                    if (mode.equals("3")){
                        activity.videoPath=data.getI().getData().getVideo_url();
                        activity.videoLayout.setVisibility(View.VISIBLE);
                    }else {
                        activity.videoLayout.setVisibility(View.GONE);
                    }
                }else {

                    activity.contentFrame.setVisibility(View.GONE);
                    activity.filesImage.setVisibility(View.GONE);
                }


            }else {
                Toast.makeText(activity, data.getM(),
                        Toast.LENGTH_SHORT).show();

            }
        }
    }
}
