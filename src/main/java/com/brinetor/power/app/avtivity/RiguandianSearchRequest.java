/*
 * Builds the form fields for a keyword search from GlobalSearchActivity, signed with the saved uid
 * and its hash k.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: RiguandianSearchRequest
 * @Description: 搜索请求
 * 
 */
class RiguandianSearchRequest extends StringRequest
{
    /**
     * 当前绑定的Activity引用
     */
    final GlobalSearchActivity activity;

    /**
     * 用户关键词
     */
    private final String keyword;

    /**
     * 初始化搜索网络请求
     * 
     * @param act
     *            GlobalSearchActivity 上下文
     * @param method
     *            int HTTP方法
     * @param url
     *            String 请求URL
     * @param listener
     *            Response.Listener 响应监听器
     * @param errListener
     *            Response.ErrorListener 错误监听器
     * @param word
     *            用户搜索关键词
     */
    RiguandianSearchRequest(GlobalSearchActivity act, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errListener,
            String word)
    {
        super(method, url, listener, errListener);
        activity = act;
        keyword = word;
    }

    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> map = new HashMap<String, String>();
        // uid and k come from the activity's prefs when Volley builds the body, so they reflect
        // the user saved at send time.
        map.put("uid", activity.prefs.getString("uid", ""));
        map.put("k", CommonUtils.md5Hash(activity.prefs.getString("uid", "")));
        // The keyword is sent exactly as the caller gave it, with no trimming here.
        map.put("kw", keyword);
        // ps is fixed at 70 and cp at 1, ignoring any page size on the activity, so each search is
        // a single first-page request.
        map.put("ps", "70");
        map.put("cp", "1");
        return map;
    }

}
