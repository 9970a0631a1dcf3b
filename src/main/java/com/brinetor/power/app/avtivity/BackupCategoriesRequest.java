/*
 * Adds nothing to CategoriesRequest, so its body carries the same fixed cid; the backup activity
 * is simply passed up as the activity argument.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;

/** Asks for the sub-categories of Xiangshijie (category 6), as XiangshijieActivity does. */
class BackupCategoriesRequest extends CategoriesRequest {
    BackupCategoriesRequest(XiangshijieActivityBackup activity, int method, String url, Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(activity, method, url, listener, errorListener);
    }
}
