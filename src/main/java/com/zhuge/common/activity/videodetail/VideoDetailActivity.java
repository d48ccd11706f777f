/*
 * Shows one video's detail screen: a cover that opens a player, author info, like and collect
 * toggles, a comment box and list, the house bound to the video, related videos, and horizontal
 * lists of second-hand, new and rental houses. The video id arrives as an intent extra. After the
 * views are set up, the presenter's requests start once the main thread goes idle, and the
 * presenter answers through the View callbacks defined here. videoDetail stores the loaded entity,
 * which the click handlers later read for author, phone, share and consultant data, so those
 * actions do nothing until it arrives. The likeState and collecState flags mirror the response and
 * decide whether a tap sends the set or the cancel request; the callbacks then update both the
 * flag and the icon.
 */
package com.zhuge.common.activity.videodetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zhuge.common.GlideApp;
import com.zhuge.common.R;
import com.zhuge.common.R2;
import com.zhuge.common.activity.WechatShareActivity;
import com.zhuge.common.adapter.CommentListAdapter;
import com.zhuge.common.adapter.VideoDetailNewHouseAdapter;
import com.zhuge.common.adapter.VideoDetailRelateSecondHouseAdapter;
import com.zhuge.common.adapter.VideoDetailRelatedAdapter;
import com.zhuge.common.adapter.VideoDetailRentHouseAdapter;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.base.DefaultAdapter;
import com.zhuge.common.bean.CmsNewHouseEqualEntity;
import com.zhuge.common.bean.CommentListEntity;
import com.zhuge.common.bean.InterestSecondHouseBean;
import com.zhuge.common.bean.VideoDetailEntity;
import com.zhuge.common.entity.HouseListEntity;
import com.zhuge.common.model.Hourse;
import com.zhuge.common.utils.PxAndDp;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.common.utils.vitualphone.CallPhoneUtil;
import com.zhuge.common.widget.CircleImageView;
import com.zhuge.common.widget.DividerItemDecoration;
import com.zhuge.common.widget.flowlayout.FlowLayout;
import com.zhuge.common.widget.flowlayout.TagAdapter;
import com.zhuge.common.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity acting as the View side of the video-detail MVP pair: user actions go to mPresenter,
 * and results come back through the overridden View methods below.
 */
