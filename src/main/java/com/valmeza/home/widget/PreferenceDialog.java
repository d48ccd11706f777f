/*
 * Lets the user pick preferred areas, a price range and house types, then posts them in one
 * request for the current city. onCreate inflates the layout, clears the stored show_preference
 * entry and wires the views. initView requests the city's areas; their top-level entries become
 * tags in a three-column grid behind a 不限 tag, collapsed to six unless expanded. On confirm,
 * addPreferent puts the selected tag id, the price label and the two house-type toggles into a map
 * and sends it, and either outcome closes the dialog. Progress is shown and hidden through the
 * BaseFragment given to the constructor.
 */
package com.valmeza.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsArea;
import com.galtavo.newhouse.entity.CmsAreaEntity;
import com.galtavo.newhouse.entity.newhouse.FindhouseTag;
import com.valmeza.R;
import com.valmeza.home.adapter.PreferenceTagAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 偏好设置
 */
public class PreferenceDialog extends Dialog implements View.OnClickListener {
    private ImageView ivArrow;
    private TextView tvMorewhere;
    private LinearLayout llMorewhere;
    private RecyclerView tvArea;
    private String mPhone;
    private Context mContext;
    private BaseFragment baseFragment;
    private PreferenceTagAdapter preferenceTagAdapter;
    private RangeSeekBar rangeSb;//价格
    private TextView tvRangemoney;
    private String rangemoney;//价格区间

    private TextView tvHouseTypeNewhouse,tvHouseTypeSecondhouse;
    /**
     * Independent toggles for the two house-type chips; addPreferent turns the pair into type code
     * 1, 2 or 3.
     */
    private boolean newHouseType,secondHouseType;

    /**
     * Whether the area grid shows every tag; the more-areas row flips it.
     */
    private boolean isExpand;
    private List<FindhouseTag> listLikeWhere = new ArrayList<>();

    public PreferenceDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only this constructor sets mContext and baseFragment, which selectHouseType, getNHArea and
     * addPreferent read.
     */
    public PreferenceDialog(Context context, BaseFragment baseFragment) {
        super(context);
        this.mContext = context;
        this.baseFragment = baseFragment;
    }

