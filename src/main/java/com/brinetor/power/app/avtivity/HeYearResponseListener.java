/*
 * Success side of the year filter. onResponse casts the body to String, and handleYearResponse
 * closes the progress dialog and parses the body with CommonUtils.parseAnswer. On status 1 with
 * data, it replaces HeActivity.articles, pads it, hands it to gridAdapter and shows the year given
 * at construction in yearView. Every other outcome, including a null parse result, shows the same
 * not-found toast.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.util.Logger;

/**
 * @ClassName: HeYearResponseListener
 * @Description: 核动力年份过滤响应监听器
 * 
 */
class HeYearResponseListener implements Response.Listener
{
    /**
     * 当前绑定的Activity引用
     */
    final HeActivity activity;

    /**
     * 所选择的年份
     */
    private final String year;

    /**
     * 初始化监听器
     * 
     * @param act
     *            HeActivity Activity引用
     * @param yr
     *            String 请求的年份
     */
    HeYearResponseListener(HeActivity act, String yr)
    {
        activity = act;
        year = yr;
    }

    /**
     * 处理年份筛选结果
     * 
     * @param response
     *            String 响应原文
     */
    public void handleYearResponse(String response)
    {
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null)
        {
            ResponseDuzixunObject obj = CommonUtils.parseAnswer(response, ResponseDuzixunObject.class);
            if (obj != null && obj.getS() == 1)
            {
                if (obj.getI() != null && obj.getI().getData() != null && obj.getI().getData().size() > 0)
                {
                    // clear empties the list object the field held before the field is pointed at
                    // the parsed list, so anything still holding the old list sees it empty.
                    activity.articles.clear();
                    activity.articles = obj.getI().getData();
                    // 补齐空条目，使列表数量为3的倍数
                    if (activity.articles.size() % 3 == 1)
                    {
                        activity.articles.add(new DuzixunModel());
                        activity.articles.add(new DuzixunModel());
                    }
                    // Adding two to a size with remainder 1 leaves remainder 0, so this check
                    // fires only for lists that started with remainder 2. For example, 7 items
                    // become 9 above, and 8 items become 9 here.
                    if (activity.articles.size() % 3 == 2)
                    {
                        activity.articles.add(new DuzixunModel());
                    }
                    // yearView changes only on this path, so the label never shows a year whose
                    // request failed or returned nothing.
                    activity.gridAdapter.setItems(activity.articles);
                    activity.yearView.setText(year);
                }
                else
                {
                    Toast toast = Toast.makeText(activity, "没有找到该年份的杂志", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            else
            {
                Toast toast = Toast.makeText(activity, "没有找到该年份的杂志", Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleYearResponse((String) response);
    }
}
