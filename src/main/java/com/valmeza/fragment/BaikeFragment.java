/*
 * Drives a vertically scrolling strip that cycles through one of two sources. If an id list was
 * passed, it shows a d object per id. Otherwise it shows news headlines fetched for the current
 * city. onCreate reads the arguments and creates a ScrollHandler. onCreateView picks the mode:
 * with ids it shows the first entry and starts message 11 at once; without, it loads news, and
 * showNews starts message 11 once items arrive. Each message calls refreshScrollContent, which
 * advances currentIndex and shows the item at currentIndex modulo the list size. A click in news
 * mode opens the item at that same index and records statistics.
 */
package com.valmeza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsame.main.b;
import com.adsame.main.d;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.com.google.gson.Gson;
import com.valmeza.R;
import com.valmeza.activity.ChuanYangGGWebviewActivity;
import com.valmeza.activity.ZhuGeSayWebviewActivity;
import com.valmeza.app.AppContext;
import com.valmeza.config.ApiUrls;
import com.valmeza.config.StatisticsKeys;
import com.valmeza.entity.BaiKeEntity;
import com.valmeza.http.HttpManager;
import com.valmeza.utils.LogUtils;
import com.valmeza.utils.StatisticsUtils;
import com.valmeza.widget.AutoVerticalScrollTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.e;

/**
 * 百科页，上下垂直滚动
 */
