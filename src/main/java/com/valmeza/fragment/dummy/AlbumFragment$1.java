/*
 * Handles item clicks on an AlbumFragment's pager by passing the position and the fragment's
 * imageInfos to its listener. A click is ignored if the activity is gone or finishing, the
 * position is out of range, or there is no listener.
 */
package com.valmeza.fragment.dummy;

import android.app.Activity;

import com.valmeza.widget.ClickableViewPager;

class AlbumFragment$1 implements ClickableViewPager.OnItemClickListener {
    final AlbumFragment this$0;

    AlbumFragment$1(AlbumFragment albumFragment) {
        this.this$0 = albumFragment;
    }

    @Override
    public void onItemClick(int position) {
        Activity ac = this.this$0.getActivity();
        if (ac != null && !ac.isFinishing()) {
            if (position >= 0 && position < this.this$0.imageInfos.size() && this.this$0.listener != null) {
                this.this$0.listener.onClickInfo(position, this.this$0.imageInfos);
            }
        }
    }
}
