/*
 * Opens the detail screen for a tapped row in MyCollectDetailActivity's list. The "itemnamuber"
 * int extra of the activity's launching intent picks the branch, 1 to 6. Each branch casts the row
 * view's tag to the model it expects, puts it in a Bundle as a Serializable under the key its
 * target activity reads, and starts that activity. Any other value, including the default 0 when
 * the extra is absent, does nothing.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectDetailActivity activity;

    CollectItemClickListener(MyCollectDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The model comes from the clicked view's tag, not from the adapter by position, so each
        // row must carry a tag of the type its case expects; a different type throws
        // ClassCastException.
        switch (activity.getIntent().getIntExtra("itemnamuber", 0)) {
            // Cases 1, 2, 5 and 6 all expect a DuzixunModel but differ in target and key: 1 and 2
            // use "nidekstring", while 5 and 6 use "XIANGSHIJIE_MODELS".
            case 1: {
                DuzixunModel duizixun = (DuzixunModel) view.getTag();
                Intent intent = new Intent(activity, DuzixunDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("nidekstring", duizixun);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } break;
            case 2: {
                DuzixunModel duizixun = (DuzixunModel) view.getTag();
                Intent intent = new Intent(activity, ShangtoutiaoDetailActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("nidekstring", duizixun);
                intent.putExtras(bundle);

                activity.startActivity(intent);
            } break;
            case 3: {
                WeiyuedongModel weiyuedong = (WeiyuedongModel) view.getTag();
                Intent intent = new Intent(activity, WeiyudongDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("weiyuedongmodel", weiyuedong);
                intent.putExtras(bundle);
                // Besides the bundled model, the id and Integer.valueOf of getIs_submission() go
                // in as plain extras, so the target can read them without unpacking the model.
                intent.putExtra("cidstinrg", weiyuedong.getId());
                intent.putExtra("weiyuedongtype", Integer.valueOf(weiyuedong.getIs_submission()));

                activity.startActivity(intent);
            } break;
            case 4:{
                RiguandianSecondModel riguandian = (RiguandianSecondModel) view.getTag();
                Intent intent = new Intent(activity, RiguandianSecondDetailActivity.class);
                // "fromwhere" is set to 1 on this path only; no other branch adds it.
                intent.putExtra("fromwhere", 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detailmodelriguandian", riguandian);
                intent.putExtras(bundle);

                activity.startActivity(intent);
            } break;
            case 5: {
                DuzixunModel duizixun = (DuzixunModel) view.getTag();
                Intent intent = new Intent(activity, XiufengcaiDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("XIANGSHIJIE_MODELS", duizixun);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } break;
            case 6: {
                DuzixunModel duizixun = (DuzixunModel) view.getTag();
                Intent intent = new Intent(activity, XiangshijieDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("XIANGSHIJIE_MODELS", duizixun);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } break;
            default:
                break;
        }
    }
}
