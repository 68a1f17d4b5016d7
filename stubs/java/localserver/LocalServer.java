/*
 * Stand-in for the app's backend (the real server can't be had): a small HTTP server on 127.0.0.1 with in-memory
 * state, built on the JDK's com.sun.net.httpserver. Every reply is computed from that state and the request; the
 * endpoints live in the *Api classes of this package, which register their routes here.
 * Envelope: {code, msg, data, timestamp}; success is code 0 with msg "请求成功"; an auth route without a known
 * Security-Id session answers code 1003. Outside services inside it are plain stand-ins: the SMS gateway keeps the
 * codes it "sends" in {@link #smsCodes} (tests read them), and the payment gateways answer unpaid unless
 * {@link #paymentsPaid} is switched on.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Binds an OS-chosen port on loopback with a four-thread pool, and lets each Api class register
 * its routes, and seed where it does, in the constructor; start must follow before anything is
 * served. serve collapses repeated slashes in the path, lowercases header names, and merges query
 * then form parameters, so a body value replaces a query value of the same name; a multipart body
 * instead gives only its first part as the file. Public routes are matched before auth ones.
 * Handlers run while holding this server's monitor, so the shared lists change one request at a
 * time; Raw results skip the envelope.
 */
public class LocalServer {

    /** A business error: answered as HTTP 200 with this code and msg. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: merged query and form parameters, headers, the logged-in user (auth routes) and an upload. */
    public static class Req {
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public User user;
        public byte[] file;
        /** Headers of a successful reply (a login echoes Security-Id). */
        public Map<String, String> replyHeaders = new LinkedHashMap<>();

        public String get(String name) {
            return params.get(name);
        }

