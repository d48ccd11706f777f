/*
 * Builds a picker of side-by-side scrolling lists inside an inflated dialog layout and reports the
 * chosen row contents through ISelectClickListener. addDataView adds one ListView per column to
 * layout_2, with a thin divider view between columns. setonItemClick then wires each list so that
 * a row tap writes that column's choice into the shared SelectDialogInfo. The commit button hands
 * that same object to the listener, and both cancel views report cancel. For type 11 the first
 * column's choice sets a lower limit on which rows of the second column can be picked.
 */
package com.zhuge.secondhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.ownertrust.adapter.SelectInfoViewAdapter;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;

import java.util.List;

public class SelectInfoView extends FrameLayout {

    private TextView cancel;
    private TextView commit;
    private TextView title;
    private LinearLayout layout_2;
    /**
     * Holds the display density, not a width; multiplying by it turns dp into pixels, e.g. 50 dp
     * per row at density 3 becomes 150 px.
     */
    private float width;
    private ISelectClickListener listener;
    private TextView selectDialogCancelRight;
    /**
     * Starts as an empty object and is replaced by the one passed to addDataView; every row tap
     * writes into it, and commit hands it to the listener.
     */
    private SelectDialogInfo dialogInfo;
    private Context context;
    private RelativeLayout returnLayout;
    /**
     * Row chosen in the first column of a type 11 picker; the second column ignores taps on rows
     * below this value minus 3.
     */
    private int positionFloor;

    public SelectInfoView(Context context) {
        this(context, null);

    }

