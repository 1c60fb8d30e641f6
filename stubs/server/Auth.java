// Part of the server replacement standing for the app's backend, which cannot be had here (see StubServer.java).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static server.StubServer.fail;
import static server.StubServer.str;

/** Slider captcha, SMS codes, the logins, logout and the carrier binding. */
final class Auth {
    static final String SYS = "jiashiyun-system/admin-api/system/";
    static final int W = 310, H = 155, PIECE = 47, TOLERANCE = 6;

    record Captcha(String secretKey, int gapX) {}

    private final StubServer s;
    private final SecureRandom rnd = new SecureRandom();
    final Map<String, Captcha> captchas = new HashMap<>();
    /** Verification strings of passed captchas, each accepted once. */
    final Set<String> passes = new HashSet<>();
    /** "mobile|type" -> the 4-digit code sent and not used yet. */
    final Map<String, String> sms = new HashMap<>();

    Auth(StubServer s) {
        this.s = s;
        s.route("POST", SYS + "captcha/get", false, q -> captcha(q.obj()));
        s.route("POST", SYS + "captcha/check", false, q -> check(q.obj()));
        s.route("POST", SYS + "auth/send-sms-code", false, q -> sendSms(q.obj()));
        s.route("POST", SYS + "auth/sms-login", false, q -> smsLogin(q.obj()));
        s.route("POST", SYS + "auth/login", false, q -> pwdLogin(q.obj()));
        s.route("POST", SYS + "auth/mobile-login", false, q -> {
            // Here every carrier one-tap login is refused, whatever the body holds, so a driver
            // can only sign in through SMS code or password. A backend that serves this route
            // would instead exchange the carrier token for the phone number.
            throw fail("本机号码一键登录暂不可用（无法向运营商换取手机号），请使用验证码或密码登录");
        });
        s.route("POST", SYS + "auth/logout", false, q -> q.token != null && s.tokens.remove(q.token) != null);
        s.route("GET", "jiashiyun-resource/admin-api/resource/carrier-driver/is-bind", true,
                q -> StubServer.isTrue(q.user, "bound"));
    }

