/*
 * Lists groups of price records. Each row shows a PriceRecordInfo's create_time and a small round
 * marker. It also holds a nested RecyclerView of that item's change_list, drawn by
 * AdjustRecordAdapter. The marker is drawn in code, 8dp wide, in the FFFFC990 colour.
 */
package com.zhuge.secondhouse.ownertrust.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.PriceRecordInfo;

import java.util.List;

public class AdjustDateAdapter extends BaseQuickAdapter<PriceRecordInfo, BaseViewHolder> {

    public AdjustDateAdapter(List<PriceRecordInfo> list) {
        super(R.layout.item_adjust_date, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceRecordInfo item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(item.getCreate_time());
        ImageView imageView = helper.getView(R.id.iv_round);
        imageView.setImageBitmap(drawCircle(applyDimension(8.0f), mContext.getResources().getColor(R.color.FFFFC990)));
        RecyclerView rvAdjustRecord = helper.getView(R.id.rvAdjustRecord);
        List<PriceRecordInfo> list = item.getChange_list();
        if (list != null && !list.isEmpty()) {
            rvAdjustRecord.setLayoutManager(new LinearLayoutManager(mContext));
            rvAdjustRecord.setAdapter(new AdjustRecordAdapter(list));
        } else {
            // Rows are reused, so an empty or null change_list must clear the adapter; otherwise
            // the row would keep the previous group's records.
            rvAdjustRecord.setAdapter(null);
        }
    }

    /**
     * The radius argument is used as the bitmap's side length, so it acts as a diameter. For
     * example, 16px gives a 16x16 bitmap with a circle of radius 8 centred at (8, 8). Each call
     * makes a new bitmap.
     */
    private Bitmap drawCircle(int radius, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(radius, radius, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(radius/2.0f, radius/2.0f, radius/2.0f, paint);
        return bitmap;
    }

    private int applyDimension(float value) {
        // Converts dp to pixels and cuts off the fraction, e.g. 8dp at density 1.5 gives 12 and at
        // 1.75 gives 14.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }
}