    /**
     * Both constructors inflate the layout and attach the button handlers right away, so the view
     * works as soon as it is inflated from XML.
     */
    public SelectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
        setOnClick();

    }


    private void initView(Context context) {

        dialogInfo = new SelectDialogInfo();
        width = context.getResources().getDisplayMetrics().density;
        LayoutInflater.from(context).inflate(R.layout.select_info_dialog_layout, this);
        cancel = (TextView) findViewById(R.id.select_dialog_cancel);
        commit = (TextView) findViewById(R.id.tv_select_commit);
        title = (TextView) findViewById(R.id.select_title);
        layout_2 = (LinearLayout) findViewById(R.id.line_select_layout);
        selectDialogCancelRight = (TextView) findViewById(R.id.select_dialog_cancel_right);
        returnLayout = (RelativeLayout) findViewById(R.id.return_layout);

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }


    public void setISelectClickListener(ISelectClickListener listener) {
        this.listener = listener;
    }

    private void setOnClick() {
        // Both cancel views only report cancel; neither clears the choices already written into
        // dialogInfo.
        cancel.setOnClickListener(v -> {
            listener.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        commit.setOnClickListener(v -> {
            listener.commit(dialogInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        selectDialogCancelRight.setOnClickListener(v -> {
            listener.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Giving the return area a click listener makes it clickable, so a tap there is only
        // recorded by analytics.
        returnLayout.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
    }


    /**
     * Adds columns with addView and never removes old ones, so calling this again on the same view
     * appends more columns after the existing ones.
     */
    public void addDataView(SelectInfo SelectInfo, SelectDialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        // Only 1 to 4 columns are drawn; a null info, a null or empty list, or 5 or more columns
        // hides the list area and leaves the title unchanged.
        if (SelectInfo != null && SelectInfo.getSelectInfoList() != null && SelectInfo.getSelectInfoList().size() > 0 && SelectInfo.getSelectInfoList().size() < 5) {
            setTitle(SelectInfo.getTitle());
            int size = SelectInfo.getSelectInfoList().size();
            layout_2.setVisibility(View.VISIBLE);
            // array holds the preselected row of each column, where -1 means none; it needs at
            // least one entry per column.
            int[] array = SelectInfo.getArray();
            for (int i = 0; i < size; i++) {
                ListView listView = new ListView(context);
                listView.setBackgroundColor(context.getResources().getColor(R.color.color_FFFFFFFF));
                listView.setDivider(null);
                listView.setVerticalScrollBarEnabled(false);
                SelectInfoViewAdapter adapter = new SelectInfoViewAdapter(SelectInfo.getSelectInfoList().get(i), context);
                listView.setAdapter(adapter);
                // setSelection only scrolls the list so that row is in view; the highlight itself
                // comes from adapter.selectItem below.
                if (array[i] > -1) {
                    listView.setSelection(array[i]);
                }
                // For type 11, later columns get a floor of the first column's selected row minus
                // 3, read from child 0. Child 0 already has its selection, because selectItem ran
                // for column 0 in the first pass.
                if (i > 0 && SelectInfo.getType() == 11) {
                    SelectInfoViewAdapter adapter2 = (SelectInfoViewAdapter) ((ListView) layout_2.getChildAt(0)).getAdapter();
                    int selectItem = adapter2.getSelectItem();
                    adapter.setIsFloor(adapter2.getSelectItem() - 3);
                }

                if (array[i] > -1) {
                    adapter.selectItem(array[i]);
                }

                if (i == 0 && SelectInfo.getType() == 11) {
                    positionFloor = array[i];
                }
                // Weight 1 shares layout_2's space evenly among the columns.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.f);
                listView.setLayoutParams(params);
                layout_2.addView(listView);

                LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // A column with fewer than 5 rows resizes the whole list area to 50 dp per row,
                // and a later short column overwrites the height an earlier one set, e.g. 3 rows
                // at density 2 give 300 px.
                if (SelectInfo.getSelectInfoList().get(i).size() < 5) {
                    int height = (int) (width * SelectInfo.getSelectInfoList().get(i).size() * 50);
                    params_1.height = height;
                    layout_2.setLayoutParams(params_1);

                }

                // A divider follows every column except the last, so the lists sit at child
                // indexes 0, 2, 4 and so on; setonItemClick relies on that layout.
                if (i < size - 1) {
                    View view = new View(context);
                    view.setBackgroundColor(context.getResources().getColor(R.color.color_ffefefef));
                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The divider is half a dp wide, truncated to whole pixels, e.g. 1.5 becomes 1
                    // px at density 3.
                    params2.width = (int) (width * 0.5);
                    view.setLayoutParams(params2);
                    layout_2.addView(view);
                }
                // Runs after each column is added, reattaching handlers to every list present so
                // far; only the last pass sees all the lists.
                setonItemClick(SelectInfo);
            }

            // A single column needs no confirm step: the button pair gives way to one cancel view,
            // and a row tap commits at once.
            if (size == 1) {
                cancel.setVisibility(View.GONE);
                commit.setVisibility(View.GONE);
                selectDialogCancelRight.setVisibility(View.VISIBLE);
            }

        } else {
            layout_2.setVisibility(GONE);
        }


    }

    /**
     * The list at child index 2k fills item k+1 of dialogInfo from the k-th inner list of
     * SelectInfo.
     */
    private void setonItemClick(SelectInfo SelectInfo) {
        int size = SelectInfo.getSelectInfoList().size();


        if (layout_2.getChildCount() > 0 && layout_2.getChildAt(0) instanceof ListView) {
            ((ListView) layout_2.getChildAt(0)).setOnItemClickListener((parent, view, position, id) -> {
                SelectInfoViewAdapter adapter = (SelectInfoViewAdapter) parent.getAdapter();
                LogUtils.d("=========", String.valueOf(position));
                List<SelectInfo> listInfo = SelectInfo.getSelectInfoList().get(0);
                adapter.selectItem(position);
                positionFloor = position;
                // For type 11, picking row p above 3 in the first column sets the second column's
                // floor to p − 3. If that column's current choice lies below the floor, it is
                // moved up to it. E.g. p = 7 gives a floor of 4, so a choice of 2 becomes 4, and
                // that row's content becomes itemTwo.
                if (SelectInfo.getType() == 11 && position > 3) {
                    if (layout_2.getChildCount() > 2 && layout_2.getChildAt(2) instanceof ListView) {
                        ListView listView = (ListView) layout_2.getChildAt(2);
                        SelectInfoViewAdapter _adapter = (SelectInfoViewAdapter) listView.getAdapter();
                        int isFloot = position - 3;
                        _adapter.setIsFloor(isFloot);

                        int i1 = _adapter.getSelectItem();

                        if (i1 < isFloot) {
                            _adapter.selectItem(isFloot);
                            listView.setSelection(isFloot);
                            String aFloor = SelectInfo.getSelectInfoList().get(1).get(isFloot).getContent();
                            dialogInfo.setItemTwo(aFloor);
                        }
                    }
                }else if (SelectInfo.getType() == 11 && position <= 3 ){
                    if (layout_2.getChildCount() > 2 && layout_2.getChildAt(2) instanceof ListView) {
                        ListView listView = (ListView) layout_2.getChildAt(2);
                        SelectInfoViewAdapter _adapter = (SelectInfoViewAdapter) listView.getAdapter();
                        _adapter.setIsFloor(0);
                        String aFloor = SelectInfo.getSelectInfoList().get(1).get(_adapter.getSelectItem()).getContent();
                        dialogInfo.setItemTwo(aFloor);
                    }
                }
                String str = listInfo.get(position).getContent();
                dialogInfo.setItemOne(str);
                // With only one column a row tap is the final answer, so it commits straight away.
                if (SelectInfo.getSelectInfoList().size() == 1) {
                    listener.commit(dialogInfo);
                }
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }


        if (layout_2.getChildCount() > 2 && layout_2.getChildAt(2) instanceof ListView) {
            ((ListView) layout_2.getChildAt(2)).setOnItemClickListener((parent, view, position, id) -> {
                // Rows under the floor set by the first column are only tracked, e.g. with the
                // first column at row 7, taps on rows 0 to 3 change nothing.
                if (SelectInfo.getType() == 11 && position<positionFloor-3){
                    SensorsDataAutoTrackHelper.trackListView(parent,view,position);
                    return;
                }
                SelectInfoViewAdapter adapter = (SelectInfoViewAdapter) parent.getAdapter();
                LogUtils.d("=========", String.valueOf(position));
                List<SelectInfo> listInfo = SelectInfo.getSelectInfoList().get(1);
                adapter.selectItem(position);
                String aFloor = "";
                aFloor = listInfo.get(position).getContent();
                dialogInfo.setItemTwo(aFloor);
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }

        // The third list writes itemThree from the third inner list.
        if (layout_2.getChildCount() > 4 && layout_2.getChildAt(4) instanceof ListView) {
            ((ListView) layout_2.getChildAt(4)).setOnItemClickListener((parent, view, position, id) -> {
                SelectInfoViewAdapter adapter = (SelectInfoViewAdapter) parent.getAdapter();
                LogUtils.d("=========", String.valueOf(position));
                List<SelectInfo> listInfo = SelectInfo.getSelectInfoList().get(2);
                adapter.selectItem(position);
                String strFloor = listInfo.get(position).getContent();
                dialogInfo.setItemThree(strFloor);
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }

        // The fourth list writes itemFour from the fourth inner list.
        if (layout_2.getChildCount() > 6 && layout_2.getChildAt(6) instanceof ListView) {
            ((ListView) layout_2.getChildAt(6)).setOnItemClickListener((parent, view, position, id) -> {
                SelectInfoViewAdapter adapter = (SelectInfoViewAdapter) parent.getAdapter();
                LogUtils.d("=========", String.valueOf(position));
                List<SelectInfo> listInfo = SelectInfo.getSelectInfoList().get(3);
                adapter.selectItem(position);
                String strFloot = listInfo.get(position).getContent();
                dialogInfo.setItemFour(strFloot);
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }
        if (layout_2.getChildCount() > 8 && layout_2.getChildAt(8) instanceof ListView) {
            ((ListView) layout_2.getChildAt(8)).setOnItemClickListener((parent, view, position, id) -> {
                SelectInfoViewAdapter adapter = (SelectInfoViewAdapter) parent.getAdapter();
                LogUtils.d("=========", String.valueOf(position));
                List<SelectInfo> listInfo = SelectInfo.getSelectInfoList().get(4);
                adapter.selectItem(position);
                String strFloot = listInfo.get(position).getContent();
                dialogInfo.setItemFive(strFloot);
                SensorsDataAutoTrackHelper.trackListView(parent,view,position);
            });
        }

    }



    //对话框数据回传的listener接口
    public interface ISelectClickListener {
        /**
         * Receives the shared SelectDialogInfo when commit is tapped, or after any row tap when
         * there is only one column.
         */
        void commit(SelectDialogInfo selectDialogInfo);
        /**
         * Called from either cancel view; the view does nothing else on cancel.
         */
        void cancel();
    }
}
