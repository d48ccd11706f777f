/*
 * Creates a points order and fetches its Alipay order string on a single background thread.
 * Loading state, toast text and the order string reach SelectorPayActivity through LiveData. The
 * paying flag blocks new requests until an error, or the activity's resetPaying call, clears it.
 * orderInfoHandled makes each published order string start at most one payment.
 */
package com.valmeza.next.pay;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valmeza.next.R;
import com.valmeza.next.api.PointApi;
import com.valmeza.next.network.ApiClient;
import com.valmeza.next.session.SessionManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelectorPayViewModel extends AndroidViewModel {

    private final PointApi pointApi;
    private final SessionManager sessionManager;

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private final MutableLiveData<String> alipayOrderInfo = new MutableLiveData<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * volatile because these flags are written on the executor thread and read on the main thread.
     */
    private volatile boolean paying;
    private volatile boolean orderInfoHandled;

    public SelectorPayViewModel(Application application) {
        super(application);
        sessionManager = SessionManager.getInstance(application);
        pointApi = new PointApi(ApiClient.getInstance(sessionManager));
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<String> getToastMessage() {
        return toastMessage;
    }

    public LiveData<String> getAlipayOrderInfo() {
        return alipayOrderInfo;
    }

    public void payAlipay(long pointId, long points, double amount, String channelNo) {
        // Taps while an order is already in progress are ignored silently.
        if (paying) return;
        if (pointId <= 0) {
            toastMessage.postValue(getApplication().getString(R.string.pay_invalid_package));
            return;
        }
        // The phone is preferred and the login account is the fallback; only their presence is
        // checked, and neither is passed on.
        String account = sessionManager.getSession().getPhone();
        if (TextUtils.isEmpty(account)) {
            account = sessionManager.getSession().getLoginAccount();
        }
        if (TextUtils.isEmpty(account)) {
            toastMessage.postValue(getApplication().getString(R.string.profile_login_first));
            return;
        }

        // Set before the task is queued, so a second tap in the meantime returns at the guard
        // above.
        paying = true;
        loading.postValue(true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order id from the first call is needed by the second; an exception from
                    // either ends in the catch.
                    String orderId = pointApi.createPointOrder(pointId, points, amount, channelNo);
                    String orderInfo = pointApi.getAlipayOrderInfo(orderId);
                    // Reset before posting so the new order string passes takeOrderInfo once.
                    orderInfoHandled = false;
                    alipayOrderInfo.postValue(null);
                    alipayOrderInfo.postValue(orderInfo);
                } catch (Exception exception) {
                    // Only failure clears paying here; after success it stays set until the
                    // activity reports cancel or failure.
                    paying = false;
                    String message = exception.getMessage() != null
                            ? exception.getMessage()
                            : getApplication().getString(R.string.pay_order_failed);
                    toastMessage.postValue(message);
                } finally {
                    // Runs after both success and failure, so the spinner and the disabled row are
                    // always restored.
                    loading.postValue(false);
                }
            }
        });
    }

    /**
     * Returns true for the first call after each new order string and false for later calls, such
     * as one from a recreated activity's observer.
     */
    public boolean takeOrderInfo() {
        if (orderInfoHandled) return false;
        orderInfoHandled = true;
        return true;
    }

    public void resetPaying() {
        paying = false;
    }

    @Override
    protected void onCleared() {
        // Stops the worker thread once the ViewModel is discarded and tries to interrupt an order
        // request still running.
        executor.shutdownNow();
    }
}
