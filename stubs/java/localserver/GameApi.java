/*
 * Part of the backend stand-in (see LocalServer): ranking games (coin competitions). Rules: a game is working from
 * startTime until endTime (server clock); the working game is the one new game strategies join. Each user has
 * 100000 coins per game until the first coin move; coin moves are written as capital flows of type "gold". Entrants
 * are the users with a strategy in the game, ranked by win rate (won / settled), then by rate of profit (settled
 * result + floating P/L, over the 100000 coins). Game strategies fill at once (see MarketApi); when a game ends,
 * its running ones are sold ("比赛结束"); places 1-3 win the prizes. Seeds: an ended and a working game, with two
 * entrants.
 */
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the games in per-server state obtained through module(), so every call on one LocalServer
 * sees the same list, and register seeds two games before adding three routes that each call
 * MarketApi.tick first. Standings are never stored: ranks rebuilds them on each call from
 * MarketApi's strategies of the game, skipping cancelled ones, and row, the dashboard and detail
 * replies build on it. A user's coins count as COINS until addCoins records a move; a move that
 * would leave a negative balance is refused. tick settles a game's running strategies once its end
 * has passed, and the closed flag keeps it from doing so twice.
 */
public class GameApi {

    static final BigDecimal COINS = new BigDecimal(100000);

    static class Game {
        String id, name, desc, appPic;
        long createTime, startTime, endTime;
        boolean closed;
        String[] prizes;
        final Map<String, BigDecimal> coins = new LinkedHashMap<>();
    }

    static class Row {
        LocalServer.User user;
        int settled, won, rank;
        BigDecimal profit = BigDecimal.ZERO;
        double rateOfWin, rateOfProfit;
    }

    static class State {
        final List<Game> games = new ArrayList<>();
    }

    static State st(LocalServer s) {
        return s.module(GameApi.class, new State());
    }

    /** Test hook: the id of the working game, or null. */
    public static String workingGameId(LocalServer s) {
        synchronized (s) {
            Game g = current(s);
            return g == null ? null : g.id;
        }
    }

    /** Test hook: a strategy of the user in the game bought at buy days ago, sold at sell a day later or running. */
    public static String addStrategy(LocalServer s, String userId, String gameId, String fullCode, String buy, String sell,
                                     int daysAgo) {
        synchronized (s) {
            return MarketApi.seedStrategy(s, s.users.get(userId), gameId, fullCode, buy, sell,
                    s.now() - daysAgo * MarketApi.DAY).strategyId;
        }
    }

