/*
 * Opens the detail screen for a tapped search result. The kind of result comes from the
 * itemnamuber extra of the intent that started ItemSearchActivity. Each kind expects the row's tag
 * to hold its own model class, which is passed to the detail activity as a serializable extra.
 */
package com.brinetor.power.app.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.model.riguandian.RiguandianSecondModel;
import com.brinetor.power.app.model.weiyuedong.WeiyuedongModel;

class SearchResultClickListener implements AdapterView.OnItemClickListener{

    final ItemSearchActivity activity;
    SearchResultClickListener(ItemSearchActivity activity){
        this.activity = activity;
    }
    
   @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        Intent intent;
        Bundle bundle;
        // A missing extra reads as 0 and takes the first branch, and values outside 0 to 5 fall to
        // default, so the tap does nothing. For example, an extra of 3 casts the tag to
        // RiguandianSecondModel and starts RiguandianSecondDetailActivity.
        switch (activity.getIntent().getIntExtra("itemnamuber", 0)) {
            case 0:
                // Each cast throws ClassCastException if the adapter put a different model type in
                // the tag for this kind of result.
                DuzixunModel duzixunModel = (DuzixunModel) view.getTag();
                intent = new Intent(activity, DuzixunDetailActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("nidekstring", duzixunModel);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 1:
                DuzixunModel shangtoutiaoModel = (DuzixunModel) view.getTag();
                intent = new Intent(activity, ShangtoutiaoDetailActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("nidekstring", shangtoutiaoModel);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 2:
                WeiyuedongModel model = (WeiyuedongModel) view.getTag();
                intent = new Intent(activity, WeiyudongDetailActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("weiyuedongmodel", model);
                intent.putExtras(bundle);
                // Besides the bundled model, this branch also passes the model's id and its
                // is_submission value, converted through Integer.valueOf, as separate extras.
                intent.putExtra("cidstinrg", model.getId());
                intent.putExtra("weiyuedongtype", Integer.valueOf(model.getIs_submission()));
                activity.startActivity(intent);
                break;
            case 3:
                RiguandianSecondModel riguandianSecondModel = (RiguandianSecondModel) view.getTag();
                intent = new Intent(activity, RiguandianSecondDetailActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("detailmodelriguandian", riguandianSecondModel);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 4:
                DuzixunModel xiufengcaiModel = (DuzixunModel) view.getTag();
                intent = new Intent(activity, XiufengcaiDetailActivity.class);
                bundle = new Bundle();
                // Branches 4 and 5 both store their model under the same XIANGSHIJIE_MODELS key.
                bundle.putSerializable("XIANGSHIJIE_MODELS", xiufengcaiModel);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            case 5:
                DuzixunModel xiangshijieModel = (DuzixunModel) view.getTag();
                intent = new Intent(activity, XiangshijieDetailActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("XIANGSHIJIE_MODELS", xiangshijieModel);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

}
