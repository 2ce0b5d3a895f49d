/*
 * Collects the app's network addresses as public string constants: three base URLs, page URLs
 * built by appending "staticHtml/..." to apiBaseUrlV255, two absolute endpoint URLs, and a long
 * run of relative endpoint paths. The relative paths have no leading slash, scheme or host, so
 * each becomes a full address only when put after a base ending in "/", as apiBaseUrl does.
 * apiBaseUrlV255 is the only non-final field. It takes ApiUrlConfig.BASE_URL, and the page URLs
 * derived from it are concatenated once, during class initialization. Literal-initialized
 * constants are inlined into the classes that reference them, so editing one takes effect there
 * only after those classes are recompiled.
 */
package com.tortelix.soillalaemployer.session;

/**
 * @描述 url 类
 */
public class ApiUrls {

    /**
     * Ends in "/" after the "2.5.5" segment, so a relative path from this class can be appended
     * directly. For example, adding "user/jxcUser/login" gives ".../2.5.5/user/jxcUser/login". A
     * path that began with "/" would produce a doubled separator instead.
     */
    public static final String apiBaseUrl = "https://api.earthworks.example/2.5.5/";

    /**
     * Has no "2.5.5/" segment, unlike apiBaseUrl. The same relative path therefore resolves one
     * level higher here: "user/jxcUser/login" becomes host + "/user/jxcUser/login".
     */
    public static final String testApiBaseUrl = "https://test.api.earthworks.example/";

    /**
     * Has the same shape as testApiBaseUrl: a host plus a trailing "/", with no "2.5.5/" segment,
     * so appended paths sit directly under the host root.
     */
    public static final String preApiBaseUrl = "https://pre.api.earthworks.example/";

    /**
     * The only non-final field, so any class can reassign it at run time. The URLs derived from it
     * below are concatenated during class initialization in textual order, and they keep the value
     * it had at that moment; a later assignment changes this field alone. Because it is not a
     * constant variable, those derived fields are not compile-time constants and are not inlined
     * into callers. Moving this declaration below the fields that use it would be an illegal
     * forward reference and would not compile.
     */
    public static String apiBaseUrlV255 = com.lorvinix.config.ApiUrlConfig.BASE_URL;

    public static final String newEmployerHtmlUrl = apiBaseUrlV255 + "staticHtml/newEmployer.html";
    /**
     * Built the same way as newEmployerHtmlUrl. It shares the same dependence on a trailing "/" in
     * apiBaseUrlV255, and its value is fixed at class initialization.
     */
    public static final String newPublicHtmlUrl = apiBaseUrlV255 + "staticHtml/newPublic.html";
    /**
     * Ends with "?", so any text appended becomes the query string: appending "type=2" gives
     * "...rules.html?type=2". Appending text that itself starts with "?" or "&" would produce "??"
     * or "?&".
     */
    public static final String rulesHtmlUrl = apiBaseUrlV255 + "staticHtml/rules.html?";
    /**
     * Has the same trailing "?" as rulesHtmlUrl, so appending "id=5" yields
     * "...chargeRules.html?id=5". Appending nothing leaves a bare "?", which is still an empty
     * query.
     */
    public static final String chargeRulesHtmlUrl = apiBaseUrlV255 + "staticHtml/chargeRules.html?";
    /**
     * Stops inside the query, right after "thirdId=", so only the parameter value should follow:
     * "42" gives "...inviteTenantry.html?thirdId=42". Nothing here encodes that value, so a value
     * containing "&", "#" or spaces would change the meaning of the query unless it is escaped
     * first.
     */
    public static final String inviteTenantryHtmlUrl = apiBaseUrlV255 + "staticHtml/inviteTenantry.html?thirdId=";
    /**
     * The file segment in the string is "bankSuport.html". Search for that exact text, not the
     * field name, when matching this constant to a page.
     */
    public static final String bankSupportHtmlUrl = apiBaseUrlV255 + "staticHtml/bankSuport.html";
    /**
     * Has no trailing "?", so adding parameters means appending "?" first, for example "?a=1". The
     * same holds for newEmployerHtmlUrl, newPublicHtmlUrl and withdrawalHelpHtmlUrl.
     */
    public static final String adminHandleHtmlUrl = apiBaseUrlV255 + "staticHtml/adminHandle.html";

    /**
     * Also derived from apiBaseUrlV255 during class initialization. It therefore follows the same
     * trailing "/" rule as the page URLs above and is not inlined into callers.
     */
    public static final String withdrawalHelpHtmlUrl = apiBaseUrlV255 + "staticHtml/withdrawalHelp.html";//提现帮助页面

    /**
     * Starts the relative endpoint paths. They carry no scheme or leading "/", so a base ending in
     * "/" has to be placed in front of each. Each is a constant variable: its text is copied into
     * every class that references it at compile time.
     */
    public static final String registerUrl = "user/jxcUser/register";                                                         //用户注册
    /**
     * Uses the "register_center/" prefix, while registerUrl just above uses "user/jxcUser/". The
     * two prefix families sit side by side throughout the class, so searching for one prefix
     * misses the other.
     */
    public static final String tenantryLoginUrl = "register_center/login/doLoginForTenantry";                                 //账号登录（B端）用户登录
    public static final String tenantryRegisterSmsUrl = "register_center/login/sendMsgForTenantryRegister";                   //注册短信
    /**
     * Sits under "common/" rather than the "register_center/login/" tree of the text-message paths
     * on either side of it.
     */
    public static final String aliSendShortMsgUrl = "common/jxcShortMsgTemplate/aliSendShortMsg";
    public static final String tenantryForgetSmsUrl = "register_center/login/sendMsgForTenantryForget";                       //忘记密码短信（B端）
    /**
     * Lives under "user/register/", whereas the password reset path below uses
     * "register_center/login/". The two are separate path trees even though both resolve against
     * the same kind of base.
     */
    public static final String sendForgetMessageUrl = "user/register/sendForgetMessage";                                      //发送验证码---修改密码短信(forgetpwd页面的获取验证码)
    public static final String tenantryForgetResetPasswordUrl = "register_center/login/forgetResetPasswordForTenantry";       //忘记密码后重置密码(B端)
    /**
     * Not the same endpoint as restPwdUrl. The names differ by one letter, but that field points
     * at "user/login/restPwd", and the two paths share only the "user/" root.
     */
    public static final String resetPwdUrl = "user/jxcUser/resetPwd";                                                         //修改密码（C端）

