/*
 * Builds the list adapters used by the app's screens. Every create method starts a
 * MultiTypeAdapter.Builder and binds one row bean class to a holder that draws it. It then hands
 * the builder to buildDualTypeAdapter, or to buildAdapter in the trace-order and abnormal-payment
 * cases, which add the header and footer entries and call build(). Callers reach the methods
 * through the lazily created singleton from getInstance, and the factory keeps no other state.
 * Some methods take a holder the caller already made and configured. Others construct the holder
 * themselves from the context and any extra argument, so each call yields a fresh holder.
 */
package com.tortelix.soillalaemployer.util;

import android.content.Context;

import com.tortelix.soillalaemployer.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.CashingRecordsBean;
import com.tortelix.soillalaemployer.core.data.bean.ChargingScheduleBean;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.tortelix.soillalaemployer.core.data.bean.DriverInfor;
import com.tortelix.soillalaemployer.core.data.bean.FindByPageBean;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.MsgTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.data.bean.MyInvoiceBean;
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.OrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RunInMachineBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanningRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchStoreItemBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponListBean;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.tortelix.soillalaemployer.core.data.bean.StopworkRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.SupportBanksBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.ClearingFieldOrderHolder;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.NewSelectiveEliminationHolder;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SelectiveHolder;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SelectiveListHolder;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SiteCouponListHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.AccountManagerHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.BankCardHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.CashingRecordsItemHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.ChargingScheduleListHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.SupportBanksHolder;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.TransactionListHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.CarCollectorListHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.CarRouteHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.PayOrderListHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.ProjectModifyRecordListHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.RunlnMachineListHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SelectDesignatedOwnerHolder;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SurchargeListHolder;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.NoticeListHolder;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ProjectHolder;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ShutdownRecordListHolder;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.PayDetailHolder;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.RouteDetailHolder;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.TodayRouteDetailHolder;
import com.tortelix.soillalaemployer.core.view.activity.setting.adapter.TodayStatisticsDetailHolder;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.holder.SoildTickerHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.AbnormalPendingPaymentHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.AdminHomeListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.DriverManagerListerHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.HomeListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.MachineHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ProvideRecordHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScanningRecordNewItemHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScheduleListerHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.WaitProvideCouponHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.WaitRecordHolder;
import com.tortelix.soillalaemployer.core.view.fragment.manager.holder.ManagerHolder;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.holder.MarketplaceSellHolder;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.holder.MarketplaceWantedHolder;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.CreditPointsItemHolder;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.MsgTypeHolder;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.OrderMsgHolder;
import com.tortelix.soillalaemployer.core.view.fragment.message.holder.SysMessageItemHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.AdditionalListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.ApplicationRecordListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.ExceptionOrderCountHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.ExceptionOrderHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.GivenVouchersOrderHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.MachineListVoHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.OrderItemFilterHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.OrderItemHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.TraceOrderDetailHolder;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.UnPayListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.ChooseProjectListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.ProjectDebriefingHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.ProjectListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.SiteListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.receipt.holder.MyInvoiceListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.DataStatisticsListHolder;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.DetailFrom1MechanicalHolder;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.DetailFromNewMechanicalHolder;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.MyCollectHolder;
import com.tortelix.soillalaemployer.core.view.fragment.settings.holder.SoldOutHolder;
import com.tortelix.soillalaemployer.im.adapter.GroupListHolder;
import com.tortelix.soillalaemployer.im.adapter.NewFriendListHolder;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.model.message.SysMessage;
import com.lorvinix.event.UserInfo2;
import com.trecyclerview.item.FooterItem;
import com.trecyclerview.item.HeaderItem;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.view.FooterBinder;
import com.trecyclerview.view.HeaderBinder;

/**
 * @Description 适配器工厂类，用于实例化MultiTypeAdapter
 **/
public class AdapterFactory {

    /**
     * Holds the single factory once getInstance has run; it stays null until the first call, so
     * nothing is built when the class loads.
     */
    private static AdapterFactory instance = null;