    static void register(LocalServer s) {
        seed(s);
        s.route("/user/strategy/queryRankGameDashboard", req -> {
            MarketApi.tick(s);
            String uid = req.user.userId;
            Game g = current(s);
            BigDecimal position = BigDecimal.ZERO;
            for (MarketApi.Strategy t : MarketApi.st(s).strategies) {
                if (g == null || !g.id.equals(t.gameId) || !t.userId.equals(uid)) continue;
                if ("peering".equals(t.status) || "running".equals(t.status)) {
                    position = position.add(t.strategyAmount).add(t.appendAmount);
                }
                if ("running".equals(t.status)) position = position.add(MarketApi.pl(t, MarketApi.price(s, t.stock)));
            }
            Map<String, Object> last = null;
            for (Game x : sorted(s)) {
                Row r = row(s, x, uid);
                if (r == null) continue;
                SocialApi.Achievement a = SocialApi.latest(s, uid, x.id);
                last = LocalServer.obj("title", title(s, x, uid), "rankOfWin", String.valueOf(r.rank),
                        "rankDelta", String.valueOf(a == null ? 0 : a.rankDelta), "rateOfWin", r.rateOfWin);
                break;
            }
            return LocalServer.obj("availableAmount", MarketApi.m4(g == null ? BigDecimal.ZERO : coins(g, uid)),
                    "positionAmount", MarketApi.m4(position), "lastVO", last);
        });
        s.route("/user/rankingGame/queryRankingGameList", req -> {
            MarketApi.tick(s);
            String uid = req.user.userId;
            List<Object> list = new ArrayList<>();
            for (Game g : sorted(s)) {
                Row r = row(s, g, uid);
                SocialApi.Achievement a = SocialApi.latest(s, uid, g.id);
                Map<String, Object> mine = r == null ? null : LocalServer.obj("achievementId", a == null ? null : a.achievementId,
                        "available", 1, "createTime", a == null ? g.startTime : a.createTime, "follow", false,
                        "merchantId", req.headers.get("merchantid"), "modifyTime", a == null ? g.startTime : a.createTime,
                        "profitLoss", r.profit.intValue(), "rankOfProfit", a == null ? 0 : (int) a.rankOfProfit,
                        "rankOfWin", String.valueOf(r.rank), "rankingGameId", g.id, "rateOfWin", r.rateOfWin,
                        "title", title(s, g, uid), "type", "rankingGame", "userId", uid,
                        "userVO", LocalServer.obj("headImage", req.user.headerImg, "nickName", req.user.nickName));
                boolean working = working(s, g);
                list.add(LocalServer.obj("appPic", g.appPic, "available", 1, "createTime", g.createTime,
                        "endTime", g.endTime, "gameDesc", g.desc, "gameName", g.name, "gameWorking", working,
                        "merchantId", req.headers.get("merchantid"), "modifyTime", g.createTime,
                        "participants", ranks(s, g).size(), "prizeMap", LocalServer.GSON.toJson(LocalServer.obj(
                                "1", g.prizes[0], "2", g.prizes[1], "3", g.prizes[2])),
                        "rankingGameId", g.id, "rankingGamePrize", LocalServer.obj("numberOnePrize", "冠军" + g.prizes[0] + "元",
                                "numberTwoPrize", "亚军" + g.prizes[1] + "元", "numberThreePrize", "季军" + g.prizes[2] + "元"),
                        "startTime", g.startTime, "status", working ? "working" : s.now() < g.startTime ? "waiting" : "ended",
                        "strategyAchievementVO", mine));
            }
            return list;
        });
        s.route("/user/rankingGame/queryDetail", req -> {
            MarketApi.tick(s);
            Game g = game(s, req.need("gameId", "缺少排位赛编号"));
            List<Row> rows = ranks(s, g);
            Row me = row(s, g, req.user.userId);
            boolean working = working(s, g);
            List<Object> list = new ArrayList<>();
            for (Row r : rows) {
                List<Object> tags = new ArrayList<>();
                for (String tag : r.user.tagCodes) tags.add(LocalServer.obj("tagCode", tag));
                list.add(LocalServer.obj("userVO", LocalServer.obj("headImage", r.user.headerImg, "nickName", r.user.nickName),
                        "rateOfWin", r.rateOfWin, "rateOfProfit", r.rateOfProfit, "title", title(s, g, r.user.userId),
                        "userTagViewDOList", tags));
            }
            return LocalServer.obj("title", me == null ? "未参赛" : title(s, g, me.user.userId), "gameWorking", working,
                    "afterUserNumber", me == null ? 0 : rows.size() - me.rank,
                    "finalRankNumber", working || me == null ? 0 : me.rank,
                    "finalPrize", me == null ? "未参赛" : me.rank <= 3 ? g.prizes[me.rank - 1] : "未获奖",
                    "preUserDelta", me == null || me.rank == 1 ? 0
                            : Math.round((rows.get(me.rank - 2).rateOfWin - me.rateOfWin) * 10000) / 10000.0,
                    "rankList", list);
        });
    }

    static void seed(LocalServer s) {
        long day = MarketApi.DAY, now = s.now();
        Game old = add(s, "金牌排位赛第1期", now - 16 * day, now - 9 * day, 0x4A90E2, "800", "400", "100");
        Game cur = add(s, "金牌排位赛第2期", now - 2 * day, now + 5 * day, 0xE93030, "1000", "500", "200");
        LocalServer.User a = s.ensureUser("13800000001"), b = s.ensureUser("13800000002");
        MarketApi.seedStrategy(s, a, old.id, "sh600036", "32.50", "34.10", now - 15 * day);
        MarketApi.seedStrategy(s, a, old.id, "sz000001", "11.20", "10.90", now - 13 * day);
        MarketApi.seedStrategy(s, b, old.id, "sz000002", "8.90", "9.30", now - 12 * day);
        MarketApi.seedStrategy(s, a, cur.id, "sh600000", "7.80", "8.05", now - 2 * day);
        MarketApi.seedStrategy(s, b, cur.id, "sh601318", "42.30", "41.50", now - 2 * day);
    }

