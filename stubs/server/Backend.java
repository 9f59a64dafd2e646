package server;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import server.PointReadServer.Call;
import server.PointReadServer.Endpoint;
import server.PointReadServer.Failure;
import server.PointReadServer.Part;

/**
 * The replacement server's state and endpoints (part of the stand-in {@link PointReadServer}):
 * accounts by mobile with their password, profile, study cards and redeem records; verification
 * codes made at random, printed in the log as an SMS would show them and good once for five
 * minutes; one token per login, which later calls carry as Authorization; redeem codes, made at
 * start and printed in the log, each good once for a study card of a year.
 */
public class Backend {
    static final long CODE_LIFE = 5 * 60_000L;
    static final String[] CARDS = {"小学卡", "中学卡", "高中卡", "中考卡", "高考卡", "雅思卡", "托福卡"};

    private final PointReadServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, Account> replacedTokens = new HashMap<>();
    private final Map<String, Sent> codes = new HashMap<>();
    private final Map<String, Long> resetAllowed = new HashMap<>();
    private final Map<String, Redeem> redeemCodes = new LinkedHashMap<>();
    private final Map<String, Long> qiniuTokens = new HashMap<>();
    private final List<Map<String, Object>> opinions = new ArrayList<>();
    private final Map<String, Object> config;
    private final String bootImage;

    /**
     * The newest app version that versionUpdating offers; the same as the app's own by default.
     */
    public int versionCode = 4;
    public String apkUrl = "", forceUpdate = "0";

    static class Account {
        String mobile, password, userId, subAccountId, name, sex = "", birthDay = "", headKey = "";
        String token;
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    static class Sent {
        final String code;
        final long until = System.currentTimeMillis() + CODE_LIFE;

        Sent(String code) {
            this.code = code;
        }
    }

    static class Redeem {
        final int card;
        String usedBy;

        Redeem(int card) {
            this.card = card;
        }
    }

    Backend(PointReadServer server, Map<String, Endpoint> routes) throws Exception {
        this.server = server;
        config = map("tencentSecretId", hex(8), "tencentSecretKey", hex(16), "tencentAppid", "" + (1250000000 + random.nextInt(1000000)));
        for (int i = 0; i < CARDS.length; i++) {
            String code = hex(6).toUpperCase();
            redeemCodes.put(code, new Redeem(i));
            server.log.info("redeem code " + code + " for a " + CARDS[i]);
        }
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(new Color(0xF5, 0x93, 0x23));
        graphics.fillRect(0, 0, 90, 160);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        bootImage = server.putResource("boot/advertisement.png", "image/png", png.toByteArray());

        String user = "v1/user/", reading = "new-point-reading/";
        routes.put(user + "auth/get_code", this::getCode);
        routes.put(user + "auth/login", this::login);
        routes.put(user + "auth/login_out", this::logout);
        routes.put(user + "info/get_reset_password_code", call -> sendCode(account(call).mobile));
        routes.put(user + "info/check_password_code", this::checkPasswordCode);
        routes.put(user + "info/change_password", this::changePassword);
        routes.put(user + "info/get_user_info", call -> userInfo(account(call)));
        routes.put(user + "info/get_sub_account_info", call -> {
            Account account = account(call);
            return map("name", account.name, "sub_account_id", account.subAccountId);
        });
        routes.put(user + "info/update_user_info", this::updateUserInfo);
        // An account is bound once it holds a study card (redeemed here).
        routes.put(user + "info/check_sub_account", call -> map("is_bind", account(call).cards.isEmpty() ? 0 : 1));
        routes.put("v1/common/upload_resource", this::uploadResource);
        routes.put(reading + "loginmanage/v1/getConfigData", call -> {
            account(call);
            return config;
        });
        routes.put(reading + "sysmanage/v1/validityCard", call -> cards(account(call)));
        routes.put(reading + "sysmanage/v1/versionUpdating", call -> map("versionCode", versionCode, "url", apkUrl, "isForceUpdate", forceUpdate));
        routes.put(reading + "sysmanage/v1/getBootResource", call -> map("image", bootImage, "url", ""));
        routes.put(reading + "sysmanage/v1/getQiniuToken", this::qiniuToken);
        routes.put(reading + "sysmanage/v1/addUserOpinion", this::addUserOpinion);
        routes.put(reading + "activecodemanage/v1/activeCateCode", this::activeCateCode);
        routes.put(reading + "activecodemanage/v1/getExchargeRecord", this::exchargeRecord);
    }

    /**
     * Whether a Qiniu upload token that getQiniuToken gave is still good.
     */
    public boolean isQiniuToken(String token) {
        Long until = qiniuTokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    /**
     * The account whose token the call carries (Authorization, or the upload's token header).
     */
    public Account account(Call call) throws Failure {
        String token = call.header("Authorization");
        if (token == null || token.isEmpty()) token = call.header("token");
        if (token == null || token.isEmpty()) throw new Failure("9002", "请先登录");
        if (replacedTokens.containsKey(token)) throw new Failure("9001", "您的账号已在其他设备登录");
        Account account = tokens.get(token);
        if (account == null) throw new Failure("9002", "登录已失效，请重新登录");
        return account;
    }

    private Object getCode(Call call) throws Exception {
        String mobile = call.required("mobile");
        // type 0: login or sign-up; 1: a forgotten password, for an account that exists
        if ("1".equals(call.param("type")) && !accounts.containsKey(mobile)) throw new Failure("2004", "该手机号未注册");
        return sendCode(mobile);
    }

    private Object sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Sent(code));
        server.log.info("SMS to " + mobile + ": verification code " + code + ", valid for 5 minutes");
        return null;
    }

