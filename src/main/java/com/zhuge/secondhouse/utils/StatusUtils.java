/*
 * Maps backend status codes onto a label TextView's text, colours and visibility. setPutawayStatus
 * shows the listed label only when the audit status is "3" and the shelf status is "1", and
 * otherwise shows the unlisted label. setAuditStatus first checks the unverified case and then
 * maps the audit codes "3", "1"/"100" and "5" to their labels, each with its own background
 * colour.
 */
package com.zhuge.secondhouse.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * @describe 将字段转化为对应的状态
 */
public class StatusUtils {
    /**
     * @describe
     * @param textView
     * @param auditStatus         审核状态
     * @param shelfStatus         上下架状态
     * @return void
     */
    public static void setPutawayStatus(TextView textView, String auditStatus, String shelfStatus) {
        //上架展示
        if (TextUtils.equals(auditStatus, "3") && TextUtils.equals(shelfStatus, "1")) {
            textView.setTextColor(Color.parseColor("#ff4100"));
            textView.setVisibility(View.VISIBLE);
            textView.setText("上架展示");
        }else {
            //未上架
            textView.setTextColor(Color.parseColor("#999999"));
            // Null or unknown codes land here, so after this method runs the label is always
            // visible.
            textView.setVisibility(View.VISIBLE);
            textView.setText("未上架");
        }
    }
    /**
     * @describe
     * @param textView
     * @param source         渠道来源
     * @param isVer          待认证字段
     * @param auditStatus         审核状态
     * @return void
     */
    public static void setAuditStatus(TextView textView,String source,boolean isVer,String auditStatus){
        // The unverified check takes priority over auditStatus: a listing with source "bj" and
        // isVer false shows 待认证 whatever its audit code is.
        if (!isVer && TextUtils.equals(source, "bj")){
            //待认证
            auditStatus="待认证";
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundColor(Color.parseColor("#FF7684B9"));
            textView.setText(auditStatus);
            textView.setVisibility(View.VISIBLE);
        }else {
            //审核通过
            if (TextUtils.equals(auditStatus, "3")){
                auditStatus = "审核通过";
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#FFFF4100"));
                textView.setText(auditStatus);
                textView.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(auditStatus, "1") || TextUtils.equals(auditStatus, "100") ){
                //审核中
                auditStatus = "审核中";
                // This branch is reached for code "1" or "100"; both share the in-review label and
                // the blue background.
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#FF2C8DFF"));
                textView.setText(auditStatus);
                textView.setVisibility(View.VISIBLE);
            }else if (TextUtils.equals(auditStatus, "5")){
                //不通过
                auditStatus = "不通过";
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setBackgroundColor(Color.parseColor("#FF999999"));
                textView.setText(auditStatus);
                textView.setVisibility(View.VISIBLE);
            }else {
                // Any other audit code, including null or empty, hides the label.
                // setPutawayStatus, by contrast, always shows one.
                textView.setVisibility(View.GONE);
            }
        }
    }

}
