/*
 * Volley error callback for WeiyudongDetailActivity: it shows the network error. If footerProgress
 * is visible, it undoes the page step taken by WeiyudongDetailMoreClickListener, hides the
 * progress and restores the jiazai footer text.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.brinetor.power.app.R;
import com.brinetor.power.app.util.CommonUtils;

class WeiyudongTougaoErrorListener implements ErrorListener {

    final WeiyudongDetailActivity activity;

    WeiyudongTougaoErrorListener(WeiyudongDetailActivity parentActivity) {
        this.activity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
        if (activity.footerProgress.getVisibility() == View.VISIBLE) {
            // the footer's page failed: the next tap asks for it again
            activity.pageNumber--;
            activity.footerProgress.setVisibility(View.GONE);
            activity.footerText.setText(R.string.jiazai);
        }
    }

}