    /**
     * The "user_center/tenantry/" paths here form a group separate from the
     * "user/jxcUserConfirm/..." paths later in the class, even though several of those also end in
     * confirm-related actions.
     */
    public static final String personalConfirmUrl = "user_center/tenantry/personalConfirm";                                   //个人认证(B端)
    public static final String companyConfirmUrl = "user_center/tenantry/companyConfirm";                                     //单位认证(B端)
    public static final String upgradeConfirmUrl = "user_center/tenantry/upgradeConfirm";                                     //升级为企业(B端)
    /**
     * The final segment "updateTenCompanyConfirm" does not match the field name word for word; the
     * string is the only part that reaches the server.
     */
    public static final String updateCompanyConfirmUrl = "user_center/tenantry/updateTenCompanyConfirm";                                     //修改企业认证信息(B端)
    public static final String tenantryConfirmSmsUrl = "user_center/tenantry/sendMsgForTenantryConfirm";                      //认证短信(B端)
    /**
     * Uses the "user/jxcUser/" controller, not the "user_center/tenantry/" group listed around it.
     */
    public static final String queryTenantryInfoUrl = "user/jxcUser/queryTenInfo";                                                //查询租户信息
    public static final String unionPayUrl = "finance/unionPay/pay";                                                          //银联支付
    public static final String wxPayUrl = "finance/wxPay/pay";                                                                //微信支付
    /**
     * Like the page URLs at the top, it is built from apiBaseUrlV255, so it must stay declared
     * after that field to compile. Its value is fixed once the class is initialized.
     */
    public static final String carTraceHtmlUrl = apiBaseUrlV255 + "staticHtml/carTrace.html";                                     //机械运输轨迹html页面
    public static final String unionBusinessPayUrl = "finance/unionBusiness/unionBusinessPay";                                //银联新支付
    /**
     * An absolute URL that already carries a scheme and host, so putting a base in front of it
     * would produce a broken address. It uses the apiBaseUrl host but has no "2.5.5/" segment, so
     * editing apiBaseUrl does not move it.
     */
    public static final String checkAndroidNeedUpdateUrl = "https://api.earthworks.example/system/appVersion/checkAndroidNeedUpdate"; //检测app版本
    public static final String selectRouteRecordListUrl = "order/jxcProjectOrder/selectRouteRecordList";                      //查询支付(已完成)订单明细列表
    /**
     * Holds exactly the same text as getAbnormalRouteDetailUrl. The two are independent constants,
     * so changing one leaves the other at the old path.
     */
    public static final String getAbnormalRouteDetailAltUrl = "order/jxcProjectOrder/getAbnormalRouteDetail";                 //查询异常申述详情
    public static final String getOpenedCityListUrl = "common/jxcArea/getOpenedCityList";                               //城市数据
    /**********************************************************	首页	***************************************************************/
    //项目列表
    public static final String selectProjectListUrl = "order/jxcProject/selectJxcProjectList";                                //查询项目列表

    /**********************************************************	派单	**************************************************************/
    //派单
    public static final String addProjectOrderUrl = "order/jxcProjectOrder/addJxcProjectOrder";                   //项目派单
    /**
     * Under "project_center/tenantry/", while addProjectOrderUrl just above uses "order/jxcProject
     * Order/"; both relate to dispatching, but they resolve to different trees.
     */
    public static final String sendProjectUrl = "project_center/tenantry/sendProject";                                        //保存派单信息
    /**
     * Uses the "order_center/tenantry/" prefix, a third family beside "order/" and
     * "project_center/".
     */
    public static final String selectWaitPayListUrl = "order_center/tenantry/selectWaitPayList";                              //待付款列表
    //待办事项
    public static final String selectTenantryWaitHandleListUrl = "order/jxcWaitHandleItems/selectTenantryWaitHandleList";        //查询租户待办事项


    /**********************************************************	账单流水	******************************************************************/
    //账单流水
    public static final String queryTenantryWalletUrl = "finance/jxcTradeTenantry/queryTenantryWallet";                    //查询租户钱包信息
    /**
     * Shares the "finance/jxcTradeTenantry/" controller with queryTenantryWalletUrl and with the
     * trade-detail paths at the end of the class.
     */
    public static final String queryTenTradeRecordUrl = "finance/jxcTradeTenantry/queryTenTradeRecord";                    //查询租户交易记录
    public static final String sendMsgForTenantryAddAdminUrl = "user_center/tenantry/sendMsgForTenantryAddAdmin";             //租户添加现场负责人
    /**
     * The action "getOrderList" sits under "order_center/tenantryAdmin/". Other tenantryAdmin
     * paths, such as getMachineList, selectOrderDetail, trackList and waitPay, share that prefix.
     */
    public static final String getAdminOrderListUrl = "order_center/tenantryAdmin/getOrderList";                                        //获取现场负责人的订单列表

    //搜索
    public static final String delProjectUrl = "order/jxcProject/delProject";                                              //删除项目
    /**
     * Edits go through "project_center/tenantry/", while delProjectUrl above and
     * updateProjectByIdUrl later use "order/jxcProject/". These are distinct endpoints.
     */
    public static final String updateProjectUrl = "project_center/tenantry/updateProject";                                          //编辑项目

    //打分接口
    public static final String insertScoreUrl = "order/jxcScore/insert";                                                               //驾驶员打分
    /**
     * Under "user_center/tenantryAdmin/", unlike the "order_center/tenantryAdmin/" paths nearby;
     * only the first segment tells them apart.
     */
    public static final String getAdminProjectInfoUrl = "user_center/tenantryAdmin/getProjectInfo";                                          //获取现场负责人项目信息
    public static final String queryScoreFireWordUrl = "order/jxcScore/queryScoreFireWord";                                                               //获取打分的扣分词
    /**
     * Starts directly at "jxcProjectOrder/" with no service segment such as "order/". Against the
     * same base it therefore resolves one level shallower: apiBaseUrl + this gives
     * ".../2.5.5/jxcProjectOrder/queryProjectOrderForDriver" rather than
     * ".../2.5.5/order/jxcProjectOrder/...".
     */
    public static final String queryProjectOrderForDriverUrl = "jxcProjectOrder/queryProjectOrderForDriver";                              //查询工程师当前项目信息
    public static final String selectOwnerQuitRecordListUrl = "order/jxcProjectOrder/selectOwnerQuitRecordList";                              //查询退场申请列表
    public static final String dealOwnerQuitApplyUrl = "order/jxcProjectOrder/dealOwnerQuitApply";                              //处理货主申请退场

    /**********************************************************	注册、登录相关	*********************************************************/
    public static final String getCodeUrl = "user/login/getCode";                  //发送验证码
    /**
     * The action is spelled "restPwd", under "user/login/" beside getCodeUrl. Match it by that
     * exact text.
     */
    public static final String restPwdUrl = "user/login/restPwd";                  //修改密码
    /**
     * The field name mentions personal auth, but the path ends in the generic "edit" action of
     * "user/jxcUser/", the same controller as login, logout and register.
     */
    public static final String personalAuthUrl = "user/jxcUser/edit";              //个人认证信息接口

