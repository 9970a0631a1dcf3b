/*
 * Error side of the Riguandian second-level search. Every VolleyError is passed to
 * CommonUtils.showNetworkError with GlobalSearchActivity and its progressDialog, just as in the
 * Duzixun search error listeners; the error details are unused.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: RiguandianSearchErrorListener
 * @Description: 日观点二级分类，搜索失败监听器
 * 
 */
class RiguandianSearchErrorListener implements Response.ErrorListener
{
    /**
     * 当前绑定的Activity引用
     */
    final GlobalSearchActivity activity;

    /**
     * 初始化监听器
     * 
     * @param act
     *            GlobalSearchActivity Activity引用
     */
    RiguandianSearchErrorListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
