/*
 * Shares a public skill to a WeChat chat as a mini-program card. shareSkillCard checks the
 * activity, the skill and that WeChat is installed, builds the thumbnail on a background thread,
 * then returns to the UI thread to send. The thumbnail is first a rendered cover that combines the
 * avatar with up to two knowledge icons. If that yields nothing, a scaled avatar or the launcher
 * icon is used instead. Every JPEG passes through compressJpeg, which lowers quality step by step
 * to approach the byte cap.
 */
package com.valmeza.next.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valmeza.next.R;
import com.valmeza.next.config.AppEnvironment;
import com.valmeza.next.model.KnowledgeItem;
import com.valmeza.next.model.PublicSkill;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class WechatShareHelper {

    /**
     * Longest side, in pixels, of the fallback avatar thumbnail, and the edge size requested from
     * Glide for it.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Target ceiling for thumbnail bytes; compressJpeg stops lowering quality at its floor, so
     * output can still be larger.
     */
    private static final int THUMB_MAX_BYTES = 128 * 1024;
    private static final int AVATAR_LOAD_SIZE = 200;
    private static final int KNOWLEDGE_ICON_SIZE = 136;
    /**
     * Per-image wait for cover assets; a slow load yields null instead of holding the share thread
     * longer.
     */
    private static final int IMAGE_LOAD_TIMEOUT_SECONDS = 3;

    private WechatShareHelper() {
    }

    /**
     * Creates and registers a WeChat API handle bound to the application context rather than the
     * passed one; each share creates a fresh handle.
     */
    public static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }

    /**
     * Returns silently for a finishing activity, but shows the wait toast when the skill or its id
     * is missing, because the id is needed for the mini-program path.
     */
    public static void shareSkillCard(Activity activity, PublicSkill shareSkill) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (shareSkill == null || TextUtils.isEmpty(shareSkill.getId())) {
            Toast.makeText(activity, R.string.share_please_wait, Toast.LENGTH_SHORT).show();
            return;
        }

        IWXAPI api = createApi(activity);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, R.string.share_wechat_missing, Toast.LENGTH_SHORT).show();
            return;
        }

        // Id and title are read on the UI thread before the worker starts, so the worker only
        // loads images.
        final String skillId = shareSkill.getId();
        final String title = activity.getString(R.string.share_title_format, shareSkill.getDisplayName());

        // The Glide get calls block, so they run off the main thread; the result is posted back
        // because sending and toasts happen on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final byte[] thumb = loadShareThumb(activity, shareSkill);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have finished while images loaded; in that case nothing
                        // is sent.
                        if (activity.isFinishing()) {
                            return;
                        }
                        sendMiniProgram(activity, api, skillId, title, thumb);
                    }
                });
            }
        }).start();
    }

    /**
     * Builds a release-type mini-program card that opens the chat page for skillId, with the
     * active H5 base URL as the web page, and sends it to a single WeChat conversation. The title
     * doubles as the description, and a false return from sendReq shows a failure toast.
     */
    private static void sendMiniProgram(Activity activity, IWXAPI api, String skillId,
                                        String title, byte[] thumbData) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = AppEnvironment.getActive().getH5BaseUrl();
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgram.path = "/pages/chat/chat?skill_id=" + skillId;
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;

        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = title;
        // An empty array from the fallback path is left out, so the message carries no empty
        // thumbnail.
        if (thumbData != null && thumbData.length > 0) {
            message.thumbData = thumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp makes each transaction tag differ from the previous send's.
        req.transaction = "share_skill_" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the rich cover first: the avatar plus the first and second knowledge icons, each null
     * when absent or not loaded, are passed to ShareCoverRenderer. Any exception, including a null
     * cover reaching compressJpeg, or an empty byte result drops to the plain avatar thumbnail.
     */
    private static byte[] loadShareThumb(Context context, PublicSkill skill) {
        try {
            Bitmap avatar = loadRemoteBitmap(context, skill.getAvatar(), AVATAR_LOAD_SIZE);
            Bitmap icon1 = null;
            Bitmap icon2 = null;
            List<KnowledgeItem> knowledge = skill.getPersonalKnowledge();
            // The two indexes are checked separately, so a one-item list still gives icon1 and
            // leaves icon2 null.
            if (knowledge != null && !knowledge.isEmpty() && knowledge.get(0) != null) {
                icon1 = loadRemoteBitmap(context, knowledge.get(0).getIcon(), KNOWLEDGE_ICON_SIZE);
            }
            if (knowledge != null && knowledge.size() > 1 && knowledge.get(1) != null) {
                icon2 = loadRemoteBitmap(context, knowledge.get(1).getIcon(), KNOWLEDGE_ICON_SIZE);
            }
            Bitmap cover = ShareCoverRenderer.render(skill, avatar, icon1, icon2);
            // Quality 94 can step down in tens while output stays over the cap: 94, 84, and so on
            // to 24, then a final 14.
            byte[] bytes = compressJpeg(cover, 94);
            // Only the bytes are needed after compression, so the cover bitmap is recycled at
            // once.
            if (cover != null && !cover.isRecycled()) {
                cover.recycle();
            }
            if (bytes != null && bytes.length > 0) {
                return bytes;
            }
        } catch (Exception ignored) {
            // 海报渲染失败时降级为头像缩略图
        }
        return loadThumbBytes(context, skill.getAvatar());
    }

    /**
     * Returns null for an empty URL, a load error or the timeout, and the renderer receives that
     * null in place of the image.
     */
    private static Bitmap loadRemoteBitmap(Context context, String url, int size) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(url)
                    .submit(size, size)
                    .get(IMAGE_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Loads the avatar at THUMB_SIZE, or decodes the launcher icon when that fails, then scales
     * and compresses at quality 80. Returns an empty array only if even the launcher icon cannot
     * be decoded.
     */
    private static byte[] loadThumbBytes(Context context, String avatarUrl) {
        Bitmap source = null;
        try {
            if (!TextUtils.isEmpty(avatarUrl)) {
                source = Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(avatarUrl)
                        .submit(THUMB_SIZE, THUMB_SIZE)
                        .get();
            }
        } catch (Exception ignored) {
            // 使用默认图标
        }
        if (source == null) {
            source = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        if (source == null) {
            return new byte[0];
        }

        Bitmap thumb = scaleThumb(source);
        byte[] bytes = compressJpeg(thumb, 80);
        // scaleThumb may hand back the source itself; only a newly scaled copy is recycled here.
        if (thumb != source) {
            thumb.recycle();
        }
        return bytes;
    }

    /**
     * Fits the bitmap inside a THUMB_SIZE square while keeping its aspect ratio; bitmaps already
     * within it pass through untouched. Example: 600x300 gives scale min(0.25, 0.5) = 0.25, so the
     * result is 150x75.
     */
    private static Bitmap scaleThumb(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        if (width <= THUMB_SIZE && height <= THUMB_SIZE) {
            return source;
        }
        float scale = Math.min((float) THUMB_SIZE / width, (float) THUMB_SIZE / height);
        // Clamped to at least 1 pixel so very thin images still give a valid bitmap size.
        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true);
    }

    /**
     * Compresses once at the given quality, then retries 10 points lower while output exceeds
     * THUMB_MAX_BYTES and quality is above 20. Starting at 80 the lowest attempt is 20; the last
     * output is returned even if it is still over the limit.
     */
    private static byte[] compressJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int currentQuality = quality;
        bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, output);
        while (output.size() > THUMB_MAX_BYTES && currentQuality > 20) {
            // Clears the previous attempt so the retry's bytes do not append after it.
            output.reset();
            currentQuality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, currentQuality, output);
        }
        return output.toByteArray();
    }
}