    /**
     * Shares "user/jxcBankCard/" with insert, logicDeleteBankCard and getBankCardInformation. Card
     * unbinding codes, by contrast, come from "user_center/bankCard/".
     */
    public static final String queryBankCardListUrl = "user/jxcBankCard/queryBankCardList";                                            //获取银行卡列表
    public static final String comparisonPayPasswordUrl = "finance/unionBusiness/comparisonPayPassword";                                            //比较支付密码
    public static final String addProjectOrderSurchargeUrl = "order/jxcProjectOrderSurcharge/addProjectOrderSurcharge";                              //阶梯加价
    public static final String logicDeleteBankCardUrl = "user/jxcBankCard/logicDeleteBankCard";                              //解绑银行卡
    public static final String insertFeedbackUrl = "system/jxcPlatformFeedback/insert";                              //意见反馈
    /**
     * One of several paths ending in "front/findByPage". The controller segment before that ending
     * is the only thing distinguishing them, so a copied path needs its controller changed as
     * well.
     */
    public static final String findCreditScorePageUrl = "user/jxcCreditScoreScored/front/findByPage";                                            //获取首页获取普通用户信用积分列表
    public static final String queryTotalScoreByUserIdUrl = "user/jxcCreditScoreScored/queryTotalScoreByUserId";                                            //查询用户总分
    public static final String startContinueCarUrl = "order/jxcProjectOrder/startContinueCar";                                            //续车接口
    public static final String indexShowUrl = "user_center/tenantry/indexShow";                                            //获取首页待办事项个数
    public static final String getAbnormalOrderListUrl = "order_center/tenantry/getAbnormalOrderList";                                 //获取有异常申述的租户订单列表(货主端)
    public static final String getAbnormalRouteListUrl = "order_center/tenantry/getAbnormalRouteList";                                 //查询需要处理异常单的datetime，司机名字（货主端）
    public static final String insertBankCardUrl = "user/jxcBankCard/insert";                                            //保存银行卡信息接口
    /**
     * Also ends in "front/findByPage", here under "system/jxcCapacity/".
     */
    public static final String findCapacityPageUrl = "system/jxcCapacity/front/findByPage";                                            //获取首页获取产能列表

    /**
     * Same text as addWithdrawalUrl. The two are kept as separate constants, so both must change
     * if the path changes.
     */
    public static final String addWithdrawalRequestUrl = "finance/jxcApplyWithdrawal/addWithdrawal";    //提交提现申请
    public static final String getAbnormalRouteDetailUrl = "order/jxcProjectOrder/getAbnormalRouteDetail";    //查询异常申述详情

    /**
     * Has no "v2.2.2/" segment, unlike findOwnerApplySurchargeListUrl and findApplyNumUrl, which
     * share this controller.
     */
    public static final String getOwnerSurchargeListUrl = "order/jxcOwnerApplySurcharge/getOwnerSurchargeList";        //获取机械的费用类加价表
    public static final String getSurchargeMachineByIdUrl = "order/jxcOwnerApplySurcharge/getSurchargeMachineById";   //通过机械id获取机械费用类加价表
    public static final String getOwnerSurchargeDetailUrl = "order/jxcOwnerApplySurcharge/getOwnerSurchargeDetail";    //查询费用类加价明细列表

    /**
     * Embeds "v2.2.2/" between the controller and the action. Because that segment is part of the
     * literal, changing it means editing each constant that carries it: this one and
     * findApplyNumUrl.
     */
    public static final String findOwnerApplySurchargeListUrl = "order/jxcOwnerApplySurcharge/v2.2.2/findOwnerApplySurchargeList";    //待接单列表
    public static final String findApplyNumUrl = "order/jxcOwnerApplySurcharge/v2.2.2/findApplyNum";    //获取首页费用类加价标记数量
    /**
     * Under the same controller as the two paths above, but with no "v2.2.2/" segment.
     */
    public static final String refuseApplySurchargeUrl = "order/jxcOwnerApplySurcharge/refuseApplySurcharge";    //拒绝接单

    /**
     * Uses the action "backFillProjectOrderBefore" under "order/jxcProjectOrder/", the same
     * controller as applyEndWorkUrl below.
     */
    public static final String backFillProjectOrderBeforeUrl = "order/jxcProjectOrder/backFillProjectOrderBefore";    //确认下班（回填第一步）

    public static final String applyEndWorkUrl = "order/jxcProjectOrder/applyEndWork";    //申请下班

    /**********************************************************	派单	*********************************************************/
    public static final String selectMachineListUrl = "order/jxcProjectOrder/selectMachineList"; //通过项目id，查询派单页面的可以派单的机械列表
    public static final String getAllAcceptMachineUrl = "order/jxcProjectOrder/getAllAcceptMachine"; //查询项目下已接单的机械列表（续工用）
    public static final String getRunInMachineUrl = "order/jxcProjectOrder/getRunInMachine"; //查询项目机械正在运行车辆列表（停工用）

    /**********************************************************	工程详情	*********************************************************/
    public static final String getAdminMachineListUrl = "order_center/tenantryAdmin/getMachineList";  //工程详情下当天打卡机械列表（租户端）
    public static final String fireMachineUrl = "order/jxcProjectOrder/fireMachine";  //炒掉该车辆


    /**********************************************************	订单交流&车辆详情&轨迹跟踪	*********************************************************/
    public static final String queryMachineByIdUrl = "order/jxcMachine/queryById";  //订单交流&车辆详情&轨迹跟踪
    public static final String getAdminMachineInfoUrl = "order_center/tenantryAdmin/getMachineInfo"; //租户检查订单详情
    public static final String addLandSiteUrl = "order_center/tenantry/addLandSite"; //租户补登轨迹
    public static final String selectRouteRecordUrl = "order/jxcProjectOrder/selectRouteRecord"; //查询司机支付订单列表（租户端）
    /**
     * Ends in "waitPay" under "order_center/tenantryAdmin/". It is distinct from
     * selectWaitPayListUrl, which uses the "order_center/tenantry/" prefix.
     */
    public static final String waitPayUrl = "order_center/tenantryAdmin/waitPay"; //工地领取时补登天公里数



    //*******************支付请求********************************************
    public static final String aliPayUrl = "finance/aliPay/pay";             //支付宝
    /**
     * Same text as balancePayAltUrl; both constants must be edited together if the path changes.
     */
    public static final String balancePayUrl = "finance/balance/pay";             //余额支付

    /**********************************************************	上传文件	*********************************************************/

    public static final String uploadOssUrl_255 = "common/oss/upload"; //上传文件地址
    public static final String uploadOssBatchUrl_255 = "oss/uploadBatch"; //批量上传文件地址


    public static final String addAliPayUserIdUrl = "finance/aliPay/addZfbUserId";             //增加支付宝userId 关联
    /**
     * Shares "finance/wxPay/" with wxPayUrl. The matching payment-account path for the other
     * provider lives under "finance/aliPay/".
     */
    public static final String getWxOpenIdUrl = "finance/wxPay/getWxOpenId";             //获取微信openId
    /**
     * Identical text to addWithdrawalRequestUrl, kept as a separate constant.
     */
    public static final String addWithdrawalUrl = "finance/jxcApplyWithdrawal/addWithdrawal";             //提交提现申请




    /**********************************************************	首页_B端	*********************************************************/
    //项目列表
    public static final String selectProjectProgressUrl = "order/jxcProject/selectProjectProgress"; //项目列表
    //项目详情
    public static final String getProjectDetailsUrl = "order/jxcProject/getProjectDetails"; //项目详情