    private void useCode(String mobile, String code) throws Failure {
        Sent sent = codes.get(mobile);
        if (sent == null || !sent.code.equals(code)) throw new Failure("2001", "验证码错误");
        codes.remove(mobile);
        if (sent.until < System.currentTimeMillis()) throw new Failure("2002", "验证码已过期，请重新获取");
    }

    private Object login(Call call) throws Exception {
        String mobile = call.required("mobile");
        Account account = accounts.get(mobile);
        boolean registered = false;
        if (call.param("code") != null) {
            useCode(mobile, call.param("code"));
            if (account == null) {
                account = new Account();
                account.mobile = mobile;
                account.userId = hex(16);
                account.subAccountId = hex(16);
                account.name = "学员" + mobile.substring(Math.max(0, mobile.length() - 4));
                accounts.put(mobile, account);
                registered = true;
            }
        } else {
            if (account == null) throw new Failure("2004", "该手机号未注册");
            if (account.password == null || !account.password.equals(call.param("password"))) throw new Failure("2003", "密码错误");
        }
        if (account.token != null) {
            // a login elsewhere: the old token now answers 9001
            tokens.remove(account.token);
            replacedTokens.put(account.token, account);
        }
        account.token = hex(16);
        tokens.put(account.token, account);
        return map("token", account.token, "userId", account.userId, "sub_account_id", account.subAccountId, "is_register", registered ? "1" : "0");
    }

    private Object logout(Call call) throws Exception {
        Account account = account(call);
        tokens.remove(account.token);
        account.token = null;
        return null;
    }

    private Object checkPasswordCode(Call call) throws Exception {
        String mobile = call.required("mobile");
        useCode(mobile, call.param("code"));
        resetAllowed.put(mobile, System.currentTimeMillis() + CODE_LIFE);
        return map();
    }

    private Object changePassword(Call call) throws Exception {
        String mobile = call.required("mobile"), password = call.required("password");
        Long until = resetAllowed.remove(mobile);
        if (until == null || until < System.currentTimeMillis()) throw new Failure("2007", "请先验证手机验证码");
        if (!accounts.containsKey(mobile)) throw new Failure("2004", "该手机号未注册");
        accounts.get(mobile).password = password;
        return null;
    }

    private Object userInfo(Account account) {
        return map("userId", account.userId, "userMobile", account.mobile, "headKey", account.headKey, "sex", account.sex, "birthDay", account.birthDay, "name", account.name);
    }

    private Object updateUserInfo(Call call) throws Exception {
        Account account = account(call);
        if (call.param("sex") != null) account.sex = call.param("sex");
        if (call.param("birthday") != null) account.birthDay = call.param("birthday");
        if (call.param("photo") != null) account.headKey = server.getBaseUrl() + "resource/" + call.param("photo");
        return null;
    }

    private Object uploadResource(Call call) throws Exception {
        Account account = account(call);
        Part file = call.parts().get("file");
        if (file == null) throw new Failure("4000", "缺少参数file");
        String path = "head/" + account.userId + "-" + hex(4) + ".jpg";
        return map("path", path, "full_path", server.putResource(path, file.contentType, file.data));
    }

    private Object cards(Account account) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> card : account.cards) {
            card.put("state", today.compareTo((String) card.get("endDate")) <= 0 ? "1" : "3");
        }
        return account.cards;
    }

    private Object qiniuToken(Call call) throws Exception {
        account(call);
        // Qiniu's form, access key:signature:put policy, which its SDK reads before uploading.
        long deadline = System.currentTimeMillis() + 3600_000L;
        String policy = "{\"scope\":\"pointread\",\"deadline\":" + deadline / 1000 + "}";
        // The signature part here is random hex, unlike a real Qiniu upload token, whose middle
        // part is the URL-safe Base64 of an HMAC-SHA1 of the encoded put policy, keyed with the
        // secret key.
        String token = "pointread:" + hex(16) + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes());
        qiniuTokens.put(token, deadline);
        return map("expireSeconds", 3600, "qiNiuToken", token, "systemTime", System.currentTimeMillis());
    }

    private Object addUserOpinion(Call call) throws Exception {
        Map<String, Object> opinion = map("userId", account(call).userId);
        for (String key : new String[]{"title", "type", "content", "pictures", "mobileVersion", "mobileModel", "mobileManufacturers"}) {
            opinion.put(key, call.param(key));
        }
        opinions.add(opinion);
        server.log.info("feedback " + opinion);
        return null;
    }

    private Object activeCateCode(Call call) throws Exception {
        Account account = account(call);
        String code = call.required("activeCode").trim().toUpperCase();
        Redeem redeem = redeemCodes.get(code);
        if (redeem == null) throw new Failure("2005", "兑换码不存在");
        if (redeem.usedBy != null) throw new Failure("2006", "兑换码已被使用");
        redeem.usedBy = account.userId;
        String bookId = "" + (redeem.card + 1);
        Date now = new Date();
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now.getTime() + 365L * 86400_000L));
        account.cards.add(map("cardName", CARDS[redeem.card], "state", "1", "endDate", end, "bookId", bookId));
        account.records.add(0, map("activeCode", code, "bookId", bookId, "exchargeTime", now.getTime(), "userId", account.userId));
        return map("bookType", bookId);
    }

    private Object exchargeRecord(Call call) throws Exception {
        List<Map<String, Object>> records = account(call).records;
        int page = Math.max(1, Integer.parseInt(call.required("pageNum")));
        int size = Math.max(1, Integer.parseInt(call.required("pageSize")));
        int from = Math.min(records.size(), (page - 1) * size);
        return map("currentPage", page, "list", records.subList(from, Math.min(records.size(), from + size)),
                "pageCount", (records.size() + size - 1) / size, "total", records.size());
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) text.append(String.format("%02x", b));
        return text.toString();
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
