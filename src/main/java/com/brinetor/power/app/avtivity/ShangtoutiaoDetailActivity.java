/*
 * Displays one article passed in the intent under "nidekstring", then fetches its full detail by
 * POST to getArticle using the article's id. bindData copies the article field into the title,
 * time, read-count, praise and web views. It is package-visible so the detail response listener,
 * which is given this activity, can call it. Praise and collect taps first read the "logining"
 * preference flag. When it is set they queue POST requests on the shared Volley queue; otherwise
 * they show a login prompt dialog.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.brinetor.power.app.R;
import com.brinetor.power.app.model.dizuxun.DuzixunModel;
import com.brinetor.power.app.network.RequestQueueHolder;
import com.brinetor.power.app.util.CommonUtils;
import com.brinetor.power.app.view.CustomProgressDialog;
import com.umeng.analytics.MobclickAgent;

public class ShangtoutiaoDetailActivity extends Activity implements View.OnClickListener {
    private ImageView backButton;
    private TextView titleView;
    private TextView timeView;
    private TextView readCountView;
    TextView praiseView;

    WebView webView;

    CustomProgressDialog progressDialog;
    DuzixunModel article;
    SharedPreferences prefs;
    private LinearLayout praiseLayout;
    private TextView collectButton;
    private TextView extraView;

    /**
     * Reads only the article field, so it must run after that field holds the loaded content.
     */
    final void bindData() {
        this.titleView.setText(this.article.getName());
        this.timeView.setText(this.article.getShow_created_time());
        this.readCountView.setText("浏览量:" + this.article.getRead_num());
        this.praiseView.setText(this.article.getPraise_num());
        // Html.fromHtml decodes entities and drops real tags, then toString gives plain text.
        // Escaped markup such as "&lt;p&gt;hi&lt;/p&gt;" becomes "<p>hi</p>", which the WebView
        // then renders. Content that already holds real tags loses them here.
        String html = Html.fromHtml(this.article.getContent()).toString();
        // With a null base URL, relative links and image paths in the HTML have no host to resolve
        // against.
        this.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void loadArticle(String aid) {
        System.out.println(">>>>>>>>>>>aid = " + aid);
        // The response goes to DetailResponseListener and any error goes to
        // DetailFetchErrorListener; both get this activity.
        ArticleDetailRequest request = new ArticleDetailRequest(ShangtoutiaoDetailActivity.this,
                Request.Method.POST, "http://i.portal.example//cates/getArticle", new DetailResponseListener(ShangtoutiaoDetailActivity.this),
                new DetailFetchErrorListener(ShangtoutiaoDetailActivity.this), aid);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Queues the collect request. Its response goes to ShangtoutiaoCollectResponseListener and any
     * error to ShangtoutiaoCollectErrorListener.
     */
    private void addCollect(String aid, String cid, String type) {
        ShangtoutiaoCollectRequest request = new ShangtoutiaoCollectRequest(ShangtoutiaoDetailActivity.this, Request.Method.POST,
                "http://i.portal.example/collect/addCollect", new ShangtoutiaoCollectResponseListener(ShangtoutiaoDetailActivity.this),
                new ShangtoutiaoCollectErrorListener(ShangtoutiaoDetailActivity.this), aid, cid, type);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    /**
     * Queues a POST to incPraise for the article id. PraiseResponseListener handles the response.
     */
    private void praise(String aid) {
        ShangtoutiaoPraiseRequest request = new ShangtoutiaoPraiseRequest(ShangtoutiaoDetailActivity.this, Request.Method.POST,
                "http://i.portal.example/praise/incPraise", new PraiseResponseListener(ShangtoutiaoDetailActivity.this),
                new ShangtoutiaoPraiseErrorListener(ShangtoutiaoDetailActivity.this), aid);
        RequestQueueHolder.getRequestQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbutton:
                finish();
                break;
            case R.id.shangtoutiao_item_praise_layout:
                // Reads false when the key has never been written, so a fresh install always gets
                // the login prompt.
                boolean isLogin = prefs.getBoolean("logining", false);
                if (isLogin) {
                    praise(article.getId());
                } else {
                    // The dialog has the title "提示" (notice) and the message "需要登录才能操作" (login
                    // required for this action). Its buttons are "去登录" (go to login) and "取消"
                    // (cancel).
                    AlertDialog alertDialog = new AlertDialog.Builder(ShangtoutiaoDetailActivity.this, R.style.CustomAlertDialog)
                            .setTitle("提示").setMessage("需要登录才能操作")
                            .setPositiveButton("去登录", new LoginRedirectClickListener(ShangtoutiaoDetailActivity.this))
                            .setNegativeButton("取消", new CancelDialogClickListener(ShangtoutiaoDetailActivity.this)).create();
                    alertDialog.show();
                    try {
                        // Looks up the platform's "titleDivider" id by name. If the id does not
                        // exist, getIdentifier returns 0 and findViewById returns null, and the
                        // empty catch absorbs the resulting exception, so the dialog stays up
                        // without a styled divider.
                        int id = ShangtoutiaoDetailActivity.this.getResources().getIdentifier("titleDivider", "id", "android");
                        View titleDivider = alertDialog.findViewById(id);
                        titleDivider.setVisibility(View.VISIBLE);
                        titleDivider.setBackgroundColor(ShangtoutiaoDetailActivity.this.getResources().getColor(R.color.divider2));
                    } catch (Exception e) {
                    }
                }
                break;
            case R.id.shangtoutiao_item_tap_collect_button:
                // Reuses the isLogin variable declared in the praise case, because a switch body
                // is one scope, but reads the flag fresh.
                isLogin = prefs.getBoolean("logining", false);
                if (isLogin) {
                    // The progress dialog is shown only for collect, not for praise.
                    progressDialog.show();
                    // The literals "2" and "1" are passed unchanged as cid and type.
                    addCollect(article.getId(), "2", "1");
                } else {
                    // Same prompt as for praise, but with its own login and cancel listener
                    // classes.
                    AlertDialog alertDialog = new AlertDialog.Builder(ShangtoutiaoDetailActivity.this, R.style.CustomAlertDialog)
                            .setTitle("提示").setMessage("需要登录才能操作")
                            .setPositiveButton("去登录", new ShangtoutiaoDetailLoginListener(ShangtoutiaoDetailActivity.this))
                            .setNegativeButton("取消", new IgnoreDialogClickListener(ShangtoutiaoDetailActivity.this)).create();
                    alertDialog.show();

                    try {
                        int id = ShangtoutiaoDetailActivity.this.getResources().getIdentifier("titleDivider", "id", "android");
                        View titleDivider = alertDialog.findViewById(id);
                        titleDivider.setVisibility(View.VISIBLE);
                        titleDivider.setBackgroundColor(ShangtoutiaoDetailActivity.this.getResources().getColor(R.color.divider2));
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.shogntoutiao_detail_activity);
        super.onCreate(savedInstanceState);
        prefs = CommonUtils.getNuclearPreferences(ShangtoutiaoDetailActivity.this);
        progressDialog = new CustomProgressDialog(ShangtoutiaoDetailActivity.this);
        // The extra must be present: when it is missing, article is null and
        // loadArticle(article.getId()) below throws.
        article = (DuzixunModel) getIntent().getSerializableExtra("nidekstring");
        titleView = (TextView) findViewById(R.id.shangtoutiao_item_tap_title_textview);
        timeView = (TextView) findViewById(R.id.synopsis_item_tap_time_textview);
        readCountView = (TextView) findViewById(R.id.synopsis_item_tap_readcount_textview);
        TextView ttitle = (TextView) findViewById(R.id.ming);
        ttitle.setText(CommonUtils.getNuclearPreferences(ShangtoutiaoDetailActivity.this).getString(
                "shareprefreceshangtoutiao", ShangtoutiaoDetailActivity.this.getResources().getString(
                        R.string.youbianyibian)));
        extraView = (TextView) findViewById(R.id.shangtoutiao_item_extra_textview);
        extraView.setOnClickListener(this);
        collectButton = (TextView) findViewById(R.id.shangtoutiao_item_tap_collect_button);
        collectButton.setOnClickListener(this);
        praiseView = (TextView) findViewById(R.id.shangtoutiao_item_tap_praise_textview);
        // The whole layout receives the praise tap; praiseView only shows the count.
        praiseLayout = (LinearLayout) findViewById(R.id.shangtoutiao_item_praise_layout);
        praiseLayout.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.detail_webview);
        // Stays up while the detail request runs; dismissing it is left to the listeners.
        progressDialog.show();
        loadArticle(article.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
