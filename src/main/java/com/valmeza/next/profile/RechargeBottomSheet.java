/*
 * Shows a bottom sheet, opened fully expanded, where the user picks a point package from a
 * three-column grid and enters a channel code, then hands off to the payment screen. The fragment
 * keeps no business state of its own: it renders each RechargeUiState from RechargeViewModel,
 * sends package taps and the confirm tap back to it, and reacts to its toast and pay-request
 * streams. onViewCreated gets the view model, attaches the observers, then calls load(). Three
 * flags keep programmatic writes, digit filtering and user typing in the channel field from
 * overwriting each other.
 */
package com.valmeza.next.profile;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmeza.next.R;
import com.valmeza.next.api.PointApi;
import com.valmeza.next.model.PointPackage;
import com.valmeza.next.pay.SelectorPayActivity;

import java.util.List;

public class RechargeBottomSheet extends BottomSheetDialogFragment {

    private RechargeViewModel viewModel;
    private LinearLayout packageContainer;
    private EditText channelInput;
    private TextView channelTipView;
    private TextView confirmView;

    /**
     * True while observe() writes the view model's channel code into the field, so the watcher
     * does not treat that write as user input.
     */
    private boolean bindingChannel;
    /**
     * Set on the first real user edit and never reset here; once true, later UI states stop
     * overwriting the field, so a reload cannot replace what the user typed.
     */
    private boolean channelUserEdited;

    /** 正在把输入替换为纯数字时为 true，用于忽略由替换本身触发的回调。 */
    private boolean filteringChannel;

