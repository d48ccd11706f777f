/*
 * Lists up to ten video sections, each showing a rounded thumbnail once it has a path, or a
 * placeholder otherwise, plus a display label. curPoition tracks the section being recorded. next
 * advances it and appends an unnamed section past the end, delete removes the last item, and
 * getRecordedSections returns items 0 through curPoition. Thumbnails are extracted on a background
 * pool and applied on the UI thread only if the image view still carries the same path tag. One
 * refresh overload merges updated section objects and keeps their labels and ids; the other
 * reloads every section and resets the position.
 */
package com.galtavo.microshoot.recordVideo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhuge.common.GlideOptions;
import com.zhuge.common.utils.LocalThreadPools;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.ToastUtils;
import com.galtavo.microshoot.R;
import com.galtavo.microshoot.bean.RecordSections;
import com.galtavo.microshoot.util.RecordFileUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordVideoTypeAdapter extends BaseQuickAdapter<RecordSections, BaseViewHolder>{
    /**
     * -1 means no section has been started; next keeps it at most 9.
     */
    private int curPoition = -1;//当前拍摄的position
    private RecordSections curSection;//当前拍摄的section

    public RecordVideoTypeAdapter(List<RecordSections> data) {
        super(R.layout.item_record_video_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordSections item) {
        FrameLayout layoutUnRecord = helper.getView(R.id.layout_unRecord);
        ImageView ivThumb = helper.getView(R.id.iv_video_thumb);
        TextView tvVideoType = helper.getView(R.id.tv_video_type);
        // A null path shows the placeholder. Clearing the tag makes any pending thumbnail load for
        // this recycled view drop its result.
        if(item.getSectionsPath()==null){
            layoutUnRecord.setVisibility(View.VISIBLE);
            ivThumb.setVisibility(View.GONE);
            ivThumb.setTag(R.id.iv_video_thumb, null);
        }else{
            layoutUnRecord.setVisibility(View.GONE);
            ivThumb.setVisibility(View.VISIBLE);
            final String path = item.getSectionsPath();
            ivThumb.setTag(R.id.iv_video_thumb, path);
            LocalThreadPools.getInstance(mContext).execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = RecordFileUtil.getVideoThumbnai(path);
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A recycled row may have been rebound to another path while
                            // extraction ran, so a stale bitmap is discarded.
                            if(!path.equals(ivThumb.getTag(R.id.iv_video_thumb))){
                                return;
                            }
                            Glide.with(mContext).load(bitmap).apply(GlideOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(mContext, 8.0f)))).into(ivThumb);
                        }
                    });
                }
            });
        }
        // An empty label, or one containing the character 无, shows blank text.
        if(TextUtils.isEmpty(item.getSectionTypeForShow())||item.getSectionTypeForShow().contains("无")){
            tvVideoType.setText("");
        }else{
            tvVideoType.setText(item.getSectionTypeForShow());
        }
    }

    /*
     * @describe 进入下一个分段
     */
    public boolean next() {
        // At position 9 there are already ten sections (0 to 9), so an eleventh is refused.
        if(curPoition>=9){
            ToastUtils.show("最多只能添加10个分段视频");
            return false;
        }
        curPoition++;
        // With 3 items and position 2, the position becomes 3, so a new unnamed section with id 3
        // is appended.
        if(curPoition>=getData().size()){
            curSection = RecordSections.getUnnamedSection();
            curSection.setId(curPoition);
            addData(curSection);
        }else{
            curSection = getData().get(curPoition);
            // An id of -1 on an existing item is replaced by its position.
            if(curSection.getId() == -1){
                curSection.setId(curPoition);
            }
        }
        return true;
    }


    /*
     * @describe 刷新已设置的分段名称
     */
    public void refresh(List<RecordSections> sections) {
        for(RecordSections section:sections){
            // Matching depends on RecordSections equality. The incoming object replaces the stored
            // one but inherits its label and id.
            int index = getData().indexOf(section);
            if(index!=-1){
                section.setSectionTypeForShow(getData().get(index).getSectionTypeForShow());
                section.setId(getData().get(index).getId());
                getData().set(index,section);
            }
        }
        notifyDataSetChanged();
    }

    /*
     * @describe 删除最后一个分段
     */
    public RecordSections delete() {
        // Requires a non-empty list.
        RecordSections deleteSeq = getData().get(getData().size()-1);
        // The position moves back only if it pointed at the removed last item; with 4 items and
        // position 3, it becomes 2.
        if(curPoition>=getData().size()-1){
            curPoition--;
        }
        remove(getData().size()-1);
        return deleteSeq;
    }

    public int getCurPoition(){
        return curPoition;
    }

    public void setCurPoition(int curPoition){
        this.curPoition = curPoition;
    }

    /**获取准备好的，可以上传的分段视频(已经拍摄的)*/
    public ArrayList<RecordSections> getRecordedSections(){
        // Returns null, not an empty list, when nothing has been started.
        if(curPoition==-1){
            return null;
        }
        ArrayList<RecordSections> sections = new ArrayList<>();
        // Inclusive of curPoition and copied into a new list; position 2 yields three sections.
        sections.addAll(getData().subList(0,curPoition+1));
        return sections;
    }

    public RecordSections getCurSection(){
        return curSection;
    }

    public void deleteAllVideo() {
        // Clears paths for items 0 through curPoition. ++curPoition turns the position into a
        // count, so position 2 refreshes 3 items; -1 refreshes none. The position is then reset.
        for (int i = 0; i <= curPoition; i++) {
            mData.get(i).setSectionsPath(null);
        }
        notifyItemRangeChanged(0, ++curPoition);
        curPoition = -1;
    }

    /*
     * @describe 重新载入全部分段并刷新数据
     */
    public void refresh() {
        // Replaces the whole list with a fresh load and restarts the position at -1.
        mData = RecordSections.getAllRecordSections();
        notifyDataSetChanged();
        curPoition = -1;
    }
}
