/*
 * Shows a SelectInfoView in a bottom popup over an anchor view and returns the committed choices
 * tagged with selectType. The constructor only stores data. initView creates the popup, fills the
 * picker and wires the callbacks, so it must run before showPopWindow or setPopupWindowDimiss. A
 * commit passes the picker's SelectDialogInfo and selectType to IselectChangListener and closes
 * the popup. Cancel and taps on relativeLayout just close it.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;

public class TrustPopWindowView {

    private int selectType;  //信息标签 tag
    private SelectDialogInfo dialogInfo;  //dialog属性
    private SelectInfo info;   //条目属性

    private PopupWindow popupWindow;
    private RelativeLayout relativeLayout;
    private SelectInfoView infoView;

    private View viewLayou;
    private Context context;

    private IselectChangListener iselectChangListener;

    /**
     * dialogInfo may be null; initData then supplies an empty one.
     */
    public TrustPopWindowView(SelectInfo info, int selectType, SelectDialogInfo dialogInfo){
        this.selectType = selectType;
        this.info = info;
        this.dialogInfo = dialogInfo;
    }


    /**pop的高度为参照布局的高度减去50dp
     *
     * @param context  上下文
     * @param viewlayou 弹出pop时参照的布局
     * @param listener  数据回调
     */
    public void initView(Context context, View viewlayou,IselectChangListener listener) {
        // context is stored first because applyDimension, used just below, reads it.
        this.context = context;
        this.viewLayou = viewlayou;
        View view = LayoutInflater.from(context).inflate(R.layout.select_fragment_dialog, null);
        // The popup is 50 dp shorter than the anchor, so the anchor must already be laid out, e.g.
        // 2000 px tall at density 3 gives 1850 px.
        int height = viewlayou.getHeight();
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height - applyDimension(50));

        infoView = (SelectInfoView) view.findViewById(R.id.select_info_view);
        relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        setIselectChangListener(listener);
        initData();
        setOnclick();
    }

    //dp转px
    public int applyDimension(int value) {
        // Converts dp to whole pixels by truncation, e.g. 50 dp at density 2.75 gives 137.5, so
        // 137.
        int dimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
        return dimension;
    }

    private void initData() {
        if (dialogInfo == null) {
            dialogInfo = new SelectDialogInfo();
        }
        infoView.addDataView(info, dialogInfo);
    }

    private void setOnclick() {
        relativeLayout.setOnClickListener(v -> {
            popupWindow.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        infoView.setISelectClickListener(new SelectInfoView.ISelectClickListener() {
            @Override
            public void commit(SelectDialogInfo dialogInfo) {
                // Tags the picker's result with this popup's selectType before closing.
                iselectChangListener.commitInfo(dialogInfo, selectType);
                popupWindow.dismiss();
            }

            @Override
            public void cancel() {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 手动设置pop消失
     */
    public void setPopupWindowDimiss() {
        popupWindow.dismiss();
    }


    /**
     * 接受一个选择回调接口
     */
    public void setIselectChangListener(IselectChangListener iselectChangListener) {
        this.iselectChangListener = iselectChangListener;
    }
    public void showPopWindow() {
        // Places the popup at the bottom center of the anchor's window, with no offset.
        popupWindow.showAtLocation(viewLayou, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * 回调dialog中的数据
     */
    public interface IselectChangListener {
        /**
         * Receives the filled dialog info plus the selectType given to the constructor, so one
         * listener can serve several popups.
         */
        void commitInfo(SelectDialogInfo dialogInfo, int selectType);
    }
}
