/*
 * Builds a screen for reviewing one housing complex, with a single-choice intention grid, five
 * rating rows, a text box capped at 200 characters and a picture grid whose picker allows six
 * pictures in total. onCreate reads score, city and complex_id from the injected bundle, then sets
 * up the three CmsCommentEditAdapter lists and the text box. Each picked image is compressed with
 * Luban, inserted at the head of the picture list and uploaded. The upload result either stamps
 * the returned URL on that entry or removes it. On submit, pinglun merges both adapters' maps with
 * user data, the text and the comma-joined picture URLs, posts them, and on success broadcasts
 * CMS_COMMENT_SUCCESS and closes the screen.
 */
package com.galtavo.newhouse.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.adapter.CmsCommentEditAdapter;
import com.galtavo.newhouse.api.CmsNewHouseApi;
import com.galtavo.newhouse.entity.CmsComplexNewComment;
import com.galtavo.newhouse.entity.CommentEditEntity;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommentEditActivity extends BaseActivity {

    /**
     * Filled from the intent by the ARouter injector. onCreate reads score, city and complex_id
     * from it, so it must be non-null by then or those reads throw NullPointerException. The share
     * button also adds type=0 to this same object before passing it on.
     */
    Bundle bundle;

    @BindView(R.id.rl_intention)
    RecyclerView mRlIntention;
    @BindView(R.id.rl_rating)
    RecyclerView mRlRating;
    @BindView(R.id.et_edit)
    EditText mEtEdit;
    @BindView(R.id.tv_edit_count)
    TextView tvEditCount;
    @BindView(R.id.rv_picture)
    RecyclerView mRvPicture;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    //意向度
    private CmsCommentEditAdapter initIntentionAdapter;
    //评分
    private CmsCommentEditAdapter ratingAdapter;
    //照片
    private CmsCommentEditAdapter pictureAdapter;
    //屏幕高度
    private int screenHeight;
    //键盘弹出监听
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;

    private Pattern pattern = Pattern
            .compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);


    @BindView(R.id.iv_redpoint)
    ImageView ivRedpoint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_edit;
    }

    @Override
    protected String getTitleString() {
        return "评论本楼盘";
    }

    /**
     * Both come from the bundle. houseId is sent as complex_id only when it is non-empty, while
     * city is always put into the submit map, even when it is null.
     */
    private String city, houseId;

    /**
     * May be null when the bundle has no "score" entry. pinglun checks for null before reading
     * data_complex_id from it.
     */
    private CmsComplexNewComment.ScoreBean scoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These reads depend on the bundle having been injected, and they run before any adapter
        // is built.
        scoreBean = (CmsComplexNewComment.ScoreBean) bundle.getSerializable("score");
        city = bundle.getString("city");
        houseId = bundle.getString("complex_id");
        initIntentionAdapter();
        initRatingAdapter();
        initPictureAdapter();
        initEdit();
        // screenHeight is set before the layout listener is registered on the next line, because
        // that listener compares the visible frame against it.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        screenHeight = wm.getDefaultDisplay().getHeight();
        getKeyboardHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the badge also reflects messages read while another screen was
        // on top.
        setRedPoint();
    }

    private void setRedPoint() {
        // The badge is hidden first. It becomes visible only when the user is logged in, the IM
        // client is connected and the unread count is above zero. An error callback leaves it
        // hidden.
        ivRedpoint.setVisibility(View.GONE);
        if (UserInfoUtils.getInstance().isLogin()) {
            if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                //已连接时才检测未读消息
                RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        ivRedpoint.setVisibility(integer > 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });

            }
        }

    }

    private void changeScrollView() {
        // The 100 ms delay lets the layout settle after the keyboard opens. The target offset is
        // half the content height minus the picture grid's height: with content 2000 px high and a
        // 300 px grid, it scrolls to y = 700.
        new Handler().postDelayed(() ->  {
                mNestedScrollView.scrollTo(0, mNestedScrollView.getChildAt(0).getHeight() / 2 - mRvPicture.getHeight());
        },100);
    }

    /**
     * 监听键盘弹出，弹出时滚动页面
     */
    private void getKeyboardHeight() {
        // The keyboard counts as shown when it hides more than a third of the screen. For example,
        // with screenHeight 1920 and a visible frame 1100 px tall, 820 > 640, so the page scrolls.
        // Every global layout pass while the keyboard is up schedules another scroll.
        onGlobalLayoutListener = () -> {
            Rect rect = new Rect();
            // 获取root在窗体的可视区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            // 计算 键盘是否是显示状态
            boolean softInputHasShow = screenHeight - (rect.bottom - rect.top) > screenHeight / 3;

            if(softInputHasShow){
                changeScrollView();
            }
        };
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener here stops the decor view's tree observer from holding on to this
        // activity after it is destroyed.
        if (onGlobalLayoutListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }


    /**
     * Returns whether the text box has content to scroll. scrollDifference is the content height
     * minus the visible height. With a difference of 100 and scrollY 0, the test 0 < 99 gives
     * true. With a negative difference and scrollY 0, both tests fail. With a difference of
     * exactly 1 and scrollY 0, the result is also false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initEdit() {
        // When the text can scroll, the parent is told not to intercept the touch, so a drag
        // scrolls the text rather than the page. The hold is released on ACTION_UP. Returning
        // false still lets the EditText handle the touch itself, such as cursor placement and
        // focus.
        mEtEdit.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_edit) {
                if (canVerticalScroll(mEtEdit)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
        mEtEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int count = charSequence.length();
                // Over 200 characters, the text is cut to its first 200. The setText call fires
                // onTextChanged again with 200 characters, which takes the else branch and shows
                // "200/200".
                if (count > 200) {
                    tvEditCount.setText("200/200");
                    mEtEdit.setText(charSequence.toString().substring(0, 200));
                    showToast("最多200字");
                } else {
                    tvEditCount.setText(count + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returning "" drops the whole inserted chunk as soon as any character in it matches
        // pattern. Returning null accepts the insertion unchanged. A paste containing one matching
        // symbol is therefore rejected entirely.
        InputFilter emojiFilter = (source, start, end, dest, dstart, dend) -> {
            Matcher emojiMatcher = pattern.matcher(source);
            if (emojiMatcher.find()) {
                showToast("只能输入汉字,英文，数字");
                return "";
            }
            return null;
        };

        InputFilter HaveEmojiFilter = new InputFilter.LengthFilter(200);

        // Filters run in array order, so the symbol check applies before the 200-unit length cap.
        InputFilter[] mInputFilter = new InputFilter[]{emojiFilter, HaveEmojiFilter};
        mEtEdit.setFilters(mInputFilter);

    }

    private void initPictureAdapter() {
        // The list starts with one type-4 entry, the add tile. Pictures are type 3 and are always
        // inserted in front of it.
        List<CommentEditEntity> beanList = new ArrayList<>();
        beanList.add(new CommentEditEntity(4));
        pictureAdapter = new CmsCommentEditAdapter(beanList, -1);
        // Four columns with scrolling disabled, so the grid never scrolls on its own and the outer
        // NestedScrollView moves the whole page.
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) ->  {
            // Only a click on the add tile opens the picker. selectCount subtracts the pictures
            // already present: three pictures plus the tile make size 4, so 6 − 3 = 3 more may be
            // chosen. The empty checkedList means earlier picks are not preselected.
            if (4 == ((CommentEditEntity) adapter.getData().get(position)).getItemType()) {
                Album.image(this)
                        .multipleChoice()
                        .widget(
                                Widget.newDarkBuilder(this)
                                        .title("相册")
                                        .statusBarColor(getResources().getColor(R.color.color_FF8400))
                                        .toolBarColor(getResources().getColor(R.color.color_FF8400))
                                        .build())
                        .camera(true)
                        .columnCount(3)
                        .selectCount(6 - (adapter.getData().size() - 1))
                        .checkedList(new ArrayList<>())
                        .onResult(result -> {
                            // A picker result with no files is ignored.
                            if (!result.isEmpty()) {
                                compressPicture(result, pictureAdapter.getData());
                            }
                        })
                        .onCancel(result -> {

                        })
                        .start();
            }
        });
    }

    /**
     * Each selected file is compressed separately into the cache directory, and files that no
     * longer exist are skipped without notice. Each success is added to adapterData, the same list
     * the picture adapter displays, so callers must pass pictureAdapter.getData().
     */
    private void compressPicture(ArrayList<AlbumFile> album, List<CommentEditEntity> adapterData) {
        for (AlbumFile albumFile : album) {
            File cameraFile = new File(albumFile.getPath());
            if (!cameraFile.exists()) continue;
            Luban.with(this)
                    .load(cameraFile)
                    .ignoreBy(100)
                    .setTargetDir(getCacheDir().getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file's path is stored as the entry's name.
                            // removePicture and delUploadFile later find the entry by matching
                            // this exact path.
                            adapterData.add(0, new CommentEditEntity(file.getPath(), 3));
                            ListIterator listIterator = adapterData.listIterator();
                            // 图片已满时移除添加按钮
                            if (adapterData.size() > 6) {
                                // Six pictures plus the add tile make seven entries. Above six,
                                // the first type-4 entry is removed, leaving exactly the six
                                // pictures.
                                while (listIterator.hasNext()) {
                                    if (4 == ((CommentEditEntity) listIterator.next()).getItemType()) {

                                        listIterator.remove();
                                        break;
                                    }
                                }
                            }
                            // The grid is refreshed before the upload starts, so the thumbnail
                            // appears at once. The upload result then updates or removes the
                            // entry.
                            pictureAdapter.notifyDataSetChanged();
                            fileUpload(file, adapterData);
                        }

                        @Override
                        public void onError(Throwable e) {
                            showToast("图片压缩失败");
                        }
                    }).launch();
        }
    }

    private void fileUpload(File file, List<CommentEditEntity> adapterData) {
        // An API error removes the picture again. A null response changes nothing, which leaves
        // the entry without a URL, and pinglun then skips it.
        CmsNewHouseApi.getInstance().uploadHeadImage(file).subscribe(new ExceptionObserver<UploadImgBean>() {
            @Override
            protected void onError(ApiException e) {
                removePicture(adapterData, file);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(UploadImgBean uploadImgBean) {
                if (null != uploadImgBean) {
                    List<String> list = uploadImgBean.getList();
                    delUploadFile(list, adapterData, file);
                }
            }
        });
    }

    /**
     * Removes the first entry whose name equals the file's path, then restores the add tile. An
     * empty list gets a fresh list holding only the tile. A list already ending with the tile is
     * just refreshed. Otherwise a tile is appended. For example, six pictures with no tile minus
     * one failure leaves five pictures plus a new tile.
     */
    private void removePicture(List<CommentEditEntity> adapterData, File file) {
        showToast("图片上传失败,请重新上传");
        ListIterator<CommentEditEntity> commentEditEntityListIterator = adapterData.listIterator();
        while (commentEditEntityListIterator.hasNext()) {
            if (TextUtils.equals(commentEditEntityListIterator.next().getName(), file.getPath())) {
                commentEditEntityListIterator.remove();
                break;
            }
        }
        if (adapterData.isEmpty()) {
            List<CommentEditEntity> beanList = new ArrayList<>();
            beanList.add(new CommentEditEntity(4));
            pictureAdapter.setNewData(beanList);
        } else {
            if (4 == adapterData.get(adapterData.size() - 1).getItemType()) {
                pictureAdapter.notifyDataSetChanged();
            } else {
                adapterData.add(new CommentEditEntity(4));
                pictureAdapter.notifyDataSetChanged();
            }
        }
    }


    private void delUploadFile(List<String> list, List<CommentEditEntity> adapterData, File file) {
        // A null or empty list leaves the picture in place with no URL. Only the first returned
        // URL is used, and an empty one is treated like a failed upload.
        if (null == list || list.isEmpty()) return;
        String URL = list.get(0);
        if (TextUtil.isEmpty(URL)) {
            removePicture(adapterData, file);
            return;
        }
        for (CommentEditEntity commentEditEntity : adapterData) {
            if (TextUtils.equals(commentEditEntity.getName(), file.getPath())) {
                // The URL is what pinglun collects on submit.
                commentEditEntity.setUrl(URL);
                commentEditEntity.setStatus(1);
                break;
            }
        }
        pictureAdapter.notifyDataSetChanged();
    }

    private void initRatingAdapter() {
        List<CommentEditEntity> beanList = new ArrayList<>();
        // Each rating row is built from a label, a key string such as price_score and the value
        // "3", with item type 2.
        beanList.add(new CommentEditEntity("价格", "price_score", "3", 2));
        beanList.add(new CommentEditEntity("地段", "location_score", "3", 2));
        beanList.add(new CommentEditEntity("交通", "traffic_score", "3", 2));
        beanList.add(new CommentEditEntity("配套", "suit_score", "3", 2));
        beanList.add(new CommentEditEntity("环境", "environ_score", "3", 2));
        ratingAdapter = new CmsCommentEditAdapter(beanList, 2);
        mRlRating.setLayoutManager(new LinearLayoutManager(CommentEditActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRlRating.setAdapter(ratingAdapter);
    }

    private void initIntentionAdapter() {
        List<CommentEditEntity> beanList = new ArrayList<>();
        // The three options share the key buy_status with values "1" to "3". Only the first is
        // built with the extra true argument. A click on an option calls checked with that
        // option's position.
        beanList.add(new CommentEditEntity("有兴趣", "buy_status", "1", true, 1));
        beanList.add(new CommentEditEntity("待对比", "buy_status", "2", 1));
        beanList.add(new CommentEditEntity("暂不考虑", "buy_status", "3", 1));
        initIntentionAdapter = new CmsCommentEditAdapter(beanList, 1);
        mRlIntention.setLayoutManager(new GridLayoutManager(CommentEditActivity.this, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRlIntention.setAdapter(initIntentionAdapter);
        initIntentionAdapter.setOnItemClickListener((adapter, view, position) ->  {
            initIntentionAdapter.checked(position);
        });
    }


    @OnClick({R.id.iv_msg, R.id.iv_share, R.id.tv_pinglun})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.iv_msg) {
            // A user who is not logged in is sent to the login route instead of the messages
            // screen.
            if (!UserInfoUtils.getInstance().isLogin()) {
                ARouter.getInstance().build("/login/dologin").navigation();
                return;
            }
            ARouter.getInstance().build("/common/msg").navigation();

        } else if (view.getId() == R.id.iv_share){
               // This writes type=0 into the injected bundle itself, so the value stays in it for
               // the rest of the activity's life.
               bundle.putInt("type", 0);
               WechatShareActivity.startActivity(this, bundle);
        }  else if (view.getId() == R.id.tv_pinglun) {
            pinglun();
        }

    }

    protected void pinglun() {
        // Blank text and text shorter than 20 characters are both rejected. The length is counted
        // on the untrimmed text, so 2 leading spaces plus 18 letters make 20 and pass.
        if (TextUtil.isEmpty(mEtEdit.getText().toString().trim())) {
            showToast("请输入多于20字点评内容");
            return;
        } else {
            if (mEtEdit.getText().toString().length() < 20) {
                showToast("请输入多于20字点评内容");
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        List<CommentEditEntity> beans = pictureAdapter.getData();
        if (!beans.isEmpty()) {
            for (CommentEditEntity bean : beans) {
                // Only type-3 entries with both a path and an uploaded URL are sent, so pending or
                // failed pictures are left out. Two uploaded pictures produce "u1,u2," with a
                // trailing comma.
                if (!TextUtil.isEmpty(bean.getName()) && 3 == bean.getItemType()
                        && !TextUtil.isEmpty(bean.getUrl())) {
                    sb.append(bean.getUrl()).append(",");
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        // The rating map is merged first, then the intention map. The put calls that follow
        // override any matching keys from either map.
        map.putAll(ratingAdapter.getMap());
        map.putAll(initIntentionAdapter.getMap());
        map.put("user_id", UserInfoUtils.getInstance().getUserId());
        map.put("city", city);
        map.put("comment_content", mEtEdit.getText().toString());
        if (!TextUtil.isEmpty(houseId)) {
            map.put("complex_id", houseId);
        }
        map.put("user_head", UserInfoUtils.getInstance().getUserHead());
        if(!TextUtil.isEmpty(sb.toString())){
            map.put("pic_url", sb.toString());
        }
        // comment_user is the nickname if there is one, otherwise the user name. If both are
        // empty, the field is left out.
        if (TextUtil.isEmpty(UserInfoUtils.getInstance().getNickName())) {
            if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserName())) {
                map.put("comment_user", UserInfoUtils.getInstance().getUserName());
            }
        } else {
            map.put("comment_user", UserInfoUtils.getInstance().getNickName());
        }
        if(null != scoreBean && !TextUtil.isEmpty(scoreBean.getData_complex_id())){
            map.put("data_complex_id", scoreBean.getData_complex_id());
        }
        CmsNewHouseApi.getInstance().addHouseComment(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                showToast("提交失败");
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject jsonObject) {

                // AppEvent CMS_COMMENT_SUCCESS is posted only after a successful submit, before this screen
                // closes.
                EventBus.getDefault().post(new AppEvent<>(AppEvent.AppEventConstants.CMS_COMMENT_SUCCESS));

                showToast("提交成功");
                // The screen closes only on success. A failed submit shows a toast and keeps the
                // entered text.
                finishView();
            }
        });
    }




}
