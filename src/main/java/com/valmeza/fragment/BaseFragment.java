/*
 * Base fragment that starts performance tracing in onCreate and reports a session start in onStart
 * and a stop in onPause. It also takes the shared toast helper from AppContext and dismisses any
 * progress dialog a subclass left open when the fragment is destroyed.
 */
package com.valmeza.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.valmeza.app.AppContext;
import com.valmeza.presenter.BasePresenter;
import com.valmeza.utils.ToastUtils;

@NBSInstrumented
public class BaseFragment<P extends BasePresenter> extends Fragment {
    protected ToastUtils toast;
    public ProgressDialog progressDialog;
    /**
     * Each subclass gets its own simple class name, which BannerFragment uses as its HTTP request
     * tag.
     */
    public final String tag = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass creation work is included.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        toast = AppContext.getInstance().getToastUtils();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclasses may set progressDialog; it is dismissed and cleared so it does not outlive
        // the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }



    public boolean isFinish() {
        // Call only while attached, because it goes through getActivity().
        return getActivity().isFinishing();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }
}
