/*
 * Builds a lowercase pinyin string without tones. A city prefix found in the fixed table is
 * replaced by its set reading. Each remaining character is then converted with pinyin4j using its
 * first reading. Characters pinyin4j has no reading for, such as Latin letters, digits and
 * punctuation, are copied unchanged.
 */
package com.zhuge.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 汉字转拼音（小写、无声调），用于城市列表按首字母排序。多音字开头的城市名按城市读音。
 */
public class CharacterParser {

    /**
     * LinkedHashMap keeps insertion order, and the first key that prefixes the input wins. A
     * longer key must therefore come before any shorter key it starts with.
     */
    private static final Map<String, String> POLYPHONE_CITIES = new LinkedHashMap<>();

    static {
        POLYPHONE_CITIES.put("重庆", "chongqing");
        POLYPHONE_CITIES.put("长", "chang");
        POLYPHONE_CITIES.put("厦门", "xiamen");
        POLYPHONE_CITIES.put("蚌埠", "bengbu");
        POLYPHONE_CITIES.put("六安", "luan");
        POLYPHONE_CITIES.put("乐山", "leshan");
        POLYPHONE_CITIES.put("亳州", "bozhou");
        POLYPHONE_CITIES.put("单县", "shanxian");
    }

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * The input must not be null, because startsWith is called on it. An empty input returns an
     * empty string.
     */
    public String getSimpleSellingPolyphone(String chs) {
        StringBuilder sb = new StringBuilder();
        String rest = chs;
        // For "重庆市", the first entry matches, "chongqing" is appended, and only "市" goes through
        // pinyin4j, giving "chongqingshi".
        for (Map.Entry<String, String> entry : POLYPHONE_CITIES.entrySet()) {
            if (chs.startsWith(entry.getKey())) {
                sb.append(entry.getValue());
                rest = chs.substring(entry.getKey().length());
                break;
            }
        }
        for (char c : rest.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                // A character with several readings that is not covered by the table gets
                // pinyin4j's first reading, which may differ from how the city name is read.
                sb.append(pinyins[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
