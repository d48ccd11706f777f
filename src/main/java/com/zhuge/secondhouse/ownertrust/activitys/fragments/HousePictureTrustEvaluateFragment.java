/*
 * Lets an owner write a description of up to 1000 characters and build a grid of up to 20 house
 * pictures. When an EntrustHouseInfo is given, it also shows a house summary and prefills the text
 * and the server pictures. Tapping the footer item (type 4) opens the Album picker. Each picked
 * file is compressed with Luban, inserted at the front as a picture item (type 3) and uploaded. A
 * successful upload gives the item its URL and status 1, while a failed upload removes the item
 * and restores the footer. The adapter data, albumFilesList, isClean and houseInfo are shared
 * across these callbacks, and getEdittextString and getHousePictureString read the final results.
 */
package com.zhuge.secondhouse.ownertrust.activitys.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zhuge.secondhouse.R2;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.activitys.manager.FullyGridLayoutManager;
import com.zhuge.secondhouse.ownertrust.adapter.TrustSelectPictureAdapter;
import com.zhuge.secondhouse.ownertrust.interfaces.SimpleItemTouchHelperCallback;
import com.zhuge.secondhouse.utils.TrustNumberToString;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class HousePictureTrustEvaluateFragment extends BaseFragment {

    @BindView(R2.id.tv_number)
    TextView tvNumber;
    @BindView(R2.id.et_input_content)
    EditText etInputContent;
    @BindView(R2.id.rv_picture_select)
    RecyclerView rvPictureSelect;
    private TrustSelectPictureAdapter adapter;
    /**
     * This list is the adapter's backing data. It holds picture items followed by at most one
     * footer item.
     */
    private ArrayList<TrustSelectPictureInfo> list = new ArrayList<>();

    private EntrustHouseInfo houseInfo;
    @BindView(R2.id.tv_hall)
    TextView tvHall;
    @BindView(R2.id.tv_floor_count)
    TextView tvFloorCount;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_area)
    TextView tvArea;
    @BindView(R2.id.tv_house_toward)
    TextView tvHouseToward;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.ll_house_info)
    LinearLayout llHouseInfo;
    /**
     * The input filter uses this pattern: any match inside an inserted piece of text rejects that
     * whole piece.
     */
    private Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    /**
     * This holds the picker selection in the reversed order used by onResult. It is given back to
     * the picker as the checked list, and entries are dropped from it when their compression or
     * upload fails.
     */
    private ArrayList<AlbumFile> albumFilesList = new ArrayList<>();
    /**
     * This becomes true only through setHouseInfo. From then on, setChangeInfo rebuilds the list
     * from scratch and appends the footer itself.
     */
    private boolean isFromPicture = false;
    /**
     * When true, the fragment behaves as if no house were given: new picks replace earlier local
     * picks, and the picker allows all 20 slots.
     */
    private boolean isClean;

    public static HousePictureTrustEvaluateFragment newInstance() {
        HousePictureTrustEvaluateFragment fragment = new HousePictureTrustEvaluateFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null house leaves the arguments without "house_info", so onCreate reads null and the
     * summary block is hidden.
     */
    public static HousePictureTrustEvaluateFragment newInstance(EntrustHouseInfo houseInfo) {
        HousePictureTrustEvaluateFragment fragment = new HousePictureTrustEvaluateFragment();
        Bundle bundle = new Bundle();
        if (houseInfo != null) {
            bundle.putSerializable("house_info", houseInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = (EntrustHouseInfo) getArguments().getSerializable("house_info");
        }
    }

    /**
     * Each text field is built by plain concatenation of the house fields with unit suffixes.
     * Price and area go through TrustNumberToString.
     */
    private void initEditInfo() {
        if (llHouseInfo != null) {
            if (houseInfo != null) {
                llHouseInfo.setVisibility(View.VISIBLE);
                tvHall.setText(houseInfo.getHouse_room() + "室" + houseInfo.getHouse_hall() + "厅" + houseInfo.getHouse_toilet() + "卫");
                tvFloorCount.setText(houseInfo.getHouse_floor() + "层/共" + houseInfo.getHouse_topfloor() + "层");
                tvPrice.setText(TrustNumberToString.getStringNoPoint(houseInfo.getHouse_price()) + "万");
                tvArea.setText(TrustNumberToString.getStringNoPoint(houseInfo.getHouse_totalarea()) + "平米");
                tvHouseToward.setText(TrustNumberToString.getTowardString(houseInfo.getHouse_toward()));
                tvName.setText(houseInfo.getOwner_name());
            } else {
                llHouseInfo.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trust_select_picture, container, false);
        ButterKnife.bind(this, view);
        initData();
        initPictureAdapter();
        setChangeInfo();
        initEditInfo();
        // Appends the footer after any prefilled server pictures. For example, 5 server images
        // give 6 items, with the footer last.
        if (list.size() < 20) {
            // 4: "add picture" footer item
            list.add(new TrustSelectPictureInfo(4));
        }

        return view;
    }

    /**
     * Prefills the description and the server pictures, which are marked as fromServer with status
     * 1. A house with no pictures sets isClean, so the picker then treats the grid as new.
     */
    private void setChangeInfo() {
        //如果有房源信息回显数据
        if (houseInfo != null) {
            if (!TextUtils.isEmpty(houseInfo.getOwner_attitude()) && houseInfo.getOwner_attitude().length() > 0) {
                etInputContent.setText(houseInfo.getOwner_attitude());
            }

            if (houseInfo.getHouse_room_imgs() != null && houseInfo.getHouse_room_imgs().size() > 0) {

                // Only a call from setHouseInfo clears the list. During onCreateView the list is
                // still empty, and the footer is added afterwards.
                if (isFromPicture) {
                    list.clear();
                }
                for (String pictureUrl : houseInfo.getHouse_room_imgs()) {
                    // Blank entries and the literal text "null" are skipped, so they never become
                    // picture items.
                    if (!TextUtils.isEmpty(pictureUrl) && !"null".equals(pictureUrl)) {
                        // 3: picture content item
                        TrustSelectPictureInfo trustSelectPictureInfo = new TrustSelectPictureInfo(3);
                        trustSelectPictureInfo.setUrl(pictureUrl);
                        trustSelectPictureInfo.setStatus(1);
                        trustSelectPictureInfo.setFromServer(true);
                        list.add(trustSelectPictureInfo);

                    }
                }
                if (isFromPicture) {
                    if (list.size() < 20) {
                        list.add(new TrustSelectPictureInfo(4));
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                isClean = true;
            }
        }
    }

    private void initData() {
        // While the text can scroll, the parent is asked not to intercept the gesture, so a drag
        // scrolls the field instead of the page. The request is released on ACTION_UP. Returning
        // false lets the EditText still handle the touch itself.
        etInputContent.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.et_input_content) {
                if (canVerticalScroll(etInputContent)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
        etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Setting the trimmed text re-enters this callback with a length of 1000, which
                // rewrites the counter. The selection is then moved to the end, because setText
                // places the cursor elsewhere.
                int length = s.length();
                if (length > 1000) {
                    tvNumber.setText("1000/1000");
                    etInputContent.setText(s.toString().substring(0, 1000));
                    showToast("最多输入1000字");
                    etInputContent.setSelection(etInputContent.getText().toString().length());
                } else {
                    tvNumber.setText(length + "/1000");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Returning "" drops the whole inserted source, while null keeps it unchanged. The length
        // filter allows 1001 characters, so the watcher sees the overflow and then trims it and
        // shows the toast.
        InputFilter[] filters = {(source, start, end, dest, dstart, dend) -> {
            Matcher m = pattern.matcher(source);
            if (m.find()) {
                showToast("只能输入汉字,英文,数字");
                return "";
            }
            return null;
        }, new InputFilter.LengthFilter(1001)};
        etInputContent.setFilters(filters);
    }

    /**
     * Compares the layout height with the visible height. For example, content of 600 in a view of
     * 400 gives 200, and a scrollY of 0 returns true because 0 < 199. Content of 300 in the same
     * view gives -100, and a scrollY of 0 returns false.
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


    /**
     * Sets up a 3-column grid. The ItemTouchHelper callback wraps the same adapter, so drag
     * gestures act on the shared list.
     */
    private void initPictureAdapter() {
        adapter = new TrustSelectPictureAdapter(list, -1);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 3);
        rvPictureSelect.setLayoutManager(manager);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rvPictureSelect);
        rvPictureSelect.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            TrustSelectPictureInfo object = (TrustSelectPictureInfo) adapter.getData().get(position);
            // Only the footer opens the picker. Taps on picture items do nothing here.
            if (4 == object.getItemType()) {
                Collections.reverse(albumFilesList);
                int i = 20;
                if (houseInfo != null && !isClean) {
                    // In edit mode the limit is 20 minus the current pictures. The data size
                    // includes the footer, so 5 pictures plus the footer give 20 - 6 + 1 = 15. The
                    // checked list is emptied, so new picks are added to the existing ones.
                    i = 20 - adapter.getData().size() + 1;
                    albumFilesList = new ArrayList<>();
                }
                Album.image(getActivity()) // Image selection.
                        .multipleChoice()
                        .widget(Widget.newDarkBuilder(getActivity()).title("相册").statusBarColor(getResources().getColor(R.color.color_FF8400)).toolBarColor(getResources().getColor(R.color.color_FF8400)).build())
                        .camera(true) // Whether to have a camera function in the Item.
                        .columnCount(3) // Number of columns.
                        .selectCount(i) // How many photos can you choose at most, the maximum number of pictures.
                        .checkedList(albumFilesList)
                        .onResult(result -> {
                            if (!result.isEmpty()) {
                                List<TrustSelectPictureInfo> infos = adapter.getData();
                                for (Iterator<TrustSelectPictureInfo> it = infos.iterator(); it.hasNext(); ) {
                                    TrustSelectPictureInfo trustSelectPictureInfo = it.next();
                                    if (trustSelectPictureInfo.getItemType() == 3) {
                                        if (!trustSelectPictureInfo.isFromServer()) {
                                            // In new-entry mode, local pictures are removed first,
                                            // because the picker was given them as already checked
                                            // and returns them again in the result. Server
                                            // pictures always stay.
                                            if (houseInfo == null || isClean) {
                                                it.remove();
                                            }
                                        }
                                    }
                                }
                                // The result is reversed before compression, and each compressed
                                // file is then inserted at the front as it finishes.
                                Collections.reverse(result);
                                compressPicture(result, infos);
                            }
                        }).onCancel(result -> {
                }).start();


            }
        });

        // A reported size of 1 switches the fragment to clean mode and empties the selection. In
        // edit mode with pictures still present, the selection list is left untouched.
        adapter.setOnDelete((list, size, item) -> {
            LogUtils.d("=========", "size===" + size);
            if (size==1) {
                isClean = true;
                albumFilesList = new ArrayList<>();
            }
            if (houseInfo != null && !isClean)
                return;
            if (albumFilesList != null && albumFilesList.size() > 0) {
                if (item != null) {
                    albumFilesList.remove(item);
                }

            }
        });


    }


    private void compressPicture(ArrayList<AlbumFile> result, List<TrustSelectPictureInfo> infos) {
        // The selection is rebuilt from this result. Missing files are skipped, so they are never
        // compressed and never counted as selected.
        albumFilesList.clear();
        for (AlbumFile file : result) {
            final File f = new File(file.getPath());
            if (f.exists()) {
                albumFilesList.add(file);
                // Luban writes its output to the cache directory. ignoreBy(100) sets the size
                // threshold below which a file is not compressed.
                Luban.with(getActivity())
                        .load(f)
                        .ignoreBy(100)
                        .setTargetDir(getActivity().getCacheDir().getPath())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File f1) {
                                // The new item is keyed by its compressed path. removePicture and
                                // delUploadFile find it later by comparing getName with that same
                                // path.
                                infos.add(0, new TrustSelectPictureInfo(f1.getPath(), 3));
                                ListIterator<TrustSelectPictureInfo> iterator = infos.listIterator();
                                // Above 20 entries the add footer is removed, so the grid offers
                                // no further additions.
                                if (infos.size() > 20) {
                                    while (iterator.hasNext()) {
                                        TrustSelectPictureInfo next = iterator.next();
                                        if (4 == next.getItemType()) {
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                // Each compressed file is uploaded on its own, so uploads can
                                // finish in any order and each one updates only its matching item.
                                upLoadPicture(f1, infos, file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showToast("图片压缩失败");
                                // When compression fails, no item is added, so only the selection
                                // entry has to be dropped.
                                albumFilesList.remove(file);

                            }
                        }).launch();
            }
        }
    }

    /**
     * 上传图片
     */
    public void upLoadPicture(File file, List<TrustSelectPictureInfo> infos, AlbumFile file1) {
        // The file is sent as a single multipart part named "file[0]" through
        // DefautService.fileUpload. The request runs on the default schedulers.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file[0]", file.getName(), photoRequestBody);
        RetrofitManager.getInstance().create(DefautService.class).fileUpload(body).compose(TransformUtils.defaultSchedulers()).subscribe(new ExceptionObserver<UploadImgBean>() {
            @Override
            protected void onError(ApiException e) {
                removePicture(infos, file);
                albumFilesList.remove(file1);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(UploadImgBean s) {
                // Only the first returned URL is used. A null bean or an empty list leaves the
                // item in place without a URL.
                if (s != null && s.getList().size() > 0) {
                    delUploadFile(s.getList().get(0), infos, file, file1);
                }
            }
        });
    }

    /**
     * Removes the first item whose name matches the path. It then makes sure the grid ends with
     * the footer again.
     */
    private void removePicture(List<TrustSelectPictureInfo> infos, File file) {
        showToast("图片上传失败,请重新上传");
        ListIterator<TrustSelectPictureInfo> iterator = infos.listIterator();
        while (iterator.hasNext()) {
            TrustSelectPictureInfo next = iterator.next();
            if (TextUtils.equals(next.getName(), file.getPath())) {
                iterator.remove();
                break;
            }
        }
        // An empty list is replaced by a fresh list holding only the footer. If the footer is
        // already last, a refresh is enough. Otherwise the footer was removed when the grid went
        // over 20 items, so it is appended again: for example, 20 pictures plus the footer lose
        // one picture and regain the footer.
        if (infos.isEmpty()) {
            ArrayList<TrustSelectPictureInfo> list = new ArrayList<>();
            list.add(new TrustSelectPictureInfo(4));
            adapter.setNewData(list);
        } else if (4 == infos.get(infos.size() - 1).getItemType()) {
            adapter.notifyDataSetChanged();
        } else {
            infos.add(new TrustSelectPictureInfo(4));
            adapter.notifyDataSetChanged();
        }
    }

    private void delUploadFile(String url, List<TrustSelectPictureInfo> infos, File file, AlbumFile file1) {
        if (url == null) return;
        // A non-empty URL fills in the matching item's URL, status and album file. An empty URL is
        // handled as a failed upload, and a null URL is ignored.
        if (!TextUtil.isEmpty(url)) {
            for (TrustSelectPictureInfo info : infos) {
                if (TextUtils.equals(info.getName(), file.getPath())) {
                    info.setUrl(url);
                    info.setStatus(1);
                    info.setFile(file1);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            removePicture(infos, file);
        }
    }


    public String getEdittextString() {
        return etInputContent.getText().toString();
    }

    /**
     * Joins the URLs of picture items with commas, skipping the footer and any items still without
     * a URL. For example, [picture "a", picture with no URL, picture "b", footer] gives "a,b", and
     * an empty grid gives "".
     */
    public String getHousePictureString() {
        List<TrustSelectPictureInfo> data = adapter.getData();
        StringBuilder sb = new StringBuilder();
        if (data.size() > 0) {
            if (data.get(0).getItemType() == 3 && !TextUtils.isEmpty(data.get(0).getUrl())) {
                sb.append(data.get(0).getUrl());
            }
            if (data.size() > 1) {
                for (int i = 1; i < data.size(); i++) {
                    if (data.get(i).getItemType() == 3 && !TextUtils.isEmpty(data.get(i).getUrl())) {
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        sb.append(data.get(i).getUrl());
                    }
                }
            }
            return sb.toString();

        } else {
            return "";
        }

    }

    /**
     * Marks the fragment as fed from outside, so setChangeInfo clears and rebuilds the list. When
     * the house carries a description or pictures, this touches etInputContent and the adapter, so
     * it must run after onCreateView.
     */
    public void setHouseInfo(EntrustHouseInfo houseInfo) {
        this.houseInfo = houseInfo;
        isFromPicture = true;
        setChangeInfo();
    }
}
