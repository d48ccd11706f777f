/*
 * Shows a borough's rent trend for one room count: the current price in a font loaded from assets,
 * a title split over two lines, and a combined line and bar chart with points labelled by year and
 * week. An entity given to setTrendEntity before the views exist is kept, and onCreateView shows
 * it. Once the views exist it is shown at once, starting with the one-room data. setData builds
 * the chart from the chosen room's list, then scrolls to and highlights the last point.
 */
package com.zhuge.secondhouse.borough.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.utils.chartviewmanager.CombinedChartManager;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.BoroughRentTrendEntity;
import com.zhuge.secondhouse.view.BoroughCombineMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RentBoroughTrendFragment extends BaseFragment {
    @BindView(R2.id.combinechart)
    CombinedChart combinechart;
     /**
      * Room counts accepted by setData. Any other value skips the room data, so the chart is built
      * from empty lists and the price is left unchanged.
      */
     public static final int ROOM_ONE = 1;
   public static final int ROOM_TWO = 2;
    public static final int ROOM_THREE = 3;
    public static final int ROOM_FOUR = 4;
    /**
     * The last entity given. setData reads its room data, so it must be set before setData is
     * called.
     */
    private BoroughRentTrendEntity entity;
    @BindView(R2.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R2.id.tv_rent_tip)
    TextView tvRentTip;

    /**
     * Shows the trend once the views are bound (onCreateView shows one set before). The title must be
     * at least 7 characters long, because its first 7 go on one line and the rest on the next. Shows
     * the one-room data first.
     */
    public void setTrendEntity(BoroughRentTrendEntity entity){
        this.entity=entity;
        if (tvRentTip == null) {
            return;
        }

        String title = entity.getTitle();
        String title1=title.substring(0,7);
        String title2=title.substring(7);
        tvRentTip.setText(title1+"\n"+title2);
        setData(ROOM_ONE);
    }

    public RentBoroughTrendFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_rent_borough_trend, container, false);
        ButterKnife.bind(this,view);
        // Shows an entity that arrived before the views were bound.
        if (entity != null) {
            setTrendEntity(entity);
        }
        return view;
    }

    /**
     * Shows the price only if it parses as a whole number: "3500" shows 3500, while "3500.5" or
     * null fails to parse and the text is set to empty. The font is loaded from assets on each
     * call.
     */
    private void getPrice(String pricg){
        Typeface typeface= Typeface.createFromAsset(BaseApplication.getApp().getAssets(),"fonts/DINCondensedC-2.ttf");
        tvRentPrice.setTypeface(typeface);
       String price="";

            try {
                int i = Integer.parseInt(pricg);
                price=String.valueOf(i);
            }catch (Exception e){
                e.printStackTrace();
            }


        tvRentPrice.setText(price);
    }

    /**
     * For rooms one to four, it shows that room's current price and builds one point per list
     * entry. Each point gets a label of year and week (year Y and week W give "Y年第W周"), a line
     * value parsed from price and a bar value parsed from lv. The three lists stay index-aligned.
     */
    public void setData(int roomNum) {

        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<Float> lineEntries = new ArrayList<>();
        ArrayList<Float> barEntries = new ArrayList<>();
                   switch (roomNum){
                          case ROOM_ONE:
                              BoroughRentTrendEntity.BoroughRoom room1 = entity.getRoom1();
                              getPrice(room1.getNow_price());
                              List<BoroughRentTrendEntity.BoroughRoomData> list1 = new ArrayList<>(room1.getList());
                              // Reverses a copy of the entity's list before the points are
                              // built, and the chart follows that order.
                              Collections.reverse(list1);

                              for(BoroughRentTrendEntity.BoroughRoomData data:list1){
                                  dateList.add(data.getYear()+"年第"+data.getWeek()+"周");
                                  lineEntries.add(Float.parseFloat(data.getPrice()));
                                  barEntries.add(Float.parseFloat(data.getLv()));
                              }
                              break;
                              case ROOM_TWO:
                                  BoroughRentTrendEntity.BoroughRoom room2 = entity.getRoom2();
                                  getPrice(room2.getNow_price());
                                  List<BoroughRentTrendEntity.BoroughRoomData> list2 = new ArrayList<>(room2.getList());
                                  Collections.reverse(list2);

                                  for(BoroughRentTrendEntity.BoroughRoomData data:list2){
                                      dateList.add(data.getYear()+"年第"+data.getWeek()+"周");
                                      lineEntries.add(Float.parseFloat(data.getPrice()));
                                      barEntries.add(Float.parseFloat(data.getLv()));
                                  }
                                  break;
                              case ROOM_THREE:
                                  BoroughRentTrendEntity.BoroughRoom room3 = entity.getRoom3();
                                  getPrice(room3.getNow_price());
                                  List<BoroughRentTrendEntity.BoroughRoomData> list3 = new ArrayList<>(room3.getList());
                                  Collections.reverse(list3);

                                  for(BoroughRentTrendEntity.BoroughRoomData data:list3){
                                      dateList.add(data.getYear()+"年第"+data.getWeek()+"周");
                                      lineEntries.add(Float.parseFloat(data.getPrice()));
                                      barEntries.add(Float.parseFloat(data.getLv()));
                                  }
                                  break;
                              case ROOM_FOUR:
                                  BoroughRentTrendEntity.BoroughRoom room4 = entity.getRoom4();
                                  getPrice(room4.getNow_price());
                                  List<BoroughRentTrendEntity.BoroughRoomData> list4 = new ArrayList<>(room4.getList());
                                  Collections.reverse(list4);

                                  for(BoroughRentTrendEntity.BoroughRoomData data:list4){
                                      dateList.add(data.getYear()+"年第"+data.getWeek()+"周");
                                      lineEntries.add(Float.parseFloat(data.getPrice()));
                                      barEntries.add(Float.parseFloat(data.getLv()));
                                  }
                                  break;
                              default:
                                  break;

                          }
            // The line and bar series get two label strings and two colors, and the marker view is
            // given the same date list as the x-axis.
            CombinedChartManager combinedChartManager = new CombinedChartManager(combinechart);
            combinedChartManager.showCombinedChart(dateList,lineEntries,barEntries, "挂牌均价", "环比", Color.parseColor("#ff8400"), Color.parseColor("#FF622C"));

            BoroughCombineMarkerView markerView = new BoroughCombineMarkerView(getActivity());
            markerView.setDateList(dateList);
            combinedChartManager.setMarkerView(markerView);

            // The left axis shows whole yuan per month, truncated, so 3499.9 shows as 3499元/月.
            combinedChartManager.setLeftFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return (int) value + "元/月";
                }
            });
            // The right axis shows up to two decimals with trailing zeros dropped, so 2.0 shows as
            // 2% and 1.5 as 1.5%.
            combinedChartManager.setRightFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    DecimalFormat formatter = new DecimalFormat("#.##");
                    return formatter.format(value) + "%";
                }
            });
            // Scrolls to x = entry count − 1 and highlights that x in dataset 0 of data index 0,
            // without calling the selection listener; with 12 points that is x = 11.
            combinechart.moveViewToX(combinechart.getLineData().getEntryCount() - 1);
            Highlight highlight = new Highlight(combinechart.getLineData().getEntryCount() - 1, 0, 0);
            highlight.setDataIndex(0);
            combinechart.highlightValue(highlight, false);

            // Redraws the chart again 100 ms later on this thread's looper, after the scroll and
            // highlight above.
            new Handler().postDelayed(() -> combinechart.invalidate(), 100);



    }
}
