/*
 * Shows the rental house list screen as a RentHomeFragment subclass with its own layout, refresh
 * handling, scrolling and three buttons. newInstance stores the city in the arguments, and
 * onCreate turns on showToast. onCreateView wires a scroll listener that shows or hides the
 * back-to-top button. Pull-to-refresh and load-more both end in the inherited reload, with true
 * and false respectively. hideLoading, reloadData and scrollToTopAndRefresh let the parent and
 * outside callers end loading, reset filters, or jump back to the top.
 */
package com.valmeza.renthouse.fragment.renthouselist;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valmeza.R;
import com.valmeza.activity.PhoneLoginActivity;
import com.valmeza.activity.SearchSubActivity;
import com.valmeza.app.AppContext;
import com.valmeza.renthouse.fragment.renthousehome.RentHomeFragment;
import com.valmeza.renthouse.fragment.renthousehome.contract.RentHomeCallback;

@NBSInstrumented
public class RentListFragment extends RentHomeFragment implements RentHomeCallback {
    @Bind(R.id.iv_back_top)
    ImageView iv_back_top;
    @Bind(R.id.iv_subscribe_quick_entry)
    ImageView iv_subscribe_quick_entry;
    @Bind(R.id.iv_browse_history)
    ImageView iv_browse_history;

    @Bind(R.id.sort_img)
    ImageView sort_img;

    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Bind(R.id.refresh_house_list)
    SmartRefreshLayout refresh_house_list;

    /**
     * "city" is the only argument this factory sets; the parent's city field is what onClick
     * passes to SearchSubActivity.
     */
    public static RentListFragment newInstance(String city) {
        RentListFragment rentListFragment = new RentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("city", city);
        rentListFragment.setArguments(bundle);
        return rentListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToast = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener also fires for programmatic scrollTo(0, 0) calls elsewhere in this class,
        // so those calls hide the back-to-top button too.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // show the back-to-top button once scrolled past 100px
                if (scrollY > 100) {
                    // The comparison is strict: at scrollY 100 the button stays gone, and at 101
                    // it becomes visible.
                    iv_back_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_top.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }


    /**
     * Left empty, so this screen does nothing when the parent asks for refreshHomeActivity.
     */
    @Override
    protected void refreshHomeActivity() {

    }

    @Override
    protected void initHeader() {
        // The header and footer are each built with c(0) and passed to a(...). The listener below
        // is passed through a(...) as well.
        refresh_house_list.a(new ClassicsHeader(getContext()).c(0));
        refresh_house_list.a(new ClassicsFooter(getContext()).c(0));
        refresh_house_list.a(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh_house_list.l();
                // reload(false) here and reload(true) in onRefresh are the only difference the
                // inherited reload sees between the two gestures.
                reload(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // needRefresh is cleared before reloading, the same step refreshActivity takes.
                needRefresh = false;
                reload(true);
            }
        });
    }

    @Override
    protected View inflateLayout(int layoutId, LayoutInflater inflater, ViewGroup container) {
        // layoutId is ignored, so this screen always inflates fragment_rent_list_house.
        // attachToRoot is false because the fragment returns the view for the framework to attach.
        return inflater.inflate(R.layout.fragment_rent_list_house, container, false);
    }

    @Override
    protected void refreshActivity() {
        needRefresh = false;
        refresh_house_list.k();
    }

    @Override
    public void hideLoading() {
        // i() and j() are checked independently, so a single call can run both c(true) and
        // d(true).
        if (refresh_house_list.i()) {
            refresh_house_list.c(true);
        }
        if (refresh_house_list.j()) {
            refresh_house_list.d(true);
        }
    }

    @Override
    public void onListReady() {
        // Puts the list back at the top once it is ready; the scroll listener then hides the
        // back-to-top button.
        nestedScrollView.scrollTo(0, 0);
    }

    public void scrollToTopAndRefresh() {
        nestedScrollView.scrollTo(0, 0);
        refresh_house_list.k();
    }

    public void reloadData() {
        // The null check covers the case where no adapter has been set yet.
        if (rentListAdapter != null) {
            rentListAdapter.clear();
        }
        // Filters are collected and stored first, then parsed, then k() is called on the refresh
        // layout, in that order.
        setFilters(collectFilters());
        parseFilterJson();
        refresh_house_list.k();
    }

    @OnClick({R.id.iv_back_top, R.id.iv_subscribe_quick_entry, R.id.sort_img})
    @Override
    public void onClick(View v) {
        // Every enter must be matched by an exit, which is why the login branch calls exit itself
        // before returning early.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The parent's onClick runs first for every click, including the three ids handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back_top:
                nestedScrollView.scrollTo(0, 0);
                break;
            case R.id.iv_subscribe_quick_entry:
                // A user who is not logged in is sent to PhoneLoginActivity with 2 and never
                // reaches the subscription screen. A logged-in user opens SearchSubActivity with
                // the inherited city.
                if (!AppContext.getInstance().isLogin()) {
                    PhoneLoginActivity.startActivity(getActivity(), 2);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {
                    SearchSubActivity.startActivity(getActivity(), city);
                }
                break;
            case R.id.sort_img:
                togglePopup();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
