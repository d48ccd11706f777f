/*
 * Collects the sell-entrust form and keeps each answer in a field that commit reads. The presenter
 * draws the picker rows and reports back through the view callbacks (hourseMsg,
 * setBoroughAveragePrice, setInputInfo, verifySuccess/verifyFaild, setOid, trustCommitInfo), and
 * these update the same fields. The borough id can come from three places, and commit picks the
 * first one present. The estimated-price row is shown only while an average price and an area are
 * both known, and it is recomputed whenever either changes. A phone number other than the
 * account's one switches the form into code-verification mode for the rest of its life.
 */
package com.zhuge.secondhouse.ownertrust.activitys.trustsell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.app.App;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.bean.SearchAllBean;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.entitys.SelectHouseMsgEntity;
import com.zhuge.secondhouse.ownertrust.activitys.HouseProtocolActivity;
import com.zhuge.secondhouse.ownertrust.activitys.TrustSearchBoroughActivity;
import com.zhuge.secondhouse.ownertrust.activitys.TrustSelectUnitActivity;
import com.zhuge.secondhouse.ownertrust.activitys.perfectinfo.TrustPerfectBaseInfoActivity;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectUnitInfo;
import com.zhuge.secondhouse.utils.ButtonClickUtils;
import com.zhuge.secondhouse.utils.TimerCount;
import com.zhuge.secondhouse.utils.TrustNumberToString;
import com.zhuge.secondhouse.utils.TrustStatisticsUtils;
import com.zhuge.secondhouse.view.TrustHouseItemView;
import com.zhuge.secondhouse.view.TrustPopWindowView;

import java.util.HashMap;
import java.util.Map;

/**
 * 委托 - 出售房源基本信息. Borough and unit come back from their own screens (request codes 0 and 1),
 * room type, floor and orientation from pickers (types 10, 11 and 12). A commit sends a new
 * entrust, or, for a house passed in (re-sale), updates that entrust; both continue to
 * TrustPerfectBaseInfoActivity with the oid.
 */
