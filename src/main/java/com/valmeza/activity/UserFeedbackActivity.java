/*
 * Collects user feedback. The user picks a channel and then one of its problem categories from two
 * wheel popups, both filled from one feedback-menu request, types content and a contact number,
 * attaches up to three pictures, and submits. Picked pictures go through mAlbumFiles and Luban
 * compression into the adapter and uploadImage, whose callbacks find the matching adapter item by
 * comparing the compressed file's path with the item's url. submit() puts the chosen channel and
 * category, user info and uploaded picture urls into one string map, then opens the result screen
 * and finishes once the server answers.
 */
package com.valmeza.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.zhuge.common.base.BaseActivity;
import com.zhuge.common.entity.FeedbackMenuEntity;
import com.zhuge.common.entity.KeyValue;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.model.ImageUpLoadInfo;
import com.zhuge.common.netservice.CommonApi;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.SoftKeyBoardListener;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.valmeza.R;
import com.valmeza.adapter.UserFeedbackAdapter;
import com.valmeza.net.AppApi;
import com.valmeza.widget.MyWeelPop;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserFeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_problemsort)
    TextView tvProblemsort;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //图片选择最大上限
    private int max_select_count = 3;
    /**
     * Null until the picker first returns. After that it holds the picker's latest selection, is
     * passed back as the checked list on the next pick, and is trimmed when a picture is removed.
     */
    private ArrayList<AlbumFile> mAlbumFiles;//图片选择
    /**
     * Footer whose fl_body opens the picker. It is hidden after a successful upload while the
     * adapter holds three or more items, and shown again when an item is removed.
     */
    private View view;//footView,用于上传
    private MyWeelPop mWindowChannel;//反馈频道
    /**
     * Null until a channel is chosen; a new popup over list_sort is built on each channel choice.
     */
    private MyWeelPop mWindowSort;//反馈类别
    private UserFeedbackAdapter adapter;
    /**
     * Holds the channels (entries with pid "0") as id/name pairs; it is handed to mWindowChannel
     * before getFilter fills it.
     */
    private List<KeyValue> list_channel = new ArrayList<>();
    private List<KeyValue> list_sort = new ArrayList<>();
    /**
     * Maps a parent channel id to its categories; getFilter fills it and the channel listener
     * reads it.
     */
    private Map<String, List<KeyValue>> map_sort = new HashMap<>();
    /**
     * Holds the current channel and category. submit() needs both, and choosing a new channel
     * clears sort.
     */
    private KeyValue channel;
    private KeyValue sort;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userfeedback;
    }

    @Override
    protected String getTitleString() {
        return "用户反馈";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter starts empty and gains one ImageUpLoadInfo per successfully compressed
        // picture.
        adapter = new UserFeedbackAdapter(new ArrayList<>());
        rvPics.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // Inflated against rvPics without attaching, so it gets RecyclerView layout params and is
        // added only as the adapter footer.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_header_feed, rvPics, false);
        FrameLayout fl_body = view.findViewById(R.id.fl_body);
        fl_body.setOnClickListener(v -> {
            addPics();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        adapter.setFooterView(view);
        rvPics.setAdapter(adapter);

        adapter.setOnRecyclerViewItemClickListener(new UserFeedbackAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(ImageUpLoadInfo info, BaseViewHolder viewHolder) {
                //移除图片
                if (mAlbumFiles == null) return;
                // Drops the removed picture from mAlbumFiles by path, so the next picker opens
                // without it checked; the footer is then shown so more can be added.
                Iterator<AlbumFile> it = mAlbumFiles.iterator();
                while (it.hasNext()) {
                    AlbumFile albumFile = it.next();
                    if (TextUtils.equals(albumFile.getPath(), info.getOriginalPath()))
                        it.remove();
                }
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void reUpload(ImageUpLoadInfo info) {
                // The File is built from the item's url because uploadImage's callbacks find the
                // item by comparing that path with getUrl(). Status 2 is what every upload starts
                // with; the callbacks then set 1 or 0.
                uploadImage(new File(info.getUrl()), "");
                info.setStatus(2);
                adapter.notifyDataSetChanged();
            }
        });

        mWindowChannel = new MyWeelPop(getContext(), list_channel, "选择频道");
        mWindowChannel.setAnimationStyle(R.style.AnimationUP);
        mWindowChannel.setOnWeelSelectlistener(temp -> {
            // A new channel invalidates the old category. sort and its label are cleared,
            // list_sort is refilled from map_sort (left empty if the channel has none), and a
            // fresh category popup is built over it.
            channel = temp;
            sort = null;
            tvChannel.setText(temp.getValue());
            tvProblemsort.setText("");
            list_sort.clear();
            List<KeyValue> sorts = map_sort.get(channel.getKey());
            if (sorts != null) {
                list_sort.addAll(sorts);
            }
            mWindowSort = new MyWeelPop(getContext(), list_sort, "问题分类");
            mWindowSort.setAnimationStyle(R.style.AnimationUP);
            mWindowSort.setOnWeelSelectlistener(temp1 -> {
                sort = temp1;
                tvProblemsort.setText(temp1.getValue());
            });
        });

        // Runs after both popup setups exist; until the answer arrives, the channel list is empty.
        getFilter();
        //软键盘监听  将提交按钮隐藏
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //软键盘弹起隐藏菜单
                tvSubmit.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                //软键盘关闭显示菜单
                tvSubmit.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取分类
     */
    private void getFilter() {
        // Splits the flat menu into channels and categories. Errors are swallowed, which leaves
        // list_channel and map_sort as they were.
        CommonApi.getInstance().getFeedbackMenu().subscribe(new ExceptionObserver<List<FeedbackMenuEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(List<FeedbackMenuEntity> feedbackMenuEntities) {
                for (FeedbackMenuEntity entity : feedbackMenuEntities) {
                    // Entries with pid "0" become channels, and every other entry is appended to
                    // its parent's list in arrival order. For example, {id 5, pid 0} then {id 9,
                    // pid 5} gives list_channel [5] and map_sort {"5": [9]}.
                    if ("0".equals(entity.getPid()))
                        list_channel.add(new KeyValue(entity.getId(), entity.getName()));
                    else {
                        String fid = entity.getPid();
                        KeyValue value = new KeyValue(entity.getId(), entity.getName());
                        if (map_sort.containsKey(fid)) {
                            List<KeyValue> list_temp = map_sort.get(fid);
                            list_temp.add(value);
                            map_sort.put(fid, list_temp);
                        } else {
                            List<KeyValue> list_temp = new ArrayList<>();
                            list_temp.add(value);
                            map_sort.put(fid, list_temp);
                        }
                    }
                }

            }

            @Override
            protected void onError(ApiException e) {

            }
        });
    }

    /**
     * 添加凭证
     */
    private void addPics() {
        int max;
        // Counts come from the adapter. Its items appear only after compression succeeds, so it
        // can hold fewer entries than mAlbumFiles.
        if (adapter.getData().size() >= max_select_count) {
            ToastUtils.show("最多只能上传" + max_select_count + "张");
            return;
        }
        // Sets the picker limit from mAlbumFiles. With no earlier pick and 1 item, max is 3 - 1 =
        // 2. With 2 picks and 2 items, max is 3. With 3 picks and 2 items, max is 3 - 2 + 3 = 4.
        if (mAlbumFiles == null)
            max = max_select_count - adapter.getData().size();
        else {
            if (mAlbumFiles.size() == adapter.getData().size()) {
                max = max_select_count;
            } else {
                max = max_select_count - adapter.getData().size() + mAlbumFiles.size();
            }
        }

        shopDialog(max, mAlbumFiles);
    }

    /**
     * 选择图片
     */
    private void shopDialog(int max, ArrayList<AlbumFile> temp_files) {
        Log.d("yuZhou", "max =" + max);
        // Opens a multi-choice picker with the camera on, three columns, earlier picks pre-checked
        // and at most max selections. Its result replaces mAlbumFiles as a whole.
        Album.image(getContext())
                .multipleChoice()
                .checkedList(temp_files)
                .camera(true)
                .columnCount(3)
                .selectCount(max)
                .onResult(albumFiles -> {
                    mAlbumFiles = albumFiles;
                    // An empty result returns after mAlbumFiles has already become empty, so the
                    // adapter keeps its items.
                    if (albumFiles.isEmpty()) return;
                    // Removes adapter items whose original path is missing from the new selection;
                    // items with getIsNetwork() == 2 are kept regardless.
                    if (!adapter.getData().isEmpty()) {
                        //移除没选中的
                        Iterator<ImageUpLoadInfo> it = adapter.getData().iterator();
                        while (it.hasNext()) {
                            ImageUpLoadInfo recordImgInfo = it.next();
                            boolean isExist = false;
                            for (AlbumFile albumFile : albumFiles) {
                                if (TextUtils.equals(albumFile.getPath(), recordImgInfo.getOriginalPath()) || recordImgInfo.getIsNetwork() == 2) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                it.remove();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Keeps only newly picked files by dropping any whose path matches an adapter
                    // item's original path. For example, with adapter {A, B} and selection {B, C},
                    // A was removed above, B stays, and only C is compressed.
                    List<AlbumFile> select_files = new ArrayList<>(albumFiles);
                    Iterator<AlbumFile> it = select_files.iterator();
                    while (it.hasNext()) {
                        AlbumFile albumFile = it.next();
                        if (adapter.getData().isEmpty()) {
                            continue;
                        }
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            String originalPath = (adapter.getData().get(i)).getOriginalPath();
                            if (TextUtils.equals(albumFile.getPath(), originalPath)) {
                                it.remove();
                                break;
                            }
                        }

                    }

                    compressFile(select_files);
                })
                .start();
    }

    /**
     * 压缩
     *
     * @param albumFiles
     */
    private void compressFile(List<AlbumFile> albumFiles) {
        // Each file is compressed asynchronously. A missing file shows a toast and ends the loop,
        // so later files are skipped while earlier ones carry on.
        for (AlbumFile albumFile : albumFiles) {
            File files = new File(albumFile.getPath());
            if (!files.exists()) {
                showToast("图片不存在");
                return;
            }
            // ignoreBy(100) leaves files under Luban's 100 KB threshold uncompressed, and the
            // output goes to the cache directory.
            Luban.with(this)
                    .load(files)
                    .ignoreBy(100)
                    .setTargetDir(getCacheDir().getPath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                            LogUtils.d("lpx", "");

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Upload starts just before the item is added. The callbacks find the
                            // item by url, which is the compressed path, while originalPath lets
                            // later picker results match it.
                            uploadImage(file, files.getName());
                            ImageUpLoadInfo model = new ImageUpLoadInfo();
                            model.setOriginalPath(albumFile.getPath());
                            model.setUrl(file.getPath());
                            model.setStatus(2);
                            adapter.addData(model);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed compression is only logged, and no adapter item is created
                            // for that file.
                            LogUtils.d("lpx", "" + e);
                        }
                    }).launch();

        }
    }

    public void uploadImage(File file, String name) {
        AppApi.getInstance().uploadHeadImage(file).subscribe(new ExceptionObserver<UploadImgBean>() {
            @Override
            protected void onError(ApiException e) {
                // Status 0 marks the upload as failed, and the item is redrawn.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (TextUtils.equals(file.getPath(), adapter.getData().get(i).getUrl())) {
                        (adapter.getData().get(i)).setStatus(0);//上传失败
                        adapter.notifyItemChanged(i);
                    }
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(UploadImgBean uploadImgBean) {
                showToast("上传成功");
                // Only the first returned address is stored as the item's upload url. An empty or
                // missing list leaves the item unchanged, although the success toast has already
                // shown.
                if (uploadImgBean != null &&
                        uploadImgBean.getList() != null &&
                        uploadImgBean.getList().size() > 0) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (TextUtils.equals(file.getPath(), adapter.getData().get(i).getUrl())) {
                            adapter.getData().get(i).setStatus(1);//上传成功
                            adapter.getData().get(i).setUpLoadUrl(uploadImgBean.getList().get(0));
                            adapter.notifyItemChanged(i);
                            //foot判断
                            if (adapter.getData().size() >= 3) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.rl_channel, R.id.rl_problemsort, R.id.tv_submit})
    public void click(View view) {
        // All three bound views share this handler; each case hides the soft keyboard before
        // acting.
        switch (view.getId()) {
            case R.id.rl_channel:
                //选择频道
                hideInputKeyboard(rlBody);
                mWindowChannel.showAtLocation(rlBody, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_problemsort:
                // An empty list_sort means no channel with categories has been chosen. Because
                // list_sort is filled only where mWindowSort is created, passing this check also
                // means mWindowSort is set.
                if (list_sort.size() == 0) {
                    ToastUtils.show("请选择频道!");
                    return;
                }
                //选择问题分类
                hideInputKeyboard(rlBody);
                mWindowSort.showAtLocation(rlBody, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_submit:
                //提交
                hideInputKeyboard(rlBody);
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Runs after each edit of et_content and writes that field's length as "length/500" into
     * tv_content_num.
     */
    @OnTextChanged(value = R.id.et_content,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChanged(Editable editable) {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            tvContentNum.setText("0" + "/" + "500");
        } else {
            // Uses String.length(), counted in UTF-16 units, so 12 characters show 12/500; nothing
            // here stops input past 500.
            tvContentNum.setText(content.length() + "/" + "500");
        }
    }

    /**
     * 提交反馈
     */
    private void submit() {
        String etTelText = etTel.getText().toString();
        Map<String, String> map = new HashMap<>();
        // Channel and category are checked first, and the map is filled only after both pass.
        if (channel == null) {
            ToastUtils.show("请选择频道!");
            return;
        }
        if (sort == null) {
            ToastUtils.show("请选择问题分类!");
            return;
        }
        map.put("id", sort.getKey());
        map.put("pid", channel.getKey());
        map.put("name", sort.getValue());
        map.put("pname", channel.getValue());

        // phone is the logged-in user's name, while f_phone is the number typed into et_tel; each
        // is omitted when empty.
        if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserName())) {
            map.put("phone", UserInfoUtils.getInstance().getUserName());
        }

        if (!TextUtils.isEmpty(etTelText)) {
            map.put("f_phone", etTelText);
        }

        String content = etContent.getText().toString();
        if (!TextUtils.isEmpty(content))
            map.put("content", content);

        // Only items with an upload url, set on upload success, are joined. For example, u1 and u2
        // give "u1,u2," and the trailing comma is cut to "u1,u2"; if no item has a url, pic_url is
        // not sent.
        if (adapter.getData().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ImageUpLoadInfo info : adapter.getData()) {
                if (!TextUtils.isEmpty(info.getUpLoadUrl())) {
                    builder.append(info.getUpLoadUrl());
                    builder.append(",");
                }
            }

            String result = builder.toString();
            if (!TextUtils.isEmpty(result)) {
                map.put("pic_url", result.substring(0, result.length() - 1));
            }
        }


        if (!TextUtil.isEmpty(UserInfoUtils.getInstance().getUserId())) {
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        // The progress dialog is hidden on both error and success. On success the result screen
        // opens by route and this activity finishes.
        showProgress("反馈中....");
        CommonApi.getInstance().addFeedbackInfo(map).subscribe(new ExceptionObserver<JsonObject>() {
            @Override
            protected void onError(ApiException e) {
                hideProgress();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(JsonObject jsonObject) {
                hideProgress();
                ARouter.getInstance()
                        .build("/main/userfeedbackresult")
                        .navigation();
                finish();
            }
        });

    }
}