        public String need(String name, String msg) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1, msg);
            return v.trim();
        }

        public int getInt(String name, int def) {
            String v = params.get(name);
            try {
                return v == null ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public BigDecimal money(String name) {
            String v = params.get(name);
            try {
                return v == null ? null : new BigDecimal(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(1, "参数错误");
            }
        }
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A raw reply (not wrapped in the envelope): the quote feed, uploaded files, downloads. */
    public static class Raw {
        public final String contentType;
        public final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    public static class User {
        public String userId;
        public String phone;
        public String passwd;
        public String nickName;
        public String headerImg;
        public long createTime;
        public BigDecimal balance = BigDecimal.ZERO;
        public BigDecimal commission = BigDecimal.ZERO;
        public int integral;
        public int usedIntegral;
        public List<String> tagCodes = new ArrayList<>();
        public String inviterId;
    }

    public static class Message {
        public String messageId;
        public String userId;
        public String messageType;
        public String content;
        public String actorName;
        public String actorHead;
        public long createTime;
        public String sendStatus = "success";
    }

    public static class Flow {
        public String flowId;
        public String userId;
        public String flowType;
        public String flowDesc;
        public BigDecimal alterAmount;
        public BigDecimal balanceAfter;
        public long createTime;
    }

    public static class RedPacket {
        public String recordId;
        public String userId;
        public String envelopeName;
        public String envelopeDesc;
        public BigDecimal realAmount;
        public BigDecimal realLimitAmount;
        public long createTime;
        public long expiredTime;
        public long useTime;
        public String status = "usable";
    }

    public static class IntegralFlow {
        public String userId;
        public String type;
        public int amount;
        public long createTime;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer mServer;
    private final Map<String, Handler> mPublic = new ConcurrentHashMap<>();
    private final Map<String, Handler> mAuth = new ConcurrentHashMap<>();
    public final Random random = new Random();
    /** Added to the clock, so a test can move the server's day on. */
    public volatile long clockOffset;
    /** The payment gateways' stand-in: unpaid unless a test switches it. */
    public volatile boolean paymentsPaid;

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** What the SMS stand-in "sent": key phone + "|" + smsType → code. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Flow> flows = new ArrayList<>();
    public final List<RedPacket> redPackets = new ArrayList<>();
    public final List<IntegralFlow> integralFlows = new ArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Per-module state, keyed by the module's class. */
    public final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();

    public LocalServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext("/", this::serve);
        mServer.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        AccountApi.register(this);
        SocialApi.register(this);
        MarketApi.register(this);
        GameApi.register(this);
        FundsApi.register(this);
        MiscApi.register(this);
    }

    public LocalServer start() {
        mServer.start();
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** http://127.0.0.1:port/ */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void route(String path, Handler handler) {
        mAuth.put(path, handler);
    }

    public void publicRoute(String path, Handler handler) {
        mPublic.put(path, handler);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @SuppressWarnings("unchecked")
    public <T> T module(Class<?> key, T initial) {
        Object existing = modules.get(key);
        if (existing == null) {
            modules.put(key, initial);
            return initial;
        }
        return (T) existing;
    }

    public static BigDecimal scale(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    public static String money(BigDecimal v) {
        return scale(v).toPlainString();
    }

    /** Builds a JSON object from name, value pairs. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public User userByPhone(String phone) {
        for (User u : users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    /** Finds or creates the user of a phone. */
    public User ensureUser(String phone) {
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.userId = newId();
            u.phone = phone;
            u.nickName = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
            u.createTime = now();
            users.put(u.userId, u);
        }
        return u;
    }

    public String login(User u) {
        String token = newId();
        sessions.put(token, u.userId);
        return token;
    }

    /** The SMS stand-in: keeps a fresh code for the phone and type. */
    public String sendSms(String phone, String smsType) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + smsType, code);
        return code;
    }

    public void checkSms(String phone, String smsType, String code) {
        String sent = smsCodes.get(phone + "|" + smsType);
        if (sent == null || !sent.equals(code)) throw new ApiError(1, "验证码错误");
        smsCodes.remove(phone + "|" + smsType);
    }

    public synchronized void addMessage(String userId, String type, String content, User actor) {
        Message m = new Message();
        m.messageId = newId();
        m.userId = userId;
        m.messageType = type;
        m.content = content;
        if (actor != null) {
            m.actorName = actor.nickName;
            m.actorHead = actor.headerImg;
        }
        m.createTime = now();
        messages.add(m);
    }

    /** Changes the balance and writes a capital-flow row; a balance that would go negative answers 余额不足. */
    public synchronized Flow addFlow(User u, String type, String desc, BigDecimal amount) {
        BigDecimal after = u.balance.add(amount);
        if (after.signum() < 0) throw new ApiError(1, "余额不足");
        u.balance = after;
        Flow f = new Flow();
        f.flowId = newId();
        f.userId = u.userId;
        f.flowType = type;
        f.flowDesc = desc;
        f.alterAmount = amount;
        f.balanceAfter = after;
        f.createTime = now();
        flows.add(f);
        return f;
    }

    public synchronized void addIntegral(User u, String type, int amount) {
        u.integral += amount;
        IntegralFlow f = new IntegralFlow();
        f.userId = u.userId;
        f.type = type;
        f.amount = amount;
        f.createTime = now();
        integralFlows.add(f);
    }

    public synchronized RedPacket addRedPacket(User u, String name, BigDecimal amount, BigDecimal limit, int days) {
        RedPacket r = new RedPacket();
        r.recordId = newId();
        r.userId = u.userId;
        r.envelopeName = name;
        r.envelopeDesc = "策略金满" + money(limit) + "可用";
        r.realAmount = amount;
        r.realLimitAmount = limit;
        r.createTime = now();
        r.expiredTime = now() + days * MarketApi.DAY;
        redPackets.add(r);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        req.path = path;
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            req.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            req.file = multipartFile(body, type);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        Object result;
        Handler handler = mPublic.get(path);
        try {
            if (handler != null) {
                req.user = currentUser(req);
            } else {
                handler = mAuth.get(path);
                if (handler == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                req.user = currentUser(req);
                if (req.user == null) throw new ApiError(1003, "请先登录");
            }
            Object data;
            synchronized (this) {
                data = handler.handle(req);
            }
            if (data instanceof Raw) {
                send(ex, 200, ((Raw) data).contentType, ((Raw) data).body);
                return;
            }
            result = obj("code", 0, "msg", "请求成功", "data", data, "timestamp", now());
            for (Map.Entry<String, String> h : req.replyHeaders.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        } catch (ApiError e) {
            result = obj("code", e.code, "msg", e.getMessage(), "data", null, "timestamp", now());
        } catch (Exception e) {
            e.printStackTrace();
            result = obj("code", 500, "msg", "服务器错误", "data", null, "timestamp", now());
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private User currentUser(Req req) {
        String token = req.headers.get("security-id");
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : users.get(userId);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** The bytes of the first part of a multipart body. */
    private static byte[] multipartFile(byte[] body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int headersEnd = text.indexOf("\r\n\r\n", start);
        int end = text.indexOf("\r\n" + boundary, headersEnd + 4);
        if (start < 0 || headersEnd < 0 || end < 0) return new byte[0];
        return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
