// Stand-in for the app's API servers: the picture code of the log-in screen (four digits drawn on a PNG, kept under
// the random string sent with it).
package com.valmeza.stubserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

class CaptchaRoutes {

    static void register(StubApiServer s) {
        StubData d = s.data;

        // Picture code of the log-in screen: four digits drawn on a PNG, kept under the random string sent with it.
        s.route(req -> {
            String random = "pic" + d.newId();
            String code = String.format("%04d", (int) (Math.random() * 10000));
            JsonObject kept = new JsonObject();
            kept.addProperty("randomStr", random);
            kept.addProperty("code", code);
            d.written("pic_codes").add(kept);
            JsonObject data = new JsonObject();
            data.addProperty("randomStr", random);
            data.addProperty("imgBase64", png(code));
            return data;
        }, "/c_user/api/v1/authCode/getVerCode");
    }

    private static String png(String text) {
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.DARK_GRAY);
        g.drawString(text, 20, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
