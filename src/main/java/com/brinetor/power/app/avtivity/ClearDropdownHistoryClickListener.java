/*
 * Clears the stored search history when its view is clicked. The dropdown historyPopup is
 * dismissed first, then the "searchhistory" key is removed from the activity's shared preferences.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;

/**
 * @ClassName: ClearDropdownHistoryClickListener
 * @Description: 清空搜索历史记录监听器
 * 
 */
class ClearDropdownHistoryClickListener implements View.OnClickListener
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
    ClearDropdownHistoryClickListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onClick(View v)
    {
        activity.historyPopup.dismiss();
        // commit writes synchronously, so the key is gone from storage before onClick returns.
        activity.prefs.edit().remove("searchhistory").commit(); // 清空搜索历史记录
    }

}
