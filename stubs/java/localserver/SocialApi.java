/*
 * Part of the backend stand-in (see LocalServer): follows (抱大腿), other users' pages and achievements.
 * Rules: each settled strategy updates the user's achievement snapshot of that day, separately for real money
 * (gameId null) and per ranking game: rateOfWin = won / settled, rateOfProfit = Σ net P/L / Σ strategy amount,
 * rankOfWin / rankOfProfit = place among the users of the same kind by those rates, rankDelta = yesterday's
 * rankOfWin minus today's, title by rateOfWin. The chart (queryGraphic) shows the last snapshot of each period
 * (day: 7 days, week: 7 weeks, month: 6 x 30 days, year: 12 x 30 days); the home expert list orders users by the
 * win rate of their latest real-money snapshot of the past 7 days.
 */
package localserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocialApi {

    public static class Achievement {
        public String achievementId;
        public String userId;
        /** null = real money, otherwise the ranking game's id. */
        public String gameId;
        public long createTime;
        public double rankOfProfit;
        public double rateOfWin;
        public double rateOfProfit;
        public int rankOfWin;
        public int rankDelta;
        public String title;
    }

    static class Follow {
        String fanId;
        String starId;
        long createTime;
    }

    /** Running totals of one user in one kind (real money or one game). */
    static class Stats {
        String userId;
        String gameId;
        int settled;
        int won;
        BigDecimal profit = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
    }

    static class State {
        final List<Follow> follows = new ArrayList<>();
        final List<Achievement> achievements = new ArrayList<>();
        final List<Stats> stats = new ArrayList<>();
    }

    static final ZoneOffset CHINA = ZoneOffset.ofHours(8);

    static State state(LocalServer s) {
        return s.module(SocialApi.class, new State());
    }

    static void register(LocalServer s) {
        seed(s);
        s.route("/world/people", req -> {
            LocalServer.User t = target(s, req.need("targetUserId", "缺少用户"));
            return LocalServer.obj("userId", t.userId, "headerImg", t.headerImg, "nickName", t.nickName,
                    "starCount", stars(s, t.userId).size(), "fansCount", fans(s, t.userId).size(),
                    "follow", follows(s, req.user.userId, t.userId), "tags", AccountApi.tags(s, t));
        });
        s.route("/user/fans/follow", req -> {
            LocalServer.User t = target(s, req.need("refUserId", "缺少用户"));
            if (t == req.user) throw new LocalServer.ApiError(1, "自己无法关注自己");
            if (!follows(s, req.user.userId, t.userId)) {
                Follow f = new Follow();
                f.fanId = req.user.userId;
                f.starId = t.userId;
                f.createTime = s.now();
                state(s).follows.add(f);
                s.addMessage(t.userId, "system", req.user.nickName + "抱住了你的大腿", req.user);
            }
            return null;
        });
        s.route("/user/fans/cancelFollow", req -> {
            String star = req.need("refUserId", "缺少用户");
            state(s).follows.removeIf(f -> f.fanId.equals(req.user.userId) && f.starId.equals(star));
            return null;
        });
        s.route("/user/fans/myStars", req -> refs(s, req.user.userId, stars(s, req.user.userId)));
        s.route("/user/fans/myFans", req -> refs(s, req.user.userId, fans(s, req.user.userId)));
        s.publicRoute("/achievement/queryNewlyAllUserList", req -> {
            long since = s.now() - 7 * MarketApi.DAY;
            List<Achievement> week = new ArrayList<>();
            for (LocalServer.User u : s.users.values()) {
                Achievement a = latest(s, u.userId, null);
                if (a != null && a.createTime >= since) week.add(a);
            }
            week.sort(Comparator.comparingDouble((Achievement a) -> -a.rateOfWin).thenComparing(a -> a.userId));
            int size = Math.max(1, req.getInt("pageSize", 10));
            int from = (Math.max(1, req.getInt("pageNum", 1)) - 1) * size;
            if (from > 0 && from >= week.size()) return null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Achievement a : week.subList(Math.min(from, week.size()), Math.min(from + size, week.size()))) {
                LocalServer.User u = s.users.get(a.userId);
                List<Map<String, Object>> tags = new ArrayList<>();
                for (String code : u.tagCodes) tags.add(LocalServer.obj("tagCode", code));
                list.add(LocalServer.obj("userId", u.userId,
                        "userVO", LocalServer.obj("headImage", u.headerImg, "nickName", u.nickName),
                        "rateOfWin", a.rateOfWin, "title", a.title, "userTagViewDOList", tags,
                        "follow", req.user != null && follows(s, req.user.userId, u.userId)));
            }
            return list;
        });
        s.route("/user/achievement/queryGraphic", req -> {
            String userId = target(s, req.need("targetUserId", "缺少用户")).userId;
            boolean ranking = "true".equals(req.get("isRankingGame"));
            String type = req.get("queryTypeParam") == null ? "day" : req.get("queryTypeParam");
            int bucket = "day".equals(type) ? 1 : "week".equals(type) ? 7 : 30;
            int len = bucket * ("day".equals(type) || "week".equals(type) ? 7 : "month".equals(type) ? 6 : 12);
            LocalDate end = Instant.ofEpochMilli(s.now()).atOffset(CHINA).toLocalDate();
            try {
                if ("left".equals(req.get("arrow"))) end = LocalDate.parse(req.get("startTime")).minusDays(1);
                if ("right".equals(req.get("arrow"))) end = LocalDate.parse(req.get("endTime")).plusDays(len);
            } catch (DateTimeParseException | NullPointerException e) {
                // no window yet: the one that ends today
            }
            LocalDate start = end.minusDays(len - 1);
            Map<Long, Achievement> points = new LinkedHashMap<>();
            for (Achievement a : state(s).achievements) {
                if (!a.userId.equals(userId) || ranking == (a.gameId == null)) continue;
                LocalDate d = Instant.ofEpochMilli(a.createTime).atOffset(CHINA).toLocalDate();
                if (d.isBefore(start) || d.isAfter(end)) continue;
                long b = (d.toEpochDay() - start.toEpochDay()) / bucket;
                Achievement old = points.get(b);
                if (old == null || old.createTime <= a.createTime) points.put(b, a);
            }
            List<Achievement> sorted = new ArrayList<>(points.values());
            sorted.sort(Comparator.comparingLong(a -> a.createTime));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Achievement a : sorted) {
                list.add(LocalServer.obj("createTime", a.createTime, "rankOfProfit", a.rankOfProfit,
                        "rateOfWin", a.rateOfWin));
            }
            return LocalServer.obj("startTime", start.toString(), "endTime", end.toString(), "achievementVOList", list);
        });
    }

    static LocalServer.User target(LocalServer s, String userId) {
        LocalServer.User u = s.users.get(userId);
        if (u == null) throw new LocalServer.ApiError(1, "用户不存在");
        return u;
    }

    public static boolean follows(LocalServer s, String fanId, String starId) {
        for (Follow f : state(s).follows) if (f.fanId.equals(fanId) && f.starId.equals(starId)) return true;
        return false;
    }

    /** The ids of the users this user follows. */
    static List<String> stars(LocalServer s, String userId) {
        List<String> ids = new ArrayList<>();
        for (Follow f : state(s).follows) if (f.fanId.equals(userId)) ids.add(f.starId);
        return ids;
    }

    /** The ids of the users who follow this user. */
    static List<String> fans(LocalServer s, String userId) {
        List<String> ids = new ArrayList<>();
        for (Follow f : state(s).follows) if (f.starId.equals(userId)) ids.add(f.fanId);
        return ids;
    }

    /** state: 0 = I follow them only, 1 = they follow me only, 2 = both. */
    static List<Map<String, Object>> refs(LocalServer s, String me, List<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            LocalServer.User u = s.users.get(id);
            boolean mine = follows(s, me, id), theirs = follows(s, id, me);
            list.add(LocalServer.obj("refUserId", id, "refNickName", u.nickName, "refHeadImg", u.headerImg,
                    "state", mine && theirs ? 2 : mine ? 0 : 1));
        }
        return list;
    }

    /** The user's newest snapshot: real money (gameId null) or one game. */
    public static Achievement latest(LocalServer s, String userId, String gameId) {
        Achievement best = null;
        for (Achievement a : state(s).achievements) {
            boolean newer = best == null || a.createTime >= best.createTime;
            if (same(gameId, a.gameId) && a.userId.equals(userId) && newer) best = a;
        }
        return best;
    }

    public static void addAchievement(LocalServer s, Achievement a) {
        state(s).achievements.add(a);
    }

    /** A strategy of the user was settled (gameId null = real money): updates today's snapshot. */
    public static Achievement settled(LocalServer s, String userId, String gameId, BigDecimal strategyAmount,
                                      BigDecimal netProfit) {
        return record(s, userId, gameId, strategyAmount, netProfit, s.now());
    }

    static Achievement record(LocalServer s, String userId, String gameId, BigDecimal amount, BigDecimal profit,
                              long time) {
        State st = state(s);
        Stats mine = null;
        for (Stats t : st.stats) {
            if (t.userId.equals(userId) && same(t.gameId, gameId)) mine = t;
        }
        if (mine == null) {
            mine = new Stats();
            mine.userId = userId;
            mine.gameId = gameId;
            st.stats.add(mine);
        }
        mine.settled++;
        if (profit.signum() > 0) mine.won++;
        mine.profit = mine.profit.add(profit);
        mine.amount = mine.amount.add(amount);
        int rankOfWin = 1, rankOfProfit = 1;
        for (Stats t : st.stats) {
            if (t == mine || !same(t.gameId, gameId)) continue;
            if (winRate(t) > winRate(mine)) rankOfWin++;
            if (profitRate(t) > profitRate(mine)) rankOfProfit++;
        }
        LocalDate day = Instant.ofEpochMilli(time).atOffset(CHINA).toLocalDate();
        Achievement a = null, before = null;
        for (Achievement x : st.achievements) {
            if (!x.userId.equals(userId) || !same(x.gameId, gameId)) continue;
            if (Instant.ofEpochMilli(x.createTime).atOffset(CHINA).toLocalDate().equals(day)) a = x;
            else if (x.createTime < time && (before == null || x.createTime > before.createTime)) before = x;
        }
        if (a == null) {
            a = new Achievement();
            a.achievementId = s.newId();
            a.userId = userId;
            a.gameId = gameId;
            st.achievements.add(a);
        }
        a.createTime = time;
        a.rateOfWin = winRate(mine);
        a.rateOfProfit = profitRate(mine);
        a.rankOfWin = rankOfWin;
        a.rankOfProfit = rankOfProfit;
        a.rankDelta = before == null ? 0 : before.rankOfWin - rankOfWin;
        a.title = a.rateOfWin >= 0.7 ? "白金智者" : a.rateOfWin >= 0.55 ? "黄金高手" : a.rateOfWin >= 0.4 ? "白银勇士" : "入门新手";
        return a;
    }

    static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    static double winRate(Stats t) {
        return t.settled == 0 ? 0 : Math.round(10000.0 * t.won / t.settled) / 10000.0;
    }

    static double profitRate(Stats t) {
        return t.amount.signum() == 0 ? 0 : t.profit.divide(t.amount, 4, RoundingMode.HALF_UP).doubleValue();
    }

    /** Two other users with a fortnight of real-money results; the second follows the first. */
    static void seed(LocalServer s) {
        LocalServer.User a = seedUser(s, "00000000000000000000000000000001", "13800000001", "股海老船长",
                "ce_lve_da_ka", "ying_li_shou_ge_ji", "pai_wei_niu_ren");
        LocalServer.User b = seedUser(s, "00000000000000000000000000000002", "13800000002", "稳健小散",
                "chu_cu_mao_lu", "shi_ming_hui_zhang");
        for (int day = 14; day >= 1; day--) {
            long t = s.now() - day * MarketApi.DAY;
            record(s, a.userId, null, new BigDecimal("10000"), new BigDecimal(day % 3 == 0 ? -300 : 500 + day * 10), t);
            record(s, b.userId, null, new BigDecimal("5000"), new BigDecimal(day % 2 == 0 ? -120 : 200), t);
        }
        Follow f = new Follow();
        f.fanId = b.userId;
        f.starId = a.userId;
        f.createTime = s.now();
        state(s).follows.add(f);
    }

    static LocalServer.User seedUser(LocalServer s, String id, String phone, String name, String... tags) {
        LocalServer.User u = new LocalServer.User();
        u.userId = id;
        u.phone = phone;
        u.nickName = name;
        u.createTime = s.now() - 30 * MarketApi.DAY;
        for (String t : tags) u.tagCodes.add(t);
        s.users.put(id, u);
        return u;
    }
}
