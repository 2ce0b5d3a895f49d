/*
 * Robolectric tests that seed records into the BackendServer from Host.backend(), sign in through
 * Host, then drive the admin and employer screens by clicks and check both the shown views and the
 * stored records. world seeds an employer, project, accepted order and two of today's trips.
 * adminHome and fromMine sign in and open the screen under test. all, texts, shown and rows query
 * the visible view tree, and tall lays it out large enough for list rows to be bound. Conditions
 * that depend on the screens loading are checked through Host.waitUntil. Each test uses its own
 * phone numbers, which keeps its records apart from the others'.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.activity.order.CarCollectorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.MyCollectActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.MyStoreActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SoldOutActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.TodayStatisticsDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.CarLocationActivity;
import com.tortelix.soillalaemployer.util.AddCollectorDialog;
import com.tortelix.soillalaemployer.util.DeleteCarDialog;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 22-26: admin project statistics, today's trips, favourite vehicle owners, collections, my store listings. */
@RunWith(RobolectricTestRunner.class)
public class AdminMineJobsTest {

    /**
     * Shared by every account these tests create and by each sign-in.
     */
    private static final String PWD = "abc12345";

    /** An employer with a project and an order one vehicle has taken, with two trips today (one paid). */
    private static final class World {
        long tenId;
        long projectId;
        long orderId;
        long machineId;
        long[] trips = new long[2];
    }

