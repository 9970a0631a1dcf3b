/*
 * Success side of the Riguandian second-level search. onResponse casts the body to String for
 * handleRiguandianResponse, which closes the progress dialog, parses the body with Gson into
 * ResponseSearchRiguandianSecondObject and puts the data into forumAdapter. It follows
 * DuzixunSearchListener, with a different model and adapter.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.search.ResponseSearchRiguandianSecondObject;
import com.brinetor.power.app.util.Logger;

/**
 * @ClassName: RiguandianSearchListener
 * @Description: 日观点二级分类搜索监听器
 * 
 */
class RiguandianSearchListener implements Response.Listener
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
    RiguandianSearchListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    /**
     * 解析并处理搜索请求响应
     * 
     * @param response
     *            String 响应原文
     */
    public void handleRiguandianResponse(String response)
    {
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        if (response != null)
        {
            Gson gson = new Gson();
            ResponseSearchRiguandianSecondObject obj = gson.fromJson(response,
                    ResponseSearchRiguandianSecondObject.class);
            // Only status 1 is acted on. A non-empty list refills the adapter, and a null or empty
            // one shows the not-found toast. Any other status leaves the screen as it was, with no
            // message.
            if (obj.getS() == 1)
            {
                if (obj.getI() != null && obj.getI().getData() != null && obj.getI().getData().size() > 0)
                {
                    activity.forumAdapter.setItems(obj.getI().getData());
                }
                else
                {
                    Toast toast = Toast.makeText(activity, "对不起，没有找到您要的结果", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleRiguandianResponse((String) response);
    }
}
