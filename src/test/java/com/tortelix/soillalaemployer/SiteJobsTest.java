/*
 * Robolectric tests that drive the employer app's screens against the stub BackendServer reached
 * through Host.backend(), covering truck release at the project, coupon checks at the dump site,
 * coupon buying and tracking, and the newcomer guide. Most tests seed a World first: an employer,
 * a project, a dump site, a running order and a truck accepted on it, each keyed on the test's own
 * phone number. The test then signs in an account of the needed role and builds the home activity
 * from the sign-in Intent. It moves from screen to screen by following the Intents each screen
 * starts, and it asserts both on view text and on the records the backend stored. Shared helpers
 * feed a decoded QR result into the scanner, wait for dialogs and count list rows.
 */
package com.tortelix.soillalaemployer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.minovel.plate.PlateConfig;
import com.minovel.plate.PlateScanActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.EarthworkAnomalyActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.GateOpeningActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.ProvideCouponByCarActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.WebViewActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MessageNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.PurchaseVoucherActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.ClearingFieldOrderActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.ClearingFieldOrderDetailActivity;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShowScanCodeCarDialog;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanAbsorptionResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCarResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.soillalaemployer.widget.pop.NewGuideDialog;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SiteCouponListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ModifiedOpeningActivity;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.PurchaseCouponsFragment;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.MoreAbsorptionFieldFragment;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.core.view.activity.project.SelectLocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveFieldActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.event.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 49-57: scanning trucks at the project and at the dump site, coupons, dump-site figures, the newcomer guide. */
@RunWith(RobolectricTestRunner.class)
public class SiteJobsTest {

    /**
     * Password given to every employer and admin account these tests create, and passed back
     * unchanged at sign-in.
     */
    private static final String PWD = "Site2026x";

    /** An employer with a project, a dump site, one running order and one vehicle on it. */
    private static final class World {
        /**
         * Filled in by world(). The ids are the ones the backend returned for each seeded record,
         * so later seeding and assertions refer to the same rows. The phone also seeds the names
         * and the plate.
         */
        String phone;
        String plate;
        long tenId;
        long projectId;
        long siteId;
        long orderId;
        long machineId;
    }

