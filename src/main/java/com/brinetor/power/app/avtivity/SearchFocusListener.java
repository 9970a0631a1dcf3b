/*
 * Acts only when the search field gains focus, reading the "searchhistory" entry from
 * GlobalSearchActivity's prefs with a null default. Losing focus does nothing, and no view or
 * field is changed on either path.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

/**
 * @ClassName: SearchFocusListener
 * @Description: 搜索获得聚焦事件监听器
 * 
 */
class SearchFocusListener implements View.OnFocusChangeListener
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
    SearchFocusListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        if (hasFocus)
        {
            // 读取搜索历史记录，结果未使用
            activity.prefs.getString("searchhistory", null);
        }
    }
}
