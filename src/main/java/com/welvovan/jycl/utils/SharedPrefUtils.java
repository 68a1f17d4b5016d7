/*
 * Stores login state, user identifiers, stock selections, guide-seen markers and merchant info in
 * one private SharedPreferences file named after the app package. A lazily created singleton opens
 * the file in its constructor. Every setter writes through an Editor committed with apply. Getters
 * return fixed defaults when a key is absent. outLogin resets the guide markers and clears the
 * session, which is what isLogin checks.
 */
package com.welvovan.jycl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welvovan.jycl.MyApp;
import com.welvovan.jycl.bean.MerchantInfoBean;

/**
 * 本地数据存储
 * 单例
 */
public class SharedPrefUtils {

    /**
     * Static but assigned in the private constructor, so it is null until getInstance has been
     * called at least once.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPrefUtils sharedPrefUtils = null;
    /**
     * Evaluated when the class loads, so MyApp.getInstance() must already return the application
     * before anything touches this class.
     */
    private static final String SP_FILE_NAME =  MyApp.getInstance().getPackageName();

    /**
     * 单例方法
     */
    public synchronized static SharedPrefUtils getInstance() {
        // The whole method is synchronized, so concurrent first calls still create only one
        // instance.
        if (sharedPrefUtils == null) {
            sharedPrefUtils = new SharedPrefUtils();
        }
        return sharedPrefUtils;
    }

    private SharedPrefUtils() {
        sharedPreferences = MyApp.getInstance().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    private void saveSharedPrefData(SharedPreferences.Editor editor) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after a set sees the new value.
        editor.apply();
    }

    // SP 存储标志
    public void setEnterFlag(boolean flag) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirstCenter", flag);
        saveSharedPrefData(editor);
    }

    public boolean getEnterFlag() {
        // Defaults to true when the flag has never been stored.
        return sharedPreferences.getBoolean("isFirstCenter", true);
    }

    //sessionId
    public void setSessionId(String sessionId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("session", sessionId);
        saveSharedPrefData(editor);
    }
    public String getSessionId() {
        // An empty string here means no session, which isLogin reads as logged out.
        return sharedPreferences.getString("session", "");
    }
    //userId
    public void setUserId(String userId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userId", userId);
        saveSharedPrefData(editor);
    }
    public String getUserId() {
        return sharedPreferences.getString("userId", "");
    }

    //登录手机
    public void setPhone(String phone){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("phone", phone);
        saveSharedPrefData(editor);
    }
    public String getPhone() {
        return sharedPreferences.getString("phone", "");
    }
    //是否密码登录
    public void setIsLoginByPwd(boolean flag){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isLoginByPwd", flag);
        saveSharedPrefData(editor);
    }
    public boolean getIsLoginByPwd() {
        return sharedPreferences.getBoolean("isLoginByPwd", false);
    }

    //记住登录手机
    public void setPwdPhone(String phone){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pwdPhone", phone);
        saveSharedPrefData(editor);
    }
    public String getPwdPhone() {
        return sharedPreferences.getString("pwdPhone", "");
    }

    //完整代码
    public void setFullCode(String  code){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key "stockCode" belongs to the full code. The short code set by setStockCode is
        // stored under "code".
        editor.putString("stockCode", code);
        saveSharedPrefData(editor);
    }
    public String getFullCode() {
        return sharedPreferences.getString("stockCode", "");
    }

    //股票名称
    public void setStockName(String name){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("stockName", name);
        saveSharedPrefData(editor);
    }
    public String getStockName() {
        return sharedPreferences.getString("stockName", "");
    }

    //股票代码

    public void setStockCode(String code){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("code", code);
        saveSharedPrefData(editor);
    }
    public String getStockCode() {
        return sharedPreferences.getString("code", "");
    }

    //rankingGameId
    public void setRankingGameId(String rankingGameId){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("rankingGameId", rankingGameId);
        saveSharedPrefData(editor);
    }
    public String getRankingGameId(){
        return sharedPreferences.getString("rankingGameId", "");
    }

    //pushclientid
    public void setPushClientid(String pushclientid){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pushclientid", pushclientid);
        saveSharedPrefData(editor);
    }
    public String getPushClientid(){
        return sharedPreferences.getString("pushclientid", "");
    }

    /**
     * 通用信息
     * */

    //策略一
    public long getANewStrategy(String key) {
        // Any long key can be read. 0 is returned both when the key is absent and when outLogin
        // has reset it.
        return sharedPreferences.getLong(key, 0);
    }
    /**
     * time is unboxed for putLong, so passing null throws NullPointerException.
     */
    public void setANewStrategy(String key, Long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, time);
        editor.apply();
    }
    //资格赛策略一
    public long getANewQualifierStrategy(String key) {
        // Reads the same preferences file as getANewStrategy, so the two families of markers are
        // kept apart only by their key names.
        return sharedPreferences.getLong(key, 0);
    }
    public void setANewQualifierStrategy(String key, Long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, time);
        editor.apply();
    }
    public void outLogin() {
        // The six markers are set to 0, not removed, and read back as 0 either way.
        setANewStrategy("strategy_1",0L);//是否已经看过新手指导--策略一
        setANewStrategy("guide_certification",0L);//是否已经看过新手指导--引导认证
        setANewStrategy("strategy_stop_loss",0L);//是否已经看过新手指导--止盈止损

        setANewQualifierStrategy("qualifier_strategy_1",0L);//是否已经看过新手指导--资格赛策略一
        setANewQualifierStrategy("qualifier_guide_certification",0L);//是否已经看过新手指导--资格赛引导认证
        setANewQualifierStrategy("qualifier_strategy_stop_loss",0L);//是否已经看过新手指导--资格赛止盈止损

        // Clearing the session makes isLogin return false from now on. The other stored values,
        // such as phone and stock data, are kept.
        setUserId("");
        setSessionId("");
    }

    //是否登录
    public boolean isLogin(){
        // Login state comes only from the stored session: any non-empty value counts as logged in.
        return (!TextUtils.isEmpty(getSessionId()));
    }

    /**
     * 存储商户信息
     * @param bean
     */
    public void setMechantInfo(MerchantInfoBean bean){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The bean is stored as one fastjson JSON string and is rebuilt by getMechantInfo with the
        // same library.
        editor.putString("mechantInfo", JSON.toJSONString(bean));
        saveSharedPrefData(editor);
    }
    public MerchantInfoBean getMechantInfo(){
        // When nothing has been stored, the empty default string is what gets parsed.
        JSONObject object  = JSON.parseObject(sharedPreferences.getString("mechantInfo", ""));
        MerchantInfoBean bean = JSON.toJavaObject(object,MerchantInfoBean.class);
        return bean;
    }
}
