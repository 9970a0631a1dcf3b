/*
 * Volley string request for the magazine issues of one year. getParams always sends the fixed cid
 * "7" and the chosen deal_year. It adds the uid and its md5Hash as k only when the "logining" flag
 * in CommonUtils.getNuclearPreferences is true, so logged-out users send neither field.
 */
package com.brinetor.power.app.avtivity;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.brinetor.power.app.util.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: HeYearRequest
 * @Description: 核动力年份过滤请求
 * 
 */
class HeYearRequest extends StringRequest
{
    /**
     * 当前绑定的Activity引用
     */
    final HeActivity activity;

    /**
     * 所要请求的年份
     */
    private final String dealYear;

    /**
     * 初始化请求
     * 
     * @param act
     *            HeActivity Activity 引用
     * @param method
     *            int HTTP请求方法
     * @param url
     *            String URL
     * @param listener
     *            Response.Listener 响应监听器
     * @param errListener
     *            Response.ErrorListener 错误响应监听器
     * @param year
     *            String 所请求的年份
     */
    HeYearRequest(HeActivity act, int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errListener, String year)
    {
        super(method, url, listener, errListener);
        activity = act;
        dealYear = year;
    }

    /**
     * Volley calls this while encoding the body, so preferences are read at send time. A login or
     * logout between construction and sending changes which fields go out.
     */
    @Override
    protected Map<String, String> getParams()
    {
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences prefs = CommonUtils.getNuclearPreferences(activity);
        if (prefs.getBoolean("logining", false))
        {
            map.put("uid", prefs.getString("uid", ""));
            map.put("k", CommonUtils.md5Hash(prefs.getString("uid", "")));
        }
        map.put("cid", "7");
        map.put("deal_year", dealYear);
        return map;
    }
}
