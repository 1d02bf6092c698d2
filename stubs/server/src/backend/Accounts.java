// Stand-in for the app's backend (http://api.example/index.php/): accounts, login and my info.
package backend;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static backend.Json.obj;

/** SMS codes, registration, login (also through a WeChat openid), password reset and the user's own info. */
final class Accounts {
    private final Store store;
    private final Reference reference;
    private final Random random = new Random();

    Accounts(Store store, Reference reference) {
        this.store = store;
        this.reference = reference;
    }

    void routes(Map<String, Handler> routes) {
        routes.put("home/mobileapi/getcode", this::getCode);
        routes.put("home/mobileapi/register", this::register);
        routes.put("home/mobileapi/login", this::login);
        routes.put("home/mobileapi/forgetpassword", this::forgetPassword);
        routes.put("home/mobileapi/checkopenid", this::checkOpenid);
        routes.put("home/mobileapi/memberBinding", this::memberBinding);
        routes.put("home/mobileapi/setPayPassword", this::setPayPassword);
        routes.put("home/mobileapi/getMyInfo", this::getMyInfo);
        routes.put("home/mobileapi/updateUserInfoAndroid", this::updateUserInfo);
        routes.put("home/mobileapi/updateUserInfo", this::updateUserInfo);
    }

    /** getcode(mobile, type): "sends" a new 6-digit code to the mobile; any type (register, forgot, bind). */
    private Reply getCode(Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("400", "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.smsCodes.put(mobile, code);
        // The "SMS": whoever runs the server reads the code here (tests use Backend.smsCode).
        System.out.println("sms to " + mobile + ": " + code);
        return Reply.ok("验证码已发送", obj());
    }

    /** register(account, password, code, sex) → AEntity. */
    private Reply register(Request r) {
        String mobile = r.param("account", "");
        String password = r.param("password", "");
        if (mobile.isEmpty()) {
            return Reply.fail("400", "手机号不能为空");
        }
        if (password.isEmpty()) {
            return Reply.fail("400", "密码不能为空");
        }
        if (store.userByMobile(mobile) != null) {
            return Reply.fail("400", "该手机号已注册");
        }
        if (!takeCode(mobile, r.param("code"))) {
            return Reply.fail("400", "验证码错误");
        }
        Store.User user = newUser(mobile);
        user.password = password;
        user.sex = r.param("sex");
        return Reply.ok("注册成功", obj());
    }

    /** login(account, password) → UserEntity; an unknown account or a wrong password is "401". */
    private Reply login(Request r) {
        Store.User user = store.userByMobile(r.param("account", ""));
        if (user == null) {
            return Reply.fail("401", "账号不存在");
        }
        if (user.password == null || !user.password.equals(r.param("password"))) {
            return Reply.fail("401", "密码错误");
        }
        return Reply.ok("登录成功", session(user));
    }

    /** forgetpassword(account, password, code) → AEntity: a new password for a known mobile. */
    private Reply forgetPassword(Request r) {
        String mobile = r.param("account", "");
        String password = r.param("password", "");
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            return Reply.fail("400", "该手机号未注册");
        }
        if (password.isEmpty()) {
            return Reply.fail("400", "密码不能为空");
        }
        if (!takeCode(mobile, r.param("code"))) {
            return Reply.fail("400", "验证码错误");
        }
        user.password = password;
        return Reply.ok("密码已重置", obj());
    }

    /** checkopenid(openid) → WXLoginBean: the session when bound, no data when not. */
    private Reply checkOpenid(Request r) {
        Store.User user = store.userByOpenid(r.param("openid", ""));
        if (user == null) {
            return Reply.ok("该微信未绑定手机号", null);
        }
        return Reply.ok("登录成功", session(user));
    }

    /**
     * memberBinding(mobile, code, openid) → WXLoginBean: binds the openid to the account of that
     * mobile, making the account when there is none.
     */
    private Reply memberBinding(Request r) {
        String mobile = r.param("mobile", "");
        String openid = r.param("openid", "");
        if (openid.isEmpty()) {
            return Reply.fail("400", "微信授权已失效，请重新登录");
        }
        if (!takeCode(mobile, r.param("code"))) {
            return Reply.fail("400", "验证码错误");
        }
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile);
        }
        Store.User other = store.userByOpenid(openid);
        if (other != null) {
            other.openid = null;
        }
        user.openid = openid;
        return Reply.ok("绑定成功", session(user));
    }

    /** setPayPassword(userId, mobile, code, password) → NullEntity. */
    private Reply setPayPassword(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        String password = r.param("password", "");
        if (password.isEmpty()) {
            return Reply.fail("400", "密码不能为空");
        }
        if (!user.mobile.equals(r.param("mobile")) || !takeCode(user.mobile, r.param("code"))) {
            return Reply.fail("400", "验证码错误");
        }
        user.payPassword = password;
        return Reply.ok("设置成功", obj());
    }

    /** getMyInfo(userId) → UserInfo. */
    private Reply getMyInfo(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        return Reply.ok(info(user));
    }

    /**
     * updateUserInfoAndroid (a form) and updateUserInfo (a JSON body): changes the fields given
     * (username, via, intro, sex, imgs) of the user with that userId; replies with the new info.
     */
    private Reply updateUserInfo(Request r) {
        Store.User user = store.users.get(r.param("userId", ""));
        if (user == null) {
            return Reply.fail("400", "用户不存在");
        }
        user.username = r.param("username", user.username);
        user.via = r.param("via", user.via);
        user.intro = r.param("intro", user.intro);
        user.sex = r.param("sex", user.sex);
        for (String key : new String[]{"imgs", "imgs[]", "images", "images[]"}) {
            if (!r.params(key).isEmpty()) {
                user.imgs = r.params(key);
            }
        }
        return Reply.ok("修改成功", info(user));
    }

    /** Whether code is the last one sent to mobile; a matching code is used up. */
    private boolean takeCode(String mobile, String code) {
        String sent = store.smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        store.smsCodes.remove(mobile);
        return true;
    }

    private Store.User newUser(String mobile) {
        Store.User user = new Store.User();
        user.userId = store.nextId();
        user.mobile = mobile;
        user.username = mobile;
        user.via = reference.setting("via");
        user.imToken = UUID.randomUUID().toString().replace("-", "");
        store.users.put(user.userId, user);
        return user;
    }

    /** What a login returns (UserEntity, WXLoginBean). */
    private static Map<String, Object> session(Store.User user) {
        return obj("userId", user.userId, "im_token", user.imToken, "username", user.username,
                "via", user.via, "mobile", user.mobile);
    }

    private Map<String, Object> info(Store.User user) {
        return obj("userId", user.userId, "username", user.username, "via", user.via, "mobile", user.mobile,
                "sex", user.sex, "intro", user.intro, "imgs", user.imgs,
                "icp_number", reference.setting("icp_number"),
                "fanscount", String.valueOf(user.fans.size()),
                "visitcount", String.valueOf(user.visitors.size()),
                "interflowcount", String.valueOf(user.contacts.size()));
    }
}
