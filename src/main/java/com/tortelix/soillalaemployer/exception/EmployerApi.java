/*
 * Declares the employer app's whole HTTP surface as a Retrofit service. Each method maps one
 * server endpoint to an RxJava 1 Observable, and Retrofit supplies the implementation. A request
 * is built and sent when the Observable is subscribed, and the reply is parsed into the declared
 * bean type. Most methods send the session in a "token" header, except for a few entry calls such
 * as login, registration and code requests. Parameters travel in one of four ways: as a HashMap
 * JSON body with an explicit Content-Type, as form fields, as GET query values, or as multipart
 * parts for file upload. Some paths are declared more than once with different response types, so
 * the caller picks the parsing by the method it calls. Relative paths resolve against the client's
 * base URL, while the two absolute URLs bypass it.
 */
package com.tortelix.soillalaemployer.exception;

import com.tortelix.soillalaemployer.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDataBean;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDetailsBean;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.AddShopInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.core.data.bean.AlipayBean;
import com.tortelix.soillalaemployer.core.data.bean.AllMsgInfor;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.ApplyStopWorkResult;
import com.tortelix.soillalaemployer.core.data.bean.BankCardInformationBean;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.BrandTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.CapacityBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.CarLocationBean;
import com.tortelix.soillalaemployer.core.data.bean.CashingRecordsBean;
import com.tortelix.soillalaemployer.core.data.bean.CertificationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.ChargingScheduleBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckCarListResult;
import com.tortelix.soillalaemployer.core.data.bean.CheckCarSiteResult;
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckHasPayPswBean;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.tortelix.soillalaemployer.core.data.bean.DailyProgressInfor;
import com.tortelix.soillalaemployer.core.data.bean.DriverInfor;
import com.tortelix.soillalaemployer.core.data.bean.EstimaterPriceBean;
import com.tortelix.soillalaemployer.core.data.bean.ExchangeDetailInfor;
import com.tortelix.soillalaemployer.core.data.bean.FileResponseBean;
import com.tortelix.soillalaemployer.core.data.bean.FindByPageBean;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.FindSiteOrderBase;
import com.tortelix.soillalaemployer.core.data.bean.FindStateBean;
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult;
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceListResult;
import com.tortelix.soillalaemployer.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeHotInformationBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeStaticsResult;
import com.tortelix.soillalaemployer.core.data.bean.HomeWaitThingsBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoResultBean;
import com.tortelix.soillalaemployer.core.data.bean.LiquidatedDamagesDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.soillalaemployer.core.data.bean.LoadErrorOrNormal;
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.LocationByManyMachineNoBean;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.tortelix.soillalaemployer.core.data.bean.ManagerAddBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean;
import com.tortelix.soillalaemployer.core.data.bean.MarketMechanicalsDetail;
import com.tortelix.soillalaemployer.core.data.bean.MechanicalInfo;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.data.bean.MessageRemindResult;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.data.bean.MyStoreBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderPayBean;
import com.tortelix.soillalaemployer.core.data.bean.NotManagerNumberBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.PayWayInfor;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectListNoPage;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectProgressBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectProgressListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectStopStartResult;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.data.bean.PublishBuyMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.PublishOrderResult;
import com.tortelix.soillalaemployer.core.data.bean.PunchRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseVoucherBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryCancleOrder;
import com.tortelix.soillalaemployer.core.data.bean.QueryFalsifyListMoney;
import com.tortelix.soillalaemployer.core.data.bean.QueryMachineTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryScoreFireWordBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.QyByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.QyInsertBean;
import com.tortelix.soillalaemployer.core.data.bean.RefuseRuleInfor;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RunInMachineBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanningRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchShopsListBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchTabBean;
import com.tortelix.soillalaemployer.core.data.bean.ShopInfoDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteClockInBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponListBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponOderBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.tortelix.soillalaemployer.core.data.bean.StopworkRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.SupportBanksBean;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeListBean;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeMachineByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.TakeOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.TaxpayerIdentifiNumBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TotalCreditPoint;
import com.tortelix.soillalaemployer.core.data.bean.TraceBean;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.data.bean.TradePayRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.UnionPayBean;
import com.tortelix.soillalaemployer.core.data.bean.UpdateShopeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.VehicleListBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletInfor;
import com.tortelix.soillalaemployer.core.data.bean.WalletPayBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawDepositBean;
import com.tortelix.soillalaemployer.core.data.bean.WithdrawalDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.saveAddressDetailResult;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.FriendInfoBean;
import com.tortelix.soillalaemployer.im.bean.GetMessageBean;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.im.bean.PhoneBean;
import com.tortelix.soillalaemployer.im.bean.QueryUserInfoBean;
import com.tortelix.soillalaemployer.im.bean.UserBean;

import com.tortelix.soillalaemployer.jpush.message.PushMessageListBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 雇主服务接口
 */

public interface EmployerApi {
    /**
     * 全部标记已读
     *
     * @return
     */
    @POST("common/jxcPushRecord/updateReadRecordStatus")
    Observable<RequestResultBean> updateReadRecordStatus(@Header("token") String token);

    /**
     * 计算待确认申请数量
     *
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/v2.2.2/findApplyNum")
    Observable<RequestResultBean> countSurchargeApplies(@Header("token") String token,
                                                        @Body HashMap<String, Object> hashMap);

    /**
     * 发送支付消息验证码
     *
     * @param token token信息
     * @return 发送状态
     */
    @POST("finance/unionBusiness/sendMsgCode")
    Observable<BaseBean> sendPaymentMsgCode(@Header("token") String token);

    /**
     * 申请结束订单
     *
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/applyEndWork")
    Observable<RequestResultBean> applyEndWork(@Header("token") String token,
                                               @Body HashMap<String, Object> hashMap);

    /**
     * 查询支付账户
     *
     * @param token token信息
     * @return 响应信息
     */
    @POST("unionBusiness/queryPayAccount")
    Observable<MemberWalletAccountBean> queryPayAccount(@Header("token") String token);

    /**
     * 申请停工
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/applyStopWork")
    Observable<RequestResultBean> applyStopWork(@Header("token") String token, @Body HashMap<String,
            Object> hashMap);

    /**
     * 分组筛选查询
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/selectMachineList")
    Observable<MachineInfor> selectMachineList(@Header("token") String token, @Body HashMap<String,
            Object> hashMap);

    /**
     * 充值详情页
     */
    @GET("user/jxcUserRecharge/queryById")
    Observable<QyByIdBean> getRechargeById(@Header("token") String token);

    /**
     * 数据面板
     */
    @POST("order/jxcProjectUser/findDataPanel")
    Observable<AbsorptionDataBean> getDataPanel(@Header("token") String token);

    /**
     * 获取附加业务的所有机械
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getAllAcceptMachine")
    Observable<AdditionalCharges> getAllAcceptMachine(@Header("token") String token,
                                                      @Body HashMap<String, Object> hashMap);

    /**
     * 雇主-获取支付宝支付信息
     */
    @POST("finance/aliPay/getInfoStr")
    Observable<RequestResultBean> getAliPayInfoStr(@Header("token") String token);

