/*
 * Success side of the category search. onResponse casts the raw body to String and passes it to
 * handleDuzixunResultResponse, which closes the progress dialog, parses the body with Gson and
 * puts the data list into showAdapter. Unlike DuzixunSearchListener, it also reports failures by
 * showing the server's getM() message when status s is not 1.
 */
package com.brinetor.power.app.avtivity;

import android.widget.Toast;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.brinetor.power.app.model.dizuxun.ResponseDuzixunObject;
import com.brinetor.power.app.util.Logger;

/**
 * @ClassName: DuzixunSearchResultListener
 * @Description: 分类搜索结果响应监听器
 * 
 */
class DuzixunSearchResultListener implements Response.Listener
{
    /**
     * 当前Activity引用
     */
    final GlobalSearchActivity activity;

    /**
     * 初始化监听器
     * 
     * @param act
     *            当前搜索Activity
     */
    DuzixunSearchResultListener(GlobalSearchActivity act)
    {
        activity = act;
    }

    /**
     * 解析搜索结果响应
     * 
     * @param response
     *            String 搜索请求原始响应
     */
    public void handleDuzixunResultResponse(String response)
    {
        if (activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
        Logger.logVerbose("response -> " + response);
        // A null body skips all parsing; the dialog has already been dismissed above.
        if (response != null)
        {
            Gson gson = new Gson();
            ResponseDuzixunObject obj = gson.fromJson(response, ResponseDuzixunObject.class);
            // There are three outcomes: s of 1 with data refills showAdapter, s of 1 with a null
            // or empty list shows the not-found toast, and any other s shows the message text from
            // the response.
            if (obj.getS() == 1)
            {
                if (obj.getI() != null && obj.getI().getData() != null && obj.getI().getData().size() > 0)
                {
                    activity.showAdapter.setItems(obj.getI().getData());
                }
                else
                {
                    Toast toast = Toast.makeText(activity, "对不起，没有找到您要的结果", Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            else
            {
                Toast toast = Toast.makeText(activity, obj.getM(), Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    @Override
    public void onResponse(Object response)
    {
        handleDuzixunResultResponse((String) response);
    }
}
