/*
 * Shows a popup attached to its anchor that lists the projects of a HouseSandEntity list as radio
 * rows. The rows are split by thin dividers. The list must be given through setData before the
 * popup is created, because onCreate reads it to build the rows. A click tags the row with its
 * index and hands it to the listener set through setOnIssueClick. When that listener is set, the
 * popup then closes.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lxj.xpopup.core.AttachPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.PxAndDp;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;

import java.util.List;

public class SwitchIssuePop extends AttachPopupView {

    private List<HouseSandEntity> data;
    private RadioGroup rgContent;
    private View.OnClickListener onIssueClick;

    @Override
    protected int getImplLayoutId() {
        return R.layout.switch_issue_pop;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        rgContent=findViewById(R.id.switch_issue_pop_rg);
        // With no data the group keeps whatever the layout defines; with data, the layout's own
        // children are cleared first so only the generated rows remain.
        if (data!=null){
            rgContent.removeAllViews();
            int size=data.size();
            for (int i=0;i<size;i++){
                RadioButton radioButton=new RadioButton(getContext());
                radioButton.setTextSize(15);
                radioButton.setTextColor(getResources().getColor(R.color.color_333333));
                // Recolors the row whenever its checked state changes, so the selected project
                // shows in the highlight color and the others in the default.
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    radioButton.setTextColor(getResources().getColor(isChecked?R.color.color_FE7A47:R.color.color_333333));
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
                // A copy of the loop index is needed, because the lambda can only capture an
                // effectively final variable.
                int finalI = i;
                radioButton.setOnClickListener(v->{
                    // The index goes in the view's tag, so the listener can read which project was
                    // picked from v.getTag().
                    v.setTag(finalI);
                    // The popup is dismissed only when a listener is set; without one a click just
                    // checks the row and leaves the popup open.
                    if (onIssueClick!=null){
                        onIssueClick.onClick(v);
                        dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Row ids equal list positions, so check(0) below refers to the first project; the
                // divider views get no id.
                radioButton.setId(i);
                radioButton.setGravity(Gravity.CENTER);
                // Removing the button drawable hides the radio circle, so a row shows only
                // centered text.
                radioButton.setButtonDrawable(null);
                radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PxAndDp.dip2px(getContext(),43)));
                radioButton.setText(data.get(i).getProject_name());
                rgContent.addView(radioButton);
                // Adds a divider after every row but the last: three projects give two dividers.
                if (i<size-1){
                    View view=new View(getContext());
                    view.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,PxAndDp.dip2px(getContext(),0.5f)));
                    view.setBackgroundColor(getResources().getColor(R.color.color_efefef));
                    rgContent.addView(view);
                }
            }
            // Checks the first project each time the content is built, which also gives it the
            // highlight color through the listener above.
            rgContent.check(0);
        }
    }

    public SwitchIssuePop(Context context) {
        super(context);
    }

    /**
     * Must be called before the popup is first created; onCreate is where the rows are built from
     * this list.
     */
    public void setData(List<HouseSandEntity> data) {
        this.data = data;
    }

    /**
     * With no listener set, clicks on rows are not reported and the popup stays open.
     */
    public void setOnIssueClick(View.OnClickListener onIssueClick) {
        this.onIssueClick = onIssueClick;
    }
}
