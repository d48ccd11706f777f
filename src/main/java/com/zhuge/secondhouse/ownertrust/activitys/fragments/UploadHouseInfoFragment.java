/*
 * Lets an owner fill in the property type, house time and only-home rows, the owner name, and
 * certificate photos, then exposes each value as a string through getters for the host screen. A
 * selector row opens a TrustPopWindowView, whose choice comes back through commitInfo by request
 * code. Photos go from the album picker through Luban compression into the grid list, then through
 * a multipart upload; the returned URL is written back onto the matching item. Items of type 3 are
 * pictures and type 4 is the trailing add tile; isClean decides whether a new album pick replaces
 * the local photos or is appended after the server ones.
 */
package com.zhuge.secondhouse.ownertrust.activitys.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.bean.TrustSelectPictureInfo;
import com.zhuge.common.entity.UploadImgBean;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.LogUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.activitys.manager.FullyGridLayoutManager;
import com.zhuge.secondhouse.ownertrust.activitys.manager.UploadHouseInfoManager;
import com.zhuge.secondhouse.ownertrust.adapter.TrustSelectPictureHouseAdapter;
import com.zhuge.secondhouse.ownertrust.interfaces.SimpleItemTouchHelperCallback;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;
import com.zhuge.secondhouse.view.TrustHouseItemView;
import com.zhuge.secondhouse.view.TrustPopWindowView;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @描述：上传房源界面
 * @包名: com.zhuge.secondhouse.ownertrust.activitys.fragments
 */
public class UploadHouseInfoFragment extends BaseFragment implements TrustPopWindowView.IselectChangListener {

    @BindView(R.id.tv_property_typer)
    TrustHouseItemView tvPropertyTyper;

    @BindView(R.id.tv_house_time)
    TrustHouseItemView tvHouseTime;

    @BindView(R.id.tv_only)
    TrustHouseItemView tvOnly;

    @BindView(R.id.rv_picture_upload)
    RecyclerView rvPictureUpload;

    @BindView(R.id.house_name)
    EditText houseName;

    private TrustSelectPictureHouseAdapter adapter;

    private UploadHouseInfoManager manager;
    /**
     * Backs the picture grid and is edited in place by the album, compression, upload and delete
     * callbacks; compressPicture drops the add tile once the list would exceed ten entries.
     */
    private ArrayList<TrustSelectPictureInfo> list = new ArrayList<>();
    /**
     * Album files currently picked, given to the picker as its pre-checked list; an entry is
     * removed when its compression or upload fails or its local picture is deleted.
     */
    private ArrayList<AlbumFile> albumFilesList = new ArrayList<>();

    /**
     * Anchor view for the selector popups; setView must supply it before a selector row is tapped.
     */
    private View relativeView;

    /**
     * Last choices from the popups, passed back to the manager so that a reopened popup starts
     * from them.
     */
    private SelectDialogInfo propertyInfo;
    private SelectDialogInfo housePage;

    /**
     * Set by setHouseInfo so that setEnTrustInfo rebuilds the list from scratch, because
     * onCreateView has already added the add tile by then.
     */
    private boolean isPicture = false;

    private SelectDialogInfo onlyInfo;

    private EntrustHouseInfo houseInfo;

    /**
     * True when there are no server pictures to keep: set when the echoed house info has none, or
     * when a delete leaves the adapter reporting size 1. While true, an album pick replaces all
     * local pictures instead of appending.
     */
    private boolean isClean;

