/*
 * Base fragment that keeps Rx subscriptions, a loading popup and optional EventBus registration
 * tied to the view lifecycle, and forwards view-creation, visibility and resume callbacks to
 * Sensors Data tracking. onDestroyView disposes subscriptions, unregisters from EventBus, cancels
 * network requests keyed by the class name and hides the popup.
 */
package com.zhuge.common.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;
import com.zhuge.common.net.NetManager;
import com.zhuge.common.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {

    public final String TAG = getClass().getSimpleName();
    protected CompositeDisposable subscriptions;
    private LoadingPopupView loadingPop;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Registration happens here and again in onViewCreated when the view is recreated, while
        // unregistration happens in onDestroyView, so registerEvent must return the same value at
        // every point.
        if (registerEvent()) {
            EventBus.getDefault().register( this );
        }
    }
    public LinearLayout llMsg;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        // Without the isRegistered check, the first onViewCreated would register a second time
        // after onCreate, which EventBus rejects with an exception.
        if (registerEvent() && !EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().register( this );
        }
        // Unlike the activity version, the message view opens the message list without a login
        // check.
        llMsg = view.findViewById( R.id.llMsg );
        if (llMsg != null) {
            llMsg.setOnClickListener( v -> {
                ARouter.getInstance().build( "/common/msg" ).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick( v );
            } );
        }
        SensorsDataAutoTrackHelper.onFragmentViewCreated(
                this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        final boolean isFragmentResumed = getUserVisibleHint();
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Recreated lazily, so subscriptions added after onDestroyView go into a new composite that
     * the next onDestroyView disposes.
     */
    protected void addSubscription(Disposable subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add( subscription );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscriptions != null){
            subscriptions.dispose();
            subscriptions = null;
        }
        if (registerEvent()) {
            EventBus.getDefault().unregister( this );
        }
        // Passes TAG, the simple class name, as the key of the requests to cancel.
        NetManager.getInstance().cancelRequest( TAG );
        hideProgress();
    }

    protected boolean registerEvent() {
        return false;
    }


    /**
     * Returns the host activity, which is null before attach and after detach.
     */
    @Override
    public Context getContext() {
        return this.getActivity();
    }


    public void showToast(String msg) {
        if (!TextUtils.isEmpty( msg ))
            ToastUtils.show( msg );
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();

        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }


    public void showToast(@StringRes int resid) {
        ToastUtils.show( resid );
    }


    public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * A detached fragment counts as finishing, so showProgress does nothing.
     */
    public boolean isFinish() {
        if ((getActivity() == null)) {
            return true;
        }
        return getActivity().isFinishing();
    }


    public void showProgress(String title) {
        // Unlike the activity, the one-argument form here makes the popup cancelable by outside
        // touch or back.
        showProgress( title, true );
    }

    public void showProgress(String title, boolean cancelable) {
        if (isFinish()) {
            return;
        }
        // The cancelable flag applies only when the popup is built; a kept popup keeps its earlier
        // flags.
        if (loadingPop == null) {
            loadingPop = new XPopup.Builder( getContext() )
                    .dismissOnTouchOutside( cancelable )
                    .dismissOnBackPressed( cancelable )
                    .asLoading( title );
        }
        loadingPop.setTitle( title );
        loadingPop.show();
    }

    /**
     * Nulled only while showing, so a popup already dismissed by the user is reused on the next
     * show.
     */
    public void hideProgress() {
        if (loadingPop != null && loadingPop.isShow()) {
            loadingPop.dismiss();
            loadingPop = null;
        }
    }
}
