/*
 * Part of the backend stand-in (see LocalServer): messages, work orders, daily sign-in and points, red-packet
 * lists, invitations, and the app/merchant configuration. Rules: one sign-in per day (China time); the k-th day in a
 * row earns 10 + 5 * (min(k, 7) - 1) points. A red packet is expired once past its expiredTime. A client older than
 * the latest version gets that version's updateFlag ("1" optional, "2" forced), otherwise "0"; the APK is served
 * by this server. tradeLast5Minutes holds on weekdays 14:55-15:00 China time.
 */
package localserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class MiscApi {

    public static class Merchant {
        public String customerPhone = "400-800-6688";
        public BigDecimal peerFee = new BigDecimal("30");
        public BigDecimal withdrawFee = new BigDecimal("2");
        public String websitePath = "http://h5.company.example/";
    }

    public static class WorkOrder {
        public String workerOrderId;
        public String userId;
        public String orderTitle;
        public String orderType;
        public String orderContent;
        public String[] screenshots = new String[3];
        public String status = "待处理";
        public long createTime;
        public String replyContent;
        public long replyTime;
    }

    static class State {
        final Merchant merchant = new Merchant();
        String versionName;
        String updateFlag;
        final List<String> banners = new ArrayList<>();
        final List<String> startImages = new ArrayList<>();
        final List<WorkOrder> workOrders = new ArrayList<>();
        /** userId → signed days (yyyy-MM-dd, China time). */
        final Map<String, Set<String>> signIns = new LinkedHashMap<>();
        /** inviteeId → commission paid to the inviter so far. */
        final Map<String, BigDecimal> commissions = new LinkedHashMap<>();
    }

    static final String[] ORDER_TYPES = {"recharge", "withdraw", "goldStrategy", "rank", "userCenter", "redPacket",
            "sms", "score", "advice", "others"};

    static State state(LocalServer s) {
        return s.module(MiscApi.class, new State());
    }

    public static Merchant merchant(LocalServer s) {
        return state(s).merchant;
    }

    /** Makes versionName the latest version; older clients get updateFlag ("1" optional, "2" forced). */
    public static void publishVersion(LocalServer s, String versionName, String updateFlag) {
        State st = state(s);
        st.versionName = versionName;
        st.updateFlag = updateFlag;
        s.files.put("jycl-" + versionName + ".apk", ("jycl " + versionName).getBytes(StandardCharsets.UTF_8));
    }

    /** Every user's work orders, oldest first. */
    public static List<WorkOrder> workOrders(LocalServer s) {
        return state(s).workOrders;
    }

    /** The support desk answers a work order. */
    public static void reply(LocalServer s, String workerOrderId, String content) {
        WorkOrder w = order(s, null, workerOrderId);
        w.replyContent = content;
        w.replyTime = s.now();
        w.status = "已回复";
        s.addMessage(w.userId, "system", "您的工单“" + w.orderTitle + "”已回复", null);
    }

    /** Pays an invitation commission to the inviter of inviteeId (if any). */
    public static void addCommission(LocalServer s, String inviteeId, BigDecimal amount) {
        LocalServer.User invitee = s.users.get(inviteeId);
        LocalServer.User inviter = invitee == null || invitee.inviterId == null ? null : s.users.get(invitee.inviterId);
        if (inviter == null) return;
        inviter.commission = inviter.commission.add(amount);
        state(s).commissions.put(inviteeId, commissionOf(s, inviteeId).add(amount));
    }

    static BigDecimal commissionOf(LocalServer s, String inviteeId) {
        BigDecimal c = state(s).commissions.get(inviteeId);
        return c == null ? BigDecimal.ZERO : c;
    }

    static List<LocalServer.User> invitees(LocalServer s, String userId) {
        List<LocalServer.User> list = new ArrayList<>();
        for (LocalServer.User u : s.users.values()) if (userId.equals(u.inviterId)) list.add(u);
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    /** usable | used | expired. */
    public static String redStatus(LocalServer s, LocalServer.RedPacket r) {
        if (!"usable".equals(r.status)) return r.status;
        return r.expiredTime > 0 && r.expiredTime < s.now() ? "expired" : "usable";
    }

    /** The item shape of the red-packet lists. */
    public static Map<String, Object> redPacketJson(LocalServer s, LocalServer.RedPacket r, String merchantId) {
        return LocalServer.obj("recordId", r.recordId, "defineId", null, "userId", r.userId,
                "merchantId", merchantId, "envelopeName", r.envelopeName, "envelopeDesc", r.envelopeDesc,
                "realAmount", r.realAmount.intValue(), "realLimitAmount", r.realLimitAmount.intValue(),
                "available", "usable".equals(redStatus(s, r)) ? 1 : 0, "createTime", r.createTime,
                "modifyTime", Math.max(r.createTime, r.useTime), "useTime", r.useTime,
                "expiredTime", r.expiredTime > 0 ? String.valueOf(r.expiredTime) : "");
    }

    static void register(LocalServer s) {
        State st = state(s);
        int[] colors = {0xE93030, 0xF5A623, 0x4A90E2};
        for (int i = 0; i < colors.length; i++) {
            s.files.put("banner_" + (i + 1) + ".png", png(colors[i], 720, 300));
            st.banners.add(AccountApi.fileUrl(s, "banner_" + (i + 1) + ".png"));
        }
        s.files.put("start_1.png", png(0xE93030, 360, 640));
        st.startImages.add(AccountApi.fileUrl(s, "start_1.png"));
        publishVersion(s, "1.0", "1");

        // messages
        s.route("/message/listByPage", req -> {
            String type = req.get("messageType");
            List<LocalServer.Message> mine = new ArrayList<>();
            for (LocalServer.Message m : s.messages) {
                if (m.userId.equals(req.user.userId) && (type == null || type.isEmpty() || type.equals(m.messageType))) {
                    mine.add(0, m);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalServer.Message m : page(mine, req.getInt("pageNum", 1), req.getInt("pageSize", 10))) {
                list.add(LocalServer.obj("messageId", m.messageId, "messageType", m.messageType, "content", m.content,
                        "createTime", AccountApi.format(m.createTime, "yyyy-MM-dd HH:mm"), "sendStatus", m.sendStatus,
                        "userName", m.actorName, "headImage", m.actorHead));
            }
            return LocalServer.obj("pages", pages(mine.size(), req.getInt("pageSize", 10)), "list", list);
        });
        s.route("/message/unreadCount", req -> {
            int n = 0;
            for (LocalServer.Message m : s.messages) {
                if (m.userId.equals(req.user.userId) && "success".equals(m.sendStatus)) n++;
            }
            return n;
        });
        s.route("/message/read", req -> {
            String id = req.need("messageId", "缺少消息");
            for (LocalServer.Message m : s.messages) {
                if (m.messageId.equals(id) && m.userId.equals(req.user.userId)) {
                    m.sendStatus = "read";
                    return null;
                }
            }
            throw new LocalServer.ApiError(1, "消息不存在");
        });
        s.route("/message/readAll", req -> {
            for (LocalServer.Message m : s.messages) if (m.userId.equals(req.user.userId)) m.sendStatus = "read";
            return null;
        });

        // work orders
        s.route("/workOrder/list", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (WorkOrder w : st.workOrders) {
                if (w.userId.equals(req.user.userId)) {
                    list.add(0, LocalServer.obj("workerOrderId", w.workerOrderId, "orderTitle", w.orderTitle,
                            "createTime", AccountApi.format(w.createTime, "yyyy-MM-dd HH:mm"), "status", w.status));
                }
            }
            return list;
        });
        s.route("/workOrder/save", req -> {
            WorkOrder w = new WorkOrder();
            w.orderTitle = req.need("orderTitle", "请输入标题");
            w.orderType = req.need("orderType", "请选择问题类型");
            if (!java.util.Arrays.asList(ORDER_TYPES).contains(w.orderType)) throw new LocalServer.ApiError(1, "问题类型错误");
            w.orderContent = req.need("orderContent", "请输入问题描述");
            for (int i = 0; i < 3; i++) {
                String img = req.get("screenshotImage" + (i + 1));
                w.screenshots[i] = img == null || img.isEmpty() ? null : img;
            }
            w.workerOrderId = s.newId();
            w.userId = req.user.userId;
            w.createTime = s.now();
            st.workOrders.add(w);
            return w.workerOrderId;
        });
        s.route("/workOrder/get", req -> {
            WorkOrder w = order(s, req.user.userId, req.need("merchantOrderId", "缺少工单"));
            return LocalServer.obj("orderTitle", w.orderTitle, "orderType", w.orderType, "orderContent", w.orderContent,
                    "screenshotImage1", w.screenshots[0], "screenshotImage2", w.screenshots[1],
                    "screenshotImage3", w.screenshots[2], "status", w.status, "replyContent", w.replyContent,
                    "replyTime", w.replyContent == null ? null : AccountApi.format(w.replyTime, "yyyy-MM-dd HH:mm"));
        });
        s.route("/workOrder/confirm", req -> {
            order(s, req.user.userId, req.need("merchantOrderId", "缺少工单")).status = "已确认";
            return null;
        });

        // sign-in and points
        s.route("/user/integral/signInPage", req -> {
            Set<String> days = signed(s, req.user.userId);
            LocalDate today = today(s);
            String prefix = String.format("%04d-%02d-", req.getInt("year", today.getYear()),
                    req.getInt("month", today.getMonthValue()));
            List<Integer> signDays = new ArrayList<>();
            for (String d : days) if (d.startsWith(prefix)) signDays.add(Integer.parseInt(d.substring(8)));
            signDays.sort(null);
            boolean signedToday = days.contains(today.toString());
            int streak = streak(days, signedToday ? today : today.minusDays(1));
            return LocalServer.obj("signedToday", signedToday, "continuousDays", streak, "signDays", signDays,
                    "todayPoint", String.valueOf(points(signedToday ? streak : streak + 1)));
        });
        s.route("/user/integral/signIn", req -> {
            Set<String> days = signed(s, req.user.userId);
            LocalDate today = today(s);
            if (!days.add(today.toString())) throw new LocalServer.ApiError(1, "今日已签到");
            int points = points(streak(days, today));
            s.addIntegral(req.user, "签到", points);
            return String.valueOf(points);
        });
        LocalServer.Handler integral = req -> {
            String type = "/user/integral/type".equals(req.path) ? req.get("type") : null;
            List<LocalServer.IntegralFlow> mine = new ArrayList<>();
            for (LocalServer.IntegralFlow f : s.integralFlows) {
                if (f.userId.equals(req.user.userId) && (type == null || type.equals(f.type))) mine.add(0, f);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalServer.IntegralFlow f : page(mine, req.getInt("page", 1), req.getInt("pageSize", 10))) {
                list.add(LocalServer.obj("type", f.type, "amount", String.valueOf(Math.abs(f.amount)),
                        "createTime", f.createTime));
            }
            return LocalServer.obj("integral", String.valueOf(req.user.integral),
                    "usedIntegral", String.valueOf(req.user.usedIntegral), "flowDOS", list);
        };
        s.route("/user/integral/info", integral);
        s.route("/user/integral/type", integral);

        // red packets
        for (String status : new String[]{"usable", "used", "expired"}) {
            s.route("/user/redpacket/" + status, req -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (LocalServer.RedPacket r : s.redPackets) {
                    if (r.userId.equals(req.user.userId) && status.equals(redStatus(s, r))) {
                        list.add(0, redPacketJson(s, r, req.headers.get("merchantid")));
                    }
                }
                return list;
            });
        }

        // invitations
        s.route("/user/invitation/myInvited", req -> {
            List<LocalServer.User> invited = invitees(s, req.user.userId);
            BigDecimal total = BigDecimal.ZERO;
            for (LocalServer.User u : invited) total = total.add(commissionOf(s, u.userId));
            List<Map<String, Object>> list = new ArrayList<>();
            for (LocalServer.User u : page(invited, req.getInt("page", 1), req.getInt("pageSize", 10))) {
                list.add(LocalServer.obj("headerImg", u.headerImg, "nickName", u.nickName,
                        "totalPayCommission", LocalServer.money(commissionOf(s, u.userId)),
                        "createTime", AccountApi.format(u.createTime, "yyyy-MM-dd HH:mm")));
            }
            return LocalServer.obj("invitedCount", invited.size(), "totalProfit", LocalServer.money(total),
                    "pageInfo", LocalServer.obj("pages", pages(invited.size(), req.getInt("pageSize", 10)), "list", list));
        });

        // app and merchant
        s.publicRoute("/app/startImages", req -> new ArrayList<>(st.startImages));
        s.publicRoute("/app/banners", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String b : st.banners) list.add(LocalServer.obj("configVal", b));
            return list;
        });
        s.publicRoute("/app/getLatestVersion", req -> {
            String client = req.headers.get("softversion");
            boolean old = client != null && !client.isEmpty() && compare(client, st.versionName) < 0;
            return LocalServer.obj("versionName", st.versionName, "updateFlag", old ? st.updateFlag : "0",
                    "downloadPath", AccountApi.fileUrl(s, "jycl-" + st.versionName + ".apk"));
        });
        s.publicRoute("/merchant/queryMerchantInfo", req -> {
            Merchant m = st.merchant;
            return LocalServer.obj("customerPhone", m.customerPhone, "peerFee", m.peerFee.setScale(4).toPlainString(),
                    "websitePath", m.websitePath, "withdrawFee", m.withdrawFee.setScale(4).toPlainString());
        });
        s.route("/app/riskControl", req -> {
            LocalDateTime t = Instant.ofEpochMilli(s.now()).atOffset(SocialApi.CHINA).toLocalDateTime();
            int minute = t.getHour() * 60 + t.getMinute();
            boolean weekday = t.getDayOfWeek() != DayOfWeek.SATURDAY && t.getDayOfWeek() != DayOfWeek.SUNDAY;
            return LocalServer.obj("tradeLast5Minutes", weekday && minute >= 14 * 60 + 55 && minute < 15 * 60);
        });
    }

    static WorkOrder order(LocalServer s, String userId, String id) {
        for (WorkOrder w : state(s).workOrders) {
            if (w.workerOrderId.equals(id) && (userId == null || w.userId.equals(userId))) return w;
        }
        throw new LocalServer.ApiError(1, "工单不存在");
    }

    static LocalDate today(LocalServer s) {
        return Instant.ofEpochMilli(s.now()).atOffset(SocialApi.CHINA).toLocalDate();
    }

    static Set<String> signed(LocalServer s, String userId) {
        Set<String> days = state(s).signIns.get(userId);
        if (days == null) state(s).signIns.put(userId, days = new HashSet<>());
        return days;
    }

    /** Signed days in a row ending at day. */
    static int streak(Set<String> days, LocalDate day) {
        int n = 0;
        while (days.contains(day.minusDays(n).toString())) n++;
        return n;
    }

    static int points(int streak) {
        return 10 + 5 * (Math.min(Math.max(streak, 1), 7) - 1);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        size = Math.max(1, size);
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + size, all.size()));
    }

    static int pages(int count, int size) {
        return (count + Math.max(1, size) - 1) / Math.max(1, size);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A plain one-colour PNG (banners, start image, medals). */
    static byte[] png(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        return write(img);
    }

    static byte[] png(int rgb, int size) {
        return png(rgb, size, size);
    }

    static byte[] write(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 PNG of a QR code (version 3-L, byte mode, mask 0) for text of at most 53 bytes. */
    static String qrPng(String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        int n = 29;
        byte[] data = new byte[55];
        int[] bit = {0};
        put(data, bit, 4, 4);
        put(data, bit, t.length, 8);
        for (byte b : t) put(data, bit, b & 0xff, 8);
        for (int i = (bit[0] + 4 + 7) / 8, k = 0; i < 55; i++, k++) data[i] = (byte) (k % 2 == 0 ? 0xEC : 0x11);
        int[] div = new int[15];
        div[14] = 1;
        for (int i = 0, root = 1; i < 15; i++, root = gf(root, 2)) {
            for (int j = 0; j < 15; j++) div[j] = gf(div[j], root) ^ (j + 1 < 15 ? div[j + 1] : 0);
        }
        int[] ec = new int[15];
        for (byte b : data) {
            int factor = (b & 0xff) ^ ec[0];
            System.arraycopy(ec, 1, ec, 0, 14);
            ec[14] = 0;
            for (int i = 0; i < 15; i++) ec[i] ^= gf(div[i], factor);
        }
        byte[] all = new byte[70];
        System.arraycopy(data, 0, all, 0, 55);
        for (int i = 0; i < 15; i++) all[55 + i] = (byte) ec[i];
        boolean[][] dark = new boolean[n][n], fixed = new boolean[n][n];
        for (int i = 0; i < n; i++) {
            set(dark, fixed, 6, i, i % 2 == 0);
            set(dark, fixed, i, 6, i % 2 == 0);
        }
        for (int[] c : new int[][]{{3, 3}, {n - 4, 3}, {3, n - 4}}) {
            for (int dy = -4; dy <= 4; dy++) for (int dx = -4; dx <= 4; dx++) {
                int d = Math.max(Math.abs(dx), Math.abs(dy)), x = c[0] + dx, y = c[1] + dy;
                if (x >= 0 && x < n && y >= 0 && y < n) set(dark, fixed, x, y, d != 2 && d != 4);
            }
        }
        for (int dy = -2; dy <= 2; dy++) for (int dx = -2; dx <= 2; dx++) set(dark, fixed, 22 + dx, 22 + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
        int rem = 1 << 3;
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int format = ((1 << 3) << 10 | rem) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            boolean b = (format >> i & 1) != 0;
            if (i < 6) set(dark, fixed, 8, i, b);
            else if (i < 8) set(dark, fixed, 8, i + 1, b);
            else if (i == 8) set(dark, fixed, 7, 8, b);
            else set(dark, fixed, 14 - i, 8, b);
            if (i < 8) set(dark, fixed, n - 1 - i, 8, b);
            else set(dark, fixed, 8, n - 15 + i, b);
        }
        set(dark, fixed, 8, n - 8, true);
        int i = 0;
        for (int right = n - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < n; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = ((right + 1) & 2) == 0 ? n - 1 - vert : vert;
                    if (fixed[y][x]) continue;
                    dark[y][x] = i < 560 && (all[i >>> 3] >> (7 - (i & 7)) & 1) != 0;
                    dark[y][x] ^= (x + y) % 2 == 0;
                    i++;
                }
            }
        }
        int scale = 8, size = (n + 8) * scale;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = x / scale - 4, my = y / scale - 4;
                boolean d = mx >= 0 && my >= 0 && mx < n && my < n && dark[my][mx];
                img.setRGB(x, y, d ? 0 : 0xFFFFFF);
            }
        }
        return Base64.getEncoder().encodeToString(write(img));
    }

    private static void put(byte[] data, int[] bit, int value, int len) {
        for (int i = len - 1; i >= 0; i--, bit[0]++) if ((value >> i & 1) != 0) data[bit[0] >> 3] |= 0x80 >> (bit[0] & 7);
    }

    private static void set(boolean[][] dark, boolean[][] fixed, int x, int y, boolean d) {
        dark[y][x] = d;
        fixed[y][x] = true;
    }

    /** Multiplication in GF(256) modulo x^8 + x^4 + x^3 + x^2 + 1. */
    private static int gf(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