    public static UploadHouseInfoFragment newInstance() {
        UploadHouseInfoFragment fragment = new UploadHouseInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null houseInfo gives an empty bundle, so onCreate reads null and the screen starts without
     * echoed values.
     */
    public static UploadHouseInfoFragment newInstance(EntrustHouseInfo houseInfo) {
        UploadHouseInfoFragment fragment = new UploadHouseInfoFragment();
        Bundle bundle = new Bundle();
        if (houseInfo != null) {
            bundle.putSerializable("house_info", houseInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = (EntrustHouseInfo) getArguments().getSerializable("house_info");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.upload_house_info_layout, container, false);
        ButterKnife.bind(this, view);
        // initData must run first, because it creates the manager and the adapter that
        // setEnTrustInfo uses.
        initData();
        setonClick();
        //户型信息回显
        setEnTrustInfo();

        // Appends the add tile after any echoed server pictures, so it is the last grid cell; for
        // example, 4 server pictures become 4 pictures plus the tile.
        if (list.size() < 10) {
            list.add(new TrustSelectPictureInfo(4));
        }

        return view;
    }

    private void setonClick() {
        houseName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //屏蔽掉非法字符
                int count1 = s.length();
                // Calling setText inside this callback re-enters it. The nested call sees already
                // filtered text and handles the cursor and the length limit itself.
                String str = houseName.getText().toString();
                String stringFilter = manager.stringFilter(str);
                if (!str.equals(stringFilter)) {
                    houseName.setText(stringFilter);
                    return;
                }
                // Reached only once the text is already filtered, so the cursor ends up after the
                // last character.
                houseName.setSelection(stringFilter.length());//将光标移至文字末尾
                // count1 is the length read before any change; for example, an eleventh typed
                // character cuts the text back to its first ten and shows a toast.
                if (count1 > 10) {
                    houseName.setText(s.toString().substring(0, 10));
                    houseName.setSelection(houseName.getText().toString().length());
                    showToast("最多输入10个字符");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 回填信息
     */
    private void setEnTrustInfo() {
        if (houseInfo != null) {
            // Each echoed value is shown only when the manager maps it to a non-empty label, so an
            // unknown code leaves its row blank.
            if (!TextUtils.isEmpty(manager.getHouseType(this.houseInfo.getProperty_type()))) {
                tvPropertyTyper.setTextContent(manager.getHouseType(this.houseInfo.getProperty_type()));
            }
            if (!TextUtils.isEmpty(manager.getYear(this.houseInfo.getProperty_year()))) {
                tvHouseTime.setTextContent(manager.getYear(this.houseInfo.getProperty_year()));
            }
            // Only the codes 1 and 2 are shown, as 是 and 否; getOnlyStirng maps them back the same
            // way.
            if (!TextUtils.isEmpty(houseInfo.getIs_only())
                    && ("1".equals(houseInfo.getIs_only()) || "2".equals(houseInfo.getIs_only()))) {
                tvOnly.setTextContent("1".equals(houseInfo.getIs_only()) ? "是" : "否");
            }
            if (!TextUtils.isEmpty(houseInfo.getOwner_real_name())) {
                houseName.setText(houseInfo.getOwner_real_name());
            }
            if (houseInfo.getCertificate_imgs() != null && houseInfo.getCertificate_imgs().size()>0) {
                // When called from setHouseInfo, the list already holds the add tile, so it is
                // emptied before refilling and the tile is re-added below.
                if (isPicture) {
                    list.clear();
                }
                for (String url : houseInfo.getCertificate_imgs()) {
                    // Blank URLs and the literal text null are skipped.
                    if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                        TrustSelectPictureInfo pictureHouseInfo = new TrustSelectPictureInfo(3);
                        pictureHouseInfo.setUrl(url);
                        pictureHouseInfo.setStatus(1);
                        // fromServer keeps these entries from being removed when a later album
                        // pick replaces the local pictures.
                        pictureHouseInfo.setFromServer(true);
                        list.add(pictureHouseInfo);
                    }

                }
                if (isPicture && list.size() < 10) {
                    list.add(new TrustSelectPictureInfo(4));
                }
                adapter.notifyDataSetChanged();
            } else {
                // With no server pictures, album picks work in replace mode from the start.
                isClean = true;
            }

        }

    }

    @OnClick({R.id.tv_property_typer, R.id.tv_house_time, R.id.tv_only})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_property_typer:
                // Request codes 13, 14 and 15 identify the row; commitInfo uses the same codes to
                // route the popup's result.
                toShowFragment(manager.getPropety(getActivity(), manager.getHouseTypeData(propertyInfo, houseInfo)), 13, manager.getHouseTypeData(propertyInfo, houseInfo));
                break;
            case R.id.tv_house_time:
                toShowFragment(manager.getHousePage(getActivity(), manager.getTimeData(housePage, houseInfo)), 14, manager.getTimeData(housePage, houseInfo));
                break;
            case R.id.tv_only:
                toShowFragment(manager.getOnly(getActivity(), manager.getOnlyData(onlyInfo, houseInfo)), 15, manager.getOnlyData(onlyInfo, houseInfo));
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initData() {
        manager = new UploadHouseInfoManager();
        adapter = new TrustSelectPictureHouseAdapter(list, -1);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getActivity(), 3);
        rvPictureUpload.setLayoutManager(fullyGridLayoutManager);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(rvPictureUpload);
        rvPictureUpload.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TrustSelectPictureInfo propertyHouseInfo = (TrustSelectPictureInfo) adapter1.getData().get(position);
            // Only a tap on the add tile opens the picker; taps on pictures do nothing here.
            if (4 == propertyHouseInfo.getItemType()) {

                // compressPicture stores the picked files in reversed order, so this restores the
                // picker's order before they are passed as the checked list.
                Collections.reverse(albumFilesList);

                int selectCount = 0;
                // Append mode, used when editing with server pictures: the picker may fill only
                // the free slots, and nothing is pre-checked. For example, 4 server pictures plus
                // the tile give 10 - 5 + 1 = 6 selectable images, which reaches 10 in total.
                if (houseInfo != null && !isClean) {
                    //已有知己当前所选图片集合
                    selectCount = 10 - adapter1.getData().size() + 1;
                    albumFilesList = new ArrayList<>();
                } else {
                    // Replace mode: up to ten images, with earlier picks pre-checked so the user
                    // edits the whole selection.
                    selectCount = 10;
                }
                //最大10
                Album.image(getActivity())
                        .multipleChoice()
                        .widget(
                                Widget.newDarkBuilder(getActivity())
                                        .title("相册")
                                        .statusBarColor(getResources().getColor(R.color.color_FF8400))
                                        .toolBarColor(getResources().getColor(R.color.color_FF8400))
                                        .build()
                        )
                        .camera(true)
                        .columnCount(3)
                        .selectCount(selectCount)
                        .checkedList(albumFilesList)
                        .onResult(result -> {
                            if (!result.isEmpty()) {
                                List<TrustSelectPictureInfo> data = adapter1.getData();
                                Iterator<TrustSelectPictureInfo> iterator = data.iterator();
                                // Drops only local pictures, and only in replace mode; server
                                // pictures and the add tile stay, and in append mode nothing is
                                // removed.
                                while (iterator.hasNext()) {
                                    TrustSelectPictureInfo propertyHouseInfo2 = iterator.next();
                                    if (propertyHouseInfo2.getItemType() == 3) {
                                        if (!propertyHouseInfo2.isFromServer()) {
                                            if (houseInfo == null || isClean) {
                                                iterator.remove();
                                            } else {
                                                continue;
                                            }
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                                // Inserts at index 0 in compressPicture then undo this reversal,
                                // so that if compressions finish in launch order, picks [a,b,c]
                                // appear as a, b, c.
                                Collections.reverse(result);

                                //图片压缩
                                compressPicture(result, data);

                            }

                        })
                        .onCancel(result -> {
                        })
                        .start();

            }
        });
        adapter.setOnDelete((delPosition, size, file) -> {
            LogUtils.d("=========", "size===" + size);

            // When the adapter reports size 1, the screen switches to replace mode and forgets all
            // checked files.
            if (size == 1) {
                isClean = true;
                albumFilesList = new ArrayList<>();
            }
            // In append mode albumFilesList is not used for pre-checking, so there is nothing to
            // update.
            if (houseInfo != null && !isClean) {
                return;
            }
            if (albumFilesList != null && albumFilesList.size() > 0) {
                if (file != null) {
                    albumFilesList.remove(file);
                }
            }
        });
    }

    /**
     * 压缩图片
     */
    private void compressPicture(ArrayList<AlbumFile> result, List<TrustSelectPictureInfo> data) {
        // Rebuilt from the picked files that exist on disk; a missing file is skipped without any
        // message.
        albumFilesList.clear();
        for (AlbumFile albumFile : result) {
            File orginPicture = new File(albumFile.getPath());
            if (orginPicture.exists()) {
                albumFilesList.add(albumFile);
                Luban.with(getActivity())
                        .load(orginPicture)
                        .ignoreBy(100)
                        .setTargetDir(getActivity().getCacheDir().getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file's path is what removePicture and
                                // delUploadFile match against getName; setPath keeps the original
                                // album path.
                                TrustSelectPictureInfo pictureHouseInfo = new TrustSelectPictureInfo(file.getPath(), 3);
                                pictureHouseInfo.setPath(albumFile.getPath());
                                data.add(0, pictureHouseInfo);
                                //上传10张图，当第十张时删除最后一个+方法
                                ListIterator<TrustSelectPictureInfo> iterator = data.listIterator();
                                // Adding the tenth picture makes eleven entries, so the add tile
                                // is removed; for example, 9 pictures plus the tile plus one new
                                // picture gives 11, which drops to 10.
                                if (data.size() > 10) {
                                    while (iterator.hasNext()) {
                                        TrustSelectPictureInfo pictureHouseInfo2 = iterator.next();
                                        if (4 == pictureHouseInfo2.getItemType()) {
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // The compressed file is uploaded, not the original.
                                upLoadPicture(file, data, albumFile);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败");
                                // Unchecking the failed file keeps it from being pre-checked next
                                // time; no grid item was added for it.
                                albumFilesList.remove(albumFile);
                            }
                        }).launch();
            }
        }

    }

    /**
     * 上传图片
     *
     * @param orginPicture
     * @param data
     */
    public void upLoadPicture(File orginPicture, List<TrustSelectPictureInfo> data, AlbumFile albumFile) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), orginPicture);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file[0]", orginPicture.getName(), requestFile);

        RetrofitManager.getInstance()
                .create(DefautService.class)
                .fileUpload(body)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<UploadImgBean>() {

                    @Override
                    protected void onError(ApiException ex) {
                        // A failure removes both the grid item and its checked album file, so a
                        // retry starts without them.
                        removePicture(data, orginPicture);
                        albumFilesList.remove(albumFile);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(UploadImgBean uploadImgBean) {
                        // Only the first returned URL is used; an empty list leaves the item
                        // without a URL, and getHousePagePictureString then skips it.
                        if (uploadImgBean != null && uploadImgBean.getList().size() > 0) {
                            delUploadFile(uploadImgBean.getList().get(0), data, orginPicture, albumFile);
                        }

                    }
                });
    }

    /**
     * 图片上传失败，需要删除
     *
     * @param data
     * @param orginPicture
     */
    private void removePicture(List<TrustSelectPictureInfo> data, File orginPicture) {
        showToast("图片上传失败,请重新上传");
        // Removes only the first item whose name equals the compressed file's path.
        ListIterator<TrustSelectPictureInfo> iterator = data.listIterator();
        while (iterator.hasNext()) {
            TrustSelectPictureInfo propertyHouseInfo2 = iterator.next();
            if (TextUtils.equals(propertyHouseInfo2.getName(), orginPicture.getPath())) {
                iterator.remove();
                break;
            }
        }
        // An empty list is replaced by a new one holding only the add tile; otherwise the tile is
        // re-appended if it was dropped, so 10 pictures with one failure become 9 plus the tile.
        if (data.isEmpty()) {
            ArrayList<TrustSelectPictureInfo> infos = new ArrayList<>();
            infos.add(new TrustSelectPictureInfo(4));
            adapter.setNewData(infos);
        } else {
            if (4 != data.get(data.size() - 1).getItemType()) {
                data.add(new TrustSelectPictureInfo(4));
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 上传成功后回填图片url
     *
     * @param url
     * @param data
     * @param orginPicture
     */
    private void delUploadFile(String url, List<TrustSelectPictureInfo> data, File orginPicture, AlbumFile albumFile) {

        // A null URL returns with no change and leaves the item without a URL; an empty URL is
        // handled as a failed upload.
        if (url == null) {
            return;
        }
        if (TextUtil.isEmpty(url)) {
            removePicture(data, orginPicture);
            return;
        }
        //重新给url赋值和状态码
        ListIterator<TrustSelectPictureInfo> iterator = data.listIterator();
        while (iterator.hasNext()) {
            TrustSelectPictureInfo propertyHouseInfo2 = iterator.next();
            if (TextUtils.equals(propertyHouseInfo2.getName(), orginPicture.getPath())) {
                // A URL and status 1 mark the item as uploaded, the same state that setEnTrustInfo
                // gives echoed server pictures.
                propertyHouseInfo2.setUrl(url);
                propertyHouseInfo2.setStatus(1);
                propertyHouseInfo2.setFile(albumFile);
                break;
            }
        }
        adapter.notifyDataSetChanged();


    }

    @Override
    public void commitInfo(SelectDialogInfo selectDialogInfo, int requestCode) {
        // The codes match the ones onClick passes to toShowFragment.
        switch (requestCode) {
            case 13:
                propertyInfo = selectDialogInfo;
                manager.setProperty(selectDialogInfo, tvPropertyTyper);
                break;
            case 14:
                housePage = selectDialogInfo;
                manager.setHousePage(selectDialogInfo, tvHouseTime);
                break;
            case 15:
                onlyInfo = selectDialogInfo;
                manager.setOnly(selectDialogInfo, tvOnly);
            default:
                break;
        }
    }

    public void setView(View relativeView) {
        this.relativeView = relativeView;
    }

    private void toShowFragment(SelectInfo selectInfo, int requestCode, SelectDialogInfo selectDialogInfo) {
        // This fragment is passed as the listener, so the popup's choice returns through
        // commitInfo.
        TrustPopWindowView trustPopWindowView = new TrustPopWindowView(selectInfo, requestCode, selectDialogInfo);
        trustPopWindowView.initView(getActivity(), relativeView, this);
        trustPopWindowView.showPopWindow();

    }

    /**
     * 获取楼池信息
     *
     * @return
     */
    public String getPropertyString() {
        return manager.propertyType(tvPropertyTyper);
    }

    public String getHousePageString() {
        return manager.getHouseTime(tvHouseTime);
    }

    /**
     * 是否唯一
     *
     * @return
     */
    public String getOnlyStirng() {
        // An empty row gives an empty string; 是 maps to 1 and any other text to 2, the reverse of
        // the echo in setEnTrustInfo.
        if (TextUtils.isEmpty(tvOnly.getTextContent())) {
            return "";
        }
        return "是".equals(tvOnly.getTextContent()) ? "1" : "2";
    }

    public String getHouseName() {
        return houseName.getText().toString();
    }

    /**
     * 拼接图片url
     *
     * @return
     */
    public String getHousePagePictureString() {
        // Joins the URLs of uploaded pictures with commas, skipping the add tile and any picture
        // still without a URL. A comma is added only after a first URL, so [a uploaded, b pending,
        // c uploaded, tile] gives a,c.
        List<TrustSelectPictureInfo> data = adapter.getData();
        StringBuilder builder = new StringBuilder();
        if (data.size() > 0) {
            if (data.get(0).getItemType() == 3 && !TextUtils.isEmpty(data.get(0).getUrl())) {
                builder.append(data.get(0).getUrl());
            }
            if (data.size() > 1) {
                for (int i = 1; i < data.size(); i++) {
                    if (data.get(i).getItemType() == 3 && !TextUtils.isEmpty(data.get(i).getUrl())) {
                        builder.append(builder.length() > 0 ? "," : "").append(data.get(i).getUrl());
                    }
                }
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Must be called after onCreateView, because setEnTrustInfo uses the manager, the bound rows
     * and the adapter.
     */
    public void setHouseInfo(EntrustHouseInfo houseInfo){
        this.houseInfo = houseInfo;
        isPicture = true;
        setEnTrustInfo();
    }

}
