/*
 * Part of the backend stand-in (see LocalServer): the market, the quote feed and the strategies (gold runway with
 * real money; ranking-game strategies with coins, see GameApi). Rules:
 * - Market: 5 seeded stocks and the indices sh000001, sz399001, sz399006, each with a fixed yestclose. Per China-time
 *   day a random walk seeded by code and date (within ±10%) gives one intraday row per trading minute elapsed
 *   (0930-1130, 1300-1500; the calendar has no holidays or weekends). The now price is the last row (yestclose
 *   before 0930) unless a test fixes it with setPrice. Order book: 5 levels 0.01 apart around the now price.
 * - Risk: strategy money 1000-30000 step 1000 (default 2000); follow money 5-10 x strategy money, step = strategy
 *   money (default the maximum; an investorAmount that the request carries is kept within bounds); hold 1-20 days
 *   (default 2); take-profit now x 1.01-1.30 (default 1.10); stop-loss from now x 0.99 down to now x
 *   (1 - 0.8 x strategy/follow) (default 1 - 0.4 x strategy/follow); fee = the merchant peerFee; no new strategy at
 *   limit-up (+9.9%); a warning at a day's change of 5% or more.
 * - createStrategy pays strategy money + fee from the balance (the chosen red packet, marked used, pays part of it)
 *   or, for the game, from the working game's coins. A game strategy fills ("running") at the now price at once; a
 *   real-money one starts "peering" (撮合中) and fills at the first strategy read 30 s (server clock) after
 *   creation, or at once through fill();
 *   shares = follow money / price in lots of 100. cancelStrategy (peering only) refunds what was paid and frees the
 *   packet.
 * - Running: "到期" once the hold days have passed, "危险" within 20% of the way from cost to stop-loss; sold
 *   automatically at the first read at or beyond take-profit / stop-loss. delayStrategy adds a day for 0.15% of the
 *   follow money; modifyById may lower the stop-loss to cost x 0.80 (a possible loss beyond the strategy money must
 *   be appended) and add days at the delay fee.
 * - Lists: without rankingGameId the real-money strategies; with it that game's, an empty one meaning the working game
 *   (the game screens send "" until their games list has stored the current game).
 * - Settlement at the now price: commission 0.03% (at least 5) each way, transfer fee 0.002% each way, stamp duty 0.1%
 *   on the sale; a positive net keeps 90% (10% service fee), a loss is capped at the strategy + appended money; that
 *   money plus the result goes back. Real money only: the inviter earns 10% of the fee and of the service fee, and
 *   a 除息 dividend whose record date falls in the holding is paid (flow "exclude").
 */
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MarketApi {

    static final long DAY = 86400000L;
    static final long FILL_MS = 30000L;

    static class Stock {
        String code, fullCode, name, py;
        BigDecimal yestclose;
        boolean index;
        /** Fixed by a test (setPrice), otherwise null. */
        BigDecimal price;
    }

    static class Strategy {
        String strategyId, userId, gameId, merchantId, status, soldType, redId;
        Stock stock;
        BigDecimal strategyAmount, appendAmount = BigDecimal.ZERO, investorAmount, targetProfit, stopLoss,
                entrustPrice, dealPrice, peeringFee, redAmount = BigDecimal.ZERO, result;
        int expectHoldDays, shares;
        long createTime, fillTime, settleTime;
        Map<String, Object> detail;
    }

    static class ExRight {
        Stock stock;
        long recordTime;
        /** Per 10 shares. */
        BigDecimal dividend;
        Map<String, Object> info;
    }

    static class State {
        final List<Stock> stocks = new ArrayList<>();
        final List<Stock> indices = new ArrayList<>();
        final List<Stock> hot = new ArrayList<>();
        final List<Strategy> strategies = new ArrayList<>();
        final List<ExRight> exRights = new ArrayList<>();
    }

    static class Risk {
        BigDecimal now, tpMin, tpMax, slMin, slMax, tp, sl, fee, append;
        int amount, invMin, invMax, inv, days, minDays, maxDays;
        String riskMessage, warn;
    }

    static State st(LocalServer s) {
        return s.module(MarketApi.class, new State());
    }

    /** Test hook: fixes the now price of a stock (null = back to the simulation). */
    public static void setPrice(LocalServer s, String fullCode, String price) {
        synchronized (s) {
            stock(s, fullCode).price = price == null ? null : new BigDecimal(price);
        }
    }

    /** Test hook: fills a peering strategy now instead of 30 s after creation. */
    public static void fill(LocalServer s, String strategyId) {
        synchronized (s) {
            for (Strategy t : st(s).strategies) {
                if (t.strategyId.equals(strategyId) && "peering".equals(t.status)) fill(s, t);
            }
        }
    }

    static void register(LocalServer s) {
        seed(s);
        State st = st(s);
        s.publicRoute("/stock/indexInfo", req -> {
            List<Object> list = new ArrayList<>();
            for (Stock k : st.indices) {
                BigDecimal p = price(s, k), d = p.subtract(k.yestclose);
                list.add(LocalServer.obj("stockName", k.name, "index", p, "upOrDown", d,
                        "rate", d.multiply(new BigDecimal(100)).divide(k.yestclose, 2, RoundingMode.HALF_UP)));
            }
            return list;
        });
        s.publicRoute("/stock/query/queryHotCode", req -> {
            List<String> list = new ArrayList<>();
            for (Stock k : st.hot) list.add(k.fullCode);
            return list;
        });
        s.publicRoute("/stock/market", req -> {
            List<Object> list = new ArrayList<>();
            for (String code : req.need("stocks", "缺少股票代码").split(",")) {
                Stock k = code.trim().isEmpty() ? null : find(s, code.trim());
                if (k == null) continue;
                BigDecimal p = price(s, k);
                list.add(LocalServer.obj("stockCode", k.code, "stockFullCode", k.fullCode, "stockName", k.name,
                        "nowPrice", p, "applies", pct(p.subtract(k.yestclose), k.yestclose)));
            }
            return list;
        });
        s.route("/stock/info", req -> {
            String args = req.need("args", "请输入股票代码或名称");
            List<Stock> found = new ArrayList<>();
            for (Stock k : st.stocks) {
                if (k.code.startsWith(args) || k.fullCode.startsWith(args.toLowerCase()) || k.name.contains(args)
                        || k.py.startsWith(args.toUpperCase())) found.add(k);
            }
            List<Object> list = new ArrayList<>();
            for (Stock k : MiscApi.page(found, req.getInt("pageNum", 1), 20)) {
                BigDecimal p = price(s, k);
                list.add(LocalServer.obj("stockCode", k.code, "stockFullCode", k.fullCode, "stockName", k.name,
                        "nowPrice", p, "rate", p.subtract(k.yestclose).multiply(new BigDecimal(100))
                                .divide(k.yestclose, 2, RoundingMode.HALF_UP)));
            }
            return LocalServer.obj("pages", MiscApi.pages(found.size(), 20), "list", list);
        });
        s.route("/stock/queryPrice", req -> {
            Stock k = find(s, req.need("fullCode", "缺少股票代码"));
            List<Object> sell = new ArrayList<>(), sellCount = new ArrayList<>(), buy = new ArrayList<>(),
                    buyCount = new ArrayList<>();
            if (k != null) {
                BigDecimal p = price(s, k), tick = new BigDecimal("0.01");
                Random rnd = new Random((k.fullCode + s.now() / 60000).hashCode());
                for (int i = 0; i < 5; i++) {
                    sell.add(p.add(tick.multiply(new BigDecimal(i + 1))));
                    sellCount.add(100 * (1 + rnd.nextInt(800)));
                    buy.add(p.subtract(tick.multiply(new BigDecimal(i))));
                    buyCount.add(100 * (1 + rnd.nextInt(800)));
                }
            }
            return LocalServer.obj("sellList", sell, "sellCountList", sellCount, "buyList", buy, "buyCountList", buyCount);
        });
        for (Stock k : st.stocks) {
            s.publicRoute("/data/hs/time/today/" + (k.fullCode.startsWith("sh") ? "0" : "1") + k.code + ".json", req -> {
                List<Object[]> rows = rows(s, k);
                Map<String, Object> body = LocalServer.obj("symbol", k.code, "name", k.name, "yestclose", k.yestclose,
                        "date", AccountApi.format(s.now(), "yyyyMMdd"),
                        "lastVolume", rows.isEmpty() ? 0 : rows.get(rows.size() - 1)[3], "count", rows.size(), "data", rows);
                return new LocalServer.Raw("application/json;charset=utf-8",
                        LocalServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            });
        }

        s.route("/user/risk/queryCreateRiskInfo", req -> {
            if (req.get("stockCode") == null || req.get("stockCode").trim().isEmpty()) {
                throw new LocalServer.ApiError(1, "创建策略，缺少参数");
            }
            Stock k = need(s, req.get("stockCode"));
            Risk r = risk(s, k, req);
            return LocalServer.obj("stockCode", k.code, "merchantId", req.headers.get("merchantid"), "nowPrice", r.now,
                    "defaultTargetProfit", r.tp.toPlainString(), "defaultStopLoss", r.sl.toPlainString(),
                    "minTargetProfit", r.tpMin, "maxTargetProfit", r.tpMax, "minStopLoss", r.slMin, "maxStopLoss", r.slMax,
                    "minStrategyAmount", 1000, "maxStrategyAmount", 30000, "defaultStrategyAmount", r.amount,
                    "strategyAmountStep", 1000, "minInvestorAmount", r.invMin, "maxInvestorAmount", r.invMax,
                    "defaultInvestorAmount", r.inv, "investorAmountStep", r.amount,
                    "minExpectHoldDays", 1, "maxExpectHoldDays", 20, "defaultExpectHoldDays", r.days,
                    "canCreateStrategy", r.riskMessage.isEmpty(), "riskMessage", r.riskMessage,
                    "totalAmount", LocalServer.money(r.fee.add(new BigDecimal(r.amount))),
                    "peeringFee", LocalServer.money(r.fee), "riskWarnMessage", r.warn,
                    "riskTitle", r.warn.isEmpty() ? "" : "风险提示");
        });
        s.route("/user/strategy/createStrategy", req -> {
            tick(s);
            Stock k = need(s, req.need("stockCode", "请选择股票"));
            Risk r = risk(s, k, req);
            if (!r.riskMessage.isEmpty()) throw new LocalServer.ApiError(1, r.riskMessage);
            BigDecimal tp = req.money("targetProfit"), sl = req.money("stopLoss");
            if (r.amount != req.getInt("strategyAmount", -1) || r.inv != req.getInt("investorAmount", -1)
                    || r.days != req.getInt("expectHoldDays", -1) || tp == null || tp.compareTo(r.tp) != 0
                    || sl == null || sl.compareTo(r.sl) != 0) {
                throw new LocalServer.ApiError(1, "策略参数超出允许范围，请重新设置");
            }
            LocalServer.User u = req.user;
            Strategy t = new Strategy();
            t.strategyId = s.newId();
            t.userId = u.userId;
            t.merchantId = req.headers.get("merchantid");
            t.stock = k;
            t.strategyAmount = new BigDecimal(r.amount);
            t.investorAmount = new BigDecimal(r.inv);
            t.expectHoldDays = r.days;
            t.targetProfit = r.tp;
            t.stopLoss = r.sl;
            t.peeringFee = r.fee;
            t.entrustPrice = r.now;
            t.createTime = s.now();
            t.status = "peering";
            BigDecimal cost = t.strategyAmount.add(t.peeringFee);
            if ("true".equals(req.get("isRankingGame"))) {
                GameApi.Game g = GameApi.current(s);
                if (g == null) throw new LocalServer.ApiError(1, "当前没有进行中的排位赛");
                t.gameId = g.id;
                GameApi.addCoins(s, u, g.id, "创建策略-" + label(t), cost.negate());
            } else {
                LocalServer.RedPacket red = null;
                if (req.get("redEnvelopeRecordId") != null) {
                    for (LocalServer.RedPacket p : s.redPackets) {
                        if (p.recordId.equals(req.get("redEnvelopeRecordId")) && p.userId.equals(u.userId)) red = p;
                    }
                    if (red == null || !"usable".equals(MiscApi.redStatus(s, red))
                            || red.realLimitAmount.compareTo(t.strategyAmount) > 0) {
                        throw new LocalServer.ApiError(1, "该红包不可用");
                    }
                    t.redId = red.recordId;
                    t.redAmount = red.realAmount;
                }
                if (u.balance.add(t.redAmount).compareTo(cost) < 0) throw new LocalServer.ApiError(1, "余额不足");
                if (red != null) {
                    red.status = "used";
                    red.useTime = s.now();
                    s.addFlow(u, "red", "使用红包-" + red.envelopeName, red.realAmount);
                }
                s.addFlow(u, "create_strategy", "创建策略-" + label(t), cost.negate());
            }
            st.strategies.add(t);
            s.addIntegral(u, "创建策略", 10);
            if (t.gameId != null) fill(s, t);
            else s.addMessage(u.userId, "strategy", "您的策略" + label(t) + "已提交，正在撮合中", null);
            return null;
        });
        s.route("/user/strategy/queryListByQueryType", req -> {
            tick(s);
            String type = req.need("queryType", "缺少查询类型");
            String game = req.get("rankingGameId") == null ? null : !req.get("rankingGameId").isEmpty()
                    ? req.get("rankingGameId") : GameApi.current(s) == null ? "" : GameApi.current(s).id;
            List<Strategy> mine = new ArrayList<>();
            for (Strategy t : st.strategies) {
                if (t.userId.equals(req.user.userId) && type.equals(t.status) && SocialApi.same(game, t.gameId)) mine.add(t);
            }
            mine.sort((a, b) -> Long.compare(b.settleTime == 0 ? b.createTime : b.settleTime,
                    a.settleTime == 0 ? a.createTime : a.settleTime));
            List<Object> list = new ArrayList<>();
            for (Strategy t : MiscApi.page(mine, req.getInt("pageNum", 1), req.getInt("pageSize", 10))) {
                BigDecimal now = price(s, t.stock);
                if ("running".equals(type)) {
                    BigDecimal cost = t.dealPrice;
                    String warn = warning(s, t, now);
                    list.add(LocalServer.obj("strategyId", t.strategyId, "stockCode", t.stock.code,
                            "stockFullCode", t.stock.fullCode, "stockName", t.stock.name,
                            "createTime", AccountApi.format(t.createTime, "yyyy-MM-dd HH:mm"),
                            "entrustPrice", t.entrustPrice, "nowPrice", now, "costPrice", cost,
                            "profitLossAmount", pl(t, now), "profitLossPercent", pct(now.subtract(cost), cost),
                            "statusForView", "持仓中", "merchantId", t.merchantId, "userId", t.userId,
                            "warningTitle", warn, "warningDetail", warningDetail(warn),
                            "maxTargetProfitPercent", pct(t.targetProfit.subtract(cost), cost),
                            "maxStopLossPercent", pct(t.stopLoss.subtract(cost), cost),
                            "maxTargetProfit", times(cost, 1.30), "defaultTargetProfit", t.targetProfit,
                            "defaultStopLoss", t.stopLoss, "isShow", false));
                } else if ("peering".equals(type)) {
                    list.add(LocalServer.obj("strategyId", t.strategyId, "stockName", t.stock.name,
                            "stockCode", t.stock.code, "entrustPrice", t.entrustPrice, "nowPrice", now,
                            "statusForView", "撮合中"));
                } else {
                    list.add(LocalServer.obj("strategyId", t.strategyId, "stockName", t.stock.name,
                            "stockCode", t.stock.code, "createTime", AccountApi.format(t.createTime, "yyyy-MM-dd HH:mm"),
                            "settleTime", AccountApi.format(t.settleTime, "yyyy-MM-dd HH:mm"),
                            "finalProfitLossAmount", LocalServer.money(t.result)));
                }
            }
            return LocalServer.obj("code", 0, "msg", "查询成功", "data", list);
        });
        s.route("/user/strategy/queryById", req -> {
            tick(s);
            Strategy t = mine(s, req);
            BigDecimal now = price(s, t.stock), cost = cost(t);
            Risk e = edit(s, t, req);
            String warn = "running".equals(t.status) ? warning(s, t, now) : "";
            return LocalServer.obj("strategyId", t.strategyId, "userId", t.userId, "merchantId", t.merchantId,
                    "stockCode", t.stock.code, "stockFullCode", t.stock.fullCode, "stockName", t.stock.name,
                    "statusForView", "running".equals(t.status) ? "持仓中" : "撮合中",
                    "createTime", AccountApi.format(t.createTime, "yyyy-MM-dd HH:mm"),
                    "arriveDate", AccountApi.format(t.createTime + e.days * DAY, "yyyy-MM-dd"),
                    "strategyAmount", t.strategyAmount, "appendStrategyAmount", t.appendAmount,
                    "entrustPrice", t.entrustPrice, "dealPrice", t.dealPrice == null ? 0 : t.dealPrice, "costPrice", cost,
                    "nowPrice", now, "dealAmount", LocalServer.money(cost.multiply(new BigDecimal(shares(t)))),
                    "profitLossAmount", t.dealPrice == null ? BigDecimal.ZERO : pl(t, now),
                    "profitLossPercent", t.dealPrice == null ? BigDecimal.ZERO : pct(now.subtract(cost), cost),
                    "maxTargetProfitPercent", pct(t.targetProfit.subtract(cost), cost),
                    "maxStopLossPercent", pct(t.stopLoss.subtract(cost), cost),
                    "minTargetProfit", e.tpMin, "maxTargetProfit", e.tpMax, "defaultTargetProfit", e.tp,
                    "minStopLoss", e.slMin, "maxStopLoss", e.slMax, "defaultStopLoss", e.sl,
                    "minExpectHoldDays", e.minDays, "maxExpectHoldDays", e.maxDays, "defaultExpectHoldDays", e.days,
                    "totalEditFee", LocalServer.money(e.fee), "redEnvelopeAmount", LocalServer.money(t.redAmount),
                    "isExclude", exRight(s, t, t.createTime + t.expectHoldDays * DAY) != null,
                    "warningDetail", warningDetail(warn));
        });
        s.route("/user/strategy/modifyById", req -> {
            tick(s);
            Strategy t = running(s, req);
            Risk e = edit(s, t, req);
            BigDecimal tp = req.money("targetProfit"), sl = req.money("stopLoss");
            if (e.days != req.getInt("expectHoldDays", -1) || tp == null || tp.compareTo(e.tp) != 0
                    || sl == null || sl.compareTo(e.sl) != 0) {
                throw new LocalServer.ApiError(1, "修改参数超出允许范围，请重新设置");
            }
            if (e.fee.signum() > 0) pay(s, t, "create_strategy", "修改策略-" + label(t), e.fee.negate());
            t.appendAmount = t.appendAmount.add(e.append);
            t.expectHoldDays = e.days;
            t.targetProfit = e.tp;
            t.stopLoss = e.sl;
            return null;
        });
        s.route("/user/strategy/delayStrategy", req -> {
            tick(s);
            Strategy t = running(s, req);
            pay(s, t, "create_strategy", "策略递延费-" + label(t), delayFee(t).negate());
            t.expectHoldDays++;
            return null;
        });
        s.route("/user/strategy/settleStrategy", req -> {
            tick(s);
            Strategy t = running(s, req);
            settle(s, t, "手动卖出", price(s, t.stock), s.now());
            return null;
        });
        s.route("/user/strategy/cancelStrategy", req -> {
            tick(s);
            Strategy t = mine(s, req);
            if (!"peering".equals(t.status)) throw new LocalServer.ApiError(1, "策略已成交，无法撤销");
            cancel(s, t);
            return null;
        });
        s.route("/user/strategy/querySettleDetail", req -> {
            Strategy t = mine(s, req);
            if (t.detail == null) throw new LocalServer.ApiError(1, "策略尚未结算");
            return t.detail;
        });
        s.route("/queryExclude", req -> {
            Strategy t = mine(s, req);
            ExRight x = exRight(s, t, Long.MAX_VALUE);
            if (x == null) throw new LocalServer.ApiError(1, "该股票暂无除权除息信息");
            return x.info;
        });
        s.route("/user/strategy/queryGoldDashboard", req -> {
            tick(s);
            LocalServer.User u = req.user;
            BigDecimal amount = BigDecimal.ZERO, investor = BigDecimal.ZERO, floating = BigDecimal.ZERO,
                    settled = BigDecimal.ZERO, red = BigDecimal.ZERO;
            for (Strategy t : st.strategies) {
                if (!t.userId.equals(u.userId) || t.gameId != null) continue;
                if ("settled".equals(t.status)) settled = settled.add(t.result);
                if (!"peering".equals(t.status) && !"running".equals(t.status)) continue;
                amount = amount.add(t.strategyAmount).add(t.appendAmount);
                investor = investor.add(t.investorAmount);
                if ("running".equals(t.status)) floating = floating.add(pl(t, price(s, t.stock)));
            }
            for (LocalServer.RedPacket p : s.redPackets) {
                if (p.userId.equals(u.userId) && "used".equals(p.status)) red = red.add(p.realAmount);
            }
            return LocalServer.obj("availableAmount", m4(u.balance), "investorAmount", m4(investor),
                    "investorProfitLoss", m4(floating), "merchantId", req.headers.get("merchantid"),
                    "strategyAmount", m4(amount), "totalAssets", m4(u.balance.add(amount).add(floating)),
                    "totalProfitLoss", m4(settled.add(floating)), "totalRedEnvelopes", m4(red), "userId", u.userId);
        });
        s.route("/user/redpacket/filter", req -> {
            BigDecimal limit = req.money("limit");
            List<Object> list = new ArrayList<>();
            for (LocalServer.RedPacket p : s.redPackets) {
                if (p.userId.equals(req.user.userId) && "usable".equals(MiscApi.redStatus(s, p))
                        && limit != null && p.realLimitAmount.compareTo(limit) <= 0) {
                    list.add(MiscApi.redPacketJson(s, p, req.headers.get("merchantid")));
                }
            }
            return list;
        });
    }

    static void seed(LocalServer s) {
        State st = st(s);
        String[][] stocks = {{"sh600036", "招商银行", "ZSYH", "32.50"}, {"sz000001", "平安银行", "PAYH", "11.20"},
                {"sh601318", "中国平安", "ZGPA", "42.30"}, {"sz000002", "万科A", "WKA", "8.90"},
                {"sh600000", "浦发银行", "PFYH", "7.80"}};
        for (String[] a : stocks) st.stocks.add(stock(a, false));
        String[][] indices = {{"sh000001", "上证指数", "SZZS", "3050.12"}, {"sz399001", "深证成指", "SZCZ", "9800.55"},
                {"sz399006", "创业板指", "CYBZ", "1900.33"}};
        for (String[] a : indices) st.indices.add(stock(a, true));
        for (int i = 0; i < 3; i++) st.hot.add(st.stocks.get(i));
        ExRight x = new ExRight();
        x.stock = find(s, "sz000001");
        x.dividend = new BigDecimal("2.85");
        x.recordTime = MiscApi.today(s).plusDays(1).atTime(15, 0).toInstant(SocialApi.CHINA).toEpochMilli();
        x.info = LocalServer.obj("circulationDate", "", "dateOfRecord", AccountApi.format(x.recordTime, "yyyy-MM-dd"),
                "detail", "10派2.85元(含税)", "dividend", "2.85", "excludeType", "除息", "issueStockDate", "",
                "issueStockQuantity", "0", "transferStockQuantity", "0", "transferStockDate", "");
        st.exRights.add(x);
    }

    static Stock stock(String[] a, boolean index) {
        Stock k = new Stock();
        k.fullCode = a[0];
        k.code = a[0].substring(2);
        k.name = a[1];
        k.py = a[2];
        k.yestclose = new BigDecimal(a[3]);
        k.index = index;
        return k;
    }

    /** A stock by 6-digit or full code, or null. */
    static Stock find(LocalServer s, String code) {
        for (Stock k : st(s).stocks) if (k.code.equals(code) || k.fullCode.equalsIgnoreCase(code)) return k;
        for (Stock k : st(s).indices) if (k.fullCode.equalsIgnoreCase(code)) return k;
        return null;
    }

    static Stock stock(LocalServer s, String code) {
        Stock k = find(s, code);
        if (k == null) throw new IllegalArgumentException("unknown stock " + code);
        return k;
    }

    static Stock need(LocalServer s, String code) {
        Stock k = find(s, code.trim());
        if (k == null || k.index) throw new LocalServer.ApiError(1, "股票不存在");
        return k;
    }

    /** Intraday rows of today so far: {"HHmm", price, average price, volume in shares}. */
    static List<Object[]> rows(LocalServer s, Stock k) {
        LocalDateTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(s.now()), SocialApi.CHINA);
        int hm = t.getHour() * 100 + t.getMinute();
        Random rnd = new Random((k.fullCode + t.toLocalDate()).hashCode());
        double y = k.yestclose.doubleValue(), p = y, sigma = k.index ? 0.0006 : 0.0015, pv = 0;
        long v = 0;
        List<Object[]> rows = new ArrayList<>();
        for (int m = 930; m <= 1500 && m <= hm; m = m == 1130 ? 1300 : m % 100 == 59 ? m + 41 : m + 1) {
            p = Math.max(y * 0.9, Math.min(y * 1.1, p * (1 + rnd.nextGaussian() * sigma)));
            long vol = 100L * (50 + rnd.nextInt(2000));
            BigDecimal price = BigDecimal.valueOf(p).setScale(2, RoundingMode.HALF_UP);
            pv += price.doubleValue() * vol;
            v += vol;
            rows.add(new Object[]{String.format("%04d", m), price,
                    BigDecimal.valueOf(pv / v).setScale(3, RoundingMode.HALF_UP), vol});
        }
        return rows;
    }

    static BigDecimal price(LocalServer s, Stock k) {
        if (k.price != null) return k.price;
        List<Object[]> rows = rows(s, k);
        return rows.isEmpty() ? k.yestclose : (BigDecimal) rows.get(rows.size() - 1)[1];
    }

    static Risk risk(LocalServer s, Stock k, LocalServer.Req req) {
        Risk r = new Risk();
        r.now = price(s, k);
        r.amount = step(req.getInt("strategyAmount", 2000), 1000, 30000, 1000);
        r.invMin = r.amount * 5;
        r.invMax = r.amount * 10;
        r.inv = req.get("investorAmount") != null
                ? step(req.getInt("investorAmount", r.invMax), r.invMin, r.invMax, r.amount) : r.invMax;
        r.days = Math.max(1, Math.min(20, req.getInt("expectHoldDays", 2)));
        double lev = (double) r.amount / r.inv;
        r.tpMin = times(r.now, 1.01);
        r.tpMax = times(r.now, 1.30);
        r.slMin = times(r.now, 0.99);
        r.slMax = times(r.now, 1 - 0.8 * lev);
        r.tp = clamp(req.money("targetProfit"), times(r.now, 1.10), r.tpMin, r.tpMax);
        r.sl = clamp(req.money("stopLoss"), times(r.now, 1 - 0.4 * lev), r.slMax, r.slMin);
        r.fee = MiscApi.merchant(s).peerFee;
        BigDecimal change = pct(r.now.subtract(k.yestclose), k.yestclose);
        r.riskMessage = change.doubleValue() >= 0.099 ? "涨停股票暂不可创建策略" : "";
        r.warn = Math.abs(change.doubleValue()) >= 0.05 ? "该股今日涨跌幅已达"
                + change.multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP) + "%，请注意风险" : "";
        return r;
    }

    /** The edit bounds of a strategy (queryById / modifyById); fee = appended money + delay fee of added days. */
    static Risk edit(LocalServer s, Strategy t, LocalServer.Req req) {
        Risk e = new Risk();
        BigDecimal now = price(s, t.stock), cost = cost(t);
        e.tpMin = times(now, 1.01);
        e.tpMax = times(cost, 1.30).max(e.tpMin);
        e.slMin = times(now, 0.99);
        e.slMax = times(cost, 0.80).min(e.slMin);
        e.tp = clamp(req.money("targetProfit"), t.targetProfit, e.tpMin, e.tpMax);
        e.sl = clamp(req.money("stopLoss"), t.stopLoss, e.slMax, e.slMin);
        e.minDays = t.expectHoldDays;
        e.maxDays = Math.max(20, t.expectHoldDays);
        e.days = Math.max(e.minDays, Math.min(e.maxDays, req.getInt("expectHoldDays", t.expectHoldDays)));
        BigDecimal loss = cost.subtract(e.sl).multiply(new BigDecimal(shares(t)));
        e.append = loss.subtract(t.strategyAmount).subtract(t.appendAmount).max(BigDecimal.ZERO)
                .setScale(2, RoundingMode.UP);
        e.fee = e.append.add(delayFee(t).multiply(new BigDecimal(e.days - t.expectHoldDays)));
        return e;
    }

    static int step(int v, int min, int max, int step) {
        return v <= min ? min : v >= max ? max : min + (v - min) / step * step;
    }

    static BigDecimal clamp(BigDecimal v, BigDecimal def, BigDecimal lo, BigDecimal hi) {
        return (v == null ? def : v).max(lo).min(hi);
    }

    static BigDecimal times(BigDecimal v, double f) {
        return v.multiply(BigDecimal.valueOf(f)).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal pct(BigDecimal a, BigDecimal b) {
        return a.divide(b, 4, RoundingMode.HALF_UP);
    }

    static String m4(BigDecimal v) {
        return v.setScale(4, RoundingMode.HALF_UP).toPlainString();
    }

    static String label(Strategy t) {
        return t.stock.name + "(" + t.stock.code + ")";
    }

    static BigDecimal cost(Strategy t) {
        return t.dealPrice != null ? t.dealPrice : t.entrustPrice;
    }

    /** Filled shares, or the shares a peering strategy would get at its entrust price. */
    static int shares(Strategy t) {
        return t.dealPrice != null ? t.shares : lots(t.investorAmount, t.entrustPrice);
    }

    static int lots(BigDecimal money, BigDecimal price) {
        return Math.max(100, money.divide(price.multiply(new BigDecimal(100)), 0, RoundingMode.DOWN).intValue() * 100);
    }

    static BigDecimal pl(Strategy t, BigDecimal now) {
        return now.subtract(t.dealPrice).multiply(new BigDecimal(t.shares)).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal delayFee(Strategy t) {
        return t.investorAmount.multiply(new BigDecimal("0.0015")).setScale(2, RoundingMode.HALF_UP);
    }

    static String warning(LocalServer s, Strategy t, BigDecimal now) {
        if (s.now() >= t.createTime + t.expectHoldDays * DAY) return "到期";
        BigDecimal room = t.dealPrice.subtract(t.stopLoss).multiply(new BigDecimal("0.2"));
        return now.subtract(t.stopLoss).compareTo(room) <= 0 ? "危险" : "";
    }

    static String warningDetail(String warn) {
        return "到期".equals(warn) ? "策略已到期，请延期或卖出" : "危险".equals(warn) ? "股价已接近止损价，请注意风险" : "";
    }

    /** The ex-rights record of the strategy's stock with a record date from its creation up to the given time. */
    static ExRight exRight(LocalServer s, Strategy t, long until) {
        for (ExRight x : st(s).exRights) {
            if (x.stock == t.stock && x.recordTime >= t.createTime && x.recordTime <= until) return x;
        }
        return null;
    }

    static Strategy mine(LocalServer s, LocalServer.Req req) {
        String id = req.need("strategyId", "缺少策略编号");
        for (Strategy t : st(s).strategies) {
            if (t.strategyId.equals(id) && t.userId.equals(req.user.userId)) return t;
        }
        throw new LocalServer.ApiError(1, "策略不存在");
    }

    static Strategy running(LocalServer s, LocalServer.Req req) {
        Strategy t = mine(s, req);
        if (!"running".equals(t.status)) {
            throw new LocalServer.ApiError(1, "peering".equals(t.status) ? "策略撮合中，请稍后再试" : "策略已结算");
        }
        return t;
    }

    /** Moves money (real money strategies) or coins (game strategies) of the strategy's owner. */
    static void pay(LocalServer s, Strategy t, String type, String desc, BigDecimal amount) {
        LocalServer.User u = s.users.get(t.userId);
        if (t.gameId == null) s.addFlow(u, type, desc, amount);
        else GameApi.addCoins(s, u, t.gameId, desc, amount);
    }

    /** Fills peering strategies after 30 s and sells running ones that reached take-profit or stop-loss. */
    static void tick(LocalServer s) {
        GameApi.tick(s);
        for (Strategy t : new ArrayList<>(st(s).strategies)) {
            if ("peering".equals(t.status) && s.now() - t.createTime >= FILL_MS) fill(s, t);
            if (!"running".equals(t.status)) continue;
            BigDecimal now = price(s, t.stock);
            if (now.compareTo(t.stopLoss) <= 0) settle(s, t, "止损卖出", now, s.now());
            else if (now.compareTo(t.targetProfit) >= 0) settle(s, t, "止盈卖出", now, s.now());
        }
    }

    static void fill(LocalServer s, Strategy t) {
        t.dealPrice = price(s, t.stock);
        t.shares = lots(t.investorAmount, t.dealPrice);
        t.status = "running";
        t.fillTime = s.now();
        s.addMessage(t.userId, "strategy", "您的策略" + label(t) + "已成交，成交价" + LocalServer.money(t.dealPrice) + "元", null);
    }

    static void cancel(LocalServer s, Strategy t) {
        pay(s, t, "create_strategy", "撤销策略-" + label(t), t.strategyAmount.add(t.peeringFee).subtract(t.redAmount));
        for (LocalServer.RedPacket p : s.redPackets) {
            if (p.recordId.equals(t.redId)) {
                p.status = "usable";
                p.useTime = 0;
            }
        }
        t.status = "cancelled";
        t.settleTime = s.now();
        s.addMessage(t.userId, "strategy", "您的策略" + label(t) + "已撤销，资金已退回", null);
    }

    static void settle(LocalServer s, Strategy t, String soldType, BigDecimal sell, long time) {
        BigDecimal sh = new BigDecimal(t.shares);
        BigDecimal buyAmount = t.dealPrice.multiply(sh), sellAmount = sell.multiply(sh);
        BigDecimal buyCommission = commission(buyAmount), sellCommission = commission(sellAmount);
        BigDecimal buyTransfer = rate(buyAmount, "0.00002"), sellTransfer = rate(sellAmount, "0.00002");
        BigDecimal stamp = rate(sellAmount, "0.001");
        BigDecimal gross = sellAmount.subtract(buyAmount);
        BigDecimal net = gross.subtract(buyCommission).subtract(sellCommission).subtract(buyTransfer)
                .subtract(sellTransfer).subtract(stamp);
        BigDecimal service = net.signum() > 0 ? rate(net, "0.1") : BigDecimal.ZERO;
        BigDecimal paidIn = t.strategyAmount.add(t.appendAmount);
        BigDecimal result = net.signum() > 0 ? net.subtract(service) : net.max(paidIn.negate());
        BigDecimal back = paidIn.add(result);
        LocalServer.User u = s.users.get(t.userId);
        BigDecimal buyRebate = BigDecimal.ZERO, profitRebate = BigDecimal.ZERO;
        if (t.gameId == null && u.inviterId != null) {
            buyRebate = rate(t.peeringFee, "0.1");
            profitRebate = rate(service, "0.1");
            MiscApi.addCommission(s, u.userId, buyRebate.add(profitRebate));
        }
        t.status = "settled";
        t.soldType = soldType;
        t.settleTime = time;
        t.result = result;
        t.detail = LocalServer.obj("strategyId", t.strategyId, "userId", t.userId, "merchantId", t.merchantId,
                "stockCode", t.stock.code, "stockName", t.stock.name, "soldType", soldType,
                "buyTime", AccountApi.format(t.fillTime, "yyyy-MM-dd HH:mm"),
                "sellTime", AccountApi.format(time, "yyyy-MM-dd HH:mm"),
                "holdDays", String.valueOf(Math.max(1, (time - t.fillTime + DAY - 1) / DAY)),
                "buyDealPrice", LocalServer.money(t.dealPrice), "buyDealAmount", LocalServer.money(buyAmount),
                "sellDealPrice", LocalServer.money(sell), "sellDealAmount", LocalServer.money(sellAmount),
                "buyCommission", LocalServer.money(buyCommission), "sellCommission", LocalServer.money(sellCommission),
                "buyTransferFee", LocalServer.money(buyTransfer), "sellTransferFee", LocalServer.money(sellTransfer),
                "stampDuty", LocalServer.money(stamp), "peeringFee", LocalServer.money(t.peeringFee),
                "actualPeeringFee", LocalServer.money(t.peeringFee.subtract(t.redAmount).max(BigDecimal.ZERO)),
                "redEnvelopeAmount", LocalServer.money(t.redAmount), "strategyAmount", LocalServer.money(paidIn),
                "profitLossAmount", LocalServer.money(gross), "netProfitLossAmount", LocalServer.money(net),
                "serviceFee", LocalServer.money(service), "userProfitShared", LocalServer.money(result),
                "settledAmount", LocalServer.money(back), "inviterBuyRebate", LocalServer.money(buyRebate),
                "inviterProfitRebate", LocalServer.money(profitRebate));
        if (back.signum() > 0) pay(s, t, "settle_strategy", "结算策略-" + label(t), LocalServer.scale(back));
        ExRight x = t.gameId == null ? exRight(s, t, time) : null;
        if (x != null) {
            s.addFlow(u, "exclude", "除息分红-" + label(t),
                    rate(x.dividend.multiply(sh), "0.1"));
        }
        SocialApi.record(s, t.userId, t.gameId, t.strategyAmount, result, time);
        s.addMessage(t.userId, "strategy", "您的策略" + label(t) + "已" + soldType + "，盈亏"
                + LocalServer.money(result) + (t.gameId == null ? "元" : "金币"), null);
    }

    static BigDecimal rate(BigDecimal v, String rate) {
        return v.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal commission(BigDecimal amount) {
        return rate(amount, "0.0003").max(new BigDecimal("5.00"));
    }

    /** A seed game strategy bought at time: settled a day later at sell, or running when sell is null. */
    static Strategy seedStrategy(LocalServer s, LocalServer.User u, String gameId, String fullCode, String buy, String sell,
                             long time) {
        Strategy t = new Strategy();
        t.strategyId = s.newId();
        t.userId = u.userId;
        t.gameId = gameId;
        t.merchantId = "";
        t.stock = stock(s, fullCode);
        t.strategyAmount = new BigDecimal(10000);
        t.investorAmount = new BigDecimal(100000);
        t.expectHoldDays = 2;
        t.entrustPrice = t.dealPrice = new BigDecimal(buy);
        t.targetProfit = times(t.dealPrice, 1.30);
        t.stopLoss = times(t.dealPrice, 0.92);
        t.peeringFee = MiscApi.merchant(s).peerFee;
        t.createTime = t.fillTime = time;
        t.shares = lots(t.investorAmount, t.dealPrice);
        t.status = "running";
        GameApi.addCoins(s, u, gameId, "创建策略-" + label(t), t.strategyAmount.add(t.peeringFee).negate());
        st(s).strategies.add(t);
        if (sell != null) settle(s, t, "手动卖出", new BigDecimal(sell), time + DAY);
        return t;
    }
}
