/*
 * Tests for the funds screens: recharge by fast pay or Alipay, Alipay and card binding,
 * withdrawal, the capital flow list and the bound card in settings. Most tests log in and seed a
 * balance, an Alipay account or a card on the server through FundsApi. They then reach a screen by
 * starting the app, switching to the MY tab and tapping an entry, and follow started intents with
 * next or waitStarted. Assertions cover both what the screen shows and the server's state
 * afterwards: balances, flows, accounts and cards. Whether a payment succeeds is switched by
 * server.paymentsPaid.
 */
package com.welvovan.jycl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvovan.jycl.activity.AddBankActivity;
import com.welvovan.jycl.activity.AliPayActivity;
import com.welvovan.jycl.activity.AlreadBankActivity;
import com.welvovan.jycl.activity.BankRechargeActivity;
import com.welvovan.jycl.activity.BindBankCardActivity;
import com.welvovan.jycl.activity.CapitalDetailActivity;
import com.welvovan.jycl.activity.ConfirmBindBankCodeActivivity;
import com.welvovan.jycl.activity.MainActivity;
import com.welvovan.jycl.activity.MySettingActivity;
import com.welvovan.jycl.activity.RechargeActivity;
import com.welvovan.jycl.activity.WelcomeActivity;
import com.welvovan.jycl.activity.WithDrawActivity;
import com.welvovan.jycl.activity.strategy.CreateStrategyActivity;
import com.welvovan.jycl.dialog.PaymentDialog;
import com.welvovan.jycl.fragment.CapitalDetailFragment;
import com.welvovan.jycl.utils.DialogUtils;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Scanner;

import localserver.FundsApi;
import localserver.LocalServer;
import localserver.MarketApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Funds: recharge (Alipay, fast pay), Alipay and bank-card binding, withdrawal, the capital flow, the bound card. */
public class FundsTest extends AppTest {

    /**
     * Every test logs in with this phone; it is also the prefix of the keys under which the server
     * records SMS codes.
     */
    private static final String PHONE = "13912345678";

    /** The app started as the user starts it (the welcome screen caches the merchant info), on HOME. */
    private MainActivity start() {
        WelcomeActivity welcome = open(WelcomeActivity.class);
        // Advances the looper clock two seconds so the welcome screen's delayed start of
        // MainActivity fires; that intent is then opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return open(MainActivity.class, nextStarted(welcome));
    }

    private Fragment myTab() {
        MainActivity main = start();
        click(main.findViewById(R.id.radio_my));
        settle();
        // The MY fragment is looked up by tag only after the tab click and settle have attached
        // it.
        return main.getSupportFragmentManager().findFragmentByTag("MY");
    }

    /** Taps a view of the MY tab and opens the screen it starts. */
    private <T extends Activity> T fromMy(int id, Class<T> type) {
        // Each call goes through start and the MY tab again, so screens opened earlier in the test
        // stay alive.
        Fragment my = myTab();
        click(my.getView().findViewById(id));
        return next(my.getActivity(), type);
    }

