/*
 * Adds nothing to GetArticleRequest; the raw Listener type passed up is why unchecked warnings are
 * suppressed on the constructor.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;

/** Asks for one headline article by its id (aid). */
class ArticleDetailRequest extends GetArticleRequest {

	@SuppressWarnings("unchecked")
	ArticleDetailRequest(ShangtoutiaoDetailActivity activity, int method, String url, Listener listener,
			ErrorListener errorListener, String aid) {
		super(activity, method, url, listener, errorListener, aid);
	}
}