    private JsonObject captcha(JsonObject body) throws IOException {
        if (!"blockPuzzle".equals(str(body, "captchaType"))) throw fail("不支持的验证码类型");
        int gapX = PIECE + 20 + rnd.nextInt(W - 2 * PIECE - 30), gapY = 10 + rnd.nextInt(H - PIECE - 20);
        BufferedImage bg = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(rnd.nextInt(0xFFFFFF)), W, H, new Color(rnd.nextInt(0xFFFFFF))));
        g.fillRect(0, 0, W, H);
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(rnd.nextInt(0xFFFFFF)));
            g.fillOval(rnd.nextInt(W), rnd.nextInt(H), 20 + rnd.nextInt(60), 20 + rnd.nextInt(60));
        }
        g.dispose();
        // The piece: the background's pixels at the gap, on a transparent strip as tall as the background.
        BufferedImage piece = new BufferedImage(PIECE, H, BufferedImage.TYPE_INT_ARGB);
        Graphics2D p = piece.createGraphics();
        p.drawImage(bg.getSubimage(gapX, gapY, PIECE, PIECE), 0, gapY, null);
        p.setColor(Color.WHITE);
        p.setStroke(new BasicStroke(2));
        p.drawRect(1, gapY + 1, PIECE - 2, PIECE - 2);
        p.dispose();
        // The gap: a dark hole with a light outline.
        g = bg.createGraphics();
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(gapX, gapY, PIECE, PIECE);
        g.setColor(new Color(255, 255, 255, 200));
        g.drawRect(gapX, gapY, PIECE - 1, PIECE - 1);
        g.dispose();

        String token = UUID.randomUUID().toString().replace("-", ""), key = randomKey();
        captchas.put(token, new Captcha(key, gapX));
        JsonObject rep = new JsonObject();
        rep.addProperty("originalImageBase64", png(bg));
        rep.addProperty("jigsawImageBase64", png(piece));
        rep.addProperty("token", token);
        rep.addProperty("secretKey", key);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.add("repData", rep);
        return out;
    }

    /** Decrypts the point with the captcha's key; a pass within the tolerance yields a one-time verification. */
    private JsonObject check(JsonObject body) {
        Captcha c = captchas.remove(str(body, "token"));
        boolean ok = false;
        if (c != null) {
            try {
                String point = aes(Cipher.DECRYPT_MODE, str(body, "pointJson"), c.secretKey());
                double x = JsonParser.parseString(point).getAsJsonObject().get("x").getAsDouble();
                ok = Math.abs(x - c.gapX()) <= TOLERANCE;
                if (ok) passes.add(aes(Cipher.ENCRYPT_MODE, str(body, "token") + "---" + point, c.secretKey()));
            } catch (RuntimeException e) {
                ok = false;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("success", ok);
        return out;
    }

    private void usePass(String verification) {
        if (verification == null || !passes.remove(verification)) throw fail("图形验证码已失效，请重新验证");
    }

    private boolean sendSms(JsonObject body) {
        usePass(str(body, "sessionToken"));
        String tel = str(body, "tel"), type = str(body, "type");
        if (tel == null || !tel.matches("1[3-9]\\d{9}")) throw fail("手机号格式不正确");
        if (!"1".equals(type) && !"4".equals(type) && !"11".equals(type)) throw fail("短信类型不正确");
        JsonObject d = s.driverByMobile(tel);
        if (!"1".equals(type) && (d == null || StubServer.isTrue(d, "cancelled"))) throw fail("该手机号未注册");
        String code = String.format("%04d", rnd.nextInt(10000));
        sms.put(tel + "|" + type, code);
        // Here no SMS is sent. The code is only printed to standard output, where a tester reads
        // it, and kept in sms for useCode.
        System.out.println("[SMS gateway] to " + tel + " (type " + type + "): verification code " + code);
        return true;
    }

    /** Checks and uses up the code last sent to mobile for type. */
    void useCode(String mobile, int type, String code) {
        String key = mobile + "|" + type;
        if (code == null || !code.equals(sms.get(key))) throw fail("验证码不正确");
        sms.remove(key);
    }

    private JsonObject smsLogin(JsonObject body) {
        String mobile = str(body, "mobile");
        JsonObject d = s.driverByMobile(mobile);
        if (d != null && StubServer.isTrue(d, "cancelled")) throw fail("该账号已注销");
        useCode(mobile, 1, str(body, "code"));
        if (d == null) { // first SMS login registers the driver (no name, no password, no carrier)
            int id = 0;
            for (var e : s.drivers) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            d = new JsonObject();
            d.addProperty("id", id + 1);
            d.addProperty("mobile", mobile);
            d.addProperty("name", "");
            d.addProperty("bound", false);
            s.drivers.add(d);
        }
        return login(d);
    }

    private JsonObject pwdLogin(JsonObject body) {
        usePass(str(body, "captchaVerification"));
        JsonObject d = s.driverByMobile(str(body, "mobile"));
        if (d != null && StubServer.isTrue(d, "cancelled")) throw fail("该账号已注销");
        String pwd = d == null ? null : str(d, "password");
        if (pwd == null || !pwd.equals(str(body, "password"))) throw fail("账号或密码不正确");
        return login(d);
    }

    private JsonObject login(JsonObject d) {
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", s.newToken(d));
        out.addProperty("userId", d.get("id").getAsInt());
        return out;
    }

    private String randomKey() {
        String abc = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 16; i++) b.append(abc.charAt(rnd.nextInt(abc.length())));
        return b.toString();
    }

    private static String png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** AES/ECB/PKCS5Padding with the UTF-8 key, Base64 outside: the same as the base library's AESUtil. */
    static String aes(int mode, String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE)
                return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
