/*
 * Keeps the article, category and type values given at construction and sends them as the collect
 * request's form, together with the stored uid and its hash.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class ShangtoutiaoCollectRequest extends StringRequest {
  final ShangtoutiaoDetailActivity activity;
  private final String articleId;
  private final String categoryId;
  private final String type;

  /**
   * The listener is a raw Response.Listener, which matches ShangtoutiaoCollectResponseListener:
   * that listener accepts Object and casts it.
   */
  ShangtoutiaoCollectRequest(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity, int method, String url,
      Response.Listener listener, Response.ErrorListener errorListener, String articleId,
      String categoryId, String type) {
    super(method, url, listener, errorListener);
    this.activity = shangtoutiaoDetailActivity;
    this.articleId = articleId;
    this.categoryId = categoryId;
    this.type = type;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("aid", articleId);
    map.put("uid", activity.prefs.getString("uid", ""));
    map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
    map.put("cid", categoryId);
    // type is passed through unchanged, so its meaning is set by the caller.
    map.put("type", type);

    return map;
  }
}