    /**
     * Builds a record from alternating key/value arguments and keeps their order: rec("a", 1, "b",
     * 2) gives {a=1, b=2}. Keys must be Strings and the argument count even, otherwise the cast or
     * kv[i + 1] throws.
     */
    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Truncating the current time to a whole number of days gives the start of the UTC day; adding
     * four hours and the minutes fixes an instant, which is formatted in the JVM's default zone.
     * On the same UTC day the same argument gives the same string, so tests can rebuild expected
     * times such as now(60) + " ~ " + now(100).
     */
    private static String now(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(
                System.currentTimeMillis() / 86400000L * 86400000L + 4 * 3600000L + minutes * 60000L));
    }

    /**
     * Seeds one fixture per phone: the employer, a project, an order of that employer, a driver
     * and vehicle named from the phone's digits, the order accepted by that vehicle, and two of
     * today's trips, from 0 to 40 minutes for 50 and from 60 to 100 minutes for 70.
     */
    private static World world(String phone) {
        BackendServer b = Host.backend();
        World w = new World();
        w.tenId = b.createEmployer(phone, PWD, "雇主");
        w.projectId = b.addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "工地" + phone,
                "projectAddress", "深圳南山", "latitude", "22.53", "longitude", "113.93", "cityCode", 440300,
                "startDate", "2026-01-01", "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00",
                "stopStatus", 0, "projectStatus", 0));
        w.orderId = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + phone, "projectAddress", "深圳南山", "orderType", 2, "orderState", 2,
                "orderFlag", 0, "stopWorkState", 0, "continueCarFlag", 1, "earthType", 1, "capacity", 15,
                "estimateMachineCount", 3, "estimateRouteCount", 10, "estimateTransportTimes", 30, "accountMethod", 1,
                "withOrWithoutSite", 1, "startDate", "2026-01-01", "defaultAmount", 30));
        // For a phone ending 50001, the driver's name ends in 0001, the driver's number is 137
        // followed by the phone's last eight digits, and the plate on the next line is 粤B50001,
        // the plate the statistics test expects.
        long driver = b.addDriver("司机" + phone.substring(7), "137" + phone.substring(3));
        w.machineId = b.addVehicle(driver, "粤B" + phone.substring(6), 15);
        b.acceptOrder(w.orderId, w.machineId);
        w.trips[0] = b.addTrip(w.orderId, w.machineId, now(0), now(40), 50, 0);
        w.trips[1] = b.addTrip(w.orderId, w.machineId, now(60), now(100), 70, 0);
        return w;
    }

    /** The employer's admin of the world's project, signed in; returns the admin home. */
    private static AdminHomePageActivity adminHome(World w, String account) {
        Host.backend().createAdmin(account, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, w.tenId, w.projectId);
        Intent home = Host.signIn(account, PWD, 1);
        assertEquals(AdminHomePageActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(AdminHomePageActivity.class, home).setup().get();
    }

    /** Signs in as the employer and opens the screen a row of the home's "mine" tab leads to. */
    private static <T extends Activity> T fromMine(String phone, int row, Class<T> expected) {
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Waits until the session's profile belongs to this phone before the mine tab is opened.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // The tab views sit inside the TabLayout's first child; the last index is the mine tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        Host.click(home.findViewById(row));
        Intent i;
        // Each getNextStartedActivity call pops one intent. Intents without a component are
        // skipped, and the loop stops at the first intent that has one, or when none remain, a
        // case assertNotNull then rejects.
        while ((i = shadowOf(home).getNextStartedActivity()) != null && i.getComponent() == null) {
            // a runtime-permission request
        }
        assertNotNull(i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree in pre-order, so a matching view comes before its descendants and siblings
     * keep their child order. A view counts only if it and every ancestor are shown.
     */
    private static <T extends View> List<T> all(View root, Class<T> type, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown() && p.test(type.cast(root))) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), type, p));
        }
        return out;
    }

    /** The texts of the shown views with this id, in order. */
    private static List<String> texts(Activity a, int id) {
        // Uses the tree's current layout; the View overload further down lays the tree out tall
        // first.
        List<String> out = new ArrayList<>();
        for (TextView v : all(a.getWindow().getDecorView(), TextView.class, v -> v.getId() == id)) out.add(v.getText().toString());
        return out;
    }

    /**
     * Returns the first shown view with the id in tree order, or null while none is shown, which
     * lets callers wait for a view to appear.
     */
    private static View shown(Activity a, int id) {
        List<View> l = all(a.getWindow().getDecorView(), View.class, v -> v.getId() == id);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Lays the screen out tall enough for every row of its lists. */
    private static View tall(View root) {
        // Exact 1080 × 4000 px specs, so the tree is measured and laid out at that size whatever
        // the configured screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /**
     * Counts the laid-out children of the first RecyclerView that has an adapter, not the
     * adapter's items, after a tall layout so that all rows are bound; returns 0 when no such list
     * exists.
     */
    private static int rows(Activity a) {
        List<RecyclerView> l = all(tall(a.getWindow().getDecorView()), RecyclerView.class, v -> v.getAdapter() != null);
        return l.isEmpty() ? 0 : l.get(0).getChildCount();
    }

    /**
     * Waits until the most recent dialog is of this type and showing, then returns it; an older
     * dialog of the same type is not returned once a newer one exists.
     */
    private static <T extends Dialog> T dialog(Class<T> type) {
        Host.waitUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Returns the backend's collected-owner records for one tenant; the tenId is read through
     * Number so a stored Integer or Long both compare.
     */
    private static List<Map<String, Object>> owners(long tenId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : Host.backend().records("collectionOwner")) {
            if (((Number) r.get("tenId")).longValue() == tenId) l.add(r);
        }
        return l;
    }

    /**
     * Returns the record with this id in a collection, or null; callers read fields off it
     * directly.
     */
    private static Map<String, Object> stored(String collection, long id) {
        for (Map<String, Object> r : Host.backend().records(collection)) {
            if (((Number) r.get("id")).longValue() == id) return r;
        }
        return null;
    }

    // ------------------------------------------------------------------ job 22

    /** The mine tab's 数据统计 tapped on the admin home: the screen it starts. */
    private static Intent openStatistics(AdminHomePageActivity home) {
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // On the admin home the mine tab is the fourth, at index 3.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        Host.click(home.findViewById(R.id.statistics_rl));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it pops; intents without a
        // component are dropped, one per poll, until one with a component appears.
        Host.waitUntil(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /**
     * Runs on a 2000 dp tall screen so the statistics page's lists lay out every row.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void adminSeesProjectStatisticsAndOpensTheOrder() {
        World w = world("13900050001");
        AdminHomePageActivity home = adminHome(w, "13900050002");
        Intent statistics = openStatistics(home);
        assertEquals(DataStatisticsInfoActivity.class.getName(), statistics.getComponent().getClassName());

        DataStatisticsInfoActivity stats = Robolectric.buildActivity(DataStatisticsInfoActivity.class, statistics).setup().get();
        assertEquals("工地13900050001", text(stats, R.id.project_name));
        assertEquals("开工中", text(stats, R.id.project_order_type));
        assertEquals("(2/0)趟", text(stats, R.id.mechanical_number_trips));
        assertEquals("待支付(元)", Host.labelBefore(stats.findViewById(R.id.mechanical_tbpaid)));
        assertEquals("总趟数(趟)", text(stats, R.id.count_num));
        assertEquals("2", text(stats, R.id.count_num_tv));
        Host.waitUntil(() -> text(stats, R.id.tv_row_count).contains("2"));
        // each trip its vehicle, times and amount
        Host.waitUntil(() -> texts(stats, R.id.tv_route_amount).size() == 2);
        // Newest first: the trip from 60 to 100 minutes, paid 70, comes before the trip from 0 to
        // 40 minutes, paid 50.
        assertEquals(Arrays.asList("70.00元", "50.00元"), texts(stats, R.id.tv_route_amount));
        assertEquals(Arrays.asList("粤B50001", "粤B50001"), texts(stats, R.id.tv_route_car_no));
        assertEquals(now(60) + " ~ " + now(100), texts(stats, R.id.tv_route_time).get(0));
        // a month picked on the date screen lists that month's trips: none two months back
        java.time.YearMonth earlier = java.time.YearMonth.now().minusMonths(2);
        // Two months back lies before the month of today's seeded trips, so the count must drop to
        // 0.
        Host.pickMonth(stats, stats.findViewById(R.id.rl_search), earlier);
        Host.waitUntil(() -> text(stats, R.id.tv_row_count).endsWith(" 0"));
        // the payments tab: the day's trips, paid and unpaid
        Host.click(stats.findViewById(R.id.ll_tab_1));
        assertFalse(stats.findViewById(R.id.rl_search).isShown()); // 车辆明细 shows no 选择日期: the date filter is the trips tab's
        Host.waitUntil(() -> texts(stats, R.id.tv_pay_route_num).size() == 1);
        // The payment row's date is the date part of the trips' timestamps.
        assertEquals(now(0).substring(0, 10), texts(stats, R.id.tv_pay_date).get(0));
        assertEquals("2趟", texts(stats, R.id.tv_pay_route_num).get(0));
        // 120.00 is the two unpaid amounts added together, 50 + 70.
        assertEquals("待支付:120.00", texts(stats, R.id.tv_no_pay_amount).get(0));

        Host.click(stats.findViewById(R.id.tv_info));
        // The order detail screen receives the world's order id as an extra.
        Intent order = shadowOf(stats).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(w.orderId, ((Number) order.getExtras().get("orderId")).longValue());
    }

    /** With more of the day's trips than a page of ten, the trips tab scrolled to its end brings the rest. */
    @Test
    public void adminScrollsToTheProjectsFurtherTrips() {
        World w = world("13900050003");
        // Nine more trips, from 120 + 10i to 125 + 10i minutes, bring today's count to 11.
        for (int i = 0; i < 9; i++) Host.backend().addTrip(w.orderId, w.machineId, now(120 + 10 * i), now(125 + 10 * i), 50, 0);
        AdminHomePageActivity home = adminHome(w, "13900050004");
        Intent statistics = openStatistics(home);
        DataStatisticsInfoActivity stats = Robolectric.buildActivity(DataStatisticsInfoActivity.class, statistics).setup().get();
        Host.waitUntil(() -> text(stats, R.id.tv_row_count).contains("11"));
        // The shown list that has an adapter belongs to the trips tab; its first page holds ten
        // items.
        RecyclerView rows = all(stats.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() != null && r.isShown()).get(0);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        Host.waitUntil(() -> { // scrolled to the end: the second page
            // Each poll scrolls further down, so the list reaches its end and the eleventh item
            // arrives.
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == 11;
        });
    }

    // ------------------------------------------------------------------ job 23

    @Test
    public void adminSeesTodaysTripsPerTimeAndPerVehicle() {
        World w = world("13900050011");
        AdminHomePageActivity home = adminHome(w, "13900050012");
        Host.waitUntil(() -> shown(home, R.id.ll_today_route_detail) != null);
        Host.click(shown(home, R.id.ll_today_route_detail));
        TodayStatisticsDetailActivity today = Host.follow(home, TodayStatisticsDetailActivity.class);
        Host.waitUntil(() -> "2趟".equals(text(today, R.id.tv_total_route)));
        assertTrue(today.findViewById(R.id.ll_total).isShown());
        // Two trips, 50 + 70, give 120.00元.
        assertEquals("120.00元", text(today, R.id.tv_total_amount));
        // One list item per trip.
        assertEquals(2, all(today.getWindow().getDecorView(), RecyclerView.class, r -> r.getAdapter() != null).get(0)
                .getAdapter().getItemCount());
        assertEquals(List.of("正常趟数", "正常趟数"), texts(today.getWindow().getDecorView(), R.id.tv_route_type));
        assertEquals(List.of("未支付", "未支付"), texts(today.getWindow().getDecorView(), R.id.tv_state));

        // The vehicle view groups trips by vehicle: the single seeded vehicle gives one group,
        // whose two children are its trips.
        Host.click(today.findViewById(R.id.tv_vehicle_statistics));
        Host.waitUntil(() -> shown(today, R.id.expandable_lv) != null
                && ((ExpandableListView) shown(today, R.id.expandable_lv)).getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListView cars = (ExpandableListView) shown(today, R.id.expandable_lv);
        assertEquals(1, cars.getExpandableListAdapter().getGroupCount());
        assertEquals(2, cars.getExpandableListAdapter().getChildrenCount(0));
        // Laid out tall first, so the rows that the click below unfolds are all attached and found
        // by texts.
        tall(today.getWindow().getDecorView());
        cars.performItemClick(cars.getChildAt(0), 0, cars.getItemIdAtPosition(0)); // the vehicle tapped: its trips unfold
        assertEquals(List.of("金额:", "金额:"), texts(today.getWindow().getDecorView(), R.id.tv_price_type));
    }

    /** A trip whose vehicle is off course (abnormal kind 5) opens the vehicle's location on the order. */
    @Test
    public void anOffCourseTripOpensTheVehiclesLocationOnItsOrder() {
        World w = world("13900050021");
        // A third trip on the same order, flagged abnormal with child kind "5", running from 120
        // to 150 minutes into the day.
        long off = Host.backend().addRecord("route", rec("orderId", w.orderId, "projectOrderId", w.orderId,
                "projectId", w.projectId, "tenId", w.tenId, "machineId", w.machineId, "machineCardNo", "粤B50021",
                "projectName", "工地13900050021", "siteType", "1", "startTime", now(120), "endTime", now(150), "price", "30.00", "abnormalType", 1,
                "abnormalTypeChild", "5", "abnormalFlag", 1, "payState", 0));
        AdminHomePageActivity home = adminHome(w, "13900050022");
        Host.waitUntil(() -> shown(home, R.id.ll_today_route_detail) != null);
        Host.click(shown(home, R.id.ll_today_route_detail));
        TodayStatisticsDetailActivity today = Host.follow(home, TodayStatisticsDetailActivity.class);
        Host.click(today.findViewById(R.id.tv_vehicle_statistics));
        Host.waitUntil(() -> shown(today, R.id.expandable_lv) != null
                && ((ExpandableListView) shown(today, R.id.expandable_lv)).getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListView cars = (ExpandableListView) shown(today, R.id.expandable_lv);
        // The backend accepted the record.
        assertTrue(off > 0);
        // a tap on the vehicle's row opens its trips; the third is the off-course one
        cars.performItemClick(cars.getChildAt(0), 0, cars.getItemIdAtPosition(0));
        // In the expanded list, position 0 is the vehicle group and positions 1 to 3 are its
        // trips.
        cars.setSelection(3); // scrolled to it
        Host.waitUntil(() -> cars.getLastVisiblePosition() >= 3);
        // Subtracting the first visible position turns the list position into an index among the
        // attached children.
        Host.click(cars.getChildAt(3 - cars.getFirstVisiblePosition()).findViewById(R.id.view_track));
        Intent next = shadowOf(today).getNextStartedActivity();
        assertEquals(CarLocationActivity.class.getName(), next.getComponent().getClassName());
        // The location screen receives the trip's order id.
        assertEquals(w.orderId, next.getLongExtra("orderId", 0));
    }

    // ------------------------------------------------------------------ job 24

    @Test
    public void employerCollectsCallsAndDeletesAVehicleOwner() {
        long ten = Host.backend().createEmployer("13900050031", PWD, "雇主");
        // A driver with a vehicle, whom the employer can collect by phone number.
        long driver = Host.backend().addDriver("王师傅", "13900050131");
        Host.backend().addVehicle(driver, "粤B50131", 15);
        // The "mine" tab's row is labelled by what it opens.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn("13900050031", PWD, 0)).setup().get();
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        // The row with id statistics_rl carries the 收藏车主 label, while the view with id
        // collect_owner reads 数据统计; the click below on statistics_rl leads to the collected
        // owners.
        assertEquals(1, all(home.findViewById(R.id.statistics_rl), TextView.class, t -> "收藏车主".contentEquals(t.getText())).size());
        assertEquals("数据统计", text(home, R.id.collect_owner));
        Host.click(home.findViewById(R.id.statistics_rl));
        Intent next;
        // Pops started intents, skipping those without a component and any other screen, until
        // CarCollectorActivity turns up; if none comes, next is null here.
        while ((next = shadowOf(home).getNextStartedActivity()) != null
                && (next.getComponent() == null || !CarCollectorActivity.class.getName().equals(next.getComponent().getClassName()))) {
            // the home's runtime-permission requests
        }
        CarCollectorActivity list = Robolectric.buildActivity(CarCollectorActivity.class, next).setup().get();
        Host.settle(300);
        // A new employer has collected no one yet.
        assertEquals(0, rows(list));

        Host.click(list.findViewById(R.id.add_common_owners));
        AddCollectorDialog add = dialog(AddCollectorDialog.class);
        assertEquals("添加", ((TextView) add.findViewById(R.id.sure_tv)).getText().toString());
        ((EditText) add.findViewById(R.id.phone_num_et)).setText("13900050131");
        Host.click(add.findViewById(R.id.sure_tv));
        // Adding by the driver's phone stores one record for this tenant that points at the
        // driver, and the list shows the driver's plate once.
        Host.waitUntil(() -> rows(list) == 1);
        assertEquals(1, owners(ten).size());
        assertEquals(driver, ((Number) owners(ten).get(0).get("ownerId")).longValue());
        assertEquals(1, all(list.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().contains("粤B50131")).size());

        // The phone icon opens a call dialog showing the owner's number; it is cancelled without
        // calling.
        Host.click(shown(list, R.id.owner_phone_iv));
        CallDriverDialog call = dialog(CallDriverDialog.class);
        assertEquals("13900050131", ((TextView) call.findViewById(R.id.call_number)).getText().toString());
        Host.click(call.findViewById(R.id.cancel));

        // Tapping the owner row offers deletion, which removes the stored record and then the row.
        Host.click(shown(list, R.id.owner_rl));
        DeleteCarDialog delete = dialog(DeleteCarDialog.class);
        Host.click(delete.findViewById(R.id.delete_tv));
        Host.waitUntil(() -> owners(ten).isEmpty());
        Host.waitUntil(() -> rows(list) == 0);
    }

    /** Adding a number no vehicle owner has is refused with the backend's message and nothing is stored. */
    @Test
    public void collectingAnUnknownOwnerIsRefused() {
        long ten = Host.backend().createEmployer("13900050041", PWD, "雇主");
        Host.signIn("13900050041", PWD, 0);
        // The sign-in's intent is not used here; the screen is built directly.
        CarCollectorActivity list = Robolectric.buildActivity(CarCollectorActivity.class).setup().get();
        Host.settle(300);
        Host.click(list.findViewById(R.id.add_common_owners));
        AddCollectorDialog add = dialog(AddCollectorDialog.class);
        ((EditText) add.findViewById(R.id.phone_num_et)).setText("13900059999");
        Host.click(add.findViewById(R.id.sure_tv));
        Host.waitUntil(() -> "该车主不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(owners(ten).isEmpty());
    }

    /** Clearing a search shows every collected owner again. */
    @Test
    public void clearingASearchShowsEveryOwnerAgain() {
        long ten = Host.backend().createEmployer("13900050043", PWD, "雇主");
        // Two owners are seeded straight into the backend as already collected, each with a
        // vehicle whose plate is 粤B plus the phone's last five digits, for example 粤B50144.
        for (String phone : new String[]{"13900050143", "13900050144"}) {
            long driver = Host.backend().addDriver("师傅" + phone.substring(9), phone);
            Host.backend().addVehicle(driver, "粤B" + phone.substring(6), 15);
            Host.backend().addRecord("collectionOwner", rec("tenId", ten, "ownerId", driver, "ownerName", "师傅" + phone.substring(9), "ownerPhone", phone));
        }
        Host.signIn("13900050043", PWD, 0);
        CarCollectorActivity list = Robolectric.buildActivity(CarCollectorActivity.class).setup().get();
        Host.waitUntil(() -> rows(list) == 2);
        ((EditText) list.findViewById(R.id.search_et)).setText("粤B50144");
        // Searching one plate narrows the list to that plate's owner.
        Host.click(list.findViewById(R.id.search_tv));
        Host.waitUntil(() -> rows(list) == 1);
        Host.click(list.findViewById(R.id.earch_detele_iv));
        Host.waitUntil(() -> rows(list) == 2);
    }

    // ------------------------------------------------------------------ job 25

    @Test
    public void employerSeesCollectedMachinesShopsAndInformation() {
        BackendServer b = Host.backend();
        long user = b.createEmployer("13900050051", PWD, "雇主");
        long owner = b.createEmployer("13900050052", PWD, "店主");
        // Two sale listings by the second account; the one added later is expected first.
        long[] releases = {
                b.addRecord("marketRelease", rec("userId", owner, "realeseType", 2, "upperLowerStatus", 1, "displayFlag", 1,
                        "title", "出售二手挖掘机", "machineTypeName", "挖掘机", "salePrice", 180000)),
                b.addRecord("marketRelease", rec("userId", owner, "realeseType", 2, "upperLowerStatus", 1, "displayFlag", 1,
                        "title", "出售推土机", "machineTypeName", "推土机", "salePrice", 95000))};
        long[] shops = {
                b.addRecord("shop", rec("userId", owner, "shopName", "老王机械", "shopAddress", "深圳宝安", "confirmStatus", 1)),
                b.addRecord("shop", rec("userId", user, "shopName", "宏达工程机械", "shopAddress", "深圳南山", "confirmStatus", 1))};
        for (long r : releases) b.addRecord("collection", rec("userId", user, "collectionType", 1, "marketReleaseId", r));
        for (long s : shops) b.addRecord("collection", rec("userId", user, "collectionType", 2, "shopsId", s));
        // A second collector of the first shop, so its count below reads 2, against 1 for the
        // other shop.
        b.addRecord("collection", rec("userId", owner, "collectionType", 2, "shopsId", shops[0]));
        long info = b.addRecord("information", rec("title", "渣土新规", "content", "正文", "status", 1));
        b.addRecord("collection", rec("userId", user, "collectionType", 3, "informationId", info));
        MyCollectActivity collect = fromMine("13900050051", R.id.my_collect_rl, MyCollectActivity.class);
        View root = collect.getWindow().getDecorView();

        // 机械: each collected listing's own title, type and price, newest first.
        Host.waitUntil(() -> texts(root, R.id.tv_collect_title).equals(List.of("出售推土机", "出售二手挖掘机")));
        assertEquals(List.of("推土机", "挖掘机"), texts(root, R.id.tv_collect_type));
        assertEquals(List.of("¥95000", "¥180000"), texts(root, R.id.tv_collect_price));
        // The second row's title belongs to the first listing; tapping its row opens that
        // listing's detail, with the id passed as an int extra.
        Host.click((View) all(root, TextView.class, t -> t.getId() == R.id.tv_collect_title).get(1).getParent());
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals(MechanicalTradingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(releases[0], detail.getIntExtra("id", 0));

        // 店铺: each collected shop's name and how many users collected it.
        SlidingTabLayout tabs = all(root, SlidingTabLayout.class, t -> true).get(0);
        // The second tab of the screen's SlidingTabLayout shows the shops.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Host.waitUntil(() -> texts(root, R.id.tv_shop_name).equals(List.of("宏达工程机械", "老王机械")));
        // Shop collection counts: 1 for the user's own shop and 2 for the shop both accounts
        // collected.
        assertEquals(List.of("1", "2"), texts(root, R.id.tv_shop_collect));

        // 资讯: the collected article (one row and its footer row), on the third page's list.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        // Waits until a tall layout finds three lists with adapters, the third belonging to the
        // information page.
        Host.waitUntil(() -> {
            List<RecyclerView> lists = all(tall(root), RecyclerView.class, r -> r.getAdapter() != null);
            return lists.size() == 3 && lists.get(2).getAdapter().getItemCount() == 2;
        });
    }

    /** The texts of the shown views with this id, top to bottom. */
    private static List<String> texts(View root, int id) {
        List<String> l = new ArrayList<>();
        // Unlike the Activity overload, this one lays the tree out tall first, so rows below the
        // real screen are counted too.
        for (TextView t : all(tall(root), TextView.class, v -> v.getId() == id)) l.add(t.getText().toString());
        return l;
    }

    // ------------------------------------------------------------------ job 26

    @Test
    public void employerTakesDownAListingAndPutsItBackUp() {
        long user = Host.backend().createEmployer("13900050061", PWD, "雇主");
        Host.backend().addRecord("shop", rec("userId", user, "shopName", "老王机械", "shopAddress", "深圳宝安", "confirmStatus", 1));
        // The first listing, the one with the earlier createTime, is the one taken down and put
        // back.
        long listing = Host.backend().addRecord("marketRelease", rec("userId", user, "tenId", user, "shopKeeperId", user, "realeseType", 1,
                "upperLowerStatus", 1, "displayFlag", 1, "machineTypeName", "挖掘机", "title", "求购挖掘机", "createTime", "2026-12-01 09:00:00"));
        Host.backend().addRecord("marketRelease", rec("userId", user, "tenId", user, "shopKeeperId", user, "realeseType", 1,
                "upperLowerStatus", 1, "displayFlag", 1, "machineTypeName", "装载机", "title", "求购装载机", "createTime", "2026-12-02 10:00:00"));
        MyStoreActivity store = fromMine("13900050061", R.id.my_shop_rl, MyStoreActivity.class);
        View root = store.getWindow().getDecorView();
        // Listings are shown newest first by createTime.
        Host.waitUntil(() -> rows(store) == 2);
        assertEquals("老王机械", text(store, R.id.store_name_tv));
        assertEquals(List.of("求购装载机", "求购挖掘机"), texts(root, R.id.tv_sold_out_title));
        assertEquals(List.of("装载机", "挖掘机"), texts(root, R.id.tv_sold_out_type));
        assertEquals(List.of("2026-12-02 10:00:00", "2026-12-01 09:00:00"), texts(root, R.id.tv_sold_out_time));

        // Taken down, it leaves the listed ones.
        Host.click(all(root, View.class, v -> v.getId() == R.id.tv_sold_out_status).get(1));
        CommonHintDialog confirm = dialog(CommonHintDialog.class);
        Host.click(confirm.findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) stored("marketRelease", listing).get("upperLowerStatus")).intValue() == 0);
        Host.waitUntil(() -> texts(root, R.id.tv_sold_out_title).equals(List.of("求购装载机")));

        // The title bar's right control opens the off-sale listings.
        Host.click(store.findViewById(R.id.tv_base_title_right));
        SoldOutActivity soldOut = Host.follow(store, SoldOutActivity.class);
        Host.waitUntil(() -> rows(soldOut) == 1);
        assertEquals(List.of("求购挖掘机"), texts(soldOut.getWindow().getDecorView(), R.id.tv_sold_out_title));
        // Off-sale rows offer 上架, which after confirmation sets the stored status back to 1.
        assertEquals("上架", ((TextView) shown(soldOut, R.id.tv_sold_out_status)).getText().toString());
        Host.click(shown(soldOut, R.id.tv_sold_out_status));
        Host.click(dialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) stored("marketRelease", listing).get("upperLowerStatus")).intValue() == 1);

        // Deleting hides the listing everywhere (displayFlag 0) and leaves its listing status alone.
        Host.click(shown(soldOut, R.id.tv_sold_out_delete));
        Host.click(dialog(CommonHintDialog.class).findViewById(R.id.tv_hint_confirm));
        Host.waitUntil(() -> ((Number) stored("marketRelease", listing).get("displayFlag")).intValue() == 0);
        assertEquals(1, ((Number) stored("marketRelease", listing).get("upperLowerStatus")).intValue());
    }

    /** More listings than one page of 20: scrolling to the end brings in the rest. */
    @Test
    public void aStoreWithMoreThanAPageOfListingsShowsThemAll() {
        long user = Host.backend().createEmployer("13900050062", PWD, "雇主");
        Host.backend().addRecord("shop", rec("userId", user, "shopName", "老王机械", "shopAddress", "深圳宝安", "confirmStatus", 1));
        // None of these listings has a createTime, so only their count matters here.
        for (int i = 0; i < 21; i++) {
            Host.backend().addRecord("marketRelease", rec("userId", user, "tenId", user, "shopKeeperId", user, "realeseType", 1,
                    "upperLowerStatus", 1, "displayFlag", 1, "machineTypeName", "挖掘机", "title", "求购挖掘机" + i));
        }
        MyStoreActivity store = fromMine("13900050062", R.id.my_shop_rl, MyStoreActivity.class);
        RecyclerView rows = all(store.getWindow().getDecorView(), RecyclerView.class, v -> v.getAdapter() != null).get(0);
        // The first page holds 20; each poll then scrolls down until the 21st listing arrives.
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        Host.waitUntil(() -> {
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == 21;
        });
    }
}
