/*
 * Shows a profile page. The city and source_id extras drive a KOL info request through the
 * presenter, and its result fills the header, follow button and counts, and sets id_2. Two
 * CmsGuanyingVideoListFragment lists share the fl_guanying container, and onClick switches between
 * them with hide/show transactions. The tuijian list can only be created after id_2 is known. A
 * scroll listener fades in a header bar and toggles llFabutuijian by comparing its screen position
 * with that of llListTop. Follow state is held in isGuanzhu and is rewritten in several callbacks
 * that must agree with each other.
 */
package com.galtavo.newhouse.activity.cmsguanying;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zhuge.common.base.BaseMVPActivity;
import com.zhuge.common.event.GuanzhuEvent;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.galtavo.newhouse.R;
import com.galtavo.newhouse.entity.guanying.GuanYingUserInfoEntity;
import com.galtavo.newhouse.fragment.cmsvideolist.CmsGuanyingVideoListFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 冠英 个人中心
 * */
public class CmsGuanyingCenterActivity extends BaseMVPActivity<CmsGuanyingCenterPresenter>
        implements CmsGuanyingCenterContract.View {
    /**
     * Kept true because onGuanzhu is an EventBus subscriber and needs this activity to be
     * registered.
     */
    @Override
    protected boolean registerEvent() {
        return true;
    }

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_centername)
    TextView tvCentername;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.iv_addcenter)
    ImageView ivAddcenter;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_head_top)
    ImageView ivHeadTop;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.tv_center_name)
    TextView tvCenterName;
    @BindView(R.id.tv_addguanzhu)
    TextView tvAddguanzhu;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_guanzhunum)
    TextView tvGuanzhunum;
    @BindView(R.id.tv_fensinum)
    TextView tvFensinum;
    @BindView(R.id.tv_huozannum)
    TextView tvHuozannum;
    @BindView(R.id.iv_fabu_sel)
    ImageView ivFabuSel;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.iv_tuijian_sel)
    ImageView ivTuijianSel;
    @BindView(R.id.tv_tuijian)
    TextView tvTuijian;
    @BindView(R.id.ll_list_top)
    LinearLayout llListTop;
    @BindView(R.id.view_dividing_line_top)
    View viewDividingLineTop;

    @BindView(R.id.view_top_line)
    View viewTopLine;
    @BindView(R.id.ll_fabutuijian)
    LinearLayout llFabutuijian;

    @BindView(R.id.iv_fabu_sel_top)
    ImageView ivFabuSelTop;
    @BindView(R.id.tv_fabu_top)
    TextView tvFabuTop;
    @BindView(R.id.iv_tuijian_sel_top)
    ImageView ivTuijianSelTop;
    @BindView(R.id.tv_tuijian_top)
    TextView tvTuijianTop;


    /**
     * Package-private so the ARouter injector in this package can assign them from Intent extras.
     * city goes into every presenter call and both fragments; source_id goes only into getKolInfo
     * and the fabu list.
     */
    String source_id;
    String city;
    /**
     * Id taken from the first KOL info entry. It stays null until getKolInfoResult receives a
     * non-empty list, and the follow, tuijian and navigation actions all use it.
     */
    private String id_2;
    /**
     * Whether the current user follows this account; decides whether a follow click cancels or
     * adds.
     */
    private boolean isGuanzhu;

    /**
     * Screen [x, y] of llListTop and llFabutuijian as filled by getLocationOnScreen; refreshLayout
     * compares only index 1, the y value.
     */
    int[] topLocation = new int[2];
    int[] listLocation = new int[2];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanying_center;
    }

    private CmsGuanyingVideoListFragment fabuFragment;
    private CmsGuanyingVideoListFragment tuijianFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posted so it runs after the first layout pass, when getLocationOnScreen reports the
        // views' real placed positions.
        llListTop.post(() -> {
            llListTop.getLocationOnScreen(topLocation);
            llFabutuijian.getLocationOnScreen(listLocation);
            refreshLayout();
        });
        // mPresenter must already be set by the time super.onCreate returns, because this call
        // uses it immediately.
        setUserInfo();
        setPagerData();

        setScrollListener();
    }

    private void setPagerData() {
        // 发布Fragment
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores its fragments. Looking
        // them up by tag first avoids adding a second copy of each.
        fabuFragment = (CmsGuanyingVideoListFragment) supportFragmentManager.findFragmentByTag("fabu");
        tuijianFragment = (CmsGuanyingVideoListFragment) supportFragmentManager.findFragmentByTag("tuijian");
        FragmentTransaction pagerTransaction = supportFragmentManager.beginTransaction();
        if (fabuFragment == null) {
            // The fabu list gets source_id, while the tuijian list is later built with id_2.
            fabuFragment = CmsGuanyingVideoListFragment.newInstance("-3",city,source_id);
            pagerTransaction.add(R.id.fl_guanying, fabuFragment, "fabu");
        } else {
            pagerTransaction.show(fabuFragment);
        }
        // Starts on the fabu tab: a restored tuijian fragment is hidden so only one list shows in
        // fl_guanying.
        if (tuijianFragment != null) {
            pagerTransaction.hide(tuijianFragment);
        }
        // Allowing state loss lets this commit run even after state has been saved, at the cost of
        // the change not being restored.
        pagerTransaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

    }

    @Override
    public CmsGuanyingCenterPresenter getPresenter() {
        return new CmsGuanyingCenterPresenter();
    }

    @Override
    public void addFollowSuccess() {
        // The UI state set here mirrors the followed branch in getKolInfoResult and onGuanzhu;
        // change them together.
        ToastUtils.show(getString(R.string.follow_success));
        isGuanzhu = true;
        tvAddguanzhu.setSelected(true);
        tvAddguanzhu.setText("已关注");
        tvAddguanzhu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ivAddcenter.setImageResource(R.mipmap.bg_guanzhu_duihao);
    }

    @Override
    public void cancelFollowSuccess() {
        // Mirrors the not-followed branch of getKolInfoResult, including putting the plus icon
        // back as the left drawable.
        ToastUtils.show(getString(R.string.cancel_follow_success));
        isGuanzhu = false;
        tvAddguanzhu.setSelected(false);
        tvAddguanzhu.setText("关注");
        tvAddguanzhu.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(getContext(), R.mipmap.bg_addguanzhu), null, null, null);
        ivAddcenter.setImageResource(R.mipmap.bg_add_center);
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getKolInfoResult(List<GuanYingUserInfoEntity> data) {
        // Null or empty data leaves every view as laid out and id_2 null, so a later tuijian click
        // shows the retry toast. Only the first entry is used.
        if (data != null && data.size() > 0) {
            GuanYingUserInfoEntity userInfoEntity = data.get(0);
            id_2 = userInfoEntity.getId();
            // The same circle-cropped avatar is loaded into both ivHead and ivHeadTop; an empty
            // thumb leaves both untouched.
            if (!TextUtil.isEmpty(userInfoEntity.getThumb())) {
                Glide.with(getContext())
                        .load(userInfoEntity.getThumb())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHead);

                Glide.with(getContext())
                        .load(userInfoEntity.getThumb())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivHeadTop);
            }

            // An empty name keeps the layout's text rather than blanking it.
            if (!TextUtil.isEmpty(userInfoEntity.getAuth_name())) {
                tvCentername.setText(userInfoEntity.getAuth_name());
                tvCenterName.setText(userInfoEntity.getAuth_name());
            }
            // Only the exact string "1" counts as followed; null, "0" or any other value takes the
            // not-followed branch.
            if ("1".equals(userInfoEntity.getIs_followed())) {
                isGuanzhu = true;
                tvAddguanzhu.setSelected(true);
                tvAddguanzhu.setText("已关注");
                tvAddguanzhu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ivAddcenter.setImageResource(R.mipmap.bg_guanzhu_duihao);
            } else {
                isGuanzhu = false;
                tvAddguanzhu.setSelected(false);
                tvAddguanzhu.setText("关注");
                tvAddguanzhu.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(getContext(), R.mipmap.bg_addguanzhu), null, null, null);
                ivAddcenter.setImageResource(R.mipmap.bg_add_center);
            }

            // Unlike the fields around it, the auth type is set without an emptiness check, so a
            // null value clears the text.
            tvRenzheng.setText(userInfoEntity.getAuth_type());
            if (!TextUtil.isEmpty(userInfoEntity.getAuth_title())) {
                tvDesc.setText(userInfoEntity.getAuth_title());
            }
            // Empty or null counts display "0". onClick relies on that exact text to skip opening
            // the follow and fan lists.
            if (!TextUtil.isEmpty(userInfoEntity.getFollow_count())) {
                tvGuanzhunum.setText(userInfoEntity.getFollow_count());
            } else {
                tvGuanzhunum.setText("0");
            }
            if (!TextUtil.isEmpty(userInfoEntity.getFans_count())) {
                tvFensinum.setText(userInfoEntity.getFans_count());
            } else {
                tvFensinum.setText("0");
            }
            if (!TextUtil.isEmpty(userInfoEntity.getPoint_count())) {
                tvHuozannum.setText(userInfoEntity.getPoint_count());
            } else {
                tvHuozannum.setText("0");
            }

        }
    }


    private void setUserInfo() {
        mPresenter.getKolInfo(city, source_id);
    }


    // 设置滑动监听
    private void setScrollListener() {
        // The listener is only registered on API 23+, where View.setOnScrollChangeListener exists.
        // On older devices the header stays in its layout state, and refreshLayout runs only once,
        // from onCreate.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            scrollview.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // Caps the scroll distance at 255, the top of the alpha range: scrollY 100 gives
                // alpha 100, and scrollY 400 gives 255.
                int alpha = scrollY < 255 ? scrollY : 255;

                // Below 40 px of scroll, the header and its follow icon are gone. From 40 px on
                // they are shown with alpha equal to the capped scrollY, so alpha is 40 right at
                // the threshold.
                if (scrollY >= 40) {
                    llCenter.setVisibility(View.VISIBLE);
                    // mutate() gives this view its own drawable state, so the alpha change does
                    // not alter other users of the same background resource.
                    llCenter.getBackground().mutate().setAlpha(alpha);
                    ivAddcenter.setVisibility(View.VISIBLE);
                } else {
                    llCenter.setVisibility(View.GONE);
                    ivAddcenter.setVisibility(View.GONE);
                }

                // Both positions are re-read on every scroll event, so refreshLayout compares
                // current values rather than the ones from onCreate.
                llListTop.getLocationOnScreen(topLocation);
                llFabutuijian.getLocationOnScreen(listLocation);
                refreshLayout();
            });
        }
    }

    private void refreshLayout() {
        // llFabutuijian and both lines show while its top is at or below that of llListTop (list y
        // 350 vs top y 200). Once it is scrolled above (list y 150), llFabutuijian becomes
        // INVISIBLE, which keeps its space so the content does not jump, and the dividing line
        // becomes GONE.
        if (listLocation[1] >= topLocation[1]) {
            viewTopLine.setVisibility(View.VISIBLE);
            viewDividingLineTop.setVisibility(View.VISIBLE);
            llFabutuijian.setVisibility(View.VISIBLE);
        } else {
            viewTopLine.setVisibility(View.INVISIBLE);
            viewDividingLineTop.setVisibility(View.GONE);
            llFabutuijian.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.rl_fabu, R.id.rl_fabu_top, R.id.rl_tuijian, R.id.rl_tuijian_top, R.id.tv_addguanzhu, R.id.iv_addcenter,
            R.id.ll_guanzhu, R.id.ll_fensi})
    public void onClick(View view) {
        // Both copies of each tab (the plain ids and the _top ids) are updated together, so they
        // show the same selection.
        if(view.getId() == R.id.rl_fabu || view.getId() == R.id.rl_fabu_top){
            ivFabuSel.setVisibility(View.VISIBLE);
            ivFabuSelTop.setVisibility(View.VISIBLE);
            tvFabu.setVisibility(View.GONE);
            tvFabuTop.setVisibility(View.GONE);

            ivTuijianSel.setVisibility(View.INVISIBLE);
            tvTuijian.setVisibility(View.VISIBLE);
            ivTuijianSelTop.setVisibility(View.INVISIBLE);
            tvTuijianTop.setVisibility(View.VISIBLE);

            FragmentTransaction fabuTransaction = getSupportFragmentManager().beginTransaction();
            // fabuFragment is non-null here because setPagerData either restores it or creates it
            // during onCreate.
            if (tuijianFragment != null) {
                fabuTransaction.hide(tuijianFragment);
            }
            fabuTransaction.show(fabuFragment).commitAllowingStateLoss();
        }else if(view.getId() == R.id.rl_tuijian || view.getId() == R.id.rl_tuijian_top){
            // The tuijian list needs id_2 from the KOL info result. Before that result arrives,
            // the tab does not switch and a retry toast is shown instead.
            if (TextUtil.isEmpty(id_2)) {
                ToastUtils.show("获取信息失败，刷新重试");
                return;
            }
            ivFabuSel.setVisibility(View.INVISIBLE);
            ivFabuSelTop.setVisibility(View.INVISIBLE);
            tvFabu.setVisibility(View.VISIBLE);
            tvFabuTop.setVisibility(View.VISIBLE);
            ivTuijianSel.setVisibility(View.VISIBLE);
            tvTuijian.setVisibility(View.GONE);
            ivTuijianSelTop.setVisibility(View.VISIBLE);
            tvTuijianTop.setVisibility(View.GONE);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.hide(fabuFragment);
            // Created lazily on the first selection and reused afterwards, since later clicks only
            // show it.
            if(tuijianFragment==null){
                tuijianFragment = CmsGuanyingVideoListFragment.newInstance("-4",city,id_2);
                transaction.add(R.id.fl_guanying, tuijianFragment, "tuijian");
            }else {
                transaction.show(tuijianFragment);
            }

            transaction.commitAllowingStateLoss();
        }else {
            if (view.getId() == R.id.tv_addguanzhu || view.getId() == R.id.iv_addcenter) {
                // Followed: unfollow. Not followed and logged out: open login with request code
                // 101, and onActivityResult finishes the follow. Otherwise: follow directly.
                if (isGuanzhu) {
                    // 取关
                    mPresenter.cancelFollow(city, id_2);
                } else {
                    if (!UserInfoUtils.getInstance().isLogin()) {
                        ARouter.getInstance()
                                .build("/login/dologin")
                                .navigation(this, 101);
                    } else {
                        // 关注
                        mPresenter.addFollow(city, id_2);
                    }
                }
            }

            // Both lists use the same route and are told apart by fromPage, 0 for ll_guanzhu and 1
            // for ll_fensi. A displayed count of exactly "0" skips navigation.
            if(view.getId() == R.id.ll_guanzhu){
                if(!"0".equals(tvGuanzhunum.getText().toString())){
                    ARouter.getInstance().build("/new/cms_guanying_guanzhu")
                            .withInt("fromPage", 0).withString("city",city).withString("kol_id",id_2).navigation();
                }
            }

            if(view.getId() == R.id.ll_fensi){
                if(!"0".equals(tvFensinum.getText().toString())){
                    ARouter.getInstance().build("/new/cms_guanying_guanzhu")
                            .withInt("fromPage", 1).withString("city",city).withString("kol_id",id_2).navigation();
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuanzhu(GuanzhuEvent guanzhuEvent) {
        if (null != guanzhuEvent) {
            // Compared with id_2 so that events for other accounts are ignored; while id_2 is
            // still null, nothing matches. The event only sets the followed state and never clears
            // it.
            if (guanzhuEvent.followid.equals(id_2)) {
                isGuanzhu = true;
                tvAddguanzhu.setSelected(true);
                tvAddguanzhu.setText("已关注");
                tvAddguanzhu.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ivAddcenter.setImageResource(R.mipmap.bg_guanzhu_duihao);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Follows only when the login screen returns RESULT_OK for request 101; a cancelled login
        // leaves the follow state unchanged.
        if (Activity.RESULT_OK == resultCode && requestCode == 101) {
            // 登录后关注
            mPresenter.addFollow(city, id_2);
        }
    }
}
