/*
 * Part of the backend stand-in (see LocalServer): login by SMS code (smsType "login") or password, the account,
 * profile and uploads. Rules: the first code login of a phone creates the user and gives a 新人红包 (10 元 off a
 * strategy of at least 1000, valid 30 days); "resetPassword" codes to the current phone (and to the new phone)
 * guard the password and phone changes; passwords have 8-16 characters; uploaded files are served back at
 * url() + "file?id=...". A login answers the session in data.sessionValue and the Security-Id header.
 */
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AccountApi {

    /** Medal names and what earns them, by tagCode. */
    static final String[][] TAGS = {
            {"ce_lve_da_ka", "策略大咖", "累计创建策略达到100次"},
            {"ying_li_shou_ge_ji", "盈利收割机", "累计盈利超过10000元"},
            {"pai_wei_niu_ren", "排位牛人", "排位赛进入前三名"},
            {"shi_ming_hui_zhang", "实名徽章", "完成实名认证"},
            {"chu_cu_mao_lu", "初出茅庐", "完成第一笔策略"},
            {"ju_ren_jian_mang", "巨人肩膀", "抱住10位大咖的大腿"}};

    static void register(LocalServer s) {
        s.publicRoute("/message/sendSms", req -> {
            String phone = req.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new LocalServer.ApiError(1, "手机号格式错误");
            String code = s.sendSms(phone, req.need("smsType", "缺少短信类型"));
            System.out.println("[LocalServer] SMS " + phone + " " + req.get("smsType") + ": " + code);
            return code;
        });
        s.publicRoute("/open/login", req -> {
            String phone = req.need("phone", "请输入手机号");
            s.checkSms(phone, "login", req.need("smsCode", "请输入验证码"));
            LocalServer.User u = s.userByPhone(phone);
            if (u == null) {
                u = s.ensureUser(phone);
                s.addRedPacket(u, "新人红包", new BigDecimal("10"), new BigDecimal("1000"), 30);
            }
            return session(s, req, u);
        });
        s.publicRoute("/open/pwdLogin", req -> {
            LocalServer.User u = s.userByPhone(req.need("phone", "请输入手机号"));
            if (u == null || u.passwd == null || !u.passwd.equals(req.get("passwd"))) {
                throw new LocalServer.ApiError(1, "账号或密码错误");
            }
            return session(s, req, u);
        });
        s.route("/user/account/modifyPasswd", req -> {
            String pwd = password(req.get("newPwd"));
            s.checkSms(req.user.phone, "resetPassword", req.need("smsCode", "请输入验证码"));
            req.user.passwd = pwd;
            return null;
        });
        s.route("/user/account/modifyBindPhone", req -> {
            String phone = req.need("newPhone", "请输入新手机号");
            if (!phone.matches("1\\d{10}")) throw new LocalServer.ApiError(1, "手机号格式错误");
            LocalServer.User other = s.userByPhone(phone);
            if (other != null && other != req.user) throw new LocalServer.ApiError(1, "该手机号已被注册");
            String pwd = password(req.get("passwd"));
            s.checkSms(req.user.phone, "resetPassword", req.need("oldCode", "请输入原手机验证码"));
            s.checkSms(phone, "resetPassword", req.need("newCode", "请输入新手机验证码"));
            req.user.phone = phone;
            req.user.passwd = pwd;
            return null;
        });
        s.route("/user/account/logout", req -> {
            s.sessions.remove(req.headers.get("security-id"));
            return null;
        });
        s.route("/user/account/home", req -> {
            LocalServer.User u = req.user;
            BigDecimal red = BigDecimal.ZERO;
            for (LocalServer.RedPacket r : s.redPackets) {
                if (r.userId.equals(u.userId) && "usable".equals(MiscApi.redStatus(s, r))) red = red.add(r.realAmount);
            }
            return LocalServer.obj("headerImg", u.headerImg, "nickName", u.nickName,
                    "starCount", SocialApi.stars(s, u.userId).size(), "fansCount", SocialApi.fans(s, u.userId).size(),
                    "commission", LocalServer.money(u.commission), "redpacket", LocalServer.money(red),
                    "accountBalance", u.balance.setScale(4, RoundingMode.HALF_UP).toPlainString(),
                    "tags", tags(s, u));
        });
        s.route("/user/account/me", req -> {
            LocalServer.User u = req.user;
            Map<String, Object> card = FundsApi.card(s, u.userId);
            return LocalServer.obj("userId", u.userId, "phone", u.phone, "nickName", u.nickName,
                    "headerImg", u.headerImg, "cardBindStatus", card == null ? "未绑卡" : "已绑卡",
                    "bankName", card == null ? null : card.get("bankName"),
                    "cardNo", card == null ? null : card.get("cardNo"),
                    "bankIcon", card == null ? null : card.get("bankIcon"));
        });
        s.route("/user/account/changeNickName", req -> {
            String name = req.get("nickName") == null ? "" : req.get("nickName").trim();
            if (name.isEmpty()) throw new LocalServer.ApiError(1, "昵称不能为空");
            if (name.length() > 16) throw new LocalServer.ApiError(1, "昵称不能超过16个字");
            req.user.nickName = name;
            return null;
        });
        s.route("/user/account/uploadFile", req -> {
            if (req.file == null || req.file.length == 0) throw new LocalServer.ApiError(1, "请选择图片");
            String id = s.newId();
            s.files.put(id, req.file);
            return fileUrl(s, id);
        });
        s.publicRoute("/file", req -> {
            byte[] b = s.files.get(req.need("id", "缺少文件"));
            if (b == null) throw new LocalServer.ApiError(1, "文件不存在");
            String id = req.get("id");
            String type = id.endsWith(".apk") ? "application/vnd.android.package-archive"
                    : b.length > 1 && (b[0] & 0xff) == 0x89 ? "image/png"
                    : b.length > 1 && (b[0] & 0xff) == 0xff ? "image/jpeg" : "application/octet-stream";
            return new LocalServer.Raw(type, b);
        });
        s.route("/user/account/uploadHeader", req -> {
            req.user.headerImg = req.need("imgUrl", "请上传头像");
            return null;
        });
        s.route("/user/account/showMe", req -> {
            LocalServer.User u = req.user;
            List<LocalServer.User> invited = MiscApi.invitees(s, u.userId);
            BigDecimal earned = BigDecimal.ZERO;
            for (LocalServer.User i : invited) earned = earned.add(MiscApi.commissionOf(s, i.userId));
            return LocalServer.obj("headImage", u.headerImg, "nickName", u.nickName, "inviteCount", invited.size(),
                    "totalEarn", u.commission.intValue(), "totalInviteEarn", earned.intValue(),
                    "inviteQrCode", MiscApi.qrPng(MiscApi.merchant(s).websitePath + "register?code="
                            + u.userId.substring(0, 8).toUpperCase()),
                    "myTags", tags(s, u));
        });
    }

    /** A new session, given in the body and echoed as the Security-Id header. */
    static Map<String, Object> session(LocalServer s, LocalServer.Req req, LocalServer.User u) {
        String token = s.login(u);
        req.replyHeaders.put("Security-Id", token);
        return LocalServer.obj("sessionValue", token, "userId", u.userId);
    }

    static String password(String pwd) {
        if (pwd == null || pwd.length() < 8 || pwd.length() > 16) throw new LocalServer.ApiError(1, "请输入8-16位密码");
        return pwd;
    }

    static String fileUrl(LocalServer s, String id) {
        return s.url() + "file?id=" + id;
    }

    /** The medals of a user: [{tagCode, imgUrl, description}]; the image is a badge served by this server. */
    static List<Map<String, Object>> tags(LocalServer s, LocalServer.User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String code : u.tagCodes) {
            for (String[] t : TAGS) {
                if (!t[0].equals(code)) continue;
                String id = "medal_" + code + ".png";
                if (!s.files.containsKey(id)) s.files.put(id, MiscApi.png(0xE93030, 48));
                list.add(LocalServer.obj("tagCode", code, "imgUrl", fileUrl(s, id), "description", t[2]));
            }
        }
        return list;
    }

    /** Server-side dates are China time. */
    static String format(long ms, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(ms));
    }
}
