/*
 * Opens the detail screen for a tapped search result. The screen, model class and extra key are
 * chosen by the "itemnamuber" int extra of the Intent that started GlobalSearchActivity, so the
 * list's view tags must hold the model type that matches that value. Each case packs the tag model
 * as a Serializable in a Bundle and starts the chosen activity.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

/**
 * @ClassName: SearchResultItemClickListener
 * @Description: 搜索结果列表条目点击监听器
 * 
 */
class SearchResultItemClickListener implements AdapterView.OnItemClickListener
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
    SearchResultItemClickListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // A missing extra reads as 0, so results open DuzixunDetailActivity by default. Values
        // outside 0 to 5 fall to default, and the tap does nothing.
        switch (activity.getIntent().getIntExtra("itemnamuber", 0))
        {
        case 0:
        {
            DuzixunModel model = (DuzixunModel) view.getTag();
            Intent mIntent = new Intent(activity,
                    DuzixunDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("nidekstring", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        }
            break;
        case 1:
        {
            // Cases 0 and 1 send the same DuzixunModel under the same "nidekstring" key and differ
            // only in the target activity.
            DuzixunModel model = (DuzixunModel) view.getTag();
            Intent mIntent = new Intent(activity,
                    ShangtoutiaoDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("nidekstring", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        }
            break;
        case 2:
        {
            // Case 2 needs a WeiyuedongModel tag and is the only case that sends more than the
            // model. The item id goes under "cidstinrg", and the submission state, passed through
            // Integer.valueOf, goes under "weiyuedongtype".
            WeiyuedongModel model = (WeiyuedongModel) view.getTag();
            Intent mIntent = new Intent(activity, WeiyudongDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("weiyuedongmodel", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            // 把条目id传递给Intent
            mIntent.putExtra("cidstinrg", model.getId());
            // 传递状态给阅动详情
            mIntent.putExtra("weiyuedongtype", Integer.valueOf(model.getIs_submission()));
            activity.startActivity(mIntent);
        }
            break;
        case 3:
        {
            // Case 3 expects a RiguandianSecondModel tag and sends it under
            // "detailmodelriguandian".
            RiguandianSecondModel model = (RiguandianSecondModel) view.getTag();
            Intent mIntent = new Intent(activity, RiguandianSecondDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("detailmodelriguandian", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        }
            break;
        case 4:

        {
            // Cases 4 and 5 share the "XIANGSHIJIE_MODELS" key but open different activities:
            // XiufengcaiDetailActivity for 4 and XiangshijieDetailActivity for 5.
            DuzixunModel model = (DuzixunModel) view.getTag();
            Intent mIntent = new Intent(activity,
                    XiufengcaiDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("XIANGSHIJIE_MODELS", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
        }
            break;
        case 5:
        {
            DuzixunModel model = (DuzixunModel) view.getTag();
            Intent mIntent = new Intent(activity,
                    XiangshijieDetailActivity.class);
            // 通过Bundle对象存储需要传递的数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("XIANGSHIJIE_MODELS", model);
            // 把mBundle对象传递给Intent
            mIntent.putExtras(mBundle);
            activity.startActivity(mIntent);
            break;
        }
        default:
            break;
        }

    }

}
