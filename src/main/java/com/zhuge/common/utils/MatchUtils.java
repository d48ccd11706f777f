/*
 * Filters and sorts city entries for a city picker. find sends a keyword made only of ASCII
 * letters to a pinyin comparison and anything else to a Chinese substring match, and appends hits
 * to the caller's output list without clearing it. sortCity fills each entry's pinyin fields
 * through getPinyinList, then sorts the same list in place with PinyinComparator. transformPinYin
 * uppercases the pinyin of every character so that keywords and names are compared in one form.
 */
package com.zhuge.common.utils;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.model.CitySortModel;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class MatchUtils {

    /**
     * 按关键字筛选城市，英文走拼音匹配，否则按中文名匹配
     */
    public static void find(String searchKeyword,  List<CitySortModel> mRawDatas,  List<CitySortModel> mFilteredDatas) {
        // A keyword such as "bj" goes to findByEN, and "北" or "b1" goes to findByCN; an empty
        // keyword fails the regex and takes the Chinese path, where contains("") matches every
        // named city.
        if (isEnglishAlphabet(searchKeyword)) {
            findByEN(searchKeyword, mRawDatas, mFilteredDatas);
        } else {
            findByCN(searchKeyword, mRawDatas, mFilteredDatas);
        }
    }

    /**
     * 数据源整理
     */
    public static List<CitySortModel> sortCity(List<CitySortModel> mRawDatas) {
        // mDatas is the same list object as mRawDatas, so the pinyin fields set here and the sort
        // below both change the caller's list, which is also the list returned.
        List<CitySortModel> mDatas = mRawDatas;
        // 为了让Collections进行排序
        for (CitySortModel raw : mDatas) {
            // Entries with no city or an empty getCity() value get no pinyin fields but are still
            // included in the sort below.
            if (raw.getCity() != null && !TextUtils.isEmpty(raw.getCity().getCity())) {
                getPinyinList(raw);
            }
        }
        // 根据a-z进行排序源数据
        Collections.sort(mRawDatas, new PinyinComparator());

        return mRawDatas;
    }

    /**
     * 获取拼音列表
     */
    private static void getPinyinList(CitySortModel raw) {
        // pinyinTotal collects the full uppercase pinyin of the name and firstPinyinTotal the
        // first letter of each character's pinyin; e.g. for 北京 they end as BEIJING and BJ, and the
        // per-character list gains BEI and JING.
        StringBuilder pinyinTotal = new StringBuilder();
        StringBuilder firstPinyinTotal = new StringBuilder();
        String nameCn = raw.getCity().getCity_name();
        for (int i = 0; i < nameCn.length(); i++) {
            StringBuilder pinyin = new StringBuilder();
            // item always holds a single character, so the inner loop runs once per character.
            String item = "" + nameCn.charAt(i);
            for (int j = 0; j < item.length(); j++) {
                char pinyinC = item.charAt(j);
                String x = Pinyin.toPinyin(pinyinC).toUpperCase();
                pinyin.append(x);
                firstPinyinTotal.append(x.charAt(0));
                pinyinTotal.append(x);
            }
            // namePinyinList is appended to rather than replaced, so it gains one entry per
            // character on every call for the same entry.
            raw.getNamePinyinList().add(pinyin.toString());
        }
        raw.setNamePinYin(pinyinTotal.toString());
        raw.setNameFirstPin(firstPinyinTotal.toString());
    }

    /**
     * 通过英文筛选
     */
    private static void findByEN(String searchKeyword, List<CitySortModel> mRawDatas, List<CitySortModel> mFilteredDatas) {
        // Both the keyword and the names go through transformPinYin, so letters are compared in
        // uppercase; "bj" becomes "BJ".
        String mPinyinKeyword = transformPinYin(searchKeyword);

        for (int i = 0; i < mRawDatas.size(); i++) {
            CitySortModel accessArea = mRawDatas.get(i);
            NewCity city = accessArea.getCity();
            if (city != null) {
                String name = transformPinYin(city.getCity());
                // A city matches if its whole converted getCity() value equals the keyword, or
                // else if its converted getCity_fpy() value starts with it; e.g. keyword "BJ"
                // matches an fpy value that begins with BJ.
                if (name.equals(mPinyinKeyword)) {
                    mFilteredDatas.add(accessArea);
                } else {
                    String fpyName = city.getCity_fpy();
                    if (!TextUtils.isEmpty(fpyName)) {
                        if (transformPinYin(fpyName).startsWith(mPinyinKeyword)) {
                            mFilteredDatas.add(accessArea);
                        }
                    }
                }
            }
        }
    }

    /**
     * Case-sensitive substring match on the Chinese name; entries without a name are skipped.
     */
    private static void findByCN(String searchKeyword, List<CitySortModel> mRawDatas, List<CitySortModel> mFilteredDatas) {
        for (int i = 0; i < mRawDatas.size(); i++) {
            CitySortModel model = mRawDatas.get(i);
            if (model.getCity() != null && !TextUtils.isEmpty(model.getCity().getCity_name())) {
                if (model.getCity().getCity_name().contains(searchKeyword)) {
                    mFilteredDatas.add(model);
                }
            }
        }
    }

    public static String transformPinYin(String pinyinKeyword) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pinyinKeyword.length(); i++) {
            builder.append(Pinyin.toPinyin(pinyinKeyword.charAt(i)).toUpperCase());
        }
        return builder.toString();
    }

    /**
     * 判断字符串是否为英文字母
     */
    static boolean isEnglishAlphabet(String str) {
        // The pattern is compiled on every call; because of the ^ and $ anchors, the whole string
        // must be ASCII letters, so empty strings and strings with digits or spaces return false.
        return Pattern.compile("^[A-Za-z]+$").matcher(str).find();
    }
}