    public static RechargeBottomSheet newInstance() {
        return new RechargeBottomSheet();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet view exists only once the dialog is shown, so expanding it waits for the show
        // listener; otherwise the sheet would open in the behavior's default collapsed state.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_sheet_recharge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
        packageContainer = view.findViewById(R.id.layout_recharge_packages);
        channelInput = view.findViewById(R.id.et_recharge_channel);
        channelTipView = view.findViewById(R.id.tv_recharge_channel_tip);
        confirmView = view.findViewById(R.id.btn_recharge_confirm);

        view.findViewById(R.id.tv_recharge_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the raw field text; the view model formats it and handles the case where
                // no package is selected.
                viewModel.confirm(channelInput.getText() == null ? "" : channelInput.getText().toString());
            }
        });

        // 用户输入渠道码后只保留数字
        channelInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 程序绑定或过滤引起的变更不算用户编辑
                if (bindingChannel || filteringChannel) {
                    return;
                }
                // 不可编辑时不处理
                if (!channelInput.isEnabled()) {
                    return;
                }
                // Recorded before filtering, so the field stays user-owned from this point on.
                channelUserEdited = true;
                String filtered = PointApi.digitsOnly(editable == null ? "" : editable.toString());
                if (editable != null && !filtered.equals(editable.toString())) {
                    // replace() calls afterTextChanged again before it returns; the flag makes
                    // that nested call return at once instead of filtering and replacing a second
                    // time.
                    filteringChannel = true;
                    editable.replace(0, editable.length(), filtered);
                    filteringChannel = false;
                }
            }
        });

        // The observers are attached before load(), so the loading state it posts is rendered.
        observe();
        viewModel.load();
    }

    private void observe() {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // even if the dialog fragment itself lives on.
        viewModel.getUiState().observe(getViewLifecycleOwner(), new Observer<RechargeViewModel.RechargeUiState>() {
            @Override
            public void onChanged(RechargeViewModel.RechargeUiState state) {
                if (state == null) {
                    return;
                }
                // The whole grid is rebuilt for every state, including changes that only move the
                // selection.
                bindPackages(state.packages, state.selectedId);
                channelTipView.setText(state.channelTip);
                // Editability sets the enabled flag and both focusable flags together, so a locked
                // field can neither be typed into nor take focus.
                channelInput.setEnabled(state.channelEditable);
                channelInput.setFocusable(state.channelEditable);
                channelInput.setFocusableInTouchMode(state.channelEditable);
                // Pushes the view model's code only while the user hasn't edited and the text
                // actually differs, which avoids moving the cursor on every state.
                if (!channelUserEdited && !TextUtils.equals(channelInput.getText(), state.channelCode)) {
                    bindingChannel = true;
                    channelInput.setText(state.channelCode);
                    int length = channelInput.getText() == null ? 0 : channelInput.getText().length();
                    // Moves the cursor to the end after the programmatic write.
                    channelInput.setSelection(length);
                    bindingChannel = false;
                }
            }
        });
        viewModel.getToastMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                if (!TextUtils.isEmpty(message) && getContext() != null) {
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewModel.getPayRequest().observe(getViewLifecycleOwner(), new Observer<RechargeViewModel.PayRequest>() {
            @Override
            public void onChanged(RechargeViewModel.PayRequest request) {
                if (request == null || getContext() == null) {
                    return;
                }
                // Opens the payment screen with the chosen package's id, points and amount and the
                // formatted channel code, then closes the sheet; the context check skips this when
                // the fragment is detached.
                SelectorPayActivity.start(
                        getContext(),
                        request.pointId,
                        request.points,
                        request.amount,
                        request.channelNo
                );
                dismiss();
            }
        });
    }

    /**
     * Lays out packages three per row. Each row is a horizontal LinearLayout, and each card gets
     * zero width and weight 1, so the columns share the row equally. A 6dp gap goes between rows
     * and before every column except the first. For 7 packages, rows start at i = 0, 3 and 6, and
     * the last row holds one card.
     */
    private void bindPackages(List<PointPackage> packages, long selectedId) {
        // Clears the previous cards first, so an empty or null list leaves the grid blank.
        packageContainer.removeAllViews();
        if (packages == null || packages.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        final int gap = dp(6);
        LinearLayout row = null;
        for (int i = 0; i < packages.size(); i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = gap;
                }
                row.setLayoutParams(rowParams);
                packageContainer.addView(row);
            }
            final PointPackage pkg = packages.get(i);
            // row is non-null here because the i = 0 iteration always creates one.
            View item = inflater.inflate(R.layout.item_recharge_package, row, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (i % 3 != 0) {
                params.setMarginStart(gap);
            }
            item.setLayoutParams(params);
            bindPackageItem(item, pkg, selectedId);
            row.addView(item);
        }
        // 末行不足 3 列时补占位，保持卡片宽度与满行一致
        int remainder = packages.size() % 3;
        // With 7 packages the remainder is 1, so two fillers (i = 1, 2) are added, each with the
        // same weight and start gap as a card; a full last row (remainder 0) gets none.
        if (remainder != 0 && row != null) {
            for (int i = remainder; i < 3; i++) {
                View filler = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                params.setMarginStart(gap);
                row.addView(filler, params);
            }
        }
    }

    private void bindPackageItem(View view, final PointPackage pkg, long selectedId) {
        TextView pointsView = view.findViewById(R.id.tv_package_points);
        TextView priceView = view.findViewById(R.id.tv_package_price);
        pointsView.setText(String.valueOf(pkg.getPoints()));
        priceView.setText(pkg.getPriceLabel());
        // The highlight comes only from the state's selectedId; a tap does not change the
        // background directly but waits for the next state posted by selectPackage.
        boolean selected = pkg.getId() == selectedId;
        view.setBackgroundResource(selected
                ? R.drawable.bg_recharge_package_selected
                : R.drawable.bg_recharge_package);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.selectPackage(pkg.getId());
            }
        });
    }

    /** dp 转 px。 */
    private int dp(int value) {
        // Rounds to the nearest pixel, so dp(6) is 6 px at density 1.0, 9 px at 1.5 and 18 px at
        // 3.0.
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                getResources().getDisplayMetrics()));
    }
}
