/*
 * Adds nothing to GetArticleRequest; the Xiangshijie detail activity, method, URL, listeners and
 * article id go straight through to it.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/** Asks for one Xiangshijie article by its id (aid). */
class ArticleRequest extends GetArticleRequest {

	ArticleRequest(XiangshijieDetailActivity activity, int method, String url, Listener<String> listener,
			ErrorListener errorListener, String articleId) {
		super(activity, method, url, listener, errorListener, articleId);
	}
}
