/*
 * Opens the detail screen for a tapped article. The DuzixunModel comes from the row view's tag
 * rather than the adapter position; it is serialized into a bundle under XIANGSHIJIE_MODELS and
 * sent to XiangshijieDetailActivity.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;

class XiangshijieItemClickListener implements AdapterView.OnItemClickListener{
    final XiangshijieActivity  activity;
    XiangshijieItemClickListener(XiangshijieActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The cast requires every row view to carry a DuzixunModel as its tag.
        DuzixunModel model = (DuzixunModel)view.getTag();
        Intent intent = new Intent(activity,XiangshijieDetailActivity.class);
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putSerializable("XIANGSHIJIE_MODELS", model);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }
}
