/*
 * Binds the comparison screen's list, question texts, bottom phone area and collection icon onto
 * NHPriceParActivity's fields after the base binding binds its own views, and clears them again on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a view of
 * another type there, fails in the constructor instead of leaving a field null.
 */
package com.galtavo.newhouse.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zhuge.common.widget.MyRecyclerView;
import com.galtavo.newhouse.R;

public class NHPriceParActivity_ViewBinding extends ComplexBaseActivity_ViewBinding  {

    private NHPriceParActivity target;

    @UiThread
    public NHPriceParActivity_ViewBinding(NHPriceParActivity target) {
        // When only the activity is given, the window's decor view is the root searched for each
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NHPriceParActivity_ViewBinding(NHPriceParActivity target, View source) {
        super(target, source);

        this.target = target;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", MyRecyclerView.class);
        target.tv_question1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tv_question1'", TextView.class);
        target.tv_question2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tv_question2'", TextView.class);

        target.layout_bottom_tel = Utils.findRequiredView(source, R.id.layout_bottom_tel, "field 'layout_bottom_tel'");
        target.tv_bottom_tel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tel, "field 'tv_bottom_tel'", TextView.class);
        target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    }

    @Override
    public void unbind() {
        NHPriceParActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tv_question1 = null;
        target.tv_question2 = null;

        target.layout_bottom_tel = null;
        target.tv_bottom_tel = null;
        target.iv_collection = null;

        // The base binding is released last, after this class's own fields are cleared.
        super.unbind();
    }
}