    /**
     * 一键填地
     *
     * @param hashMap 参数
     * @return 响应信息及结果
     */
    @Headers({"Content-Type: application/json"})
    @POST("order_center/tenantry/addLandSite")
    Observable<PublishOrderResult> addLandSite(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 获取雇主项目运转统计方法
     */
    @POST("order/jxcProject/v2.2.3/private/tenantryStatistics")
    Observable<TenantryStatisticsBean> getTenantryStatistics(@Header("token") String token);

    /**
     * 项目运转统计详情方法
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/selectRouteRecord")
    Observable<LoadCarRecordCurrentDay> selectRouteRecord(@Header("token") String token,
                                                          @Body HashMap<String, Object> hashMap);

    /**
     * 雇主首页获取内容
     *
     * @param token 用户token
     * @return 首页相关内容
     */
    @POST("order/jxcProject/employerIndex")
    Observable<HomeStaticsResult> getEmployerIndex(@Header("token") String token);


    /**
     * 支付宝支付
     *
     * @param jsonParams
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/aliPay/pay")
    Observable<AlipayBean> aliPayOrder(@Header("token") String token, @Body HashMap<String,
            Object> jsonParams);

    /**
     * 获取开工、停工、收工项目方法
     */
    @POST("order/jxcProjectOrder/getStartAndStopProject")
    Observable<ProjectStopStartResult> getStartAndStopProject(@Header("token") String token);


    /**
     * 雇主-获取银行接口信息
     *
     * @param jsonParams
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/unionPay/pay")
    Observable<UnionPayBean> unionPayOrder(@Header("token") String token, @Body HashMap<String,
            Object> jsonParams);

    /**
     * 余额支付
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/balance/pay")
    Observable<UnionPayBean> balancePay(@Header("token") String token,
                                        @Body HashMap<String, Object> jsonParams);

    /**
     * 微信支付
     *
     * @param jsonParams
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/wxPay/pay")
    Observable<AlipayBean> wxPayOrder(@Header("token") String token,
                                      @Body HashMap<String, Object> jsonParams);

    /**
     * new余额支付
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/balance/pay")
    Observable<WalletPayBean> balanceWalletPay(@Header("token") String token,
                                               @Body HashMap<String, Object> jsonParams);

    /**
     * 雇主/车主版本更新信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("https://api.app.example/system/appVersion/checkAndroidNeedUpdate")
    Observable<AppUpdateInfor> checkAppUpdate(@Header("token") String token,
                                              @Body HashMap<String, Object> map);

    /**
     * 内部转账
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/internalTransfer")
    Observable<BaseBean> internalTransfer(@Header("token") String token,
                                          @Body HashMap<String, Object> map);

    /**
     * 查询路线记录列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/selectRouteRecordList")
    Observable<TrackListBean> listRouteRecords(@Header("token") String token,
                                               @Body HashMap<String, Object> map);

    /**
     * 申请异常路线
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/applyAbnormalRoute")
    Observable<RequestResultBean> applyAbnormalRoute(@Header("token") String token,
                                                     @Body HashMap<String, Object> map);

    /**
     * 取消订单
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/cancelProjectOrder")
    Observable<RequestResultBean> cancelProjectOrder(@Header("token") String token,
                                                     @Body HashMap<String, Object> jsonParams);

    /**
     * 查询用户支出概况
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/queryTenantryWallet")

    Observable<WalletInfor> queryTenantryWallet(@Header("token") String token,
                                                @Body HashMap<String, Object> jsonParams);

    /**
     * 查询支出详细信息
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/queryTenTradeRecord")
    Observable<ExchangeDetailInfor> queryTradeRecords(@Header("token") String token,
                                                      @Body HashMap<String, Object> jsonParams);

    /***
     * 提交评价
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcScore/insert")
    Observable<RequestResultBean> insertScore(@Header("token") String
                                                      token, @Body HashMap<String, Object> map);

    /**
     * 用户反馈信息
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("system/jxcPlatformFeedback/insert")
    Observable<RequestResultBean> insertPlatformFeedback(@Header("token") String
                                                                 token, @Body HashMap<String, Object> map);

    /**
     * 查询用户信誉分
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcCreditScoreScored/front/findByPage")
    Observable<CreditPointData> findCreditScoreByPage(@Header("token") String
                                                              token, @Body HashMap<String, Object> map);

    /**
     * 添加银行卡
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcBankCard/insert")
    Observable<MemberAndWalletBean> insertBankCard(@Header("token") String
                                                           token, @Body HashMap<String, Object> map);

    /**
     * 查询所有银行卡列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcBankCard/queryBankCardList")
    Observable<BankCardListBean> queryBankCardList(@Header("token") String
                                                           token, @Body HashMap<String, Object> map);

    /**
     * 校验支付密码
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/comparisonPayPassword")
    Observable<BaseBean> comparePayPassword(@Header("token") String
                                                    token, @Body HashMap<String, Object> map);

    /**
     * 雇主 设置土地 额外配置
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrderSurcharge/addProjectOrderSurcharge")
    Observable<BaseBean> addProjectOrderSurcharge(@Header("token") String
                                                          token, @Body HashMap<String, Object> map);

    /**
     * 获取搜索标签
     *
     * @return
     */
    @POST("market/jxcMarketRelease/queryMarketSearchTab")
    Observable<SearchTabBean> getMarketSearchTabs();


    /**
     * 查询个人信息
     *
     * @param token token信息
     * @return 用户个人信息
     */
    @POST("user/jxcUser/queryTenInfo")
    Observable<PersonInfor> getPersonInfo(@Header("token") String token);


    /**
     * 发送忘记密码验证码
     */
    @FormUrlEncoded
    @POST("user/register/sendForgetMessage")
    Observable<CodeInfo> sendForgetPasswordCode(@Field("phone") String phone,
                                                @Field("clientType") int clientType);

    /**
     * 项目待处理通知列表
     */
    @FormUrlEncoded
    @POST("order/jxcWaitHandleItems/selectTenantryWaitHandleList")
    Observable<WaitPayListOrderBean> listWaitHandleOrders(@Header("token") String token,
                                                          @Field("pageNo") int page,
                                                          @Field("pageSize") int size);

    /**
     * 项目待处理通知列表 根据type
     */
    @FormUrlEncoded
    @POST("order/jxcWaitHandleItems/selectTenantryWaitHandleList")
    Observable<WaitPayListOrderBean> listWaitHandleOrdersByType(@Header("token") String token,
                                                                @Field("pageNo") int page,
                                                                @Field("pageSize") int size,
                                                                @Field("itemTypes") int itemTypes);

    /**
     * 获取机械详情
     *
     * @param token           用户token
     * @param id              机械id
     * @param projectOrderId  用户订单
     * @return 机械详情
     */
    @FormUrlEncoded
    @POST("order/jxcMachine/queryById")
    Observable<MechanicalInfo> getMachineById(@Header("token") String token,
                                              @Field("id") int id,
                                              @Field("projectOrderId") long projectOrderId
    );

    /**
     * 根据状态获取订单列表
     * @param token 用户token
     * @param state 状态值
     * @param lastPageLastId 上页最后一条id
     * @return 订单列表结果
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/getOrderList")
    Observable<NewOrderInfor> listOrdersByState(@Header("token") String token,
                                                @Field("state") int state,
                                                @Field("lastPageLastId") String lastPageLastId

    );

    /**
     * 根据id获取订单详情
     * @param token 用户token
     * @param id 订单id
     * @return 订单详情
     */
    @GET("order/jxcProjectOrder/queryById")
    Observable<OrderDetailInfo> getProjectOrderById(@Header("token") String token,
                                                    @Query("id") long id);

    /**
     * 管理员 继续作业
     *
     * @param token
     * @param orderId
     * @return
     */

    @FormUrlEncoded
    @POST("order/jxcProjectOrder/stopContinueCar")
    Observable<RequestResultBean> stopContinueCar(@Header("token") String token,
                                                  @Field("orderId") long orderId,
                                                  @Field("projectId") int projectId

    );

    /**
     * 管理员 停止作业
     *
     * @param token
     * @param orderId
     * @return
     */

    @FormUrlEncoded
    @POST("order/jxcProjectOrder/fireMachine")
    Observable<RequestResultBean> fireMachine(@Header("token") String token,
                                              @Field("orderId") long orderId,
                                              @Field("machineId") int machineId,
                                              @Field("reason") String reason
    );

    /**
     * 获取项目机械运转路径记录
     *
     * @param token
     * @param projectId
     * @param lastPageLastId
     * @param pageSize
     * @return
     */

    @FormUrlEncoded
    @POST("clock_center/machine_route/getMachineRouteByProjectId")
    Observable<PunchRecordBean> listMachineRoutes(@Header("token") String token,
                                                  @Field("projectId") long projectId,
                                                  @Field("lastPageLastId") long lastPageLastId,
                                                  @Field("pageSize") long pageSize
    );

    /**
     * 重置密码
     *
     * @param token
     * @param tenantryUserId
     * @param newPassword
     * @return
     */

    @FormUrlEncoded
    @POST("user_center/tenantry/resetPassword")
    Observable<BaseBean> resetPassword(@Header("token") String token,
                                       @Field("tenantryUserId") long tenantryUserId,
                                       @Field("newPassword") String newPassword
    );


    /**
     * 标记消息已读
     *
     * @param token
     * @param deleted
     * @param msgId
     * @return
     */

    @FormUrlEncoded
    @POST("jxcMsg/edit")
    Observable<RequestResultBean> editMessage(@Header("token") String token,
                                              @Field("deleted") Integer deleted,
                                              @Field("msgId") Long msgId);

    /**
     * 雇主登录
     *
     * @param phone    登陆手机号
     * @param password 登陆密码
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("register_center/login/doLoginForTenantry")
    Observable<LoginInfo> loginByPhone(@Field("phone") String phone,
                                       @Field("password") String password
    );


    /**
     * 机械实体开工
     */

    @FormUrlEncoded
    @POST("order/jxcProjectUser/projectUserScan")
    Observable<ScanProjectUserBean> projectUserScan(@Header("token") String token,
                                                    @Field("machineCarNo") String qrCode,
                                                    @Field("confirm") int confirm,
                                                    @Field("flag") int flag,
                                                    @Field("confirmTwo") int confirmTwo,
                                                    @Field("orderRefSiteId") int orderRefSiteId,
                                                    @Field("projectOrderId") String projectOrderId
    );

    /**
     * 重置忘记密码
     *
     * @param phone
     * @param password
     * @param code
     * @return
     */

    @FormUrlEncoded
    @POST("register_center/login/forgetResetPasswordForTenantry")
    Observable<LoginInfo> resetForgotPassword(@Field("phone") String phone,
                                              @Field("password") String password,
                                              @Field("code") String code

    );

    /**
     * 获取待支付百分比信息
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/waitPay")
    Observable<LoadCarRecordCurrentDay> getWaitPayOrder(@Header("token") String token,
                                                        @Field("orderId") String orderId,
                                                        @Field("accountMethod") String method,
                                                        @Field("startDate") String date
    );

    /**
     * 订单轨迹信息查询
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/trackList")
    Observable<TrackListBean> getOrderTrackList(@Header("token") String token,
                                                @Field("orderId") String orderId,
                                                @Field("childId") String childId,
                                                @Field("startDate") String startDate,
                                                @Field("endDate") String endDate
    );

    /**
     * 提交个人认证信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("user_center/tenantry/personalConfirm")
    Observable<RequestResultBean> submitPersonalConfirm(@Header("token") String token,
                                                        @Body HashMap<String, Object> map
    );

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/oss/upload")
    Observable<FileResponseBean> uploadFile(@Header("token") String token,
                                            @Part List<MultipartBody.Part> images
    );

    /**
     * 查询消息记录
     *
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/jxcPushRecord/front/findByPage")
    Observable<FindMsgBean> findPushRecords(@Header("token") String token,
                                            @Body Map<String, Object> map);

    /**
     * 正常注册
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/register")
    Observable<LoginInfo> registerUser(@Body HashMap<String, Object> hashMap
    );

    /**
     * 雇主 土地寻址 提交订单
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/addSiteOrder")
    Observable<AddSiteOderBean> addSiteOrder(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询我订土地的订单
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/mySiteOrderList")
    Observable<VouchersOrderListBean> listMySiteOrders(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询土地寻址详情
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/querySiteOrderDetail")
    Observable<VouchersOrderDetailBean> getSiteOrderDetail(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 市场发布两个功能合二为一
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketRelease/insert")
    Observable<PublishBuyMechanicalBean> insertMarketRelease(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询二手机械详情
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketRelease/queryById")
    Observable<MarketMechanicalsDetail> getMarketReleaseDetail(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 修改密码
     *
     * @param hashMap
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/updateManagerPwd")
    Observable<SearchSourceBean> updateManagerPassword(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询项目开工或者停工的状态
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/findProjectOrderState")
    Observable<FindStateBean> findProjectOrderState(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 取消土地订单
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/cancelSiteOrder")
    Observable<BaseBean> cancelSiteOrder(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询未使用优惠券
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/mySiteCouponList")
    Observable<SoilTickerListBean> listMySiteCoupons(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询已经使用或过期优惠券
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/historySiteCouponList")
    Observable<SoilTickerListBean> listHistorySiteCoupons(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查询优惠劵使用记录
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/historyConsumeSiteCouponList")
    Observable<SiteCouponListBean> listHistoryConsumedSiteCoupons(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 管理员扫场地二维码获取数据
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectUser/siteAdminScan")
    Observable<ScanSiteAdminBean> siteAdminScan(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 管理员确认到场
     *
     * @param hashMap
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectUser/siteClockIn")
    Observable<SiteClockInBean> siteClockIn(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 个人认证
     *
     * @param map
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/updateUserInfo")
    Observable<BaseBean> updateUserInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 我的商铺
     *
     * @param map
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketShops/queryOwnShopsInfo")
    Observable<MyStoreBean> getOwnShopInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 根据Id查询商铺
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketShops/queryById")
    Observable<ShopInfoDetailBean> getShopDetail(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 新增商铺
     *
     * @param map
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketShops/insert")
    Observable<AddShopInfoBean> addShop(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 修改商铺
     *
     * @param map
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketShops/edit")
    Observable<UpdateShopeInfoBean> editShop(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查看我的收藏列表信息
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketCollectionRecord/queryCollectionInfo")
    Observable<MyCollectionBean> getCollectionInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 类目管理方法
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketCollectionRecord/editUserCollectionRecord")
    Observable<BaseBean> editUserCollectionRecord(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 集市每日签到
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketPointRecord/insert")
    Observable<BaseBean> addPointRecord(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 集市收藏删除
     *
     * @param map
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketCollectionRecord/edit")
    Observable<BaseBean> editCollection(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询资讯详情
     *
     * @param map
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("infor/jxcInforInformation/queryById")
    Observable<InformationInfoResultBean> getInformationDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 获取项目列表
     *
     * @param hashMap
     * @param token
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/selectJxcProjectListNoPage")
    Observable<ProjectListNoPage> listProjectsNoPage(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 补充订单土地
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/changeSite")
    Observable<BaseBean> changeSite(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 雇主确认开工
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/confimProjectOrder")
    Observable<BaseBean> confirmProjectOrder(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 查询生产能力
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("system/jxcCapacity/front/findByPage")
    Observable<CapacityBean> findCapacities(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 添加提现申请
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcApplyWithdrawal/addWithdrawal")
    Observable<WithdrawDepositBean> addWithdrawal(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 查询机械轨迹
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("common/machineLocation/getLocationByMachineNo")
    Observable<LocationByManyMachineNoBean> getLocationByMachineNo(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 验证原支付密码
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/userSetPayPwdVerify")
    Observable<BaseBean> verifyPayPasswordForUser(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 删除银行卡
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcBankCard/logicDeleteBankCard")
    Observable<RequestResultBean> deleteBankCard(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 设置支付密码
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/userSetPayPwd")
    Observable<BaseBean> setPayPassword(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 查询消息列表
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("jxcMsg/queryMsgListByUserId")
    Observable<PushMessageListBean> listMessagesByUser(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 查看是否可以发送消息
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("jpush/doSend")
    Observable<RequestResultBean> sendPush(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 登出
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/logout")
    Observable<BaseBean> logout(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 查看是否有未读消息
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("common/jxcPushRecord/queryUnReadPushRecordType")
    Observable<AllMsgInfor> getUnreadPushRecordTypes(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 批量修改已读
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/jxcPushRecord/updateBatchPushRecordStatus")
    Observable<AllMsgInfor> updateBatchPushRecordStatus(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 设置登录密码
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/setPwd")
    Observable<LoginInfo> setPassword(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 获取项目列表
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("jxcProjectOrder/queryProjectListByUserId")
    Observable<ProjectProgressListBean> listProjectsByUser(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 获取项目列表 种级
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("jxcProjectOrder/queryProjectListByUserId2")
    Observable<ProjectProgressListBean> listProjectsByUserV2(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 获取挖机列表
     *
     * @param token
     * @param hashMap
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("jxcProjectOrder/queryProjectOrderForDriver")
    Observable<ProjectProgressListBean> listProjectOrdersForDriver(@Header("token") String token, @Body HashMap<String, Object> hashMap);


    /**
     * 获取施工进度
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("jxcProjectOrder/queryProjectProgress")
    Observable<ProjectProgressBean> getProjectProgress(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 获取每日施工进度
     *
     * @param token
     * @param hashMap
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("jxcProjectOrder/queryProjectDailyProgress")
    Observable<DailyProgressInfor> getProjectDailyProgress(@Header("token") String token, @Body HashMap<String, Object> hashMap);

    /**
     * 获取司机签到信息
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/selectMachineListByProjectId")
    Observable<DriverInfor> listMachinesByProjectId(@Header("token") String token, @Body HashMap<String, Object> jsonParams);

    /**
     * 获取撤场详情
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getOwnerQuitRecord")
    Observable<ApplicationRecordDetailBean> getOwnerQuitRecord(@Header("token") String token, @Body HashMap<String, Object> jsonParams);

    /**
     * 取消订单
     *
     * @param token
     * @param jsonParams
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/tenCancelOrderConfirm")
    Observable<RefuseRuleInfor> confirmTenCancelOrder(@Header("token") String token, @Body HashMap<String, Object> jsonParams);


    /**
     * 添加认证
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/insert")
    Observable<BaseBean> addUserConfirm(@Header("token") String token, @Body HashMap<String, Object> jsonParams);


    /**
     * 添加后台认证
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/upgradeCompanyConfirm")
    Observable<BaseBean> upgradeCompanyConfirm(@Header("token") String token, @Body HashMap<String, Object> jsonParams);

    /**
     * 编辑个人信息
     *
     * @param token
     * @param jsonParams
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/edit")
    Observable<BaseBean> editUserConfirm(@Header("token") String token, @Body HashMap<String, Object> jsonParams);

    /**
     * 添加或编辑 项目
     *
     * @param token
     * @param jsonParams
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/addOrEditJxcProject")
    Observable<ProjectDetailBean> addOrEditProject(@Header("token") String token, @Body HashMap<String, Object> jsonParams);

    /**
     * 土地寻找更多
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/moreSiteList")
    Observable<MoreAbsorptionBean> listMoreSites(@Header("token") String token,
                                                 @Body HashMap<String, Object> map);

    /**
     * 土地信息详情
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/querySiteDetail")
    Observable<AbsorptionDetailBean> getSiteDetail(@Header("token") String
                                                           token, @Body HashMap<String, Object> map);

    /**
     * 查询热门资讯
     *
     * @return
     */
    @POST("infor/jxcInforInformation/queryInforFireList")
    Observable<HomeHotInformationBean> getHotInformation();

    /**
     * 注册发送验证码
     */
    @FormUrlEncoded
    @POST("register_center/login/sendMsgForTenantryRegister")
    Observable<CodeInfo> sendRegisterCode(@Field("phone") String phone);


    /**
     * 查询企业信息
     */
    @GET("user/jxcUserConfirm/queryById")
    Observable<GetIdentificationCompanyBean> getConfirmById(@Header("token") String token,
                                                            @Query("id") int id);


    /**
     * 项目详情查看
     */
    @GET("order/jxcProject/getProjectDetails")
    Observable<ProjectDetailBean> getProjectDetails(@Header("token") String token,
                                                    @Query("id") int id,
                                                    @Query("flag") int flag);


    /**
     * 项目简报
     */
    @FormUrlEncoded
    @POST("order/jxcProject/selectProjectProgress")
    Observable<ProjectDebriefingBean> listProjectProgress(@Header("token") String token,
                                                          @Field("id") int id,
                                                          @Field("pageNo") int pageNo,
                                                          @Field("pageSize") int pageSize
    );


    /**
     * 发送开单支付消息
     */
    @FormUrlEncoded
    @POST("finance/unionBusiness/newOrderPayMsg")
    Observable<BaseBean> sendNewOrderPayMsg(@Header("token") String token,
                                            @Field("tranType") int tranType,
                                            @Field("tranAmt") String tranAmt
    );


    /**
     * 在地机械信息
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/getRunInMachine")
    Observable<RunInMachineBean> getRunInMachine(@Header("token") String token,
                                                 @Field("projectOrderId") long projectOrderId
    );


    /**
     * 管理员结束订单
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/endProjectOrderById")
    Observable<RequestResultBean> endProjectOrderById(@Header("token") String token,
                                                      @Field("projectOrderId") long projectOrderId,
                                                      @Field("flag") int flag
    );

    /**
     * 删除项目
     *
     * @param token
     * @param projectId
     * @return
     */
    @FormUrlEncoded
    @POST("order/jxcProject/delProject")
    Observable<BaseBean> deleteProject(@Header("token") String token,
                                       @Field("id") String projectId
    );

    /**
     * 确认支付消息
     *
     * @param token
     * @return
     */
    @GET("finance/unionBusiness/confirmPayMsg")
    Observable<BaseBean> confirmPayMessage(@Header("token") String token,
                                           @Query("authCode") String authCode,
                                           @Query("orderCode") String orderCode
    );


    /**
     * 异常申请详情
     */
    @FormUrlEncoded
    @POST("order_center/tenantry/getAbnormalRouteList")
    Observable<GetAbnormalRouteBean> getAbnormalRouteList(@Header("token") String token,
                                                          @Field("orderId") String childId,
                                                          @Field("flag") String flag,
                                                          @Field("lastPageLastId") String pageId
    );

    /**
     * 公司认证
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user_center/tenantry/companyConfirm")
    Observable<RequestResultBean> submitCompanyConfirm(@Header("token") String token,
                                                       @Body HashMap<String, Object> map
    );

    /**
     * 发送短信
     *
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("common/jxcShortMsgTemplate/aliSendShortMsg")
    Observable<CodeInfo> sendAliShortMessage(@Body HashMap<String, Object> map
    );


    /**
     * 查询结算订单详情
     *
     * @param token
     * @param map
     * @return
     */


    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/findUserSiteOrderList")
    Observable<ClearingFieldOrderBean> findUserSiteOrderList(@Header("token") String token,
                                                             @Body HashMap<String, Object> map
    );


    /**
     * 查询充值记录
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/queryRechargeList")
    Observable<ChargingScheduleBean> queryRechargeList(@Header("token") String token,
                                                       @Body HashMap<String, Object> map
    );


    /**
     * 发送验证码
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/sendVerifyCode")
    Observable<CodeInfo> sendVerifyCode(@Header("token") String token,
                                        @Body HashMap<String, Object> map
    );


    /**
     * 查询银行卡的信息
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcBankCard/getBankCardInformation")
    Observable<BankCardInformationBean> getBankCardInformation(@Header("token") String token,
                                                               @Body HashMap<String, Object> map
    );

    /**
     * 快捷支付
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/addMemberAndWallet")
    Observable<MemberAndWalletBean> addMemberAndWallet(@Header("token") String token,
                                                       @Body HashMap<String, Object> map
    );

    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/sendMsg")
    Observable<CodeInfo> sendMsg(@Header("token") String token,
                                 @Body HashMap<String, Object> map
    );

    /**
     * 修改资料
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/updateMemberBankAccount")
    Observable<BaseBean> updateMemberBankAccount(@Header("token") String token, @Body HashMap<String, Object> map
    );

    /**
     * 添加提现申请
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcApplyWithdrawal/addWithdrawal")
    Observable<BaseBean> addWithdrawalRequest(@Header("token") String token, @Body HashMap<String, Object> map
    );


    /**
     * 获取优惠券土地列表
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/getConditionsSearchSiteList")
    Observable<PurchaseCouponsBean> getConditionsSearchSiteList(@Header("token") String token, @Body HashMap<String, Object> map
    );


    /**
     * 查询土地名称
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/getSiteBySiteCouponOrderId")
    Observable<SiteCouponOderBean> getSiteByCouponOrderId(@Header("token") String token, @Body HashMap<String, Object> map
    );

    /**
     * 开单支付 余额支付
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/balance/pay")
    Observable<NewOrderPayBean> balanceNewOrderPay(@Header("token") String token,
                                                   @Body HashMap<String, Object> map
    );


    /**
     * 开单支付 余额支付 确认
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/unionBusiness/newOrderPayConfirm")
    Observable<BaseBean> confirmNewOrderPay(@Header("token") String token,
                                            @Body HashMap<String, Object> map
    );


    /**
     * 验证原登录密码
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/verifyOldPassword")
    Observable<BaseBean> verifyOldPassword(@Header("token") String token,
                                           @Body HashMap<String, String> map
    );


    /**
     * 添加项目配置-开工收车时间与地点
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectCommuteNotice/addProjectCommuteNotice")
    Observable<BaseBean> addProjectCommuteNotice(@Header("token") String token,
                                                 @Body HashMap<String, Object> map
    );


    /**
     * 获取项目所有设置的开工收车时间与地点
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectCommuteNotice/front/findByPage")
    Observable<FindByPageBean> findCommuteNotices(@Header("token") String token,
                                                  @Body HashMap<String, Object> map
    );


    /**
     * 根据projectId筛选订单审核为未支付的
     *
     * @param token
     * @param map   projectId
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getStayPayOrderListByProjectId")
    Observable<NewOrderInfor> getStayPayOrdersByProjectId(@Header("token") String token,
                                                          @Body HashMap<String, Object> map
    );


    /**
     * 申请项目停工
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/applyStopWork")
    Observable<ApplyStopWorkResult> applyProjectStopWork(@Header("token") String token,
                                                         @Body HashMap<String, Object> map
    );

    /**
     * 取消项目停工
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/cancelStopWork")
    Observable<BaseBean> cancelProjectStopWork(@Header("token") String token,
                                               @Body HashMap<String, Object> map
    );

    /**
     * 后台注册会员
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/addMemberByBg")
    Observable<BaseBean> addMemberByBg(@Header("token") String token,
                                       @Body HashMap<String, Object> map
    );

    /**
     * 根据条件查询路线信息并分组
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/selectRouteRecordListGrouping")
    Observable<LoadRouteDetailBean> listRouteRecordsGrouping(@Header("token") String token,
                                                             @Body HashMap<String, Object> map
    );

    /**
     * 根据月查询正常与异常
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/findProjectOrderStateByMonth")
    Observable<LoadErrorOrNormal> findProjectOrderStateByMonth(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询异常土地停工时间 会员是否签到 签退返回
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/checkClockInTimeAndMachineRoute")
    Observable<CheckClockInTimeAndMachineRouteBean> checkClockInTimeAndMachineRoute(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 拒绝预约
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/refuseOrderReserv")
    Observable<BaseBean> refuseOrderReserve(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询停工记录
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/findByPageStopworkRecord")
    Observable<StopworkRecordBean> findStopWorkRecords(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 编辑项目提示
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateProjectById")
    Observable<BaseBean> updateProjectById(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 撤场
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateProjectOrderById")
    Observable<BaseBean> updateProjectOrderById(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询商铺列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketShops/searchShopsList")
    Observable<SearchShopsListBean> searchShopsList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 二手机械筛选
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketRelease/queryMarketTrade")
    Observable<SearchSourceBean> queryMarketTrade(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询扫码记录
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectUser/selectSiteCouponUsedList")
    Observable<ScanningRecordListBean> listSiteCouponUsedRecords(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询撤场记录
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/selectOwnerQuitRecordList")
    Observable<ApplicationRecordListBean> listOwnerQuitRecords(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 操作撤场申请
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/dealOwnerQuitApply")
    Observable<BaseBean> dealOwnerQuitApply(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 根据机械类型id查询机械品牌接口
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketMachineType/queryMachineType")
    Observable<QueryMachineTypeBean> queryMachineType(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 修改二手机械信息
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketRelease/edit")
    Observable<BaseBean> editMarketRelease(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询二手发布的机械
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketRelease/front/findByPage")
    Observable<SearchSourceBean> findMarketReleases(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 代送券查询到场项目机械接口
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectUser/waitSendCouponMachineList")
    Observable<ProvideCouponInfor> listWaitSendCouponMachines(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 管理员停工后继续作业
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/continueWaiting")
    Observable<BaseBean> continueWaiting(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 添加好友
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/addFriend")
    Observable<RequestResultBean> addFriend(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询好友
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/queryUserInfo")
    Observable<QueryUserInfoBean> queryUserInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 上传通讯录
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/addressBook")
    Observable<PhoneBean> uploadAddressBook(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 同意加好友
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/agree")
    Observable<RequestResultBean> agreeFriend(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 删除好友
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/delete")
    Observable<RequestResultBean> deleteFriend(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询同意列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/getAllFriendList")
    Observable<AgreeListBean> getAllFriendList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 根据个体户查询挖机列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectRefCollectionOwner/getProjectRefCollectionOwner")
    Observable<CarCollectorListBean> getProjectCollectionOwners(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 添加群组
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/addGroup")
    Observable<GroupBean> addGroup(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 根据id查询群组详情
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/getById")
    Observable<GroupBean> getGroupById(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取群中的好友
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/getUserByGroupId")
    Observable<UserBean> getUsersByGroupId(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 设置群昵称
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/setGroupNickname")
    Observable<RequestResultBean> setGroupNickname(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 修改群组信息(群名)
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/updateGroup")
    Observable<RequestResultBean> updateGroup(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 退群
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/quitGroup")
    Observable<RequestResultBean> quitGroup(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 邀请入群
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloudGroup/inviteGroup")
    Observable<RequestResultBean> inviteGroup(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询好友详情
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("common/rongCloud/getFriendInfo")
    Observable<FriendInfoBean> getFriendInfo(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 土地查询页查询
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/findByPageScreenList")
    Observable<AbsorptionFieldBean> findSiteScreenList(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 发送忘记密码短信
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("register_center/login/sendMsgForTenantryForget")
    Observable<CodeInfo> sendForgetMessage(@Field("phone") String phone);


    /**
     * 查询用户总信誉分
     *
     * @param token
     * @param userId
     * @return
     */
    @GET("user/jxcCreditScoreScored/queryTotalScoreByUserId")
    Observable<TotalCreditPoint> getTotalCreditScore(@Header("token") String token, @Query("userId") int userId);


    /**
     * 获取提现记录
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("finance/jxcApplyWithdrawal/getWithdrawalHistory")
    Observable<CashingRecordsBean> getWithdrawalHistory(@Header("token") String token, @Field("pageNo") int pageNo, @Field("pageSize") int pageSize);


    /**
     * 获取今日详情统计
     *
     * @param projectId
     * @param flag
     * @param machineId
     * @return
     */
    @GET("order/jxcMachineRoute/todayRouteDetail")
    Observable<TodayStatisticsDetailBean> getTodayStatisticsDetail(@Header("token") String token, @Query("projectId") int projectId, @Query("flag") int flag, @Query("machineId") int machineId);


    /**
     * 查询待支付列表
     *
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/selectAbnormalRouteRecordList")
    Observable<AbnormalPendingPaymentBean> selectAbnormalRouteRecordList(@Header("token") String token, @Field("orderId") long orderId);


    /**
     * 获取车辆的位置
     *
     * @param orderId
     * @param orderIdType
     * @return
     */

    @GET("common/realTimeLocation/getLongitudeAndLatitude")
    Observable<CarLocationBean> getCarLocation(@Header("token") String token, @Query("orderId") long orderId, @Query("orderIdType") int orderIdType);


    /**
     * 发送认证信息
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("user_center/tenantry/sendMsgForTenantryConfirm")
    Observable<CodeInfo> sendConfirmCodeForTenantry(@Header("token") String token, @Field("phone") String phone);


    /**
     * 认证信息升级
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user_center/tenantry/upgradeConfirm")
    Observable<RequestResultBean> upgradeConfirm(@Header("token") String token,
                                                 @Body HashMap<String, Object> map
    );


    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/resetPwd")
    Observable<BaseBean> resetPwd(@Body HashMap<String, Object> map
    );


    /**
     * 获取火星坐标地址详情
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/getAddressDetail")
    Observable<saveAddressDetailResult> getAddressDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 删除订单土地信息
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/deleteSiteInfo")
    Observable<SiteInfoBean> deleteSiteInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 删除土地机械
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/deleteSiteInfo")
    Observable<VehicleListBean> deleteSiteVehicles(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 删除土地机械
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/deleteSiteInfo")
    Observable<SiteListBean> deleteSiteInfoList(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询土地机械列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/getSiteInfoList")
    Observable<SiteListBean> getSiteInfoList(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 修改土地的名称
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/changeSiteInfo")
    Observable<BaseBean> changeSiteInfo(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 添加土地
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/addSiteInfo")
    Observable<BaseBean> addSiteInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查找管理
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcManagerRefTenantry/front/findByPage")
    Observable<ManagerListBean> findManagerRefTenantries(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 去扫码
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getSiteByOrderId")
    Observable<CheckCarSiteResult> getSiteByOrderId(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 统计明细
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/tenantryProjectStatisticDetail")
    Observable<RouteStatisticsDetailBean> getProjectStatisticDetail(@Header("token") String token, @Body HashMap<String, Object> map);

    /***
     * 沿途支出
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/getTradeTenantryPayRouteDetail")
    Observable<TradePayRouteBean> getPayRouteDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /***
     * 加班费支出
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/getOwnerSurchargeDetail")
    Observable<OwnerSurchargeInfoBean> getTradeOwnerSurchargeDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /***
     * 违约金支出
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/getTradeTenantryPenaltyDetail")
    Observable<LiquidatedDamagesDetailBean> getPenaltyDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /***
     * 土地订单支出
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcTradeTenantry/getTradeTenantrySiteOrderDetail")
    Observable<FindSiteOrderBase> getTradeSiteOrderDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 火星坐标机械查询订单
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/searchMachine")
    Observable<FindSiteOrderBase> searchMachine(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 更新土地备注
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/updateSiteNote")
    Observable<BaseBean> updateSiteNote(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 根据百度轨迹Id查询地理轨迹详情
     *
     * @param token
     * @param map
     * @return
     */
    @POST("common/eagleEyes/baiduEntity")
    Observable<TraceBean> getBaiduTrace(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 更新订单的全责
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/updateProjectAppointOwner")
    Observable<BaseBean> updateProjectAppointOwner(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 添加或修改 项目
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateJxcProject")
    Observable<BaseBean> updateJxcProject(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 充值页提交
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserRecharge/insert")
    Observable<QyInsertBean> addRecharge(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询单据
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getWaitForRecordList")
    Observable<WaitRecordBean> getWaitForRecordList(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 更新对外表示为哪个管理
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateProjectShowTenManager")
    Observable<BaseBean> updateProjectShowTenManager(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询未滴卡段和异常待支付
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/findRouteRecordByPaidOrUnpaid")
    Observable<ProjectWaitPayData> findRouteRecordByPaidOrUnpaid(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 雇主添加开工认证
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/addProjectUserConfirm")
    Observable<BaseBean> addProjectUserConfirm(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 项目数据
     *
     * @param token
     * @param map
     * @return
     * v2.2.3/private/tenantryProjectStatistics
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/v2.2.3/private/tenantryProjectStatistics")
    Observable<TenantryProjectStatisticsBean> getTenantryProjectStatistics(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 订单数据
     *
     * @param token
     * @param map
     * @return
     * v2.2.3/private/tenantryOrderDetailStatistics
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/v2.2.3/private/tenantryOrderDetailStatistics")
    Observable<TenantryOrderDetailStatisticsBean> getTenantryOrderDetailStatistics(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 根据项目机械状态是否停在现场判断是否可以结束订单
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/checkMachineRunByProjectId")
    Observable<QueryCancleOrder> checkMachineRunByProjectId(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 根据id获取违约金额列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getDefaultAmountListById")
    Observable<QueryFalsifyListMoney> getDefaultAmountListById(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取订单 操作时每台机械额外配置当前的状态
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrderSurchargeDetail/getProjectOrderSurchargeDetail")
    Observable<QueryFalsifyListMoney> getProjectOrderSurchargeDetail(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 雇主查找支付余额单
     *
     * @param token
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcProjectPrePayment/front/findByPage")
    Observable<FreeZeBalanceListResult> findPrePayments(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 获取雇主支付余额详情
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("finance/jxcProjectPrePaymentDetail/getProjectPrePaymentDetailById")
    Observable<FreeZeBalanceDetailResult> getPrePaymentDetailById(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 项目寻址更改
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/updateSiteInfo")
    Observable<BaseBean> updateSiteInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 更新预计趟数
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateEstimateRouteCountById")
    Observable<BaseBean> updateEstimateRouteCountById(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 维护全国分享
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserShare/addShareRecord")
    Observable<BaseBean> addShareRecord(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 验证原登录密码
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/verifyPassword")
    Observable<BaseBean> verifyPassword(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 验证更换手机号
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/verifyChangePhone")
    Observable<BaseBean> verifyChangePhone(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 更换手机号
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/changePhone")
    Observable<BaseBean> changePhone(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 认证公司报班时提示添加认证
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/addCompanyConfirm")
    Observable<BaseBean> addCompanyConfirm(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 个体户认证提示提交企业认证
     *
     * @param token
     * @param map
     * @return
     */

    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUserConfirm/addCompanyConfirmRole")
    Observable<BaseBean> addCompanyConfirmRole(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 更新项目
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateProjectInfoById")
    Observable<BaseBean> updateProjectInfoById(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 查询消息提醒项目及状态
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/informationWarn")
    Observable<MessageRemindResult> getInformationWarn(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 记录全国为已看过标题
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/updateProjectDing")
    Observable<MessageRemindResult> updateProjectDing(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 选择满足接单条件的机械列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcMachine/getMachineOrderDetail")
    Observable<TakeOrderListBean> getMachineOrderDetail(@Header("token") String token, @Body HashMap<String, Object> map);


    /**
     * 更新每个土地的数量
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/updateOrderRefSiteMachineCount")
    Observable<BaseBean> updateOrderRefSiteMachineCount(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 管理员查看绑定项目
     *
     * @param token
     * @return
     */
    @POST("user_center/tenantryAdmin/getProjectInfo")
    Observable<ProjectListInfo> getAdminProjectInfo(@Header("token") String token);


    /**
     * 获取支付方式
     *
     * @param token
     * @param clientType
     * @return
     */
    @FormUrlEncoded
    @POST("system_service/selectPayWay/payWay")
    Observable<PayWayInfor> getPayWays(@Header("token") String token, @Field("client") int clientType);

    /**
     * 切换当前管理
     *
     * @param token
     * @param projectId
     * @param managerId
     * @return
     */
    @GET("user/jxcUser/updateManagerRefTenantryDefault")

    Observable<BaseBean> updateManagerRefTenantryDefault(@Header("token") String token,
                                                         @Query("projectId") int projectId,
                                                         @Query("managerId") int managerId
    );


    /**
     * 今日详情列表
     *
     * @param projectId
     * @param flag
     * @param machineId
     * @return
     */
    @GET("order/jxcMachineRoute/todayRouteDetail")
    Observable<TodayRouteDetailBean> getTodayRouteDetail(@Header("token") String token,
                                                         @Query("projectId") int projectId,
                                                         @Query("flag") int flag,
                                                         @Query("machineId") int machineId
    );


    /**
     * 订单详情
     *
     * @param id 订单id
     * @return
     */
    @GET("order/jxcProjectOrder/getProjectOrderDetail")
    Observable<ProjectOrderDetailBean> getProjectOrderDetail(@Header("token") String token,
                                                             @Query("id") long id
    );


    /**
     * 填土地界面查询机械
     *
     * @param projectOrderId
     * @param siteId
     * @return
     */
    @GET("order/jxcProjectOrder/getMachineList")
    Observable<CheckCarListResult> getMachineList(@Header("token") String token,
                                                  @Query("projectOrderId") long projectOrderId,
                                                  @Query("siteId") int siteId
    );
    /**
     * 填土界面根据id查询机械
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/getMachineList")
    Observable<MachineInfor> getAdminMachineList(@Header("token") String token,@Field("orderId") String orderId);

    /**
     * 用户登录
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/login")
    Observable<LoginInfo> login(@Body HashMap<String, Object> map);

    /**
     * 修改公司认证信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("user_center/tenantry/updateTenCompanyConfirm")
    Observable<RequestResultBean> updateCompanyConfirm(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取已开通城市列表
     */
    @GET("common/jxcArea/getOpenedCityList")
    Observable<GetOpenedCityListBean> getOpenedCityList(@Header("token") String token);

    /**
     * 获取短信验证码
     */
    @GET("user/login/getsms")
    Observable<CodeInfo> getSmsCode(@Query("phone") String phone, @Query("clientType") int clientType);

    /**
     * 管理员查询机械信息
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/getMachineInfo")
    Observable<MechanicalInfo> getAdminMachineInfo(@Header("token") String token, @Field("machineId") String machineId);

    /**
     * 获取项目列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/selectJxcProjectList")
    Observable<NewProjectListInfo> listProjects(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 修改管理信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcManagerRefTenantry/updateTenManagerInfo")
    Observable<BaseBean> updateTenManagerInfo(@Body HashMap<String, Object> map);

    /**
     * 获取认证信息
     */
    @GET("user/jxcUser/getConfirmInfo")
    Observable<CertificationInfoBean> getConfirmInfo(@Header("token") String token);

    /**
     * 查询我的土地列表
     */
    @FormUrlEncoded
    @POST("order/jxcSite/mySiteList")
    Observable<MyAbsorptionListBean> listMySites(@Header("token") String token, @Field("cityCode") int cityCode);

    /**
     * 获取异常路线详情
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/getAbnormalRouteDetail")
    Observable<RouteInfo> getAbnormalRouteDetail(@Header("token") String token, @Field("routeId") String routeId);

    /**
     * 添加项目订单
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/addJxcProjectOrder")
    Observable<RequestResultBean> addProjectOrder(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询资讯列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("infor/jxcInforInformation/front/findByPage")
    Observable<InformationInfoBean> findInformation(@Body HashMap<String, Object> map);

    /**
     * 回填项目订单
     */
    @POST("order/jxcProjectOrder/backFillProjectOrderBefore")
    Observable<OrderDetailInfo> backFillProjectOrderBefore(@Header("token") String token);

    /**
     * 查询土地详情
     */
    @GET("order/jxcSite/findSiteDetails")
    Observable<AbsorptionDetailsBean> findSiteDetails(@Header("token") String token, @Query("siteId") int siteId);

    /**
     * 确认异常路线
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/confirmAbnormalRoute")
    Observable<RequestResultBean> confirmAbnormalRoute(@Header("token") String token, @Field("routeId") String routeId);

    /**
     * 发布项目
     */
    @Headers({"Content-Type: application/json"})
    @POST("project_center/tenantry/sendProject")
    Observable<RequestResultBean> sendProject(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 资讯操作
     */
    @Headers({"Content-Type: application/json"})
    @POST("infor/jxcInforInformation/operation")
    Observable<BaseBean> operateInformation(@Body HashMap<String, Object> map);

    /**
     * 查询是否设置支付密码
     */
    @POST("user/jxcUser/payPwdExist")
    Observable<CheckHasPayPswBean> checkPayPasswordExists(@Header("token") String token);

    /**
     * 获取土地优惠券类型
     */
    @FormUrlEncoded
    @POST("order/jxcSite/getSiteCouponType")
    Observable<PurchaseVoucherBean> getSiteCouponType(@Header("token") String token, @Field("siteId") int siteId);

    /**
     * 发送添加管理员验证码
     */
    @FormUrlEncoded
    @POST("user_center/tenantry/sendMsgForTenantryAddAdmin")
    Observable<CodeInfo> sendAddAdminCode(@Header("token") String token, @Field("phone") String phone);

    /**
     * 修改项目
     */
    @Headers({"Content-Type: application/json"})
    @POST("project_center/tenantry/updateProject")
    Observable<RequestResultBean> updateProject(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询轮播图
     */
    @Headers({"Content-Type: application/json"})
    @POST("market/jxcMarketBanner/front/findByPage")
    Observable<BannerData> findBanners(@Body HashMap<String, Object> map);

    /**
     * 获取登录验证码
     */
    @GET("user/login/getCode")
    Observable<CodeInfo> getLoginCode(@Query("phone") String phone);

    /**
     * 获取未设置管理的账号数量
     */
    @GET("order/jxcProject/getNotManagerAccountNumber")
    Observable<NotManagerNumberBean> getNotManagerAccountNumber(@Header("token") String token, @Query("projectId") int projectId);

    /**
     * 管理员查询订单详情
     */
    @FormUrlEncoded
    @POST("order_center/tenantryAdmin/selectOrderDetail")
    Observable<OrderDetailInfo> getAdminOrderDetail(@Header("token") String token, @Field("orderId") String orderId);

    /**
     * 注册管理
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/managerRegister")
    Observable<ManagerAddBean> registerManager(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询纳税人识别号
     */
    @Headers({"Content-Type: application/json"})
    @POST("http://ecitaxinfo.market.alicloudapi.com/ECICreditCode/GetCreditCodeNew")
    Observable<TaxpayerIdentifiNumBean> getCreditCode(@Body HashMap<String, Object> map);

    /**
     * 查询评价热词
     */
    @GET("order/jxcScore/queryScoreFireWord")
    Observable<QueryScoreFireWordBean> queryScoreFireWord(@Header("token") String token);

    /**
     * 标记单条消息已读
     */
    @FormUrlEncoded
    @POST("common/jxcPushRecord/updateReadRecordStatus")
    Observable<RequestResultBean> updateReadRecordStatusById(@Header("token") String token, @Field("pid") int pid);

    /**
     * 管理员 开始作业
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/startContinueCar")
    Observable<RequestResultBean> startContinueCar(@Header("token") String token, @Field("orderId") String orderId);

    /**
     * 查询管理列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcManagerRefTenantry/front/findByPage")
    Observable<ManagerListInfo> listManagers(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询待支付列表
     */
    @GET("order_center/tenantry/selectWaitPayList")
    @Headers({"Content-Type: application/json"})
    Observable<HomeWaitThingsBean> selectWaitPayList(@Header("token") String token);

    /**
     * 查询项目是否有未支付
     */
    @GET("order/jxcProject/getWhetherUnpaid")
    Observable<BaseBean> getWhetherUnpaid(@Header("token") String token, @Query("projectId") int projectId);

    /**
     * 查询异常订单列表
     */
    @FormUrlEncoded
    @POST("order_center/tenantry/getAbnormalOrderList")
    Observable<HomeLeassGetExceptOrderBean> getAbnormalOrderList(@Header("token") String token, @Field("lastPageLastId") String lastPageLastId);

    /**
     * 查询管理信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcManagerRefTenantry/queryTenManagerInfo")
    Observable<ManagerDetailInfo> queryTenManagerInfo(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 首页订单
     */
    @POST("clock_center/machine_route/getIndexOrderByUserId")
    Observable<HomeWaitThingsBean> getIndexOrder(@Header("token") String token);

    /**
     * 查询异常路线详情
     */
    @FormUrlEncoded
    @POST("order/jxcProjectOrder/getAbnormalRouteDetail")
    Observable<RouteInfo> queryAbnormalRouteDetail(@Header("token") String token, @Field("routeId") String routeId);

    /**
     * 获取预估价格
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getEstimatePrice")
    Observable<EstimaterPriceBean> getEstimatePrice(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询机械类型
     */
    @POST("market/jxcMarketMachineType/query")
    Observable<QueryTypeMechanicalBean> queryMachineTypes(@Header("token") String token);

    /**
     * 发送钱包密码验证码
     */
    @FormUrlEncoded
    @POST("user_center/wallet/pwd/validate_code")
    Observable<CodeInfo> sendWalletPasswordCode(@Header("token") String token, @Field("phone") String phone);

    /**
     * 根据项目和土地获取预估里程
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getEstimateMilesByProjectIdAndSiteId")
    Observable<EstimaterPriceBean> getEstimateMiles(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询机械品牌
     */
    @POST("market/jxcMarketBrand/query")
    Observable<BrandTypeBean> queryBrands(@Header("token") String token);

    /**
     * 发送银行卡验证码
     */
    @FormUrlEncoded
    @POST("user_center/bankCard/validate_code")
    Observable<CodeInfo> sendBankCardCode(@Header("token") String token, @Field("phone") String phone);

    /**
     * 编辑管理
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcManagerRefTenantry/edit")
    Observable<BaseBean> editManager(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 根据根id获取区域树
     */
    @GET("common/jxcArea/getAreaTreeByRootId")
    Observable<WholeCityBean> getAreaTree(@Query("id") String id);

    /**
     * 实体卡打卡
     */
    @FormUrlEncoded
    @POST("order/jxcProjectUser/entityCardClock")
    Observable<BaseBean> entityCardClock(@Header("token") String token, @Field("machineCarNo") String machineCarNo);

    /**
     * 分页查询我的土地列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcSite/mySiteList")
    Observable<MoreAbsorptionFieldBean> findMySiteList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询父级机械类型
     */
    @POST("market/jxcMarketMachineType/queryParentMachineType")
    Observable<QueryParentMachineTypeBean> queryParentMachineType(@Header("token") String token);

    /**
     * 确认打卡
     */
    @FormUrlEncoded
    @POST("order/jxcProjectUser/confirmClock")
    Observable<BaseBean> confirmClock(@Header("token") String token, @Field("machineCarNo") String machineCarNo);

    /**
     * 编辑用户信息
     */
    @Headers({"Content-Type: application/json"})
    @POST("user/jxcUser/edit")
    Observable<BaseBean> editUser(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询集市资源类型列表
     */
    @POST("market/jxcMarketResourceType/queryMarketResourceTypeList")
    Observable<QueryParentMachineTypeBean> queryMarketResourceTypeList(@Header("token") String token);

    /**
     * 添加挖机车主
     */
    @FormUrlEncoded
    @POST("order/jxcProjectRefCollectionOwner/addProjectRefCollectionOwner")
    Observable<BaseBean> addProjectCollectionOwner(@Header("token") String token, @Field("ownerPhone") String ownerPhone);

    /**
     * 查询项目订单列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/projectOrderList")
    Observable<NewOrderInfor> listProjectOrders(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询是否禁止发单
     */
    @POST("order/jxcProject/checkIsForbidSendOrder")
    Observable<BaseBean> checkIsForbidSendOrder(@Header("token") String token);

    /**
     * 删除挖机车主
     */
    @FormUrlEncoded
    @POST("order/jxcProjectRefCollectionOwner/delelteProjectRefCollectionOwner")
    Observable<BaseBean> deleteProjectCollectionOwner(@Header("token") String token, @Field("ownerId") String ownerId);

    /**
     * 统计项目订单列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProject/staticProjectOrderList")
    Observable<ProjectOrderListBean> staticProjectOrderList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询项目超时与打卡情况
     */
    @POST("order/jxcProject/getProjectTimedOutAndClocked")
    Observable<RequestResultBean> getProjectTimedOutAndClocked(@Header("token") String token);

    /**
     * 查询城市土地列表
     */
    @GET("order/jxcSite/findCitySiteList")
    Observable<MoreAbsorptionBean> findCitySiteList(@Header("token") String token, @Query("cityCode") String cityCode);

    /**
     * 筛选项目订单列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectOrder/getScreenProjectOrderList")
    Observable<NewOrderInfor> getScreenProjectOrderList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 查询好友申请列表
     */
    @POST("common/rongCloud/getAgreeList")
    Observable<AgreeListBean> getAgreeList(@Header("token") String token);

    /**
     * 查询土地优惠券订单
     */
    @GET("order/jxcSite/findUserSiteCouponOrderList")
    Observable<FindSiteOrderBase> findUserSiteCouponOrderList(@Header("token") String token, @Query("orderId") String orderId);

    /**
     * 获取群组列表
     *
     * @param token
     * @return
     */
    @POST("common/rongCloudGroup/getGroupList")
    Observable<GroupListBean> getGroupList(@Header("token") String token);

    /**
     * 确认开通钱包
     *
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("finance/unionBusiness/confirmAddWallet")
    Observable<BaseBean> confirmAddWallet(@Header("token") String token, @Field("authCode") String authCode);

    /**
     * 获取项目修改记录列表
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectModifyRecord/getProjectModifyRecordList")
    Observable<ModifyRecordListBean> getProjectModifyRecordList(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取项目修改记录详情
     *
     * @param token
     * @param map
     * @return
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcProjectModifyRecord/getProjectModifyRecordDetail")
    Observable<ModifyRecordDetailBean> getProjectModifyRecordDetail(@Header("token") String token, @Body HashMap<String, Object> map);

    /**
     * 获取所有与好友的未处理消息数目
     *
     * @param token
     * @return
     */
    @POST("common/rongCloud/getMessageCountUnprocessed")
    Observable<GetMessageBean> getUnprocessedMessageCount(@Header("token") String token);

    /**
     * 支付宝添加支付id
     */
    @FormUrlEncoded
    @POST("finance/aliPay/addZfbUserId")
    Observable<BaseBean> addAlipayUserId(@Header("token") String token, @Field("code") String code);

    /**
     * 获取司机加班费列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/getOwnerSurchargeList")
    Observable<OwnerSurchargeBean> getOwnerSurchargeList(@Header("token") String token,
                                                         @Body HashMap<String, Object> hashMap);

    /**
     * 获取会员绑定的钱包账号信息
     *
     * @param token token信息
     * @return 钱包信息
     */
    @POST("finance/unionBusiness/getMemberWalletAccount")
    Observable<MemberWalletAccountBean> getMemberWalletAccount(@Header("token") String token);

    /**
     * 获取微信openId
     */
    @FormUrlEncoded
    @POST("finance/wxPay/getWxOpenId")
    Observable<BaseBean> getWxOpenId(@Header("token") String token, @Field("code") String code);

    /**
     * 查询司机加班费
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/getOwnerSurchargeDetail")
    Observable<OwnerSurchargeInfoBean> getOwnerSurchargeInfo(@Header("token") String token,
                                                             @Body HashMap<String, Object> hashMap);

    /**
     * 钱包开户
     *
     * @param token token信息
     * @return 钱包信息
     */
    @POST("finance/unionBusiness/addWallet")
    Observable<MemberAndWalletBean> addWallet(@Header("token") String token);

    /**
     * 查询提现详情
     *
     * @param token       token信息
     * @param orderNumber 订单号
     * @return 提现详情
     */
    @FormUrlEncoded
    @POST("finance/jxcApplyWithdrawal/queryWithdrawalDetail")
    Observable<WithdrawalDetailBean> queryWithdrawalDetail(@Header("token") String token,
                                                           @Field("orderNumber") String orderNumber);

    /**
     * 拒绝加班费
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/refuseApplySurcharge")
    Observable<BaseBean> refuseApplySurcharge(@Header("token") String token,
                                              @Body HashMap<String, Object> hashMap);

    /**
     * 获取支持的银行列表
     *
     * @param token token信息
     * @return 响应银行集合
     */
    @POST("user/jxcBank/getJxcBankList")
    Observable<SupportBanksBean> getJxcBankList(@Header("token") String token);

    /**
     * 查询加班费机械详情
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/getSurchargeMachineById")
    Observable<SurchargeMachineByIdBean> getSurchargeMachineById(@Header("token") String token,
                                                                 @Body HashMap<String, Object> hashMap);

    /**
     * 获取会员信息
     *
     * @param token token信息
     * @return 会员信息
     */
    @POST("finance/unionBusiness/getMemberInfo")
    Observable<MemberInfoBean> getMemberInfo(@Header("token") String token);

    /**
     * 获取加班费申请列表
     */
    @Headers({"Content-Type: application/json"})
    @POST("order/jxcOwnerApplySurcharge/v2.2.2/findOwnerApplySurchargeList")
    Observable<SurchargeListBean> findOwnerApplySurchargeList(@Header("token") String token,
                                                              @Body HashMap<String, Object> hashMap);

}
