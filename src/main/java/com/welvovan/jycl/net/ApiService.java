/*
 * Declares the app's HTTP API for Retrofit: each method names a verb and a path, and its
 * parameters become request data. Calling a method of the generated implementation yields an
 * Observable of the parsed response bean. @Field parameters of @FormUrlEncoded methods form the
 * POST body and @Query parameters go into the URL. @QueryMap and @FieldMap spread a map into query
 * or form pairs, and the @Multipart upload sends a RequestBody part. Paths without a leading slash
 * are resolved under the base URL's path; those starting with "/" replace that path.
 */
package com.welvovan.jycl.net;

import com.welvovan.jycl.bean.AddBankBean;
import com.welvovan.jycl.bean.AliAayBean;
import com.welvovan.jycl.bean.AllRecordBean;
import com.welvovan.jycl.bean.ApplyDepositBean;
import com.welvovan.jycl.bean.BankIdBean;
import com.welvovan.jycl.bean.BankInfoBean;
import com.welvovan.jycl.bean.BannersBean;
import com.welvovan.jycl.bean.BaseResponseBean;
import com.welvovan.jycl.bean.BindBankCardBean;
import com.welvovan.jycl.bean.CapitalDetailBean;
import com.welvovan.jycl.bean.ChartBean;
import com.welvovan.jycl.bean.CommitImgBean;
import com.welvovan.jycl.bean.CommitResultBean;
import com.welvovan.jycl.bean.ExcludeBean;
import com.welvovan.jycl.bean.GameInfoBean;
import com.welvovan.jycl.bean.GameOrGoldOverBean;
import com.welvovan.jycl.bean.GoldInfoBean;
import com.welvovan.jycl.bean.GoldRunningBean;
import com.welvovan.jycl.bean.GoldTogetherBean;
import com.welvovan.jycl.bean.HotStockBean;
import com.welvovan.jycl.bean.HotStockBeanMarketBean;
import com.welvovan.jycl.bean.LoginSuccessBean;
import com.welvovan.jycl.bean.MasterRecommendBean;
import com.welvovan.jycl.bean.MerchantInfoBean;
import com.welvovan.jycl.bean.MessageBean;
import com.welvovan.jycl.bean.MsgNumBean;
import com.welvovan.jycl.bean.MyHomePageBean;
import com.welvovan.jycl.bean.MyInviteBean;
import com.welvovan.jycl.bean.MyPersonInfoBean;
import com.welvovan.jycl.bean.MySelfInfoBean;
import com.welvovan.jycl.bean.MyShowBean;
import com.welvovan.jycl.bean.OrderDetailBean;
import com.welvovan.jycl.bean.OtherPersonInfoBean;
import com.welvovan.jycl.bean.PayMethodBean;
import com.welvovan.jycl.bean.PointDetailBean;
import com.welvovan.jycl.bean.RankDetailBean;
import com.welvovan.jycl.bean.RankingGameListBean;
import com.welvovan.jycl.bean.RechargeBean;
import com.welvovan.jycl.bean.RedPackageBean;
import com.welvovan.jycl.bean.RiskControlBean;
import com.welvovan.jycl.bean.SearchStockBean;
import com.welvovan.jycl.bean.SettleMentDetailBean;
import com.welvovan.jycl.bean.SignBean;
import com.welvovan.jycl.bean.SignDayBean;
import com.welvovan.jycl.bean.StockCompositeBean;
import com.welvovan.jycl.bean.StockDetailQueryBean;
import com.welvovan.jycl.bean.StockInitBean;
import com.welvovan.jycl.bean.StockPriceBean;
import com.welvovan.jycl.bean.VersionBean;
import com.welvovan.jycl.bean.WecomeImgBean;
import com.welvovan.jycl.bean.WithDrawBean;
import com.welvovan.jycl.bean.WithDrawFeeBean;
import com.welvovan.jycl.bean.WithDrawMethodBean;
import com.welvovan.jycl.bean.WorkerListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    //================================账户相关========================--------
    //app启动页
    @GET(value = "app/startImages")
    Observable<WecomeImgBean> getStartImg();

    //获取版本信息
    @GET("app/getLatestVersion")
    Observable<VersionBean> getVersion();

    /**
     * 获取短信验证码
     */
    @POST("message/sendSms")
    @FormUrlEncoded
    Observable<CommitResultBean> getSms(@Field("phone") String phone,
                                        @Field("smsType") String smsType);

    /**
     * 验证码登录
     */
    @POST("open/login")
    @FormUrlEncoded
    Observable<LoginSuccessBean> loginBySms(@Field("phone") String phone,
                                            @Field("smsCode") String smsCode);

    /**
     * 密码登录
     */
    @POST("open/pwdLogin")
    @FormUrlEncoded
    Observable<LoginSuccessBean> loginByPwd(@Field("phone") String phone,
                                            @Field("passwd") String password);

    /**
     * 修改密码
     */
    @POST("user/account/modifyPasswd")
    @FormUrlEncoded
    Observable<BaseResponseBean> modifyPwd(@Field("smsCode") String smsCode,
                                           @Field("newPwd") String password);

    /**
     * 修改绑定手机号
     */
    @POST("user/account/modifyBindPhone")
    @FormUrlEncoded
    Observable<BaseResponseBean> modifyPhone(@Field("oldCode") String oldPhoneSmsCode,
                                           @Field("newPhone") String newPhone,
                                           @Field("newCode") String newPhoneSmsCode,
                                           @Field("passwd") String newPhonePassword);

    /**
     * 退出登录
     */
    @POST("user/account/logout")
    @FormUrlEncoded
    Observable<BaseResponseBean> loginOut(@Field("pageNum") String pageNum);
    //-------------------------------账户相关结束------------------------------------------

    //-------------------------------个人信息相关-------------------------------------------------
    //查看个人主页信息
    @GET("user/account/home")
    Observable<MySelfInfoBean> getMySelfInfo();

    //查看世界个人主页信息
    @GET("world/people")
    Observable<OtherPersonInfoBean> getPeopleInfo(@Query("targetUserId") String targetUserId);

    //取消关注
    @POST("user/fans/cancelFollow")
    @FormUrlEncoded
    Observable<BaseResponseBean> cancelFollowUser(@Field("refUserId") String refUserId);

    //关注
    @POST("user/fans/follow")
    @FormUrlEncoded
    Observable<BaseResponseBean> followUser(@Field("refUserId") String refUserId);

    //取消策略
    @POST("user/strategy/cancelStrategy")
    @FormUrlEncoded
    Observable<BaseResponseBean> cancelStrategy(@Field("strategyId") String strategyId);

    //延期策略
    @POST("user/strategy/delayStrategy")
    @FormUrlEncoded
    Observable<BaseResponseBean> delayStrategy(@Field("strategyId") String strategyId);

    //卖出策略
    @POST("user/strategy/settleStrategy")
    @FormUrlEncoded
    Observable<BaseResponseBean> sellStrategy(@Field("strategyId") String strategyId);

    //查看我的粉丝
    @GET("user/fans/myFans")
    Observable<MyHomePageBean> getMyFans();

    //查看我的支付宝账户
    @GET("/user/fundAlipay/getUserAlipay")
    Observable<AliAayBean> getAliID();
    //绑定支付宝
    @POST("/user/fundAlipay/applyBindAlipay")
    @FormUrlEncoded
    Observable<BaseResponseBean> bindAliPay(@Field("alipayId") String alipayId,
                                            @Field("alipayName") String alipayName,
                                            @Field("alipayIdCard") String alipayIdCard);

    //查看我的偶像
    @GET("user/fans/myStars")
    Observable<MyHomePageBean> getMyStars();
    //查看我的信息
    @GET("user/account/me")
    Observable<MyPersonInfoBean> getMyInfo();

    //修改昵称
    @POST("user/account/changeNickName")
    @FormUrlEncoded
    Observable<BaseResponseBean> upLoadNickName(@Field("nickName") String nickName);
    //上传头像
    @POST("user/account/uploadHeader")
    @FormUrlEncoded
    Observable<BaseResponseBean> upLoadIcon(@Field("imgUrl") String imgUrl);
    //上传图片
    @Multipart
    @POST("user/account/uploadFile")
    Observable<CommitImgBean> uploadImg(@Part("file\"; filename=\"image.png") RequestBody file);

    //展示我的风采
    @GET("user/account/showMe")
    Observable<MyShowBean> getMyShow();

    //查看大师推荐列表
    @GET("achievement/queryNewlyAllUserList")
    Observable<MasterRecommendBean> getGameList(@Query("queryTypeParam") String queryTypeParam,
                                                @Query("pageNum") String pageNum,
                                                @Query("pageSize") String pageSize);

    //查看图表信息
    @GET("user/achievement/queryGraphic")
    Observable<ChartBean> getChartInfo(@Query("targetUserId") String targetUserId,
                                                @Query("queryTypeParam") String queryTypeParam,
                                                @Query("isRankingGame") boolean isRankingGame,
                                                @Query("startTime") String startTime,
                                                @Query("endTime") String endTime,
                                                @Query("arrow") String arrow);

    //--------------------------------个人信息相关结束--------------------------------------------

    //-----------------------------------首页相关-------------------------------------------------
    //金牌排位赛详情
    @GET("user/strategy/queryRankGameDashboard")
    Observable<GameInfoBean> getGameInfo();

    //黄金跑道首页详情
    @GET("user/strategy/queryGoldDashboard")
    Observable<GoldInfoBean> getGoldInfo();

    //金牌排位赛 -- 查询排位赛详情 列表
    @GET("user/strategy/queryListByQueryType")
    Observable<GameOrGoldOverBean> queryOverListInfo(@QueryMap Map<String, String> queryType);

    //黄金跑道 -- 查询黄金跑道详情 累计 列表
    @GET("user/strategy/queryListByQueryType")
    Observable<GoldTogetherBean> queryGoldTogetherListInfo(@QueryMap Map<String, String> queryType);

    //黄金跑道 -- 查询黄金跑道详情 进行中 列表
    @GET("user/strategy/queryListByQueryType")
    Observable<GoldRunningBean> queryGoldRunListInfo(@QueryMap Map<String, String> queryType);

    //金牌排位赛 -- 获取全部入榜列表
    @GET("user/rankingGame/queryRankingGameList")
    Observable<RankingGameListBean> getRankingGameList();

    //金牌排位赛 - 查看榜单详情
    @GET("user/rankingGame/queryDetail")
    Observable<RankDetailBean> getGameDetailInfo(@Query("gameId") String gameId);

    //金牌排位赛 -- 结算详情列表
    @GET("user/strategy/querySettleDetail")
    Observable<SettleMentDetailBean> getSettleDetailInfo(@Query("strategyId") String strategyId);

    //---------------------------------首页相关结束-----------------------------------------------
    //---------------------------------订单相关-----------------------------------------------
    /**
     * 获取商家信息
     */
    @GET("merchant/queryMerchantInfo")
    Observable<MerchantInfoBean> getMerchantInfo();

    /**
     * 工单列表
     */
    @GET("workOrder/list")
    Observable<WorkerListBean> getWorkList();


    /**
     * 创建工单
     */
    @POST("workOrder/save")
    @FormUrlEncoded
    Observable<CommitResultBean> commitOrder(@Field("orderTitle") String title,
                                                             @Field("orderType") String type,
                                                             @Field("orderContent") String content,
                                                             @Field("screenshotImage1") String img1,
                                                             @Field("screenshotImage2") String img2,
                                                             @Field("screenshotImage3") String img3);


    /**
     * 获取工单详情
     */
    @GET("workOrder/get")
    Observable<OrderDetailBean> getOrderDetail(@Query("merchantOrderId") String merchantOrderId);


    /**
     * 确认工单
     */
    @POST("workOrder/confirm")
    @FormUrlEncoded
    Observable<BaseResponseBean> confirmOrder(@Field("merchantOrderId") String merchantOrderId);

    //---------------------------------订单相关结束------------------------------------------------

    //---------------------------------消息相关-----------------------------------------------
    /**
     * 消息列表
     */
    @GET("message/listByPage")
    Observable<MessageBean> getMesageList(@Query("pageNum") String pageNum,
                                          @Query("messageType") String messageType,
                                          @Query("pageSize") String pageSize);

    /**
     * 获取未读消息数量
     */
    @GET("message/unreadCount")
    Observable<MsgNumBean> getMsgNum();


    /**
     * 阅读单条消息
     */
    @POST("message/read")
    @FormUrlEncoded
    Observable<BaseResponseBean> readMsg(@Field("messageId") String messageId);

    @POST("message/readAll")
    @FormUrlEncoded
    Observable<BaseResponseBean> readMsgAll(@Field("messageId") String messageId);

    //---------------------------------消息相关结束-----------------------------------------------

    //---------------------------------支付相关-----------------------------------------------
    /**
     * 充值
     */
    @POST("user/lianlian/applyAuthPay")
    @FormUrlEncoded
    Observable<AddBankBean> recharge(@Field("bankId") String bankId,
                                                       @Field("amount") String amount,
                                                       @Field("fee") String fee,
                                                       @Field("source") String source);

    //---------------------------------支付相关结束-----------------------------------------------


    //=========================================提现相关====================================
    //提现记录
    @POST("user/fund/withDrawList")
    @FormUrlEncoded
    Observable<CapitalDetailBean> getWithDrawList(@Field("pageNum") String page);

    //=========================================充值相关==================================================
    //充值记录
    @POST("user/fund/flowList")
    @FormUrlEncoded
    Observable<CapitalDetailBean> getRechargeList(@Field("pageNum") String page,
                                                  @Field("type") String type);

    //=========================================公用相关=====================================================
    //获取首页轮播信息
    @GET("app/banners")
    Observable<BannersBean> getBanners();


    //===================================begin 华丽分割线 begin======================================

    //--------------------------------黄金流水个人交易中心相关------------------------------------------------------
     //申请绑卡
    @POST("/user/fund/applyBindBank")
    @FormUrlEncoded
    Observable<BindBankCardBean> applyBindBank(@Field("realname") String realName,
                                                     @Field("idCardNo") String IdCard,
                                                     @Field("phone") String phone,
                                                     @Field("bankCardNo") String bankId,
                                                     @Field("payMethod") String payMethod);

    //获取充值手续费
    @POST("user/fund/depositFee")
    @FormUrlEncoded
    Observable<WithDrawFeeBean> getRechargeFee(@Field("amount") String amount);

    //申请充值
    @POST("/user/fund/applyDeposit")
    @FormUrlEncoded
    Observable<ApplyDepositBean> applyDeposit(@Field("amount") String amount);

    //确认充值
    @POST("/user/fund/confirmDeposit")
    @FormUrlEncoded
    Observable<BaseResponseBean> confirmDeposit(@Field("depositId") String id,
                                                     @Field("smsCode") String smsCode);

    //提现
    @POST("/user/fund/alipayWithdraw")
    @FormUrlEncoded
    Observable<WithDrawBean> goWithDraw(@Field("amount") String amount,@Field("alipayAccount") String alipayAccount);
    //===================================end 华丽分割线 end======================================

    //查看我的资金流水
    @POST("user/fund/flowListByType")
    @FormUrlEncoded
    Observable<AllRecordBean> getFlowList(@Field("flowType") String type,
                                          @Field("pageNum") int page,
                                          @Field("pageSize") int pageSize);

    //查看我的邀请信息
    @GET("user/invitation/myInvited")
    Observable<MyInviteBean> getInviteList(@Query("page") String page,
                                           @Query("pageSize") String pageSize);


    //===================================begin 华丽分割线 begin======================================

    //获取提现手续费
    @POST("user/fund/withdrawlFee")
    @FormUrlEncoded
    Observable<WithDrawFeeBean> getwithdrawlFee(@Field("amount") String amount);

    //获取提现方式
    @GET("/user/fund/withdrawMethodList")
    Observable<WithDrawMethodBean> getWithdrawMethodList();

    //获取充值方式
    @GET("/user/fund/payMethodList")
    Observable<PayMethodBean> getpayMethodList();

    //获取风控信息
    @GET("app/riskControl")
    Observable<RiskControlBean> getTime();

    //获取金牌签到数据
    @GET("user/integral/signInPage")
    Observable<SignBean> getSignInfo(@Query("year") String year,@Query("month") String month);
    //开始签到
    @POST("user/integral/signIn")
    @FormUrlEncoded
    Observable<SignDayBean> startSign(@Field("pageNum") String num);

    //查看金币流水
    @GET("user/integral/info")
    Observable<PointDetailBean> getPointAllDetailList(@Query("page") int page,
                                                   @Query("pageSize") String pageSize);

    //查看金币流水
    @GET("user/integral/type")
    Observable<PointDetailBean> getPointDetailList(@Query("page") int page,
                                                      @Query("type") String type,
                                                      @Query("pageSize") String pageSize);

    //进入黄金跑道
    @POST("user/strategy/createStrategy")
    @FormUrlEncoded
    Observable<BaseResponseBean> creatRiskInfo(@FieldMap Map<String, String> riskInfo);

    //查询策略详情
    @FormUrlEncoded
    @POST("user/strategy/queryById")
    Observable<StockDetailQueryBean> queryStockDetail(@Field("strategyId") String strategyId,
                                                      @Field("expectHoldDays") String expectHoldDays,
                                                      @Field("targetProfit") String targetProfit,
                                                      @Field("stopLoss") String stopLoss);

    //修改黄金策略
    @POST("user/strategy/modifyById")
    @FormUrlEncoded
    Observable<BaseResponseBean> modifyStock(@Field("strategyId") String strategyId,
                                             @Field("expectHoldDays") String expectHoldDays,
                                             @Field("targetProfit") String targetProfit,
                                             @Field("stopLoss") String stopLoss);

    //查看股市指数
    @GET("stock/indexInfo")
    Observable<StockCompositeBean> queryStockComposite();


    //---------------------------------黄金策略详情------------------------------------------------
    //查询创建策略的风控信息
    @GET("user/risk/queryCreateRiskInfo")
    Observable<StockInitBean> getRiskInfo(@QueryMap Map<String, String> riskInfo);

    //查询热门股票
    @POST("stock/query/queryHotCode")
    Observable<HotStockBean> queryHotStock();

    @FormUrlEncoded
    @POST("stock/market")
    Observable<HotStockBeanMarketBean> queryHotStockMarket(@Field("stocks") String stocks);

    //搜索股票
    @FormUrlEncoded
    @POST("stock/info")
    Observable<SearchStockBean> searchStock(@Field("pageNum") String pageNum, @Field("args") String keyword);


    //查询股票价格
    @FormUrlEncoded
    @POST("stock/queryPrice")
    Observable<StockPriceBean> getStockPrice(@Field("fullCode") String code);

    //查询红包列表
    @GET("user/redpacket/usable")
    Observable<RedPackageBean> getUsableList();
    //查询过期红包列表
    @GET("user/redpacket/expired")
    Observable<RedPackageBean> getExpiredList();
    //查询已用红包列表
    @GET("user/redpacket/used")
    Observable<RedPackageBean> getUsedList();
    //查询当前可用红包列表
    @GET("user/redpacket/filter")
    Observable<RedPackageBean> getCanUseRedPackage(@Query("limit") String limit);

    /**
     * Posts the source field to user/fund/getUserBank and parses the reply into BankIdBean. The
     * source field also appears on addBank, getBankInfo, recharge and pay, each sending it as a
     * plain form value. A null source is dropped from the body rather than sent empty. The
     * relative path puts this call under the base URL's path, unlike slash-prefixed fund calls
     * such as applyWithdraw.
     */
    @FormUrlEncoded
    @POST("user/fund/getUserBank")
    Observable<BankIdBean> getBankId(@Field("source") String source);
    /**
     * Targets user/fund/applyBindBank without a leading slash, while applyBindBank uses
     * "/user/fund/applyBindBank". The two reach the same endpoint only when the base URL's path is
     * the root. Example: with a base path of /api/, this call goes to /api/user/fund/applyBindBank
     * and the other to /user/fund/applyBindBank. The bodies also differ: this one sends source as
     * its fifth field where applyBindBank sends payMethod. Its reply is parsed as AddBankBean
     * instead of BindBankCardBean.
     */
    @FormUrlEncoded
    @POST("user/fund/applyBindBank")
    Observable<AddBankBean> addBank(@Field("realname") String realName,
                                    @Field("idCardNo") String IdCard,
                                    @Field("phone") String phone,
                                    @Field("bankCardNo") String bankId,
                                    @Field("source") String source);

    /**
     * The path queryExclude has no directory prefix, so it resolves directly under the base URL's
     * path, beside segments such as app and stock. It posts one strategyId field, the same name
     * that cancelStrategy, delayStrategy and queryStockDetail use, and parses the reply into
     * ExcludeBean.
     */
    @FormUrlEncoded
    @POST("queryExclude")
    Observable<ExcludeBean> queryExclude(@Field("strategyId") String strategyId);
    /**
     * Like getBankId, it posts only source, but to user/fund/listBank, and the reply is read as
     * BankInfoBean. The Observable does nothing until it is subscribed, and each subscriber
     * triggers a separate request.
     */
    @FormUrlEncoded
    @POST("user/fund/listBank")
    Observable<BankInfoBean> getBankInfo(@Field("source") String source);
    /**
     * The slash-prefixed path ignores the base URL's path. amount is a String, so the caller's
     * text is sent unchanged apart from URL encoding; for example, 100.50 goes out as
     * amount=100.50. The reply is only a BaseResponseBean, unlike goWithDraw, which posts amount
     * with alipayAccount and returns WithDrawBean.
     */
    @FormUrlEncoded
    @POST("/user/fund/applyWithdraw")
    Observable<BaseResponseBean> applyWithdraw(@Field("amount") String amount);

    /**
     * Posts requestNo, smsCode and payMethod to user/fund/confirmBindBank as three form fields in
     * declaration order. Any of them that is null is omitted rather than sent as an empty value.
     * payMethod is the same field name that applyBindBank sends, and the response is read as a
     * BaseResponseBean.
     */
    @FormUrlEncoded
    @POST("user/fund/confirmBindBank")
    Observable<BaseResponseBean> confirmBindBank(@Field("requestNo") String requestNo,
                                                 @Field("smsCode") String smsCode,
                                                 @Field("payMethod") String payMethod);
    /**
     * Posts requestAmount, depositAccount and source to the slash-prefixed
     * /user/fund/alipayDeposit and parses the reply into RechargeBean. Its field names differ from
     * the other deposit calls: applyDeposit sends amount alone, and recharge sends bankId, amount,
     * fee and source.
     */
    @FormUrlEncoded
    @POST("/user/fund/alipayDeposit")
    Observable<RechargeBean> pay(@Field("requestAmount") String requestAmount,
                                   @Field("depositAccount") String depositAccount,
                                   @Field("source") String source);


}
