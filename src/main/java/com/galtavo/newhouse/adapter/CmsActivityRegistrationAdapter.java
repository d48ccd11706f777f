/*
 * Renders the rows of an activity sign-up form, picking one of three layouts from each entry's
 * item type: a phone row with a verification-code field, a phone row with a modify icon, or a
 * general text row. Each row writes what the user types back into its ActiveClueEntity, so the
 * entity list holds the form's current values. In the first phone row, the get-code button becomes
 * clickable once the phone has at least 11 characters, and a click passes the trimmed number to
 * the OnItemViewClickListener.
 */
package com.galtavo.newhouse.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.ToastUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.ActiveClueEntity;

import java.util.List;

public class CmsActivityRegistrationAdapter extends BaseMultiItemQuickAdapter<ActiveClueEntity, BaseViewHolder> {
    /**
     * Sign values; name, card_id and diy are compared with ActiveClueEntity.getSign in convert to
     * pick a general row's icon.
     */
    public static final String SIGN_PHONE = "phone";
    public static final String SIGN_NAME = "name";
    public static final String SIGN_CARD_ID = "card_id";
    public static final String SIGN_DIY = "diy";
    /**
     * Receives get-code clicks; when it is null, the button only tracks the click.
     */
    private OnItemViewClickListener mListener;

    public CmsActivityRegistrationAdapter(List<ActiveClueEntity> data, OnItemViewClickListener listener) {
        super(data);
        mListener = listener;
        // BaseMultiItemQuickAdapter uses each entry's item type to choose among these layouts, and
        // that type is the view type switched on in convert.
        addItemType(ActiveClueEntity.ITEM_PHONE_UNLOGIN, R.layout.item_baoming_dialog_phone);
        addItemType(ActiveClueEntity.ITEM_PHONE, R.layout.item_baoming_dialog_phone_logined);
        addItemType(ActiveClueEntity.ITEM_OTHER, R.layout.item_baoming_dialog_comm);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiveClueEntity item) {
        // With recycling off, each holder stays with one entry, so the watchers and listeners
        // added below are not stacked onto views reused for other entries.
        helper.setIsRecyclable(false);
        switch (helper.getItemViewType()) {
            case ActiveClueEntity.ITEM_PHONE_UNLOGIN:
                final EditText etPhone = helper.getView(R.id.et_phone);
                // Restores the stored value when the row is bound, with the cursor placed at its
                // end; the watcher is added only afterwards, so this restore does not pass through
                // it.
                if (item.getInputValue() != null) {
                    etPhone.setText(item.getInputValue());
                    etPhone.setSelection(item.getInputValue().length());
                }
                etPhone.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setInputValue(s.toString().trim());
                        // The limit is 11 trimmed characters: 10 digits leave the button
                        // unclickable in color_disable, and 11 or more make it clickable in
                        // color_FF8400.
                        if (s.toString().trim().length() >= 11) {
                            helper.getView(R.id.btn_get_code).setClickable(true);
                            helper.setTextColor(R.id.btn_get_code, helper.itemView.getContext().getResources().getColor(R.color.color_FF8400));
                        } else {
                            helper.getView(R.id.btn_get_code).setClickable(false);
                            helper.setTextColor(R.id.btn_get_code, helper.itemView.getContext().getResources().getColor(R.color.color_disable));
                        }

                    }
                });

                EditText etMsgCode = helper.getView(R.id.et_msg_code);
                etMsgCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the typed code on the entity next to the phone value.
                        item.setVerifyCode(s.toString().trim());
                    }
                });
                helper.getView(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The number is read from the field itself and trimmed; an empty value
                            // shows a prompt built from the row's label and does not reach the
                            // listener.
                            String phoneNum = etPhone.getText().toString().trim();
                            if (phoneNum.isEmpty()) {
                                ToastUtils.showTipToast(0, "请输入" + item.getLabel());
                                // The early return has to track the click here because the
                                // tracking call at the end is skipped.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                            mListener.onGetVerifyCodeClick(phoneNum);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                // Button text, color and clickability are taken from the entity at each bind;
                // typing afterwards overrides color and clickability through the length check
                // above.
                helper.setText(R.id.btn_get_code, item.getBtnText());
                helper.setTextColor(R.id.btn_get_code, item.getBtnTextColor());
                helper.getView(R.id.btn_get_code).setClickable(item.isBtnClickable());
                break;
            case ActiveClueEntity.ITEM_PHONE:
                final EditText etPhone2 = helper.getView(R.id.et_phone);
                if (item.getInputValue() != null) {
                    etPhone2.setText(item.getInputValue());
                    etPhone2.setSelection(item.getInputValue().length());
                }
                etPhone2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setInputValue(s.toString().trim());
                    }
                });
                // The modify icon re-enables and empties the phone field; setText("") fires the
                // watcher added above, so the entity's input value is emptied too.
                helper.getView(R.id.iv_modify).setOnClickListener(v -> {
                    etPhone2.setEnabled(true);
                    etPhone2.setText("");
                    getItem(helper.getAdapterPosition()).setBtnClickable(false);
                    getItem(helper.getAdapterPosition()).setReceiverCode(false);
                    getItem(helper.getAdapterPosition()).setBtnTextColor(helper.itemView.getResources().getColor(R.color.color_disable));
                    // Redraws every row from the updated entities.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case ActiveClueEntity.ITEM_OTHER:
                EditText etComm = helper.getView(R.id.et_comm);
                etComm.setHint("请输入" + item.getLabel());
                String etSign = item.getSign();
                // The sign is mapped to an index and the index to an icon; an unknown sign gives
                // -1, matches no case, and leaves the icon as the layout defines it.
                int i;
                switch (etSign) {
                    case SIGN_NAME:
                        i = 1;
                        break;
                    case SIGN_CARD_ID:
                        i = 2;
                        break;
                    case SIGN_DIY:
                        i = 0;
                        break;
                    default:
                        i = -1;
                }
                switch (i) {
                    case 0:
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_other_info);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_user_name);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_icon, R.drawable.icon_id);
                        break;
                }
                // Restores the stored text before the watcher is added; unlike the phone rows, the
                // cursor is not moved.
                if (item.getInputValue() != null) {
                    etComm.setText(item.getInputValue());
                }
                etComm.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setInputValue(s.toString().trim());
                    }
                });
                break;
        }
    }


    /**
     * Called with the trimmed, non-empty phone text when the get-code button is pressed.
     */
    public interface OnItemViewClickListener {
        void onGetVerifyCodeClick(String phoneNum);
    }
}