@NBSInstrumented
public class BaikeFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout baikeLayout;

    private AutoVerticalScrollTextView autoScrollText;
    private TextView titleView;

    /**
     * Never reset; it only grows and is wrapped with modulo. With 3 news items, showNews shows
     * item 0, the queued message moves to 1, then every 3 s to 2, 0, 1 and so on. onClick uses the
     * same index, so it opens the headline last set.
     */
    private int currentIndex = 0;

    /**
     * Holds the fragment only weakly, so pending delayed messages do not keep a destroyed fragment
     * reachable.
     */
    private ScrollHandler handler;

    /**
     * A non-empty list selects the d mode over news loading.
     */
    private ArrayList<String> idList;

    private int type;

    /**
     * Filled only by showNews. The news branch of refreshScrollContent indexes it modulo its size,
     * as does onClick.
     */
    List<BaiKeEntity.DataBean.NewsBean> newsList = new ArrayList<>();

    /**
     * Passes no type and no ids, so onCreate reads type 0 and a null list and the fragment takes
     * the news path.
     */
    public static BaikeFragment newInstance() {
        Bundle bundle = new Bundle();
        BaikeFragment fragment = new BaikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static BaikeFragment newInstanceWithIds(int type, ArrayList<String> list){

        BaikeFragment fragment = new BaikeFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // The keys must match those read in onCreate.
        bundle.putStringArrayList("id", list);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ScrollHandler(this);

        // Both factories set arguments, so the bundle is not null here.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        idList = bundle.getStringArrayList("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_baike, container, false);

        baikeLayout = (LinearLayout) convertView.findViewById(R.id.layout_baike);

        autoScrollText = (AutoVerticalScrollTextView) convertView.findViewById(R.id.tv_auto_left);
        titleView = (TextView) convertView.findViewById(R.id.tv_baike_title);

        // Index 0 is shown here and currentIndex becomes 1. The message queued below runs soon
        // after and advances the index again, to 2.
        if (idList!= null && idList.size() > 0 && autoScrollText != null){
            autoScrollText.next();
            currentIndex++;

            // Of the b callbacks, only onClickAd acts: it opens the given URL in
            // ChuanYangGGWebviewActivity and returns true.
            d sp = new d(getActivity(), idList.get(0), 1280, 150);
            sp.setAdListener(new b(){
                @Override
                public void onReceiveAd(com.adsame.main.d banner) {

                }

                @Override
                public void onReceiveFailed(d banner, int errCode) {

                }

                @Override
                public boolean onClickAd(String url) {
                    ChuanYangGGWebviewActivity.startActivity(getActivity(), url, false);
                    return true;
                }

                @Override
                public void onAdsImpressed() {

                }

                @Override
                public void onSwitchAd(d banner) {

                }

                @Override
                public void onReadyAd(d banner) {

                }
            });

            // In this mode both text arguments are null, and the id count is passed along.
            autoScrollText.setContent(null, null, sp, idList.size());

            // 11：滚动消息
            handler.removeMessages(11);
            // Removing pending 11 messages first keeps a single 3 s chain, even if this start runs
            // more than once.
            handler.sendEmptyMessage(11);

        }else {
            // Only the news mode makes the strip react to clicks.
            baikeLayout.setOnClickListener(this);
            loadBaikeData();
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_baike:
                HashMap<String, Object> map = new HashMap<>();
                map.put("name", "首页-购房指南点击");
                // This event is sent even before any news has loaded; the detailed event below
                // needs an item.
                StatisticsUtils.statisticsSensorsData(getActivity(), map);

                if (newsList.isEmpty())
                    break;
                // Picks the headline currently on screen. For example, with 3 items and
                // currentIndex 4, this opens item 1.
                BaiKeEntity.DataBean.NewsBean model = newsList.get(currentIndex % newsList.size());
                map.put(StatisticsKeys.NEWS_AUTHOR, model.getAuthor());
                map.put(StatisticsKeys.NEWS_TITLE, model.getTitle());
                map.put(StatisticsKeys.NEWS_SOURCE, StatisticsKeys.SOURCE_HOME_BAIKE);

                StatisticsUtils.statisticsSensorsData(getActivity(),"C_Watch_News", map);

                Intent intent = new Intent(getActivity(), ZhuGeSayWebviewActivity.class);
                intent.putExtra("app_url", model.getLink());
                intent.putExtra("activity_name", "文章详情");
                intent.putExtra("title", model.getTitle());
                intent.putExtra("isShare", true);
                intent.putExtra("article_id", model.getId());
                startActivity(intent);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * A static nested class, so queued messages reference only the handler and the weak reference,
     * not the fragment.
     */
    public static class ScrollHandler extends Handler {
        private WeakReference<BaikeFragment> fragmentRef;

        public ScrollHandler(BaikeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Message 11 reschedules itself every 3000 ms. The loop ends once the fragment is
         * collected or detached, or its view is destroyed.
         */
        @Override
        public void dispatchMessage(Message msg) {
            // With no callback and no handleMessage override, the base dispatch does nothing for
            // message 11. The real work follows the checks below.
            super.dispatchMessage(msg);
            BaikeFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.isDetached() || fragment.getView() == null)
                return;

            switch (msg.what) {
                case 11:
                    fragment.refreshScrollContent();
                    // Once the checks return early, the chain stays stopped; only onCreateView or
                    // showNews start it again.
                    sendEmptyMessageDelayed(11, 3000);
                    break;
            }
        }
    }

    /**
     * Runs on the handler's thread for each message 11. It chooses the mode by idList, the same
     * way onCreateView does.
     */
    protected void refreshScrollContent() {

        if (autoScrollText == null)
            return;

        if (idList != null && idList.size() > 0)
        {
            autoScrollText.next();
            currentIndex++;

            // While detached, no new d is built, but the index above still advances.
            if (getActivity() != null){
                d sp = new d(getActivity(), idList.get(currentIndex % idList.size()), 1280, 150);

                LogUtils.d("-----------------------" + idList.get(currentIndex % idList.size()));

                sp.setAdListener(new b(){
                    @Override
                    public void onReceiveAd(d banner) {

                    }

                    @Override
                    public void onReceiveFailed(d banner, int errCode) {

                    }

                    @Override
                    public boolean onClickAd(String url) {
                        ChuanYangGGWebviewActivity.startActivity(getActivity(), url, false);
                        return true;
                    }

                    @Override
                    public void onAdsImpressed() {

                    }

                    @Override
                    public void onSwitchAd(d banner) {

                    }

                    @Override
                    public void onReadyAd(d banner) {

                    }
                });

                autoScrollText.setContent(null, null, sp, idList.size());
            }
        }else{
            // Relies on newsList being non-empty, since modulo by zero would throw. The chain in
            // this mode is started only by showNews, after items are added.
            AutoVerticalScrollTextView scrollTextView = autoScrollText;
            scrollTextView.next();
            ++currentIndex;

            scrollTextView.setContent(
                    newsList.get(currentIndex % newsList.size()).getSub_name(),
                    newsList.get(currentIndex % newsList.size()).getTitle());
        }
    }

    private void showNews(BaiKeEntity.DataBean dataBean) {
        List<BaiKeEntity.DataBean.NewsBean> news = dataBean.getNews();
        // An empty or missing list hides the whole strip and starts no scrolling.
        if (news == null || news.isEmpty()) {
            baikeLayout.setVisibility(View.GONE);
            return;
        }
        // Replaces rather than appends, so a reload does not duplicate headlines.
        newsList.clear();
        baikeLayout.setVisibility(View.VISIBLE);
        titleView.setText(dataBean.getTitle());
        newsList.addAll(news);

        AutoVerticalScrollTextView tv = autoScrollText;
        // Item 0 is shown directly. The message sent below then moves on to item 1.
        tv.setContent(newsList.get(0).getSub_name(), newsList.get(0).getTitle());

        handler.removeMessages(11);
        handler.sendEmptyMessage(11);
    }

    public void loadBaikeData() {
        Map<String, String> map = new HashMap<>();
        // The query uses the city held by AppContext. onError is empty, so a failed request leaves
        // the strip as inflated.
        map.put("city", AppContext.getInstance().getCityInfo().getCity());
        HttpManager.getInstance().request(requestTag, ApiUrls.getInstance().getBaikeUrl(), map, new com.zhy.http.okhttp.b.c() {
            @Override
            public void onError(e call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                parseResponse((String) response, id);
            }

            public void parseResponse(String response, int id) {
                // The response may arrive after the screen is closing; in that case no view is
                // touched.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Any parse failure is caught and printed, leaving the strip unchanged.
                try {
                    Gson gson = new Gson();
                    BaiKeEntity baiKeEntity = gson.fromJson(response, BaiKeEntity.class);
                    // Only code 200 with non-null data reaches showNews.
                    if (baiKeEntity != null && baiKeEntity.getCode() == 200) {
                        BaiKeEntity.DataBean dataBean = baiKeEntity.getData();
                        if (dataBean != null) {
                            showNews(dataBean);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