    /**********************************************************	创建_B端	*********************************************************/
    //查询机械分类
    public static final String queryParentMachineTypeUrl = "market/jxcMarketMachineType/queryParentMachineType";
    public static final String queryMachineTypeUrl = "market/jxcMarketMachineType/queryMachineType";
    /**
     * The "select...List" action sits under "order/jxcProjectOrder/", while the apply and confirm
     * actions for the same kind of record live beside it in that controller.
     */
    public static final String selectAbnormalRouteRecordListUrl = "order/jxcProjectOrder/selectAbnormalRouteRecordList";//查询异常班车记录列表（租户端）

    /**********************************************************	订单_B端	*********************************************************/
    public static final String confirmClockUrl = "order/jxcProjectUser/confirmClock";//确认签到接口

    public static final String editMarketReleaseUrl = "market/jxcMarketRelease/edit"; //发布闲置编辑
    /**********************************************************	消息_B端	*********************************************************/
    public static final String queryInforFireListUrl = "infor/jxcInforInformation/queryInforFireList";    //获取管理端供应订单消息列表


    /**
     * Under "order/jxcSite/", the controller shared by most of the site and site-coupon paths in
     * this class.
     */
    public static final String getSiteByUserIdUrl = "order/jxcSite/getSiteByUserId";    //获取场地管理员权限接口

    public static final String queryMarketResourceTypeListUrl = "market/jxcMarketResourceType/queryMarketResourceTypeList";    //查看闲置资源分类

    public static final String waitSendCouponMachineListUrl = "order/jxcProjectUser/waitSendCouponMachineList";    //待发券的机械列表

    /**
     * Another "front/findByPage" path, here under "market/jxcMarketBanner/".
     */
    public static final String findMarketBannerPageUrl = "market/jxcMarketBanner/front/findByPage";                                            //获取首页获取Banner列表


    //禁派单
    public static final String checkIsForbidSendOrderUrl = "order/jxcProject/checkIsForbidSendOrder";                                            //检查是否禁止派单

    /**
     * Shares "market/jxcMarketRelease/" with queryMarketTradeUrl, insertMarketReleaseUrl,
     * editMarketReleaseUrl, queryMarketReleaseByIdUrl and queryMarketSearchTabUrl.
     */
    public static final String findMarketReleasePageUrl = "market/jxcMarketRelease/front/findByPage";                                            //获取发布车源车源_首页显示
    public static final String queryMarketTradeUrl = "market/jxcMarketRelease/queryMarketTrade";                                            //查询机械(物资)交易记录


    /*********************************************停工**********************************************************/
    public static final String applyOrderStopWorkUrl = "order/jxcProjectOrder/applyStopWork";
    /**
     * Paired by name with startContinueCarUrl; both are in "order/jxcProjectOrder/".
     */
    public static final String stopContinueCarUrl = "order/jxcProjectOrder/stopContinueCar";
    public static final String updateManagerPwdUrl = "user/jxcUser/updateManagerPwd";

    /**********************************************************	首页	*********************************************************/
    public static final String findProjectOrderStateUrl = "order/jxcProject/findProjectOrderState";    //查询项目订单状态
    public static final String cancelSiteOrderUrl = "order/jxcSite/cancelSiteOrder";    //取消场地订单

    /**
     * This path and the two history paths below all sit under "order/jxcSite/" and differ only in
     * the action name.
     */
    public static final String mySiteCouponListUrl = "order/jxcSite/mySiteCouponList";   //我的消费券

    public static final String historySiteCouponListUrl = "order/jxcSite/historySiteCouponList";    //我的消费券_出让
    public static final String historyConsumeSiteCouponListUrl = "order/jxcSite/historyConsumeSiteCouponList";    //我的消费券_消费




    /**********************************************************	用户查询个人信息	*********************************************************/
    public static final String getFriendInfoUrl = "common/rongCloud/getFriendInfo";    //获取好友信息
    public static final String getMessageCountUnprocessedUrl = "common/rongCloud/getMessageCountUnprocessed";    //获取未处理消息数

    /**********************************************************	场地管理	*********************************************************/
    public static final String querySiteOrderDetailUrl = "order/jxcSite/querySiteOrderDetail";    //场地订单详情

    /**********************************************************	场地管理	*********************************************************/
    public static final String findByPageScreenListUrl = "order/jxcSite/findByPageScreenList";    //查询场地服务
    public static final String findUserSiteOrderListUrl = "order/jxcSite/findUserSiteOrderList";    //场地服务订单列表
    public static final String findCitySiteListUrl = "order/jxcSite/findCitySiteList";    //按照城市查询场地
    public static final String findSiteDetailsUrl = "order/jxcSite/findSiteDetails";    //查询场地详情
    public static final String getSiteCouponTypeUrl = "order/jxcSite/getSiteCouponType";    //获取场地用户优惠券类型接口
    public static final String findUserSiteCouponOrderListUrl = "order/jxcSite/findUserSiteCouponOrderList";    //消费券订单列表接口

    /**********************************************************	账户相关	*********************************************************/
    public static final String getWithdrawalHistoryUrl = "finance/jxcApplyWithdrawal/getWithdrawalHistory";    //查询提现历史
    public static final String queryRechargeListUrl = "finance/unionBusiness/queryRechargeList";    //查询充值记录
    public static final String internalTransferUrl = "finance/unionBusiness/internalTransfer";    //确认转账
    /**
     * Under "finance/unionBusiness/". That controller also offers "sendMsg", "sendMsgCode",
     * "confirmPayMsg" and "newOrderPayMsg", all with different action names.
     */
    public static final String sendVerifyCodeUrl = "finance/unionBusiness/sendVerifyCode";    //获取验证码


    public static final String getBankCardInformationUrl = "user/jxcBankCard/getBankCardInformation";    //根据id获取银行卡信息

    /**********************************************************	订单支付	**********************************************************/
    public static final String addMemberAndWalletUrl = "finance/unionBusiness/addMemberAndWallet";    //注册会员并创建钱包
    public static final String sendMsgUrl = "finance/unionBusiness/sendMsg";    //短信
    /**
     * Paired by name with addMemberAndWalletUrl and addWalletUrl; all three live under
     * "finance/unionBusiness/".
     */
    public static final String confirmAddWalletUrl = "finance/unionBusiness/confirmAddWallet";    //创建钱包结果确认


    /**********************************************************	余额支付	**********************************************************/
    public static final String updateMemberBankAccountUrl = "finance/unionBusiness/updateMemberBankAccount";    //变更会员收款行账户
    /**
     * Reads from the same "finance/unionBusiness/" controller that updateMemberBankAccountUrl
     * writes to.
     */
    public static final String getMemberWalletAccountUrl = "finance/unionBusiness/getMemberWalletAccount";    //查询钱包账户余额

    /**********************************************************	获取管理费接口及说明	**********************************************************/
    public static final String getNotManagerAccountNumberUrl = "order/jxcProject/getNotManagerAccountNumber";    //获取管理费接口

