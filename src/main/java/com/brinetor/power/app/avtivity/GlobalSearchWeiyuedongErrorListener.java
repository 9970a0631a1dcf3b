/*
 * Handles a failed Weiyuedong search from GlobalSearchActivity by passing the activity and its
 * progressDialog to CommonUtils.showNetworkError.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: GlobalSearchWeiyuedongErrorListener
 * @Description: 阅动搜索请求失败监听器
 *
 */
class GlobalSearchWeiyuedongErrorListener implements Response.ErrorListener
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
    GlobalSearchWeiyuedongErrorListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        // The VolleyError is not examined, so timeouts, server errors and lost connections all end
        // in the same notice.
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
