/*
 * Shows a zoomable site-plan image with a marker drawn for each building in the list, and maps
 * taps back to those markers. setImageBitmap keeps a copy of the plain background. reInvalidate
 * composites that background and all markers into a new bitmap and passes it to the parent,
 * bypassing the override so the copy stays unmarked. Drawing also stores each marker's bounds on
 * its entity, and handleMarkerClick tests taps against those bounds, so taps only find markers
 * after a redraw with both image and list set.
 */
package com.galtavo.newhouse.activity.newdetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.HouseSandEntity;

import java.util.List;

/**
 * @Description: 楼栋详情大图imageview
 */
public class BuildingMarkerImageView extends TouchImageView {
    /**
     * Markers in draw order; curPos is compared with their index, and each entity's RectF is
     * written during drawing.
     */
    private List<HouseSandEntity> buildingList;
    /**
     * Unmarked copy of the last image given to setImageBitmap; each redraw starts from it, so old
     * markers never pile up.
     */
    private Bitmap bgDrawable;
    //标志的点击事件
    private View.OnClickListener markerClickListener;
    /**
     * Index of the highlighted marker; -1 matches none.
     */
    private int curPos = -1;

    public BuildingMarkerImageView(Context context) {
        super(context);
    }


    public BuildingMarkerImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }


    public BuildingMarkerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Redraws at once, but nothing is drawn until an image has been set.
     */
    public void setBuildingList(List<HouseSandEntity> buildingList) {
        this.buildingList = buildingList;
        reInvalidate();
    }

    /**
     * Only stores the index; the highlight appears after the next reInvalidate.
     */
    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // The previous copy is recycled before it is replaced, freeing its pixel memory.
        if (this.bgDrawable != null) {
            this.bgDrawable.recycle();
            this.bgDrawable = null;
        }
        // 保留底图,供绘制标志使用
        this.bgDrawable = Bitmap.createBitmap(bm);

    }


    /**
     * Returns without drawing when either the background or the list is missing, leaving the shown
     * image and any stored marker bounds unchanged.
     */
    public void reInvalidate() {
        if (this.bgDrawable == null) {
            return;
        }
        if (buildingList == null) {
            return;
        }
        int width = this.bgDrawable.getWidth();
        int height = this.bgDrawable.getHeight();
        // 创建与底图同尺寸的图
        Bitmap overlay = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        // 画布
        Canvas canvas = new Canvas(overlay);
        // 画笔
        Paint paint = new Paint();
        // dither：抖动/不抖动，filter：过滤/不过滤
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // 设置文字大小
        paint.setTextSize(2 * 18F);
        paint.setColor(Color.WHITE);

        // 先底图，再上方覆盖物
        canvas.drawBitmap(bgDrawable, 0, 0, paint);

        if (buildingList != null) {
            int length = buildingList.size();
            for (int i = 0; i < length; i++) {
                HouseSandEntity marker_display = buildingList.get(i);
                int x = marker_display.getIntMarginLeft();
                int y = marker_display.getIntMarginTop();
                // The on-sale icon is the default, the two recognised status strings swap in their
                // own icons, and the curPos entry gets the selected icon whatever its status.
                int iconId = R.drawable.ic_buildig_marker_onsale;
                if ("售罄".equals(marker_display.getSale_status())) {
                    iconId = R.drawable.ic_buildig_marker_sale_ok;
                } else if ("待售".equals(marker_display.getSale_status())) {
                    iconId = R.drawable.ic_buildig_marker_wait_sale;
                }
                if (curPos == i) {
                    iconId = R.drawable.ic_buildig_marker_select;
                }
                Bitmap makerBitmap = BitmapFactory.decodeResource(getResources(),
                        iconId);
                canvas.drawBitmap(makerBitmap, x, y, paint);

                // The marker bitmap's size sets its tap rectangle in image pixel coordinates,
                // which is stored on the entity for handleMarkerClick.
                int makerWidth = makerBitmap.getWidth();
                int makerHeight = makerBitmap.getHeight();
                //设置触摸区域
                marker_display.setRectF(new RectF(x, y, x + makerWidth, y + makerHeight));
                //绘制标志上的文字
                String caption = marker_display.getBuilding_name();
                if (caption != null) {
                    Rect bounds = new Rect();
                    paint.getTextBounds(caption, 0, caption.length(), bounds);

                    // The caption is centred horizontally, with its baseline a quarter of the text
                    // height below the marker's middle; e.g. a 100x80 marker at (10,20) with 60x24
                    // text draws at x=10+20=30, y=20+40+6=66.
                    canvas.drawText(
                            caption,
                            x
                                    + (makerWidth - bounds.width()) / 2f,
                            y + (makerHeight / 2f)
                                    + (bounds.height() / 4f), paint);
                }
            }
        }

        canvas.save();
        canvas.restore();
        // 设置新的图片
        super.setImageBitmap(overlay);
    }

    /**
     * Walks up the parent chain and returns the first ancestor that is a ViewGroup. It returns
     * null when the chain ends or when a parent cannot be cast to View, since the cast failure is
     * caught.
     */
    public ViewGroup getScrollableParent() {
        View view = this;
        while (true) {
            try {
                view = (View) view.getParent();
            } catch (Exception e) {
                return null;
            }
            if (view == null) {
                return null;
            }
            if (view instanceof ViewGroup) {
                return (ViewGroup) view;
            }
        }
    }

    public void setMarkerClickListener(View.OnClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    /**
     * Converts a tap from view coordinates to image pixels, then reports the first marker whose
     * stored rectangle contains it by tagging this view with that entity and calling the listener.
     */
    public void handleMarkerClick(float motionevent_x, float motionevent_y) {

        //原来当显示图片小于屏幕的时候 可以直接对点击的坐标进行比较,但是当缩放图片后图片大于屏幕的时候,点击的坐标就会大于图片的坐标，

        // 现在通过对点击坐标和图片显示出来大小做以比例来处理这种问题
        if (this.getDrawable() != null) {
            int dWidth = this.getDrawable().getIntrinsicWidth();
            int dHeight = this.getDrawable().getIntrinsicHeight();
            int vWidth = this.getWidth();
            int vHeight = this.getHeight();
            // 显示图是原始图的比例是
            motionevent_x = dWidth * motionevent_x / vWidth;
            motionevent_y = dHeight * motionevent_y / vHeight;
        }
        if (buildingList != null && buildingList.size() > 0) {
            for (int i = 0, length = buildingList.size(); i < length; i++) {
                HouseSandEntity place_make = buildingList.get(i);
                RectF rectF = place_make.getRectF();
                if (rectF != null) {
                    if (motionevent_x >= rectF.left && motionevent_x <= rectF.right && motionevent_y >= rectF.top && motionevent_y <= rectF.bottom) {
                        // With no listener nothing is reported and the loop keeps checking; a
                        // listener reads the hit entity from getTag.
                        if (markerClickListener != null) {
                            this.setTag(place_make);
                            markerClickListener.onClick(this);
                            break;
                        }

                    }
                }
            }
        }
    }
}