    public static final String confirmPayMsgUrl = "finance/unionBusiness/confirmPayMsg";    //余额充值确认短信重新发送

    /**********************************************************	更换场地接口	**********************************************************/
    public static final String getConditionsSearchSiteListUrl = "order/jxcSite/getConditionsSearchSiteList";    //查询筛选场地列表页
    /**
     * Both paths in this group use "order/jxcSite/" and differ only in the action.
     */
    public static final String getSiteBySiteCouponOrderIdUrl = "order/jxcSite/getSiteBySiteCouponOrderId";    //根据优惠券ID查询场地


    /**********************************************************	集成支付	**********************************************************/
    public static final String addWalletUrl = "finance/unionBusiness/addWallet";    //集成余额创建钱包
    /**
     * Under "user/jxcBank/", not the "user/jxcBankCard/" controller of the card paths.
     */
    public static final String getJxcBankListUrl = "user/jxcBank/getJxcBankList";    //获取银行列表

    /**********************************************************	审核通过支付	**********************************************************/
    public static final String newOrderPayMsgUrl = "finance/unionBusiness/newOrderPayMsg";    //审核通过之后的支付短信接口
    /**
     * Another "finance/unionBusiness/" action.
     */
    public static final String getMemberInfoUrl = "finance/unionBusiness/getMemberInfo";    //查询会员信息

    // ========================================[租户] ==========================================

    //解放暂停施工
    public static final String getProjectTimedOutAndClockedUrl = "order/jxcProject/getProjectTimedOutAndClocked";
    /**
     * Shares "order/jxcProject/" with getProjectTimedOutAndClockedUrl.
     */
    public static final String continueWaitingUrl = "order/jxcProject/continueWaiting";


    /**
     * Uses "order/jxcProjectOrder/"; the three collection-owner paths after it use their own
     * "order/jxcProjectRefCollectionOwner/" controller.
     */
    public static final String endProjectOrderByIdUrl = "order/jxcProjectOrder/endProjectOrderById"; //结束工程司机接口
    public static final String getLongitudeAndLatitudeUrl = "common/realTimeLocation/getLongitudeAndLatitude"; //司机实时经度纬度
    public static final String getProjectRefCollectionOwnerUrl = "order/jxcProjectRefCollectionOwner/getProjectRefCollectionOwner";//获取项目的收款人
    public static final String addProjectRefCollectionOwnerUrl = "order/jxcProjectRefCollectionOwner/addProjectRefCollectionOwner"; //新增项目的收款人
    /**
     * The action segment is spelled "delelteProjectRefCollectionOwner". Search for that exact text
     * when tracing this path.
     */
    public static final String deleteProjectRefCollectionOwnerUrl = "order/jxcProjectRefCollectionOwner/delelteProjectRefCollectionOwner"; //删除项目的收款人

    public static final String checkMachineRunByProjectIdUrl = "order/jxcProjectOrder/checkMachineRunByProjectId";   //检查机械是否跑班
    /**
     * Under "order/jxcProjectOrder/". getProjectOrderSurchargeDetailUrl below uses the separate
     * "order/jxcProjectOrderSurchargeDetail/" controller.
     */
    public static final String getDefaultAmountListByIdUrl = "order/jxcProjectOrder/getDefaultAmountListById";    //普通加价列表接口-默认金额接口

    public static final String getProjectOrderSurchargeDetailUrl = "order/jxcProjectOrderSurchargeDetail/getProjectOrderSurchargeDetail";  //加价明细

    //************************************融云相关********************************//
    public static final String addFriendUrl = "common/rongCloud/addFriend";  //添加好友
    public static final String queryUserInfoUrl = "common/rongCloud/queryUserInfo";  //查询用户接口
    public static final String addressBookUrl = "common/rongCloud/addressBook";  //通讯录
    public static final String getAgreeListUrl = "common/rongCloud/getAgreeList";  //申请好友列表
    /**
     * Ends in the bare action "agree", and deleteFriendUrl in "delete". Only the
     * "common/rongCloud/" prefix ties them to friends.
     */
    public static final String agreeFriendUrl = "common/rongCloud/agree";  //同意好友
    public static final String deleteFriendUrl = "common/rongCloud/delete";  //删除好友

    public static final String getAllFriendListUrl = "common/rongCloud/getAllFriendList";  //查询所有好友，新建群聊使用

    ///***************************************群聊****************************************///

    public static final String addGroupUrl = "common/rongCloudGroup/addGroup";  //创建群聊
    public static final String getGroupListUrl = "common/rongCloudGroup/getGroupList";  //查询群聊列表
    public static final String getUserByGroupIdUrl = "common/rongCloudGroup/getUserByGroupId";  //根据群聊id查询群聊成员列表信息
    public static final String getGroupByIdUrl = "common/rongCloudGroup/getById";  //通过群组id查看群组信息
    public static final String setGroupNicknameUrl = "common/rongCloudGroup/setGroupNickname";  //修改群聊呢称
    public static final String updateGroupUrl = "common/rongCloudGroup/updateGroup";  //修改群资料
    public static final String dismissGroupUrl = "common/rongCloudGroup/dismissGroup";  //群主解散群
    public static final String quitGroupUrl = "common/rongCloudGroup/quitGroup";  //群成员退群
    public static final String inviteGroupUrl = "common/rongCloudGroup/inviteGroup";  //群主邀请成员

    /**
     * Shares "common/jxcArea/" with getOpenedCityListUrl.
     */
    public static final String getAreaTreeByRootIdUrl = "common/jxcArea/getAreaTreeByRootId";    //获取地区树
    public static final String selectMachineListByProjectIdUrl = "order/jxcProject/selectMachineListByProjectId";    //通过项目获取机械列表

    public static final String insertMarketPointRecordUrl = "market/jxcMarketPointRecord/insert"; //提交积分记录
    /**
     * The action adds "NoPage" to the "selectJxcProjectList" action used by selectProjectListUrl.
     * Both are under "order/jxcProject/".
     */
    public static final String selectProjectListNoPageUrl = "order/jxcProject/selectJxcProjectListNoPage"; //查询工程与机械的id
    public static final String changeSiteUrl = "order/jxcProjectOrder/changeSite"; //改变场地
    /**
     * The action segment is spelled "confimProjectOrder"; match by that exact text.
     */
    public static final String confirmProjectOrderUrl = "order/jxcProjectOrder/confimProjectOrder"; //确认派单

