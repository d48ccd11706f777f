/*
 * Binds one UserCenterEntity.DataBean.ListBean to a user-center list row.
 * UserCenterHolder_ViewBinding assigns the three view fields. setData loads the entry's image into
 * mItemImg with Glide, sets the name text, and shows or hides the mItemNumber marker from the
 * entry's isRed_num flag.
 */
package com.valmeza.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhuge.common.base.BaseHolder;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.entity.UserCenterEntity;
import com.valmeza.R;

import java.util.List;

public class UserCenterHolder extends BaseHolder<UserCenterEntity.DataBean.ListBean> {
    @BindView(R.id.item_name)
    TextView mUserName;
    @BindView(R.id.item_number)
    ImageView mItemNumber;
    @BindView(R.id.item_img)
    ImageView mItemImg;

    public UserCenterHolder(View itemView, Context context, List<UserCenterEntity.DataBean.ListBean> datas, DefaultAdapter adapter) {
        super(itemView, context, datas, adapter);
    }


    @Override
    public void setData(List<UserCenterEntity.DataBean.ListBean> datas, int position) {
        UserCenterEntity.DataBean.ListBean listBean = datas.get(position);
        // A null entry skips all three updates, so the row keeps its earlier image, name and
        // marker visibility.
        if (listBean != null) {
            Glide.with(mContext).load(listBean.getImg()).into(mItemImg);
            mUserName.setText(listBean.getName());
            boolean isRead=listBean.isRed_num();
            // GONE rather than INVISIBLE, so the hidden marker takes no layout space. For example,
            // isRed_num() true gives VISIBLE and false gives GONE.
            if (isRead) {
                mItemNumber.setVisibility(View.VISIBLE);
            } else {
                mItemNumber.setVisibility(View.GONE);
            }
        }

    }
}
