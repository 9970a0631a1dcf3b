/*
 * Error side of the category search. Every VolleyError is handled the same way, by passing
 * GlobalSearchActivity and its progressDialog to CommonUtils.showNetworkError; nothing from the
 * error object is read or shown.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: DuzixunSearchResultErrorListener
 * @Description: 分类搜索请求失败监听器
 * 
 */
class DuzixunSearchResultErrorListener implements Response.ErrorListener
{
    /**
     * 当前Activity引用
     */
    final GlobalSearchActivity activity;

    /**
     * 初始化监听器
     * 
     * @param act
     *            当前Activity
     */
    DuzixunSearchResultErrorListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
