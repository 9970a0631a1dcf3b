/*
 * Handles a tap in the year list. It closes yearMenu if open, shows the progress dialog, then
 * calls HeActivity.loadArticles with the tapped view's tag. YearListAdapter sets that tag to the
 * plain year string, without the displayed suffix.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: HeYearItemClickListener
 * @Description: 核动力年份分类条目单击监听器
 * 
 */
class HeYearItemClickListener implements AdapterView.OnItemClickListener
{
    /**
     * 当前绑定的Activity引用
     */
    final HeActivity activity;

    /**
     * 初始化监听器
     * 
     * @param act
     *            HeActivity Activity 引用
     */
    HeYearItemClickListener(HeActivity act)
    {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (activity.yearMenu.isShowing())
        {
            activity.yearMenu.dismiss();
        }
        activity.progressDialog.show();
        activity.loadArticles(view.getTag().toString());
    }
}
