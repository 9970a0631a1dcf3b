/*
 * Error side of the keyword search request. Any VolleyError, whatever its cause, goes to
 * CommonUtils.showNetworkError together with GlobalSearchActivity's progressDialog, the same
 * dialog that DuzixunSearchListener dismisses on success.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: DuzixunSearchErrorListener
 * @Description: 搜索请求失败监听器
 *
 */
class DuzixunSearchErrorListener implements Response.ErrorListener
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
    DuzixunSearchErrorListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
