/*
 * Shows a points package's price with an Alipay option. Tapping the option asks
 * SelectorPayViewModel to create an order, and the order string it publishes is passed to
 * AliPayHelper. The activity only renders ViewModel state: loading disables the Alipay row, toast
 * text is shown, and each order string is consumed once through takeOrderInfo. A static weak
 * reference to the newest instance lets a success callback close the screen that is live, even if
 * the activity was recreated during payment.
 */
package com.valmeza.next.pay;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.valmeza.next.R;

import java.lang.ref.WeakReference;

public class SelectorPayActivity extends AppCompatActivity {

    /**
     * start fills all four extras and replaces a null channel with "".
     */
    public static final String EXTRA_POINT_ID = "extra_point_id";
    public static final String EXTRA_POINTS = "extra_points";
    public static final String EXTRA_AMOUNT = "extra_amount";
    public static final String EXTRA_CHANNEL_NO = "extra_channel_no";

    /**
     * Reset in every onCreate so it points at the newest instance; the weak reference stops the
     * static field from holding a destroyed activity.
     */
    private static WeakReference<SelectorPayActivity> currentRef;

    private SelectorPayViewModel viewModel;
    private long pointId;
    private long points;
    private double amount;
    private String channelNo;

    private ProgressBar loadingView;
    private View alipayRow;

    public static void start(Context context, long pointId, long points, double amount, String channelNo) {
        Intent intent = new Intent(context, SelectorPayActivity.class);
        intent.putExtra(EXTRA_POINT_ID, pointId);
        intent.putExtra(EXTRA_POINTS, points);
        intent.putExtra(EXTRA_AMOUNT, amount);
        intent.putExtra(EXTRA_CHANNEL_NO, channelNo == null ? "" : channelNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selector_pay);

        viewModel = new ViewModelProvider(this).get(SelectorPayViewModel.class);
        currentRef = new WeakReference<>(this);

        Intent intent = getIntent();
        // Missing extras default to 0, and payAlipay rejects a pointId of 0.
        pointId = intent.getLongExtra(EXTRA_POINT_ID, 0L);
        points = intent.getLongExtra(EXTRA_POINTS, 0L);
        amount = intent.getDoubleExtra(EXTRA_AMOUNT, 0d);
        // Null when the activity is launched without start().
        channelNo = intent.getStringExtra(EXTRA_CHANNEL_NO);

        TextView amountView = findViewById(R.id.tv_pay_amount);
        amountView.setText(formatAmount(amount));

        loadingView = findViewById(R.id.progress_pay);
        alipayRow = findViewById(R.id.layout_alipay);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        alipayRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAlipayTap();
            }
        });

        observe();
    }

    private void observe() {
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Null counts as not loading. While loading, the row is disabled and dimmed so a
                // second tap can't start another order.
                boolean on = loading != null && loading;
                loadingView.setVisibility(on ? View.VISIBLE : View.GONE);
                alipayRow.setEnabled(!on);
                alipayRow.setAlpha(on ? 0.5f : 1f);
            }
        });

        viewModel.getToastMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(SelectorPayActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // LiveData redelivers its last value to a new observer after recreation, so takeOrderInfo
        // lets only the first delivery of each order string start a payment.
        viewModel.getAlipayOrderInfo().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String orderInfo) {
                if (TextUtils.isEmpty(orderInfo)) return;
                if (!viewModel.takeOrderInfo()) return;

                AliPayHelper.pay(SelectorPayActivity.this, orderInfo, new AliPayHelper.Callback() {
                    @Override
                    public void onSuccess() {
                        Toast.makeText(SelectorPayActivity.this, R.string.pay_success, Toast.LENGTH_SHORT).show();
                        SelectorPayActivity current = currentRef != null ? currentRef.get() : null;
                        // The callback belongs to the activity that started the payment. If a
                        // newer instance shares the same ViewModel, that newer one is on screen
                        // and is the one closed; otherwise this instance finishes.
                        if (current != null && current.viewModel == viewModel) {
                            current.finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and failure clear the paying flag so the user can tap again;
                        // success leaves it set because the screen closes.
                        viewModel.resetPaying();
                        Toast.makeText(SelectorPayActivity.this, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail() {
                        viewModel.resetPaying();
                        Toast.makeText(SelectorPayActivity.this, R.string.pay_fail, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void onAlipayTap() {
        // Before any order is created, checks that some installed app handles the alipays: scheme.
        if (!isAliPayInstalled(this)) {
            Toast.makeText(this, R.string.pay_alipay_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.payAlipay(pointId, points, amount, channelNo);
    }

    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName component = intent.resolveActivity(context.getPackageManager());
        return component != null;
    }

    private static String formatAmount(double value) {
        // Whole amounts drop the decimals: 30.0 shows "¥30", while 30.5 shows "¥30.5".
        if (value == Math.rint(value)) {
            return "¥" + (long) value;
        }
        return "¥" + value;
    }
}
