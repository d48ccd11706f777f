/*
 * Draws on a fresh 500×400 ARGB bitmap in a fixed order: purple fill, a white rounded card over
 * the lower half, the circular avatar, the white bold name, then up to two knowledge rows in dark
 * gray on the card. ellipsize cuts any text that overflows its width and adds an ellipsis. A null
 * skill gives an empty name and no rows.
 */
package com.valmeza.next.wechat;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import com.valmeza.next.model.KnowledgeItem;
import com.valmeza.next.model.PublicSkill;

import java.util.List;

/**
 * 小程序分享封面（5:4）：紫色底，左侧圆形头像与专家名，下方最多两条知识库（图标 + 标题）。
 * 任一图片为 null 时跳过该图。
 */
final class ShareCoverRenderer {

    private static final int WIDTH = 500;
    private static final int HEIGHT = 400;

    private ShareCoverRenderer() {
    }

    static Bitmap render(PublicSkill skill, Bitmap avatar, Bitmap icon1, Bitmap icon2) {
        Bitmap cover = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        canvas.drawColor(Color.parseColor("#5B67F1"));

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The card spans x from 24 to 476 and y from 200 to 376, with 24 px corner radii.
        canvas.drawRoundRect(new RectF(24, 200, WIDTH - 24, HEIGHT - 24), 24, 24, paint);

        // The avatar is a 120 px square at (40,40), clipped to a circle, so it ends at x 160, just
        // left of the name.
        drawCircle(canvas, avatar, 40, 40, 120);

        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.WHITE);
        text.setTextSize(40);
        text.setFakeBoldText(true);
        String name = skill == null ? "" : skill.getDisplayName();
        // The name's baseline sits at y 112, starting at x 184, and the text is limited to 300 px
        // (500 − 200).
        canvas.drawText(ellipsize(name, text, WIDTH - 200), 184, 112, text);

        List<KnowledgeItem> knowledge = skill == null ? null : skill.getPersonalKnowledge();
        text.setColor(Color.parseColor("#333344"));
        text.setTextSize(28);
        text.setFakeBoldText(false);
        Bitmap[] icons = {icon1, icon2};
        for (int i = 0; i < 2; i++) {
            // Drawing stops at the first missing or null entry, so a null first item leaves both
            // rows empty.
            if (knowledge == null || knowledge.size() <= i || knowledge.get(i) == null) break;
            // The rows sit 76 px apart, with tops at 224 and 300. Each icon is 56 px square at x
            // 48, and each title's baseline is top+38 at x 124, with a width limit of 320 px.
            int top = 224 + i * 76;
            if (icons[i] != null) {
                canvas.drawBitmap(icons[i], null, new RectF(48, top, 104, top + 56), null);
            }
            canvas.drawText(ellipsize(knowledge.get(i).getTitle(), text, WIDTH - 180), 124, top + 38, text);
        }
        return cover;
    }

    private static void drawCircle(Canvas canvas, Bitmap source, float left, float top, float size) {
        if (source == null) return;
        // The source is scaled to the circle size so the shader's image lines up with the circle
        // drawn at the translated origin. CLAMP covers any pixel at the edge.
        Bitmap scaled = Bitmap.createScaledBitmap(source, (int) size, (int) size, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.translate(left, top);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        canvas.restore();
    }

    private static String ellipsize(String value, Paint paint, float maxWidth) {
        String text = value == null ? "" : value;
        if (paint.measureText(text) <= maxWidth) return text;
        // breakText counts the characters that fit in maxWidth minus the ellipsis width. For
        // example, a 300 px limit with a 28 px ellipsis leaves 272 px for the text.
        int end = paint.breakText(text, true, maxWidth - paint.measureText("…"), null);
        // A negative count is clamped to 0, which leaves only the ellipsis.
        return TextUtils.substring(text, 0, Math.max(0, end)) + "…";
    }
}
