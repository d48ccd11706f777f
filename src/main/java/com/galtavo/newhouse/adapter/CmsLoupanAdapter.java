/*
 * Binds album sections, each showing a title over a nested three-column grid. The topic type picks
 * the nested adapter. "vr_video" and "video" use CmsLoupanVideoAdapter, which receives the type to
 * choose its badge. Every other type uses CmsLoupanImageAdapter with the picture URLs.
 */
package com.galtavo.newhouse.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.newhouse.CmsLoupanAlbum;

import java.util.List;

public class CmsLoupanAdapter extends BaseQuickAdapter<CmsLoupanAlbum, BaseViewHolder> {

    public CmsLoupanAdapter(List<CmsLoupanAlbum> data) {
        super(R.layout.item_loupan_album, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmsLoupanAlbum item) {
        helper.setText(R.id.tv_album_title, item.getAlbumTitle());
        RecyclerView rvAlbum = helper.getView(R.id.rv_album);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous album's grid. getTopic must not return null.
        rvAlbum.setLayoutManager(new GridLayoutManager(mContext, 3));
        if ("vr_video".equals(item.getTopic().getType()) || "video".equals(item.getTopic().getType())) {
            rvAlbum.setAdapter(new CmsLoupanVideoAdapter(item.getTopic().getItems(), item.getTopic().getType()));
        } else {
            rvAlbum.setAdapter(new CmsLoupanImageAdapter(item.getTopic().getPic()));
        }
    }
}
