package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SelectiveEliminationActivity;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishCarActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishMapActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.SysMessageActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.NewPublishSuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.util.timepicker.DateTimePickerDialog;
import com.tortelix.soillalaemployer.util.timepicker.TimePickerDialog;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.widget.pop.DateDialog;
import com.tortelix.soillalaemployer.widget.pop.GuideDialog;
import com.tortelix.soillalaemployer.widget.pop.NewGuideDialog;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalListOnActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyExceptionRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.UnitPriceModificationsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.LiquidatedDamagesActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.DriverListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayAdditionalChargeActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayRouteActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PublishEditMapActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectDesignatedOwnerActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.widget.pop.CancleOrderFalsifyTipDialog;
import com.tortelix.soillalaemployer.widget.pop.CertifiHintDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.DesignatedVehicleDialog;
import com.tortelix.soillalaemployer.widget.pop.ModifyStartTimeDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputNewDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 40-47: an employer's vehicle orders — publish, browse, follow, stop/cancel, pay trips, anomalies, surcharges, damages. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    private static final String PWD = "abc12345";
    private static final String PAY_PWD = "135790";

    /** An employer with a project, a dump site and one order (state as given) that one vehicle has taken. */
    private static final class World {
        String phone;
        long tenId;
        long projectId;
        long siteId;
        long orderId;
        long machineId;
    }

    /** The platform's opened city, there before any home screen caches the opened-city list. */
    @BeforeClass
    public static void openedCity() {
        Host.backend().addCity(440300, "深圳市", "shenzhen", 22.54, 114.05);
    }

    /** Lets answers still on their way to this test's screens arrive before the next test starts. */
    @After
    public void letAnswersArrive() {
        Host.settle(1000);
        if (adminHome != null) adminHome.pause().stop().destroy(); // its lists listen on the event bus
        adminHome = null;
    }

    /** The admin home a test opened, closed after the test. */
    private static ActivityController<AdminHomePageActivity> adminHome;

    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The employer of w certified by the platform as a company. */
    private static void certifiedCompany(World w) {
        Host.backend().addRecord("confirm", rec("userId", w.tenId, "confirmType", 2, "confirmStatus", 2, "companyName", "公司" + w.phone));
        Host.backend().reviewConfirm(w.tenId, true, null);
    }

    private static World world(String phone, int orderState) {
        BackendServer b = Host.backend();
        World w = new World();
        w.phone = phone;
        w.tenId = b.createEmployer(phone, PWD, "雇主" + phone.substring(7));
        w.projectId = b.addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "工地" + phone,
                "projectAddress", "深圳南山", "latitude", "22.53", "longitude", "113.93", "cityCode", 440300,
                "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00", "stopStatus", 0,
                "leaderPhone", phone, "projectLeader", "负责人"));
        w.siteId = b.addDumpSite("消纳场" + phone, "深圳宝安", 440300, 22.60, 113.85, 80, 15);
        w.orderId = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + phone, "projectAddress", "深圳南山", "orderType", orderState == 0 ? 1 : 2,
                "orderState", orderState, "orderFlag", 0, "stopWorkState", 0, "continueCarFlag", 1, "earthType", 1,
                "capacity", 15, "estimateMachineCount", 3, "estimateRouteCount", 10, "estimateTransportTimes", 30,
                "accountMethod", 1, "withOrWithoutSite", 1, "startDate", "2026-12-15", "defaultAmount", 30));
        b.addRecord("orderSite", rec("orderId", w.orderId, "projectOrderId", w.orderId, "projectId", w.projectId,
                "tenId", w.tenId, "siteId", w.siteId, "siteName", "消纳场" + phone, "siteAddress", "深圳宝安",
                "siteLat", "22.60", "siteLng", "113.85", "pricingMode", 0, "estimatePrice", "50.00",
                "estimateMiles", "12", "orderPrice", 50.0, "earthType", 1));
        long driver = b.addDriver("司机" + phone.substring(7), "137" + phone.substring(3));
        w.machineId = b.addVehicle(driver, "粤B" + phone.substring(6), 15);
        b.acceptOrder(w.orderId, w.machineId);
        return w;
    }

    /** The order published for the world's project after these ones, once it is there. */
    private static Map<String, Object> publishedAfter(World w, long... earlier) {
        BackendServer b = Host.backend();
        Host.waitUntil(() -> b.records("order").stream().filter(o -> String.valueOf(w.projectId).equals(String.valueOf(o.get("projectId")))).count() == earlier.length + 1);
        return b.records("order").stream()
                .filter(o -> String.valueOf(w.projectId).equals(String.valueOf(o.get("projectId")))
                        && java.util.Arrays.stream(earlier).noneMatch(id -> id == ((Number) o.get("id")).longValue()))
                .findFirst().get();
    }

    private static Map<String, Object> order(long id) {
        return Host.backend().records("order").stream().filter(o -> ((Number) o.get("id")).longValue() == id)
                .findFirst().orElse(null);
    }

    private static List<Map<String, Object>> machinesOf(long orderId) {
        return Host.backend().records("orderMachine").stream()
                .filter(m -> ((Number) m.get("orderId")).longValue() == orderId).collect(Collectors.toList());
    }

    /** The newest showing dialog of a type (a loading dialog may have opened over it). */
    private static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        return null;
    }

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        Host.waitUntil(() -> showing(type) != null);
        return showing(type);
    }

    /** Types the pay password on the dialog's own number keyboard. */
    private static void typePayPassword(PayPwdInputNewDialog dialog, String pwd) throws Exception {
        KeyboardView keyboard = dialog.findViewById(R.id.keyboard_view);
        Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        m.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
        for (char c : pwd.toCharArray()) keys.onKey(c, new int[]{c});
        Host.settle(100);
    }

    /** Signs in and opens the home screen the app asks for, which caches the user's profile the pay dialogs read. */
    private static Intent signInHome(String phone) throws Exception {
        Intent home = Host.signIn(phone, PWD, 0);
        openHome(home);
        Host.waitUntil(() -> AppSession.getPersonInfo() != null);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static void openHome(Intent home) throws Exception {
        Robolectric.buildActivity((Class<Activity>) Class.forName(home.getComponent().getClassName()), home).setup();
    }

    /**
     * The employer's orders as it reaches them: certified as a person (a company pays by balance only), signed in on its home, an order published from the first tab
     * for a second project (the world's project has its order open), then 我的订单 on the success screen.
     */
    private static OrderActivity myOrders(World w) {
        BackendServer b = Host.backend();
        b.addRecord("confirm", rec("userId", w.tenId, "confirmType", 1, "confirmStatus", 2, "realName", "雇主" + w.phone));
        b.reviewConfirm(w.tenId, true, null);
        b.addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "二期" + w.phone,
                "projectAddress", "深圳南山", "latitude", "22.52", "longitude", "113.92", "cityCode", 440300,
                "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00", "stopStatus", 0,
                "leaderPhone", w.phone, "projectLeader", "负责人"));
        b.addRecord("coupon", rec("tenId", w.tenId, "userId", w.tenId, "siteId", w.siteId, "siteName", "消纳场" + w.phone,
                "couponType", 1, "capacity", 15, "price", "80.00", "state", 0));
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 1);
        View root = home.getWindow().getDecorView();
        TextView project = (TextView) shownView(root, R.id.tv_project);
        Host.waitUntil(() -> project.getText().length() > 0); // the latest order's project, filled in as it arrives
        Host.click(shownView(root, R.id.rl_project));
        ProjectActivity projects = started(home, ProjectActivity.class);
        Host.waitUntil(() -> rowShowing(projects.getWindow().getDecorView(), R.id.rl, "二期" + w.phone) != null);
        Host.click(rowShowing(projects.getWindow().getDecorView(), R.id.rl, "二期" + w.phone));
        Host.waitUntil(() -> ("二期" + w.phone).equals(project.getText().toString()));
        Host.click(shownView(root, R.id.rl_site));
        SelectiveEliminationActivity sites = started(home, SelectiveEliminationActivity.class);
        Host.waitUntil(() -> shownView(sites.getWindow().getDecorView(), R.id.item_more_selective_ll) != null);
        Host.click(shownView(sites.getWindow().getDecorView(), R.id.item_more_selective_ll));
        TextView price = (TextView) shownView(root, R.id.tv_money);
        Host.waitUntil(() -> price.getText().length() > 0 && !"0".equals(price.getText().toString()));
        ((TextView) shownView(root, R.id.tv_car_number)).setText("2"); // typed
        ((TextView) shownView(root, R.id.tv_project_number)).setText("40");
        Host.click(shownView(root, R.id.tv_release));
        NewPublishSuccessActivity[] success = new NewPublishSuccessActivity[1];
        Host.waitUntil(() -> (success[0] = next(home, NewPublishSuccessActivity.class)) != null);
        Host.click(success[0].findViewById(R.id.my_order_tv));
        return next(success[0], OrderActivity.class);
    }

    /** The world's order's row in the employer's order list (开工中), scrolled to below the order just published. */
    private static View myOrderRow(OrderActivity orders, World w) {
        android.support.v7.widget.RecyclerView[] list = new android.support.v7.widget.RecyclerView[1];
        Host.waitUntil(() -> (list[0] = findShown(orders.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class,
                r -> r.getAdapter() != null && r.getAdapter().getItemCount() == 2)) != null); // the published order first
        list[0].scrollToPosition(1);
        return orderRow(orders, w.orderId);
    }

    /** The order's screen, opened from its row in the employer's order list (开工中): a running order's or another's. */
    private static Activity openDetail(World w) {
        OrderActivity orders = myOrders(w);
        Host.click(myOrderRow(orders, w).findViewById(R.id.root_ll));
        Intent next = shadowOf(orders).getNextStartedActivity();
        Activity detail = next.getComponent().getClassName().equals(OrderOnDetailActivity.class.getName())
                ? Robolectric.buildActivity(OrderOnDetailActivity.class, next).setup().get()
                : Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView name = detail.findViewById(R.id.project_name);
        Host.waitUntil(() -> name.getText().length() > 0);
        return detail;
    }

    /** How many shown text views under v read text. */
    private static int countShown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return 0;
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += countShown(((ViewGroup) v).getChildAt(i), text);
        return n;
    }

    private static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ job 40

    @Test
    public void publishingAnOrderAgainNeedsCertificationAndPostsANewOrder() throws Exception {
        World w = world("13900040008", 3);
        BackendServer b = Host.backend();
        Intent home = signInHome(w.phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishMapActivity.class);
        intent.putExtra("orderId", w.orderId);
        intent.putExtra("isReleaseAgain", 1);

        // Not certified: the publish tap only asks for certification.
        PublishMapActivity publish = Robolectric.buildActivity(PublishMapActivity.class, intent).setup().get();
        TextView project = publish.findViewById(R.id.tv_project);
        Host.waitUntil(() -> project.getText().toString().equals("工地" + w.phone));
        Host.click(publish.findViewById(R.id.tv_release));
        Host.settle(500);
        assertTrue(showing(CertifiHintDialog.class) != null);
        assertEquals(1, b.records("order").stream().filter(o -> String.valueOf(w.projectId).equals(String.valueOf(o.get("projectId")))).count());

        // Certified by the platform: the same order is published again.
        certifiedCompany(w);
        openHome(home);
        Host.waitUntil(() -> AppSession.getPersonInfo().getConfirmType() == 2);
        publish = Robolectric.buildActivity(PublishMapActivity.class, intent).setup().get();
        TextView project2 = publish.findViewById(R.id.tv_project);
        Host.waitUntil(() -> project2.getText().toString().equals("工地" + w.phone));
        ((TextView) publish.findViewById(R.id.tv_car_number)).setText("2");
        ((TextView) publish.findViewById(R.id.tv_car)).setText("8");
        Host.settle(1000); // the order's other answers (capacity, price) arrive before a user taps publish
        Host.click(publish.findViewById(R.id.tv_release));
        Map<String, Object> again = publishedAfter(w, w.orderId);
        assertEquals("1", String.valueOf(again.get("earthType")));
        assertEquals("2", String.valueOf(again.get("estimateMachineCount")));
        PublishMapActivity done = publish;
        Host.waitUntil(() -> startedSince(done, OrderOnDetailActivity.class));
    }

    /** The company certified and signed in, the publish-again screen opened on the world's order. */
    private static PublishMapActivity publishAgainCertified(World w) throws Exception {
        certifiedCompany(w);
        signInHome(w.phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getConfirmType() == 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishMapActivity.class);
        intent.putExtra("orderId", w.orderId);
        intent.putExtra("isReleaseAgain", 1);
        return Robolectric.buildActivity(PublishMapActivity.class, intent).setup().get();
    }

    /** Publishing an order again, the work hours picked on the clock wheels go out with it. */
    @Test
    public void publishingAnOrderAgainSendsTheWorkHoursPicked() throws Exception {
        World w = world("13900045503", 3);
        PublishMapActivity publish = publishAgainCertified(w);
        TextView project = publish.findViewById(R.id.tv_project);
        Host.waitUntil(() -> project.getText().toString().equals("工地" + w.phone));
        ((TextView) publish.findViewById(R.id.tv_car_number)).setText("2");
        ((TextView) publish.findViewById(R.id.tv_car)).setText("8");
        Host.settle(1000); // the order's other answers (capacity, price) arrive before a user taps publish
        pickClock(publish.findViewById(R.id.tv_work_start_time_w), "8时");
        pickClock(publish.findViewById(R.id.tv_work_end_time), "18时");
        Host.click(publish.findViewById(R.id.tv_release));
        Map<String, Object> again = publishedAfter(w, w.orderId);
        assertEquals("08:00", again.get("workStartClock"));
        assertEquals("18:00", again.get("workEndClock"));
    }

    /** Picks the hour on the clock wheels a tap on the field opens, on the hour. */
    private static void pickClock(View field, String hour) {
        Host.click(field);
        TimePickerDialog wheels = waitForDialog(TimePickerDialog.class);
        Host.turnTo(wheels.findViewById(R.id.wv1), hour);
        Host.click(wheels.findViewById(R.id.btn_submit));
    }

    /** 修改单价 takes a lone "." as it is typed, and a cut of exactly 20 percent. */
    @Test
    public void aUnitPriceCutOfExactlyTwentyPercentIsTaken() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitPriceModificationsActivity.class);
        intent.putExtra("kmPriceStr", "10.00"); // as the publish screen passes its unit price
        UnitPriceModificationsActivity modify = Robolectric.buildActivity(UnitPriceModificationsActivity.class, intent).setup().get();
        EditText price = modify.findViewById(R.id.enter_num_et);
        price.setText("."); // typed
        price.setText("8");
        Host.click(modify.findViewById(R.id.sure_tv));
        assertTrue(modify.isFinishing());
    }

    /** The order's edit screen for publishing it again, signed in, once the order's price has come in. */
    private static PublishEditMapActivity editScreen(World w, long orderId) throws Exception {
        signInHome(w.phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishEditMapActivity.class);
        intent.putExtra("orderId", orderId);
        PublishEditMapActivity edit = Robolectric.buildActivity(PublishEditMapActivity.class, intent).setup().get();
        TextView price = edit.findViewById(R.id.tv_money);
        Host.waitUntil(() -> price.getText().length() > 0 && !"0".equals(price.getText().toString()));
        return edit;
    }

    /** On the edit screen the pricing tapped is the one lit: 一口价, then 按车辆里程计价. */
    @Test
    public void theEditScreenLightsThePricingTapped() throws Exception {
        World w = world("13900045501", 3);
        PublishEditMapActivity edit = editScreen(w, w.orderId);
        Host.click(edit.findViewById(R.id.last_price));
        assertTrue(edit.findViewById(R.id.last_price).isSelected());
        Host.click(edit.findViewById(R.id.based_kilometres));
        assertTrue(edit.findViewById(R.id.based_kilometres).isSelected());
        assertFalse(edit.findViewById(R.id.last_price).isSelected());
    }

    /** On the edit screen the exit date picked and the order's work hours go out with the order published again. */
    @Test
    public void theEditScreenPublishesTheExitDateAndWorkHours() throws Exception {
        World w = world("13900045502", 3);
        PublishEditMapActivity edit = editScreen(w, w.orderId);
        Host.click(edit.findViewById(R.id.rl_time_end));
        Host.click(Host.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, t -> "确定".contentEquals(t.getText())));
        String exit = ((TextView) edit.findViewById(R.id.tv_time_end)).getText().toString();
        assertFalse(exit.isEmpty());
        Host.click(edit.findViewById(R.id.tv_release));
        Map<String, Object> again = publishedAfter(w, w.orderId);
        assertEquals(exit, again.get("endDate"));
        assertEquals("07:00", again.get("workStartClock")); // the project's, as the order's detail gave them
        assertEquals("19:00", again.get("workEndClock"));
    }

    /** A finished reservation opened on the edit screen stays a reservation with its start, and is published again as one. */
    @Test
    public void aReservationOnTheEditScreenIsPublishedAgainAsAReservation() throws Exception {
        World w = world("13900045504", 3);
        BackendServer b = Host.backend();
        long reserved = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + w.phone, "orderType", 1, "orderState", 3, "orderFlag", 0, "earthType", 1, "capacity", 15,
                "estimateMachineCount", 3, "estimateTransportTimes", 30, "accountMethod", 1, "startDate", "2026-12-20 08:00"));
        b.addRecord("orderSite", rec("orderId", reserved, "projectOrderId", reserved, "projectId", w.projectId, "tenId", w.tenId,
                "siteId", w.siteId, "siteName", "消纳场" + w.phone, "siteLat", "22.60", "siteLng", "113.85", "pricingMode", 0,
                "estimatePrice", "50.00", "estimateMiles", "12", "orderPrice", 50.0, "earthType", 1));
        PublishEditMapActivity edit = editScreen(w, reserved);
        assertTrue(showing(DateTimePickerDialog.class) == null); // no date asked for: the order has its start
        Host.click(edit.findViewById(R.id.tv_release));
        Map<String, Object> again = publishedAfter(w, w.orderId, reserved);
        assertEquals("1", String.valueOf(again.get("orderType")));
        assertEquals("2026-12-20", again.get("startDate"));
    }

    /** On the vehicle-order screen's first tab a tap on the start date opens the date wheels, and the day confirmed is the start. */
    @Test
    public void theStartDateIsPickedOnTheFirstTabOfTheVehicleOrderScreen() throws Exception {
        World w = world("13900045505", 3);
        certifiedCompany(w);
        signInHome(w.phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getConfirmType() == 2);
        ProjectDetailBean.DataBean project = new ProjectDetailBean.DataBean(); // the project's detail, as its screen passes it
        project.setId((int) w.projectId);
        project.setProjectName("工地" + w.phone);
        project.setCityCode(440300);
        project.setLatitude("22.53");
        project.setLongitude("113.93");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishCarActivity.class);
        intent.putExtra("projectInfo", project);
        PublishCarActivity cars = Robolectric.buildActivity(PublishCarActivity.class, intent).setup().get();
        Host.click(cars.findViewById(R.id.start_time));
        DateDialog dates = waitForDialog(DateDialog.class);
        Host.click(dates.findViewById(R.id.confir));
        assertEquals(DateUtils.getCurrentDate(), ((TextView) cars.findViewById(R.id.start_time)).getText().toString());
    }

    /** Starts the screen of this class the activity asked for (other asks in between, e.g. permissions, are passed over). */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()))
                return Robolectric.buildActivity(screen, next).setup().get();
        }
        throw new AssertionError(screen.getSimpleName() + " was not started from " + from.getClass().getSimpleName());
    }

    /** The shown view with this id in the list row (RecyclerView item) that shows text, or null. */
    private static View rowShowing(View root, int id, String text) {
        if (root instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return shownView(list.getChildAt(i), id);
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = rowShowing(((ViewGroup) root).getChildAt(i), id, text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The shown view with this id in the list row that shows text, the list scrolled to that row as a user does. */
    private static View scrolledTo(View root, int id, String text) {
        android.support.v7.widget.RecyclerView list = findShown(root, android.support.v7.widget.RecyclerView.class, r -> true);
        for (int i = 0; rowShowing(root, id, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        return rowShowing(root, id, text);
    }

    /** The first shown view with this id under root. */
    private static View shownView(View root, int id) {
        return Host.first(root, View.class, v -> v.getId() == id && v.isShown());
    }

    @Test
    public void employerPublishesAnOrderFromTheHomeTab() throws Exception {
        World w = world("13900040041", 3);
        BackendServer b = Host.backend();
        certifiedCompany(w);
        long second = b.addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "二期" + w.phone,
                "projectAddress", "深圳南山", "latitude", "22.52", "longitude", "113.92", "cityCode", 440300,
                "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00", "stopStatus", 0,
                "leaderPhone", w.phone, "projectLeader", "负责人"));
        // The dump sites offered are those the employer holds coupons for.
        b.addRecord("coupon", rec("tenId", w.tenId, "userId", w.tenId, "siteId", w.siteId, "siteName", "消纳场" + w.phone,
                "couponType", 1, "capacity", 15, "price", "80.00", "state", 0));
        long south = b.addDumpSite("南场" + w.phone, "深圳南山", 440300, 22.50, 113.90, 80, 15);
        b.addRecord("coupon", rec("tenId", w.tenId, "userId", w.tenId, "siteId", south, "siteName", "南场" + w.phone,
                "couponType", 1, "capacity", 15, "price", "80.00", "state", 0));
        // Two collected owners: one with two free vehicles, one with one.
        long ownerA = b.addDriver("车主甲", "13700041001"), ownerB = b.addDriver("车主乙", "13700041002");
        long a1 = b.addVehicle(ownerA, "粤B41001", 15), b1 = b.addVehicle(ownerB, "粤B41003", 15);
        b.addVehicle(ownerA, "粤B41002", 15);
        b.addRecord("collectionOwner", rec("tenId", w.tenId, "ownerId", ownerA, "ownerName", "车主甲", "ownerPhone", "13700041001"));
        b.addRecord("collectionOwner", rec("tenId", w.tenId, "ownerId", ownerB, "ownerName", "车主乙", "ownerPhone", "13700041002"));
        Intent intent = Host.signIn(w.phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 2);
        NewPublishSuccessActivity[] success = new NewPublishSuccessActivity[1];
        View root = home.getWindow().getDecorView();

        // The first showing of the tab walks the new user through the guide (three steps), half a second on.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Host.waitUntil(() -> showing(GuideDialog.class) != null);
        GuideDialog guide = showing(GuideDialog.class);
        int[] steps = {R.id.site_managent, R.id.mass_site, R.id.change_site}; // one picture a step
        for (int i = 0; i < 3; i++) {
            for (int step : steps) assertEquals(step == steps[i], guide.findViewById(step).isShown());
            Host.click(guide.findViewById(R.id.i_know));
        }
        assertFalse(guide.isShowing());
        NewGuideDialog certifiedGuide = showing(NewGuideDialog.class);
        if (certifiedGuide != null) certifiedGuide.dismiss();

        // The tab's own entries: messages, the city (picked from the opened cities), the coupons by plate.
        Host.click(shownView(root, R.id.iv_msg));
        started(home, SysMessageActivity.class);
        Host.click(shownView(root, R.id.tv_city));
        CityActivity city = started(home, CityActivity.class);
        Host.waitUntil(() -> shownView(city.getWindow().getDecorView(), R.id.tv_city_name) != null);
        assertEquals("深圳市", ((TextView) shownView(city.getWindow().getDecorView(), R.id.tv_city_name)).getText().toString());
        View cityRow = shownView(city.getWindow().getDecorView(), R.id.tv_city_name);
        String picked = ((TextView) cityRow).getText().toString();
        while (!cityRow.isClickable()) cityRow = (View) cityRow.getParent();
        Host.click(cityRow);
        TextView cityLabel = (TextView) shownView(root, R.id.tv_city);
        Host.waitUntil(() -> picked.startsWith(cityLabel.getText().toString()) && cityLabel.getText().length() > 0);
        Host.click(shownView(root, R.id.iv_xx));
        Host.click(shownView(root, R.id.iv_chefang));
        started(home, ProvideCouponByCarActivity.class);

        // Publish: the project and the dump site picked from their lists, then the vehicles.
        Host.click(shownView(root, R.id.rl_project));
        ProjectActivity projects = started(home, ProjectActivity.class);
        Host.waitUntil(() -> rowShowing(projects.getWindow().getDecorView(), R.id.rl, "工地" + w.phone) != null);
        View pick = rowShowing(projects.getWindow().getDecorView(), R.id.rl, "工地" + w.phone);
        assertEquals("选择此项目", Host.first(pick, TextView.class, t -> true).getText().toString());
        Host.click(pick);
        TextView project = (TextView) shownView(root, R.id.tv_project);
        Host.waitUntil(() -> ("工地" + w.phone).equals(project.getText().toString()));
        Host.click(shownView(root, R.id.rl_site));
        SelectiveEliminationActivity sites = started(home, SelectiveEliminationActivity.class);
        Host.waitUntil(() -> shownView(sites.getWindow().getDecorView(), R.id.item_more_selective_ll) != null);
        Host.click(shownView(sites.getWindow().getDecorView(), R.id.item_more_selective_ll));
        TextView price = (TextView) shownView(root, R.id.tv_money);
        Host.waitUntil(() -> price.getText().length() > 0 && !"0".equals(price.getText().toString()));
        ((TextView) shownView(root, R.id.tv_car_number)).setText("2");
        ((TextView) shownView(root, R.id.tv_project_number)).setText("40");
        // 指定车主: one vehicle of each owner picked; a third is one more than the two asked for.
        Host.click(shownView(root, R.id.rl_designated_vehicle));
        SelectDesignatedOwnerActivity owners = started(home, SelectDesignatedOwnerActivity.class);
        View ownersRoot = owners.getWindow().getDecorView();
        Host.waitUntil(() -> rowShowing(ownersRoot, R.id.machine_select_iv, "粤B41003") != null);
        assertEquals("空闲中", ((TextView) scrolledTo(ownersRoot, R.id.type_tv_1, "粤B41001")).getText().toString());
        Host.click(scrolledTo(ownersRoot, R.id.machine_select_iv, "粤B41001"));
        Host.click(scrolledTo(ownersRoot, R.id.machine_select_iv, "粤B41003"));
        Host.click(scrolledTo(ownersRoot, R.id.machine_select_iv, "粤B41002"));
        assertEquals("已超出要车数量", ShadowToast.getTextOfLatestToast());
        Host.click(owners.findViewById(R.id.add_common_owners));
        DesignatedVehicleDialog chosen = waitForDialog(DesignatedVehicleDialog.class);
        View pickedList = chosen.findViewById(R.id.rv_designated_vehicle);
        Host.waitUntil(() -> shows(pickedList, "粤B41001") && shows(pickedList, "粤B41003"));
        assertFalse(shows(pickedList, "粤B41002"));
        Host.click(chosen.findViewById(R.id.tv_confirm));
        assertEquals("粤B41001等2辆", ((TextView) shownView(root, R.id.tv_designated_vehicle)).getText().toString());
        Host.click(shownView(root, R.id.tv_release));
        Map<String, Object> made = publishedAfter(w, w.orderId);
        assertEquals("2", String.valueOf(made.get("estimateMachineCount")));
        assertEquals("2", String.valueOf(made.get("orderType")));
        assertEquals("40", String.valueOf(made.get("estimateTransportTimes")));
        Map<Long, List<Long>> assigned = new LinkedHashMap<>(); // owner → its vehicles, as the app sent them
        for (Object o : (List<?>) made.get("jxcAssignOwnerVoList"))
            assigned.put(((Number) ((Map<?, ?>) o).get("ownerId")).longValue(), ((List<?>) ((Map<?, ?>) o).get("machineIdList"))
                    .stream().map(m -> ((Number) m).longValue()).collect(Collectors.toList()));
        assertEquals(Map.of(ownerA, List.of(a1), ownerB, List.of(b1)), assigned);
        Host.waitUntil(() -> (success[0] = next(home, NewPublishSuccessActivity.class)) != null);
        Host.click(success[0].findViewById(R.id.my_order_tv));
        // 我的订单 → the order → 修改备注: its mouth is the 消纳场 picked from the site list
        OrderActivity mine = next(success[0], OrderActivity.class);
        Host.click(orderRow(mine, ((Number) made.get("id")).longValue()).findViewById(R.id.root_ll));
        OrderOnDetailActivity madeDetail = Host.follow(mine, OrderOnDetailActivity.class);
        Host.waitUntil(() -> ((TextView) madeDetail.findViewById(R.id.project_name)).getText().length() > 0);
        Host.click(madeDetail.findViewById(R.id.tvEditSiteInfo));
        assertEquals("消纳场", ((TextView) Host.follow(madeDetail,
                com.tortelix.soillalaemployer.core.view.activity.project.ModifyRemarkActivity.class).findViewById(R.id.tv_site)).getText().toString());

        // Reserved, for the employer's other project: the start time picked in the time picker, the dump site picked again.
        Host.click(shownView(root, R.id.rl_project));
        ProjectActivity projects2 = started(home, ProjectActivity.class);
        Host.waitUntil(() -> rowShowing(projects2.getWindow().getDecorView(), R.id.rl, "二期" + w.phone) != null);
        Host.click(rowShowing(projects2.getWindow().getDecorView(), R.id.rl, "二期" + w.phone));
        Host.waitUntil(() -> ("二期" + w.phone).equals(project.getText().toString()));
        TabLayout when = (TabLayout) shownView(root, R.id.tab);
        Host.click(((ViewGroup) when.getChildAt(0)).getChildAt(1));
        Host.click(shownView(root, R.id.rl_time));
        DateTimePickerDialog picker = waitForDialog(DateTimePickerDialog.class);
        Host.click(picker.findViewById(R.id.btn_submit));
        TextView start = (TextView) shownView(root, R.id.tv_time);
        assertTrue(start.getText().length() > 0);
        Host.click(shownView(root, R.id.rl_site));
        SelectiveEliminationActivity sites2 = started(home, SelectiveEliminationActivity.class);
        // the newest dump site is the last row: scrolled to as a user does
        Host.waitUntil(() -> {
            android.support.v7.widget.RecyclerView list = findShown(sites2.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class, r -> true);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return rowShowing(sites2.getWindow().getDecorView(), R.id.item_more_selective_ll, "南场" + w.phone) != null;
        });
        Host.click(rowShowing(sites2.getWindow().getDecorView(), R.id.item_more_selective_ll, "南场" + w.phone));
        Host.waitUntil(() -> price.getText().length() > 0 && !"0".equals(price.getText().toString()));
        ((TextView) shownView(root, R.id.tv_car_number)).setText("3");
        Host.click(shownView(root, R.id.tv_release));
        Host.waitUntil(() -> b.records("order").stream().anyMatch(o -> String.valueOf(second).equals(String.valueOf(o.get("projectId")))));
        Map<String, Object> reserved = b.records("order").stream()
                .filter(o -> String.valueOf(second).equals(String.valueOf(o.get("projectId")))).findFirst().get();
        assertEquals("3", String.valueOf(reserved.get("estimateMachineCount")));
        assertEquals("1", String.valueOf(reserved.get("orderType")));
        assertTrue(String.valueOf(reserved.get("startDate")).length() >= 16);
        Host.waitUntil(() -> (success[0] = next(home, NewPublishSuccessActivity.class)) != null);
        // 我的订单 lists it as a reservation no owner has taken yet; once its start has come the system is matching.
        Host.click(success[0].findViewById(R.id.my_order_tv));
        String hint = ((TextView) orderRow(next(success[0], OrderActivity.class), ((Number) reserved.get("id")).longValue())
                .findViewById(R.id.call_car_hint)).getText().toString();
        boolean begun = String.valueOf(reserved.get("startDate")).compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) <= 0;
        assertEquals(begun ? "已有0辆车预约订单，系统正在为您匹配中…" : "正在为您预约车辆…", hint);

        // Back on the home, its bar offers the latest order (its dump site) to publish from again.
        Host.click(shownView(success[0].getWindow().getDecorView(), R.id.iv_base_title_left));
        Host.waitUntil(() -> shownWithText(root, R.id.tv_order_back, "去：南场" + w.phone) != null);
    }

    /** The screen of this class the activity asked for, started, or null (other asks are passed over). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()))
                return Robolectric.buildActivity(screen, i).setup().get();
        }
        return null;
    }

    /** Whether the activity asked for a screen of this class (other asks in between are passed over). */
    private static boolean startedSince(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
    }

    /** 指定车主 with more collected owners than one page: after the next page, coming back lists them from the first page again. */
    @Test
    public void theOwnerPickerStartsFromTheFirstPageOnComingBack() throws Exception {
        World w = world("13900040090", 3);
        BackendServer b = Host.backend();
        for (int i = 0; i < 11; i++) { // newest first: owners 10 … 1 on the first page, owner 0 on the second
            long owner = b.addDriver("车主" + i, "1370009" + (1000 + i));
            b.addVehicle(owner, "粤B9" + (1000 + i), 15);
            b.addRecord("collectionOwner", rec("tenId", w.tenId, "ownerId", owner, "ownerName", "车主" + i, "ownerPhone", "1370009" + (1000 + i)));
        }
        PublishMapActivity publish = publishAgainCertified(w);
        ((TextView) publish.findViewById(R.id.tv_car_number)).setText("2");
        Host.click(publish.findViewById(R.id.rl_designated_vehicle));
        Intent pick = null;
        for (Intent i; (i = shadowOf(publish).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(SelectDesignatedOwnerActivity.class.getName())) pick = i;
        ActivityController<SelectDesignatedOwnerActivity> owners = Robolectric.buildActivity(SelectDesignatedOwnerActivity.class, pick).setup();
        View ownersRoot = owners.get().getWindow().getDecorView();
        android.support.v7.widget.RecyclerView[] shown = new android.support.v7.widget.RecyclerView[1];
        Host.waitUntil(() -> (shown[0] = findShown(ownersRoot, android.support.v7.widget.RecyclerView.class,
                r -> r.getAdapter() != null && r.getAdapter().getItemCount() == 10)) != null);
        android.support.v7.widget.RecyclerView list = shown[0];
        list.scrollBy(0, 100000); // to the last row: the next page follows
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        owners.pause().stop().restart().start().resume(); // away and back
        Host.settle(1000);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(scrolledTo(ownersRoot, R.id.machine_select_iv, "粤B91010"));
    }

    // ------------------------------------------------------------------ job 41

    @Test
    public void ordersAreListedUnderTheirStatusTab() throws Exception {
        World w = world("13900040004", 2);
        BackendServer b = Host.backend();
        long finished = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId, // the project's earlier order
                "projectName", "工地" + w.phone, "orderType", 2, "orderState", 3, "stopWorkState", 0, "continueCarFlag", 0,
                "estimateMachineCount", 1, "startDate", "2026-11-01", "endDate", "2026-11-30"));
        b.addRecord("route", rec("orderId", finished, "machineId", w.machineId, "price", 50.0, "payState", 1)); // its trip, paid
        long cancelled = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId, // a reservation called off
                "projectName", "工地" + w.phone, "orderType", 1, "orderState", 1, "stopWorkState", 0, "continueCarFlag", 1,
                "estimateMachineCount", 2, "startDate", "2026-11-10 08:00", "endTime", "2026-11-12 09:30:00"));
        String later = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400_000L)) + " 08:00";
        long reserved = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId, // as the backend stores one
                "projectName", "工地" + w.phone, "orderType", 1, "orderState", 0, "orderFlag", 0, "stopWorkState", 0, "continueCarFlag", 1,
                "estimateMachineCount", 3, "startDate", later));
        AdminHomePageActivity home = adminOrders(w, "13900040014");
        View root = home.getWindow().getDecorView();

        // 开工中: the reservation for a later day (newest, first) shows as an open order waiting for vehicles, until the
        // project's end; the running order below it
        View res = orderRow(home, reserved);
        assertTrue(res.findViewById(R.id.order_statue).isShown());
        TextView hint = res.findViewById(R.id.call_car_hint);
        assertTrue(hint.isShown() && "正在为您预约车辆…".contentEquals(hint.getText()));
        assertEquals(later + " 至 2099-12-31", ((TextView) res.findViewById(R.id.time)).getText().toString());
        findShown(root, android.support.v7.widget.RecyclerView.class,
                r -> r.getAdapter() != null && r.getAdapter().getItemCount() == 2).scrollToPosition(1);
        assertTrue(shows(orderRow(home, w.orderId), "消纳场" + w.phone)); // the order's mouth, in its row
        assertFalse(shows(root, String.valueOf(finished)));

        // 已完工 and 已取消: each row reads its own end date and offers none of an open order's buttons
        SlidingTabLayout status = findShown(root, SlidingTabLayout.class, t -> true);
        Host.click(((ViewGroup) status.getChildAt(0)).getChildAt(2));   // 已完工
        assertEnded(orderRow(home, finished), "2026-11-01 至 2026-11-30");
        assertEquals("0.00", ((TextView) orderRow(home, finished).findViewById(R.id.wait_pay)).getText().toString()); // 待支付: nothing left
        Host.click(((ViewGroup) status.getChildAt(0)).getChildAt(3));   // 已取消
        assertEnded(orderRow(home, cancelled), "2026-11-10 08:00 至 2026-11-12");
        Host.click(shownView(root, R.id.tv_order_search));   // 搜索
        Host.started(home, com.tortelix.soillalaemployer.core.view.activity.order.OrderSearchActivity.class);
    }

    /** A finished or cancelled order's row: its period, and no 继续要车, 申请停工, 去支付 or 查看接单车辆. */
    private static void assertEnded(View row, String period) {
        assertEquals(period, ((TextView) row.findViewById(R.id.time)).getText().toString());
        for (int id : new int[]{R.id.stop_call_car, R.id.apply_stop, R.id.to_pay, R.id.rl_check_take_car_list})
            assertFalse(row.findViewById(id).isShown());
    }

    // ------------------------------------------------------------------ job 42

    /**
     * From the admin home's order list, a running order shows the vehicles that took it and takes a first-trip tip;
     * a finished one shows none of a running order's buttons but opens its surcharge records.
     */
    @Test
    public void aRunningOrderShowsItsVehiclesAndTakesATip() throws Exception {
        World w = world("13900040007", 2);
        long finished = Host.backend().addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + w.phone, "orderType", 2, "orderState", 3, "stopWorkState", 0, "continueCarFlag", 1,
                "earthType", 1, "estimateMachineCount", 3, "startDate", "2026-11-01", "endDate", "2026-11-30"));
        long other = Host.backend().addVehicle(Host.backend().addDriver("司机乙", "13700047777"), "粤B47777", 15);
        Host.backend().acceptOrder(w.orderId, other);
        Host.backend().addTrip(w.orderId, other, "2026-12-14 08:00:00", "2026-12-14 09:00:00", 50, 0); // its trip done
        String at = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 3 * 3600_000L));
        long reserved = Host.backend().addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + w.phone, "orderType", 1, "orderState", 2, "orderFlag", 0, "stopWorkState", 0, "continueCarFlag", 1,
                "earthType", 1, "estimateMachineCount", 3, "startDate", at));
        Host.backend().acceptOrder(reserved, Host.backend().addVehicle(Host.backend().addDriver("司机丙", "13700047778"), "粤B47778", 15));
        AdminHomePageActivity home = adminOrders(w, "13900040017");

        // a reservation 3 h ahead (the newest order, first) shows its start and the vehicle that reserved it; refusing
        // the vehicle takes it off
        Host.click(orderRow(home, reserved).findViewById(R.id.root_ll));
        OrderOnDetailActivity res = Host.open(home, OrderOnDetailActivity.class);
        View resRoot = res.getWindow().getDecorView();
        TextView start = res.findViewById(R.id.tv_work_start_time);
        Host.waitUntil(() -> start.isShown() && at.contentEquals(start.getText()) && shows(resRoot, "粤B47778"));
        assertEquals("开工时间:", Host.labelBefore(start)); // labelled
        assertFalse(res.findViewById(R.id.tv_order_info).isShown()); // no blank line

        // a start moved within its day on the start-time dialog (the first day's end 23:59 picked first, as the
        // start may not pass it) shows on the panel and is the order's start
        String day = at.substring(0, 11), clock = at.substring(11), to = day + (clock.compareTo("23:00") < 0 ? "23:00"
                : clock.compareTo("23:30") < 0 ? "23:45" : "23:15");
        Host.click(res.findViewById(R.id.iv_modify_start_time));
        ModifyStartTimeDialog modify = waitForDialog(ModifyStartTimeDialog.class);
        pickTime(modify.findViewById(R.id.tv_work_end_time), "23:59");
        pickTime(modify.findViewById(R.id.tv_work_start_time), to.substring(11));
        Host.click(modify.findViewById(R.id.tv_modify));
        Host.waitUntil(() -> to.contentEquals(start.getText()));
        assertEquals(to, order(reserved).get("startDate"));
        Host.click(res.findViewById(R.id.tv_y_pre_cancel));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> shows(resRoot, "正在为您预约车辆，请耐心等待..."));
        assertFalse(shows(resRoot, "粤B47778"));
        assertEquals(1, ((Number) machinesOf(reserved).get(0).get("exitMachine")).intValue());

        findShown(home.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class,
                r -> r.getAdapter() != null && r.getAdapter().getItemCount() == 2).scrollToPosition(1);
        Host.click(orderRow(home, w.orderId).findViewById(R.id.root_ll));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderOnDetailActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<OrderOnDetailActivity> onScreen = Robolectric.buildActivity(OrderOnDetailActivity.class, next).setup();
        OrderOnDetailActivity on = onScreen.get();
        View root = on.getWindow().getDecorView();
        Host.waitUntil(() -> shows(root, "粤B" + w.phone.substring(6)) && shows(root, "粤B47777"));
        assertEquals("100分", ((TextView) on.findViewById(R.id.tv_pf)).getText().toString()); // the selected vehicle's owner
        // a vehicle that took a 现在 order, no trip yet: on its way to the site, no reservation box waiting for its owner
        assertTrue(shows(root, "司机正在前往施工地...") && !shows(root, "待车主确认接单中…"));
        assertFalse(on.findViewById(R.id.ll_y_a).isShown()); // nor its 上班时间 / 下班时间 / 修改时间 box

        Host.click(on.findViewById(R.id.iv_add_memory));
        Dialog tip = ShadowDialog.getLatestDialog();
        ((EditText) tip.findViewById(R.id.et)).setText("20"); // typed
        Host.click(tip.findViewById(R.id.tv_add));
        Host.waitUntil(() -> "20.00".equals(String.valueOf(order(w.orderId).get("thanksAmount"))));
        TextView memory = on.findViewById(R.id.tv_memory_info);
        Host.waitUntil(() -> "已添加首趟20.00元感谢费".equals(memory.getText().toString()));

        // the second vehicle, its trip done, dismissed with a reason (解雇车主): back on the order its tab is gone
        TabLayout cars = on.findViewById(R.id.tab_real_order);
        Host.click((View) cars.getTabAt(1).getCustomView().getParent());
        assertTrue(shows(cars.getTabAt(1).getCustomView(), "粤B47777"));
        assertTrue(shows(root, "司机已倾倒,正在返回施工地...") && !shows(root, "待车主确认接单中…"));
        Host.click(on.findViewById(R.id.tv_fire_driver));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        com.tortelix.soillalaemployer.core.view.activity.order.AskForLeaveActivity fire =
                Host.follow(on, com.tortelix.soillalaemployer.core.view.activity.order.AskForLeaveActivity.class);
        onScreen.pause().stop();
        ((EditText) fire.findViewById(R.id.et_leave_reason)).setText("不服从调度"); // typed
        Host.click(fire.findViewById(R.id.tv_leave_submit));
        Host.waitUntil(fire::isFinishing);
        onScreen.restart().start().resume();
        Host.waitUntil(() -> cars.getTabCount() == 1);
        assertTrue(shows(cars.getTabAt(0).getCustomView(), "粤B" + w.phone.substring(6)));

        SlidingTabLayout status = findShown(home.getWindow().getDecorView(), SlidingTabLayout.class, t -> true);
        Host.click(((ViewGroup) status.getChildAt(0)).getChildAt(2));   // 已完工
        Host.click(orderRow(home, finished).findViewById(R.id.root_ll));
        Activity done = Host.open(home, OrderDetailActivity.class);
        TextView name = done.findViewById(R.id.project_name);
        Host.waitUntil(() -> name.getText().length() > 0);
        assertTrue(done.findViewById(R.id.finish_statue).isShown());
        for (int id : new int[]{R.id.stop_call_car, R.id.call_car_hit, R.id.goning_statue, R.id.additional_charge_rl, R.id.view_car_rl})
            assertFalse(done.findViewById(id).isShown());
        Host.click(done.findViewById(R.id.additional_charge_record_view));   // 附加费记录
        // no surcharge on the order: the box of the vehicles, their owner and 消息/电话 hides, so no 电话 can be tapped
        ApplyAdditionalListActivity records = Host.open(done, ApplyAdditionalListActivity.class);
        Host.waitUntil(() -> !records.findViewById(R.id.root).isShown());
        assertFalse(records.findViewById(R.id.iv_phone).isShown() || records.findViewById(R.id.iv_msg).isShown());
    }

    /** A reservation no vehicle has taken yet: a tap on 车主打电话 leaves the order on screen. */
    @Test
    public void aReservationWithNoVehicleTakesATapOnTheOwnerCall() {
        World w = world("13900040010", 2);
        long reserved = Host.backend().addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + w.phone, "orderType", 1, "orderState", 2, "orderFlag", 0, "stopWorkState", 0,
                "continueCarFlag", 1, "earthType", 1, "estimateMachineCount", 3, "startDate", "2026-12-20 08:00"));
        AdminHomePageActivity home = adminOrders(w, "13900040020");
        Host.click(orderRow(home, reserved).findViewById(R.id.root_ll));
        OrderOnDetailActivity res = Host.open(home, OrderOnDetailActivity.class);
        Host.waitUntil(() -> shows(res.getWindow().getDecorView(), "正在为您预约车辆，请耐心等待..."));
        Host.click(res.findViewById(R.id.tv_call));
        assertFalse(res.isFinishing());
    }

    /** Picks a time (HH:mm) on the start date's time wheels that a tap on the field opens. */
    private static void pickTime(View field, String time) {
        Host.click(field);
        TimeSlotndWorkDialog wheels = waitForDialog(TimeSlotndWorkDialog.class);
        Host.click(wheels.findViewById(R.id.ll_tab_1));
        Host.turnTo(wheels.findViewById(R.id.wv1), time.substring(0, 2) + "时");
        Host.turnTo(wheels.findViewById(R.id.wv2), time.substring(3) + "分");
        Host.click(wheels.findViewById(R.id.btn_submit)); // taken 100 ms on, as the next tap lets time pass
    }

    // ------------------------------------------------------------------ job 43

    @Test
    @Config(qualifiers = "h2000dp")
    public void stoppingAndResumingCallingCarsOnARunningOrder() {
        World w = world("13900040001", 2);
        Activity detail = openDetail(w);
        // the vehicles it has of those it asks for
        assertTrue(((TextView) detail.findViewById(R.id.mechanical_already_picked)).getText().toString().startsWith("(1/3"));

        Host.click(detail.findViewById(R.id.stop_call_car));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) order(w.orderId).get("continueCarFlag")).intValue() == 0);
        TextView hint = detail.findViewById(R.id.call_car_hit);
        Host.waitUntil(() -> hint.getText().toString().contains("已停止要车"));

        Host.click(detail.findViewById(R.id.stop_call_car));
        Host.waitUntil(() -> ((Number) order(w.orderId).get("continueCarFlag")).intValue() == 1);
        Host.waitUntil(() -> hint.getText().toString().contains("继续要车中"));

        // the order's vehicles: each its plate, driver and trips
        Host.backend().acceptOrder(w.orderId, Host.backend().addVehicle(Host.backend().addDriver("司机二", "13700040011"), "粤B40011", 15));
        Host.click(detail.findViewById(R.id.view_cars));
        DriverListActivity cars = Host.follow(detail, DriverListActivity.class);
        View root = cars.getWindow().getDecorView();
        Host.waitUntil(() -> shows(root, "粤B40011") && shows(root, "粤B" + w.phone.substring(6)));
        assertTrue(shows(root, "司机二  13700040011"));
        assertTrue(shows(root, "司机0001  137" + w.phone.substring(3)));

        // job 47: 更多 → 解雇车主 on the selected vehicle, both on their way, asks that vehicle's damages only
        Host.click(detail.findViewById(R.id.iv_more));
        Host.click(waitForDialog(com.tortelix.soillalaemployer.widget.MoreDialog.class).findViewById(R.id.tv_fire_driver));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        TextView damages = Host.open(detail, LiquidatedDamagesActivity.class).findViewById(R.id.tv_liquidate_datedamages_pay_money);
        Host.waitUntil(() -> damages.getText().length() > 0);
        assertEquals("30.00", damages.getText().toString());

        // stopped again, the order's row offers 继续要车, and a tap on it resumes calling
        Host.click(detail.findViewById(R.id.stop_call_car));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) order(w.orderId).get("continueCarFlag")).intValue() == 0);
        TextView resume = orderRow(adminOrders(w, "13900040021"), w.orderId).findViewById(R.id.stop_call_car);
        assertEquals("继续要车", resume.getText().toString());
        Host.click(resume);
        Host.waitUntil(() -> ((Number) order(w.orderId).get("continueCarFlag")).intValue() == 1);
    }

    // ------------------------------------------------------------------ jobs 43 + 47

    @Test
    public void cancellingAReservedOrderWithAVehicleOnTheWayNeedsDamagesPaid() throws Exception {
        World w = world("13900040002", 0);
        Activity detail = openDetail(w);

        Host.click(detail.findViewById(R.id.quit_btn));
        CancleOrderFalsifyTipDialog tip = waitForDialog(CancleOrderFalsifyTipDialog.class);
        assertEquals("确定", ((TextView) tip.findViewById(R.id.sure_tv)).getHint().toString());
        Host.click(tip.findViewById(R.id.sure_tv));
        LiquidatedDamagesActivity damages = Host.follow(detail, LiquidatedDamagesActivity.class);
        TextView total = damages.findViewById(R.id.tv_liquidate_datedamages_pay_money);
        Host.waitUntil(() -> total.getText().toString().equals("30.00"));
        assertEquals(0, ((Number) order(w.orderId).get("orderState")).intValue());

        // WeChat is billing: recorded unpaid, the vehicle stays until the provider settles it.
        Host.click(damages.findViewById(R.id.tv_liquidate_datedamages_pay));
        PayHintDialog pay = waitForDialog(PayHintDialog.class);
        Host.click(pay.findViewById(R.id.rl_wx));
        Host.click(pay.findViewById(R.id.confirm));
        Host.waitUntil(() -> Host.backend().unpaidPayments().stream()
                .anyMatch(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))));
        Map<String, Object> po = Host.backend().unpaidPayments().stream()
                .filter(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))).findFirst().get();
        assertEquals(13, ((Number) po.get("tradeType")).intValue());
        assertEquals(0, ((Number) machinesOf(w.orderId).get(0).get("exitMachine")).intValue());

        assertTrue(Host.backend().settlePayment(((Number) po.get("id")).longValue()));
        assertEquals(1, ((Number) machinesOf(w.orderId).get(0).get("exitMachine")).intValue());
        assertTrue(Host.backend().records("penalty").stream()
                .anyMatch(p -> ((Number) p.get("orderId")).longValue() == w.orderId));
    }

    // ------------------------------------------------------------------ job 44

    @Test
    public void payingTripsRefusesAWrongPayPasswordAndWeChatStaysUnpaidUntilSettled() throws Exception {
        World w = world("13900040003", 2);
        BackendServer b = Host.backend();
        b.addTrip(w.orderId, w.machineId, "2026-12-14 08:00:00", "2026-12-14 09:00:00", 50, 0);
        b.addTrip(w.orderId, w.machineId, "2026-12-14 10:00:00", "2026-12-14 11:00:00", 50, 0);
        b.creditWallet(w.tenId, 500, "转账充值");
        b.setPayPassword(w.tenId, PAY_PWD);
        Activity detail = openDetail(w);

        // 趟次: the order's trips counted; the 待支付 tab lists the vehicle's unpaid trips
        Host.click(detail.findViewById(R.id.total_count));
        com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity record =
                Host.follow(detail, com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity.class);
        TextView trips = record.findViewById(R.id.total_count);
        Host.waitUntil(() -> "2趟".contentEquals(trips.getText()));
        assertEquals("2", ((TextView) record.findViewById(R.id.unpay_count)).getText().toString());
        assertEquals("2", ((TextView) record.findViewById(R.id.normal_count)).getText().toString());
        assertEquals("0", ((TextView) record.findViewById(R.id.exception_count)).getText().toString());
        Host.click(record.findViewById(R.id.wait_pay_ll));
        assertEquals(1, ((ExpandableListView) record.findViewById(R.id.expandable_lv)).getExpandableListAdapter().getGroupCount());
        assertEquals("待支付", ((TextView) listRow(record.findViewById(R.id.expandable_lv), 1).findViewById(R.id.statue_tv)).getText().toString());

        Host.click(detail.findViewById(R.id.normal_view)); // the order's trips to pay
        PayRouteActivity routes = Host.follow(detail, PayRouteActivity.class);
        ExpandableListView list = routes.findViewById(R.id.expandable_lv);
        Host.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        assertFalse(routes.findViewById(R.id.pay_tv).isEnabled()); // 下一步 off with nothing selected
        Host.click(routes.findViewById(R.id.all_select));
        assertEquals("100.00", ((TextView) routes.findViewById(R.id.money)).getText().toString());

        // From the balance with a wrong pay password: refused, offered a retry, nothing paid. The dialog lists each way once.
        Host.click(routes.findViewById(R.id.pay_tv));
        PayHintDialog pay = waitForDialog(PayHintDialog.class);
        for (String way : new String[]{"微信支付", "支付宝支付", "云闪付", "余额支付"})
            assertEquals(way, 1, countShown(pay.getWindow().getDecorView(), way));
        Host.click(pay.findViewById(R.id.rl_ye));
        Host.click(pay.findViewById(R.id.confirm));
        typePayPassword(waitForDialog(PayPwdInputNewDialog.class), "000000");
        CommonHintDialog retry = waitForDialog(CommonHintDialog.class);
        assertEquals("支付密码错误", ((TextView) retry.findViewById(R.id.tv_hint_content)).getText().toString());
        Host.click(retry.findViewById(R.id.tv_hint_cancel));
        assertNotNull(waitForDialog(PayPwdInputNewDialog.class));
        assertEquals(500.0, ((Number) b.user(w.phone).get("balance")).doubleValue(), 0.001);
        assertTrue(b.unpaidPayments().stream().noneMatch(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))));

        // WeChat is billing: the order is recorded unpaid and the trips stay unpaid until the provider settles.
        Host.click(routes.findViewById(R.id.pay_tv));
        pay = waitForDialog(PayHintDialog.class);
        Host.click(pay.findViewById(R.id.rl_wx));
        Host.click(pay.findViewById(R.id.confirm));
        Host.waitUntil(() -> b.unpaidPayments().stream().anyMatch(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))));
        Map<String, Object> po = b.unpaidPayments().stream()
                .filter(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))).findFirst().get();
        assertEquals("wechat", po.get("provider"));
        assertEquals(100.0, Double.parseDouble(String.valueOf(po.get("tradeAmount"))), 0.001);
        assertTrue(tripsOf(w.orderId).stream().allMatch(r -> ((Number) r.get("payState")).intValue() == 0));
        assertTrue(b.settlePayment(((Number) po.get("id")).longValue()));
        assertTrue(tripsOf(w.orderId).stream().allMatch(r -> ((Number) r.get("payState")).intValue() == 1));
        assertEquals(2, tripsOf(w.orderId).size());

        // the paid trips are not offered for payment again, nor an abnormal trip still 待处理
        b.addTrip(w.orderId, w.machineId, "2026-12-14 12:00:00", "2026-12-14 13:00:00", 50, 1);
        Host.click(detail.findViewById(R.id.normal_view));
        PayRouteActivity again = Host.follow(detail, PayRouteActivity.class);
        Host.waitUntil(() -> again.findViewById(R.id.expandable_lv).getVisibility() == View.GONE);
        assertFalse(again.findViewById(R.id.pay_rl).isShown());
        assertEquals(1, countShown(again.getWindow().getDecorView(), "暂无待支付趟数"));

        // 趟次 after paying: a 正常 row is one trip, 已支付; the abnormal trip is reached on the 异常 tab
        Host.click(detail.findViewById(R.id.total_count));
        com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity paid =
                Host.follow(detail, com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity.class);
        Host.waitUntil(() -> "3趟".contentEquals(((TextView) paid.findViewById(R.id.total_count)).getText()));
        Host.click(paid.findViewById(R.id.normal_ll));
        View row = listRow(paid.findViewById(R.id.expandable_lv), 1);
        assertEquals("1趟", ((TextView) row.findViewById(R.id.car_times)).getText().toString());
        assertEquals("已支付", ((TextView) row.findViewById(R.id.statue_tv)).getText().toString());
        Host.click(paid.findViewById(R.id.exception_ll));
        assertEquals("待处理", ((TextView) listRow(paid.findViewById(R.id.expandable_lv), 1).findViewById(R.id.statue_tv)).getText().toString());

        // two new trips: 我的 → 数据统计 → 支付详情 → 待支付 → the project: 全选 totals its unpaid trips (every row drawn), paid from the
        // balance; the emptied list keeps no pay bar
        b.addTrip(w.orderId, w.machineId, "2026-12-14 14:00:00", "2026-12-14 15:00:00", 50, 0);
        b.addTrip(w.orderId, w.machineId, "2026-12-14 16:00:00", "2026-12-14 17:00:00", 50, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        ActivityController<? extends Activity> waitPay = waitPayTrips(home);
        ExpandableListView rows = waitPay.get().findViewById(R.id.expandable_lv);
        Host.click(waitPay.get().findViewById(R.id.all_select));
        assertEquals("100.00", ((TextView) waitPay.get().findViewById(R.id.money)).getText().toString());
        assertEquals("单趟价格：", ((TextView) listRow(rows, 1).findViewById(R.id.money_hint)).getText().toString());
        PayPwdInputNewDialog retryLeft = showing(PayPwdInputNewDialog.class); // 正常趟次's, still open
        Host.click(waitPay.get().findViewById(R.id.pay_tv));
        PayHintDialog balance = waitForDialog(PayHintDialog.class);
        Host.click(balance.findViewById(R.id.rl_ye));
        Host.click(balance.findViewById(R.id.confirm));
        Host.waitUntil(() -> showing(PayPwdInputNewDialog.class) != retryLeft);
        typePayPassword(showing(PayPwdInputNewDialog.class), PAY_PWD);
        Host.waitUntil(() -> rows.getVisibility() == View.GONE);
        assertFalse(waitPay.get().findViewById(R.id.pay_rl).isShown());
        waitPay.pause().stop().destroy();
        stats.pause().stop().destroy();
    }

    private static ActivityController<DataStatisticsActivity> stats; // closed by the test: it listens on the event bus

    /** 我的 → 数据统计 → 支付详情 → 待支付 → the project: the screen of its unpaid trips, once they are listed. */
    private static ActivityController<? extends Activity> waitPayTrips(HomePageActivity home) {
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1)); // 我的
        Host.click(shownView(home.getWindow().getDecorView(), R.id.collect_owner)); // 数据统计
        stats = Robolectric.buildActivity(DataStatisticsActivity.class,
                Host.started(home, DataStatisticsActivity.class)).setup();
        Host.click(stats.get().findViewById(R.id.ll_pay));
        Activity payDetail = started(stats.get(), com.tortelix.soillalaemployer.core.view.activity.setting.PayDetailActivity.class);
        Host.click(Host.first(payDetail.findViewById(R.id.tab_layout), TextView.class, t -> "待支付".contentEquals(t.getText())));
        View unpaid = ((android.support.v4.app.FragmentActivity) payDetail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("byPayOrNoPay") == 2).findFirst().get().getView(); // not 已支付's page
        Host.waitUntil(() -> shownView(unpaid, R.id.ll_route_detail) != null);
        Host.click(shownView(unpaid, R.id.ll_route_detail));
        Class<? extends Activity> waitPayScreen = com.tortelix.soillalaemployer.core.view.activity.order.WaitPayRouteDetailActivity.class;
        ActivityController<? extends Activity> waitPay = Robolectric.buildActivity(waitPayScreen, Host.started(payDetail, waitPayScreen)).setup();
        ExpandableListView rows = waitPay.get().findViewById(R.id.expandable_lv);
        Host.waitUntil(() -> rows.getExpandableListAdapter().getGroupCount() > 0);
        return waitPay;
    }

    /** A company whose balance is short of the trips' total is sent to top up: its greyed balance row takes no tap. */
    @Test
    public void aCompanyShortOfBalanceIsSentToTopUpNotPaidFromIt() throws Exception {
        World w = world("13900040051", 2);
        BackendServer b = Host.backend();
        certifiedCompany(w);
        b.addTrip(w.orderId, w.machineId, "2026-12-14 08:00:00", "2026-12-14 09:00:00", 50, 0);
        b.creditWallet(w.tenId, 20, "转账充值");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 2);
        ActivityController<? extends Activity> waitPay = waitPayTrips(home);
        Host.click(waitPay.get().findViewById(R.id.all_select));
        Host.click(waitPay.get().findViewById(R.id.pay_tv));

        PayHintDialog pay = waitForDialog(PayHintDialog.class);
        TextView sure = pay.findViewById(R.id.sure_tv);
        Host.waitUntil(() -> "立即充值".contentEquals(sure.getText()));
        assertFalse(pay.findViewById(R.id.rl_ye).isClickable());
        Host.click(pay.findViewById(R.id.confirm));
        Host.waitUntil(() -> startedSince(waitPay.get(), com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyActivity.class));
        assertEquals(20.0, ((Number) b.user(w.phone).get("balance")).doubleValue(), 0.001);
        waitPay.pause().stop().destroy();
        stats.pause().stop().destroy();
    }

    // ------------------------------------------------------------------ job 45

    /** The project's manager signed in on the admin home, its 订单 tab open. */
    private static AdminHomePageActivity adminOrders(World w, String account) {
        Host.backend().createAdmin(account, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, w.tenId, w.projectId);
        Intent intent = Host.signIn(account, PWD, 1);
        adminHome = Robolectric.buildActivity(AdminHomePageActivity.class, intent).setup();
        AdminHomePageActivity home = adminHome.get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && account.equals(AppSession.getPersonInfo().getPhone()));
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        return home;
    }

    private static <T extends View> T findShown(View v, Class<T> type, java.util.function.Predicate<T> p) {
        return Host.first(v, type, t -> t.isShown() && p.test(t));
    }

    /** The shown row of the order list whose order number reads so. */
    private static View orderRow(Activity home, long orderId) {
        View[] row = new View[1];
        Host.waitUntil(() -> (row[0] = shownWithText(home.getWindow().getDecorView(), R.id.order_id, String.valueOf(orderId))) != null);
        return (View) row[0].getParent();
    }

    private static View shownWithText(View v, int id, String text) {
        return findShown(v, TextView.class, t -> t.getId() == id && text.contentEquals(t.getText()));
    }

    /** The list row (flat position) of an expandable list, scrolled to as a user does. */
    private static View listRow(ExpandableListView list, int flatPosition) {
        list.setSelection(flatPosition);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    /**
     * Abnormal trips of every kind are listed to be handled (异常处理 on the employer's order row); the employer opens a
     * trip's anomaly and agrees to its pricing.
     */
    @Test
    public void abnormalTripsAreListedToBeHandledAndTheirPricingAgreed() throws Exception {
        World w = world("13900040006", 2);
        long missedSite = Host.backend().addTrip(w.orderId, w.machineId, "2026-12-14 08:00:00", "2026-12-14 09:30:00", 50, 1);
        Host.backend().addTrip(w.orderId, w.machineId, "2026-12-14 10:00:00", "2026-12-14 11:30:00", 50, 2);
        OrderActivity orders = myOrders(w);
        Host.click(myOrderRow(orders, w).findViewById(R.id.ll_wait_route_detail));
        ExceptionHandlingActivity handling = started(orders, ExceptionHandlingActivity.class);
        ExpandableListView list = handling.findViewById(R.id.expandable_lv);
        Host.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0)); // the vehicle's day tapped: its trips unfold
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(3, list.getCount());
        View later = listRow(list, 1); // newest first
        assertEquals("消纳场未打卡", ((TextView) later.findViewById(R.id.exception_hint)).getText().toString());
        assertEquals("存在异常，请尽快处理", ((TextView) later.findViewById(R.id.exception_hint_tv)).getText().toString());
        assertTrue(later.findViewById(R.id.apply_exception).isShown());
        View missed = listRow(list, 2);
        assertEquals("施工地未打卡", ((TextView) missed.findViewById(R.id.exception_hint)).getText().toString());
        assertEquals("存在异常，请尽快处理", ((TextView) missed.findViewById(R.id.exception_hint_tv)).getText().toString());

        Host.click(missed.findViewById(R.id.exception_hint));
        ErrorActivity error = started(handling, ErrorActivity.class);
        TextView mode = error.findViewById(R.id.price_mode);
        Host.waitUntil(() -> mode.getText().toString().equals("按公里数计价"));
        Host.click(error.findViewById(R.id.confir));
        Host.click(waitForDialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(error::isFinishing);
        assertEquals(1, ((Number) trip(missedSite).get("abnormalConfirmed")).intValue());
        assertEquals(1, ((Number) trip(missedSite).get("abnormalStatus")).intValue()); // agreed: 协商价, no 确认 again
    }

    /**
     * The employer reaches the running order from its statistics (我的 → 数据统计 → project → 订单详情 → 异常趟次): one
     * trip's estimate and drawn track shown, that trip appealed (then offered no 确认), the other's pricing agreed.
     */
    @Test
    public void theEmployerHandlesAbnormalTripsFromTheOrdersStatistics() throws Exception {
        World w = world("13900040009", 2);
        BackendServer b = Host.backend();
        certifiedCompany(w); // the statistics are a certified employer's
        b.addTrip(w.orderId, w.machineId, "2026-12-14 08:00:00", "2026-12-14 09:30:00", 50, 1);
        long missedDump = b.addTrip(w.orderId, w.machineId, "2026-12-14 10:00:00", "2026-12-14 11:30:00", 50, 2);
        b.addTrackPoint(missedDump, 22.53, 113.93, "2026-12-14 10:00:00");
        b.addTrackPoint(missedDump, 22.60, 113.85, "2026-12-14 11:20:00");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 2);
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1)); // 我的
        Host.click(shownView(home.getWindow().getDecorView(), R.id.collect_owner)); // 数据统计
        DataStatisticsActivity stats = started(home, DataStatisticsActivity.class);
        View[] project = new View[1];
        Host.waitUntil(() -> (project[0] = shownWithText(stats.getWindow().getDecorView(), R.id.tv_statistics_project_name, "工地" + w.phone)) != null);
        while (!project[0].isClickable()) project[0] = (View) project[0].getParent();
        Host.click(project[0]);
        DataStatisticsInfoActivity info = started(stats, DataStatisticsInfoActivity.class);
        Host.click(info.findViewById(R.id.tv_info)); // 订单详情
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        OrderDetailActivity detail;
        synchronized (b) { // a slow network: the order's answer is not in yet
            detail = started(info, OrderDetailActivity.class);
            assertTrue(detail.findViewById(R.id.exception_view).isShown());
            detail.findViewById(R.id.exception_view).performClick(); // tapped: nothing opens
        }
        assertFalse(startedSince(detail, ExceptionHandlingActivity.class));
        View exceptions = detail.findViewById(R.id.exception_view);
        TextView name = detail.findViewById(R.id.project_name);
        Host.waitUntil(() -> name.getText().length() > 0 && exceptions.isShown()); // the order loaded
        Host.click(exceptions);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExceptionHandlingActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ExceptionHandlingActivity> screen = Robolectric.buildActivity(ExceptionHandlingActivity.class, next).setup();
        ExpandableListView list = screen.get().findViewById(R.id.expandable_lv);
        Host.waitUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // 查看轨迹: the trip's estimate and track length; 订单轨迹 draws the points the vehicle reported on it.
        Host.click(listRow(list, 1).findViewById(R.id.view_track));
        TravelingTrackActivity track = started(screen.get(), TravelingTrackActivity.class);
        TextView preKm = track.findViewById(R.id.pre_km);
        Host.waitUntil(() -> preKm.getText().toString().equals("12公里"));
        assertEquals("11.32公里", ((TextView) track.findViewById(R.id.km)).getText().toString());
        assertEquals("50.00元", ((TextView) track.findViewById(R.id.pre_amount)).getText().toString());
        Host.click(track.findViewById(R.id.rb3));
        com.baidu.mapapi.map.BaiduMap map = ((com.baidu.mapapi.map.TextureMapView) track.findViewById(R.id.tracing_mapView)).getMap();
        Host.waitUntil(() -> Math.abs(map.getMapStatus().target.latitude - 22.565) < 0.01
                && Math.abs(map.getMapStatus().target.longitude - 113.89) < 0.01); // framed on the track

        // 处理: the estimate shown; the trip appealed, after which it offers no 确认 and still its 异常申请.
        Host.click(listRow(list, 1).findViewById(R.id.apply_exception));
        ErrorActivity error = started(screen.get(), ErrorActivity.class);
        TextView distance = error.findViewById(R.id.need_distance);
        Host.waitUntil(() -> distance.getText().toString().equals("12公里"));
        assertEquals("50.00元", ((TextView) error.findViewById(R.id.need_price)).getText().toString());
        assertTrue(error.findViewById(R.id.confir).isShown()); // the employer may agree it himself
        assertFalse(shows(error.getWindow().getDecorView(), "请联系雇主执行该操作"));
        Host.click(error.findViewById(R.id.apply_exception));
        ApplyExceptionRecordActivity apply = started(error, ApplyExceptionRecordActivity.class);
        TextView predicted = apply.findViewById(R.id.predict_price);
        Host.waitUntil(() -> predicted.getText().toString().equals("50.00元"));
        ((EditText) apply.findViewById(R.id.content_edit)).setText("司机已到消纳场"); // typed
        Host.click(apply.findViewById(R.id.submit));
        Host.waitUntil(() -> Integer.valueOf(0).equals(trip(missedDump).get("abnormalStatus")));
        error.finish();
        screen.pause().resume();
        Host.waitUntil(() -> "已申报".contentEquals(((TextView) listRow(list, 1).findViewById(R.id.exception_hint_tv)).getText()));
        Host.click(listRow(list, 1).findViewById(R.id.exception_hint));
        ErrorActivity appealed = started(screen.get(), ErrorActivity.class);
        TextView hint = appealed.findViewById(R.id.price_hint);
        Host.waitUntil(() -> hint.getText().toString().equals("预计金额："));
        assertTrue(appealed.findViewById(R.id.apply_exception).isShown());
        assertFalse(appealed.findViewById(R.id.confir).isShown());
        appealed.finish();
    }

    private static Map<String, Object> trip(long id) {
        return Host.backend().records("route").stream().filter(x -> ((Number) x.get("id")).longValue() == id).findFirst().get();
    }

    // ------------------------------------------------------------------ job 46

    /** The vehicles' surcharge applications, as the order's 加班费 screen counts them (again on coming back) and 查看 opens them. */
    private static ApplyAdditionalListOnActivity openApplications(ActivityController<PayAdditionalChargeActivity> charges) {
        charges.pause().resume();
        View see = charges.get().findViewById(R.id.tv_on);
        Host.waitUntil(() -> see.isShown() && see.isClickable());
        Host.click(see);
        return Host.follow(charges.get(), ApplyAdditionalListOnActivity.class);
    }

    private static List<Map<String, Object>> surchargesOf(long orderId) {
        return Host.backend().records("surcharge").stream()
                .filter(r -> ((Number) r.get("orderId")).longValue() == orderId).collect(Collectors.toList());
    }

    @Test
    @Config(qualifiers = "h2000dp") // room for the three records
    public void anOwnersSurchargeCanBeRejectedOrPaid() throws Exception {
        World w = world("13900040005", 2);
        BackendServer b = Host.backend();
        Activity detail = openDetail(w);
        Host.click(detail.findViewById(R.id.additional_charge_rl));
        ActivityController<PayAdditionalChargeActivity> charges =
                Robolectric.buildActivity(PayAdditionalChargeActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        // 附加费记录 before any application says so
        ApplyAdditionalListActivity none = records(charges.get());
        Host.waitUntil(() -> !none.findViewById(R.id.root).isShown());
        assertTrue(shows(none.findViewById(R.id.empty_view), "暂无附加费记录"));
        b.addSurcharge(w.orderId, w.machineId, "空驶费", 30);
        b.addSurcharge(w.orderId, w.machineId, "锁车费", 20);

        // Rejected: both of the vehicle's applications are refused and the screen closes.
        ApplyAdditionalListOnActivity apply = openApplications(charges);
        TextView count = charges.get().findViewById(R.id.tv_num);
        assertTrue(count.isShown() && "2".contentEquals(count.getText()));
        TextView total = apply.findViewById(R.id.tv_money);
        Host.waitUntil(() -> total.getText().toString().equals("合计:50.00元"));
        Host.click(apply.findViewById(R.id.tv_cancel));
        Host.waitUntil(apply::isFinishing);
        assertTrue(surchargesOf(w.orderId).stream().allMatch(r -> ((Number) r.get("state")).intValue() == 2));
        charges.pause().resume(); // back on the surcharges with nothing pending: no count, no 查看
        Host.waitUntil(() -> "0".contentEquals(count.getText()));
        assertFalse(count.isShown() || charges.get().findViewById(R.id.tv_on).isShown());

        // A new application paid by WeChat: recorded unpaid, settled by the provider, then marked paid.
        b.addSurcharge(w.orderId, w.machineId, "误工费", 40);
        apply = openApplications(charges);
        TextView total2 = apply.findViewById(R.id.tv_money);
        Host.waitUntil(() -> total2.getText().toString().equals("合计:40.00元"));
        // From the balance, enough when the dialog shows it but spent before the payment is confirmed: offered
        // the top-up screen, nothing paid. (The dialog greys out a balance that is short once it has loaded it.)
        b.creditWallet(w.tenId, 40, "转账充值");
        Host.click(apply.findViewById(R.id.tv_ok));
        PayHintDialog pay = waitForDialog(PayHintDialog.class);
        TextView balance = pay.findViewById(R.id.tv_money);
        Host.waitUntil(() -> balance.getText().toString().equals("¥40.00"));
        Host.click(pay.findViewById(R.id.rl_ye));
        b.creditWallet(w.tenId, -40, "提现");
        Host.click(pay.findViewById(R.id.confirm));
        CommonHintDialog low = waitForDialog(CommonHintDialog.class);
        assertEquals("用户可用余额不足，请充值!", ((TextView) low.findViewById(R.id.tv_hint_content)).getText().toString());
        Host.click(low.findViewById(R.id.tv_hint_confirm)); // 去充值
        assertTrue(startedSince(apply, VoucherCenterActivity.class));
        assertTrue(surchargesOf(w.orderId).stream().noneMatch(r -> ((Number) r.get("state")).intValue() == 1));

        Host.click(apply.findViewById(R.id.tv_ok));
        pay = waitForDialog(PayHintDialog.class);
        Host.click(pay.findViewById(R.id.rl_wx));
        Host.click(pay.findViewById(R.id.confirm));
        Host.waitUntil(() -> b.unpaidPayments().stream().anyMatch(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))));
        Map<String, Object> po = b.unpaidPayments().stream()
                .filter(p -> String.valueOf(w.orderId).equals(String.valueOf(p.get("tenantryOrderId")))).findFirst().get();
        assertEquals(5, ((Number) po.get("tradeType")).intValue());
        assertTrue(b.settlePayment(((Number) po.get("id")).longValue()));
        assertTrue(surchargesOf(w.orderId).stream().filter(r -> "误工费".equals(r.get("surchargeName")))
                .allMatch(r -> ((Number) r.get("state")).intValue() == 1));

        // 附加费记录: each application with its state and the time of it
        ApplyAdditionalListActivity list = records(charges.get());
        Host.waitUntil(() -> Host.first(list.getWindow().getDecorView(), TextView.class,
                t -> t.getId() == R.id.tv_title && t.isShown() && "空驶费".contentEquals(t.getText())) != null);
        for (String[] row : new String[][]{{"空驶费", "已拒绝", "拒绝时间:"}, {"锁车费", "已拒绝", "拒绝时间:"}, {"误工费", "已支付", "支付时间:"}}) {
            View item = (View) Host.first(list.getWindow().getDecorView(), TextView.class,
                    t -> t.getId() == R.id.tv_title && row[0].contentEquals(t.getText())).getParent();
            assertEquals(row[1], ((TextView) item.findViewById(R.id.tv_status)).getText().toString());
            assertTrue(((TextView) item.findViewById(R.id.tv_time)).getText().toString().matches(row[2] + "\\d{4}-\\d{2}-\\d{2} .+"));
        }

        // Paid unasked on the 附加费 form (补助费 25 by WeChat): once settled it heads the records, paid
        assertFalse(charges.get().findViewById(R.id.pay_tv).isEnabled()); // nothing typed yet: no 下一步
        ((EditText) charges.get().findViewById(R.id.allowance_edit)).setText("25"); // typed: the row is ticked
        Host.click(charges.get().findViewById(R.id.pay_tv));
        pay = waitForDialog(PayHintDialog.class);
        Host.click(pay.findViewById(R.id.rl_wx));
        Host.click(pay.findViewById(R.id.confirm));
        Host.waitUntil(() -> b.unpaidPayments().stream().anyMatch(p -> "25.00".equals(p.get("tradeAmount"))));
        assertTrue(b.settlePayment(((Number) b.unpaidPayments().stream().filter(p -> "25.00".equals(p.get("tradeAmount"))).findFirst().get().get("id")).longValue()));
        ApplyAdditionalListActivity again = records(charges.get());
        TextView[] newest = new TextView[1];
        Host.waitUntil(() -> (newest[0] = Host.first(again.getWindow().getDecorView(), TextView.class,
                t -> t.getId() == R.id.tv_title && t.isShown() && "补助费".contentEquals(t.getText()))) != null);
        assertEquals("已支付", ((TextView) ((View) newest[0].getParent()).findViewById(R.id.tv_status)).getText().toString());
    }

    /** Back on 附加费记录 after more than a page of records loaded: the records start again from the newest. */
    @Test
    public void theSurchargeRecordsStartFromTheNewestOnComingBack() {
        World w = world("13900040011", 2);
        BackendServer b = Host.backend();
        for (int i = 0; i < 11; i++) b.addSurcharge(w.orderId, w.machineId, "空驶费" + i, 10);
        Activity detail = openDetail(w);
        Host.click(detail.findViewById(R.id.additional_charge_rl));
        PayAdditionalChargeActivity charges = Robolectric.buildActivity(PayAdditionalChargeActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Host.click(charges.findViewById(R.id.tv_base_title_right));
        ActivityController<ApplyAdditionalListActivity> list = Robolectric.buildActivity(ApplyAdditionalListActivity.class, shadowOf(charges).getNextStartedActivity()).setup();
        View root = list.get().getWindow().getDecorView();
        Host.waitUntil(() -> Host.first(root, TextView.class, t -> t.getId() == R.id.tv_title && t.isShown() && "空驶费10".contentEquals(t.getText())) != null);
        b.addSurcharge(w.orderId, w.machineId, "锁车费", 20);
        list.pause().resume();
        Host.waitUntil(() -> Host.first(root, TextView.class, t -> t.getId() == R.id.tv_title && t.isShown() && "锁车费".contentEquals(t.getText())) != null);
    }

    /** The surcharge records the 附加费 screen's title button opens. */
    private static ApplyAdditionalListActivity records(PayAdditionalChargeActivity charges) {
        Host.click(charges.findViewById(R.id.tv_base_title_right));
        return Host.follow(charges, ApplyAdditionalListActivity.class);
    }

    private static List<Map<String, Object>> tripsOf(long orderId) {
        return Host.backend().records("route").stream()
                .filter(r -> ((Number) r.get("orderId")).longValue() == orderId).collect(Collectors.toList());
    }
}
