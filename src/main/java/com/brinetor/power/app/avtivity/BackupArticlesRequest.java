/*
 * Adds nothing to XiangshijieListRequest: the backup activity, listeners and category id go
 * straight to its constructor, so its request fields are those of the main screen's list request.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;

/** The articles of one category, as XiangshijieActivity asks for them; "-100" (全部) asks for all of Xiangshijie's. */
class BackupArticlesRequest extends XiangshijieListRequest {
    BackupArticlesRequest(XiangshijieActivityBackup activity, int method, String url, Response.Listener<String> listener,
                          Response.ErrorListener errorListener, String categoryId) {
        super(activity, method, url, listener, errorListener, categoryId);
    }
}
