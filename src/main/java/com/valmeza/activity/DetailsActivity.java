/*
 * Shows one house's detail page in a WebView and lets the user collect or uncollect it, share it,
 * or open the AI screen with its data. onCreate reads the house id and an optional Message from
 * the intent and builds the page URL from the id, token and city. It then queries the local
 * database for a matching city and house id to choose the collection icon, loads the page and
 * builds the two Volley requests. The current collection state lives in collectionText's tag,
 * which onClick reads to choose which request to queue. onDestroy cancels requests tagged with
 * TAG, stops the queue and destroys the WebView.
 */
package com.valmeza.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.valmeza.App;
import com.valmeza.R;
import com.valmeza.api.ApiUrls;
import com.valmeza.bean.CollectionHouse;
import com.valmeza.bean.CollectionHouseDao;
import com.valmeza.bean.Message;
import com.valmeza.util.EventTracker;
import com.valmeza.widget.ObservableScrollViewCallbacks;
import com.valmeza.widget.ObservableWebView;
import com.valmeza.widget.ScrollState;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * Both click dispatch and the scroll callbacks are implemented here. The scroll callbacks only
 * log.
 */
public class DetailsActivity extends BaseActivity implements View.OnClickListener, ObservableScrollViewCallbacks {

    @Bind(R.id.wb_detail)
    ObservableWebView mWebView;
    @Bind(R.id.container_layout)
    RelativeLayout relativeLayout;
    @Bind(R.id.details_collection)
    TextView collectionText;
    @Bind(R.id.details_share)
    TextView shareText;

    /**
     * Starts as the "id" extra and is replaced by the message's house id when a message extra is
     * present.
     */
    String houseId;
    String token;
    private RequestQueue rq;
    private String url;

    private StringRequest collectRequest;
    private StringRequest unCollectRequest;
    /**
     * Null when the intent has no "message" extra; share() then does nothing, and the AI screen
     * opens without house data.
     */
    private Message message;

