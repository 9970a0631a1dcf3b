/*
 * Error side of the year filter request. Any VolleyError goes to CommonUtils.showNetworkError with
 * HeActivity's progressDialog, the dialog HeYearItemClickListener shows before loading. The grid
 * and the year label stay as they were.
 */
package com.brinetor.power.app.avtivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brinetor.power.app.util.CommonUtils;

/**
 * @ClassName: HeYearErrorListener
 * @Description: 核动力年份过滤错误响应监听器
 * 
 */
class HeYearErrorListener implements Response.ErrorListener
{
    /**
     * 当前绑定的Activity引用
     */
    final HeActivity activity;

    /**
     * 初始化监听器
     * 
     * @param act
     *            HeActivity Activity引用
     */
    HeYearErrorListener(HeActivity act)
    {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        CommonUtils.showNetworkError(activity, activity.progressDialog);
    }
}
