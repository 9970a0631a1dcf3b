/*
 * Fills the search box from a tapped history entry in the dropdown. historyPopup is closed, then
 * the row view's tag, converted with toString, replaces the text in searchInput.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.widget.AdapterView;

/**
 * @ClassName: SearchDropdownItemClickListener
 * @Description: 搜索悬浮下拉菜单中的条目点击监听器
 * 
 */
class SearchDropdownItemClickListener implements AdapterView.OnItemClickListener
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
    SearchDropdownItemClickListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.historyPopup.dismiss();
        activity.searchInput.setText(view.getTag().toString());
    }
}