public class TrustSellHouseActivity extends BaseMVPActivity<TrustSellHousePresenter>
        implements TrustSellHouseContract.ISellHouseView, TrustPopWindowView.IselectChangListener {

    @BindView(R2.id.tv_trust_name)
    TrustHouseItemView tvTrustName;
    @BindView(R2.id.tv_trust_unit)
    TrustHouseItemView tvTrustUnit;
    @BindView(R2.id.tv_trust_house_type)
    TrustHouseItemView tvTrustHouseType;
    @BindView(R2.id.tv_trust_floor)
    TrustHouseItemView tvTrustFloor;
    @BindView(R2.id.tv_trust_direction)
    TrustHouseItemView tvTrustDirection;
    @BindView(R2.id.tv_select_proforl)
    TextView tvSelectProforl;
    @BindView(R2.id.et_number)
    EditText etNumber;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.tv_select_sex_left)
    TextView tvSelectSexLeft;
    @BindView(R2.id.tv_select_sex_right)
    TextView tvSelectSexRight;
    @BindView(R2.id.tv_change_number)
    TextView tvChangenumber;
    @BindView(R2.id.linear_percent)
    LinearLayout linearPercent;
    @BindView(R2.id.tv_may_prize)
    TextView tvMayPrize;
    @BindView(R2.id.input_prize)
    EditText inputPrize;
    @BindView(R2.id.et_surface)
    EditText etSurface;
    @BindView(R2.id.linear_verification_code)
    LinearLayout linearVerificationCode;
    @BindView(R2.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R2.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R2.id.line_surface)
    View lineSurface;
    @BindView(R2.id.line_name)
    View lineName;
    @BindView(R2.id.line1_verification)
    View line1Verification;
    @BindView(R2.id.line_number)
    View lineNumber;

    /**
     * Borough chosen on the search screen. Its keyword bean's other_id is the first choice for the
     * borough id sent by commit.
     */
    private SearchAllBean allBean;
    /**
     * Building, unit and room from the unit screen. When it is null, commit uses houseInfo's
     * building fields instead, and refuses to send if houseInfo is also null.
     */
    private SelectUnitInfo unitInfo;
    /**
     * Picker results for room type, floor and orientation. Each is null until a picker commits or
     * setInputInfo/commit replace it with what the presenter returns.
     */
    private SelectDialogInfo houseTypeInfo;
    private SelectDialogInfo floorInfo;
    private SelectDialogInfo perfisionInfo;
    /**
     * Non-null means re-sale. It turns commit into an update that carries this house's id as oid
     * and sets sale_status to "1".
     */
    private EntrustHouseInfo houseInfo;
    /**
     * Set by the presenter through setBoroughAveragePrice. Empty or null hides the estimate row.
     */
    private String boroughAveragePrice;
    /**
     * Borough id from the home-page house detail. It is used only when there is neither a search
     * result nor houseInfo.
     */
    private String myHouseBoroughId;
    /**
     * "1" is the left option and "2" the right one. The default "1" matches tvSelectSexLeft being
     * selected in onCreate.
     */
    private String gender = "1";
    private boolean protocolChecked = true;
    /**
     * Once set by enterOtherNumber, it stays true. Commit then requires a code and adds the "code"
     * parameter.
     */
    private boolean changeNumber;
    /**
     * Created anew on each successful code request. While it is sending, further code requests are
     * ignored, and onDestroy cancels it.
     */
    private TimerCount timerCount;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, TrustSellHouseActivity.class));
    }

    /**
     * Re-sale of an existing entrust: the form opens filled with houseInfo.
     */
    public static void startActivity(Context context, EntrustHouseInfo houseInfo) {
        Intent intent = new Intent(context, TrustSellHouseActivity.class);
        intent.putExtra("entrust_house_info", houseInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first, because the steps below depend on whether a re-sale house was passed.
        houseInfo = (EntrustHouseInfo) getIntent().getSerializableExtra("entrust_house_info");
        // The code row stays hidden unless enterOtherNumber runs, either here or from
        // tv_change_number.
        linearVerificationCode.setVisibility(View.GONE);
        line1Verification.setVisibility(View.GONE);
        String userPhone = UserInfoUtils.getInstance().getUserName();
        // With no account phone, the user must type a number, so verification mode starts at once.
        // Otherwise the account number is shown and locked.
        if (TextUtils.isEmpty(userPhone)) {
            enterOtherNumber();
        } else {
            etNumber.setText(userPhone);
            etNumber.setEnabled(false);
        }
        linearPercent.setVisibility(View.GONE);
        tvSelectSexLeft.setSelected(true);
        tvSelectProforl.setSelected(protocolChecked);
        // Every edit to the area, including setText from hourseMsg and setInputInfo, recomputes
        // the estimate through showMayPrize.
        etSurface.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMayPrize();
            }
        });
        tvTrustName.setContentHint("请选择小区");
        tvTrustUnit.setContentHint("请填写楼栋单元门牌号");
        // Passing null makes the presenter draw each row in its unpicked state before any value
        // exists.
        mPresenter.setHouseType(null, tvTrustHouseType);
        mPresenter.setFloor(null, tvTrustFloor);
        mPresenter.setPerfision(null, tvTrustDirection);
        // From "我的房屋" on the home page: the owner's house fills in the form.
        String myHouseId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(myHouseId)) {
            mPresenter.getMyHouseDetail(myHouseId);
        }
        // A re-sale form is filled at once from the passed object. Then getEntrustInfo asks for
        // that entrust by oid and borough id, and setInputInfo, being part of the view contract,
        // can be called again with the fetched data.
        if (houseInfo != null) {
            setInputInfo(houseInfo);
            Map<String, String> params = new HashMap<>();
            params.put("oid", houseInfo.getId());
            params.put("borough_id", houseInfo.getBorough_id());
            mPresenter.getEntrustInfo(params);
        }
    }

    /**
     * Hides the row when either the average price or the area is empty. If setPrize throws
     * NumberFormatException, the row is hidden rather than left showing an earlier value in
     * tvMayPrize.
     */
    private void showMayPrize() {
        String area = etSurface.getText().toString().trim();
        if (TextUtils.isEmpty(boroughAveragePrice) || TextUtils.isEmpty(area)) {
            linearPercent.setVisibility(View.GONE);
            return;
        }
        try {
            mPresenter.setPrize(boroughAveragePrice, area, tvMayPrize);
            linearPercent.setVisibility(View.VISIBLE);
        } catch (NumberFormatException e) {
            linearPercent.setVisibility(View.GONE);
        }
    }

    @Override
    public TrustSellHousePresenter getPresenter() {
        return new TrustSellHousePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.trust_sell_house_activity;
    }

    @Override
    protected String getTitleString() {
        return "委托卖房";
    }

    /**
     * Dispatches on the clicked view's id. Ids not listed fall through, and only the tracking call
     * runs for them.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_trust_name) {
            TrustSearchBoroughActivity.startActivity(this);
        } else if (id == R.id.tv_trust_unit) {
            if (unitInfo != null) {
                // Passes the current unit joined with "-", for example unit 3, farea 2, number 501
                // as "3-2-501", so the unit screen opens with it.
                TrustSelectUnitActivity.startActivity(this, unitInfo.getUnit() + "-" + unitInfo.getFarea() + "-" + unitInfo.getHouseNumber());
            } else {
                TrustSelectUnitActivity.startActivity(this);
            }
        } else if (id == R.id.tv_trust_house_type) {
            // Each picker opens with its current selection. The type number (10, 11 or 12) comes
            // back in commitInfo to say which field to update.
            showPicker(mPresenter.getHouseTypeData(this, houseTypeInfo), 10, houseTypeInfo);
        } else if (id == R.id.tv_trust_floor) {
            showPicker(mPresenter.getFloor(this, floorInfo), 11, floorInfo);
        } else if (id == R.id.tv_trust_direction) {
            showPicker(mPresenter.getPerfision(this, perfisionInfo), 12, perfisionInfo);
        } else if (id == R.id.tv_select_proforl) {
            // The agreement toggle starts checked. Commit refuses to send while it is unchecked.
            protocolChecked = !protocolChecked;
            tvSelectProforl.setSelected(protocolChecked);
        } else if (id == R.id.tv_select_sex_left) {
            gender = "1";
            tvSelectSexLeft.setSelected(true);
            tvSelectSexRight.setSelected(false);
        } else if (id == R.id.tv_select_sex_right) {
            gender = "2";
            tvSelectSexLeft.setSelected(false);
            tvSelectSexRight.setSelected(true);
        } else if (id == R.id.tv_change_number) {
            enterOtherNumber();
        } else if (id == R.id.tv_get_verification) {
            // A number that is not exactly 11 characters is rejected before any request. While a
            // countdown is sending, taps do nothing, so at most one request is in flight per 60 s
            // timer.
            String phone = etNumber.getText().toString().trim();
            if (phone.length() != 11) {
                showToast("请输入正确的手机号");
            } else if (timerCount == null || !timerCount.isSending()) {
                mPresenter.getVerifyRequest(phone);
            }
        } else if (id == R.id.tv_go_protol_dialog) {
            HouseProtocolActivity.startActivity(this);
        } else if (id == R.id.tv_commit) {
            // Fast double taps are dropped. The submit event is recorded before commit runs, so it
            // is logged even when validation then stops the commit.
            if (!ButtonClickUtils.isFastDoubleClick()) {
                TrustStatisticsUtils.getStatisticsUtils("entrust_basic_infor_page", "entrust_basic_submit_button");
                commit();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * A number other than the account's needs a verification code.
     */
    private void enterOtherNumber() {
        // Clearing the number and opening the code row means the account number is no longer used
        // unless typed again.
        changeNumber = true;
        etNumber.setEnabled(true);
        etNumber.setText("");
        etNumber.requestFocus();
        linearVerificationCode.setVisibility(View.VISIBLE);
        line1Verification.setVisibility(View.VISIBLE);
    }

    /**
     * The pop window gets this activity as its listener, so the chosen value returns through
     * commitInfo along with the same type.
     */
    private void showPicker(SelectInfo selectInfo, int type, SelectDialogInfo info) {
        TrustPopWindowView popWindowView = new TrustPopWindowView(selectInfo, type, info);
        popWindowView.initView(this, getWindow().getDecorView(), this);
        popWindowView.showPopWindow();
    }

    /**
     * A floor counts as picked only when both its parts are (所在层 and 总层), as the floor row shows it
     * (TrustSellHousePresenter.setFloor): a part left at "" or 请选择 leaves the row asking for the floor.
     */
    private static boolean isWholeFloor(SelectDialogInfo floor) {
        return floor != null && isPicked(floor.getItemOne()) && isPicked(floor.getItemTwo());
    }

    /**
     * "" and "请选择" count as not picked, and any other text does. For example "5" passes while ""
     * fails.
     */
    private static boolean isPicked(String part) {
        return !TextUtils.isEmpty(part) && !"请选择".equals(part);
    }

    @Override
    public void commitInfo(SelectDialogInfo dialogInfo, int selectType) {
        // The new value replaces the old one and the presenter redraws the matching row. Types
        // other than 10 to 12 are ignored.
        switch (selectType) {
            case 10:
                houseTypeInfo = dialogInfo;
                mPresenter.setHouseType(dialogInfo, tvTrustHouseType);
                break;
            case 11:
                floorInfo = dialogInfo;
                mPresenter.setFloor(dialogInfo, tvTrustFloor);
                break;
            case 12:
                perfisionInfo = dialogInfo;
                mPresenter.setPerfision(dialogInfo, tvTrustDirection);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result without data keeps the earlier choice unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 0) {
            // allBean is replaced even when the result has no keyword bean. In that case the name
            // row keeps its old text, but commit falls back to houseInfo or myHouseBoroughId for
            // the id.
            allBean = (SearchAllBean) data.getSerializableExtra("borough_guess_word");
            if (allBean != null && allBean.getKeywordBean() != null) {
                tvTrustName.setTextContent(allBean.getKeywordBean().getName());
            }
        } else if (requestCode == 1) {
            unitInfo = (SelectUnitInfo) data.getSerializableExtra("unit_info");
            if (unitInfo != null) {
                // Shown as unit, 栋, farea, 单元, number, for example "3栋2单元501".
                tvTrustUnit.setTextContent(unitInfo.getUnit() + "栋" + unitInfo.getFarea() + "单元" + unitInfo.getHouseNumber());
            }
        }
    }

    /**
     * Checks run in a fixed order. The first failure shows its toast and returns, so nothing is
     * sent until every check passes.
     */
    private void commit() {
        // Priority: the searched borough's other_id, then the re-sale house's borough id, then the
        // home-page house's id. Choosing a new borough on a re-sale form therefore sends the new
        // one.
        String boroughId = allBean != null && allBean.getKeywordBean() != null
                ? allBean.getKeywordBean().getOther_id() : (houseInfo != null ? houseInfo.getBorough_id() : myHouseBoroughId);
        if (TextUtils.isEmpty(boroughId)) {
            showToast("请选择小区");
            return;
        }
        if (unitInfo == null && houseInfo == null) {
            showToast("请填写楼栋单元门牌号");
            return;
        }
        // The presenter's results replace the fields before checking, so whatever it returns here
        // is exactly what is validated and sent.
        houseTypeInfo = mPresenter.getHOuseTypeInfo(houseTypeInfo, houseInfo);
        floorInfo = mPresenter.getFloorInfo(floorInfo, houseInfo);
        perfisionInfo = mPresenter.getPerfisionInfo(perfisionInfo, houseInfo);
        // Orientation only has to be non-null, but the floor needs both its parts picked.
        if (!isWholeFloor(floorInfo)) {
            showToast("请选择楼层");
            return;
        }
        if (perfisionInfo == null) {
            showToast("请填写朝向");
            return;
        }
        String area = etSurface.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            showToast("请填写面积");
            return;
        }
        String price = inputPrize.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            showToast("请填写期望售价");
            return;
        }
        // The name is filtered before the empty check, so a name that filters down to nothing is
        // rejected.
        String name = mPresenter.stringFilter(etName.getText().toString());
        if (TextUtils.isEmpty(name)) {
            showToast("请填写称呼");
            return;
        }
        // Only emptiness is checked here. The 11-character rule applies only when requesting a
        // code.
        String phone = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (changeNumber && TextUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            showToast("请输入验证码");
            return;
        }
        if (!protocolChecked) {
            showToast("请阅读并同意委托协议");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("city", App.getApp().getCurCity().getCity());
        params.put("borough_id", boroughId);
        // The else branch is reached only with a non-null houseInfo, because the check above
        // returns when both unitInfo and houseInfo are null.
        if (unitInfo != null) {
            params.put("building_num", unitInfo.getUnit());
            params.put("building_unit", unitInfo.getFarea());
            params.put("building_room", unitInfo.getHouseNumber());
        } else {
            params.put("building_num", houseInfo.getBuilding_num());
            params.put("building_unit", houseInfo.getBuilding_unit());
            params.put("building_room", houseInfo.getBuilding_room());
        }
        // The room-type columns map in order to room, hall, kitchen and toilet, and each passes
        // through getContent.
        params.put("house_room", mPresenter.getContent(houseTypeInfo.getItemOne()));
        params.put("house_hall", mPresenter.getContent(houseTypeInfo.getItemTwo()));
        params.put("house_kitchen", mPresenter.getContent(houseTypeInfo.getItemThree()));
        params.put("house_toilet", mPresenter.getContent(houseTypeInfo.getItemFour()));
        params.put("house_floor", mPresenter.getContent(floorInfo.getItemOne()));
        params.put("house_topfloor", mPresenter.getContent(floorInfo.getItemTwo()));
        // Orientation sends only the first column, converted by TrustNumberToString.getToward.
        params.put("house_toward", TrustNumberToString.getToward(perfisionInfo.getItemOne()));
        params.put("house_totalarea", area);
        params.put("house_price", price);
        params.put("owner_name", name);
        params.put("gender", gender);
        params.put("phone", phone);
        if (changeNumber) {
            params.put("code", etVerificationCode.getText().toString().trim());
        }
        // A re-sale updates the existing entrust by its id and sets sale_status "1". Otherwise a
        // new entrust is created.
        if (houseInfo != null) {
            params.put("oid", houseInfo.getId());
            params.put("sale_status", "1");
            mPresenter.upteInfoMation(params);
        } else {
            mPresenter.commitTrustInfomation(params);
        }
    }

    /**
     * Fills the form from the owner's house. Setting the area also fires the area watcher and so
     * recomputes the estimate.
     */
    @Override
    public void hourseMsg(SelectHouseMsgEntity selectHouseMsgEntity) {
        if (selectHouseMsgEntity == null || selectHouseMsgEntity.getData() == null) {
            return;
        }
        SelectHouseMsgEntity.DataBean data = selectHouseMsgEntity.getData();
        myHouseBoroughId = data.getBorough_id();
        tvTrustName.setTextContent(data.getBorough_name());
        etSurface.setText(data.getHouse_totalarea());
    }

    @Override
    public void setBoroughAveragePrice(String boroughAveragePrice) {
        this.boroughAveragePrice = boroughAveragePrice;
        showMayPrize();
    }

    /**
     * Replaces houseInfo, so a later commit treats the form as a re-sale of this info.
     */
    @Override
    public void setInputInfo(EntrustHouseInfo info) {
        houseInfo = info;
        tvTrustName.setTextContent(info.getBorough_name());
        tvTrustUnit.setTextContent(info.getBuilding_num() + "栋" + info.getBuilding_unit() + "单元" + info.getBuilding_room());
        // Each picker value is recomputed from the presenter with this info before its row is
        // redrawn.
        houseTypeInfo = mPresenter.getHOuseTypeInfo(houseTypeInfo, info);
        mPresenter.setHouseType(houseTypeInfo, tvTrustHouseType);
        floorInfo = mPresenter.getFloorInfo(floorInfo, info);
        mPresenter.setFloor(floorInfo, tvTrustFloor);
        perfisionInfo = mPresenter.getPerfisionInfo(perfisionInfo, info);
        mPresenter.setPerfision(perfisionInfo, tvTrustDirection);
        etSurface.setText(info.getHouse_totalarea());
        inputPrize.setText(info.getHouse_price());
        etName.setText(info.getOwner_name());
        // An empty phone keeps whatever number is already in the field.
        if (!TextUtils.isEmpty(info.getPhone())) {
            etNumber.setText(info.getPhone());
        }
        // Anything other than "2", including null, becomes "1", and both gender buttons are
        // updated to match.
        gender = "2".equals(info.getGender()) ? "2" : "1";
        tvSelectSexLeft.setSelected("1".equals(gender));
        tvSelectSexRight.setSelected("2".equals(gender));
    }

    @Override
    public void verifySuccess() {
        // A 60-second countdown ticking every second on the button. Clicks are blocked until
        // verifyFaild re-enables them.
        timerCount = new TimerCount(60000, 1000, tvGetVerification, this);
        tvGetVerification.setClickable(false);
        timerCount.start();
    }

    @Override
    public void verifyFaild() {
        tvGetVerification.setClickable(true);
    }

    /**
     * Entrust id reported by the presenter through setOid. It is sent on to the next step.
     */
    private String oid;

    @Override
    public void setOid(String oid) {
        this.oid = oid;
    }

    @Override
    public void trustCommitInfo(boolean committed) {
        // A failed commit keeps the user on the form with everything they entered.
        if (!committed) {
            return;
        }
        // For a re-sale with no oid reported, the house's own id is used.
        if (houseInfo != null && oid == null) {
            oid = houseInfo.getId();
        }
        TrustStatisticsUtils.statisticsUtils("完善房源信息页", "entrust_complete_infor_page");
        // allBean may be null here, for example on a re-sale with no new search. Finishing removes
        // the form from the back stack.
        TrustPerfectBaseInfoActivity.startActivity(this, oid, allBean, houseInfo);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvGetVerification after the activity is
        // gone.
        if (timerCount != null) {
            timerCount.cancel();
        }
        super.onDestroy();
    }
}
