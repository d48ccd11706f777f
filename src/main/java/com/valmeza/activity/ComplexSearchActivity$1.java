/*
 * Sends the text of one search box to the activity's three search fragments, so all three search
 * with the same keyword. Both callbacks log the text under the activity's tag, forward it through
 * updateKeyword and return true. The three fragments must already exist when the first event
 * arrives.
 */
package com.valmeza.activity;

import android.text.TextUtils;

import com.valmeza.utils.LogUtils;
import com.valmeza.widget.MySearchView;

class ComplexSearchActivity$1 implements MySearchView.OnQueryTextListener {
    final ComplexSearchActivity this$0;

    ComplexSearchActivity$1(ComplexSearchActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        LogUtils.d(this.this$0.TAG, "onQueryTextSubmit:" + query);
        // Submit skips null or empty text, whereas a text change forwards it unchanged, so
        // clearing the box still reaches the fragments.
        if (!TextUtils.isEmpty(query)) {
            this.this$0.secondHouseSearchFragment.updateKeyword(query);
            this.this$0.rentHouseSearchFragment.updateKeyword(query);
            this.this$0.articleSearchFragment.updateKeyword(query);
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        LogUtils.d(this.this$0.TAG, "onQueryTextChange:" + newText);
        this.this$0.secondHouseSearchFragment.updateKeyword(newText);
        this.this$0.rentHouseSearchFragment.updateKeyword(newText);
        this.this$0.articleSearchFragment.updateKeyword(newText);
        return true;
    }
}