    /**
     * Returns the shared factory, creating it on first use; later calls only read the field and
     * return it.
     */
    public static AdapterFactory getInstance() {
        // Reading the field without the lock keeps the common path cheap; only while it is still
        // null does a caller go on to take the lock.
        if (instance == null) {
            // Locking on the class object serialises the first callers that race to create the
            // instance.
            synchronized (AdapterFactory.class) {
                // Checked again under the lock because a thread that waited here may find another
                // thread has already assigned the instance; without this check a second factory
                // would overwrite the first.
                if (instance == null) {
                    // The factory has no fields besides this one and no constructor arguments, so
                    // the instance is the same whichever thread creates it.
                    instance = new AdapterFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 额外费用列表
     *
     * @param context
     * @param holder
     * @return
     */
    public MultiTypeAdapter createAdditionalListAdapter(Context context, AdditionalListHolder holder) {
        // Rows are OwnerSurchargeBean query results; createSurchargeListAdapter binds
        // AdditionalCharges.DataBean instead, so data from one cannot be shown by the other.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(OwnerSurchargeBean.DataBean.QueryResultBean.class,holder);
        // The builder already carries the row class when it is handed over; buildDualTypeAdapter
        // only appends the header and footer entries and builds.
        return buildDualTypeAdapter(builder,context);
    }

    /**
     * 创建订单列表适配器
     *
     * @param context
     * @param holder
     * @return MultiTypeAdapter
     */
    public MultiTypeAdapter createOrderItemAdapter(Context context, OrderItemHolder holder) {
        // The caller supplies the holder, so any click handling it carries is set up before the
        // adapter exists. The same NewOrderInfor row class is also bound by the filter list, the
        // admin home list and the pay order list, each with a different holder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }
    /*订单筛选列表*/
    public MultiTypeAdapter createOrderItemFilterAdapter(Context context,OrderItemFilterHolder holder){
        // Binds the same order row class as createOrderItemAdapter; only the holder differs, so
        // one data list can be drawn either way.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    /**
     * 系统消息列表
     *
     * @param context
     * @return
     */
    public MultiTypeAdapter createSysMessageAdapter(Context context) {
        // A new SysMessageItemHolder is made from the context on every call, so two adapters from
        // this method never share a holder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(SysMessage.class, new SysMessageItemHolder(context));
        return buildDualTypeAdapter(builder,context);
    }

    /**
     * 信用积分列表
     *
     * @param context
     * @return
     */
    public MultiTypeAdapter createCreditPointsAdapter(Context context) {
        // Rows are the query results nested in CreditPointData; the holder is created here rather
        // than passed in.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(CreditPointData.DataBean.QueryResultBean.class, new CreditPointsItemHolder(context));
        return buildDualTypeAdapter(builder,context);
    }

    /**
     * 设备列表
     *
     * @param context
     * @return
     */
    public MultiTypeAdapter createMachineListAdapter(Context context) {
        // Binds MachineListVoListBean from MachineInfor. createMachineAdapter binds
        // ProvideCouponInfor machine rows with MachineHolder, so choose by the bean the screen
        // loads.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(MachineInfor.DataBean.MachineListVoListBean.class, new MachineListVoHolder(context));
        return buildDualTypeAdapter(builder,context);
    }

    /*选择项目列表*/
    public MultiTypeAdapter createProjectListAdapter(Context context,ProjectListHolder holder){
        // Binds ProjectListInfo.DataBean.Result, unlike createChooseProjectAdapter and
        // createProjectAdapter, which both bind the NewProjectListInfo query result.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(ProjectListInfo.DataBean.Result.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    public MultiTypeAdapter createChooseProjectAdapter(Context context,ChooseProjectListHolder holder){
        // Shares its row class with createProjectAdapter and createSiteListAdapter; the holder
        // passed in decides how each project row is drawn.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(NewProjectListInfo.DataBean.QueryResultBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    /*项目列表*/
    public MultiTypeAdapter createProjectAdapter(Context context,ProjectHolder holder){
        // Same row class as createChooseProjectAdapter; only the caller's ProjectHolder differs.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
        .bind(NewProjectListInfo.DataBean.QueryResultBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    public MultiTypeAdapter createOrderMsgAdapter(Context context,OrderMsgHolder holder){
        // Rows are FindMsgBean query results drawn by the caller's OrderMsgHolder.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(FindMsgBean.DataBean.QueryResultBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }




    /**
     * 追加 FooterItem 类型条目后生成适配器
     *
     * @param builder
     * @param context
     * @return
     */
    public MultiTypeAdapter buildAdapter(MultiTypeAdapter.Builder builder, Context context) {
        // Adds only the FooterItem entry and no HeaderItem entry. Adapters made here cannot show
        // HeaderItem items, unlike those from buildDualTypeAdapter.
        return builder.bind(FooterItem.class,
                new FooterBinder(context, -1)).build();
    }

    /**
     * 追加 HeaderItem 类型条目后生成适配器
     *
     * @param builder
     * @param context
     * @return
     */
    public MultiTypeAdapter buildSingleTypeAdapter(MultiTypeAdapter.Builder builder, Context context) {
        // Adds only the HeaderItem entry and no FooterItem entry. It is the counterpart of
        // buildAdapter.
        return builder.bind(HeaderItem.class,
                new HeaderBinder(context, -1)).build();
    }

    /**
     * 追加 HeaderItem 与 FooterItem 两种条目后生成适配器
     */
    public MultiTypeAdapter buildDualTypeAdapter(MultiTypeAdapter.Builder builder, Context context) {
        // Every list built through here gets two extra entries besides its own row class:
        // HeaderItem drawn by HeaderBinder, then FooterItem drawn by FooterBinder, both given the
        // same context as the rows. The final build() turns the builder into the adapter.
        // Callers must therefore register their own row class on the builder before handing it
        // over, as every factory method below does.
        return builder.bind(HeaderItem.class,
                new HeaderBinder(context, -1))
                .bind(FooterItem.class,
                        new FooterBinder(context, -1)).build();
    }


    /**
     * 管理页 经理列表
     */
    public MultiTypeAdapter createManagerAdapter(Context context,ManagerHolder holder) {
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(ManagerListInfo.Data.DataBean.class,holder);
        // Going through buildDualTypeAdapter lets the manager list show HeaderItem and FooterItem
        // items beside its ManagerListInfo rows.
        return buildDualTypeAdapter(builder, context);
    }

    /**
     * 管理页 订单轨迹列表
     */
    public MultiTypeAdapter createTraceOrderAdapter(Context context,TraceOrderDetailHolder holder) {
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(TrackListBean.DataBean.ListBean.class,holder);
        // Built with buildAdapter, so this list gets the FooterItem entry but no HeaderItem entry.
        // createCarRouteAdapter registers the same TrackListBean.DataBean.ListBean class through
        // buildDualTypeAdapter. Moving a screen from one factory to the other therefore changes
        // which extra entries it can show, not just the holder.
        return buildAdapter(builder, context);
    }

    /**
     * 待支付异常列表适配器
     *
     * @param context
     * @return
     */
    public MultiTypeAdapter createAbnormalPaymentAdapter(Context context,AbnormalPendingPaymentHolder holder) {
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(AbnormalPendingPaymentBean.DataBean.RouteListBean.class, holder);
        // As with the trace list, only the FooterItem entry is added here, not HeaderItem.
        return buildAdapter(builder, context);
    }

    /**
     * 异常订单列表
     */
    public MultiTypeAdapter createExceptionOrderAdapter(Context context) {
        // The builder is created and passed inline, and a new ExceptionOrderHolder is made from
        // the context on each call.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity.class, new ExceptionOrderHolder(context)), context);
    }

    /**
     * 异常订单统计列表适配器
     *
     * @param context
     * @return
     */
    public MultiTypeAdapter createExceptionOrderCountAdapter(Context context,ExceptionOrderCountHolder holder) {
        // Unlike createExceptionOrderAdapter, the holder for this count list comes from the
        // caller, and rows are GetAbnormalRouteBean data entries.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(GetAbnormalRouteBean.DataEntity.DataListEntity.class, holder), context);
    }

    /**
     * 消息类型列表
     */
    public MultiTypeAdapter createMsgTypeAdapter(Context context,MsgTypeHolder holder) {
        // MsgTypeBean itself is the row class, not a nested query result, so the list data must
        // hold MsgTypeBean objects directly.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
               .bind(MsgTypeBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    /**
     * 我的发票列表
     */
    public MultiTypeAdapter createMyInvoiceAdapter(Context context) {
        // Likewise binds the top-level MyInvoiceBean class, with the holder built here from the
        // context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(MyInvoiceBean.class, new MyInvoiceListHolder(context)), context);
    }



    /**
     * 司机管理页 司机列表
     */
    public MultiTypeAdapter createDriverManagerAdapter(Context context, int placement) {
        // placement is handed unchanged to the DriverManagerListerHolder constructor; the factory
        // does not read it, so its meaning lives in that holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(DriverInfor.DataBean.QueryResultBean.class, new DriverManagerListerHolder(context, placement)), context);
    }

    /**
     * 生成待支付和待收款订单列表
     * @param context
     * @return
     */
    public MultiTypeAdapter createUnPayListAdapter(Context context){
        // Binds OrderInfor order list entries, a different class from the NewOrderInfor query
        // results used by the other order lists, so only OrderInfor rows have a row binder here.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(OrderInfor.DataBean.OrderListBean.class, new UnPayListHolder(context)),context);
    }

    /**
     * 改装扫码记录适配器
     */
    public MultiTypeAdapter createScanningRecordAdapter(Context context, int i) {
        // The int argument goes straight to the ScanningRecordNewItemHolder constructor; a fresh
        // holder is made per call.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ScanningRecordListBean.DataBean.QueryResultBean.class, new ScanningRecordNewItemHolder(context, i)), context);
    }

    /**
     * Binds the same scanning record row class as createScanningRecordAdapter but takes a holder
     * the caller already built, letting the caller configure it before binding.
     */
    public MultiTypeAdapter createScanningRecordItemAdapter(Context context,ScanningRecordNewItemHolder holder){
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ScanningRecordListBean.DataBean.QueryResultBean.class,holder),context);
    }

    /** 赠送优惠券*/
    public MultiTypeAdapter createGivenVouchersAdapter(Context context,String steName){
        // steName is forwarded unchanged to the GivenVouchersOrderHolder constructor, and each
        // call gets its own holder carrying that value.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(VouchersOrderListBean.DataBean.SiteOrderListBean.QueryResultBean.class, new GivenVouchersOrderHolder(context,steName)), context);
    }
    /** 我的收藏列表*/
    public MultiTypeAdapter createMyCollectAdapter(MyCollectHolder holder,Context context){
        // Parameters come in the reverse order of the other factory methods: holder first, then
        // context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(MyCollectionBean.DataBean.QueryResultBean.class,holder), context);
    }
    /** 项目-领取优惠卷页面列表*/
    public MultiTypeAdapter createSoildTickerAdapter(Context context, boolean isSoildTicker){
        // isSoildTicker is forwarded to the SoildTickerHolder constructor; the same row class is
        // bound whichever value is passed.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean.class, new SoildTickerHolder(context,isSoildTicker)), context);
    }

    /** 交易市场-二手机械出售列表*/
    public MultiTypeAdapter createMarketplaceSellAdapter(Context context, MarketplaceSellHolder holder){
        // NewMechanicalBean is also the row class of createSoldOutAdapter; only the holder passed
        // in differs.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(NewMechanicalBean.class, holder), context);
    }

    /** 店铺列表（我的收藏-店铺）*/
    public MultiTypeAdapter createMarketplaceWantedAdapter(Context context){
        // Rows are SearchStoreItemBean objects, drawn by a MarketplaceWantedHolder built here from
        // the context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(SearchStoreItemBean.class, new MarketplaceWantedHolder(context)), context);
    }

    /** 设置-已下架列表*/
    public MultiTypeAdapter createSoldOutAdapter(Context context, SoldOutHolder holder){
        // Same row class as the marketplace sell list; the caller's SoldOutHolder alone decides
        // how these rows look.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(NewMechanicalBean.class, holder), context);
    }

    /** 首页管理权限页-待完成列表*/
    public MultiTypeAdapter createAdminHomeListAdapter(Context context){
        // Fourth binding of the NewOrderInfor order row; here the holder is created internally, so
        // callers cannot pass a configured one.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class, new AdminHomeListHolder(context)), context);
    }

    /**
     * 首页列表
     * @param context
     * @param holder
     * @return
     */
    public MultiTypeAdapter createHomeListAdapter(Context context,HomeListHolder holder){
        // Rows are ProjectOrderListBean.DataBean. The call is written on one line but follows the
        // same bind-then-buildDualTypeAdapter order as the rest.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder().bind(ProjectOrderListBean.DataBean.class,holder),context);
    }


    /*可用优惠卷列表*/
    public MultiTypeAdapter createApplicationRecordAdapter(Context context,ApplicationRecordListHolder holder){
        // ApplicationRecordListBean query results, drawn by the caller's holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ApplicationRecordListBean.DataBean.QueryResultBean.class,holder),context);
    }

    /*待赠送优惠卷列表*/
    public MultiTypeAdapter createWaitProvideCouponAdapter(Context context,WaitProvideCouponHolder holder){
        // The ProvideCouponInfor machine row class is bound by three methods. This one takes a
        // caller holder, while createProvideRecordAdapter and createMachineAdapter make theirs
        // from the context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean.class,holder),context);
    }

    /*赠送记录列表*/
    public MultiTypeAdapter createProvideRecordAdapter(Context context){
        // Same rows as the waiting-to-give list, but drawn by a ProvideRecordHolder created here.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean.class,new ProvideRecordHolder(context)),context);
    }

    /*设备列表*/
    public MultiTypeAdapter createMachineAdapter(Context context){
        // Same ProvideCouponInfor rows again, drawn by MachineHolder; createMachineListAdapter
        // binds the different MachineInfor row class.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean.class,new MachineHolder(context)),context);
    }


    /*项目简报列表*/
    public MultiTypeAdapter createProjectDebriefingAdapter(Context context){
        // Rows are the QueryResultBean nested under the progress data of ProjectDebriefingBean.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean.class,new ProjectDebriefingHolder(context)),context);
    }

    /*额外费用列表*/
    public MultiTypeAdapter createSurchargeListAdapter(Context context,SurchargeListHolder holder){
        // Binds AdditionalCharges.DataBean; createAdditionalListAdapter binds OwnerSurchargeBean
        // rows, so the two adapters do not accept each other's data.
        MultiTypeAdapter.Builder builder = new MultiTypeAdapter.Builder()
                .bind(AdditionalCharges.DataBean.class,holder);
        return buildDualTypeAdapter(builder,context);
    }

    /*跑进机械列表*/
    public MultiTypeAdapter createRunInMachineAdapter(Context context,RunlnMachineListHolder holder){
        // RunInMachineBean.DataBean rows with the caller's RunlnMachineListHolder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(RunInMachineBean.DataBean.class,holder),context);
    }

    /*账户管理页面列表*/
    public MultiTypeAdapter createAccountManagerAdapter(Context context,AccountManagerHolder holder){
        // Rows are UserInfo2 objects from the imported event package rather than a bean from this
        // app's data package.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(UserInfo2.class,holder),context);
    }

    /*新朋友列表*/
    public MultiTypeAdapter createNewFriendListAdapter(Context context,NewFriendListHolder holder){
        // AgreeListBean data rows from the chat module, drawn by the caller's NewFriendListHolder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(AgreeListBean.DataBean.class,holder),context);
    }

    /*人员管理车辆列表*/
    public MultiTypeAdapter createCarCollectorAdapter(Context context,CarCollectorListHolder holder){
        // JxcMcahineStateVoListBean rows, the same class createSelectDesignatedOwnerAdapter binds,
        // so one data list can feed either adapter.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean.class,holder),context);
    }

    //群聊列表
    public MultiTypeAdapter createGroupListAdapter(Context context,GroupListHolder holder){
        // The builder expression spans several lines before the context argument, but the calls
        // run in the usual order: bind the group row, then add the header and footer.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                        .bind(GroupListBean.DataBean.class,holder)
                ,context);
    }

    //选取指定操作机手
    public MultiTypeAdapter createSelectDesignatedOwnerAdapter(Context context,SelectDesignatedOwnerHolder holder){
        // Same row class as the car collector list, with a different caller-supplied holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(CarCollectorListBean.DataBean.QueryResultBean.JxcMcahineStateVoListBean.class,holder),context);
    }

    public MultiTypeAdapter createSelectiveListAdapter(Context context,SelectiveListHolder holder){
        // Binds MySiteListDataBean rows of MyAbsorptionListBean.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(MyAbsorptionListBean.DataBean.MySiteListDataBean.class,holder),context);
    }

    public MultiTypeAdapter createSelectiveAdapter(Context context,SelectiveHolder holder){
        // PurchaseCouponsBean.DataBean, also bound by createNewSelectiveEliminationAdapter with
        // its own holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(PurchaseCouponsBean.DataBean.class,holder),context);
    }

    public MultiTypeAdapter createClearingFieldOrderAdapter(Context context,ClearingFieldOrderHolder holder){
        // ClearingFieldOrderBean query results drawn by the caller's holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(ClearingFieldOrderBean.DataBean.QueryResultBean.class,holder),context);
    }

    public MultiTypeAdapter createAbsorptionFieldAdapter(Context context, AbsorptionFieldHolder holder){
        // Binds MySiteListBean of MoreAbsorptionFieldBean, a different class from the
        // MySiteListDataBean bound by createSelectiveListAdapter.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(MoreAbsorptionFieldBean.DataBean.MySiteListBean.class,holder),context);
    }
    /* 待辅助列表*/
    public MultiTypeAdapter createScheduleListAdapter(Context context,ScheduleListerHolder holder){
        // WaitPayListOrderBean list entries with the caller's ScheduleListerHolder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(WaitPayListOrderBean.DataBean.ListBean.class,holder),context);
    }

    public MultiTypeAdapter createSiteCouponListAdapter(Context context,SiteCouponListHolder holder){
        // The row class sits three levels deep: SiteCouponListBean, its JxcSiteCouponVoListBean,
        // then QueryResultBean. Only objects of that innermost class get this holder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(SiteCouponListBean.DataBean.JxcSiteCouponVoListBean.QueryResultBean.class,holder),context);
    }

    /*告示列表*/
    public MultiTypeAdapter createNoticeListAdapter(Context context,NoticeListHolder holder){
        // Rows are FindByPageBean query results.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(FindByPageBean.DataBean.QueryResultBean.class, holder), context);
    }

    /*停工通知列表*/
    public MultiTypeAdapter createShutdownRecordAdapter(Context context, ShutdownRecordListHolder holder){
        // Rows are StopworkRecordBean query results.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(StopworkRecordBean.DataBean.QueryResultBean.class, holder), context);
    }

    public MultiTypeAdapter createSiteListAdapter(Context context, SiteListHolder holder){
        // Third method binding the NewProjectListInfo query result; the caller's SiteListHolder
        // decides how it is drawn.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(NewProjectListInfo.DataBean.QueryResultBean.class, holder), context);
    }

    public MultiTypeAdapter createChargingScheduleAdapter(Context context){
        // ChargingScheduleListHolder is created here, so the caller only supplies the context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(ChargingScheduleBean.DataBean.QueryResultBean.class, new ChargingScheduleListHolder(context)),context);

    }

    public MultiTypeAdapter createCashingRecordsAdapter(Context context){
        // As with the charging schedule, the holder is made from the context on each call.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(CashingRecordsBean.DataBean.QueryResultBean.class, new CashingRecordsItemHolder(context)), context);


    }

    public MultiTypeAdapter createTransactionListAdapter(Context context,TransactionListHolder holder){
        // TradeRecordListBean is bound as a top-level class, so list items must be
        // TradeRecordListBean objects themselves.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder().bind(TradeRecordListBean.class,holder),context);
    }

    public MultiTypeAdapter createProjectModifyRecordAdapter(Context context,ProjectModifyRecordListHolder holder){
        // The row class is four levels into ModifyRecordListBean: DataBean, ListBean, then
        // QueryResultBean.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(ModifyRecordListBean.DataBean.ListBean.QueryResultBean.class, holder), context);
    }

    public MultiTypeAdapter createSupportBanksAdapter(Context context,SupportBanksHolder holder){
        // Rows are SupportBanksBean.DataBean objects.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(SupportBanksBean.DataBean.class,holder), context);

    }

    public MultiTypeAdapter createBankCardAdapter(Context context,BankCardHolder holder){
        // BankCardListBean query results with the caller's BankCardHolder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(BankCardListBean.DataBean.QueryResultBean.class, holder), context);
    }

    public MultiTypeAdapter createNewSelectiveEliminationAdapter(Context context,NewSelectiveEliminationHolder holder){
        // Same PurchaseCouponsBean.DataBean row as createSelectiveAdapter, so a list built for
        // either adapter fits the other.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(PurchaseCouponsBean.DataBean.class,holder),context);
    }

    public MultiTypeAdapter createPayOrderListAdapter(Context context){
        // A new PayOrderListHolder is created per call for the NewOrderInfor order rows.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(NewOrderInfor.DataBean.QueryResultBean.class,new PayOrderListHolder(context)),context);
    }

    /**
     * Same row class as createTraceOrderAdapter, but with both extra entries added instead of only
     * FooterItem.
     */
    public MultiTypeAdapter createCarRouteAdapter(Context context, CarRouteHolder holder) {
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(TrackListBean.DataBean.ListBean.class,holder),context);
    }

    public MultiTypeAdapter createWaitRecordAdapter(Context context, WaitRecordHolder waitRecordHolder) {
        // WaitRecordBean machine list entries, with the holder supplied by the caller.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(WaitRecordBean.DataBean.MachineListBean.class,waitRecordHolder)
                ,context);
    }

    public MultiTypeAdapter createDataStatisticsAdapter(Context context) {
        // TenantryProjectStatisticsBean query results, with a DataStatisticsListHolder built from
        // the context.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(TenantryProjectStatisticsBean.DataBean.QueryResultBean.class, new DataStatisticsListHolder(context)), context);
    }

    public MultiTypeAdapter createDetailFrom1MechanicalAdapter(Context context, DetailFrom1MechanicalHolder holder) {
        // Binds QueryResultBeanX under ProjectRoutePayListBean.
        // createDetailFromNewMechanicalAdapter binds the similarly named QueryResultBean under
        // ProjectRouteListBean, so these are separate classes.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(TenantryOrderDetailStatisticsBean.DataBean.ProjectRoutePayListBean.QueryResultBeanX.class, holder), context);

    }

    public MultiTypeAdapter createDetailFromNewMechanicalAdapter(Context context, DetailFromNewMechanicalHolder holder) {
        // ProjectRouteListBean query results of TenantryOrderDetailStatisticsBean.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(TenantryOrderDetailStatisticsBean.DataBean.ProjectRouteListBean.QueryResultBean.class, holder), context);
    }

    public MultiTypeAdapter createTodayRouteDetailAdapter(Context context, TodayRouteDetailHolder holder) {
        // Binds the route row nested inside TodayStatisticsDetailBean, while
        // createTodayStatisticsDetailAdapter binds the one from TodayRouteDetailBean. Choose
        // between them by the bean the screen receives.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean.class, holder), context);

    }

    public MultiTypeAdapter createTodayStatisticsDetailAdapter(Context context, TodayStatisticsDetailHolder holder) {
        // JxcTodayRouteVosBean from TodayRouteDetailBean, one level shallower than the class of
        // the same simple name bound in createTodayRouteDetailAdapter.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
                .bind(TodayRouteDetailBean.DataBean.JxcTodayRouteVosBean.class,holder), context);
    }

    public MultiTypeAdapter createRouteDetailAdapter(Context context, RouteDetailHolder holder) {
        // RouteStatisticsDetailBean query results; createPayDetailAdapter binds the identical
        // class with a PayDetailHolder.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.class, holder), context);

    }

    public MultiTypeAdapter createPayDetailAdapter(Context context, PayDetailHolder holder) {
        // Same rows as the route detail list, so the holder alone makes the two lists differ.
        return buildDualTypeAdapter(new MultiTypeAdapter.Builder()
        .bind(RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.class, holder), context);

    }
}