    //初始化网络请求
    private void initRequests() {
        // Each request is built once and the same instance is queued on every click.
        collectRequest = new CollectRequest(this, Request.Method.POST, ApiUrls.COLLECT_HOUSE
                , new CollectResponseListener(this, App.getInstance(), ApiUrls.COLLECT_HOUSE), new CollectErrorListener(this));

        unCollectRequest = new UncollectRequest(this, Request.Method.POST, ApiUrls.UNCOLLECT_HOUSE
                , new UncollectResponseListener(this, App.getInstance(), ApiUrls.UNCOLLECT_HOUSE), new UncollectErrorListener(this));

        // The shared tag lets onDestroy's cancelAll(TAG) drop any of these still pending.
        collectRequest.setTag(TAG);
        unCollectRequest.setTag(TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected String getDefaultTitle() {
        return "房屋详情";
    }

    @OnClick({R.id.details_collection, R.id.details_share, R.id.ai})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_collection:
                // The tag holds the mipmap id of the icon on screen and is set in onCreate.
                // Example: the tag is icon_un_collection, so the icon and tag become
                // icon_collection and collectRequest is queued.
                if ((Integer) collectionText.getTag() == R.mipmap.icon_un_collection) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collection);
                    // setCompoundDrawables uses the drawable's current bounds, so they are set to
                    // its intrinsic size first or the icon would not show.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    collectionText.setCompoundDrawables(null, drawable, null, null);
                    collectionText.setTag(R.mipmap.icon_collection);
                    // The icon and tag change before any response arrives, so the next click
                    // toggles back even if this request fails.
                    rq.add(collectRequest);
                    EventTracker.track(this, "房源详情", "收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_un_collection);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    collectionText.setCompoundDrawables(null, drawable, null, null);
                    collectionText.setTag(R.mipmap.icon_un_collection);
                    rq.add(unCollectRequest);
                    EventTracker.track(this, "房源详情", "取消收藏");
                }
                break;
            case R.id.details_share:
                EventTracker.track(this, "房源详情", "房源详情分享");
                share();
                break;
            case R.id.ai:
                //跳转至AI页面
                EventTracker.track(this, "房源详情", "咨询诸葛小AI");  //统计数据
                Intent intent = new Intent(DetailsActivity.this, AIActivity.class);
                intent.putExtra("isFromTop",0);               //向AI界面传递isFromTop参数
                if (message == null) {
                    startActivity(intent);
                    break;
                }
                // Adds the "万" suffix when it is missing. "120" becomes "120万" and "120万" stays
                // the same, while an empty or null price is left as it is.
                String price = message.getPrice();
                if (!TextUtils.isEmpty(price)) {
                    if (price.endsWith("万")) {
                        message.setPrice(message.getPrice());
                    } else {
                        message.setPrice(message.getPrice() + "万");
                    }
                }
                // These setters change the activity's own message, so the suffixed price and new
                // types remain if the AI screen is opened again.
                message.setBackMessageType(5);
                message.setType(8);
                intent.putExtra("message",message);
                startActivity(intent);
                break;
        }
    }

    private void share() {
        // Title, text and image all come from message, so nothing is shared without it.
        if (message == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(message.getTitle());
        String price = message.getPrice();
        if (!TextUtils.isEmpty(price)) {
            // Suffixes only the local copy. Example: "85" gives "85万" in the shared text, and
            // message keeps "85".
            if (!price.endsWith("万")) {
                price = price + "万";
            }
        }
        oks.setText(message.getLayout() + "\n" + price);
        oks.setImageUrl(message.getThumb());
        // The shared link carries the house id and city but not the token used in the page URL.
        oks.setUrl(ApiUrls.HOUSE_DETAIL + "?house_id=" + houseId + "&city=" + App.getInstance().getCityInfo().getCity() + "&is_ios_app=1");
        oks.show(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleLayout.setBackgroundColor(Color.parseColor("#23243E"));
        titleText.setTextColor(getResources().getColor(R.color.title_white));

        Intent intent = getIntent();
        houseId = intent.getStringExtra("id");
        if (intent.hasExtra("message")) {
            message = (Message) intent.getSerializableExtra("message");
            houseId = message.getHouseid();
            String borough = message.getBorough();
            // An empty or null borough falls back to the default title.
            if (TextUtils.isEmpty(borough)){
                titleText.setText("房屋详情");

            }else {
                titleText.setText(borough);
            }
        }
        token = App.getInstance().getToken();
        // Built only after houseId is settled. This url is loaded in the WebView.
        url = ApiUrls.HOUSE_DETAIL + "?house_id=" + houseId + "&token=" + token + "&city=" + App.getInstance().getCityInfo().getCity() + "&is_ios_app=1";
        //日志中不输出token
        Log.d(TAG, ApiUrls.HOUSE_DETAIL + "?house_id=" + houseId);
        // Each activity gets its own queue, which is stopped in onDestroy.
        rq = Volley.newRequestQueue(this);

        //WebView的设置
        mWebView.setScrollViewCallbacks(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);   //取消缓存
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new DetailsWebViewClient(this));

        //数据库查询是否收藏过
        QueryBuilder<CollectionHouse> builder = App.getInstance().getDaoSession().getCollectionHouseDao().queryBuilder();
        // Both where conditions must match. A saved record for the same house id in another city
        // does not count as collected.
        builder.where(CollectionHouseDao.Properties.City.eq(App.getInstance().getCityInfo().getCity()));
        builder.where(CollectionHouseDao.Properties.Houseid.eq(houseId));
        List<CollectionHouse> houses = builder.list();
        Drawable drawable;
        // Any matching row marks the house as collected. The tag set here is what onClick later
        // casts to Integer.
        if (houses == null || houses.isEmpty()) {
            drawable = getResources().getDrawable(R.mipmap.icon_un_collection);
            collectionText.setTag(R.mipmap.icon_un_collection);
        } else {
            drawable = getResources().getDrawable(R.mipmap.icon_collection);
            collectionText.setTag(R.mipmap.icon_collection);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        collectionText.setCompoundDrawables(null, drawable, null, null);

        mWebView.loadUrl(url);

        // onClick queues the instances built here, so the collection button depends on onCreate
        // having finished.
        initRequests();

        leftImg.setOnClickListener(new BackClickListener(DetailsActivity.this));
    }

    @Override
    protected void onDestroy() {
        //释放WebView
        if (mWebView != null) {
            // The WebView is detached from its parent before it is destroyed.
            relativeLayout.removeView(mWebView);
            mWebView.clearCache(true);   //清理缓存
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        }
        if (rq != null) {
            // Cancelling by TAG keeps responses to pending collect or uncollect requests from
            // reaching the activity after it is gone.
            rq.cancelAll(TAG);
            rq.stop();
        }
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
        //当手指放开或者事件被取消时调用
        Log.d(TAG, "onUpOrCancelMotionEvent");
    }

    @Override
    public void onDownMotionEvent() {
        //当手指按在屏幕上时调用
        Log.d(TAG, "onDownMotionEvent");
    }

    @Override
    public void onScrollChanged(int i, boolean b, boolean b1) {
        //不处理滚动事件
    }

    /**
     * 处理返回事件的键盘监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandle;
        // Back first steps through the WebView's page history. Only when there is none does the
        // activity handle the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            isHandle = true;
        } else {
            isHandle = super.onKeyDown(keyCode, event);
        }
        return isHandle;
    }
}
