// Part of the server replacement standing for the app's backend, which cannot be had here (see StubServer.java).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static server.StubServer.fail;
import static server.StubServer.str;

/** Profile, password, driver identity and account cancellation of the logged-in driver. */
final class Profile {
    static final String USER = "jiashiyun-system/admin-api/system/user/profile/";
    static final String DRIVER = "jiashiyun-resource/admin-api/resource/driver/";
    /** The app's rule (UserAccountUtil.checkPwd): 8-16 of digits, letters, .!#$%^&@*, not of one kind only. */
    static final String PWD_RULE = "^(?![\\d]+$)(?![a-z]+$)(?![A-Z]+$)(?![.!#$%^&@*]+$)[\\da-zA-Z.!#$%^&@*]{8,16}$";
    static final String[] IDENTITY = {"carModel", "driverCardNumber", "driverCardPhotoF", "driverCardPhotoZ",
            "effectiveEndTime", "effectiveStartTime", "firstDate", "idCardNumber", "idCardPhotoZ", "idCardPhotoF",
            "issuingAuthority", "name"};

    private final StubServer s;

    Profile(StubServer s) {
        this.s = s;
        s.route("GET", USER + "get", true, q -> {
            JsonObject u = new JsonObject();
            u.add("id", q.user.get("id"));
            u.addProperty("name", str(q.user, "name"));
            u.addProperty("mobile", str(q.user, "mobile"));
            return u;
        });
        // true when a password IS set (as the app reads it)
        s.route("PUT", USER + "check-password-isempty", true, q -> str(q.user, "password") != null);
        s.route("PUT", USER + "set-password", true, q -> {
            if (str(q.user, "password") != null) throw fail("登录密码已设置，请通过旧密码或短信验证码修改");
            setPassword(q.user, str(q.obj(), "password"));
            return "登录密码设置成功";
        });
        s.route("PUT", USER + "update-password", true, q -> {
            JsonObject b = q.obj();
            String old = str(q.user, "password");
            if (old == null) throw fail("尚未设置登录密码");
            if (!old.equals(str(b, "oldPassword"))) throw fail("旧密码不正确");
            setPassword(q.user, str(b, "newPassword"));
            return true;
        });
        s.route("PUT", USER + "update-user-byCode", true, q -> {
            JsonObject b = q.obj();
            s.auth.useCode(str(q.user, "mobile"), 4, str(b, "code"));
            setPassword(q.user, str(b, "newPassword"));
            return true;
        });

        s.route("GET", DRIVER + "queryDriverInfo", true, q -> {
            JsonElement id = q.user.get("identity");
            return id == null ? JsonNull.INSTANCE : id;
        });
        s.route("POST", DRIVER + "insertOrUpdateDriver", true, q -> {
            JsonObject b = q.obj();
            String name = str(b, "name"), number = str(b, "idCardNumber");
            if (name == null || name.isBlank() || number == null) throw fail("请填写姓名和身份证号");
            if (number.length() != 18) throw fail("身份证号长度需为18位");
            JsonObject id = StubServer.child(q.user, "identity");
            for (String k : IDENTITY) if (b.has(k)) id.add(k, b.get(k));
            id.addProperty("id", "DI" + q.uid());
            id.addProperty("userId", q.uid());
            q.user.addProperty("name", name);
            return true;
        });

        s.route("GET", DRIVER + "check-account-cancellation", true, q -> !s.orderDesk.hasUnfinished(q.uid()));
        s.route("GET", DRIVER + "account-cancellation", true, q -> {
            String mobile = str(q.user, "mobile");
            if (!mobile.equals(q.q("mobile"))) throw fail("手机号与当前账号不一致");
            if (s.orderDesk.hasUnfinished(q.uid())) throw fail("您的账号存在未完成的订单，不满足注销条件");
            s.auth.useCode(mobile, 11, q.q("code"));
            q.user.addProperty("cancelled", true);
            s.tokens.values().removeIf(uid -> uid == q.uid());
            return true;
        });
    }

    private static void setPassword(JsonObject user, String pwd) {
        if (pwd == null || !pwd.matches(PWD_RULE)) throw fail("密码需为8-16位数字、字母或符号(.!#$%^&@*)的组合，且不能为同一类字符");
        user.addProperty("password", pwd);
    }
}
