/*
 * Part of the backend stand-in (see LocalServer): deposits, withdrawals, Alipay and bank-card binding, capital flows.
 * Rules: the payment gateways are stand-ins that answer unpaid unless LocalServer.paymentsPaid is on. An Alipay
 * deposit is recorded unpaid and answers a pay link at this server (/pay/deposit/<id>); its "确认支付" link, and a
 * fast-pay confirmDeposit with the right SMS code (type "deposit", sent to the card's phone), credit the balance
 * (flow "charge", 1 point per 10 yuan "充值兑换", a system message) only while payments are paid. A card is bound
 * by applyBindBank + confirmBindBank with the SMS code (type "bindBank") sent to the card's phone. Withdrawals (to
 * the bound Alipay account or card) take the amount from the balance at once (flow "withdraw"); the merchant
 * withdrawFee is kept back from the payout, so "全部" can withdraw the whole balance.
 */
package localserver;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FundsApi {

    static class Card {
        String realname, idCardNo, phone, bankCardNo, bankName;
    }

    static class Deposit {
        String depositId, userId, method, status = "pending";
        BigDecimal amount;
        long createTime;
    }

    static class State {
        /** userId → {alipayId, alipayName, alipayIdCard}. */
        final Map<String, String[]> alipay = new LinkedHashMap<>();
        final Map<String, Card> cards = new LinkedHashMap<>();
        /** requestNo → {userId, card}. */
        final Map<String, Object[]> bindRequests = new LinkedHashMap<>();
        final Map<String, Deposit> deposits = new LinkedHashMap<>();
    }

    static final String[][] BANKS = {{"622588", "招商银行"}, {"621483", "招商银行"}, {"622202", "工商银行"},
            {"621226", "工商银行"}, {"621700", "建设银行"}, {"622700", "建设银行"}, {"622848", "农业银行"},
            {"621661", "中国银行"}};

    static State st(LocalServer s) {
        return s.module(FundsApi.class, new State());
    }

    /** The bound card of a user as {bankName, cardNo (last 4 digits), bankIcon}, or null. */
    public static Map<String, Object> card(LocalServer s, String userId) {
        Card c = st(s).cards.get(userId);
        return c == null ? null : LocalServer.obj("bankName", c.bankName,
                "cardNo", c.bankCardNo.substring(c.bankCardNo.length() - 4), "bankIcon", AccountApi.fileUrl(s, "bank.png"));
    }

    /** Test hook: userId → {alipayId, alipayName, alipayIdCard} of the bound Alipay accounts. */
    public static Map<String, String[]> alipayAccounts(LocalServer s) {
        return st(s).alipay;
    }

    /** Test hook: binds a card as applyBindBank + confirmBindBank leave it. */
    public static void bindCard(LocalServer s, String userId, String phone, String bankCardNo) {
        Card c = new Card();
        c.realname = "张三";
        c.idCardNo = "110101199001011234";
        c.phone = phone;
        c.bankCardNo = bankCardNo;
        c.bankName = "银联卡";
        for (String[] b : BANKS) if (bankCardNo.startsWith(b[0])) c.bankName = b[1];
        st(s).cards.put(userId, c);
    }

    static void register(LocalServer s) {
        State st = st(s);
        s.files.put("bank.png", MiscApi.png(0x1E6FD9, 64));
        s.route("/user/fund/payMethodList", req -> LocalServer.obj(
                "aliPay", LocalServer.obj("isUsable", true, "payMethod", "2"),
                "ebankPay", LocalServer.obj("isUsable", false, "payMethod", "4"),
                "fastPay", LocalServer.obj("isUsable", true, "payMethod", "8")));
        s.route("/user/fund/withdrawMethodList", req -> LocalServer.obj(
                "fastPay", LocalServer.obj("isUsable", true, "withdrawMethod", "8"),
                "aliPay", LocalServer.obj("isUsable", true, "withdrawMethod", "2")));
        s.route("/user/fundAlipay/getUserAlipay", req -> {
            String[] a = st.alipay.get(req.user.userId);
            return a == null ? null : LocalServer.obj("alipayId", a[0]);
        });
        s.route("/user/fundAlipay/applyBindAlipay", req -> {
            st.alipay.put(req.user.userId, new String[]{req.need("alipayId", "请输入支付宝账号"),
                    req.need("alipayName", "请输入真实姓名"), req.need("alipayIdCard", "请输入身份证号")});
            return null;
        });
        s.route("/user/fund/alipayDeposit", req -> {
            String[] a = st.alipay.get(req.user.userId);
            if (a == null) throw new LocalServer.ApiError(1, "请先绑定支付宝");
            if (!a[0].equals(req.get("depositAccount"))) throw new LocalServer.ApiError(1, "充值账户与绑定的支付宝不一致");
            Deposit d = deposit(s, req.user, amount(req, "requestAmount"), "alipay");
            s.publicRoute("/pay/deposit/" + d.depositId, r -> {
                if ("1".equals(r.get("pay")) && "pending".equals(d.status) && s.paymentsPaid) paid(s, d, "支付宝充值");
                String body = "paid".equals(d.status) ? "<p>支付成功，" + LocalServer.money(d.amount) + "元已到账</p>"
                        : "1".equals(r.get("pay")) ? "<p>支付未完成：支付通道暂不可用</p>"
                        : "<p>支付宝充值 " + LocalServer.money(d.amount) + " 元</p><p><a href=\"?pay=1\">确认支付</a></p>";
                return new LocalServer.Raw("text/html;charset=utf-8", ("<html><head><meta charset=\"utf-8\"></head><body>"
                        + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
            });
            return LocalServer.obj("applyPath", s.url() + "pay/deposit/" + d.depositId);
        });
        s.route("/user/fund/applyBindBank", req -> {
            Card c = new Card();
            c.realname = req.need("realname", "请输入真实姓名");
            c.idCardNo = req.need("idCardNo", "请输入身份证号");
            if (c.idCardNo.length() != 18) throw new LocalServer.ApiError(1, "身份证号格式错误");
            c.phone = req.need("phone", "请输入预留手机号");
            if (!c.phone.matches("1\\d{10}")) throw new LocalServer.ApiError(1, "手机号格式错误");
            c.bankCardNo = req.need("bankCardNo", "请输入银行卡号").replace(" ", "");
            if (!c.bankCardNo.matches("\\d{12,19}")) throw new LocalServer.ApiError(1, "银行卡号格式错误");
            c.bankName = "银联卡";
            for (String[] b : BANKS) if (c.bankCardNo.startsWith(b[0])) c.bankName = b[1];
            String no = s.newId();
            st.bindRequests.put(no, new Object[]{req.user.userId, c});
            s.sendSms(c.phone, "bindBank");
            return LocalServer.obj("req_data", no);
        });
        s.route("/user/fund/confirmBindBank", req -> {
            Object[] r = st.bindRequests.get(req.need("requestNo", "缺少绑卡请求号"));
            if (r == null || !req.user.userId.equals(r[0])) throw new LocalServer.ApiError(1, "绑卡请求不存在");
            Card c = (Card) r[1];
            s.checkSms(c.phone, "bindBank", req.need("smsCode", "请输入验证码"));
            st.bindRequests.remove(req.get("requestNo"));
            st.cards.put(req.user.userId, c);
            return null;
        });
        s.route("/user/fund/applyDeposit", req -> {
            Card c = st.cards.get(req.user.userId);
            if (c == null) throw new LocalServer.ApiError(1, "请先绑定银行卡");
            Deposit d = deposit(s, req.user, amount(req, "amount"), "fastPay");
            s.sendSms(c.phone, "deposit");
            Map<String, Object> card = card(s, req.user.userId);
            return LocalServer.obj("depositId", d.depositId, "bankIcon", card.get("bankIcon"), "bankName", c.bankName,
                    "cardNo", card.get("cardNo"), "userName", c.phone.substring(0, 3) + "****" + c.phone.substring(7));
        });
        s.route("/user/fund/confirmDeposit", req -> {
            Deposit d = st.deposits.get(req.need("depositId", "缺少充值单号"));
            if (d == null || !d.userId.equals(req.user.userId) || !"fastPay".equals(d.method)) {
                throw new LocalServer.ApiError(1, "充值单不存在");
            }
            if (!"pending".equals(d.status)) throw new LocalServer.ApiError(1, "该充值单已支付");
            s.checkSms(st.cards.get(req.user.userId).phone, "deposit", req.need("smsCode", "请输入验证码"));
            if (!s.paymentsPaid) throw new LocalServer.ApiError(1, "支付未完成，银行扣款失败");
            paid(s, d, "快捷支付充值");
            return null;
        });
        s.route("/user/fund/alipayWithdraw", req -> {
            String[] a = st.alipay.get(req.user.userId);
            if (a == null) throw new LocalServer.ApiError(1, "请先绑定支付宝");
            if (!a[0].equals(req.get("alipayAccount"))) throw new LocalServer.ApiError(1, "提现账户与绑定的支付宝不一致");
            withdraw(s, req, "支付宝提现");
            return null;
        });
        s.route("/user/fund/applyWithdraw", req -> {
            Card c = st.cards.get(req.user.userId);
            if (c == null) throw new LocalServer.ApiError(1, "请先绑定银行卡");
            withdraw(s, req, "提现到" + c.bankName);
            return null;
        });
        s.route("/user/fund/flowListByType", req -> {
            String type = req.get("flowType") == null ? "" : req.get("flowType");
            List<LocalServer.Flow> mine = new ArrayList<>();
            for (LocalServer.Flow f : s.flows) {
                if (f.userId.equals(req.user.userId) && (type.isEmpty() || type.equals(f.flowType))) mine.add(0, f);
            }
            int size = req.getInt("pageSize", 10);
            List<Object> list = new ArrayList<>();
            for (LocalServer.Flow f : MiscApi.page(mine, req.getInt("pageNum", 1), size)) {
                list.add(LocalServer.obj("flowDesc", f.flowDesc, "createTime", f.createTime,
                        "alterAmount", LocalServer.money(f.alterAmount)));
            }
            return LocalServer.obj("pages", MiscApi.pages(mine.size(), size), "list", list);
        });
    }

    static BigDecimal amount(LocalServer.Req req, String name) {
        BigDecimal v = req.money(name);
        if (v == null || v.signum() <= 0) throw new LocalServer.ApiError(1, "请输入正确金额");
        return LocalServer.scale(v);
    }

    static Deposit deposit(LocalServer s, LocalServer.User u, BigDecimal amount, String method) {
        Deposit d = new Deposit();
        d.depositId = s.newId();
        d.userId = u.userId;
        d.amount = amount;
        d.method = method;
        d.createTime = s.now();
        st(s).deposits.put(d.depositId, d);
        return d;
    }

    static void paid(LocalServer s, Deposit d, String desc) {
        LocalServer.User u = s.users.get(d.userId);
        d.status = "paid";
        s.addFlow(u, "charge", desc, d.amount);
        s.addIntegral(u, "充值兑换", d.amount.intValue() / 10);
        s.addMessage(u.userId, "system", "充值成功，" + LocalServer.money(d.amount) + "元已到账", null);
    }

    static void withdraw(LocalServer s, LocalServer.Req req, String desc) {
        BigDecimal amount = amount(req, "amount"), fee = MiscApi.merchant(s).withdrawFee;
        if (req.user.balance.compareTo(amount) < 0) throw new LocalServer.ApiError(1, "可提现余额不足");
        s.addFlow(req.user, "withdraw", desc + "(手续费" + LocalServer.money(fee) + "元)", amount.negate());
    }
}
