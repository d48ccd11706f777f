/*
 * Shows a three-column grid of image URLs that come from the arguments, revealing them 18 at a
 * time through pull-to-refresh and load-more without any network call. One factory stores a
 * picture list with a type, the other a video list with a video type; in the second case type
 * falls back to 1. For type 1 with no pictures, the video cover URLs fill pics. Tapping an image
 * opens a full-screen viewer for type 0. For other types, when the host is
 * CmsComplexAlbumActivity, a tap posts a PreViewEvent, may first navigate to a preview route, and
 * then closes the view.
 */
package com.galtavo.newhouse.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhuge.common.base.BaseFragment;
import com.zhuge.common.entity.CmsDetailEntity;
import com.zhuge.common.model.MediaImg;
import com.zhuge.common.widget.ItemClickListener;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.R2;
import com.galtavo.newhouse.activity.CmsComplexAlbumActivity;
import com.galtavo.newhouse.activity.ComplexShowIVActivity;
import com.galtavo.newhouse.adapter.ComplexAdapter;
import com.galtavo.newhouse.event.PreViewEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ComplexFragment extends BaseFragment {
    @BindView(R2.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R2.id.refresh_complex)
    SmartRefreshLayout refresh_complex;
    /**
     * Reads as 1 when the arguments lack it, which is the case for the video factory.
     */
    private int type;
    private ArrayList<String> pics;
    ArrayList<CmsDetailEntity.TopVideo> videos;
    private ComplexAdapter complexAdapter;
    /**
     * mIndex and mIndexEnd mark the half-open range [mIndex, mIndexEnd) of pics that was added
     * last.
     */
    int mIndex = 0;
    int mIndexEnd = 0;
    /**
     * The subset of pics shown so far; the adapter holds this same list.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    private String video_type;
    private Bundle bundle;
    private ArrayList<CmsDetailEntity.TopPic> albumList;
    /**
     * Number of pictures revealed per refresh or load-more.
     */
    private int subLenth = 18;

    public static ComplexFragment newInstance(ArrayList<String> pics, int type,ArrayList<CmsDetailEntity.TopPic> albumList, Bundle bundle) {
        ComplexFragment fragment = new ComplexFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("pics", pics);
        bundle1.putSerializable("dataList", albumList);
        bundle1.putInt("type", type);
        bundle1.putBundle("bundle", bundle);
        fragment.setArguments(bundle1);
        return fragment;
    }

    /**
     * Stores no type, so onCreate reads the default of 1 and initData builds pics from the video
     * covers.
     */
    public static ComplexFragment newInstance(String video_type,ArrayList<CmsDetailEntity.TopVideo> videos,ArrayList<CmsDetailEntity.TopPic> albumList, Bundle bundle) {
        ComplexFragment fragment = new ComplexFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("videos", videos);
        bundle1.putSerializable("dataList", albumList);
        bundle1.putString("video_type", video_type);
        bundle1.putBundle("bundle", bundle);
        fragment.setArguments(bundle1);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            pics = arguments.getStringArrayList("pics");
            videos = (ArrayList<CmsDetailEntity.TopVideo>) arguments.getSerializable("videos");
            type = arguments.getInt("type",1);
            video_type = arguments.getString("video_type");
            bundle = arguments.getBundle("bundle");
            albumList = (ArrayList<CmsDetailEntity.TopPic>) arguments.getSerializable("dataList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complex, container, false);
        ButterKnife.bind(this, view);
        initComplexAdapter();
        initData();
        initRefreshLayout();
        return view;
    }

    private void initData() {
        // Only type 1 builds pics from videos when none were passed; type 0 needs pics in the
        // arguments, because refresh reads pics.size().
        if (type ==1) {
            if (pics==null) {
                pics = new ArrayList<>();
                if (videos!=null&&!videos.isEmpty()) {
                    for (CmsDetailEntity.TopVideo video : videos) {
                        pics.add(video.getPic_url());
                    }
                }
            }
            // The adapter already exists here, because onCreateView calls initComplexAdapter
            // before initData.
            if(complexAdapter!=null){
                complexAdapter.setVideo_type(video_type);
            }
        }
    }

    private void initComplexAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        complexAdapter = new ComplexAdapter(getActivity(), dataList);

        recycler_view.setAdapter(complexAdapter);
        recycler_view.setLayoutManager(gridLayoutManager);
        recycler_view.addOnItemTouchListener(
                new ItemClickListener(recycler_view, new ItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // For type 0, every shown URL is wrapped as a MediaImg, and the tapped
                        // position is passed so the viewer opens at that image.
                        if (type==0){
                            if (dataList!=null&&!dataList.isEmpty()){
                                ArrayList<MediaImg> mediaImgs=new ArrayList<>();
                                for (String pic : dataList) {
                                    mediaImgs.add(new MediaImg(pic,null,1));
                                }
                                ComplexShowIVActivity.startActivity(getActivity(), position, mediaImgs);
                            }
                        }else{
                            // Taps do nothing outside this activity. The arguments bundle must be
                            // non-null here, since its goToAlbum flag is read.
                            if (getActivity() instanceof CmsComplexAlbumActivity) {
                                CmsComplexAlbumActivity activity = (CmsComplexAlbumActivity) getActivity();
                                boolean goToAlbum = bundle.getBoolean("goToAlbum", false);
                                if(goToAlbum){
                                    jumpActivity(position,activity.getCurPosition());
                                }
                                // Posted whether or not jumpActivity ran; it carries the
                                // activity's current page and the tapped image position.
                                EventBus.getDefault().post(new PreViewEvent( activity.getCurPosition(),position));
                                finishView();
                            }

                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );
    }

    /**
     * Positions outside dataList are ignored. The goToAlbum flag is set to false in the same
     * bundle that is sent along, so the preview screen receives it as false.
     */
    public void jumpActivity(int imgPosition, int curPosition) {
        if (dataList!=null&&!dataList.isEmpty()){
            if (imgPosition<0||imgPosition>=dataList.size()){
                return;
            }
            bundle.putBoolean("goToAlbum",false);
            ARouter.getInstance().build("/new/house_preview")
                    .withBundle("bundle", bundle)
                    .withSerializable("data", albumList)
                    .withInt("imgPosition",imgPosition)
                    .withInt("curPosition",curPosition)
                    .navigation();
        }
    }

    private void initRefreshLayout() {
        refresh_complex.setRefreshHeader(new ClassicsHeader(getContext()).setFinishDuration(0));
        refresh_complex.setRefreshFooter(new ClassicsFooter(getContext()).setFinishDuration(0));
        refresh_complex.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts the window at 0; for example, with 40 pictures it shows [0, 18).
                mIndex=0;
                mIndexEnd=Math.min(subLenth,pics.size());
                dataList.clear();
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With 40 pictures, load-more shows [18, 36), then [36, 40); after that left is 0
                // and only the footer is closed.
                mIndex = mIndexEnd;
                int left = Math.min(subLenth, pics.size()-mIndexEnd);
                if (left>0) {
                    mIndexEnd = mIndex+left;
                    loadData();
                }else {
                    finishRefresh();
                }
            }
        });
        // Triggers onRefresh to show the first chunk, so pics must already be filled by initData.
        refresh_complex.autoRefresh();
    }

    // Appends the next page of pics, [mIndex, mIndexEnd), to the shown list.
    private void loadData() {
        // addAll copies the subList range into dataList.
        dataList.addAll(pics.subList(mIndex,mIndexEnd));
        complexAdapter.notifyDataSetChanged();
        finishRefresh();
    }

    /**
     * Null-checked because this method is public and can be called when no view is bound. Each
     * indicator closes after a 1000 ms delay, and the false argument keeps the footer able to load
     * more.
     */
    public void finishRefresh(){
        if (refresh_complex!=null){
            if (refresh_complex.isRefreshing()) {
                refresh_complex.finishRefresh(1000, true);
            }
            if (refresh_complex.isLoading()) {
                refresh_complex.finishLoadMore(1000, true, false);
            }
        }
    }
}