public class VideoDetailActivity extends BaseMVPActivity<VideoDetailPresent> implements VideoDetailConstact.View {

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_share)
    ImageView ivShare;

    @BindView(R2.id.iv_collect)
    ImageView ivCollect;
    /**
     * Whether the video is in the user's collection. It is set from the detail response and from
     * collectState, and the collect click reads it to choose between the delete and add requests.
     */
    private boolean collecState;


    /**
     * Id read from the "videoId" intent extra and passed to the detail request; it is null if the
     * extra is missing. Related-video items open this route again under the same key.
     */
    private String videoId;

    @BindView(R2.id.iv_video_first_photo)
    ImageView ivVideoFirstPhoto;

    //视频播放界面的
    @BindView(R2.id.fl_video)
    FrameLayout flVideo;

    @BindView(R2.id.iv_author_head_photo)
    CircleImageView ivAuthorHeadPhoto;

    @BindView(R2.id.tv_author_name)
    TextView tvAuthorName;

    @BindView(R2.id.iv_phone)
    ImageView ivPhone; //电话

    @BindView(R2.id.iv_infor)
    ImageView ivInfor; //聊天

    @BindView(R2.id.iv_like)
    ImageView ivLike; //赞




    @BindView(R2.id.tv_like_num)
    TextView tvLikeNum; //赞的数量

    @BindView(R2.id.ll_like)
    LinearLayout llLike;

    @BindView(R2.id.fl_comment_click)
    LinearLayout flCommentClick;

    @BindView(R2.id.ll_comment_click)
    LinearLayout llCommentClick;

    @BindView(R2.id.ev_comment_commit)
    TextView evCommentCommit;

    @BindView(R2.id.ev_comment)
    EditText evComment;

    @BindView(R2.id.ll_comment)
    LinearLayout llComment;

    @BindView(R2.id.ll_bind_house)
    LinearLayout llBindHouse;

    @BindView(R2.id.ll_consultant)
    LinearLayout llConsultant;

    @BindView(R2.id.ll_friends_circle)
    LinearLayout llFriendsCircle;

    @BindView(R2.id.ll_wx_share)
    LinearLayout llWxShare;

    /**
     * Mirrors whether the current user has liked the video. It is set in videoDetail and
     * updateLikeState, and the like click reads it to pick the cancel or like request.
     */
    private boolean likeState;



    private Bitmap bitmap;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Runs setup before any data loads: it reads the video id, configures the lists, then queues
     * one idle handler so the detail, same-area rental and second-hand requests start only after
     * the main thread finishes its pending work. Returning false removes the handler after its
     * single run, so the requests are not repeated on later idle periods.
     */
    @Override
    public void onBeforeView() {
        super.onBeforeView();
        videoId = getIntent().getStringExtra("videoId");
        initMyView();
        Looper.myQueue().addIdleHandler(() -> {
            mPresenter.getVideoDetailData(videoId);
            mPresenter.getRentHouseSameArea();
            // Prefers the broker's city id from the user info and falls back to the currently
            // selected city when it is null.
            String city = UserInfoUtils.getInstance().getBrokerCityId() != null ? UserInfoUtils.getInstance().getBrokerCityId() : App.getApp().getCurCity().getCity();
            mPresenter.interestSecondHouse(city, "1", "5", UserInfoUtils.getInstance().getUserToken(),
                    "2", "", "4");
            return false;
        });


    }


    /**
     * Last detail response, null until videoDetail runs. The chat, phone, consultant and share
     * handlers check it and its data before using it.
     */
    private VideoDetailEntity videoDetailEntity;

    /**
     * Gives the new, second-hand and rental lists horizontal linear managers and attaches an empty
     * comment adapter, so the later callbacks only need to set adapters or replace data. The
     * related-video list is configured separately in initRelatedVideo.
     */
    private void initMyView() {
        //初始化二手房、新房、租房

        LinearLayoutManager secondHouseLinearLayoutManager = new LinearLayoutManager(this);
        secondHouseLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //新房
        rvNewHouse.setLayoutManager(secondHouseLinearLayoutManager);

        //二手房
        LinearLayoutManager secondManager = new LinearLayoutManager(this);
        secondManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSecond.setLayoutManager(secondManager);

        //租房
        LinearLayoutManager rentManager = new LinearLayoutManager(this);
        rentManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRent.setLayoutManager(rentManager);


        rvCommentList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data; updataCommentList later swaps in the list from the response with
        // setNewData.
        commentListAdapter = new CommentListAdapter(this, null);
        rvCommentList.setAdapter(commentListAdapter);





    }

    /**
     * Creates a new VideoDetailPresent on each call.
     */
    @Override
    public VideoDetailPresent getPresenter() {
        return new VideoDetailPresent();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves every @BindView field and the @OnClick handler from the
        // activity's view hierarchy, so the layout must already be inflated; until then the bound
        // fields are null.
        ButterKnife.bind(this);
    }

    /**
     * Single handler for all listed views, dispatched by id. The annotation uses R2 ids because
     * ButterKnife needs compile-time constants in a library module, while the comparisons use the
     * runtime R ids. Every path ends in exactly one trackViewOnClick call: the early returns call
     * it themselves before leaving, and the rest reach the call at the end. A click on the comment
     * field itself matches no branch and is only tracked.
     */
    @OnClick({R2.id.fl_video, R2.id.ll_like, R2.id.ll_comment_click, R2.id.ev_comment, R2.id.ev_comment_commit, R2.id.iv_back
            , R2.id.iv_collect,R2.id.iv_share,R2.id.ll_wx_share,R2.id.ll_friends_circle,R2.id.iv_infor,
            R2.id.iv_phone,R2.id.ll_consultant})
    public void onClick(View view) {
        //视频播放
        if (view.getId() == R.id.fl_video) {
            //播放视频
            if (videoUrl != null)
                ARouter.getInstance().build("/common/video").withString("videoUrl", videoUrl).navigation();
        }

        //点赞
        else if (view.getId() == R.id.ll_like) {
            // Like, comment, collect and chat all send a logged-out user to the login route
            // instead of acting; the phone branch does not check login.
            if (!UserInfoUtils.getInstance().isLogin()) {
                //去登录
                 ARouter.getInstance().build("/login/dologin").navigation();

            } else {
                // The current flag picks the request. The flag itself changes only in
                // updateLikeState, after the presenter reports the result.
                if (likeState) {
                    mPresenter.getCancelLikeState();
                } else
                    mPresenter.getLikeState();

            }
        }


        //点击了评论按钮
        else if (view.getId() == R.id.ll_comment_click) {

            if (!UserInfoUtils.getInstance().isLogin()) {
                //去登录
                ARouter.getInstance().build("/login/dologin").navigation();
            } else {
                // Swaps the collapsed comment bar for the input row and focuses the field;
                // CommentSuccess reverses this.
                flCommentClick.setVisibility(View.GONE);
                llComment.setVisibility(View.VISIBLE);
                evComment.requestFocus();

            }
        }


        //评论内容
        else if (view.getId() == R.id.ev_comment_commit) {
            mPresenter.addComment(evComment.getText().toString());
        }
        else if (view.getId() == R.id.iv_back) {
            finish();
        }

        //收藏
        else if (view.getId() == R.id.iv_collect) {

            if (!UserInfoUtils.getInstance().isLogin()) {
                //去登录
                ARouter.getInstance().build("/login/dologin").navigation();

            } else {
                // collecState picks delete or add; collectState updates the flag and the icon
                // afterwards.
                if (collecState)
                    mPresenter.delCollectionReq();
                else
                    mPresenter.getVideoCollect();

            }
        }

        //分享

        else if (view.getId() == R.id.iv_share){
            // The share icon and both share rows open the same share screen with the same data.
            showshare();

        }

        else if (view.getId() == R.id.ll_wx_share){
            showshare();

        }

        else if (view.getId() == R.id.ll_friends_circle){
            showshare();

        }
        //进行聊天

        else if (view.getId() == R.id.iv_infor) {
            if (!UserInfoUtils.getInstance().isLogin()){
                ARouter.getInstance().build("/login/dologin").navigation();
            } else{

                // Without loaded author data there is no target id, so the tap is tracked and
                // ignored.
                if (videoDetailEntity == null || videoDetailEntity.getData() == null || videoDetailEntity.getData().getAuthor() == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The author's ry_id is used as the conversation target id; the title extra is
                // left empty.
                String ry_id = videoDetailEntity.getData().getAuthor().getRy_id();
                ARouter.getInstance().build("/im/conversation_detal").withString("targetId", ry_id)
                        .withString("title", "").navigation();
            }
        }

            //虚拟电话，是不需要登陆的
        else if (view.getId() == R.id.iv_phone){
            // Unlike chat, calling needs no login, only a loaded author with a non-null phone.
            if (videoDetailEntity == null || videoDetailEntity.getData() == null || videoDetailEntity.getData().getAuthor() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (videoDetailEntity.getData().getAuthor().getPhone() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            CallPhoneUtil.callDial(this, videoDetailEntity.getData().getAuthor().getPhone());

        }

        //点击了详情链接

        else if (view.getId() == R.id.ll_consultant) {
            // The consultant link depends on the video's type, so a missing type leaves nothing to
            // open.
            if (videoDetailEntity == null || videoDetailEntity.getData() == null ||
                    videoDetailEntity.getData().getType() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String type = videoDetailEntity.getData().getType();

            // Type "3" opens the new-house consultant web page and "1" the broker page, each built
            // from the current city and the video's role_id. Any other type, such as "2", opens
            // nothing but is still tracked. The web view is opened with is_close set to true.
            if (type.equals("3")) {
                //新房的顾问
                String url = "https://m.house-portal.example/xfymd/home?city=" +  App.getApp().getCurCity().getCity() + "&" + "customer_id=" + videoDetailEntity.getData().getRole_id();
                ARouter.getInstance().build("/common/web_view").withString("app_url", url)
                        .withBoolean("is_close", true).navigation();
            } else if (type.equals("1")) {
                //经纪人的顾问
                String url = "https://m.house-portal.example/yunmendian/?city=" + App.getApp().getCurCity().getCity() + "&" + "broker_id=" + videoDetailEntity.getData().getRole_id();
                ARouter.getInstance().build("/common/web_view").withString("app_url", url)
                        .withBoolean("is_close", true).navigation();
            }
        }

        // Reached by every branch that did not return early, including branches that did nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Builds the share bundle from the loaded video: the video URL is the link and the video title
     * is the content, with a fixed title, a fixed share-friend title and the logo from string
     * resources. It does nothing until videoDetail has stored an entity, so earlier taps are only
     * tracked.
     */
    private void showshare(){
        if (videoDetailEntity == null || videoDetailEntity.getData() == null)
            return;

        Bundle bundle = new Bundle();
        String path = videoDetailEntity.getData().getVideo_url();
        bundle.putString("shareUrl", path);

        String shareImgUrl = getResources().getString(R.string.share_logo);
        bundle.putString("content", videoDetailEntity.getData().getTitle());
        bundle.putString("title", "Example Homes");
        bundle.putString("sourceLogo", shareImgUrl);
        bundle.putString("shareFriendTitle", "Example Homes");
        bundle.putInt("wxtype", 3);
        WechatShareActivity.startActivity(this, bundle);
    }

    /**
     * Playable URL set in videoDetail; while it is null, taps on the video frame are ignored.
     */
    private String videoUrl;

    /**
     * Presenter callback for the detail request. It stores the entity, sets the collect and like
     * flags with their icons, fills the title, author, like count and cover, and builds the
     * related videos. Last, it shows the bound-house card that matches the type: "3" for new
     * house, "1" for second-hand, "2" for rental. Each type returns early if its house object is
     * missing, which leaves that card hidden.
     */
    @Override
    public void videoDetail(VideoDetailEntity videoDetailEntity) {
        this.videoDetailEntity = videoDetailEntity;
        collecState = videoDetailEntity.getData().isIs_collection();
        if (videoDetailEntity.getData().isIs_collection()){
            ivCollect.setImageResource(R.mipmap.btn_collect_orange);
        }else{
            ivCollect.setImageResource(R.mipmap.btn_collect);
        }

        //相关视频推荐
        initRelatedVideo(videoDetailEntity.getData().getRelated());

        videoUrl = videoDetailEntity.getData().getVideo_url();
        // The cover is loaded from the video URL with a frame query appended, so the image comes
        // from the same address as the video rather than from a separate thumbnail field.
        GlideApp.with(this).load(videoDetailEntity.getData().getVideo_url() + "?vframe/jpg/offset/0").into(ivVideoFirstPhoto);
        // Author fields are filled only when an author is present; otherwise the layout's defaults
        // remain.
        if (videoDetailEntity.getData().getAuthor() != null) {
            GlideApp.with(this).load(videoDetailEntity.getData().getAuthor().getHead_pic()).into(ivAuthorHeadPhoto);
            tvAuthorName.setText(videoDetailEntity.getData().getAuthor().getName());
        }
        tvTitle.setText(videoDetailEntity.getData().getTitle());

        // An empty title hides the title view instead of leaving a blank line.
        if (TextUtil.isEmpty(videoDetailEntity.getData().getTitle())){
            tvTitle.setVisibility(View.GONE);
        }
        // The like count is shown exactly as the response gives it; updateLikeState later parses
        // this text to adjust it locally.
        tvLikeNum.setText(videoDetailEntity.getData().getLike_num());

        //更新是否点过赞的状态
        if (videoDetailEntity.getData().isIs_like()){
            likeState = true;
            ivLike.setImageResource(R.mipmap.btn_addpoint_orange_small);
        }else{
            likeState = false;
            ivLike.setImageResource(R.mipmap.btn_addpoint_grey_small);
        }



        //新房
        if ("3".equals(videoDetailEntity.getData().getType())) {

            if (videoDetailEntity.getData().getNew_house() == null)
                return;

            newHouse(videoDetailEntity);


        }

        //二手房
        else if ("1".equals(videoDetailEntity.getData().getType())) {
            if (videoDetailEntity.getData().getHouse() == null)
                return;

            secondHouse(videoDetailEntity);
        }
        //租房
        else if ("2".equals(videoDetailEntity.getData().getType())) {
            if (videoDetailEntity.getData().getHouse() == null)
                return;

            rentHouse(videoDetailEntity);
        }





    }
    @BindView(R2.id.tv_bind_house_title)
    TextView tvBindHouseTitle; //绑定的房源的标题

    @BindView(R2.id.agengcy_layout)
    TextView agengcy_layout; //绑定的租房的描述的文字

    @BindView(R2.id.hourse_item_img)
    ImageView hourse_item_img; //绑定的租房的大图片

    @BindView(R2.id.hourse_item_title)
    TextView hourse_item_title; //绑定的租房的标题

    @BindView(R2.id.hourse_item_price)
    TextView hourse_item_price;

    @BindView(R2.id.ll_rent_house)
    LinearLayout ll_rent_house;

    /**
     * Shows the rental card for the bound house: a rounded image (2dp radius converted to pixels),
     * the full text as title, and min_price as the price with no unit. The detail line joins area
     * and room name, so an area of 89 gives "89㎡|" followed by the room name. Tapping opens the
     * rental detail with the house id and the current city.
     */
    private void rentHouse(VideoDetailEntity videoDetailEntity){
        ll_rent_house.setVisibility(View.VISIBLE);
        tvBindHouseTitle.setVisibility(View.VISIBLE);

        GlideApp.with(this).load(videoDetailEntity.getData().getHouse().getPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(this, 2)))).into(hourse_item_img);
        hourse_item_title.setText(videoDetailEntity.getData().getHouse().getFull_text());
        agengcy_layout.setText(videoDetailEntity.getData().getHouse().getHouse_totalarea() + "㎡" + "|" + videoDetailEntity.getData().getHouse().getHouse_room_name());

        hourse_item_price.setText(videoDetailEntity.getData().getHouse().getMin_price());

        ll_rent_house.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                //租房详情
                ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", videoDetailEntity.getData().getHouse().getId())
                        .withString("city", App.getApp().curCity.getCity())
                        .withBoolean("company_recommend", false)
                        .navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });


    }
    @BindView(R2.id.iv_icon)
    ImageView iv_icon;


    @BindView(R2.id.tv_address)
    TextView tv_address;

    @BindView(R2.id.tv_second_title)
    TextView tv_second_title;

    @BindView(R2.id.tv_price)
    TextView tv_price;

    @BindView(R2.id.rl_second_house)
    RelativeLayout rl_second_house;

    /**
     * Same layout as the rental card but for a second-hand house. The price gets the "万" suffix,
     * so a min_price of 350 shows as "350万". The detail route receives the id converted to a
     * string.
     */
    private void secondHouse(VideoDetailEntity videoDetailEntity){
        rl_second_house.setVisibility(View.VISIBLE);
        tvBindHouseTitle.setVisibility(View.VISIBLE);

        GlideApp.with(this).load(videoDetailEntity.getData().getHouse().getPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(this, 2)))).into(iv_icon);
        tv_second_title.setText(videoDetailEntity.getData().getHouse().getFull_text());
        tv_address.setText(videoDetailEntity.getData().getHouse().getHouse_totalarea() + "㎡" + "|" + videoDetailEntity.getData().getHouse().getHouse_room_name());
        tv_price.setText(videoDetailEntity.getData().getHouse().getMin_price() + "万");

        rl_second_house.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", videoDetailEntity.getData().getHouse().getId()+"").navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }
    @BindView(R2.id.rl_new_house)
    RelativeLayout rl_new_house;

    @BindView(R2.id.tv_saletype)
    TextView tv_saletype;

    @BindView(R2.id.tv_housename)
    TextView tv_housename;

    @BindView(R2.id.tv_new_price)
    TextView tv_new_price;

    @BindView(R2.id.tf_new_layout)
    TagFlowLayout tf_new_layout;

    @BindView(R2.id.tv_area)
    TextView tv_area;

    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;

    /**
     * Shows the new-house card: thumbnail, complex name, address and the unit price from the price
     * object. The first tag, if any, goes into tv_saletype with its own text, fill and border
     * colors, and formatFratures then places the remaining tags in the flow layout. Tapping opens
     * the new-house detail with the current city, the picture as share image and cms_id as complex
     * id.
     */
    private void newHouse(VideoDetailEntity videoDetailEntity){
        rl_new_house.setVisibility(View.VISIBLE);
        tvBindHouseTitle.setVisibility(View.VISIBLE);

        GlideApp.with(this).load(videoDetailEntity.getData().getNew_house().getPic()).apply(RequestOptions.bitmapTransform(new RoundedCorners(PxAndDp.dip2px(this, 2)))).into(ivThumb);
        tv_housename.setText(videoDetailEntity.getData().getNew_house().getComplex_name());  //小区的名字
        tv_area.setText(videoDetailEntity.getData().getNew_house().getAddress());
        tv_new_price.setText(videoDetailEntity.getData().getNew_house().getPrice().getNounit_price()); //单价


        List<VideoDetailEntity.DataBean.NewHouseBean.TagBean> tags = videoDetailEntity.getData().getNew_house().getTag();

        if (tags != null && tags.size() > 0){
            VideoDetailEntity.DataBean.NewHouseBean.TagBean tag = tags.get(0);
            tv_saletype.setText(tag.getName()); //标签
            // Color.parseColor throws on a malformed string, so a color the first tag carries
            // must be valid. A missing color keeps the default.
            if (!TextUtil.isEmpty(tag.getTitleColor()))
                tv_saletype.setTextColor(Color.parseColor(tag.getTitleColor()));
            //标签背景和边框
            GradientDrawable drawable = (GradientDrawable) tv_saletype.getBackground().mutate();
            if (!TextUtil.isEmpty(tag.getBgColor()))
                drawable.setColor(Color.parseColor(tag.getBgColor()));
            // The border uses the title color at a 0.5dp width converted to pixels.
            if (!TextUtil.isEmpty(tag.getTitleColor()))
                drawable.setStroke(PxAndDp.dip2px(this, 0.5f), Color.parseColor(tag.getTitleColor()));

        }

        formatFratures(videoDetailEntity.getData().getNew_house(), tf_new_layout);

        rl_new_house.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/new/cms_newhoustdetai").withString("city", App.getApp().getCurCity().getCity())
                                    .withString("shareImgUrl", videoDetailEntity.getData().getNew_house().getPic())
                                    .withString("complex_id", videoDetailEntity.getData().getNew_house().getCms_id()).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);


            }
        });




    }

    /**
     * Presenter callback after a like or unlike request. It stores the new flag, switches the icon
     * and adjusts the shown count locally instead of reloading. Liking turns "12" into "13" and an
     * empty count into "1". Unliking turns "13" into "12", while an empty or "0" count is left as
     * it is, so the count does not go below zero.
     */
    @Override
    public void updateLikeState(boolean likestate) {
        this.likeState = likestate;
        if (likestate){
            //点赞成功
            ToastUtils.show("点赞成功");
            ivLike.setImageResource(R.mipmap.btn_addpoint_orange_small);
            if (!TextUtil.isEmpty(tvLikeNum.getText().toString().trim())) {
                int likeNum = Integer.parseInt(tvLikeNum.getText().toString());
                likeNum++;
                tvLikeNum.setText(likeNum + "");
            } else {
                tvLikeNum.setText(1 + "");

            }


        }else{
            //取消点赞
            ToastUtils.show("已取消点赞");
            ivLike.setImageResource(R.mipmap.btn_addpoint_grey_small);
            if (TextUtil.isEmpty(tvLikeNum.getText().toString().trim()) || tvLikeNum.getText().toString().trim().equals("0"))
                return;
            int likeNum = Integer.parseInt(tvLikeNum.getText().toString());
            likeNum--;
            tvLikeNum.setText(likeNum + "");

        }
    }

    //二手房

    @BindView(R2.id.ll_second)
    LinearLayout llSecond;

    @BindView(R2.id.rv_second)
    RecyclerView rvSecond;

    @BindView(R2.id.tv_interest_second)
    TextView tv_interest_second;

    @BindView(R2.id.tv_about_recommend)
    TextView tv_about_recommend;

    /**
     * Fills the recommended second-hand list. The whole section is hidden when the bean is null,
     * or when it has neither a housefilter nor list entries. If only the filter is present, the
     * header is shown but no adapter is set, so the list stays empty. The adapter's more-listener
     * opens the second-hand list route.
     */
    @Override
    public void upDataSecondHouse(InterestSecondHouseBean interestSecondHouseBean) {
        if (interestSecondHouseBean == null || (interestSecondHouseBean.getHousefilter() == null && (interestSecondHouseBean.getList() == null || interestSecondHouseBean.getList().size() == 0))) {
            llSecond.setVisibility(View.GONE);
            return;
        }
        tv_interest_second.setVisibility(View.VISIBLE);


        List<InterestSecondHouseBean.ListBean> secondList = interestSecondHouseBean.getList();
        if (secondList == null || secondList.isEmpty())
            return;

        VideoDetailRelateSecondHouseAdapter adapter = new VideoDetailRelateSecondHouseAdapter(secondList, this, new VideoDetailRelateSecondHouseAdapter.MoreLisener() {
            @Override
            public void more() {
                ARouter.getInstance().build("/second/house_list").navigation();

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvSecond.setAdapter(adapter);

        // Each item click first sends an analytics event whose element_name counts from 1, so
        // position 0 reports "recommend_oldhouse_button1". It then opens that house's detail.
        adapter.setOnItemClickListener((DefaultAdapter.OnRecyclerViewItemClickListener<InterestSecondHouseBean.ListBean>) (parent, data, position) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("element_type", "跳转按钮");
            map.put("element_name", "recommend_oldhouse_button" + (position + 1));
            map.put("element_class_name", "文字按钮");
            map.put("element_content", data.getHouse_title());
            map.put("screen_name", "newhome_page");
            map.put("title", "首页");
            StatisticsUtils.statisticsSensorsData(BaseApplication.getApp(), "$AppClick", map);

            starDetail(data);

        });

    }

    /**
     * Opens the second-hand detail, turning the id into a string by concatenation.
     */
    private void starDetail(InterestSecondHouseBean.ListBean listBean) {
        ARouter.getInstance().build("/second/secondhoustdetai").withString("houseId", listBean.getId() + "").navigation();

    }

    //新房

    @BindView(R2.id.ll_new_house)
    LinearLayout llNewHouse;

    @BindView(R2.id.rv_new_house)
    RecyclerView rvNewHouse;

    @BindView(R2.id.tv_interest_new)
    TextView tv_interest_new;

    /**
     * Fills the new-house recommendations; a null or empty result hides the section and its
     * header. The list passed in is modified by the appended placeholder. A click on the last
     * position opens the full new-house list, and any other position opens that complex's detail.
     * With three results the list holds four items, so position 3 is the more entry and positions
     * 0 to 2 open details.
     */
    @Override
    public void upDataNewHouse(ArrayList<CmsNewHouseEqualEntity> nowdata) {


        if (nowdata == null || nowdata.size() == 0) {
            llNewHouse.setVisibility(View.GONE);
            tv_interest_new.setVisibility(View.GONE);
            return;
        }
        llNewHouse.setVisibility(View.VISIBLE);
        tv_interest_new.setVisibility(View.VISIBLE);


        // 末尾追加的空项用作“更多”入口
        nowdata.add(new CmsNewHouseEqualEntity());
        VideoDetailNewHouseAdapter newHouseAdapter = new VideoDetailNewHouseAdapter(nowdata);
        newHouseAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (position == nowdata.size() - 1) {
                ARouter.getInstance().build("/new/cms_newhoustlist").navigation();
            } else {
                CmsNewHouseEqualEntity cmsNewHouseEqualEntity = nowdata.get(position);
                ARouter.getInstance().build("/new/cms_newhoustdetai").withString("city",
                        App.getApp().getCurCity().getCity()).withString("shareImgUrl",
                        cmsNewHouseEqualEntity.getThumb()).withString("complex_id",
                        cmsNewHouseEqualEntity.getId()).navigation();

            }
        });

        rvNewHouse.setAdapter(newHouseAdapter);





    }

    @BindView(R2.id.rv_rent)
    RecyclerView rvRent;

    @BindView(R2.id.ll_rent)
    LinearLayout llRent;

    //评论列表

    @BindView(R2.id.rv_comment_list)
    RecyclerView rvCommentList;

    /**
     * Created once in initMyView with no data; updataCommentList replaces its contents.
     */
    private CommentListAdapter commentListAdapter;

    @BindView(R2.id.rv_related_video)
    RecyclerView rvRelatedVideo; //推荐视频


    /**
     * Called after a comment is posted: it restores the collapsed comment bar, hides the input row
     * and closes the keyboard for the comment field.
     */
    @Override
    public void CommentSuccess() {
        flCommentClick.setVisibility(View.VISIBLE);
        llComment.setVisibility(View.GONE);
        //隐藏软键盘
        hideKeyboard(evComment);


    }
    /**
     * Hides the soft keyboard for the window that holds the given view; if the input service is
     * unavailable it does nothing.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the whole comment list with the response's list through setNewData; earlier items
     * are not kept.
     */
    @Override
    public void updataCommentList(CommentListEntity commentListEntity) {
        commentListAdapter.setNewData(commentListEntity.getData().getList());
    }

    //租房
    @Override
    public void upDataRentHouse(HouseListEntity.DataEntity dataEntity) {
        // Fills the same-area rental list; a null or empty result hides the section. As with new
        // houses, an empty Hourse is appended as the more entry. The click handler compares the
        // position with the size of dataEntity.getList() at click time: the last position opens
        // the rental list, and any other position opens the rental detail with id, city, trade
        // area, thumbnail and business type.
        if (dataEntity == null || dataEntity.getList() == null || dataEntity.getList().size() == 0){
            llRent.setVisibility(View.GONE);
            return;
        }
        tv_interest_rent.setVisibility(View.VISIBLE);

        List<Hourse> list = dataEntity.getList();
        // 末尾追加的空项用作“更多”入口
        list.add(new Hourse());
        VideoDetailRentHouseAdapter rentAdapter = new VideoDetailRentHouseAdapter(list);
        rvRent.setAdapter(rentAdapter);
        rentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == dataEntity.getList().size() - 1) {
                    ARouter.getInstance().build("/rent/renthomelist").navigation();
                } else {
                    Hourse hourse = dataEntity.getList().get(position);
                    ARouter.getInstance().build("/rent/renthoustdetai").withString("houseId", hourse.getId())
                            .withString("city", hourse.getCity()).withString("tradeArea", hourse.getTrade_area())
                            .withString("thumb", hourse.getHouse_thumb()).withString("type", hourse.business_type)
                            .withBoolean("company_recommend", false).navigation();
                }
            }
        });
    }

    @BindView(R2.id.tv_interest_rent)
    TextView tv_interest_rent;

    /**
     * Presenter callback after a collect or uncollect request. It shows a toast, switches the icon
     * and stores the state that the next collect tap reads.
     */
    @Override
    public void collectState(boolean state) {
        if (state){
            //收藏成功
            ToastUtils.show("收藏成功");
            ivCollect.setImageResource(R.mipmap.btn_collect_orange);
        }else{
            //取消收藏
            ToastUtils.show("已取消收藏");
            ivCollect.setImageResource(R.mipmap.btn_collect);

        }
        this.collecState = state;


    }

    /**
     * @param list
     * 推荐的相关视频
     */
    private void initRelatedVideo(List<VideoDetailEntity.DataBean.RelatedBean> list){
        // With no related videos the header stays hidden and no adapter is set. Otherwise the list
        // is laid out horizontally with a 9dp white divider, and tapping an item opens this detail
        // route again with that item's id.
        if (list == null || list.size() == 0)
            return;

        tv_about_recommend.setVisibility(View.VISIBLE);

        VideoDetailRelatedAdapter adapter = new VideoDetailRelatedAdapter(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                VideoDetailEntity.DataBean.RelatedBean bean = (VideoDetailEntity.DataBean.RelatedBean) adapter.getData().get(position);

                ARouter.getInstance().build("/video/video_detail").withString("videoId", bean.getId() + "")
                        .navigation();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRelatedVideo.setLayoutManager(manager);

        rvRelatedVideo.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.HORIZONTAL,
                getResources().getColor(R.color.white), PxAndDp.dip2px(this, 9)));

        rvRelatedVideo.setAdapter(adapter);



    }

    /**
     * Puts the new house's tags into the flow layout and hides the layout when there are none.
     * When the first tag's ename is "cate_status", newHouse has already shown it, so it is
     * dropped: [status, A, B] shows A and B, and [status] alone hides the layout. subList returns
     * a view of the tag list, so the adapter reads the original entries.
     */
    public void formatFratures(VideoDetailEntity.DataBean.NewHouseBean bean, TagFlowLayout tfLayout) {
        List<VideoDetailEntity.DataBean.NewHouseBean.TagBean> tagBeanList = bean.getTag();

        if (tagBeanList == null || tagBeanList.isEmpty()){
            tfLayout.setVisibility(View.GONE);
            return;
        }



        // 首个标签为售卖状态时已单独展示，其余标签放入流式布局
        if (tagBeanList.get(0).getEname().equals("cate_status")) {
            if (tagBeanList.size() == 1) {
                tfLayout.setVisibility(View.GONE);
                return;
            } else
                tagBeanList = tagBeanList.subList(1, tagBeanList.size());
        }
        tfLayout.setAdapter(new TagAdapter<VideoDetailEntity.DataBean.NewHouseBean.TagBean>(tagBeanList) {
            @Override
            public View getView(FlowLayout parent, int position, VideoDetailEntity.DataBean.NewHouseBean.TagBean bean) {
                // Each tag is inflated from item_cms_features with the flow layout as parent but
                // not attached, so its layout params come from that parent. Text color and
                // background fill are applied only when the tag supplies them, and the background
                // is mutated first so the shared drawable is not changed.
                TextView textView = (TextView) LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.item_cms_features, tfLayout, false);
                if (!TextUtil.isEmpty(bean.getTitle_color())) {
                    textView.setTextColor(Color.parseColor(bean.getTitle_color()));
                }
                if (!TextUtil.isEmpty(bean.getBg_color())) {
                    GradientDrawable myGrad = (GradientDrawable) textView.getBackground().mutate();
                    myGrad.setColor(Color.parseColor(bean.getBg_color()));
                }
                textView.setText(bean.getName());
                return textView;
            }
        });

    }
}