    /**
     * This path and the two after it share "market/jxcMarketCollectionRecord/". Here the action is
     * the bare "edit".
     */
    public static final String editMarketCollectionRecordUrl = "market/jxcMarketCollectionRecord/edit";
    public static final String editUserCollectionRecordUrl = "market/jxcMarketCollectionRecord/editUserCollectionRecord";
    public static final String queryCollectionInfoUrl = "market/jxcMarketCollectionRecord/queryCollectionInfo";
    public static final String findMarketShopsPageUrl = "market/jxcMarketShops/front/findByPage";
    public static final String insertMarketShopsUrl = "market/jxcMarketShops/insert";
    public static final String queryOwnShopsInfoUrl = "market/jxcMarketShops/queryOwnShopsInfo";
    public static final String queryMarketShopsByIdUrl = "market/jxcMarketShops/queryById";
    public static final String editMarketShopsUrl = "market/jxcMarketShops/edit";
    public static final String findInforPageUrl = "infor/jxcInforInformation/front/findByPage";
    public static final String queryInforByIdUrl = "infor/jxcInforInformation/queryById";
    public static final String inforOperationUrl = "infor/jxcInforInformation/operation";
    /**
     * The following paths share "order/jxcProjectUser/" with confirmClockUrl and
     * waitSendCouponMachineListUrl.
     */
    public static final String selectSiteCouponUsedListUrl = "order/jxcProjectUser/selectSiteCouponUsedList";
    public static final String updateUserInfoUrl = "user/jxcUser/updateUserInfo";
    public static final String siteClockInUrl = "order/jxcProjectUser/siteClockIn";
    public static final String entityCardClockUrl = "order/jxcProjectUser/entityCardClock";
    public static final String siteAdminScanUrl = "order/jxcProjectUser/siteAdminScan";
    public static final String projectUserScanUrl = "order/jxcProjectUser/projectUserScan";


    /**
     * Like queryProjectOrderForDriverUrl, it has no service segment. Its action ends in
     * "queryProjectListByUserId2", while queryProjectListByUserIdUrl has the same path without the
     * trailing "2".
     */
    public static final String queryProjectListByUserIdUrl_310 = "jxcProjectOrder/queryProjectListByUserId2";//查询工程师所有项目信息
    public static final String queryProjectProgressUrl_310 = "jxcProjectOrder/queryProjectProgress"; //查询项目进度详情

    public static final String confirmAbnormalRouteUrl = "order/jxcProjectOrder/confirmAbnormalRoute"; //确认异常申述

    /**
     * Shares "common/jxcPushRecord/" with updateReadRecordStatusUrl, which sets one record's read
     * status through a separate action.
     */
    public static final String updateBatchPushRecordStatusUrl = "common/jxcPushRecord/updateBatchPushRecordStatus"; //修改未读为已读
    public static final String findPushRecordPageUrl = "common/jxcPushRecord/front/findByPage"; //筛选消息列表
    public static final String queryUnReadPushRecordTypeUrl = "common/jxcPushRecord/queryUnReadPushRecordType"; //查询未读的消息
    /**
     * Identical text to logoutUrl below; the two are separate constants.
     */
    public static final String logoutAltUrl = "user/jxcUser/logout"; //退出登录
    public static final String logoutUrl = "user/jxcUser/logout"; //退出登录
    public static final String trackListUrl = "order_center/tenantryAdmin/trackList"; //地图轨迹列表
    /**
     * Uses an underscore action, "validate_code", under "user_center/bankCard/".
     * walletPwdValidateCodeUrl uses the same action one level deeper.
     */
    public static final String bankCardValidateCodeUrl = "user_center/bankCard/validate_code"; //银行卡解绑获取验证码
    /**
     * This path and the next two start at "jxcMsg/" or "jpush/" with no service segment. They
     * resolve directly under the base: apiBaseUrl + "jpush/doSend" gives ".../2.5.5/jpush/doSend".
     */
    public static final String msgListUrl = "jxcMsg/queryMsgListByUserId"; //消息列表
    public static final String msgIsReadUrl = "jxcMsg/edit"; //消息已读
    public static final String pushDoSendUrl = "jpush/doSend"; //推送消息
    public static final String userSetPayPwdUrl = "user/jxcUser/userSetPayPwd"; //首次设置密码
    public static final String userSetPayPwdVerifyUrl = "user/jxcUser/userSetPayPwdVerify"; //首次设置密码验证验证码
    /**
     * Four segments deep: "user_center/wallet/pwd/validate_code", with the action shared with
     * bankCardValidateCodeUrl.
     */
    public static final String walletPwdValidateCodeUrl = "user_center/wallet/pwd/validate_code"; //修改 忘记密码 验证码
    public static final String payPwdExistUrl = "user/jxcUser/payPwdExist"; //查询是否设置过支付密码

    public static final String getLocationByMachineNoUrl = "common/machineLocation/getLocationByMachineNo"; //根据机械编号查询有无虚拟栅栏定位

    /**
     * Same text as queryMarketResourceTypeAltUrl; editing one leaves the other unchanged.
     */
    public static final String queryMarketResourceTypeUrl = "market/jxcMarketResourceType/query"; //获取闲置信息分类
    public static final String queryMarketReleaseByIdUrl = "market/jxcMarketRelease/queryById";  //查询信息（物资/机械）详情
    public static final String insertMarketReleaseUrl = "market/jxcMarketRelease/insert";     //发布供应
    public static final String queryMarketMachineTypeUrl = "market/jxcMarketMachineType/query"; //机械分类信息
    /**
     * Uses the bare "query" action, the same as the machine-type and resource-type paths around
     * it, under "market/jxcMarketBrand/".
     */
    public static final String queryMarketBrandUrl = "market/jxcMarketBrand/query"; //查询品牌下的型号
    public static final String queryMarketResourceTypeAltUrl = "market/jxcMarketResourceType/query"; //查询物资信息
    public static final String searchShopsListUrl = "market/jxcMarketShops/searchShopsList"; //收藏商家列表
    public static final String moreSiteListUrl = "order/jxcSite/moreSiteList"; //附近场地
    public static final String querySiteDetailUrl = "order/jxcSite/querySiteDetail"; //场地详情
    public static final String addSiteOrderUrl = "order/jxcSite/addSiteOrder"; //创建订单
    public static final String mySiteOrderListUrl = "order/jxcSite/mySiteOrderList"; //场地的订单列表
    /**
     * Same text as mySiteListSecondUrl, which follows it.
     */
    public static final String mySiteListUrl = "order/jxcSite/mySiteList";                                                    //我的场地
    public static final String mySiteListSecondUrl = "order/jxcSite/mySiteList";                                              //我的场地

    //-------------------用户模块----------------------//

    public static final String queryUserConfirmByIdUrl = "user/jxcUserConfirm/queryById";     //查看认证信息
    public static final String updateTenManagerInfoUrl = "user/jxcManagerRefTenantry/updateTenManagerInfo";   //修改现场管理员信息
    public static final String getConfirmInfoUrl = "user/jxcUser/getConfirmInfo";   //获取对应角色的认证信息
    public static final String editUserConfirmUrl = "user/jxcUserConfirm/edit";   //修改认证信息
    public static final String queryTenManagerInfoUrl = "user/jxcManagerRefTenantry/queryTenManagerInfo";   //查询现场管理员信息
    /**
     * Uses "user_center/tenantry/resetPassword". This is not tenantryForgetResetPasswordUrl, which
     * sits under "register_center/login/".
     */
    public static final String tenantryResetPasswordUrl = "user_center/tenantry/resetPassword";   //重置现场管理员密码接口
    public static final String editManagerRefTenantryUrl = "user/jxcManagerRefTenantry/edit";   //修改现场管理员
    public static final String upgradeCompanyConfirmUrl = "user/jxcUserConfirm/upgradeCompanyConfirm";   //升级企业认证

