/*
 * Converts CSS color strings into Android ARGB ints: rgb()/rgba() text goes through a regex,
 * lowercase names go through the NAMED table, and everything else is treated as hex with or
 * without a leading #. parse is the single entry point and never throws: any failure becomes null.
 * parseOrFallback swaps null for the caller's default. parseIconBackground also turns opaque
 * colors that are not light into a faint 0x20-alpha tint. NAMED is filled once in the static
 * initializer and is only read afterwards.
 */
package com.valmeza.next.util;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 将 CSS 颜色字符串解析为 Android 颜色值（ARGB）。
 */
public final class CssColorParser {

    /**
     * Matches the whole string with three non-negative numeric channels and an optional alpha;
     * percentages and negative numbers do not match, and text such as 1.2.3 matches but makes
     * Float.parseFloat throw, which parse turns into null.
     */
    private static final Pattern RGB = Pattern.compile(
            "rgba?\\(\\s*([\\d.]+)\\s*,\\s*([\\d.]+)\\s*,\\s*([\\d.]+)(?:\\s*,\\s*([\\d.]+))?\\s*\\)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Returned by parseIconBackground when the input cannot be parsed.
     */
    public static final int FALLBACK = 0xFFF0F2F5;

    /** 图标背景使用的 alpha 值（0x20） */
    private static final int CSS_ALPHA_20 = 0x20;

    /**
     * Keys are lowercase because parse looks up the input lowercased with Locale.US; a mixed-case
     * key would never be found.
     */
    private static final Map<String, Integer> NAMED = new HashMap<>();

    private CssColorParser() {
    }

    static {
        // CSS 颜色名表
        putNamed("aliceblue", 0xFFF0F8FF);
        putNamed("antiquewhite", 0xFFFAEBD7);
        putNamed("aqua", 0xFF00FFFF);
        putNamed("aquamarine", 0xFF7FFFD4);
        putNamed("azure", 0xFFF0FFFF);
        putNamed("beige", 0xFFF5F5DC);
        putNamed("bisque", 0xFFFFE4C4);
        putNamed("black", 0xFF000000);
        putNamed("blanchedalmond", 0xFFFFEBCD);
        putNamed("blue", 0xFF0000FF);
        putNamed("blueviolet", 0xFF8A2BE2);
        putNamed("brown", 0xFFA52A2A);
        putNamed("burlywood", 0xFFDEB887);
        putNamed("cadetblue", 0xFF5F9EA0);
        putNamed("chartreuse", 0xFF7FFF00);
        putNamed("chocolate", 0xFFD2691E);
        putNamed("coral", 0xFFFF7F50);
        putNamed("cornflowerblue", 0xFF6495ED);
        putNamed("cornsilk", 0xFFFFF8DC);
        putNamed("crimson", 0xFFDC143C);
        putNamed("cyan", 0xFF00FFFF);
        putNamed("darkblue", 0xFF00008B);
        putNamed("darkcyan", 0xFF008B8B);
        putNamed("darkgoldenrod", 0xFFB8860B);
        putNamed("darkgray", 0xFFA9A9A9);
        putNamed("darkgreen", 0xFF006400);
        putNamed("darkgrey", 0xFFA9A9A9);
        putNamed("darkkhaki", 0xFFBDB76B);
        putNamed("darkmagenta", 0xFF8B008B);
        putNamed("darkolivegreen", 0xFF556B2F);
        putNamed("darkorange", 0xFFFF8C00);
        putNamed("darkorchid", 0xFF9932CC);
        putNamed("darkred", 0xFF8B0000);
        putNamed("darksalmon", 0xFFE9967A);
        putNamed("darkseagreen", 0xFF8FBC8F);
        putNamed("darkslateblue", 0xFF483D8B);
        putNamed("darkslategray", 0xFF2F4F4F);
        putNamed("darkslategrey", 0xFF2F4F4F);
        putNamed("darkturquoise", 0xFF00CED1);
        putNamed("darkviolet", 0xFF9400D3);
        putNamed("deeppink", 0xFFFF1493);
        putNamed("deepskyblue", 0xFF00BFFF);
        putNamed("dimgray", 0xFF696969);
        putNamed("dimgrey", 0xFF696969);
        putNamed("dodgerblue", 0xFF1E90FF);
        putNamed("firebrick", 0xFFB22222);
        putNamed("floralwhite", 0xFFFFFAF0);
        putNamed("forestgreen", 0xFF228B22);
        putNamed("fuchsia", 0xFFFF00FF);
        putNamed("gainsboro", 0xFFDCDCDC);
        putNamed("ghostwhite", 0xFFF8F8FF);
        putNamed("gold", 0xFFFFD700);
        putNamed("goldenrod", 0xFFDAA520);
        putNamed("gray", 0xFF808080);
        putNamed("green", 0xFF008000);
        putNamed("greenyellow", 0xFFADFF2F);
        putNamed("grey", 0xFF808080);
        putNamed("honeydew", 0xFFF0FFF0);
        putNamed("hotpink", 0xFFFF69B4);
        putNamed("indianred", 0xFFCD5C5C);
        putNamed("indigo", 0xFF4B0082);
        putNamed("ivory", 0xFFFFFFF0);
        putNamed("khaki", 0xFFF0E68C);
        putNamed("lavender", 0xFFE6E6FA);
        putNamed("lavenderblush", 0xFFFFF0F5);
        putNamed("lawngreen", 0xFF7CFC00);
        putNamed("lemonchiffon", 0xFFFFFACD);
        putNamed("lightblue", 0xFFADD8E6);
        putNamed("lightcoral", 0xFFF08080);
        putNamed("lightcyan", 0xFFE0FFFF);
        putNamed("lightgoldenrodyellow", 0xFFFAFAD2);
        putNamed("lightgray", 0xFFD3D3D3);
        putNamed("lightgreen", 0xFF90EE90);
        putNamed("lightgrey", 0xFFD3D3D3);
        putNamed("lightpink", 0xFFFFB6C1);
        putNamed("lightsalmon", 0xFFFFA07A);
        putNamed("lightseagreen", 0xFF20B2AA);
        putNamed("lightskyblue", 0xFF87CEFA);
        putNamed("lightslategray", 0xFF778899);
        putNamed("lightslategrey", 0xFF778899);
        putNamed("lightsteelblue", 0xFFB0C4DE);
        putNamed("lightyellow", 0xFFFFFFE0);
        putNamed("lime", 0xFF00FF00);
        putNamed("limegreen", 0xFF32CD32);
        putNamed("linen", 0xFFFAF0E6);
        putNamed("magenta", 0xFFFF00FF);
        putNamed("maroon", 0xFF800000);
        putNamed("mediumaquamarine", 0xFF66CDAA);
        putNamed("mediumblue", 0xFF0000CD);
        putNamed("mediumorchid", 0xFFBA55D3);
        putNamed("mediumpurple", 0xFF9370DB);
        putNamed("mediumseagreen", 0xFF3CB371);
        putNamed("mediumslateblue", 0xFF7B68EE);
        putNamed("mediumspringgreen", 0xFF00FA9A);
        putNamed("mediumturquoise", 0xFF48D1CC);
        putNamed("mediumvioletred", 0xFFC71585);
        putNamed("midnightblue", 0xFF191970);
        putNamed("mintcream", 0xFFF5FFFA);
        putNamed("mistyrose", 0xFFFFE4E1);
        putNamed("moccasin", 0xFFFFE4B5);
        putNamed("navajowhite", 0xFFFFDEAD);
        putNamed("navy", 0xFF000080);
        putNamed("oldlace", 0xFFFDF5E6);
        putNamed("olive", 0xFF808000);
        putNamed("olivedrab", 0xFF6B8E23);
        putNamed("orange", 0xFFFFA500);
        putNamed("orangered", 0xFFFF4500);
        putNamed("orchid", 0xFFDA70D6);
        putNamed("palegoldenrod", 0xFFEEE8AA);
        putNamed("palegreen", 0xFF98FB98);
        putNamed("paleturquoise", 0xFFAFEEEE);
        putNamed("palevioletred", 0xFFDB7093);
        putNamed("papayawhip", 0xFFFFEFD5);
        putNamed("peachpuff", 0xFFFFDAB9);
        putNamed("peru", 0xFFCD853F);
        putNamed("pink", 0xFFFFC0CB);
        putNamed("plum", 0xFFDDA0DD);
        putNamed("powderblue", 0xFFB0E0E6);
        putNamed("purple", 0xFF800080);
        putNamed("rebeccapurple", 0xFF663399);
        putNamed("red", 0xFFFF0000);
        putNamed("rosybrown", 0xFFBC8F8F);
        putNamed("royalblue", 0xFF4169E1);
        putNamed("saddlebrown", 0xFF8B4513);
        putNamed("salmon", 0xFFFA8072);
        putNamed("sandybrown", 0xFFF4A460);
        putNamed("seagreen", 0xFF2E8B57);
        putNamed("seashell", 0xFFFFF5EE);
        putNamed("sienna", 0xFFA0522D);
        putNamed("silver", 0xFFC0C0C0);
        putNamed("skyblue", 0xFF87CEEB);
        putNamed("slateblue", 0xFF6A5ACD);
        putNamed("slategray", 0xFF708090);
        putNamed("slategrey", 0xFF708090);
        putNamed("snow", 0xFFFFFAFA);
        putNamed("springgreen", 0xFF00FF7F);
        putNamed("steelblue", 0xFF4682B4);
        putNamed("tan", 0xFFD2B48C);
        putNamed("teal", 0xFF008080);
        putNamed("thistle", 0xFFD8BFD8);
        putNamed("tomato", 0xFFFF6347);
        // The only entry with zero alpha, so parseIconBackground returns it unchanged rather than
        // tinting it.
        putNamed("transparent", 0x00000000);
        putNamed("turquoise", 0xFF40E0D0);
        putNamed("violet", 0xFFEE82EE);
        putNamed("wheat", 0xFFF5DEB3);
        putNamed("white", 0xFFFFFFFF);
        putNamed("whitesmoke", 0xFFF5F5F5);
        putNamed("yellow", 0xFFFFFF00);
        putNamed("yellowgreen", 0xFF9ACD32);
    }

    private static void putNamed(String name, int color) {
        NAMED.put(name, color);
    }

    /** 图标背景：不透明且非浅色的颜色改用 alpha 0x20 展示，解析失败返回 {@link #FALLBACK} */
    public static int parseIconBackground(String raw) {
        // Example: red is opaque and not light, so its RGB bits are kept with alpha 0x20;
        // rgba(0,0,255,0.5) already has alpha 128 and is returned as is.
        Integer base = parse(raw);
        if (base == null) {
            return FALLBACK;
        }
        int argb = base;
        // Masking off the alpha byte lets the 0x20 alpha be ORed into the top byte below.
        int rgb = argb & 0x00FFFFFF;
        // Any color that already has some transparency is kept exactly as given.
        if (Color.alpha(argb) < 255) {
            return argb;
        }
        // 接近白色的颜色保持原样；其它不透明色 → alpha 0x20
        if (isLightPastel(argb)) {
            return argb;
        }
        return rgb | (CSS_ALPHA_20 << 24);
    }

    /** 按 CSS 字符串解析，失败返回 fallback */
    public static int parseOrFallback(String raw, int fallback) {
        // parse never throws, so the fallback covers empty, unknown and malformed input alike.
        Integer parsed = parse(raw);
        return parsed != null ? parsed : fallback;
    }

    /** 解析 #hex / rgb / rgba / CSS 颜色名（失败返回 null） */
    static Integer parse(String raw) {
        // The checks run in a fixed order: the rgb prefix first, then names, then hex; the catch
        // turns any exception from charAt, substring or Color.parseColor into null.
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        String value = raw.trim();
        try {
            String lower = value.toLowerCase(Locale.US);
            // Tested in lowercase so RGB( is also accepted; the trimmed value goes to the
            // case-insensitive regex.
            if (lower.startsWith("rgb")) {
                return parseRgb(value);
            }
            Integer named = NAMED.get(lower);
            if (named != null) {
                return named;
            }
            // Lets bare hex such as fff or 00ff00 be parsed as if it had a #.
            if (value.charAt(0) != '#') {
                value = "#" + value;
            }
            String hex = value.substring(1);
            // Each digit is doubled, so abc becomes #aabbcc.
            if (hex.length() == 3) {
                StringBuilder expanded = new StringBuilder("#");
                for (int i = 0; i < 3; i++) {
                    expanded.append(hex.charAt(i)).append(hex.charAt(i));
                }
                return Color.parseColor(expanded.toString());
            }
            // Doubling turns 1234 into 11223344; hex is reassigned so the 8-digit branch below
            // reorders it.
            if (hex.length() == 4) {
                StringBuilder expanded = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    expanded.append(hex.charAt(i)).append(hex.charAt(i));
                }
                hex = expanded.toString();
            }
            if (hex.length() == 6) {
                return Color.parseColor("#" + hex);
            }
            // For 11223344 the trailing 44 moves to the front, giving #44112233.
            if (hex.length() == 8) {
                // CSS #RRGGBBAA → Android #AARRGGBB
                String argbHex = hex.substring(6, 8) + hex.substring(0, 6);
                return Color.parseColor("#" + argbHex);
            }
            // Lengths other than 3, 4, 6 or 8 go straight to Color.parseColor; if it rejects them,
            // the catch returns null.
            return Color.parseColor(value);
        } catch (Exception ignored) {
            return null;
        }
    }

