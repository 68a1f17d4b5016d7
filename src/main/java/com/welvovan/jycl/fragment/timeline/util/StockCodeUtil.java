/*
 * Parses quote-service text responses into stock entities. Record-style text looks like key="comma
 * fields"; followed by a trailing character, and each parser slices out the quoted payload by
 * dropping the '=' plus the next character and the last three characters before splitting on ','
 * or ';'. analyzeToMarketList breaks a multi-record response apart and hands each record to
 * analyzeToMarket. analyzeToTimesList instead reads a JSON object with a "data" array of
 * per-minute rows, and analyzeToComposite reads the first three index records. Empty or "FAILED"
 * payloads make the market and composite parsers return null.
 */
package com.welvovan.jycl.fragment.timeline.util;

import com.welvovan.jycl.fragment.timeline.entity.StockCodeEntity;
import com.welvovan.jycl.fragment.timeline.entity.StockCompositeEntity;
import com.welvovan.jycl.fragment.timeline.entity.StockMarketEntity;
import com.welvovan.jycl.fragment.timeline.entity.TimesEntity;
import com.welvovan.jycl.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockCodeUtil {
    /**
     * Builds one StockCodeEntity per ';'-separated entry, taking comma fields 2, 3 and 4 as code,
     * full code and name. Entries with five or fewer fields are skipped, so an input with no
     * usable entries gives an empty list, not null.
     */
    public static List<StockCodeEntity> analyzeToList(String str) {
        List<StockCodeEntity> stockEntitylist = new ArrayList<>();
        // For v="x"; plus a newline (length 7), '=' is at 1, so this keeps substring(3, 4), which
        // is "x".
        str = str.substring(str.indexOf("=") + 2, str.length() - 3);
        if (StringUtils.isEmpty(str)) return stockEntitylist;
        String[] strarr = str.split(";");
        for (String part : strarr) {
            String[] partarr = part.split(",");
            if (partarr.length > 4) {
                StockCodeEntity entity = new StockCodeEntity();
                entity.setStockCode(partarr[2]);
                entity.setStockFullCode(partarr[3]);
                entity.setStockName(partarr[4]);
                stockEntitylist.add(entity);
            }
        }
        return stockEntitylist;
    }

    /**
     * Expects a single record of at least 32 comma fields after the quote. Prices in fields 1 to 5
     * are parsed as doubles, and the remaining fields are stored as raw strings in fixed positions
     * up to date (30) and time (31).
     */
    public static StockMarketEntity analyzeToMarket(String str) {
        StockMarketEntity entity = new StockMarketEntity();
        int start = str.indexOf("=");
        String sub = str.substring(0, start);
        // Keeps the key text after its last '_'. With no underscore, lastIndexOf gives -1, so the
        // whole key is kept; a split piece from analyzeToMarketList such as "ab12=..." yields
        // "ab12".
        sub = sub.substring(sub.lastIndexOf("_") + 1, sub.length());
        entity.setStockFullCode(sub);
        sub = str.substring(start + 2, str.length() - 3);
        if (StringUtils.isEmpty(sub)) return null;
        if (sub.equals("FAILED")) return null;
        String[] arr = sub.split(",");
        entity.setStockName(arr[0]);
        entity.setTodayStartPrice(Double.valueOf(arr[1]));
        entity.setYesEndPrice(Double.valueOf(arr[2]));
        entity.setNowPrice(Double.valueOf(arr[3]));
        entity.setTodayMaxPrice(Double.valueOf(arr[4]));
        entity.setTodayMinPrice(Double.valueOf(arr[5]));
        entity.setJm1Price(arr[6]);
        entity.setJm4Price(arr[7]);
        entity.setAmount(arr[8]);
        entity.setTurnover(arr[9]);
        entity.setBuy1(arr[10]);
        entity.setBuy1Price(arr[11]);
        entity.setBuy2(arr[12]);
        entity.setBuy2Price(arr[13]);
        entity.setBuy3(arr[14]);
        entity.setBuy3Price(arr[15]);
        entity.setBuy4(arr[16]);
        entity.setBuy4Price(arr[17]);
        entity.setBuy5(arr[18]);
        entity.setBuy5Price(arr[19]);
        entity.setSell1(arr[20]);
        entity.setSell1Price(arr[21]);
        entity.setSell2(arr[22]);
        entity.setSell2Price(arr[23]);
        entity.setSell3(arr[24]);
        entity.setSell3Price(arr[25]);
        entity.setSell4(arr[26]);
        entity.setSell4Price(arr[27]);
        entity.setSell5(arr[28]);
        entity.setSell5Price(arr[29]);
        entity.setDate(arr[30]);
        entity.setTime(arr[31]);
        return entity;
    }

    public static List<StockMarketEntity> analyzeToMarketList(String str) {
        List<StockMarketEntity> entity = new ArrayList<StockMarketEntity>();
        // Piece 0 is whatever came before the first prefix, so the loop starts at 1. A single
        // piece means the prefix never occurred, and the method returns null. A null from
        // analyzeToMarket is stored in the list as it is.
        String[] arr = str.split("var hq_str_");
        if (arr.length == 1) {
            return null;
        }
        for (int i = 1; i < arr.length; i++) {
            entity.add(analyzeToMarket(arr[i]));
        }
        return entity;
    }

    public static List<TimesEntity> analyzeToTimesList(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        List<TimesEntity> entity = new ArrayList<>();
        try {
            JSONObject js = new JSONObject(str);
            JSONArray array = js.getJSONArray("data");
            // The previous close is passed to every row so each TimesEntity can relate its price
            // to it.
            double lastPrice = js.getDouble("yestclose");
            for (int i = 0; i < array.length(); i++) {
                JSONArray timeArray = array.getJSONArray(i);
                // Row element 0 is the time string, and elements 2 and 1 are passed in that order.
                // Element 3 is integer-divided by 100, so 12345 becomes 123.
                TimesEntity timesEntity = new TimesEntity(timeArray.getString(0),
                        timeArray.getDouble(2),
                        timeArray.getDouble(1),
                        timeArray.getInt(3) / 100, lastPrice);
                entity.add(timesEntity);
            }
        } catch (JSONException e) {
            // On a JSON error, the rows parsed before the failure are still returned in the list,
            // not null.
            e.printStackTrace();
        }
        return entity;
    }

    public static List<StockCompositeEntity> analyzeToComposite(String str) {
        if (StringUtils.isEmpty(str)) return null;
        List<StockCompositeEntity> list = new ArrayList<>();
        String[] arr = str.split(";");
        // Only the first three ';'-separated records are read. If any of them is empty or
        // "FAILED", the whole result is null, not a partial list.
        for (int index = 0; index < 3; index++) {
            String s = arr[index];
            StockCompositeEntity entity = new StockCompositeEntity();
            int start = s.indexOf("=");
            String sub = s.substring(0, start);
            s = s.substring(start + 2, s.length() - 3);
            if (StringUtils.isEmpty(s)) return null;
            if (s.equals("FAILED")) return null;
            String[] newarr = s.split(",");
            entity.setStockName(newarr[0]);
            entity.setComposite(Double.valueOf(newarr[1]));
            entity.setPrice(Double.valueOf(newarr[2]));
            entity.setRatio(Double.valueOf(newarr[3]));
            list.add(entity);
        }
        return list;
    }

}