    protected PreferenceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preference);
        setCanceledOnTouchOutside(true);
        initView();
        // The show_preference entry is removed whenever the dialog is created, whether or not the
        // user confirms.
        SpUtils.remove(mContext, "show_preference");
    }

    private void initView() {
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();         //获取对话框当前的参数值
        setCanceledOnTouchOutside(true);          //点击对话框外部区域时关闭
        // The dialog takes 99% of the display width, truncated: 1080 px becomes 1069.
        lp.width = (int) (display.getWidth() * 0.99); //宽度为屏幕宽度*0.99

        getWindow().setAttributes(lp);

        ivArrow = findViewById(R.id.iv_arrow);
        tvMorewhere = findViewById(R.id.tv_morewhere);
        llMorewhere = findViewById(R.id.ll_morewhere);
        llMorewhere.setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

        rangeSb = findViewById(R.id.range_sb);
        tvRangemoney = findViewById(R.id.tv_rangemoney);
        tvHouseTypeNewhouse = findViewById(R.id.tv_house_type_newhouse);
        tvHouseTypeNewhouse.setOnClickListener(this);
        tvHouseTypeSecondhouse = findViewById(R.id.tv_house_type_secondhouse);
        tvHouseTypeSecondhouse.setOnClickListener(this);

        tvArea = findViewById(R.id.rv_area);
        // Three tags per row; vertical scrolling is turned off, so the grid itself never scrolls
        // inside the dialog.
        tvArea.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts empty; getNHArea fills it once the areas arrive.
        preferenceTagAdapter = new PreferenceTagAdapter(null);
        preferenceTagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                preferenceTagAdapter.selectTag(preferenceTagAdapter.getItem(position), position);
            }
        });
        tvArea.setAdapter(preferenceTagAdapter);

        // Uses the current city from the app object; the result arrives asynchronously and then
        // fills the grid.
        getNHArea(App.getApp().curCity.getCity());

        setRange();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            cancel();
        } else if (v.getId() == R.id.tv_sure) {
            addPreferent();
        } else if (v.getId() == R.id.ll_morewhere) {
            // The expand state is toggled here and applied by setArea.
            isExpand = !isExpand;
           setArea(isExpand);
        } else if (v.getId() == R.id.tv_house_type_newhouse) {
            newHouseType = !newHouseType;
            selectHouseType(newHouseType,tvHouseTypeNewhouse);
        } else if (v.getId() == R.id.tv_house_type_secondhouse) {
            secondHouseType = !secondHouseType;
            selectHouseType(secondHouseType,tvHouseTypeSecondhouse);
        }
        // Runs after every branch, so each click on this listener is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setRange() {
        // Slider steps run from 1 to 31 and each step stands for 20, so steps 1 to 30 mean 20 to
        // 600 and 31 means no upper limit. Left 3 with right 10 gives "60-200"; left 3 with right
        // 31 gives "60-不限".
        rangeSb.setRange(1, 31);
        rangeSb.setValue(1, 31);
        rangeSb.setOnRangeChangedListener((view, leftValue, rightValue, isFromUser) -> {
            // Only user drags update the label and rangemoney; the programmatic setValue above
            // does not.
            if (isFromUser) {
                if (Math.round(rightValue) == 31) {
                    tvRangemoney.setText(Math.round(leftValue) * 20 + "-不限");
                    rangemoney = Math.round(leftValue) * 20 + "-不限";
                } else {
                    tvRangemoney.setText(Math.round(leftValue) * 20 + "-" + Math.round(rightValue) * 20);
                    rangemoney = Math.round(leftValue) * 20 + "-" + Math.round(rightValue) * 20;
                }
            }
        });

    }

    public void getNHArea(String cityName) {
        // Both onError and onNext hide the progress indicator, including the early return for an
        // empty result.
        baseFragment.showProgress("", true);
        CmsNewHouseApi.getInstance().getNHArea(cityName).subscribe(new ExceptionObserver<CmsAreaEntity>() {
            @Override
            protected void onError(ApiException ex) {
                baseFragment.hideProgress();
            }

            @Override
            public void onNext(CmsAreaEntity entity) {
                baseFragment.hideProgress();
                if (entity == null || entity.getData().size() <= 0) {
                    return;
                }
                // A selected 不限 tag with id "-1" comes first, and only entries whose pid is "0"
                // follow; addPreferent leaves out the region field for id "-1".
                listLikeWhere.add(new FindhouseTag(true, "不限","-1"));
                for (CmsArea cmsArea : entity.getData()) {
                    if ("0".equals(cmsArea.getPid())) {
                        FindhouseTag likeWhere = new FindhouseTag(false,cmsArea.getName(), cmsArea.getId());
                        listLikeWhere.add(likeWhere);
                    }
                }

                // The more-areas row appears only when there are more than six tags, counting 不限:
                // 不限 plus six areas makes seven and shows it.
                if (listLikeWhere.size() > 6) {
                    llMorewhere.setVisibility(View.VISIBLE);
                } else {
                    llMorewhere.setVisibility(View.GONE);
                }

                // The grid is shown collapsed first.
                setArea(false);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    private void setArea(boolean isExpand) {
        // When collapsed, the adapter gets the first six tags as a subList view backed by
        // listLikeWhere. With six or fewer tags the full list is shown with the expanded text and
        // arrow, while the row itself stays hidden.
        if (listLikeWhere.size() > 6 && !isExpand) {
            preferenceTagAdapter.setNewData(listLikeWhere.subList(0, 6));
            tvMorewhere.setText("更多意向区域");
            ivArrow.setImageResource(R.mipmap.img_down);
        } else {
            preferenceTagAdapter.setNewData(listLikeWhere);
            tvMorewhere.setText("收起意向区域");
            ivArrow.setImageResource(R.mipmap.img_up);
        }
    }

    private void addPreferent() {
        List<String> list = new ArrayList<>();
        // The adapter's selected id; when it is empty or "-1", no region entry is sent.
        String regionName = preferenceTagAdapter.getSelectId();
        baseFragment.showProgress("", true);
        Map<String, String> map = new HashMap<>();
        map.put("city", App.getApp().curCity.getCity());
        // The price comes from the label text, not the rangemoney field. The whole range, "20-不限",
        // is sent as an empty string; a raised lower bound with no upper limit leaves the upper end
        // open: "60-不限" is sent as "60-".
        String price = tvRangemoney.getText().toString();
        if (!TextUtils.isEmpty(price) && price.contains("不限")) {
            price = "20-不限".equals(price) ? "" : price.replace("不限", "");
        }
        map.put("developer_price_unit", price);
        if (!TextUtil.isEmpty(regionName) && !regionName.equals("-1")) {
            map.put("region", regionName);
        }
        String type;
        // Both chips or neither chip selected means either kind (3); only new house gives 1 and
        // only second-hand gives 2.
        if ((newHouseType && secondHouseType) || (!newHouseType && !secondHouseType)) {
            type = "3";//都可
        } else if (newHouseType && !secondHouseType) {
            type = "1";
        } else if (!newHouseType && secondHouseType) {
            type = "2";
        } else {
            type = null;
        }
        map.put("house_type", type);//房源类型（1新房、2二手房、3都可）

        // The request runs on the io scheduler and results come back on the main thread, where the
        // toast and cancel calls run.
        RetrofitManager.getInstance().create(DefautService.class).getPreference(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<JsonObject>() {

                    @Override
                    protected void onError(ApiException ex) {
                        baseFragment.hideProgress();
                        ex.printStackTrace();
                        // On failure the error's display message is shown as a toast and the
                        // dialog is closed as well.
                        Toast.makeText(getContext(), ex.getDisplayMessage(), Toast.LENGTH_SHORT).show();
                        PreferenceDialog.this.cancel();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // Success closes the dialog without any message.
                        PreferenceDialog.this.cancel();
                        baseFragment.hideProgress();
                    }
                });

    }

    /**
     * Sets the text color and the view's selected state together from isSelect.
     */
    public void selectHouseType(boolean isSelect, TextView textView) {
        if (isSelect) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF8006));
            textView.setSelected(true);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_2C2C2C));
            textView.setSelected(false);
        }
    }
}
