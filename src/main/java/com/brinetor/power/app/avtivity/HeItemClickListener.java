/*
 * Opens HeDetailActivity for a tapped magazine grid cell. The model comes from the cell view's tag
 * rather than from the adapter position and must be a DuzixunModel. It travels to the detail
 * screen as a Serializable under the "nidekstring" extra key.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

/**
 * @ClassName: HeItemClickListener
 * @Description: 核动力杂志条目点击监听器
 * 
 */
class HeItemClickListener implements AdapterView.OnItemClickListener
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
    HeItemClickListener(HeActivity act)
    {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        DuzixunModel model = (DuzixunModel) view.getTag();
        // 占位条目没有id，不响应点击
        if (model.getId() != null)
        {
            Intent mIntent = new Intent(activity, HeDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("nidekstring", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        }
    }
}