    /**
     * Builds a record from alternating key and value arguments and keeps insertion order, so
     * rec("a", 1, "b", 2) gives {a=1, b=2}. Keys must be Strings and come in pairs, or the cast or
     * kv[i + 1] throws.
     */
    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Seeds a running order on the world's project plus the order-site row that ties it to the
     * world's dump site, and returns the new order id. It reads only phone, tenId, projectId and
     * siteId, so those must already be set. The stopped-project case fills just those fields for
     * this reason.
     */
    private static long order(World w) {
        BackendServer b = Host.backend();
        long orderId = b.addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", w.projectId,
                "projectName", "工地" + w.phone, "projectAddress", "深圳南山", "orderType", 2, "orderState", 2,
                "orderFlag", 0, "stopWorkState", 0, "continueCarFlag", 1, "earthType", 1, "capacity", 15,
                "estimateMachineCount", 3, "estimateRouteCount", 10, "accountMethod", 1, "withOrWithoutSite", 1,
                "startDate", "2026-12-15", "defaultAmount", 30));
        // The site row points back to the order through both orderId and projectOrderId. It
        // carries the dump site's name, so the admin home can list 消纳场 plus the phone as the
        // order's mouth, as the job 52 test asserts.
        b.addRecord("orderSite", rec("orderId", orderId, "projectOrderId", orderId, "projectId", w.projectId,
                "tenId", w.tenId, "siteId", w.siteId, "siteName", "消纳场" + w.phone, "siteAddress", "深圳宝安",
                "siteLat", "22.60", "siteLng", "113.85", "pricingMode", 0, "estimatePrice", "50.00",
                "estimateMiles", "12", "orderPrice", 50.0, "earthType", 1, "withOrWithoutSite", 1));
        // Only the order id is returned; the order-site row's own id is not kept by any caller.
        return orderId;
    }

    /**
     * Seeds one complete scenario for a phone. The order matters: order() needs the project and
     * site ids, and acceptOrder needs both the order id and the vehicle id, so the truck is
     * accepted last.
     */
    private static World world(String phone) {
        BackendServer b = Host.backend();
        World w = new World();
        w.phone = phone;
        // substring(7) keeps the last four digits of the 11-digit phone, so 13900070001 gives the
        // name 雇主0001.
        w.tenId = b.createEmployer(phone, PWD, "雇主" + phone.substring(7));
        w.projectId = b.addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "工地" + phone,
                "projectAddress", "深圳南山", "latitude", "22.53", "longitude", "113.93", "cityCode", 440300,
                "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00", "stopStatus", 0,
                "leaderPhone", phone, "projectLeader", "负责人"));
        // The dump site gets the same city code as the project, and its name ends with the phone,
        // so assertions can rebuild it as 消纳场 plus phone.
        w.siteId = b.addDumpSite("消纳场" + phone, "深圳宝安", 440300, 22.60, 113.85, 80, 15);
        w.orderId = order(w);
        // The driver's number keeps the employer's digits after the first three and puts 137 in
        // front, so 13900070001 gives 13700070001 and the two numbers differ.
        long driver = b.addDriver("司机" + phone.substring(7), "137" + phone.substring(3));
        // The last five digits form the truck's plate, so 13900070001 gives 粤B70001. The scan
        // tests feed this plate back through qr().
        w.plate = "粤B" + phone.substring(6);
        w.machineId = b.addVehicle(driver, w.plate, 15);
        // Accepting puts the truck on the order. The clock-in assertions later expect a coupon
        // bound to both this plate and this order id.
        b.acceptOrder(w.orderId, w.machineId);
        return w;
    }

    /** Dry-soil coupons of the world's dump site the employer holds (bought earlier), not yet issued. */
    private static void coupons(World w, int n) {
        // Each coupon is its own record with state 0 and no machineCardNo or projectOrderId, which
        // sets it apart from issued(). The count seeded here is the starting 剩余 figure; for
        // example, 3 becomes 剩余2张 after one release.
        for (int i = 0; i < n; i++) {
            Host.backend().addRecord("coupon", rec("tenId", w.tenId, "userId", w.tenId, "siteId", w.siteId,
                    "siteName", "消纳场" + w.phone, "couponType", 1, "capacity", 15, "price", "80.00", "state", 0));
        }
    }

    /**
     * Scans a backend collection for the record whose id matches and returns null when none does.
     * Callers that chain .get() on the result rely on the record existing.
     */
    private static Map<String, Object> stored(String collection, long id) {
        // Ids are compared through Number.longValue(), so the check holds whichever numeric type
        // the backend stored the id as.
        return Host.backend().records(collection).stream()
                .filter(r -> ((Number) r.get("id")).longValue() == id).findFirst().orElse(null);
    }

    /**
     * The id must name a TextView in the activity's current layout. A missing view throws
     * NullPointerException, and another view type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The permissions a home screen asks for at its start, allowed by the user. */
    private static void allowPermissions() {
        // Granted on the application's shadow before the home activity is built, so the permission
        // requests it makes at start already find them allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The truck's QR code as the drivers' app shows it. */
    private static String qr(String plate) {
        // JSON text of type carCode, with the plate nested under content.carNum. This is the text
        // handed to the scanner as the decoded QR content.
        return "{\"type\":\"carCode\",\"content\":{\"carNum\":\"" + plate + "\"}}";
    }

    /**
     * The scanner a screen started, held over the truck's QR code: only a device's camera produces the decoded frame,
     * so it is handed to the screen through the screen's own decode handler. Returns the scan result screen it opens,
     * past the second an admin's scan waits for the location.
     */
    private static ScanCarResultActivity scanQr(Activity from, String plate) {
        // The phone on vibrate: the scanner then loads no beep file (a raw file descriptor this host can't hand out).
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        // By this point the calling screen must have started ScanActivity: startScan does so for
        // the admin home and the 扫一扫 tap does so for the site home.
        ScanActivity scanner = Host.follow(from, ScanActivity.class);
        SurfaceView preview = scanner.findViewById(R.id.scan_surfaceview);
        // The preview's surface holder here is Robolectric's fake one, and its registered
        // callbacks are the scanner's own listeners.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface); // the camera preview is up
        // Calls the scanner's decode handler directly with a QR_CODE Result whose text is the qr()
        // payload. Raw bytes and result points are null because no camera frame exists.
        scanner.handleDecodeSuccess(new Result(qr(plate), null, null, BarcodeFormat.QR_CODE));
        // The decoded code is expected to open ScanCarResultActivity, which then decides the next
        // screen from the backend's answer.
        ScanCarResultActivity result = Host.follow(scanner, ScanCarResultActivity.class);
        // Advances the main looper by 1100 ms of virtual time, just past the one-second wait. Work
        // the result screen posts with that delay runs before callers look for its next screen or
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
        return result;
    }

    /** Starts the screen an Intent names, asserting it is the one expected. */
    private static <T extends Activity> T open(Intent intent, Class<T> expected) {
        // Compares class names first, so a wrong target fails with a clear mismatch instead of
        // building the wrong screen.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible, so the screen is laid out and has
        // started its own loading by the time it is returned.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Returns the next Intent the activity started, waiting until there is one.
     * getNextStartedActivity removes each Intent it returns, so a started screen is handed back
     * once.
     */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // The condition assigns into the one-element array while testing it, which carries the
        // found Intent out of the lambda.
        Host.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The employer admin of the world's project, signed in: the admin home. */
    private static AdminHomePageActivity adminHome(World w, String account) {
        // The admin is bound to the world's tenant and project. The sign-in must route to
        // AdminHomePageActivity, and this is checked before the home is built.
        Host.backend().createAdmin(account, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, w.tenId, w.projectId);
        Intent home = Host.signIn(account, PWD, 1);
        assertEquals(AdminHomePageActivity.class.getName(), home.getComponent().getClassName());
        // Permissions are granted before setup so the admin home's start-up requests find them
        // allowed.
        allowPermissions();
        return Robolectric.buildActivity(AdminHomePageActivity.class, home).setup().get();
    }

    /** On the admin's home tab: 开工 (the start-work button), then 扫一扫 or 车牌识别 in the dialog it opens. */
    private static void startScan(AdminHomePageActivity admin, int choice) {
        while (shadowOf(admin).getNextStartedActivity() != null) ; // back on the home screen: the screens passed are done with
        // The home tab is found by its fragment tag, so this works only while AdminNewFragment is
        // attached to the admin home.
        Fragment home = admin.getSupportFragmentManager().findFragmentByTag("AdminNewFragment");
        // 开工 opens ShowScanCodeCarDialog. The choice is the id of the option tapped in it:
        // img_scan_code_home_work for the QR scanner and img_scan_car_home_work for plate
        // recognition.
        Host.click(home.getView().findViewById(R.id.tv_start_work_employ_home_work));
        // waitForDialog returns the latest showing ShowScanCodeCarDialog, so a dialog from an
        // earlier scan on the same home does not get the click.
        Host.click(waitForDialog(ShowScanCodeCarDialog.class).findViewById(choice));
    }

    /** The admin scans the truck's QR code from the home tab: the screen the scan result opens (no confirmation asked). */
    private static Intent adminScan(AdminHomePageActivity admin, String plate) {
        // No dialog is answered here. The Intent the result screen starts is returned unbuilt, so
        // the caller can check which screen it names.
        startScan(admin, R.id.img_scan_code_home_work);
        return next(scanQr(admin, plate));
    }

    /** The admin scans the truck's QR code from the home tab and confirms the irreversible release: the clock-in screen. */
    private static ScanCodeActivity clockIn(AdminHomePageActivity admin, String plate) {
        // The path is: scan, a confirmation dialog naming the plate, confirm, and then the
        // clock-in screen built from the Intent the result screen starts.
        startScan(admin, R.id.img_scan_code_home_work);
        ScanCarResultActivity result = scanQr(admin, plate);
        // The confirmation is a CommonHintDialog. Its text must match exactly, including the plate
        // and the 此操作无法撤回 warning.
        CommonHintDialog ask = waitForDialog(CommonHintDialog.class);
        assertEquals("是否确认对" + plate + "发券放行,此操作无法撤回？", ((TextView) ask.findViewById(R.id.tv_hint_content)).getText().toString());
        Host.click(ask.findViewById(R.id.tv_hint_confirm));
        // The clock-in screen only starts after the confirm tap, and next() waits on the result
        // screen, which owns the dialog, not on the admin home.
        Intent next = next(result);
        assertEquals(ScanCodeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ScanCodeActivity.class, next).setup().get();
    }

    // ------------------------------------------------------------------ job 49

    @Test
    public void thePlateEngineRefusesItsLicenceAndTheQrCodeClocksTheTruckIn() {
        // Phone numbers and account numbers differ from test to test, so each test's plate, tenant
        // and names are its own.
        World w = world("13900070001");
        coupons(w, 3);
        AdminHomePageActivity admin = adminHome(w, "10007001");

        // Plate recognition is tried first. Its licence activation fails in this host, and the cue
        // text on the plate screen must report that failure.
        startScan(admin, R.id.img_scan_car_home_work);
        PlateScanActivity plate = Host.follow(admin, PlateScanActivity.class);
        String cue = text(plate, R.id.aps_tv_cue);
        assertTrue(cue, cue.startsWith("授权激活失败，ErrorCode:"));
        // The code is the text between the fixed prefix and the first carriage return; a cue of
        // the prefix, then -5, then \r and the rest parses to -5. Any other characters there make
        // parseInt throw and fail the test.
        int code = Integer.parseInt(cue.substring("授权激活失败，ErrorCode:".length(), cue.indexOf('\r')));
        assertTrue(code != 0);
        // The cue must end with the engine's own message for the parsed code, so the code and the
        // message agree.
        assertTrue(cue, cue.endsWith("错误信息：" + PlateConfig.getErrorInfo(code)));

        // Three coupons were seeded and clocking in uses one, leaving 剩余2张. Two left is also below
        // the ten the low-stock hint names.
        ScanCodeActivity clock = clockIn(admin, w.plate);
        assertEquals(w.plate + "打卡成功", text(clock, R.id.scan_hint));
        assertEquals("剩余2张", text(clock, R.id.left_count));
        assertEquals("待核销", text(clock, R.id.tvSiteStatus)); // the order's mouth is a 消纳场 (有消纳场)
        assertEquals("您的消纳场" + w.phone + "干土券剩余数量不足10张，请及时补充！", text(clock, R.id.hint));
        // The released coupon must carry both the truck's plate and the world's order id.
        assertTrue(Host.backend().records("coupon").stream()
                .anyMatch(c -> w.plate.equals(c.get("machineCardNo")) && ((Number) c.get("projectOrderId")).longValue() == w.orderId));

        // 订单 → the order: the truck released is loaded, on its way to the mouth, a 消纳场 that checks it (待核销)
        while (shadowOf(admin).getNextStartedActivity() != null) ;
        // The TabLayout's child 0 is its strip of tab views, and that strip's child 1 is the
        // second tab, the orders tab.
        Host.click(((ViewGroup) ((ViewGroup) admin.findViewById(R.id.main_TabLayout)).getChildAt(0)).getChildAt(1));
        View[] order = new View[1];
        // Polls for a visible order_id TextView anywhere in the window, since the order list fills
        // after its own loading.
        Host.waitUntil(() -> (order[0] = Host.first(admin.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && t.getId() == R.id.order_id)) != null);
        // The row's click target is root_ll, reached from order_id through their shared parent.
        Host.click(((View) order[0].getParent()).findViewById(R.id.root_ll));
        TextView state = Host.open(admin, OrderOnDetailActivity.class).findViewById(R.id.tv_status);
        // The detail screen loads its state after it opens, so the status is polled rather than
        // read once.
        Host.waitUntil(() -> "待核销".contentEquals(state.getText()));
    }

    /**
     * Three scans that each stop for a question instead of releasing at once: a truck still on a
     * trip, a truck smaller than the order's capacity, and a truck on an order of a stopped
     * project.
     */
    @Test
    public void aRunningTripAStoppedProjectAndAWrongSizedTruckAreNotReleasedUnasked() {
        World w = world("13900070002");
        coupons(w, 3);
        AdminHomePageActivity admin = adminHome(w, "10007002");

        // Still on its last trip: confirming ends that trip.
        long trip = Host.backend().addTrip(w.orderId, w.machineId, "2026-12-15 08:00:00", null, 50, 0);
        // The scan leads to ScanCodeActivity, but its hint asks whether to end the trip instead of
        // reporting 打卡成功.
        ScanCodeActivity running = open(adminScan(admin, w.plate), ScanCodeActivity.class);
        assertEquals("该车辆已在运输中，是否结束上一趟？", text(running, R.id.hint));
        Host.click(running.findViewById(R.id.confirm));
        // Confirming writes an end time to the trip record. The screen then finishes and toasts
        // that the truck must be scanned again.
        Host.waitUntil(() -> stored("route", trip).get("endTime") != null);
        Host.waitUntil(running::isFinishing);
        assertEquals("上一趟已结束，请重新扫码", ShadowToast.getTextOfLatestToast());
        // No coupon carries the plate afterwards, because ending the trip released nothing.
        assertTrue(Host.backend().records("coupon").stream().noneMatch(c -> w.plate.equals(c.get("machineCardNo"))));

        // A truck of another size than the order asks: the scan says so and releases it only once confirmed.
        long small = Host.backend().addVehicle(Host.backend().addDriver("司机小车", "13700070002"), "粤B70002X", 10);
        Host.backend().acceptOrder(w.orderId, small);
        startScan(admin, R.id.img_scan_code_home_work);
        ScanCarResultActivity sized = scanQr(admin, "粤B70002X");
        CommonHintDialog warn = waitForDialog(CommonHintDialog.class);
        assertEquals("粤B70002X为10方车，与订单要求的15方不符，是否继续放行？", ((TextView) warn.findViewById(R.id.tv_hint_content)).getText().toString());
        Host.click(warn.findViewById(R.id.tv_hint_confirm));
        // Confirming the size warning opens a second CommonHintDialog, the usual release
        // confirmation, which waitForDialog picks as the latest one showing.
        CommonHintDialog ask = waitForDialog(CommonHintDialog.class);
        assertEquals("是否确认对粤B70002X发券放行,此操作无法撤回？", ((TextView) ask.findViewById(R.id.tv_hint_content)).getText().toString());
        Host.click(ask.findViewById(R.id.tv_hint_confirm));
        // The clock-in Intent comes from the scan result screen, which owns both dialogs.
        ScanCodeActivity released = open(next(sized), ScanCodeActivity.class);
        assertEquals("粤B70002X打卡成功", text(released, R.id.scan_hint));

        // A truck on an order of a stopped project: the scan offers to cancel the stop, then scanning starts again.
        World stopped = new World();
        stopped.phone = w.phone;
        stopped.tenId = w.tenId;
        stopped.siteId = w.siteId;
        // stopStatus 1 marks the project stopped. The stopWork record gives the stop period, and
        // the hint must quote its end date.
        stopped.projectId = Host.backend().addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "停工工地",
                "projectAddress", "深圳南山", "cityCode", 440300, "endDate", "2099-12-31", "stopStatus", 1));
        Host.backend().addRecord("stopWork", rec("tenId", w.tenId, "projectId", stopped.projectId, "startTime", "2026-12-14", "stopTime", "2026-12-20"));
        long stoppedTruck = Host.backend().addVehicle(Host.backend().addDriver("司机停工", "13700070012"), "粤B70002S", 15);
        // order(stopped) creates the order on the stopped project and passes its id straight to
        // acceptOrder for the new truck.
        Host.backend().acceptOrder(order(stopped), stoppedTruck);
        ScanCodeActivity stop = open(adminScan(admin, "粤B70002S"), ScanCodeActivity.class);
        assertTrue(text(stop, R.id.hint), text(stop, R.id.hint).contains("2026-12-20"));
        Host.click(stop.findViewById(R.id.confirm));
        // Confirming sets the project's stopStatus back to 0 in the backend, which cancels the
        // stop.
        Host.waitUntil(() -> ((Number) stored("project", stopped.projectId).get("stopStatus")).intValue() == 0);
        Host.waitUntil(stop::isFinishing);
        // After finishing, the screen starts the scanner again. This is read without waiting
        // because the screen has already finished.
        assertEquals(ScanActivity.class.getName(), shadowOf(stop).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ job 53

    private static String siteAdmin(World w, String account) {
        Host.backend().createAdmin(account, PWD, BackendServer.ROLE_SITE_ADMIN, w.tenId, w.siteId);
        return account;
    }

    /** A coupon of the world's dump site the project released its truck with (issued, not yet checked). */
    private static long issued(World w, int state, int abnormalType) {
        // Stamps pairTime with the current local time, so the coupon counts as this month's in the
        // month-filtered lists.
        return issuedAt(w, state, abnormalType, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }

    /**
     * A state of 1 gets a fixed checkTime and a state of 0 gets a null one. Each coupon is bound
     * to the world's plate, vehicle and order, and carries the project name, so a scan of that
     * plate can show it.
     */
    private static long issuedAt(World w, int state, int abnormalType, String pairTime) {
        return Host.backend().addRecord("coupon", rec("pairTime", pairTime, "tenId", w.tenId, "userId", w.tenId, "siteId", w.siteId,
                "siteName", "消纳场" + w.phone, "couponType", 1, "capacity", 15, "price", "80.00", "state", state,
                "abnormalType", abnormalType, "checkTime", state == 1 ? "2026-12-15 10:00:00" : null,
                "machineCardNo", w.plate, "machineId", w.machineId, "projectOrderId", w.orderId, "projectName", "工地" + w.phone));
    }

    /** The site admin's home, its location arrived (the scan buttons need it). */
    private static AbsorptionHomePageActivity siteHome(World w, String account) {
        // The sign-in for a site admin must route to AbsorptionHomePageActivity before that screen
        // is built.
        Intent home = Host.signIn(siteAdmin(w, account), PWD, 2);
        assertEquals(AbsorptionHomePageActivity.class.getName(), home.getComponent().getClassName());
        allowPermissions();
        AbsorptionHomePageActivity abs = Robolectric.buildActivity(AbsorptionHomePageActivity.class, home).setup().get();
        // tv_city fills once the location has arrived. Waiting for it means the scan buttons are
        // ready when callers tap them.
        Host.waitUntil(() -> text(abs, R.id.tv_city).length() > 0);
        return abs;
    }

    /** The site admin taps 扫一扫 on the home screen and the truck's QR code is read: the screen the result opens. */
    private static Intent siteScan(AbsorptionHomePageActivity abs, String plate) {
        // cv_ewm is the 扫一扫 card on the site home's first fragment. The result is followed to
        // whatever screen the scan opens.
        Fragment home = abs.getSupportFragmentManager().findFragmentByTag("AbsorptionHomeNewFragment");
        Host.click(home.getView().findViewById(R.id.cv_ewm));
        return next(scanQr(abs, plate));
    }

    @Test
    public void theDumpSiteChecksTheTrucksCouponAndOpensTheGate() {
        World w = world("13900070011");
        // One unchecked, normal coupon for the truck; its record id is the coupon number the
        // result screen must show.
        long coupon = issued(w, 0, 0);
        AbsorptionHomePageActivity abs = siteHome(w, "20007011");

        Intent next = siteScan(abs, w.plate);
        assertEquals(ScanAbsorptionResultActivity.class.getName(), next.getComponent().getClassName());
        ScanAbsorptionResultActivity result = Robolectric.buildActivity(ScanAbsorptionResultActivity.class, next).setup().get();
        // The title names the plate, the coupon number is the record id, and couponType 1 shows as
        // 干土券.
        assertEquals(w.plate + "的电子券", text(result, R.id.scan_result_title_tv));
        assertEquals(String.valueOf(coupon), text(result, R.id.scan_result_coupon_num_tv));
        assertEquals("干土券", text(result, R.id.scan_result_card_type_tv));

        assertEquals("确认核销", text(result, R.id.sure_tv));
        assertTrue("the gate only through 确认核销", !result.findViewById(R.id.open_gate_tv).isShown());
        Host.click(result.findViewById(R.id.sure_tv));
        // Checking flips the coupon's stored state from 0 to 1.
        Host.waitUntil(() -> ((Number) stored("coupon", coupon).get("state")).intValue() == 1);
        Host.waitUntil(result::isFinishing);
        // The gate screen is started by the result screen only after the check, as that screen
        // finishes.
        assertEquals(GateOpeningActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // Checked once: the truck has no coupon left here; the screen says so in the app's own words, no gate.
        ScanAbsorptionResultActivity none = open(siteScan(abs, w.plate), ScanAbsorptionResultActivity.class);
        assertTrue(none.findViewById(R.id.fail_ll).isShown());
        assertEquals(w.plate + "无消纳券，请司机联系雇主补发消纳券后，再次核销！", text(none, R.id.fail_hint));
        assertTrue(!none.findViewById(R.id.scan_result_ll).isShown());
        assertTrue("no check button without a coupon", !none.findViewById(R.id.sure_tv).isShown());
        assertTrue("no 开闸放行 without a coupon", !none.findViewById(R.id.open_gate_tv).isShown());
    }

    @Test
    public void theDumpSiteReportsAnEarthworkAnomalyAndStillOpensTheGate() {
        World w = world("13900070012");
        long coupon = issued(w, 0, 0);
        AbsorptionHomePageActivity abs = siteHome(w, "20007012");
        ScanAbsorptionResultActivity result = open(siteScan(abs, w.plate), ScanAbsorptionResultActivity.class);

        // The anomaly path stands in for 确认核销: sending the report checks the coupon itself.
        Host.click(result.findViewById(R.id.earthwork_anomaly_tv));
        EarthworkAnomalyActivity anomaly = Host.follow(result, EarthworkAnomalyActivity.class);
        ((EditText) anomaly.findViewById(R.id.feedback_edit)).setText("土方含建筑垃圾");
        Host.click(anomaly.findViewById(R.id.sure_tv));
        Host.waitUntil(() -> ((Number) stored("coupon", coupon).get("state")).intValue() == 1);
        Map<String, Object> checked = stored("coupon", coupon);
        // The check stores abnormalType 1 and the typed text as abnormalCauses.
        assertEquals(1, ((Number) checked.get("abnormalType")).intValue());
        assertEquals("土方含建筑垃圾", checked.get("abnormalCauses"));
        Host.waitUntil(anomaly::isFinishing);
        assertEquals(GateOpeningActivity.class.getName(),
                shadowOf(anomaly).getNextStartedActivity().getComponent().getClassName());
        // Both the anomaly screen and the coupon screen beneath it are finishing once the gate
        // screen starts.
        assertTrue("the coupon screen closes under the gate", result.isFinishing());
    }

    // ------------------------------------------------------------------ job 54

    private static int rows(View root) {
        if (root instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) root).getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }
        int n = 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += rows(((ViewGroup) root).getChildAt(i));
        }
        return n;
    }

    @Test
    public void theDumpSiteSeesItsFiguresAndScanRecords() {
        World w = world("13900070021");
        // Three coupons: two checked (one normal, one with abnormalType 1) and one unchecked.
        issued(w, 1, 0);
        issued(w, 1, 1);
        issued(w, 0, 0);
        Intent home = Host.signIn(siteAdmin(w, "20007021"), PWD, 2);
        assertEquals(AbsorptionHomePageActivity.class.getName(), home.getComponent().getClassName());
        // Built without allowPermissions or the location wait in siteHome, because this test only
        // reads figures and lists.
        AbsorptionHomePageActivity abs = Robolectric.buildActivity(AbsorptionHomePageActivity.class, home).setup().get();

        TextView used = abs.findViewById(R.id.been_used_tv);
        // The two checked coupons, each of capacity 15, give 30.00 used; the unchecked one is not
        // counted.
        Host.waitUntil(() -> "30.00".contentEquals(used.getText()));
        assertEquals("已使用方量(方)", Host.labelBefore(used)); // each figure under its label
        assertEquals("1", text(abs, R.id.abs_num_oupons_tv));
        assertEquals("1", text(abs, R.id.abs_num_vehicles_tv));
        // 160.0 equals the two checked coupons at 80.00 each.
        assertEquals("160.0", text(abs, R.id.abs_revenue_tv));

        TabLayout tabs = abs.findViewById(R.id.main_TabLayout);
        // The second tab holds the scan records, with one child fragment for normal checks and one
        // for abnormal ones.
        tabs.getTabAt(1).select();
        Fragment records = abs.getSupportFragmentManager().findFragmentByTag("ScanningRecordHomeFragment");
        // Waits until every child list has exactly one row: the normal check in one and the
        // abnormal check in the other.
        Host.waitUntil(() -> records.getChildFragmentManager().getFragments().stream().allMatch(f -> rows(f.getView()) == 1));
        assertEquals(2, records.getChildFragmentManager().getFragments().size()); // normal, abnormal
    }

    // ------------------------------------------------------------------ job 57

    @Test
    public void aCertifiedEmployerIsOfferedTheNewcomerGuideOnce() {
        String phone = "13900070031";
        // An employer created directly, without a World, and approved through reviewConfirm before
        // signing in.
        long uid = Host.backend().createEmployer(phone, PWD, "雇主0031");
        Host.backend().reviewConfirm(uid, true, null);
        // The local guide flag starts at 0, the state in which the home is expected to offer the
        // guide.
        UserSessionManager.getInstance.setIsGuide(RuntimeEnvironment.getApplication(), 0);
        Intent home = Host.signIn(phone, PWD, 0);
        HomePageActivity page = Robolectric.buildActivity(HomePageActivity.class, home).setup().get();

        // The guide dialog appears after sign-in loads. The condition checks both its type and
        // that it is still showing.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NewGuideDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog guide = ShadowDialog.getLatestDialog();
        // tv_ok opens the guide in a WebViewActivity whose title extra is 新手指引.
        Host.click(guide.findViewById(R.id.tv_ok));
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新手指引", web.getStringExtra("title"));
        // Accepting sets the guide flag to 1 both in the local session and in the backend's user
        // record.
        Host.waitUntil(() -> UserSessionManager.getInstance.isGuide(page) == 1);
        assertEquals(1, ((Number) Host.backend().user(phone).get("isGuide")).intValue());
    }

    // ------------------------------------------------------------------ job 50

    /** The certified employer signed in: the first tab's coupon buttons unfolded, then 按车牌发. */
    private static ProvideCouponByCarActivity waitingTrucks(World w) {
        // A personal certification (confirmType 1) is sent and then approved. The home's buttons
        // are clicked only after the session reports confirmType 1.
        Host.backend().addRecord("confirm", rec("userId", w.tenId, "confirmType", 1, "confirmStatus", 0, "realName", "雇主" + w.phone));
        Host.backend().reviewConfirm(w.tenId, true, null);
        // The guide flag is set to 1 here, while the guide test starts it at 0 to get the guide
        // dialog.
        UserSessionManager.getInstance.setIsGuide(RuntimeEnvironment.getApplication(), 1);
        allowPermissions();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && AppSession.getPersonInfo().getConfirmType() == 1);
        // iv_xx unfolds the coupon buttons and iv_chefang opens 按车牌发.
        Host.click(home.findViewById(R.id.iv_xx));
        Host.click(home.findViewById(R.id.iv_chefang));
        return Host.follow(home, ProvideCouponByCarActivity.class);
    }

    @Test
    public void couponsAreIssuedByPlateFromTheWaitingList() {
        World w = world("13900070041");
        // Three unissued coupons, plus one already issued to the truck, whose row is then expected
        // in the waiting list.
        coupons(w, 3);
        issued(w, 0, 0);
        ProvideCouponByCarActivity screen = waitingTrucks(w);

        TextView left = screen.findViewById(R.id.left_count_tv);
        // The count covers only the three unissued coupons. today_take_notes shows 1, for the
        // coupon already issued.
        Host.waitUntil(() -> left.getText().toString().equals("3"));
        assertEquals("剩余券数(张) 3", Host.labelBefore(left) + " " + left.getText()); // the label reads right before its count
        assertEquals("1", text(screen, R.id.today_take_notes));
        View row = screen.findViewById(R.id.provide_coupon);
        assertNotNull(row);
        assertEquals(w.plate, text(screen, R.id.car_num));
        assertTrue("no clear icon beside the empty plate box", !screen.findViewById(R.id.close_im).isShown());

        Host.click(row);
        CommonHintDialog ask = waitForDialog(CommonHintDialog.class);
        assertEquals("是否确认对" + w.plate + "发券放行,此操作无法撤回？", ((TextView) ask.findViewById(R.id.tv_hint_content)).getText().toString());
        // Still one coupon with the plate while the dialog is open: nothing is released before the
        // confirm tap.
        assertEquals(1, Host.backend().records("coupon").stream().filter(c -> w.plate.equals(c.get("machineCardNo"))).count()); // asked, not yet released
        Host.click(ask.findViewById(R.id.tv_hint_confirm));
        Intent next = next(screen);
        assertEquals(ScanCodeActivity.class.getName(), next.getComponent().getClassName());
        ScanCodeActivity clock = Robolectric.buildActivity(ScanCodeActivity.class, next).setup().get();
        assertEquals(w.plate + "打卡成功", text(clock, R.id.scan_hint));
        // Confirming binds a second coupon to the plate, and the screen's remaining count drops
        // from 3 to 2.
        assertEquals(2, Host.backend().records("coupon").stream().filter(c -> w.plate.equals(c.get("machineCardNo"))).count());
        Host.waitUntil(() -> left.getText().toString().equals("2"));

        // a plate with no match: the empty box says so
        ((EditText) screen.findViewById(R.id.content_edit)).setText("粤Z99999");
        // search looks up the typed plate, and 粤Z99999 matches no seeded truck.
        Host.click(screen.findViewById(R.id.search));
        View empty = screen.findViewById(R.id.empty_ll);
        Host.waitUntil(empty::isShown);
        assertEquals("暂无匹配的车辆", Host.first(empty, TextView.class, t -> true).getText().toString());
    }

    /** With more waiting trucks than one page holds, a plate typed in finds its truck (from the first page of matches). */
    @Test
    public void aPlateFindsItsTruckAmongMoreThanOnePageOfWaitingTrucks() {
        World w = world("13900070042");
        coupons(w, 3);
        issued(w, 0, 0); // the oldest: on the second page of the waiting list
        String plate = w.plate;
        // Ten more issued coupons on plates 粤C70040 to 粤C70049, each newer than the world's own.
        // This pushes the world's truck past the first page, and w.plate is restored afterwards
        // for the search.
        for (int i = 0; i < 10; i++) {
            w.plate = "粤C7004" + i;
            issued(w, 0, 0);
        }
        w.plate = plate;
        ProvideCouponByCarActivity screen = waitingTrucks(w);
        View root = screen.getWindow().getDecorView();
        // 粤C70049, the newest, being shown means the first page has loaded.
        Host.waitUntil(() -> Host.first(root, TextView.class, t -> t.getId() == R.id.car_num && t.isShown() && "粤C70049".contentEquals(t.getText())) != null);

        ((EditText) screen.findViewById(R.id.content_edit)).setText(plate);
        Host.click(screen.findViewById(R.id.search));
        // The search must show the original plate even though it was not on the first page.
        Host.waitUntil(() -> Host.first(root, TextView.class, t -> t.getId() == R.id.car_num && t.isShown() && plate.contentEquals(t.getText())) != null);
    }

    // ------------------------------------------------------------------ job 51

    @Test
    public void theAdminSeesTheVehiclesOfTheProjectForAPickedMonth() {
        World w = world("13900070051");
        // Two unissued coupons, then two issued this month (one checked, one not), then one
        // checked coupon from two months back.
        coupons(w, 2);
        issued(w, 1, 0);
        issued(w, 0, 0);
        // YearMonth.toString() gives yyyy-MM, so earlier plus "-03 09:00:00" is the third day of
        // that month at 09:00.
        java.time.YearMonth earlier = java.time.YearMonth.now().minusMonths(2);
        issuedAt(w, 1, 0, earlier + "-03 09:00:00");
        Host.backend().createAdmin("10007051", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, w.tenId, w.projectId);
        Intent home = Host.signIn("10007051", PWD, 1);
        assertEquals(AdminHomePageActivity.class.getName(), home.getComponent().getClassName());
        AdminHomePageActivity admin = Robolectric.buildActivity(AdminHomePageActivity.class, home).setup().get();

        ((TabLayout) admin.findViewById(R.id.main_TabLayout)).getTabAt(2).select();
        Fragment machines = admin.getSupportFragmentManager().findFragmentByTag("AdminMachineListFragment");
        TextView left = machines.getView().findViewById(R.id.left_count_tv);
        // left_count_tv counts the two unissued coupons.
        Host.waitUntil(() -> left.getText().toString().equals("2"));
        assertEquals("3", text(admin, R.id.today_provide_dumping));
        // The machine fragment's first child holds the month's list, and rows() counts its
        // adapter's items.
        Fragment list = machines.getChildFragmentManager().getFragments().get(0);
        Host.waitUntil(() -> rows(list.getView()) == 2); // this month's two
        // the newest first: the unchecked coupon, then (scrolled to) the checked one
        RecyclerView rv = Host.first(list.getView(), RecyclerView.class, r -> true);
        // The newest coupon comes first: the unchecked one issued last shows 待核销.
        assertEquals("待核销", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_statue)).getText().toString());
        rv.scrollToPosition(1);
        Host.waitUntil(() -> Host.first(rv, TextView.class, t -> t.getId() == R.id.tv_statue && "已核销".equals(t.getText().toString())) != null);

        // the month two months back, picked on the date screen's own wheels
        Host.pickMonth(admin, machines.getView().findViewById(R.id.tv_time), earlier);
        // After the month is picked, only the coupon dated in that month remains, and tv_time
        // shows it as yyyy-MM.
        Host.waitUntil(() -> rows(list.getView()) == 1);
        assertEquals(earlier.toString(), text(admin, R.id.tv_time));
    }

    // ------------------------------------------------------------------ job 52

    @Test
    public void theAdminHomeShowsTheOrdersOfItsProjectTheCityAndMessages() {
        World w = world("13900070061");
        // A second project of the same tenant, with its own order. The admin is bound to the
        // world's project only.
        long otherProject = Host.backend().addRecord("project", rec("tenId", w.tenId, "userId", w.tenId, "projectName", "别的工地",
                "projectAddress", "深圳福田", "cityCode", 440300, "endDate", "2099-12-31", "stopStatus", 0));
        Host.backend().addRecord("order", rec("tenId", w.tenId, "userId", w.tenId, "projectId", otherProject, "projectName", "别的工地",
                "orderType", 2, "orderState", 2, "orderFlag", 0, "earthType", 1, "capacity", 15, "startDate", "2026-12-15"));
        Host.backend().createAdmin("10007061", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, w.tenId, w.projectId);
        AdminHomePageActivity admin = Robolectric.buildActivity(AdminHomePageActivity.class,
                Host.signIn("10007061", PWD, 1)).setup().get();

        Fragment home = admin.getSupportFragmentManager().findFragmentByTag("AdminNewFragment");
        Host.waitUntil(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> rows(f.getView()) > 0));
        // Rows are summed over the home's child fragments: exactly one, the order of the admin's
        // own project.
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().mapToInt(f -> rows(f.getView())).sum());
        // The city label reads 北京, the located city, not the project's city.
        assertEquals("北京", text(admin, R.id.tv_city));
        RecyclerView mouths = home.getView().findViewById(R.id.rv_order_list_site_list); // the row's 纳土口
        // The order row's inner list of mouths holds the world's single dump site.
        Host.waitUntil(() -> mouths.getChildCount() == 1);
        assertEquals("消纳场" + w.phone, ((TextView) mouths.getChildAt(0).findViewById(R.id.tv_site_name_order_list_site_list)).getText().toString());
        TextView taken = home.getView().findViewById(R.id.tv_jd_num); // each figure of the row under its label
        // labelBefore reads the label in front of the figure; one truck has accepted the order.
        assertEquals("接单车辆(辆) 1", Host.labelBefore(taken) + " " + taken.getText());

        Host.click(home.getView().findViewById(R.id.iv_msg));
        // iv_msg opens the messages screen.
        assertEquals(MessageNewActivity.class.getName(), shadowOf(admin).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ job 55

    private static <T extends Dialog> T waitForDialog(Class<T> type) {
        Dialog[] found = new Dialog[1];
        Host.waitUntil(() -> (found[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).orElse(null)) != null);
        return type.cast(found[0]);
    }

    /**
     * From the admin home: the project (find_car_rl), 新建纳土口 (a new mud mouth), then its dump-site choice: the
     * dump-site screen for the project (NewAbsorptionFieldActivity type 100), with the whole-city list cached.
     */
    private static NewAbsorptionFieldActivity dumpSiteScreen(AdminHomePageActivity admin, World w) {
        // The city list must be in the cache first, because the dump-site screen looks the located
        // city up in it.
        Host.waitUntil(() -> CacheHelper.get(admin).getAsObject("city_list") != null);
        while (shadowOf(admin).getNextStartedActivity() != null) ; // back on the home screen
        Fragment home = admin.getSupportFragmentManager().findFragmentByTag("AdminNewFragment");
        // the project button opens the project of the first order listed: the list first
        Host.waitUntil(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> rows(f.getView()) > 0));
        // find_car_rl opens the project of the first listed order, so the wait above makes sure
        // the list has a row.
        Host.click(home.getView().findViewById(R.id.find_car_rl));
        NewProjectDetailActivity project = Host.follow(admin, NewProjectDetailActivity.class);
        TextView title = project.findViewById(R.id.add_project_name);
        // Waits until the project name and the 新建纳土口 button have both loaded before tapping.
        Host.waitUntil(() -> ("工地" + w.phone).equals(title.getText().toString()) && project.findViewById(R.id.tv_new_mud).isShown());
        Host.click(project.findViewById(R.id.tv_new_mud));
        ModifiedOpeningActivity mud = Host.follow(project, ModifiedOpeningActivity.class);
        ViewGroup rows = mud.findViewById(R.id.item_ll);
        // The mud-mouth screen starts with one row, and that row's dump-site choice opens the site
        // screen.
        Host.waitUntil(() -> rows.getChildCount() == 1);
        Host.click(rows.getChildAt(0).findViewById(R.id.select_absorption_ll));
        return Host.follow(mud, NewAbsorptionFieldActivity.class);
    }

    /**
     * All site coupon orders of a tenant, in the backend's stored order, matched through Number so
     * any numeric type works.
     */
    private static List<Map<String, Object>> siteOrders(long tenId) {
        return Host.backend().records("siteOrder").stream()
                .filter(o -> ((Number) o.get("tenId")).longValue() == tenId).collect(Collectors.toList());
    }

    /** A row of a list, scrolled to as a user would. */
    private static View row(RecyclerView list, int position) {
        // Scrolls first so the row gets bound. findViewHolderForAdapterPosition returns null for
        // rows not laid out, hence the wait.
        list.scrollToPosition(position);
        Host.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Text of a TextView inside a row that has been scrolled into view.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAdminFindsTheDumpSitesOfItsCityAndOrdersSoilCoupons() {
        World w = world("13900070071");
        // The employer is certified before sign-in.
        Host.backend().reviewConfirm(w.tenId, true, null);
        // Each addArea takes a code, a name and a parent code. 北京市 appears at both province and
        // city level, and both dump sites use the city-level code.
        Host.backend().addArea(110000, "北京市", 100000);
        Host.backend().addArea(110100, "北京市", 110000);
        Host.backend().addArea(440000, "广东省", 100000);
        Host.backend().addArea(440300, "深圳市", 440000);
        long east = Host.backend().addDumpSite("东郊消纳场", "北京朝阳", 110100, 39.92, 116.50, 80, 15);
        Host.backend().addDumpSite("西山消纳场", "北京海淀", 110100, 39.99, 116.20, 60, 15);
        AdminHomePageActivity admin = adminHome(w, "10007071");

        // The located city (the device's position: 北京市) is looked up in the city list and its sites are listed.
        NewAbsorptionFieldActivity sites = dumpSiteScreen(admin, w);
        // The tab layout's child 0 is its strip, and child 1 of the strip is the city tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) sites.findViewById(R.id.tab_layout)).getChildAt(0);
        Host.click(tabs.getChildAt(1));
        Fragment cityTab = sites.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PurchaseCouponsFragment).findFirst().get();
        RecyclerView list = recycler(cityTab.getView());
        // Two sites in the located city with no fixed order between them, so each site's row is
        // found by its name.
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> names = java.util.Arrays.asList(rowText(list, 0, R.id.item_selective_name), rowText(list, 1, R.id.item_selective_name));
        assertTrue(names.toString(), names.contains("东郊消纳场") && names.contains("西山消纳场"));
        int eastRow = names.indexOf("东郊消纳场");
        assertEquals("北京朝阳", rowText(list, eastRow, R.id.item_selective_address));
        assertTrue("no blank coupon-count lines", !row(list, eastRow).findViewById(R.id.type_ll).isShown());

        Host.click(row(list, eastRow).findViewById(R.id.item_more_selective_ll));
        AbsorptionFieldDetailActivity detail = Host.follow(sites, AbsorptionFieldDetailActivity.class);
        Host.waitUntil(() -> detail.findViewById(R.id.purchase_voucher_tv).isShown());
        Host.click(detail.findViewById(R.id.purchase_voucher_tv));
        PurchaseVoucherActivity buy = Host.follow(detail, PurchaseVoucherActivity.class);
        ListView types = buy.findViewById(R.id.list_view);
        // Two coupon types per site, dry and wet. The wait also requires laid-out rows before any
        // click.
        Host.waitUntil(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2 && types.getChildCount() > 0); // dry and wet soil
        // Two taps on the first type's add button select two coupons.
        for (int i = 0; i < 2; i++) Host.click(types.getChildAt(0).findViewById(R.id.adapter_card_ticke_add_rl));
        Host.click(buy.findViewById(R.id.activity_absorption_but_rl));
        // The sum for the two coupons is 160.00.
        assertEquals("160.00", text(buy, R.id.activity_absorption_amount_sum));
        PayHintDialog pay = waitForDialog(PayHintDialog.class);
        android.widget.CheckedTextView wx = pay.findViewById(R.id.cb_wx);
        assertTrue(wx.isChecked() && wx.getCheckMarkDrawable() != null); // 微信, the way payMode starts at, is ticked
        // Submitting places the site order at once, with orderFlag 0, before a payment way is
        // chosen.
        Host.waitUntil(() -> siteOrders(w.tenId).size() == 1);
        Map<String, Object> placed = siteOrders(w.tenId).get(0);
        assertEquals(east, ((Number) placed.get("siteId")).longValue());
        assertEquals("160.00", placed.get("totalAmount"));
        assertEquals(0, ((Number) placed.get("orderFlag")).intValue());

        Host.click(pay.findViewById(R.id.rl_ye));
        // Choosing the balance hides the service-charge line.
        assertTrue(!pay.findViewById(R.id.service_charge).isShown()); // the balance takes no fee
        // WeChat is billing: the order waits, unpaid, until the provider settles it.
        Host.click(pay.findViewById(R.id.rl_wx));
        // Paying the other way leaves an unpaid payment tied to the order's id. orderFlag stays 0
        // and the site has no coupons yet.
        Host.click(pay.findViewById(R.id.confirm));
        Map<String, Object>[] po = new Map[1];
        Host.waitUntil(() -> (po[0] = Host.backend().unpaidPayments().stream()
                .filter(p -> String.valueOf(placed.get("id")).equals(String.valueOf(p.get("tenantryOrderId")))).findFirst().orElse(null)) != null);
        assertEquals(0, ((Number) siteOrders(w.tenId).get(0).get("orderFlag")).intValue());
        assertTrue(Host.backend().records("coupon").stream().noneMatch(c -> ((Number) c.get("siteId")).longValue() == east));

        // Settling the payment flips orderFlag to 1 and creates the two coupons bought.
        assertTrue(Host.backend().settlePayment(((Number) po[0].get("id")).longValue()));
        assertEquals(1, ((Number) siteOrders(w.tenId).get(0).get("orderFlag")).intValue());
        assertEquals(2, Host.backend().records("coupon").stream().filter(c -> ((Number) c.get("siteId")).longValue() == east).count());
    }

    // ------------------------------------------------------------------ job 56

    private static RecyclerView recycler(View root) {
        // The first RecyclerView found under the root, in whatever order Host.first searches.
        return Host.first(root, RecyclerView.class, r -> true);
    }

    /** A used (checked) coupon of the world's dump site, released on a project order and checked this month. */
    private static long used(World w, long projectOrderId) {
        // A checked coupon with both pairTime and checkTime set to now, bound to the given order
        // id rather than always to the world's order.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return Host.backend().addRecord("coupon", rec("tenId", w.tenId, "userId", w.tenId, "siteId", w.siteId, "siteName", "消纳场" + w.phone,
                "couponType", 1, "capacity", 15, "price", "80.00", "state", 1, "abnormalType", 0, "pairTime", now, "checkTime", now,
                "machineCardNo", w.plate, "machineId", w.machineId, "projectOrderId", projectOrderId, "projectName", "工地" + w.phone));
    }

    @Test
    public void theEmployerFollowsItsCouponOrdersAndItsCouponUse() {
        World w = world("13900070081");
        // A second order on the same project, so the two used coupons show two different order
        // numbers.
        long secondOrder = order(w);
        long firstUse = used(w, w.orderId);
        long secondUse = used(w, secondOrder);
        // A company certification the employer sent earlier, approved by the platform.
        Host.backend().addRecord("confirm", rec("userId", w.tenId, "confirmType", 2, "companyName", "土方公司" + w.phone, "confirmStatus", 0));
        Host.backend().reviewConfirm(w.tenId, true, null);
        UserSessionManager.getInstance.setIsGuide(RuntimeEnvironment.getApplication(), 1);
        allowPermissions();
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, Host.signIn(w.phone, PWD, 0)).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && w.phone.equals(AppSession.getPersonInfo().getPhone()));
        // Two coupon orders at a dump site open until mid-2027, as the backend keeps them once made (the site's end date
        // stored with the order as its coupons' validity).
        long site = Host.backend().addDumpSite("北郊消纳场", "深圳龙华", 440300, 22.65, 114.02, 80, 15, "2027-06-30");
        // The site's end date is copied into each site order as endDate, and the detail later
        // shows it after 有效期至.
        Object validUntil = stored("site", site).get("endDate");
        // Id of the site's couponType 1 (dry) entry, which the site orders below reference.
        long couponType = ((Number) Host.backend().records("couponType").stream()
                .filter(c -> ((Number) c.get("siteId")).longValue() == site && ((Number) c.get("couponType")).intValue() == 1)
                .findFirst().get().get("id")).longValue();
        // Unpaid order: 3 coupons for 240.00, with orderFlag 0 and reviewStatus 0, listed as 待发券.
        Host.backend().addRecord("siteOrder", rec("tenId", w.tenId, "userId", w.tenId, "siteId", site, "siteName", "北郊消纳场",
                "siteAddress", "深圳龙华", "totalAmount", "240.00", "realAmount", "240.00", "orderFlag", 0, "reviewStatus", 0, "endDate", validUntil,
                "siteCouponOrderList", java.util.Collections.singletonList(rec("couponTypeId", couponType, "num", 3))));
        // Paid and reviewed order: 1 coupon for 80.00, with orderFlag 1 and reviewStatus 1, listed
        // first as 已发券.
        Host.backend().addRecord("siteOrder", rec("tenId", w.tenId, "userId", w.tenId, "siteId", site, "siteName", "北郊消纳场",
                "siteAddress", "深圳龙华", "totalAmount", "80.00", "realAmount", "80.00", "orderFlag", 1, "reviewStatus", 1, "endDate", validUntil,
                "siteCouponOrderList", java.util.Collections.singletonList(rec("couponTypeId", couponType, "num", 1))));

        // The dump-site screen of a project's location, from the home's first tab: 项目, the project's own screen, its
        // 消纳地, the 消纳场 tab's 更换位置, the project tapped in the location list.
        while (shadowOf(home).getNextStartedActivity() != null) ; // back on the home screen
        Host.click(home.findViewById(R.id.rl_project));
        ProjectActivity mine = Host.follow(home, ProjectActivity.class);
        RecyclerView projectList = recycler(mine.getWindow().getDecorView());
        Host.waitUntil(() -> projectList.getAdapter() != null && projectList.getAdapter().getItemCount() == 1);
        // Tapping the only project's row opens its detail screen.
        Host.click(row(projectList, 0).findViewById(R.id.tv));
        ProjectDetailActivity project = Host.follow(mine, ProjectDetailActivity.class);
        Host.click(project.findViewById(R.id.select_absorption_ll));
        NewSelectiveFieldActivity choice = Host.follow(project, NewSelectiveFieldActivity.class);
        Host.click(((ViewGroup) ((ViewGroup) choice.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));
        Fragment near = choice.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PurchaseCouponsFragment).findFirst().get();
        Host.click(near.getView().findViewById(R.id.tv_change_location));
        SelectLocationActivity where = Host.follow(choice, SelectLocationActivity.class);
        RecyclerView projects = recycler(where.getWindow().getDecorView());
        Host.waitUntil(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 1);
        // Tapping the only project sets the location and opens the dump-site screen for it.
        Host.click(row(projects, 0));
        NewAbsorptionFieldActivity sites = Host.follow(where, NewAbsorptionFieldActivity.class);

        // The title bar's right action: the coupon orders, each row its own site and state; filtered to 已发券.
        Host.click(sites.findViewById(R.id.tv_base_title_right));
        ClearingFieldOrderActivity orders = Host.follow(sites, ClearingFieldOrderActivity.class);
        RecyclerView list = recycler(orders.findViewById(R.id.refresh_layout));
        Host.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("北郊消纳场", rowText(list, 0, R.id.item_clearing_name_tv));
        assertEquals("已发券", rowText(list, 0, R.id.due_out_stamps_tv));
        assertEquals("¥80.00", rowText(list, 0, R.id.item_clearing_money_tv));
        assertEquals("待发券", rowText(list, 1, R.id.due_out_stamps_tv));
        assertEquals("¥240.00", rowText(list, 1, R.id.item_clearing_money_tv));
        // screen_tv opens a popup filter with three choices, and the third is 已发券.
        Host.click(orders.findViewById(R.id.screen_tv));
        ListView choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        Host.waitUntil(() -> choices.getChildCount() == 3);
        Host.click(choices.getChildAt(2).findViewById(R.id.tv_item)); // 已发券
        // Only the paid order remains after filtering.
        Host.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已发券", rowText(list, 0, R.id.due_out_stamps_tv));
        assertTrue(orders.findViewById(R.id.screen_tv).isShown());

        // The paid order's detail shows its site, amount and validity.
        Host.click(row(list, 0).findViewById(R.id.item_clearing_ll));
        ClearingFieldOrderDetailActivity detail = Host.follow(orders, ClearingFieldOrderDetailActivity.class);
        TextView name = detail.findViewById(R.id.tv_name);
        Host.waitUntil(() -> name.getText().length() > 0);
        assertEquals("北郊消纳场", name.getText().toString());
        assertEquals("¥80.00", text(detail, R.id.tv_sum));
        assertEquals("有效期至 2027-06-30", text(detail, R.id.period_validity_tv));
        TextView number = detail.findViewById(R.id.tv_id); // the order number under its label
        assertEquals("订单编号", Host.labelBefore(number));

        // The other tab's 用券记录: this month's used coupons, each with its coupon number and order number.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) sites.findViewById(R.id.tab_layout)).getChildAt(0);
        Host.click(tabs.getChildAt(1));
        Fragment more = sites.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoreAbsorptionFieldFragment).findFirst().get();
        Host.click(more.getView().findViewById(R.id.voucher_record));
        SiteCouponListActivity use = Host.follow(sites, SiteCouponListActivity.class);
        // The use-record screen opens on the current month, formatted yyyy-MM.
        assertEquals(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), text(use, R.id.tv_time));
        RecyclerView rows = recycler(use.findViewById(R.id.refresh_layout));
        Host.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Both used coupons count. Row 0 is secondUse, the one added later, and row 1 is firstUse
        // on the world's own order.
        assertEquals("已使用2张", text(use, R.id.tv_on));
        assertTrue(use.findViewById(R.id.tv_on).isShown());
        assertEquals("券号：" + secondUse, rowText(rows, 0, R.id.tv_coupon_id));
        assertEquals("订单编号：" + secondOrder, rowText(rows, 0, R.id.tv_id));
        assertEquals("券号：" + firstUse, rowText(rows, 1, R.id.tv_coupon_id));
        assertEquals("订单编号：" + w.orderId, rowText(rows, 1, R.id.tv_id));
        assertEquals(w.plate, rowText(rows, 1, R.id.tv_card_no));
    }
}
