/*
 * Sends the form for praising an article: the stored uid, its CommonUtils.md5Hash as k, and the
 * article id.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

class ShangtoutiaoPraiseRequest extends StringRequest {
  final ShangtoutiaoDetailActivity activity;
  /**
   * Set at construction and read each time Volley builds the body.
   */
  private final String articleId;

  ShangtoutiaoPraiseRequest(ShangtoutiaoDetailActivity shangtoutiaoDetailActivity, int method, String url,
      Response.Listener listener, Response.ErrorListener errorListener, String articleId) {
    super(method, url, listener, errorListener);
    this.activity = shangtoutiaoDetailActivity;
    this.articleId = articleId;
  }

  @Override
  protected Map<String, String> getParams() {
    Map<String, String> map = new HashMap<String, String>();
    map.put("uid", activity.prefs.getString("uid", ""));
    map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
    map.put("aid", articleId);
    // type is fixed at 1 here, while the collect request takes its type from the caller.
    map.put("type", "1");

    return map;
  }
}
