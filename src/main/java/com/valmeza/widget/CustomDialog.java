/*
 * A Dialog whose content view, size, gravity and cancel behaviour are gathered by the nested
 * Builder and applied in onCreate, so none of them take effect until the dialog is first shown.
 * Builder setters chain. The content view must be set before addViewOnclick, setTextView or
 * setImageView, which look up children inside it. build() uses the themed constructor only when
 * style() was given a value other than -1.
 */
package com.valmeza.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zhuge.common.utils.DevicesUtil;
import com.valmeza.R;

public class CustomDialog extends Dialog {
    private int height, width;
    private boolean cancelTouchout;
    private View view;
    private int gravity;
    private boolean mCancelable;
    /**
     * Both constructors are private and copy every Builder setting, so Builder is the only way to
     * make an instance; this one uses the platform's default dialog theme.
     */
    private CustomDialog(Builder builder) {
        super(builder.context);
        this.height = builder.height;
        this.width = builder.width;
        this.gravity = builder.gravity;
        this.cancelTouchout = builder.cancelTouchout;
        this.mCancelable = builder.mCancelable;
        this.view = builder.view;
    }

    /**
     * Same copy as above, but with the theme resource set through Builder.style.
     */
    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        this.height = builder.height;
        this.width = builder.width;
        this.gravity = builder.gravity;
        this.cancelTouchout = builder.cancelTouchout;
        this.mCancelable = builder.mCancelable;
        this.view = builder.view;
    }

    /**
     * Looks up children of the builder's content view after build, so callers can change text or
     * attach listeners later; returns null when no content view was given.
     */
    public TextView getTextView(int id){
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }
    public View getView(int id){
        if (view != null) {
            return view.findViewById(id);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored values overwrite the window's layout params; a width, height or gravity never
        // set on the Builder stays at Java's default of 0.
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        setCancelable(mCancelable);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = this.gravity;
        layoutParams.height = this.height;
        layoutParams.width = this.width;
        // Replaces the window's default background with a fully transparent colour, so only the
        // content view is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(layoutParams);

    }

    /**
     * Dismisses only while showing, so it can be called when the dialog is already closed.
     */
    public void customDismiss() {
        if (isShowing()){
            dismiss();
        }
    }

    public static final class Builder {
        private Context context;
        private int height, width;
        private boolean cancelTouchout;
        private View view;
        /**
         * -1 means no theme was chosen; calling style(-1) is the same as never calling it.
         */
        private int resStyle = -1;
        private int gravity;
        private boolean mCancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int resID) {
            // Inflated with no parent, so the layout's root size attributes are not applied; the
            // dialog size comes from the height and width setters.
            view = LayoutInflater.from(context).inflate(resID, null);
            return this;
        }

        public Builder setContentView(View view) {
            this.view = view;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * The px setters store the value as is, while the dp setters convert through DevicesUtil
         * using this Builder's context.
         */
        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;
            return this;
        }

        public Builder heightdp(int val) {
            height = DevicesUtil.dip2px(context, val);
            return this;
        }

        public Builder widthdp(int val) {
            width = DevicesUtil.dip2px(context, val);
            return this;
        }

        /**
         * getDimensionPixelOffset converts the dimension to pixels and truncates it, so a 10.7px
         * dimension gives 10.
         */
        public Builder heightDimenRes(int dimenRes) {
            height =context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelable(boolean val) {
            this.mCancelable = val;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            // Needs a content view set earlier, since the child is found inside it.
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }
        public Builder setTextView(int id, CharSequence text) {
            if (view != null) {
                ((TextView) view.findViewById(id)).setText(text);
            }
            return this;
        }
        public Builder setImageView(int id, String url, Context context1) {
            if (view != null) {
                ImageView imageView = view.findViewById(id);
                // The avatar placeholder shows while Glide loads the url.
                Glide.with(context1).load(url).apply(new RequestOptions().placeholder(R.mipmap.cv_user_avator)).into(imageView);
            }
            return this;
        }
        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this);
            }
        }
    }
}
