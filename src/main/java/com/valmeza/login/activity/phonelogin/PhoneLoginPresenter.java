/*
 * Runs the phone login screen's network calls and reports each outcome back to the view. A
 * successful loginRequest rebuilds a UserDataEntity from the response and passes it to
 * loginSuccess. That method stores the user, resets RongIM, uploads device info, syncs followed
 * properties and then asks for member status. Whether that status call succeeds or fails,
 * jumpActivity runs, which posts events, may open a dialog or web pages, and finishes the view. A
 * bean given to setBean before login is read only inside jumpActivity. Most observers register
 * their disposable with addSubscription so the base presenter can cancel them.
 */
package com.valmeza.login.activity.phonelogin;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zhuge.common.app.App;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.base.AbstractBasePresenter;
import com.zhuge.common.bean.LoginResultBean;
import com.zhuge.common.bean.LoginUserBean;
import com.zhuge.common.bean.Subscription;
import com.zhuge.common.bean.UserDataEntity;
import com.zhuge.common.entity.AccumulationFundEntity;
import com.zhuge.common.entity.GetPictureCodeEntity;
import com.zhuge.common.entity.login.NewUser;
import com.zhuge.common.event.AppEvent;
import com.zhuge.common.event.SearchSubUnLoginEvent;
import com.zhuge.common.model.Subscribe;
import com.zhuge.common.network.services.CommonService;
import com.zhuge.common.network.services.DefautService;
import com.zhuge.common.utils.ExecutorTask;
import com.zhuge.common.utils.SpUtils;
import com.zhuge.common.utils.StatisticsUtils;
import com.zhuge.common.utils.TextUtil;
import com.zhuge.common.utils.ToastUtils;
import com.zhuge.common.utils.UserInfoUtils;
import com.zhuge.net.RetrofitManager;
import com.zhuge.net.exception.ApiException;
import com.zhuge.net.rx.ExceptionObserver;
import com.zhuge.net.rx.TransformUtils;
import com.galtavo.newhouse.utils.UserInitialize;
import com.valmeza.login.api.PhoneLoginApi;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginPresenter extends AbstractBasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {

    /**
     * This is used for SpUtils reads and writes. Activity-level calls use mView.getContext()
     * instead.
     */
    private Context mContext;

    PhoneLoginPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void getVerifyRequest(String phone, String iv_id, String code) {
        // A missing picture code or random id is sent as an empty string. For example, with no
        // picture code the request carries picCode="" and randomStr="" next to type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("type", 1);
        map.put("picCode", code == null ? "" : code);
        map.put("randomStr", iv_id == null ? "" : iv_id);
        // The progress dialog is hidden in both onNext and onError.
        mView.showProgress("发送中...");
        PhoneLoginApi.getInstance().getCode(map)
                .subscribe(new ExceptionObserver<LoginResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(LoginResultBean sendSmsResult) {
                        // The progress is hidden before the isFinish check, so the dialog closes
                        // even when the screen is already finishing. After that the result
                        // callback is skipped.
                        mView.hideProgress();
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.hideProgress();
                        mView.verifySuccess();
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        mView.hideProgress();
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.hideProgress();
                        mView.verifyFaile(exception.getCode(),exception.getDisplayMessage());
                    }
                });
    }

    public void getPicVerCode() {
        // No progress is shown for this call. Failures become a toast instead of a view callback,
        // and only a successful result reaches handlePicCode.
        RetrofitManager.getInstance().create(DefautService.class)
                .getPicCode()
                .compose(TransformUtils.defaultSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ExceptionObserver<GetPictureCodeEntity.DataBean>() {

                    @Override
                    protected void onError(ApiException exception) {
                        ToastUtils.show(exception.getDisplayMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(GetPictureCodeEntity.DataBean dataBean) {
                        mView.handlePicCode(dataBean);
                    }
                });

    }

    /**
     * 根据邀请码获取用户信息
     */
    public void getUserInfoByCode(String InvitationCode, boolean isYd) {
        // If no user token is stored, the fixed token string is added so the lookup can run before
        // login.
        Map<String, String> map = new HashMap<>();
        map.put("invitation_code", InvitationCode);
        if (TextUtils.isEmpty(UserInfoUtils.getInstance().getUserToken())) {
            map.put("token", "YOUR_DEFAULT_TOKEN");
        }
        RetrofitManager.getInstance()
                .create(DefautService.class)
                .getUserInfoByCode(map)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new ExceptionObserver<UserDataEntity.DataBean.InvitationInfo>() {
                    @Override
                    protected void onError(ApiException exception) {
                        // The same isYd flag decides which animation is hidden on failure and is
                        // passed to setInvitationInfo on success.
                        if (isYd) {
                            mView.hideYdAnim();
                        } else {
                            mView.hideBrokerAnim();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(UserDataEntity.DataBean.InvitationInfo invitationInfo) {
                        mView.setInvitationInfo(invitationInfo, isYd);
                    }
                });
    }

    /**
     * This is exposed only through isChangeDeviceId and setChangeDeviceId.
     */
    private boolean changeDeviceId;

    /**
     * 登录
     */
    @Override
    public void loginRequest(String phone, String code, int flag, String verificational_Code, String message,String from) {
        // The broker code comes from the clipboard value kept in SpUtils, and the invitation code
        // is whatever the caller passed as verificational_Code.
        HashMap<String, String> map = new HashMap<>();
        map.put("invitation_code", verificational_Code);
        map.put("broker_member_code", SpUtils.getClipboard());
        map.put("code", code);
        map.put("mobile", phone);
        PhoneLoginApi.getInstance().phoneLogin(map)
                .subscribe(new ExceptionObserver<LoginResultBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(LoginResultBean loginResult) {
                        mView.hideProgress();
                        if (mView.isFinish()) {
                            return;
                        }
                        // A null result skips everything, so the view gets neither a success nor a
                        // failure callback.
                        if (loginResult != null) {
                            UserDataEntity.DataBean.UserINfoBean userInfo = new UserDataEntity.DataBean.UserINfoBean();
                            LoginUserBean loginUserBean = loginResult.getUser_info();
                            // If user_info is absent, only the two token fields below are filled
                            // in and the name stays unset.
                            if (loginUserBean!=null) {
                                userInfo.setUserId(String.valueOf(loginUserBean.getId()));
                                userInfo.setCcid(String.valueOf(loginUserBean.getCcid()));
                                // The name field holds the mobile number. It is stored below as
                                // user_phone, and jumpActivity later sends it to the web view.
                                userInfo.setName(loginUserBean.getMobile());
                                userInfo.setPortraitUri(loginUserBean.getAvatar());
                                userInfo.setForumNickname(loginUserBean.getNick_name());
                                userInfo.setNickname(loginUserBean.getNick_name());
                                userInfo.setIs_new(loginUserBean.getIs_new());
                                userInfo.setGender(String.valueOf(loginUserBean.getGender()));
                                userInfo.setIs_new(loginUserBean.getIs_new());
                            }
                            userInfo.setToken(loginResult.getQtoken());
                            userInfo.setZg_c_token(loginResult.getZg_c_token());
                            // The invitation is copied field by field. xcxapiLogin later reads
                            // username_in from it to send invite_username.
                            if (loginResult.getInvitation() != null) {
                                UserDataEntity.DataBean.InvitationInfo invitationInfo = new UserDataEntity.DataBean.InvitationInfo();
                                invitationInfo.setInvite_people_id(loginResult.getInvitation().getInvite_people_id());
                                invitationInfo.setUser_type(loginResult.getInvitation().getUser_type());
                                invitationInfo.setImg_url(loginResult.getInvitation().getImg_url());
                                invitationInfo.setInvite_people_phone(loginResult.getInvitation().getInvite_people_phone());
                                invitationInfo.setName(loginResult.getInvitation().getName());
                                invitationInfo.setUsername_in(loginResult.getInvitation().getUsername_in());
                                invitationInfo.setInvite_people_city(loginResult.getInvitation().getInvite_people_city());
                                userInfo.setInvitation(invitationInfo);
                            }

                            // The user info is wrapped in the DataBean and UserDataEntity shape
                            // that loginSuccess hands to UserInfoUtils.setUserDataEntity.
                            UserDataEntity.DataBean data = new UserDataEntity.DataBean();
                            data.setUserINfo(userInfo);
                            UserDataEntity userDataEntity = new UserDataEntity();
                            userDataEntity.setData(data);
                            SpUtils.putString(mContext, "user_phone", userDataEntity.getData().getUserINfo().getName());
                            loginSuccess(userDataEntity, flag, verificational_Code, message);
                            // This flag is written only after loginSuccess returns, and only for
                            // callers that passed from "home".
                            if (from!=null&&from.equals("home")){
                                SpUtils.putString(mContext, "show_preference","true");
                            }
                        }
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        // As with the code request, the progress is hidden first and the failure
                        // is reported only while the screen is still alive.
                        mView.hideProgress();
                        if (mView.isFinish()) {
                            return;
                        }
                        mView.loginFaile(exception);
                    }
                });
    }

    /**
     * 成功登录以后的操作
     */
    private void loginSuccess(UserDataEntity userDataEntity, int flag, String verificational_Code, String message) {
        try {
            // If the context is not an Activity, the cast throws and the catch below swallows it,
            // so none of the post-login steps run but the view still gets loginSuccess.
            Activity activity = (Activity) mView.getContext();
            UserDataEntity.DataBean.UserINfoBean userINfo = userDataEntity.getData().getUserINfo();
            // The token must be non-empty and not the literal text "null". For example, a token of
            // "null" skips the whole post-login sequence.
            if (userINfo != null && !TextUtils.isEmpty(userINfo.getToken()) && !"null".equals(userINfo.getToken())) {

                // Any existing RongIM session is disconnected and logged out before the new user
                // is stored.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().disconnect(false);
                    RongIM.getInstance().logout();
                }
                //取数据与缓存
                UserInfoUtils.getInstance().setUserDataEntity(userDataEntity);
                //设置当前用户已经登录
                UserInfoUtils.getInstance().setLogin(true);
                //添加神策
                HashMap<String, Object> profileMap = new HashMap<>();
                profileMap.put("name", "登陆成功");
                StatisticsUtils.statisticsSensorsData((Activity) mView.getContext(), profileMap);
                //加载融云数据
                App.getApp().addGetRongyunRequest();
                //登录后提交设备信息
                UserInfoUtils.getInstance().loadDeviceInfoRequest(JPushInterface.getRegistrationID(mView.getContext().
                        getApplicationContext()), App.getQuDao());

                // The JPush registration id is read from the application context for both the
                // device request and the SensorsData push profile.
                UserInfoUtils.getInstance().setDeviceRequest(JPushInterface.getRegistrationID(BaseApplication.getApp()));

                SensorsDataAPI.sharedInstance().profilePushId("jiguang_id", JPushInterface.getRegistrationID(BaseApplication.getApp()));

                //同步关注的楼盘
                userSubscribeRequest();

                // UserInitialize.initialize runs on the ExecutorTask pool, off the calling thread,
                // and only when getIsGoToCms is true.
                if (App.getApp().getIsGoToCms()) {
                    ExecutorTask.executorService.execute(UserInitialize::initialize);
                }
                //获取会员状态
                getMemberStatus(flag, activity, userINfo);
                //小程序登录
                xcxapiLogin(userINfo, verificational_Code, message);
            }
        } catch (Exception e) {
            // An exception from any step is printed and dropped, and the steps after it are
            // skipped.
            e.printStackTrace();
        }
        // This runs on every path. It also runs before the member-status reply, because
        // jumpActivity and finishView happen later and asynchronously.
        mView.loginSuccess();
    }

    /**
     * 小程序登录
     */
    private void xcxapiLogin(UserDataEntity.DataBean.UserINfoBean userINfo, String verificational_Code, String from_type) {
        // login_phone_type is always "1", and screen_name carries the message argument that
        // loginRequest received.
        HashMap<String, String> map = new HashMap<>();
        map.put("login_phone_type", "1");
        if (userINfo != null) {
            UserDataEntity.DataBean.InvitationInfo invitationInfo = userINfo.getInvitation();
            if (invitationInfo != null&&!TextUtils.isEmpty(invitationInfo.getUsername_in())){
                map.put("invite_username", invitationInfo.getUsername_in());
            }
            // is_new is turned into text by concatenation. For example, 2 becomes "2" and is sent
            // as is_first_visit, while 0 or 3 leave the key out.
            String isNew = userINfo.getIs_new() + "";
            if ("1".equals(isNew) || "2".equals(isNew)) {
                map.put("is_first_visit", isNew);
            }
        }
        map.put("screen_name", from_type);
        // invitation_mode is "1" when an invitation code was entered and "2" otherwise.
        if (!TextUtils.isEmpty(verificational_Code)) {
            map.put("invite_code", verificational_Code);
            map.put("invitation_mode", "1");
        }else{
            map.put("invitation_mode", "2");
        }
        // uid and user_id both carry the stored user id, and username and user_phone both carry
        // the stored user name. Each key is added only when its value is non-empty.
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())){
            map.put("uid", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserId())){
            map.put("user_id", UserInfoUtils.getInstance().getUserId());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())){
            map.put("username", UserInfoUtils.getInstance().getUserName());
        }
        if (!TextUtils.isEmpty(UserInfoUtils.getInstance().getUserName())){
            map.put("user_phone", UserInfoUtils.getInstance().getUserName());
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance().getUserToken())) {
            map.put("token", "YOUR_DEFAULT_TOKEN");
        }
        // The response is ignored. onSubscribe does not call addSubscription, so this request is
        // never cancelled with the presenter.
        RetrofitManager.getInstance()
                .create(CommonService.class)
                .xcxapiLogin(map)
                .compose(TransformUtils.strSchedulers())
                .subscribe(new ExceptionObserver<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String data) {

                    }

                    @Override
                    protected void onError(ApiException exception) {

                    }
                });

    }

    /**
     * 跳转到指定页面
     */
    private void jumpActivity(int mFlag, Activity activity, NewUser newUser, UserDataEntity.DataBean.UserINfoBean userINfo) {
        // A bean set through setBean opens the web view first, with its url and title plus the
        // phone saved under user_phone.
        if (bean != null) {
            ARouter.getInstance()
                    .build("/common/web_view")
                    .withString("app_url", bean.getUrl())
                    .withString("share_title", bean.getTitle())
                    .withBoolean("isCustomtitle", true)
                    .withString("phone", SpUtils.getString(mContext, "user_phone"))
                    .navigation();
        }
        // Three events go out on the default EventBus: AppEvent types 259 and 273, then a
        // SearchSubUnLoginEvent.
        AppEvent mEvent = new AppEvent();
        mEvent.type = 259;
        EventBus.getDefault().post(mEvent);
        AppEvent mEvent2 = new AppEvent();
        mEvent2.type = 273;
        EventBus.getDefault().post(mEvent2);
        SearchSubUnLoginEvent mSearchSubUnLoginEvent = new SearchSubUnLoginEvent();
        EventBus.getDefault().post(mSearchSubUnLoginEvent);

        // When the flag is 1, RESULT_OK is returned with the activity's own intent. Other flags
        // set no result.
        if (mFlag == 1) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }
        //登录后弹框
        if (!"".equals(mView.getInvitationContent()) || "C".equals(userINfo.getIs_b_c())) {
            // This branch is reached when the view's invitation text is not "" (a null counts as
            // non-empty) or when is_b_c is "C". Here an is_new of 0 or 4 and above clears the
            // view's data, and 1 to 3 opens the login dialog with the user info.
            if (userINfo.getIs_new() == 0 || userINfo.getIs_new() >= 4) {
                mView.toClearData();
            } else {

                ARouter.getInstance().build("/login/dialog")
                        .withSerializable("login_new_info", userINfo)
                        .navigation();
            }
        }

        //海报分享
        if ("1".equals(SpUtils.getString(mContext,"codeFrom")) && newUser != null) {
            // The poster page opens only when codeFrom is "1", the member-status call returned a
            // NewUser, and its h5 url is non-empty.
            String shareUrl = newUser.getH5_url();
            String title = newUser.getTitle();
            if (!TextUtil.isEmpty(shareUrl)) {
                SpUtils.putString(mContext, "codeFrom", "");
                ARouter.getInstance()
                        .build("/common/web_view")
                        .withString("app_url", shareUrl)
                        .withString("share_title", title)
                        .withBoolean("isShare", true)
                        .withBoolean("isCustomtitle", true)
                        .withInt("is_share", 2)
                        .navigation();
            }
        }

        // codeFrom is cleared on every path, even when no poster page opened.
        SpUtils.putString(mContext, "codeFrom", "");
        // The screen is finished last, after every navigation above has been started.
        mView.finishView();
    }

    /**
     * 获取会员状态
     */
    private void getMemberStatus(int mFlag, Activity activity, UserDataEntity.DataBean.UserINfoBean userINfo) {
        // Both callbacks go to jumpActivity, the error path with a null NewUser, so navigation and
        // finishing happen whether the status call works or not.
        PhoneLoginApi.getInstance().getMemberStatus(new HashMap<>())
                .subscribe(new ExceptionObserver<NewUser>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(NewUser newUser) {
                        jumpActivity(mFlag, activity, newUser, userINfo);
                    }

                    @Override
                    protected void onError(ApiException exception) {
                        jumpActivity(mFlag, activity, null, userINfo);
                    }
                });
    }


    @Override
    public void start() {

    }

    /**
     * 将查询出来的关注楼盘添加到本地数据库中
     */
    @Override
    public void userSubscribeRequest() {
        // This requests the current city's followed properties, starting at page 0 with a limit of
        // 1500 and platformType "4". The fixed token string is added when no user token is stored.
        Map<String, String> map = new HashMap<>();
        map.put("city", App.getApp().getCurCity().getCity());
        map.put("pageStart", "0");
        map.put("pageLimit", "1500");
        map.put("platformType", "4");
        if (TextUtils.isEmpty(UserInfoUtils.getInstance().getUserToken())) {
            map.put("token", "YOUR_DEFAULT_TOKEN");
        }
        PhoneLoginApi.getInstance()
                .getGetSubscribeListByUserid(map)
                .subscribe(new ExceptionObserver<List<Subscribe.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(List<Subscribe.DataBean> data) {
                        // A null or empty list leaves the local database untouched. Otherwise the
                        // items are converted and written on an io thread in one transaction, and
                        // insertOrReplace overwrites rows that share a key.
                        if (data != null && !data.isEmpty()) {
                            Completable.fromRunnable(() -> {
                                List<Subscription> subscriptions = new ArrayList<>();
                                for (Subscribe.DataBean d : data) {
                                    subscriptions.add(Subscription.change(d));
                                }
                                App.getApp().getDaoSession().getSubscriptionDao().insertOrReplaceInTx(subscriptions);
                            }).subscribeOn(Schedulers.io()).subscribe();
                        }
                    }

                    @Override
                    protected void onError(ApiException exception) {

                    }
                });
    }

    public boolean isChangeDeviceId() {
        return changeDeviceId;
    }

    public void setChangeDeviceId(boolean changeDeviceId) {
        this.changeDeviceId = changeDeviceId;
    }

    /**
     * This stays null unless setBean is called, in which case jumpActivity opens its url after
     * login.
     */
    private AccumulationFundEntity.Bean bean;

    public void setBean(AccumulationFundEntity.Bean bean) {
        this.bean = bean;

    }
}
