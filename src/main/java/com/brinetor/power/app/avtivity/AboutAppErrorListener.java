/*
 * Routes every Volley failure of the about-app request to CommonUtils.showNetworkError, along with
 * the bound AboutAppActivity and its progressDialog. The VolleyError is never inspected, so all
 * failure kinds get the same handling.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: AboutAppErrorListener
 * @Description: 关于应用请求失败监听器
 * 
 */
class AboutAppErrorListener implements Response.ErrorListener
{
    /**
     * 当前绑定的AboutAppActivity引用
     */
    final AboutAppActivity activity;

    /**
     * 初始化错误监听器
     * 
     * @param act
     *            AboutAppActivity Activity引用
     */
    AboutAppErrorListener(AboutAppActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