    //--------------------订单模块----------------------//

    public static final String getEstimatePriceUrl = "order/jxcProjectOrder/getEstimatePrice";   //工程预估金额
    /**
     * The action "getEstimateMilesByProjectIdAndSiteId" is longer than the field name suggests;
     * the string is what gets requested.
     */
    public static final String getEstimateMilesUrl = "order/jxcProjectOrder/getEstimateMilesByProjectIdAndSiteId";   //预估公里数
    public static final String queryProjectOrderByIdUrl = "order/jxcProjectOrder/queryById";   //通过订单id获得订单详情
    public static final String getScreenProjectOrderListUrl = "order/jxcProjectOrder/getScreenProjectOrderList";   //筛选查询
    /**
     * This path and projectModifyRecordList share "order/jxcProjectModifyRecord/".
     */
    public static final String getProjectModifyRecordDetailUrl = "order/jxcProjectModifyRecord/getProjectModifyRecordDetail";   //项目修改轨迹详情
    public static final String getProjectModifyRecordListUrl = "order/jxcProjectModifyRecord/getProjectModifyRecordList";   //查询项目修改记录
    /**
     * Under "order/jxcProject/", while projectOrderListUrl on the next line uses
     * "order/jxcProjectOrder/".
     */
    public static final String staticProjectOrderListUrl = "order/jxcProject/staticProjectOrderList";   //工程列表按班次统计
    public static final String projectOrderListUrl = "order/jxcProjectOrder/projectOrderList";   //工程详情列表

    //---------------发布供应模块----------------------//

    public static final String getOwnerQuitRecordUrl = "order/jxcProjectOrder/getOwnerQuitRecord";  //货主查看退场申请详情

    //---------------其他接口----------------------//

