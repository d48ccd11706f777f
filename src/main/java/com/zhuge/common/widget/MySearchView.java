/*
 * Compound search bar that inflates a layout with an edit field, a clear button, two search icons
 * and a container, and forwards input to one OnQueryTextListener. Every change of the field's text
 * goes through afterTextChanged. When the field is empty it hides the clear button and calls
 * onClearWord; otherwise it shows the button and calls onQueryTextChange. The send or enter action
 * calls onQueryTextSubmit. Tapping the clear button only empties the field, which sets off that
 * same empty-text path. The public style setters touch child views that exist only once the
 * constructor has inflated the layout.
 */
package com.zhuge.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.R;

public class MySearchView extends RelativeLayout {
    private Context context;
    public EditText searchEditView;
    public ImageView deleteWords;
    public final ImageView iv_search_left;
    public final ImageView iv_search_right;
    private LinearLayout linearlayout;
    public OnQueryTextListener onQueryTextListener;

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // When the layout does not set the focus attribute it defaults to true, so the soft
        // keyboard is requested unless focus is set to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MySearchView);
        boolean focus = typedArray.getBoolean(R.styleable.MySearchView_focus, true);
        typedArray.recycle();
        // Passing true attaches the inflated views as children of this RelativeLayout, which is
        // what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        this.searchEditView = findViewById(R.id.search_edit_view);
        this.deleteWords = findViewById(R.id.delete_words);
        this.iv_search_left = findViewById(R.id.iv_search_left);
        this.iv_search_right = findViewById(R.id.iv_search_right);
        this.linearlayout = findViewById(R.id.linearlayout);
        if (focus) {
            // The request is posted with a 100 ms delay so it runs after the current pass, once
            // the field is attached. The boolean result of showSoftInput is not checked, so a
            // refused request fails silently.
            searchEditView.postDelayed(() -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(searchEditView, 0);
                }
            }, 100L);
        }
        // Only afterTextChanged acts; it sees the final text of each edit, including text set in
        // code.
        this.searchEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the layout does
                // not shift as the field empties and fills.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteWords.setVisibility(INVISIBLE);
                    if (onQueryTextListener != null) {
                        onQueryTextListener.onClearWord();
                    }
                } else {
                    deleteWords.setVisibility(VISIBLE);
                    if (onQueryTextListener != null) {
                        // This also fires for text set through refreshHint, so text set in code
                        // reaches the listener like typed text.
                        onQueryTextListener.onQueryTextChange(s.toString());
                    }
                }
            }
        });
        searchEditView.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL is the action id reported for an enter key, which arrives with a KeyEvent;
            // IME_ACTION_SEND arrives with a null event.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
                // submit once per key press, on release; IME actions come without a key event
                if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }
                if (onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextSubmit(v.getText().toString());
                }
                return true;
            }
            // Returning false leaves every other action to the editor's default handling.
            return false;
        });
        deleteWords.setOnClickListener(v -> {
            // No callback is made here directly; the empty text makes afterTextChanged hide this
            // button and call onClearWord.
            searchEditView.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Switches the search icon to the left-hand image by hiding the right-hand one.
     */
    public void setImageSearch(){
        iv_search_left.setVisibility(VISIBLE);
        iv_search_right.setVisibility(GONE);
    }
    public void setLayoutBackground(){
        // Replaces the background of the container that wraps the field and its icons.
        linearlayout.setBackground(getResources().getDrawable(R.drawable.all_search_edittext_bg));
    }
    public void setClearBackground(){
        // Sizes the clear button to 20 dp square with a 15 dp right margin, converted by density;
        // at density 3 that is 60 px with a 45 px margin.
        deleteWords.setImageResource(R.mipmap.bg_shanchu);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.height=(int)(20*dm.density);
        layoutParams.width=(int)(20*dm.density);
        layoutParams.rightMargin=(int)(15*dm.density);
        deleteWords.setLayoutParams(layoutParams);
    }
    public void setTextColor(){
        // Changes only the hint colour; typed text keeps its own colour.
        searchEditView.setHintTextColor(getResources().getColor(R.color.color_D0D0D0));
    }
    public void setOnQueryTextListener(OnQueryTextListener onQueryTextListener) {
        // Only one listener is held, and setting another replaces it; null is allowed because
        // every callback site checks for it.
        this.onQueryTextListener = onQueryTextListener;
    }

    public void refreshHint(String hit){
        // Despite its name this sets the field's text, not its hint, so it calls
        // onQueryTextChange, or onClearWord when given an empty string.
        searchEditView.setText(hit);
    }

    public void refresh(String hit){
        // Sets only the hint, so no listener callback fires.
        searchEditView.setHint(hit);
    }

    //设置光标的位置
    public void setSelection(int selection){
        String hint = searchEditView.getText().toString();
        // The cursor moves only when the field has text and selection equals its length, which
        // puts it at the end. With "abc", 3 moves it, while 2 or an empty field do nothing.
        if (!TextUtils.isEmpty(hint)&&hint.length()==selection){
            searchEditView.setSelection(selection);

        }
    }


    /**
     * This view never reads the booleans that onQueryTextChange and onQueryTextSubmit return.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);

        void onClearWord();
    }
}