    static Game add(LocalServer s, String name, long start, long end, int color, String... prizes) {
        Game g = new Game();
        g.id = s.newId();
        g.name = name;
        g.desc = "7天模拟操盘，每人10万金币，按胜率排名赢取现金奖励";
        s.files.put("game_" + g.id + ".png", MiscApi.png(color, 690, 280));
        g.appPic = AccountApi.fileUrl(s, "game_" + g.id + ".png");
        g.createTime = start - MarketApi.DAY;
        g.startTime = start;
        g.endTime = end;
        g.prizes = prizes;
        st(s).games.add(g);
        return g;
    }

    static Game game(LocalServer s, String id) {
        for (Game g : st(s).games) if (g.id.equals(id)) return g;
        throw new LocalServer.ApiError(1, "排位赛不存在");
    }

    static boolean working(LocalServer s, Game g) {
        return g.startTime <= s.now() && s.now() < g.endTime;
    }

    /** The working game (the latest started if several), or null. */
    static Game current(LocalServer s) {
        for (Game g : sorted(s)) if (working(s, g)) return g;
        return null;
    }

    /** Working games first, then newest first. */
    static List<Game> sorted(LocalServer s) {
        List<Game> list = new ArrayList<>(st(s).games);
        list.sort((a, b) -> working(s, a) != working(s, b) ? (working(s, a) ? -1 : 1) : Long.compare(b.startTime, a.startTime));
        return list;
    }

    static BigDecimal coins(Game g, String userId) {
        BigDecimal c = g.coins.get(userId);
        return c == null ? COINS : c;
    }

    static void addCoins(LocalServer s, LocalServer.User u, String gameId, String desc, BigDecimal amount) {
        Game g = game(s, gameId);
        BigDecimal after = coins(g, u.userId).add(amount);
        if (after.signum() < 0) throw new LocalServer.ApiError(1, "金币余额不足");
        g.coins.put(u.userId, after);
        LocalServer.Flow f = new LocalServer.Flow();
        f.flowId = s.newId();
        f.userId = u.userId;
        f.flowType = "gold";
        f.flowDesc = desc + "(金币)";
        f.alterAmount = amount;
        f.balanceAfter = after;
        f.createTime = s.now();
        s.flows.add(f);
    }

    /** Entrants of a game, best first, with rank set. */
    static List<Row> ranks(LocalServer s, Game g) {
        Map<String, Row> rows = new LinkedHashMap<>();
        for (MarketApi.Strategy t : MarketApi.st(s).strategies) {
            if (!g.id.equals(t.gameId) || "cancelled".equals(t.status)) continue;
            Row r = rows.get(t.userId);
            if (r == null) {
                rows.put(t.userId, r = new Row());
                r.user = s.users.get(t.userId);
            }
            if ("settled".equals(t.status)) {
                r.settled++;
                if (t.result.signum() > 0) r.won++;
                r.profit = r.profit.add(t.result);
            } else if ("running".equals(t.status)) {
                r.profit = r.profit.add(MarketApi.pl(t, MarketApi.price(s, t.stock)));
            }
        }
        List<Row> list = new ArrayList<>(rows.values());
        for (Row r : list) {
            r.rateOfWin = r.settled == 0 ? 0 : Math.round(10000.0 * r.won / r.settled) / 10000.0;
            r.rateOfProfit = r.profit.divide(COINS, 4, RoundingMode.HALF_UP).doubleValue();
        }
        list.sort((a, b) -> a.rateOfWin != b.rateOfWin ? Double.compare(b.rateOfWin, a.rateOfWin)
                : Double.compare(b.rateOfProfit, a.rateOfProfit));
        for (int i = 0; i < list.size(); i++) list.get(i).rank = i + 1;
        return list;
    }

    static Row row(LocalServer s, Game g, String userId) {
        for (Row r : ranks(s, g)) if (r.user.userId.equals(userId)) return r;
        return null;
    }

    /** The label of the user's latest achievement in the game. */
    static String title(LocalServer s, Game g, String userId) {
        SocialApi.Achievement a = SocialApi.latest(s, userId, g.id);
        return a == null ? "入门新手" : a.title;
    }

    /** Closes the games whose end has come: their running strategies are sold. */
    static void tick(LocalServer s) {
        for (Game g : st(s).games) {
            if (g.closed || s.now() < g.endTime) continue;
            g.closed = true;
            for (MarketApi.Strategy t : new ArrayList<>(MarketApi.st(s).strategies)) {
                if (g.id.equals(t.gameId) && "running".equals(t.status)) {
                    MarketApi.settle(s, t, "比赛结束", MarketApi.price(s, t.stock), s.now());
                }
            }
        }
    }
}
