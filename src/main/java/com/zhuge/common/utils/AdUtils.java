/*
 * Decides where an ad click leads and starts that navigation through ARouter. adJumpPage returns
 * false for a null ad, a non-clickable ad, or an ad with no click link on the web path. A redirect
 * platform of "1" sends the house id to jumpDetail, which picks a detail screen by house type. Any
 * other value opens the shared web view with the click URL and share fields, filling a missing
 * title, abstract or image with defaults.
 */
package com.zhuge.common.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhuge.common.app.App;
import com.zhuge.common.entity.AdEntity;

public class AdUtils {

    /**
     * Returns true once a route is chosen, not once a screen opens: on the detail path an
     * unmatched house type navigates nowhere and the result is still true.
     */
    public static boolean adJumpPage(AdEntity adEntity, boolean isGoToHome) {
        if (adEntity == null)
            return false;
        if (!"1".equals(adEntity.getClick_able()))
            return false;

        // The share image comes from image.common.url; any null link along the way leaves it
        // empty, and the web branch then replaces it with the default image.
        AdEntity.ImageBean imageBean = adEntity.getImage();
        String shareImgUrl = "";
        if (imageBean != null) {
            AdEntity.ImageBean.CommonBean common = imageBean.getCommon();
            if (common != null) {
                shareImgUrl = common.getUrl();
            }
        }
        String redirect_platform = adEntity.getRedirect_platform();
        if (!TextUtil.isEmpty(redirect_platform) && "1".equals(redirect_platform)) {
            jumpDetail(adEntity.getHouseId(), shareImgUrl, adEntity.getHouse_type());
        } else {
            String click = adEntity.getClick();
            if (TextUtil.isEmpty(click)) {
                return false;
            }
            // The defaults are written back into the passed entity, so the caller sees the filled
            // title and abstract after the call.
            if (TextUtil.isEmpty(adEntity.getTitle()))
                adEntity.setTitle("示例App");
            if (TextUtil.isEmpty(adEntity.getAbstractX()))
                adEntity.setAbstractX("示例App—汇聚全网真房源");
            if (TextUtil.isEmpty(shareImgUrl))
                shareImgUrl = "https://files.example/app/image/default_log.png";
            ARouter.getInstance().build("/common/web_view")
                    .withString("app_url", click)
                    .withString("share_thumb", shareImgUrl)
                    .withString("share_title", adEntity.getTitle())
                    .withString("share_content", adEntity.getAbstractX())
                    .withBoolean("isGoToHome", isGoToHome)
                    .navigation();
        }
        return true;
    }

    private static void jumpDetail(String houseId, String shareImgUrl, String house_type) {
        // house_type "1" opens the second-hand detail with only the id, "2" the rental detail with
        // the current city, and "3" a new-house detail; any other value, including null, does
        // nothing.
        if (String.valueOf(1).equals(house_type)) {
            ARouter.getInstance().build("/second/secondhoustdetai")
                    .withString("houseId", houseId)
                    .navigation();
        } else if (String.valueOf(2).equals(house_type)) {
            ARouter.getInstance().build("/rent/renthoustdetai")
                    .withString("city", App.getApp().getCurCity().getCity())
                    .withString("houseId", houseId)
                    .navigation();
        } else if (String.valueOf(3).equals(house_type)) {
            // The app-wide flag picks between two new-house screens, and only the first also
            // receives the share image.
            if (App.getApp().getIsGoToCms()) {
                ARouter.getInstance().build("/new/cms_newhoustdetai")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("shareImgUrl", shareImgUrl)
                        .withString("complex_id", houseId)
                        .navigation();
            } else {
                ARouter.getInstance().build("/new/old_newhoustdetai")
                        .withString("city", App.getApp().getCurCity().getCity())
                        .withString("complex_id", houseId)
                        .navigation();
            }
        }
    }
}