    private static Integer parseRgb(String raw) {
        Matcher m = RGB.matcher(raw);
        if (!m.matches()) {
            return null;
        }
        // Each channel is rounded and clamped to 0..255, so 300 becomes 255 and 12.6 becomes 13.
        int r = clampChannel(Float.parseFloat(m.group(1)));
        int g = clampChannel(Float.parseFloat(m.group(2)));
        int b = clampChannel(Float.parseFloat(m.group(3)));
        int a = 255;
        if (m.group(4) != null) {
            float alpha = Float.parseFloat(m.group(4));
            // An alpha up to 1 is read as a fraction, so 0.5 becomes 128; a larger alpha is read
            // as a 0..255 value and clamped.
            a = alpha <= 1f ? Math.round(alpha * 255f) : clampChannel(alpha);
        }
        return Color.argb(a, r, g, b);
    }

    private static int clampChannel(float value) {
        int i = Math.round(value);
        if (i < 0) {
            return 0;
        }
        if (i > 255) {
            return 255;
        }
        return i;
    }

    /**
     * Light means every channel is strictly above 0xDC, so #F0F0F0 counts as light but #DCDCDC
     * does not; light colors stay opaque in parseIconBackground.
     */
    private static boolean isLightPastel(int argb) {
        int r = Color.red(argb);
        int g = Color.green(argb);
        int b = Color.blue(argb);
        return r > 0xDC && g > 0xDC && b > 0xDC;
    }
}