    public static final String managerRegisterUrl = "user/jxcUser/managerRegister";
    /**
     * Same text as findManagerRefTenantryPageAltUrl.
     */
    public static final String findManagerRefTenantryPageUrl = "user/jxcManagerRefTenantry/front/findByPage";
    public static final String applyAbnormalRouteUrl = "order/jxcProjectOrder/applyAbnormalRoute";
    public static final String cancelProjectOrderUrl = "order/jxcProjectOrder/cancelProjectOrder";
    public static final String selectAdminOrderDetailUrl = "order_center/tenantryAdmin/selectOrderDetail";
    /**
     * This path and the three after it use the "clock_center/machine_route/" prefix, which appears
     * nowhere else in the class.
     */
    public static final String getIndexOrderByUserIdUrl = "clock_center/machine_route/getIndexOrderByUserId";
    public static final String getAbnormalOrderByUserIdUrl = "clock_center/machine_route/getAbnormalOrderByUserId";
    public static final String getAbnormalToPayOrderByUserIdUrl = "clock_center/machine_route/getAbnormalToPayOrderByUserId";
    public static final String getMachineRouteByProjectIdUrl = "clock_center/machine_route/getMachineRouteByProjectId";
    public static final String tenCancelOrderConfirmUrl = "order/jxcProjectOrder/tenCancelOrderConfirm";
    public static final String insertUserConfirmUrl = "user/jxcUserConfirm/insert";
    public static final String addOrEditProjectUrl = "order/jxcProject/addOrEditJxcProject";
    /**
     * The only path under the "system_service/" prefix.
     */
    public static final String payWayUrl = "system_service/selectPayWay/payWay";
    /**
     * The action is lowercase "getsms", under "user/login/" beside getCodeUrl and restPwdUrl.
     */
    public static final String getSmsUrl = "user/login/getsms";
    public static final String loginUrl = "user/jxcUser/login";
    public static final String setPwdUrl = "user/jxcUser/setPwd";
    /**
     * Has no service segment. It differs from queryProjectListByUserIdUrl_310 only by that field's
     * trailing "2" in the action.
     */
    public static final String queryProjectListByUserIdUrl = "jxcProjectOrder/queryProjectListByUserId";
    public static final String queryProjectDailyProgressUrl = "jxcProjectOrder/queryProjectDailyProgress";
    public static final String queryProjectOrderByProjectIdUrl = "jxcProjectOrder/queryProjectOrderByProjectId";
    public static final String queryMarketSearchTabUrl = "market/jxcMarketRelease/queryMarketSearchTab";
    public static final String updateProjectShowTenManagerUrl = "order/jxcProject/updateProjectShowTenManager";
    public static final String findRouteRecordByPaidOrUnpaidUrl = "order/jxcProjectOrder/findRouteRecordByPaidOrUnpaid";
    public static final String addProjectUserConfirmUrl = "user/jxcUserConfirm/addProjectUserConfirm";
    public static final String getAliPayInfoStrUrl = "finance/aliPay/getInfoStr";
    /**
     * Embeds "v2.2.3/private/" between controller and action. The two paths below carry the same
     * segments, so changing them means editing all three literals.
     */
    public static final String tenantryStatisticsUrl = "order/jxcProject/v2.2.3/private/tenantryStatistics";
    public static final String tenantryProjectStatisticsUrl = "order/jxcProject/v2.2.3/private/tenantryProjectStatistics";
    public static final String tenantryOrderDetailStatisticsUrl = "order/jxcProject/v2.2.3/private/tenantryOrderDetailStatistics";
    public static final String findProjectPrePaymentPageUrl = "finance/jxcProjectPrePayment/front/findByPage";
    public static final String getProjectPrePaymentDetailByIdUrl = "finance/jxcProjectPrePaymentDetail/getProjectPrePaymentDetailById";
    public static final String updateSiteInfoUrl = "order/jxcProjectOrder/updateSiteInfo";
    public static final String queryUserRechargeByIdUrl = "user/jxcUserRecharge/queryById";
    public static final String insertUserRechargeUrl = "user/jxcUserRecharge/insert";
    public static final String updateEstimateRouteCountByIdUrl = "order/jxcProject/updateEstimateRouteCountById";
    public static final String addShareRecordUrl = "user/jxcUserShare/addShareRecord";
    /**
     * An absolute URL on a host that none of the three bases use. Putting a base in front of it
     * would break it, and editing the base URLs never affects it.
     */
    public static final String getCreditCodeUrl = "http://ecitaxinfo.market.alicloudapi.com/ECICreditCode/GetCreditCodeNew";
    public static final String verifyPasswordUrl = "user/jxcUser/verifyPassword";
    public static final String verifyChangePhoneUrl = "user/jxcUser/verifyChangePhone";
    public static final String changePhoneUrl = "user/jxcUser/changePhone";
    public static final String addCompanyConfirmUrl = "user/jxcUserConfirm/addCompanyConfirm";
    public static final String addCompanyConfirmRoleUrl = "user/jxcUserConfirm/addCompanyConfirmRole";
    public static final String employerIndexUrl = "order/jxcProject/employerIndex";
    public static final String updateProjectInfoByIdUrl = "order/jxcProject/updateProjectInfoById";
    public static final String informationWarnUrl = "order/jxcProject/informationWarn";
    public static final String updateProjectDingUrl = "order/jxcProject/updateProjectDing";
    public static final String getMachineOrderDetailUrl = "order/jxcMachine/getMachineOrderDetail";
    public static final String getStartAndStopProjectUrl = "order/jxcProjectOrder/getStartAndStopProject";
    /**
     * Same text as balancePayUrl.
     */
    public static final String balancePayAltUrl = "finance/balance/pay";
    public static final String newOrderPayConfirmUrl = "finance/unionBusiness/newOrderPayConfirm";
    public static final String queryWithdrawalDetailUrl = "finance/jxcApplyWithdrawal/queryWithdrawalDetail";
    public static final String verifyOldPasswordUrl = "user/jxcUser/verifyOldPassword";
    public static final String addProjectCommuteNoticeUrl = "order/jxcProjectCommuteNotice/addProjectCommuteNotice";
    public static final String findProjectCommuteNoticePageUrl = "order/jxcProjectCommuteNotice/front/findByPage";
    public static final String getStayPayOrderListByProjectIdUrl = "order/jxcProjectOrder/getStayPayOrderListByProjectId";
    public static final String applyProjectStopWorkUrl = "order/jxcProject/applyStopWork";
    public static final String getProjectOrderDetailUrl = "order/jxcProjectOrder/getProjectOrderDetail";
    public static final String cancelStopWorkUrl = "order/jxcProject/cancelStopWork";
    /**
     * The same tail as addMemberAndWalletUrl, without the leading "finance/". Against one base it
     * resolves to ".../unionBusiness/addMemberAndWallet" rather than
     * ".../finance/unionBusiness/addMemberAndWallet".
     */
    public static final String unionBusinessAddMemberAndWalletUrl = "unionBusiness/addMemberAndWallet";
    public static final String updateReadRecordStatusUrl = "common/jxcPushRecord/updateReadRecordStatus";
    /**
     * Ends in "sendMsgCode", not the "sendMsg" of sendMsgUrl; both are in
     * "finance/unionBusiness/".
     */
    public static final String sendMsgCodeUrl = "finance/unionBusiness/sendMsgCode";
    /**
     * Also starts at "unionBusiness/" with no "finance/" segment.
     */
    public static final String queryPayAccountUrl = "unionBusiness/queryPayAccount";
    public static final String addMemberByBgUrl = "user/jxcUserConfirm/addMemberByBg";
    public static final String findDataPanelUrl = "order/jxcProjectUser/findDataPanel";
    public static final String selectRouteRecordListGroupingUrl = "order/jxcProjectOrder/selectRouteRecordListGrouping";
    public static final String findProjectOrderStateByMonthUrl = "order/jxcProjectOrder/findProjectOrderStateByMonth";
    public static final String refuseOrderReservUrl = "order/jxcProjectOrder/refuseOrderReserv";
    public static final String checkClockInTimeAndMachineRouteUrl = "order/jxcProjectOrder/checkClockInTimeAndMachineRoute";
    /**
     * The action is "findByPageStopworkRecord", not the "front/findByPage" pattern.
     */
    public static final String findStopWorkRecordPageUrl = "order/jxcProject/findByPageStopworkRecord";
    public static final String updateProjectByIdUrl = "order/jxcProject/updateProjectById";
    /**
     * Despite the field name, this path sits under "order/jxcProject/", not
     * "order/jxcProjectOrder/".
     */
    public static final String updateProjectOrderByIdUrl = "order/jxcProject/updateProjectOrderById";
    public static final String updateJxcProjectUrl = "order/jxcProject/updateJxcProject";
    public static final String getWhetherUnpaidUrl = "order/jxcProject/getWhetherUnpaid";
    public static final String getWaitForRecordListUrl = "order/jxcProjectOrder/getWaitForRecordList";
    public static final String updateOrderRefSiteMachineCountUrl = "order/jxcProjectOrder/updateOrderRefSiteMachineCount";
    public static final String deleteSiteInfoUrl = "order/jxcProjectOrder/deleteSiteInfo";
    public static final String getSiteInfoListUrl = "order/jxcProject/getSiteInfoList";
    public static final String getAddressDetailUrl = "order/jxcSite/getAddressDetail";
    public static final String changeSiteInfoUrl = "order/jxcProjectOrder/changeSiteInfo";
    public static final String addSiteInfoUrl = "order/jxcProjectOrder/addSiteInfo";
    /**
     * Ends in "getMachineList", like getAdminMachineListUrl, but under "order/jxcProjectOrder/";
     * the two are separate endpoints.
     */
    public static final String getOrderMachineListUrl = "order/jxcProjectOrder/getMachineList";
    /**
     * Same text as findManagerRefTenantryPageUrl.
     */
    public static final String findManagerRefTenantryPageAltUrl = "user/jxcManagerRefTenantry/front/findByPage";
    public static final String updateManagerRefTenantryDefaultUrl = "user/jxcUser/updateManagerRefTenantryDefault";
    public static final String getSiteByOrderIdUrl = "order/jxcProjectOrder/getSiteByOrderId";
    public static final String todayRouteDetailUrl = "order/jxcMachineRoute/todayRouteDetail";
    public static final String tenantryProjectStatisticDetailUrl = "order/jxcProject/tenantryProjectStatisticDetail";
    /**
     * This path and the next three share "finance/jxcTradeTenantry/".
     * getTradeOwnerSurchargeDetailUrl has the same action as getOwnerSurchargeDetailUrl, but under
     * this finance controller instead of "order/jxcOwnerApplySurcharge/".
     */
    public static final String getTradeTenantryPayRouteDetailUrl = "finance/jxcTradeTenantry/getTradeTenantryPayRouteDetail";
    public static final String getTradeOwnerSurchargeDetailUrl = "finance/jxcTradeTenantry/getOwnerSurchargeDetail";
    public static final String getTradeTenantryPenaltyDetailUrl = "finance/jxcTradeTenantry/getTradeTenantryPenaltyDetail";
    public static final String getTradeTenantrySiteOrderDetailUrl = "finance/jxcTradeTenantry/getTradeTenantrySiteOrderDetail";
    public static final String searchMachineUrl = "order/jxcProjectOrder/searchMachine";
    public static final String updateSiteNoteUrl = "order/jxcProjectOrder/updateSiteNote";
    /**
     * Under "common/eagleEyes/", a controller that appears only here.
     */
    public static final String baiduEntityUrl = "common/eagleEyes/baiduEntity";
    /**
     * Under "order/jxcProjectOrder/", like most of the order-editing paths before it.
     */
    public static final String updateProjectAppointOwnerUrl = "order/jxcProjectOrder/updateProjectAppointOwner";

}
