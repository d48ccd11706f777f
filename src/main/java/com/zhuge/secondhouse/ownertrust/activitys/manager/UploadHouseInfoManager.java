/*
 * Builds the single-column option lists for three choice dialogs: property type, certificate
 * holding period, and whether the home is the owner's only one. It also writes the chosen text, or
 * a default, into TrustHouseItemView rows and converts between the codes stored in
 * EntrustHouseInfo and their display labels. The getXxxData methods turn a saved record into a
 * SelectDialogInfo. The getPropety, getHousePage and getOnly methods use that info's first item to
 * preselect a row. propertyType and getHouseTime read a row's text back into a code. getHouseType
 * and propertyType are inverse tables for codes "1" to "7", and getYear and getHouseTime are
 * inverse tables for codes "1" to "3".
 */
package com.zhuge.secondhouse.ownertrust.activitys.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zhuge.secondhouse.R;
import com.zhuge.secondhouse.entitys.EntrustHouseInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectDialogInfo;
import com.zhuge.secondhouse.ownertrust.models.SelectInfo;
import com.zhuge.secondhouse.view.TrustHouseItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UploadHouseInfoManager {


    /**
     * 获取产权类型列表
     */
    public SelectInfo getPropety(Context context, SelectDialogInfo selectDialogInfo) {
        // Options come from a string-array resource, and each is wrapped in a SelectInfo. The
        // index whose text equals the current choice is recorded, and with no choice or no match
        // it stays -1. The loop has no break, so if entries repeat, the last equal one wins.
        String[] arrayOnly = context.getResources().getStringArray(R.array.arrayProperty);
        List<SelectInfo> list = new ArrayList<>();
        int index = -1;
        for (int i = 0; i < arrayOnly.length; i++) {
            if (null != selectDialogInfo && arrayOnly[i].equals(selectDialogInfo.getItemOne())) {
                index = i;
            }
            list.add(new SelectInfo(arrayOnly[i]));
        }

        // Only the first slot carries a selection because there is a single list; the other four
        // slots are filled with -1, the same value used for no match.
        int[] array = new int[]{index, -1, -1, -1, -1};

        SelectInfo info = new SelectInfo();
        info.getSelectInfoList().add(list);
        info.setArray(array);
        info.setTitle("请选择产权类型");
        info.setType(13);

        return info;
    }

    /**
     * 获取持有年限
     */
    public SelectInfo getHousePage(Context context, SelectDialogInfo selectDialogInfo) {
        String[] arrayUseYear = context.getResources().getStringArray(R.array.arrayUseYear);

        List<SelectInfo> list = new ArrayList<>();

        int index = -1;
        for (int i = 0; i < arrayUseYear.length; i++) {
            // Matching uses startsWith rather than equals, so a stored choice matches any entry
            // that begins with it. An empty choice matches every entry and leaves index at the
            // last one.
            if (null != selectDialogInfo && arrayUseYear[i].startsWith(selectDialogInfo.getItemOne())) {
                index = i;
            }
            list.add(new SelectInfo(arrayUseYear[i]));
        }
        int[] array = new int[]{index, -1, -1, -1, -1};

        SelectInfo info = new SelectInfo();
        info.getSelectInfoList().add(list);
        info.setArray(array);
        info.setTitle("请选择房本年限");
        info.setType(14);
        return info;
    }


    /**
     * 是否唯一
     */
    public SelectInfo getOnly(Context context, SelectDialogInfo selectDialogInfo) {
        String[] arrayOnly = context.getResources().getStringArray(R.array.arrayOnly);
        List<SelectInfo> list = new ArrayList<>();

        int index = -1;
        for (int i = 0; i < arrayOnly.length; i++) {
            if (null != selectDialogInfo && arrayOnly[i].equals(selectDialogInfo.getItemOne())) {
                index = i;
            }
            list.add(new SelectInfo(arrayOnly[i]));
        }

        int[] array = new int[]{index, -1, -1, -1, -1};

        SelectInfo info = new SelectInfo();
        info.getSelectInfoList().add(list);
        info.setArray(array);
        info.setTitle("是否唯一");
        info.setType(15);

        return info;
    }


    /**
     * Falls back to "个人产权" when there is no info, when the first item is the placeholder "请选择", or
     * when it is empty. A null first item matches neither check and is passed through to the row
     * as is.
     */
    public void setProperty(SelectDialogInfo dialogInfo, TrustHouseItemView tv_select_propety) {
        if (dialogInfo == null) {
            tv_select_propety.setTextContent("个人产权");
        } else {
            String propetyName = dialogInfo.getItemOne();
            if ("请选择".equals(propetyName)) {
                tv_select_propety.setTextContent("个人产权");
                return;
            }
            if ("".equals(propetyName)) {
                tv_select_propety.setTextContent("个人产权");
                return;
            }
            tv_select_propety.setTextContent(dialogInfo.getItemOne());
        }
    }

    /**
     * Unlike setProperty and setOnly, only null info or an empty first item fall back to
     * "五年以上(满五)"; a "请选择" value is shown unchanged.
     */
    public void setHousePage(SelectDialogInfo dialogInfo, TrustHouseItemView tv_select_house_page) {
        if (dialogInfo == null) {
            tv_select_house_page.setTextContent("五年以上(满五)");
        } else {
            String housePage = dialogInfo.getItemOne();
            if ("".equals(housePage)) {
                tv_select_house_page.setTextContent("五年以上(满五)");
                return;
            }
            tv_select_house_page.setTextContent(dialogInfo.getItemOne());
        }
    }

    public void setOnly(SelectDialogInfo dialogInfo, TrustHouseItemView tv_select_only) {
        if (dialogInfo == null) {
            tv_select_only.setTextContent("是");
        } else {
            String only = dialogInfo.getItemOne();
            if ("请选择".equals(only)) {
                tv_select_only.setTextContent("是");
                return;
            }
            if ("".equals(only)) {
                tv_select_only.setTextContent("是");
                return;
            }
            tv_select_only.setTextContent(dialogInfo.getItemOne());
        }
    }

    //房产证类型
    public String getHouseType(String str) {
        String name = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Reached only for non-empty input, since a null String in a switch would throw
        // NullPointerException. Codes "1" to "7" map to labels, e.g. "3" gives "央产房", and any
        // other code gives "".
        switch (str) {
            case "1":
                name = "个人产权";
                break;
            case "2":
                name = "限价房";
                break;
            case "3":
                name = "央产房";
                break;
            case "4":
                name = "使用权";
                break;
            case "5":
                name = "单位产权";
                break;
            case "6":
                name = "经纪适用房";
                break;
            case "7":
                name = "军产房";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    //房本年限
    public String getYear(String str) {
        String name = "";
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // "1" gives "五年以上(满五)", "2" gives "二年以下(不满二)" and "3" gives "二年到五年(满二)". Anything else
        // gives "", and getHouseTime reverses this table.
        switch (str) {
            case "1":
                name = "五年以上(满五)";
                break;
            case "2":
                name = "二年以下(不满二)";
                break;
            case "3":
                name = "二年到五年(满二)";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }


    public String propertyType(TrustHouseItemView trustHouseItemView) {
        String type = "";
        String textContent = trustHouseItemView.getTextContent();
        // Reverses getHouseType, e.g. a row showing "限价房" yields "2", and unknown labels yield "".
        // A null label makes the String switch throw NullPointerException.
        switch (textContent) {
            case "个人产权":
                type = "1";
                break;
            case "限价房":
                type = "2";

                break;
            case "央产房":
                type = "3";
                break;
            case "使用权":
                type = "4";
                break;
            case "单位产权":
                type = "5";
                break;
            case "经纪适用房":
                type = "6";
                break;
            case "军产房":
                type = "7";
                break;
            default:
                type = "";
                break;
        }
        return type;
    }

    public String getHouseTime(TrustHouseItemView trustHouseItemView) {
        String timeType = "";
        String textContent = trustHouseItemView.getTextContent();
        // Cases are listed in a different order from getYear, but each label maps to the same code
        // getYear gives it; a label outside the three, such as "请选择", yields "".
        switch (textContent) {
            case "二年到五年(满二)":
                timeType = "3";
                break;
            case "五年以上(满五)":
                timeType = "1";

                break;
            case "二年以下(不满二)":
                timeType = "2";
                break;
            default:
                timeType = "";
                break;
        }
        return timeType;
    }

    /**
     * 获取房本类型
     */
    public SelectDialogInfo getHouseTypeData(SelectDialogInfo mHouseTypeData, EntrustHouseInfo mHouseInfo) {
        // An existing choice is returned untouched. Only when none exists is one derived from the
        // record's property_type through getHouseType, or "个人产权" with no record. An unknown code
        // gives an empty item, which setProperty then displays as "个人产权".
        if (mHouseTypeData == null) {
            if (mHouseInfo != null) {
                mHouseTypeData = new SelectDialogInfo(getHouseType(mHouseInfo.getProperty_type()));
            } else {
                mHouseTypeData = new SelectDialogInfo("个人产权");
            }
        }
        return mHouseTypeData;
    }

    /**
     * 获取房本年限
     */
    public SelectDialogInfo getTimeData(SelectDialogInfo mTimeData, EntrustHouseInfo mHouseInfo) {
        // Same pattern as getHouseTypeData, using property_year through getYear and defaulting to
        // "五年以上(满五)".
        if (mTimeData == null) {
            if (mHouseInfo != null) {
                mTimeData = new SelectDialogInfo(getYear(mHouseInfo.getProperty_year()));
            } else {
                mTimeData = new SelectDialogInfo("五年以上(满五)");
            }
        }
        return mTimeData;
    }

    /**
     * 获取是否唯一
     */
    public SelectDialogInfo getOnlyData(SelectDialogInfo mOnlyData, EntrustHouseInfo mHouseInfo) {
        if (mOnlyData == null) {
            if (mHouseInfo != null) {
                // Only an is_only value of exactly "1" maps to "是"; any other value, including
                // null, maps to "否".
                mOnlyData = new SelectDialogInfo("1".equals(mHouseInfo.getIs_only()) ? "是" : "否");
            } else {
                mOnlyData = new SelectDialogInfo("是");
            }
        }

        return mOnlyData;
    }

    /**
     * 去除特殊符号
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // Keeps ASCII letters, digits and the CJK ideographs U+4E00 to U+9FA5 and removes every
        // other character, e.g. "A-1 号!" becomes "A1号". A null str makes matcher throw
        // NullPointerException.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();

    }
}