    /** Opens the next screen of the given type that the activity started. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i;
        // Intents of other types are popped and dropped until one for the wanted class appears, so
        // earlier starts such as MainActivity's first one don't get in the way. A null means the
        // queue ran out, and the assertion names the missing type.
        while ((i = nextStarted(from)) != null && !type.getName().equals(i.getComponent().getClassName())) {
        }
        assertTrue("not started: " + type.getSimpleName(), i != null);
        return open(type, i);
    }

    private static Intent waitStarted(Activity a) {
        // The one-element array lets the lambda keep the intent it consumed, since a plain local
        // can't be assigned inside it.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = nextStarted(a)) != null);
        return i[0];
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }

    private static PaymentDialog confirmDialog(FragmentActivity a) {
        // Settling first gives the reply that adds the dialog fragment time to arrive; the result
        // is null if no dialog was shown.
        settle();
        return (PaymentDialog) a.getSupportFragmentManager().findFragmentByTag(PaymentDialog.class.getName());
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The "\A" delimiter makes Scanner return the whole UTF-8 body as one token; an empty
            // body throws NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void rechargeShowsBalanceAndEnablesNextAtHundredWithAMethod() {
        // The balance is set on the server's user object before the screen loads it.
        login(PHONE).balance = new BigDecimal("12.50");
        RechargeActivity r = fromMy(R.id.my_tv_recharge, RechargeActivity.class);
        assertEquals("账户余额：12.50元", text(r, R.id.charge_yu));
        // the server lists fast pay and Alipay usable, online banking not: fast pay preselected, banking greyed
        assertTrue(((CheckBox) r.findViewById(R.id.checkbox_kuanjie)).isChecked());
        assertFalse(((CheckBox) r.findViewById(R.id.checkbox_alipay)).isChecked());
        assertFalse(enabled(r, R.id.rl_wangyin));
        assertEquals(View.GONE, r.findViewById(R.id.checkbox_wangyin).getVisibility());

        // 99.99 keeps "next" disabled and 100 enables it, so the minimum is 100. Tapping the
        // preselected fast-pay row unchecks it, leaving no method and disabling the button;
        // choosing Alipay enables it again.
        type(r, R.id.recharge_input, "99.99");
        assertFalse(enabled(r, R.id.pay_next));
        type(r, R.id.recharge_input, "100");
        assertTrue(enabled(r, R.id.pay_next));
        click(r.findViewById(R.id.rl_kuaijie));
        assertFalse(enabled(r, R.id.pay_next));
        click(r.findViewById(R.id.rl_alipay));
        assertTrue(enabled(r, R.id.pay_next));
        click(r.findViewById(R.id.pay_next));
        // With no Alipay account bound, "next" leads to the binding screen.
        next(r, AddBankActivity.class);
        // A lone "." is not an amount: it shows the correct-amount toast, and the button stays
        // disabled after a method is toggled.
        type(r, R.id.recharge_input, ".");
        assertEquals("请输入正确金额", toast());
        click(r.findViewById(R.id.rl_kuaijie));
        assertFalse(enabled(r, R.id.pay_next));

        // HOME 充值 opens the same screen
        MainActivity main = open(MainActivity.class);
        // HOME's recharge entry must open the same RechargeActivity.
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.tv_recharge));
        next(main, RechargeActivity.class);
    }

    @Test
    public void lowBalancePromptWithoutAlipayLeadsToBindingOnAddBank() {
        LocalServer.User u = login(PHONE);
        // A quote is set for the stock so the strategy screen has a price to work with after the
        // stock is chosen.
        MarketApi.setPrice(server, "sh600036", "33.00");
        MainActivity main = start();
        click(main.getSupportFragmentManager().findFragmentByTag("HOME").getView().findViewById(R.id.tv_gold));
        CreateStrategyActivity create = next(main, CreateStrategyActivity.class);
        type(create, R.id.gold_input, "600036");
        RecyclerView stocks = (RecyclerView) ((ViewGroup) create.findViewById(R.id.search_list)).getChildAt(0);
        // Search results arrive from the server, so the test waits for rows before tapping the
        // first one.
        waitFor(() -> stocks.getChildCount() > 0);
        click(stocks.getChildAt(0).findViewById(R.id.search_rl));
        waitFor(() -> create.findViewById(R.id.gold_celue).isEnabled());
        click(create.findViewById(R.id.gold_celue));
        waitFor(() -> create.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName()) != null);
        click(create.getSupportFragmentManager().findFragmentByTag(DialogUtils.class.getName()).getView()
                .findViewById(R.id.dialog_util_positive));
        // With a zero balance and no Alipay account, confirming the strategy leads to a
        // PaymentDialog that asks the user to bind Alipay first.
        waitFor(() -> confirmDialog(create) != null);
        PaymentDialog prompt = confirmDialog(create);
        assertTrue(texts(prompt.getView()).contains("您尚未绑定支付宝账号,请前往绑定页面进行支付宝账号绑定"));
        click(prompt.getView().findViewById(R.id.btn_confirm));
        AddBankActivity add = next(create, AddBankActivity.class);

        // Committing empty fields shows the "fill in everything" toast; once the fields are
        // filled, the screen finishes.
        click(add.findViewById(R.id.add_bank_commit));
        assertEquals("请填写完整信息", toast());
        type(add, R.id.add_bank_name, "张三");
        type(add, R.id.add_bank_id_card, "110101199001011234");
        type(add, R.id.add_bank_ali_account, "zhangsan@example.com");
        click(add.findViewById(R.id.add_bank_commit));
        waitFor(add::isFinishing);
        assertEquals("绑定成功", toast());
        // The server stores the account as account, name and id number, in that order.
        assertArrayEquals(new String[]{"zhangsan@example.com", "张三", "110101199001011234"},
                FundsApi.alipayAccounts(server).get(u.userId));
    }

    @Test
    public void alipayRechargeOpensThePayLinkOfAnUnpaidDeposit() throws Exception {
        LocalServer.User u = login(PHONE);
        // Seeding an Alipay account makes "next" open AliPayActivity showing it rather than the
        // binding screen.
        FundsApi.alipayAccounts(server).put(u.userId, new String[]{"zhangsan@example.com", "张三", "110101199001011234"});
        RechargeActivity r = fromMy(R.id.my_tv_recharge, RechargeActivity.class);
        click(r.findViewById(R.id.rl_alipay));
        type(r, R.id.recharge_input, "100");
        click(r.findViewById(R.id.pay_next));
        AliPayActivity ali = next(r, AliPayActivity.class);
        assertEquals("zhangsan@example.com", text(ali, R.id.tv_alipay));

        click(ali.findViewById(R.id.pay_next));
        // Paying starts an ACTION_VIEW intent for a deposit page on the server, which the test
        // then fetches itself.
        Intent view = waitStarted(ali);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String link = view.getData().toString();
        assertTrue(link, link.startsWith(server.url() + "pay/deposit/"));
        assertTrue(get(link).contains("支付宝充值 100.00 元"));
        // the gateway stand-in answers unpaid: nothing is credited
        assertTrue(get(link + "?pay=1").contains("支付未完成"));
        assertEquals(0, u.balance.signum());
        server.paymentsPaid = true;
        assertTrue(get(link + "?pay=1").contains("100.00元已到账"));
        assertEquals(new BigDecimal("100.00"), u.balance);
    }

    @Test
    public void fastPayRechargeIsRefusedUnpaidAndCreditedWhenPaid() {
        LocalServer.User u = login(PHONE);
        // A card bound on the server makes fast pay go straight to the bank recharge screen, which
        // shows the bank and the last four digits.
        FundsApi.bindCard(server, u.userId, PHONE, "6225881234567890");
        RechargeActivity r = fromMy(R.id.my_tv_recharge, RechargeActivity.class);
        type(r, R.id.recharge_input, "100");
        click(r.findViewById(R.id.pay_next));
        BankRechargeActivity bank = open(BankRechargeActivity.class, waitStarted(r));
        assertEquals("招商银行", text(bank, R.id.tv_bank_name));
        assertEquals("7890", text(bank, R.id.tv_bank_weihao));
        assertEquals("充值金额:100元", text(bank, R.id.tv_chargeamount));
        // The SMS code is read from the server under phone plus "|deposit", as sent for this
        // deposit.
        type(bank, R.id.et_code, server.smsCodes.get(PHONE + "|deposit"));
        click(bank.findViewById(R.id.bind_bank));
        waitFor(() -> "支付未完成，银行扣款失败".equals(toast()));
        assertEquals(0, u.balance.signum());

        server.paymentsPaid = true;
        // The second attempt starts again from the same RechargeActivity, now with payments
        // succeeding.
        click(r.findViewById(R.id.pay_next));
        bank = open(BankRechargeActivity.class, waitStarted(r));
        type(bank, R.id.et_code, server.smsCodes.get(PHONE + "|deposit"));
        click(bank.findViewById(R.id.bind_bank));
        // On success the bank screen starts MainActivity, which opens with the MY tab checked.
        Intent home = waitStarted(bank);
        assertEquals("充值成功", toast());
        assertEquals(new BigDecimal("100.00"), u.balance);
        assertTrue(((RadioButton) open(MainActivity.class, home).findViewById(R.id.radio_my)).isChecked());
    }

    @Test
    public void fastPayWhileUnboundBindsACardBySmsCode() {
        LocalServer.User u = login(PHONE);
        RechargeActivity r = fromMy(R.id.my_tv_recharge, RechargeActivity.class);
        type(r, R.id.recharge_input, "100");
        click(r.findViewById(R.id.pay_next));
        // With no card bound, fast pay leads to the card-binding form.
        BindBankCardActivity bind = next(r, BindBankCardActivity.class);
        type(bind, R.id.person_name, "张三");
        type(bind, R.id.person_bank, "6225 8812 3456 7890");
        type(bind, R.id.person_phone, PHONE);
        // A 17-character id keeps the bind button disabled and the 18-character one enables it;
        // the card number is accepted with spaces.
        type(bind, R.id.person_id, "11010119900101123");
        assertFalse(enabled(bind, R.id.bind_bank));
        type(bind, R.id.person_id, "110101199001011234");
        assertTrue(enabled(bind, R.id.bind_bank));
        click(bind.findViewById(R.id.bind_bank));
        ConfirmBindBankCodeActivivity confirm = open(ConfirmBindBankCodeActivivity.class, waitStarted(bind));
        assertTrue(bind.isFinishing());

        String code = server.smsCodes.get(PHONE + "|bindBank");
        // The wrong code always differs from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(confirm, R.id.change_code_et, code.equals("000000") ? "111111" : "000000");
        click(confirm.findViewById(R.id.confirm_code));
        waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code binds nothing on the server.
        assertNull(FundsApi.card(server, u.userId));
        type(confirm, R.id.change_code_et, code);
        click(confirm.findViewById(R.id.confirm_code));
        waitFor(confirm::isFinishing);
        assertEquals("绑卡成功", toast());
        assertEquals("招商银行", FundsApi.card(server, u.userId).get("bankName"));
        assertEquals("7890", FundsApi.card(server, u.userId).get("cardNo"));
    }

    @Test
    public void withdrawAllToAlipay() {
        LocalServer.User u = login(PHONE);
        u.balance = new BigDecimal("100.00");
        FundsApi.alipayAccounts(server).put(u.userId, new String[]{"zhangsan@example.com", "张三", "110101199001011234"});
        WithDrawActivity w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        assertEquals("账户余额：100.00元", text(w, R.id.withdraw_yu));
        // The fee line comes from the server and is shown with four decimals.
        assertEquals("1.提现手续费2.0000元/笔", text(w, R.id.tv_withdraw_fee));
        click(w.findViewById(R.id.rl_alipay));
        click(w.findViewById(R.id.recharge_all));
        // "All" copies the whole balance into the input as "100.0", not "100.00".
        assertEquals("100.0", text(w, R.id.withdraw_input));
        click(w.findViewById(R.id.withdraw_next));
        PaymentDialog dialog = confirmDialog(w);
        assertTrue(texts(dialog.getView()).contains("您绑定的支付宝账号为:\nzhangsan@example.com"));
        click(dialog.getView().findViewById(R.id.btn_confirm));
        waitFor(w::isFinishing);
        assertEquals("提现申请已提交成功", toast());
        assertEquals(0, u.balance.signum());
        // The newest flow is the withdrawal, recorded as a negative amount.
        LocalServer.Flow f = server.flows.get(server.flows.size() - 1);
        assertEquals("withdraw", f.flowType);
        assertEquals(new BigDecimal("-100.00"), f.alterAmount);
    }

    @Test
    public void withdrawConfirmClosesOnARestart() {
        LocalServer.User u = login(PHONE);
        u.balance = new BigDecimal("100.00");
        FundsApi.alipayAccounts(server).put(u.userId, new String[]{"zhangsan@example.com", "张三", "110101199001011234"});
        WithDrawActivity w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        click(w.findViewById(R.id.rl_alipay));
        type(w, R.id.withdraw_input, "30");
        click(w.findViewById(R.id.withdraw_next));
        assertFalse(confirmDialog(w).isCancelable());

        // the system rebuilds the dialog without its builder: it closes instead of crashing
        w.recreate();
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(new BigDecimal("100.00"), u.balance);
    }

    @Test
    public void withdrawIsLimitedToTheBalance() {
        LocalServer.User u = login(PHONE);
        FundsApi.alipayAccounts(server).put(u.userId, new String[]{"zhangsan@example.com", "张三", "110101199001011234"});
        WithDrawActivity w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        click(w.findViewById(R.id.recharge_all));
        // With a zero balance, "all" only shows the no-balance toast.
        assertEquals("亲,当前无可提现余额", toast());

        u.balance = new BigDecimal("50.00");
        w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        click(w.findViewById(R.id.rl_alipay));
        // 50.01 exceeds the 50.00 balance: a toast is shown, no dialog opens and the balance
        // stays.
        type(w, R.id.withdraw_input, "50.01");
        click(w.findViewById(R.id.withdraw_next));
        assertEquals("可提现余额不足", toast());
        assertNull(confirmDialog(w));
        assertEquals(new BigDecimal("50.00"), u.balance);
        type(w, R.id.withdraw_input, ".");
        // A lone "." plus a method tap leaves "next" disabled.
        click(w.findViewById(R.id.rl_kuaijie));
        assertFalse(enabled(w, R.id.withdraw_next));
    }

    @Test
    public void withdrawToTheBoundCardOrBindOneFirst() {
        LocalServer.User u = login(PHONE);
        u.balance = new BigDecimal("80.00");
        WithDrawActivity w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        type(w, R.id.withdraw_input, "30");
        click(w.findViewById(R.id.withdraw_next));
        // With no card and no Alipay account, withdrawing opens the binding form with payMethod
        // "8".
        assertEquals("8", next(w, BindBankCardActivity.class).getIntent().getStringExtra("payMethod"));

        FundsApi.bindCard(server, u.userId, PHONE, "6222021234567890");
        w = fromMy(R.id.my_tv_withdraw, WithDrawActivity.class);
        // Once a card is bound, fast pay is preselected and the dialog shows the bank and last
        // four digits.
        assertTrue(((CheckBox) w.findViewById(R.id.checkbox_kuanjie)).isChecked());
        type(w, R.id.withdraw_input, "30");
        click(w.findViewById(R.id.withdraw_next));
        PaymentDialog dialog = confirmDialog(w);
        assertTrue(texts(dialog.getView()).contains("您绑定的银行卡账号为:\n工商银行  7890"));
        click(dialog.getView().findViewById(R.id.btn_confirm));
        waitFor(w::isFinishing);
        // the screen shows the server's message, which on success is the envelope's
        assertEquals("请求成功", toast());
        // The balance falls by exactly the 30 entered (80.00 − 30 = 50.00), while the flow
        // description quotes the 2.00 fee.
        assertEquals(new BigDecimal("50.00"), u.balance);
        assertEquals("提现到工商银行(手续费2.00元)", server.flows.get(server.flows.size() - 1).flowDesc);
    }

    @Test
    public void capitalFlowListsTheRecordedRowsPerTypeAndPages() {
        LocalServer.User u = login(PHONE);
        server.addFlow(u, "charge", "快捷支付充值", new BigDecimal("200"));
        // One charge plus 100 withdrawals gives 101 rows: the first page shows 100, and loading
        // more brings the count to 101.
        for (int i = 0; i < 100; i++) server.addFlow(u, "withdraw", "支付宝提现", new BigDecimal("-1"));
        CapitalDetailActivity c = fromMy(R.id.my_tv_money_detail, CapitalDetailActivity.class);
        assertEquals(8, ((android.support.design.widget.TabLayout) c.findViewById(R.id.capital_tab)).getTabCount());

        CapitalDetailFragment all = page(c, 0);
        assertEquals(100, rows(all).getAdapter().getItemCount());
        ((SmartRefreshLayout) all.getView().findViewById(R.id.capital_refreshLayout)).autoLoadMore();
        waitFor(() -> rows(all).getAdapter().getItemCount() == 101);

        ((android.support.v4.view.ViewPager) c.findViewById(R.id.capital_vp)).setCurrentItem(1);
        settle();
        List<String> charge = texts(rows(page(c, 1)));
        assertTrue(charge.toString(), charge.contains("快捷支付充值") && charge.contains("+200.00"));
        assertFalse(charge.contains("支付宝提现"));
    }

    private static CapitalDetailFragment page(CapitalDetailActivity c, int position) {
        // Pages are told apart by their "position" argument rather than by a fragment tag.
        for (Fragment f : c.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("position") == position) return (CapitalDetailFragment) f;
        }
        throw new AssertionError("no page " + position);
    }

    private static RecyclerView rows(CapitalDetailFragment f) {
        return list(f.getView(), R.id.recycler_capital);
    }

    @Test
    public void settingsShowTheBoundCard() {
        LocalServer.User u = login(PHONE);
        FundsApi.bindCard(server, u.userId, PHONE, "6225881234567890");
        MySettingActivity set = fromMy(R.id.my_tv_set, MySettingActivity.class);
        // The settings bank entry opens the bound-card screen, which shows the bank and the last
        // four digits in parentheses.
        click(set.findViewById(R.id.setting_bank_ll));
        AlreadBankActivity bank = next(set, AlreadBankActivity.class);
        assertEquals("招商银行", text(bank, R.id.tv_bank_name));
        assertEquals("(尾号7890)", text(bank, R.id.tv_bank_weihao));
    }
}
