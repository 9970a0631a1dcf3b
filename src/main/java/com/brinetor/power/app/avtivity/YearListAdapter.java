/*
 * List adapter for the year filter popup. Each row shows one string from the given list with the
 * character 年 appended. It stores the unsuffixed string as the row's tag, so
 * HeYearItemClickListener can pass it straight to loadArticles.
 */
package com.brinetor.power.app.avtivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brinetor.power.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: YearListAdapter
 * @Description: 年份过滤列表适配器
 * 
 */
class YearListAdapter extends BaseAdapter
{
    /**
     * 当前绑定的Activity引用
     */
    final HeActivity activity;

    /**
     * 年份列表
     */
    private List<String> items = new ArrayList<String>();

    /**
     * 初始化适配器
     * 
     * @param act
     *            HeActivity Activity引用
     * @param list
     *            List<String> 年份字符串列表
     */
    public YearListAdapter(HeActivity act, List list)
    {
        activity = act;
        // The caller's list object itself becomes items, so later changes to that list show up
        // here.
        items = list;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so rows can be told apart only by position or tag.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows are reused as they are; the text and tag are overwritten below for every
        // position.
        if (convertView == null)
        {
            convertView = activity.getLayoutInflater().inflate(R.layout.he_year_item, null);
        }
        TextView title = (TextView) convertView.findViewById(R.id.heitemtv);
        title.setText(items.get(position) + "年");
        convertView.setTag(items.get(position));
        return convertView;
    }
}
