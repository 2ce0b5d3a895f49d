/*
 * Robolectric tests that drive the employer app's project screens against the stub backend reached
 * through Host.backend(), checking both what the screens show and what the backend stored. Each
 * test first seeds records such as an employer, a project, a running order, mud mouths, vehicles
 * or coupons, because the screens load their data when they open. It then signs in, walks from
 * screen to screen with clicks, typed text and wheel turns, and reads the backend collections back
 * to confirm the result. The helpers build these records and find rows, dialogs and started
 * activities. Two static activity controllers are shared between the admin helpers and the @After
 * method, which destroys the admin home after each test.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.core.view.activity.absorption.NewSelectiveEliminationFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishMapActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ModifyMudActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectMudActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.WorkNotifyNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ApplyStopWorkActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ModifiedOpeningActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ModifyVehicleActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ModifyMudMouthActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NoticeListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ReplaceReceiverActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ShutdownRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.SiteListActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.widget.pop.CertifiHintDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeDialog;
import com.tortelix.soillalaemployer.widget.pop.TimeSlotndWorkDialog;
import com.tortelix.soillalaemployer.widget.pop.WorkTimeDialog;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 32–39: projects — create/edit, plan changes, work notices, stoppages, dump site, mud mouths, history, managers. */
@RunWith(RobolectricTestRunner.class)
public class ProjectJobsTest {

    /**
     * The one password used for every account this file creates. Sign-in always passes it back
     * unchanged, so any value the backend accepts will do.
     */
    private static final String PWD = "Soil2024x";

    // ------------------------------------------------------------------ shared steps of this file

    private static String day(int offset) {
        // The date offset days from now, as yyyy-MM-dd in the default time zone. The offset is
        // multiplied by a long constant, so the arithmetic is done in long and large offsets do
        // not overflow int. For example, day(-1) is yesterday and day(365) is about a year on.
        // Expected values in the tests are built with this same method, so stored dates and screen
        // text compare as equal strings.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    /** An employer signed in through LoginActivity; returns the employer's user id. */
    private static long employer(String phone) {
        // The backend account has to exist before Host.signIn can log in with the same phone and
        // password.
        long id = Host.backend().createEmployer(phone, PWD, "张工");
        // The last argument is 0 here and 1 in adminMine, which signs in a project manager instead
        // of an employer.
        Host.signIn(phone, PWD, 0);
        // The id is returned so that projects and orders can be stored under this employer as
        // tenId.
        return id;
    }

    /** A project of the employer as the platform holds it (stopStatus 0 running, button state 1 = may announce a stop). */
    private static long project(long tenId, String name, String start, String end) {
        // A LinkedHashMap keeps the fields in insertion order. Each key becomes a field of the
        // stored project record.
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("projectName", name);
        p.put("projectAddress", "北京市东城区东长安街");
        // tenId and userId both take the employer id. openProject later reads tenId back to tie
        // the project to its manager account.
        p.put("tenId", tenId);
        p.put("userId", tenId);
        p.put("startDate", start);
        p.put("endDate", end);
        p.put("workStartClock", "07:00");
        p.put("workEndClock", "18:00");
        // stopStatus 0 with projectBtnState 1 lets the stop button announce a stop; job35 depends
        // on this starting state.
        p.put("stopStatus", 0);
        p.put("projectBtnState", 1);
        p.put("cityCode", 110101);
        p.put("latitude", "39.915");
        p.put("longitude", "116.404");
        p.put("withOrWithoutSite", 1); // dump site, dry soil, fixed price
        p.put("earthType", 1);
        p.put("pricingMode", 1);
        // addRecord returns the new record's id, which callers use as the project id.
        return Host.backend().addRecord("project", p);
    }

    /**
     * A linear scan of the collection for the record with this id. The id is read through Number,
     * so it matches whether the backend keeps it as an Integer or a Long. Returns null when
     * nothing matches; job37 relies on that to see a mud mouth removed.
     */
    private static Map<String, Object> stored(String collection, long id) {
        for (Map<String, Object> r : Host.backend().records(collection)) {
            // Comparing longValue() avoids the false result that Integer.equals(Long) would give.
            if (((Number) r.get("id")).longValue() == id) return r;
        }
        return null;
    }

    /**
     * Records that name this project. Both sides are turned into strings, so a projectId stored as
     * an Integer or as a Long matches the same way. Records with no projectId are skipped. The
     * result is empty, never null, when nothing matches.
     */
    private static List<Map<String, Object>> ofProject(String collection, long projectId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : Host.backend().records(collection)) {
            if (r.get("projectId") != null && String.valueOf(projectId).equals(String.valueOf(r.get("projectId")))) l.add(r);
        }
        return l;
    }

    /** The project screen from the admin home of the project's manager (an account made for it), loaded. */
    private static NewProjectDetailActivity openProject(long projectId, String name) {
        // The project's tenId names the employer that its manager account is created under.
        long tenId = ((Number) stored("project", projectId).get("tenId")).longValue();
        // The manager account is derived from the project id and padded to four digits. For
        // example, project 7 gives "13900090007". Every project therefore gets its own account, so
        // tests do not collide on one login.
        return adminProject(tenId, projectId, String.format(Locale.ROOT, "1390009%04d", projectId), name);
    }

    /** The screen the activity asks for once it has (runtime-permission requests passed over). */
    private static <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        // A one-element array lets the lambda passed to waitUntil hand the intent back out.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent. An intent with no component, which is how a
        // runtime-permission request is started, is consumed, and the condition stays false until
        // an explicit intent for a screen comes.
        Host.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // Fails at once if the screen started is not the expected one, rather than building the
        // wrong activity.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        // The intent is rebuilt as a real activity with setup(), so the new screen runs its full
        // create, start and resume cycle.
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The newest showing dialog whose text reads so (a loading dialog may have opened over it). */
    private static Dialog dialogSaying(String text) {
        // Holds the match found inside the polling lambda.
        Dialog[] found = new Dialog[1];
        // Retries until a matching dialog is showing. A loading dialog shown later can sit on top,
        // so the search does not simply take the latest dialog.
        Host.waitUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the newest shown dialog back to the oldest, so the most recent dialog
            // with this text wins.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                TextView content = d.findViewById(R.id.tv_hint_content);
                // Only showing dialogs with a tv_hint_content view count; dismissed ones stay in
                // the shown list and are skipped here. The text is matched as a substring, so
                // callers pass a fragment such as "施工周期已过期".
                if (d.isShowing() && content != null && content.getText().toString().contains(text)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        // After the wait the array always holds a dialog, since the condition only returns true
        // once it has set one.
        return found[0];
    }

    private static int rows(Activity list) {
        // Every list screen counted here lays its list out under the id recycler_view.
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // A list whose adapter is not set yet counts as 0 rows. This lets wait conditions such as
        // rows(list) == 1 keep polling until the data arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** A running order of the project: so many vehicles wanted, so many trips a shift (0: none set). */
    private static long runningOrder(long pid, long uid, int machines, int routes) {
        // The order links back to its project and employer through projectId and tenId.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("projectId", pid);
        order.put("tenId", uid);
        // orderState 2 is the state the header comment calls a running order.
        order.put("orderState", 2);
        order.put("estimateMachineCount", machines);
        // With routes 0 the key is left out altogether. job33 and job37 use this to have no trips
        // per shift set.
        if (routes > 0) order.put("estimateRouteCount", routes);
        // Returns the order id, which mud mouths and vehicles use as orderId.
        return Host.backend().addRecord("order", order);
    }

    /** The newest showing dialog of a type (a loading dialog may have opened over it). */
    private static <T extends Dialog> T showing(Class<T> type) {
        // First waits until at least one showing dialog of the type exists, so the search loop
        // below always finds one.
        Host.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back and returns the first showing one of the type. The
        // loop has no end test because the wait above has already seen a match.
        for (int i = shown.size() - 1; ; i--) if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
    }

    /** Edit mode ("需求修改"), then the period row: the work-time dialog, its end date a year later on the wheels, confirmed. */
    private static String changeEndDate(NewProjectDetailActivity detail) {
        // tv_base_title_right is the 需求修改 toggle, which puts the project screen into edit mode.
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        // project_date_modifies_tv is the period row's edit link; tapping it opens the
        // WorkTimeDialog.
        Host.click(detail.findViewById(R.id.project_date_modifies_tv));
        WorkTimeDialog dialog = showing(WorkTimeDialog.class);
        // One step on the year wheel moves the shown end date a year on. The returned string is
        // read from the dialog afterwards rather than computed here.
        Host.turn(dialog.findViewById(R.id.year_wheelview), 1);
        // The end date is read before confirming, so the caller can compare it with the stored
        // endDate and the screen text.
        String newEnd = ((TextView) dialog.findViewById(R.id.end_date)).getText().toString();
        // Checks that the button about to be pressed is the confirm button.
        assertEquals("确定", ((TextView) dialog.findViewById(R.id.sure_tv)).getText().toString());
        Host.click(dialog.findViewById(R.id.sure_tv));
        return newEnd;
    }

    // ------------------------------------------------------------------ job 32

    /** The home screen the sign-in opened, started until it has cached the signed-in user's profile. */
    private static Activity home(Intent homeIntent, String phone) throws Exception {
        // The home class is taken from the intent the sign-in produced, not named here, so this
        // works for whichever home screen that sign-in leads to.
        Activity home = Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName()).asSubclass(Activity.class), homeIntent).setup().get();
        // Waits until the cached session profile belongs to this phone. The next steps read
        // AppSession, which may still hold an earlier test's user or nothing at all.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return home;
    }

    /** The open date picker: its year wheel turned so many years on, confirmed. */
    private static void pickYear(int years) {
        // Works on the most recently shown dialog, which is expected to be the date picker just
        // opened.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Turns the first WheelView in the picker and leaves the wheels alone when years is 0. In
        // fillProject, pickYear(0) keeps today as the start and pickYear(1) moves the end a year
        // on.
        if (years != 0) Host.turn(Host.first(picker, WheelView.class, w -> true), years);
        // Finds the confirm button by its text 确定, since the picker's view ids are not used here.
        Host.click(Host.first(picker, TextView.class, t -> "确定".contentEquals(t.getText())));
    }

    /** The hour dialog: its wheels turned so many hours and half hours on, confirmed. */
    private static void pickHour(int hours, int halves) {
        // Uses the newest showing TimeDialog, even if a loading dialog has opened above it.
        TimeDialog dialog = showing(TimeDialog.class);
        // Turns the hour wheel by hours steps. In fillProject, pickHour(7, 1) saves "07:30" and
        // pickHour(18, 0) saves "18:00", as job32 asserts.
        Host.turn(dialog.findViewById(R.id.hour_wheelview), hours);
        // The minute wheel moves in half-hour steps, so one step adds :30. With 0 it is left
        // alone.
        if (halves != 0) Host.turn(dialog.findViewById(R.id.minute_wheelview), halves);
        Host.click(dialog.findViewById(R.id.sure_tv));
    }

    /** The create form filled: a name, the map's place (the device's, confirmed), today to a year on, 07:30 to 18:00. */
    private static void fillProject(ProjectDetailActivity form, String name) {
        ((EditText) form.findViewById(R.id.add_project_name)).setText(name);
        // The location row opens the map screen.
        Host.click(form.findViewById(R.id.project_location_ll));
        LocationActivity map = Host.open(form, LocationActivity.class);
        RecyclerView places = map.findViewById(R.id.location_recycler);
        // The map's place list fills after the device location resolves; confirming before then
        // would hand back no place.
        Host.waitUntil(() -> places.getAdapter().getItemCount() > 0);
        // Confirming the map screen hands the chosen place back to the form's location row.
        Host.click(map.findViewById(R.id.tv_confirm));
        TextView address = form.findViewById(R.id.location_name);
        // Waits until the form shows the address that the place list gives for the device's
        // location, the same address the project helper stores.
        Host.waitUntil(() -> "北京市东城区东长安街".equals(address.getText().toString()));
        // Checks that the address is shown inside the location row, not placed elsewhere on the
        // form.
        assertEquals(R.id.project_location_ll, ((View) address.getParent()).getId()); // in its row, not below 提交
        // The start is left at today, the end is moved a year on, and the work hours are 07:30 to
        // 18:00.
        Host.click(form.findViewById(R.id.start_time));
        pickYear(0);
        Host.click(form.findViewById(R.id.end_time));
        pickYear(1);
        Host.click(form.findViewById(R.id.office_hours_ll));
        pickHour(7, 1);
        Host.click(form.findViewById(R.id.off_hours_ll));
        pickHour(18, 0);
    }

    /** The employer's project of this name as the backend stored it. */
    private static Map<String, Object> projectNamed(long tenId, String name) {
        // Finds the project by name and owner. The tenId check keeps projects of other employers
        // with the same name out. Returns null when there is none, so assertNotNull can check that
        // one was saved.
        return Host.backend().records("project").stream()
                .filter(r -> name.equals(r.get("projectName")) && ((Number) r.get("tenId")).longValue() == tenId).findFirst().orElse(null);
    }

    /**
     * A new order's publish screen (as the order list opens it) has no project: once the company is certified,
     * its project field opens the create form and the saved project comes back to the field; with one listed,
     * the project list's 去新增项目 makes the next. The employer home's first tab takes a project saved from its project list.
     */
    @Test
    public void job32_projectsAreCreatedFromThePublishScreenAndHandedBackToIt() throws Exception {
        // Each test uses its own phone number, so accounts made by earlier tests do not interfere.
        String phone = "13900030010";
        long uid = Host.backend().createEmployer(phone, PWD, "张工");
        Intent homeIntent = Host.signIn(phone, PWD, 0);
        // Waits for this employer's profile to be cached before the publish screen reads it.
        home(homeIntent, phone);
        PublishMapActivity publish = Robolectric.buildActivity(PublishMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishMapActivity.class)).setup().get();
        // Drains whatever the publish screen started on creation; permission requests are started
        // as activities and are not part of this test.
        while (shadowOf(publish).getNextStartedActivity() != null) {
            // what the publish screen started (permission requests) is not this job's
        }
        TextView chosen = publish.findViewById(R.id.tv_project);
        Host.click(publish.findViewById(R.id.rl_project));
        // Before the company is certified, the project field shows a CertifiHintDialog and starts
        // no screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CertifiHintDialog);
        assertNull(shadowOf(publish).getNextStartedActivity());

        // The platform certifies the company; the home screen's next profile load caches it.
        Map<String, Object> confirm = new LinkedHashMap<>();
        // A company confirmation (confirmType 2) is stored and then approved; reviewConfirm with
        // true approves it.
        confirm.put("userId", uid);
        confirm.put("confirmType", 2);
        Host.backend().addRecord("confirm", confirm);
        Host.backend().reviewConfirm(uid, true, null);
        // A fresh home screen is built from the same intent so that its profile load picks up the
        // new certification status.
        Activity home = Robolectric.buildActivity(Class.forName(homeIntent.getComponent().getClassName()).asSubclass(Activity.class), homeIntent).setup().get();
        // Waits for the cached companyConfirmStatus to become 1. Only then does the project field
        // open the create form.
        Host.waitUntil(() -> AppSession.getPersonInfo().getCompanyConfirmStatus() == 1);

        Host.click(publish.findViewById(R.id.rl_project));
        ProjectDetailActivity form = Host.open(publish, ProjectDetailActivity.class);
        // The leader name is filled in from the employer's profile.
        assertEquals("张工", ((EditText) form.findViewById(R.id.add_project_charger)).getText().toString());
        fillProject(form, "东城地铁站");

        // The leader's phone is checked as a phone number: a wrong one is refused, the employer's own passes.
        EditText leaderPhone = form.findViewById(R.id.add_project_charger_phone);
        // The leader phone defaults to the employer's own phone.
        assertEquals(phone, leaderPhone.getText().toString());
        // A ten-digit number is rejected with the toast below, and nothing is saved.
        leaderPhone.setText("1390003001");
        Host.click(form.findViewById(R.id.add_tv));
        assertEquals("请填写正确的负责人电话！", ShadowToast.getTextOfLatestToast());
        leaderPhone.setText(phone);
        Host.click(form.findViewById(R.id.add_tv));
        // Waits for the saved project's name to arrive back in the publish screen's project field,
        // which shows the project was handed back.
        Host.waitUntil(() -> "东城地铁站".equals(chosen.getText().toString()));
        // The create form closes itself after saving.
        assertTrue(form.isFinishing());
        Map<String, Object> saved = projectNamed(uid, "东城地铁站");
        assertEquals("张工", saved.get("projectLeader"));
        assertEquals(phone, saved.get("leaderPhone"));
        assertEquals("北京市东城区东长安街", saved.get("projectAddress"));
        // The stored dates are compared with what the form showed. The end must fall in the next
        // calendar year: a start year Y gives an end string that begins with Y+1.
        assertEquals(day(0), saved.get("startDate"));
        assertEquals(((TextView) form.findViewById(R.id.end_time)).getText().toString(), saved.get("endDate"));
        assertTrue(String.valueOf(saved.get("endDate")).startsWith(String.valueOf(Integer.parseInt(day(0).substring(0, 4)) + 1)));
        // 07:30 comes from pickHour(7, 1): seven hour steps and one half-hour step.
        assertEquals("07:30", saved.get("workStartClock"));
        assertEquals("18:00", saved.get("workEndClock"));

        // The field now opens the project list, which lists it under its add bar.
        Host.click(publish.findViewById(R.id.rl_project));
        // With one project already saved, the same field now opens the project list instead of the
        // create form.
        ProjectNewActivity projects = Host.open(publish, ProjectNewActivity.class);
        // Waits until the list shows the one project saved so far.
        Host.waitUntil(() -> rows(projects) == 1);
        // tv_add is the list's add bar. Saving from there also hands the new project back to the
        // publish field and closes the list.
        Host.click(projects.findViewById(R.id.tv_add));
        ProjectDetailActivity second = Host.open(projects, ProjectDetailActivity.class);
        fillProject(second, "西城工地");
        Host.click(second.findViewById(R.id.add_tv));
        Host.waitUntil(() -> "西城工地".equals(chosen.getText().toString()));
        assertTrue(projects.isFinishing());
        assertNotNull(projectNamed(uid, "西城工地"));

        // The employer home's first tab: 选择项目 lists both; one opened by 进入详情, renamed and saved, is the tab's project.
        Host.click(home.findViewById(R.id.rl_project));
        // The home's own project row opens the ProjectActivity list, which now holds both
        // projects.
        ProjectActivity list = Host.open(home, ProjectActivity.class);
        Host.waitUntil(() -> rows(list) == 2);
        // The row is found by its name text, and its tv child is clicked, which opens the project
        // for editing.
        Host.click(row(list.findViewById(R.id.recycler_view), R.id.tv_name, "东城地铁站").findViewById(R.id.tv));
        ProjectDetailActivity edit = Host.open(list, ProjectDetailActivity.class);
        EditText name = edit.findViewById(R.id.add_project_name);
        // Waits for the edit form to load the stored name before it is overwritten.
        Host.waitUntil(() -> "东城地铁站".equals(name.getText().toString()));
        name.setText("东城地铁站二期");
        Host.click(edit.findViewById(R.id.add_tv));
        TextView onTab = home.findViewById(R.id.tv_project);
        // The renamed project becomes the project shown on the home's first tab.
        Host.waitUntil(() -> "东城地铁站二期".equals(onTab.getText().toString()));
        assertTrue(list.isFinishing());
        // The same id under the new name shows the edit updated the existing record rather than
        // adding a second one.
        assertEquals(saved.get("id"), projectNamed(uid, "东城地铁站二期").get("id"));
    }

    /** An emoji typed into the name of a project opened for editing is not taken. */
    @Test
    public void job32_anEmojiTypedIntoTheProjectNameIsNotTaken() throws Exception {
        String phone = "13900030014";
        // Here the company is certified before sign-in, so the first profile load already carries
        // status 1.
        long uid = Host.backend().createEmployer(phone, PWD, "张工");
        Map<String, Object> confirm = new LinkedHashMap<>();
        confirm.put("userId", uid);
        confirm.put("confirmType", 2);
        Host.backend().addRecord("confirm", confirm);
        Host.backend().reviewConfirm(uid, true, null);
        // The project is stored before the list opens, so the list loads it.
        project(uid, "南城工地", day(0), day(365));
        Activity home = home(Host.signIn(phone, PWD, 0), phone);
        Host.waitUntil(() -> AppSession.getPersonInfo().getCompanyConfirmStatus() == 1);
        Host.click(home.findViewById(R.id.rl_project));
        ProjectActivity list = Host.open(home, ProjectActivity.class);
        Host.waitUntil(() -> rows(list) == 1);
        Host.click(row(list.findViewById(R.id.recycler_view), R.id.tv_name, "南城工地").findViewById(R.id.tv));
        // Reaching the name field means opening the project from the list by its row.
        EditText name = Host.open(list, ProjectDetailActivity.class).findViewById(R.id.add_project_name);
        // The name must be loaded before appending, or the check below would compare against an
        // empty field.
        Host.waitUntil(() -> "南城工地".equals(name.getText().toString()));
        // The appended surrogate pair is not kept: the field still reads the original name, as the
        // assertion below checks.
        name.getText().append("\uD83D\uDE00");
        assertEquals("南城工地", name.getText().toString());
    }

    // ------------------------------------------------------------------ job 33

    @Test
    public void job33_openProjectAndChangeItsPeriod() {
        long uid = employer("13900030001");
        // The original end is kept for the comparison after the change.
        String end = day(30);
        // Started ten days ago and ending in thirty, so the period is still current.
        long pid = project(uid, "东城地铁站", day(-10), end);
        NewProjectDetailActivity detail = openProject(pid, "东城地铁站");
        assertEquals(day(-10), ((TextView) detail.findViewById(R.id.start_time)).getText().toString());
        assertEquals(end, ((TextView) detail.findViewById(R.id.end_time)).getText().toString());
        // The work hours line joins the project's stored start and end clocks.
        assertEquals("07:00 至 18:00", ((TextView) detail.findViewById(R.id.commute_time_tv)).getText().toString());

        String newEnd = changeEndDate(detail);
        // Both dates are yyyy-MM-dd strings, so string order is date order.
        assertTrue(newEnd.compareTo(end) > 0);
        // Checks the backend first, then the success toast, then the screen, each in its own wait.
        Host.waitUntil(() -> newEnd.equals(stored("project", pid).get("endDate")));
        Host.waitUntil(() -> "施工周期修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitUntil(() -> newEnd.equals(((TextView) detail.findViewById(R.id.end_time)).getText().toString()));
    }

    /** The manager changes the trips per vehicle per shift and each mud mouth's vehicle demand of the running order. */
    @Test
    public void job33_tripsPerShiftAndVehicleDemandAreChangedOnTheOrder() {
        long uid = Host.backend().createEmployer("13900030011", PWD, "张工");
        // The project runs from five days ago to twenty days on, so it is not blocked by an
        // expired period.
        long pid = project(uid, "通州工地", day(-5), day(20));
        // The order wants 3 vehicles and 2 trips a shift; the trips row therefore starts at "2趟".
        long orderId = runningOrder(pid, uid, 3, 2);
        // Two mud mouths are added, each with its own dump site, and neither sets a vehicle
        // demand.
        long east = mudMouth(orderId, pid, uid, "东消纳口");
        long west = mudMouth(orderId, pid, uid, "西消纳口");

        // Signs in as the project's manager under its own account and opens the project screen.
        NewProjectDetailActivity detail = adminProject(uid, pid, "13900030021", "通州工地");
        // project_detail_tv opens the detail screen, whose list holds the order's mud mouths.
        Host.click(detail.findViewById(R.id.project_detail_tv)); // 项目详情 lists the order's mud mouths
        ProjectDetailNewActivity info = Host.follow(detail, ProjectDetailNewActivity.class);
        RecyclerView listed = info.findViewById(R.id.rv_site_order_detail);
        Host.waitUntil(() -> listed.getAdapter() != null);
        // row() throws if a mud mouth is not listed, so these two calls act as the checks.
        row(listed, R.id.site_name, "东消纳口");
        row(listed, R.id.site_name, "西消纳口");
        TextView trips = detail.findViewById(R.id.estimated_vehicle_num_tv);
        assertEquals("2趟", trips.getText().toString());
        // Host.labelBefore reads the label shown just before the value.
        assertEquals("预计每车每班趟数", Host.labelBefore(trips)); // its label beside it
        Host.click(detail.findViewById(R.id.tv_base_title_right)); // 需求修改
        Host.click(detail.findViewById(R.id.estimated_vehicle_modifies_tv));
        Dialog count = ShadowDialog.getLatestDialog();
        // The count dialog starts at the current 2 trips; one tap on the plus button makes 3.
        assertEquals("2", ((TextView) count.findViewById(R.id.tv_car_number)).getText().toString());
        Host.click(count.findViewById(R.id.iv_car_number_jia));
        assertEquals("确定", ((TextView) count.findViewById(R.id.sure_tv)).getText().toString());
        Host.click(count.findViewById(R.id.sure_tv));
        // The stored value is compared as a string, so it matches whether the backend keeps it as
        // a number or as text.
        Host.waitUntil(() -> "3".equals(String.valueOf(stored("order", orderId).get("estimateRouteCount"))));
        Host.waitUntil(() -> "3趟".equals(trips.getText().toString()));

        // vehicles_num_modifies_tv opens the screen that edits each mud mouth's vehicle demand.
        Host.click(detail.findViewById(R.id.vehicles_num_modifies_tv));
        ModifyVehicleActivity demand = Host.follow(detail, ModifyVehicleActivity.class);
        LinearLayout mouths = demand.findViewById(R.id.ll_item);
        // One row is added for each of the order's two mud mouths, in the order they are listed.
        Host.waitUntil(() -> mouths.getChildCount() == 2);
        ((EditText) mouths.getChildAt(0).findViewById(R.id.et_vehicle_num)).setText("2");
        ((EditText) mouths.getChildAt(1).findViewById(R.id.et_vehicle_num)).setText("4");
        // Saves 2 for the east mouth and 4 for the west.
        Host.click(demand.findViewById(R.id.tv_sure));
        Host.waitUntil(() -> "需求车辆数修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Each orderSite record is found by its own id.
        assertEquals("2", String.valueOf(stored("orderSite", east).get("estimateMachineCount")));
        assertEquals("4", String.valueOf(stored("orderSite", west).get("estimateMachineCount")));
        // Pausing and resuming the project screen's controller makes it load again, as it would on
        // coming back from the demand screen.
        projectScreen.pause().resume(); // back on the project screen
        TextView vehicles = detail.findViewById(R.id.vehicles_required_num_tv);
        // "(0/6)辆" reads as 0 vehicles on the order out of the new total demand of 2 + 4 = 6.
        Host.waitUntil(() -> "(0/6)辆".equals(vehicles.getText().toString()));
    }

    /** A mud mouth holding more vehicles than it asks for opens its demand at the vehicles it holds. */
    @Test
    public void job33_demandBelowTheVehiclesOnAMouthOpensAtThoseVehicles() {
        long uid = Host.backend().createEmployer("13900030012", PWD, "张工");
        long pid = project(uid, "昌平工地", day(-5), day(20));
        // The order wants 1 vehicle and leaves trips per shift unset.
        long orderId = runningOrder(pid, uid, 1, 0);
        // This mouth asks for only 1 vehicle.
        long mouth = mudMouth(orderId, pid, uid, "北消纳口", 1);
        // Two trucks are put on the mouth, both with exitMachine 0, which is more than its demand
        // of 1.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> truck = new LinkedHashMap<>();
            truck.put("orderId", orderId);
            truck.put("projectId", pid);
            // orderRefSiteId ties each truck to the mud mouth.
            truck.put("orderRefSiteId", mouth);
            truck.put("exitMachine", 0);
            Host.backend().addRecord("orderMachine", truck);
        }
        NewProjectDetailActivity detail = adminProject(uid, pid, "13900030022", "昌平工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right)); // 需求修改
        Host.click(detail.findViewById(R.id.vehicles_num_modifies_tv));
        ModifyVehicleActivity demand = Host.follow(detail, ModifyVehicleActivity.class);
        LinearLayout mouths = demand.findViewById(R.id.ll_item);
        Host.waitUntil(() -> mouths.getChildCount() == 1);
        // The field opens at 2, the vehicles the mouth holds, not at its stored demand of 1.
        assertEquals("2", ((EditText) mouths.getChildAt(0).findViewById(R.id.et_vehicle_num)).getText().toString());
    }

    /** An expired construction period blocks the work notice and the stop notice until the period is changed. */
    @Test
    public void job33_expiredPeriodBlocksNoticesAndStops() {
        long uid = employer("13900030002");
        // The period ended yesterday, so it has expired.
        long pid = project(uid, "过期工地", day(-40), day(-1));
        NewProjectDetailActivity detail = openProject(pid, "过期工地");

        // Both the notice button and the stop button show the expired-period dialog; each dialog
        // is dismissed before the next tap.
        Host.click(detail.findViewById(R.id.notice_arrival_departure_tv));
        dialogSaying("施工周期已过期").dismiss();
        Host.click(detail.findViewById(R.id.stop_work));
        dialogSaying("施工周期已过期").dismiss();
        // Gives the screen time to start anything it might start.
        Host.settle(300);
        // Every started intent drained here must have no component. Any screen opened by the two
        // taps would fail this check.
        for (Intent i; (i = shadowOf(detail).getNextStartedActivity()) != null; ) assertNull(i.getComponent()); // permission requests only
        // Neither a work notice nor a stop was stored for this project.
        assertTrue(ofProject("commuteNotice", pid).isEmpty());
        assertTrue(ofProject("stopWork", pid).isEmpty());
    }

    // ------------------------------------------------------------------ job 34

    @Test
    public void job34_workNoticeIsSentAndListed() {
        long uid = employer("13900030003");
        long pid = project(uid, "西城工地", day(-5), day(20));
        NewProjectDetailActivity detail = openProject(pid, "西城工地");
        Host.click(detail.findViewById(R.id.notice_arrival_departure_tv));
        // The notice screen may start permission requests first; followWhenStarted skips those.
        WorkNotifyNewActivity notify = followWhenStarted(detail, WorkNotifyNewActivity.class);
        TextView start = notify.findViewById(R.id.start_time), end = notify.findViewById(R.id.end_time);
        // The end defaults to today at the project's 18:00 clock-off time.
        assertEquals(day(0) + " 18:00", end.getText().toString()); // the project's clock-off time, today

        // The start on the wheels: the next day (the next month's first on a month's last day), 08:00.
        WheelView days = notify.findViewById(R.id.day_wheelview);
        // Moves the start a day on. When the day wheel is already on its last item, as on the last
        // day of a month, the month wheel is turned instead.
        Host.turn(days.getCurrentItem() + 1 < days.getAdapter().getItemsCount() ? days : notify.findViewById(R.id.month_wheelview), 1);
        // Eight steps on the hour wheel give the start its 08:00 time.
        Host.turn(notify.findViewById(R.id.hour_wheelview), 8);
        String work = start.getText().toString();
        // The work string is passed as the failure message, so a failure shows the date that was
        // actually picked.
        assertTrue(work, work.endsWith(" 08:00") && work.compareTo(day(0)) > 0);
        Host.click(notify.findViewById(R.id.end_time_ll)); // the end: the same day, ten hours on
        // Ten steps on, counted from the 08 start, give an end of 18:00 on the same day.
        Host.turn(notify.findViewById(R.id.hour_wheelview), 10);
        String off = end.getText().toString();
        // The first ten characters are the yyyy-MM-dd date of the start.
        assertEquals(work.substring(0, 10) + " 18:00", off);
        Host.click(notify.findViewById(R.id.confirm));
        // Waits for a notice stored under this project, then checks its times match the picked
        // strings exactly.
        Host.waitUntil(() -> !ofProject("commuteNotice", pid).isEmpty());
        Map<String, Object> sent = ofProject("commuteNotice", pid).get(0);
        assertEquals(work, sent.get("workTime"));
        assertEquals(off, sent.get("offTime"));
        // Used only for its wait: the success dialog must appear.
        dialogSaying("上下班通知发送成功");

        // The title's right button opens the list of sent notices.
        Host.click(notify.findViewById(R.id.tv_base_title_right));
        NoticeListActivity notices = Host.follow(notify, NoticeListActivity.class);
        Host.waitUntil(() -> rows(notices) == 1);
    }

    // ------------------------------------------------------------------ job 35

    /** The stop's time dialog: the next day (or next month) and the given hour on its wheels, confirmed; returns what it picked. */
    private static String pickStopTime(ApplyStopWorkActivity apply, int field, int hour) {
        // Both time fields open the same TimeSlotndWorkDialog.
        Host.click(apply.findViewById(field));
        TimeSlotndWorkDialog dialog = showing(TimeSlotndWorkDialog.class);
        WheelView days = dialog.findViewById(R.id.day_wheelview);
        // Moves the date a day on, or a month on when the day wheel is on its last item, as in
        // job34.
        Host.turn(days.getCurrentItem() + 1 < days.getAdapter().getItemsCount() ? days : dialog.findViewById(R.id.month_wheelview), 1);
        // The dialog has separate date and time tabs; the hour wheel wv1 is used once the time tab
        // is chosen.
        Host.click(dialog.findViewById(R.id.ll_tab_1)); // the time tab
        Host.turn(dialog.findViewById(R.id.wv1), hour);
        // The picked value is the date tab's text and the time tab's text joined by a space. The
        // field must read exactly this string after confirming.
        String picked = ((TextView) dialog.findViewById(R.id.tv_tab)).getText() + " " + ((TextView) dialog.findViewById(R.id.tv_tab_1)).getText();
        Host.click(dialog.findViewById(R.id.btn_submit));
        // Advances the main looper 300 ms so that the reply, which comes 100 ms after the tap,
        // arrives before returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the dialog answers 100 ms after the tap
        return picked;
    }

    @Test
    public void job35_stoppageIsAnnouncedListedAndCancelled() {
        long uid = employer("13900030004");
        long pid = project(uid, "朝阳工地", day(-5), day(20));
        NewProjectDetailActivity detail = openProject(pid, "朝阳工地");
        Host.click(detail.findViewById(R.id.stop_work));
        // The stop button on a running project opens the stop application screen.
        ApplyStopWorkActivity apply = Host.follow(detail, ApplyStopWorkActivity.class);

        // Only a reason typed: a finger on 提交 sends nothing, the times are still to pick.
        TextView submit = apply.findViewById(R.id.submit_tv), start = apply.findViewById(R.id.start_time);
        assertEquals("提交", submit.getText().toString());
        ((EditText) apply.findViewById(R.id.content_edit)).setText("暴雨预警，暂停施工");
        // A second of looper time passes, so the raw touch below is not treated as a repeated fast
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the fast-click window
        // The two events share a down time. The up comes 50 ms later, so the view sees a complete
        // tap.
        long t = SystemClock.uptimeMillis();
        // Touch events are sent straight to the view instead of through Host.click, so the tap
        // goes through the view's own touch handling while it is disabled.
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        Host.settle(300);
        // The submit button stays disabled and nothing is stored while the times are empty.
        assertFalse(submit.isEnabled());
        assertTrue(ofProject("stopWork", pid).isEmpty());
        assertEquals("", start.getText().toString());
        assertEquals("开始时间", start.getHint().toString());

        // Eight steps on the hour wheel for the start and eighteen for the end, each on the next
        // day or month.
        String from = pickStopTime(apply, R.id.start_time, 8);
        String to = pickStopTime(apply, R.id.end_time, 18);
        assertEquals(from, start.getText().toString());
        assertEquals(to, ((TextView) apply.findViewById(R.id.end_time)).getText().toString());
        Host.click(submit);
        Host.waitUntil(() -> !ofProject("stopWork", pid).isEmpty());
        // The stored stop holds the typed reason.
        assertEquals("暴雨预警，暂停施工", ofProject("stopWork", pid).get(0).get("stopReason"));
        // Used only for its wait: the success dialog must appear.
        dialogSaying("停工通知发送成功");

        // The title's right button opens the stop records, which list the one stop.
        Host.click(apply.findViewById(R.id.tv_base_title_right));
        ShutdownRecordActivity records = Host.follow(apply, ShutdownRecordActivity.class);
        Host.waitUntil(() -> rows(records) == 1);

        // Back on the project: the button now cancels the stop.
        TextView stop = detail.findViewById(R.id.stop_work);
        // Once a stop is in force, the project screen's stop button reads 取消停工 and cancels
        // instead.
        Host.waitUntil(() -> "取消停工".equals(stop.getText().toString()));
        Host.click(stop);
        // Confirms the dialog's question before the cancellation is sent.
        Host.click(dialogSaying("确定取消停工吗").findViewById(R.id.tv_hint_confirm));
        // A cancelled stop sets the project's stopStatus back to 0 and records a cancelTime on the
        // stop.
        Host.waitUntil(() -> ((Number) stored("project", pid).get("stopStatus")).intValue() == 0
                && ofProject("stopWork", pid).get(0).get("cancelTime") != null);
        Host.waitUntil(() -> "停工已取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ job 36

    /** The row of a laid-out list whose text view (id) reads the text. */
    private static View row(RecyclerView rv, int textId, String text) {
        // Measures and lays out the list at 1080 by 5000 pixels, because Robolectric does not lay
        // it out by itself. Only children that fit in this area are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // Rows whose child with textId is missing are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            if (t != null && text.equals(t.getText().toString())) return rv.getChildAt(i);
        }
        // Throws AssertionError when no row matches. Callers use this as a check, and job37
        // catches it to keep polling.
        throw new AssertionError("no row " + text);
    }

    private static void coupon(long siteId, long tenId) {
        // A coupon of this employer for the dump site, with state 0, couponType 1 and capacity 18.
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("siteId", siteId);
        c.put("tenId", tenId);
        c.put("state", 0);
        c.put("couponType", 1);
        c.put("capacity", 18);
        Host.backend().addRecord("coupon", c);
    }

    /** The dump destination of a running order is changed; an expired dump site is not offered. */
    @Test
    public void job36_dumpDestinationIsChangedExpiredSiteNotOffered() {
        long uid = employer("13900030008");
        long pid = project(uid, "大兴工地", day(-5), day(20));
        // Two dump sites are added through the backend helper with the same city code; only the
        // second gets a coupon below.
        long oldSite = Host.backend().addDumpSite("亦庄消纳场", "大兴区亦庄", 110101, 39.80, 116.50, 20, 18);
        long newSite = Host.backend().addDumpSite("南苑消纳场", "丰台区南苑", 110101, 39.78, 116.39, 20, 18);
        // The third site is stored directly with an endDate of yesterday, which makes it expired.
        Map<String, Object> expired = new LinkedHashMap<>();
        expired.put("siteName", "旧宫消纳场");
        expired.put("siteAddress", "大兴区旧宫");
        expired.put("cityCode", 110101);
        expired.put("siteLat", "39.81");
        expired.put("siteLng", "116.45");
        expired.put("openFlag", 1);
        expired.put("businessStatus", 1);
        expired.put("endDate", day(-1));
        long expiredSite = Host.backend().addRecord("site", expired);
        coupon(newSite, uid);
        // The employer holds coupons for the new site and for the expired one.
        coupon(expiredSite, uid);
        long orderId = runningOrder(pid, uid, 3, 2);
        // The order's current mud mouth points at the old site, and its fields are the ones
        // mudMouth also sets.
        Map<String, Object> mouth = new LinkedHashMap<>();
        mouth.put("orderId", orderId);
        mouth.put("projectId", pid);
        mouth.put("tenId", uid);
        mouth.put("siteId", oldSite);
        mouth.put("siteName", "亦庄消纳场");
        mouth.put("withOrWithoutSite", 1);
        mouth.put("earthType", 1);
        mouth.put("pricingMode", 1);
        // The current price and distance of the mouth.
        mouth.put("fixedPrice", "30");
        mouth.put("estimateMiles", "12");
        mouth.put("isMudMouth", 1);
        Host.backend().addRecord("orderSite", mouth);

        NewProjectDetailActivity detail = openProject(pid, "大兴工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        // absorption_ground_modifies_tv opens the screen that replaces the dump destination.
        Host.click(detail.findViewById(R.id.absorption_ground_modifies_tv));
        ReplaceReceiverActivity replace = Host.follow(detail, ReplaceReceiverActivity.class);
        Host.click(replace.findViewById(R.id.absorption_ground_tv));
        NewSelectiveEliminationFieldActivity sites = Host.follow(replace, NewSelectiveEliminationFieldActivity.class);
        RecyclerView rv = sites.findViewById(R.id.recycler_view);
        Host.waitUntil(() -> rows(sites) > 0);
        // Waits 300 ms longer, so a second row arriving late would still be counted.
        Host.settle(300);
        // Exactly one site is offered, the new one; the expired site, though the employer holds
        // coupons for it, is not offered.
        assertEquals(1, rows(sites)); // the expired site, though the employer holds its coupons, is not offered
        // Choosing the new site closes the site list and hands its name back to the replace
        // screen.
        Host.click(row(rv, R.id.item_selective_name, "南苑消纳场").findViewById(R.id.item_more_selective_ll));
        assertTrue(sites.isFinishing());
        TextView chosen = replace.findViewById(R.id.absorption_ground_tv);
        assertEquals("南苑消纳场", chosen.getText().toString());

        ((EditText) replace.findViewById(R.id.tv_distance)).setText("9");
        ((EditText) replace.findViewById(R.id.tv_price)).setText("25");
        assertEquals("确认更换", ((TextView) replace.findViewById(R.id.sure_tv)).getText().toString());
        Host.click(replace.findViewById(R.id.sure_tv));
        Host.waitUntil(() -> "更换成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean changed = false;
        // The change is checked by finding an orderSite of this order that points at the new site.
        for (Map<String, Object> s : Host.backend().records("orderSite")) {
            if (String.valueOf(orderId).equals(String.valueOf(s.get("orderId"))) && String.valueOf(newSite).equals(String.valueOf(s.get("siteId")))) changed = true;
        }
        assertTrue(changed);
    }

    /** A dump site under a kilometre from the project gets the route's distance, not an emptied field. */
    @Test
    public void job36_nearDumpSiteGetsItsRouteDistance() {
        long uid = employer("13900030013");
        long pid = project(uid, "东单工地", day(-5), day(20));
        // This dump site is placed very near the project's stored location.
        long near = Host.backend().addDumpSite("东单消纳场", "东城区东单", 110101, 39.92, 116.404, 20, 18);
        coupon(near, uid);
        long orderId = runningOrder(pid, uid, 3, 2);
        // The order needs a mud mouth for the replace screen to work on.
        mudMouth(orderId, pid, uid, "亦庄消纳口");

        NewProjectDetailActivity detail = openProject(pid, "东单工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right));
        Host.click(detail.findViewById(R.id.absorption_ground_modifies_tv));
        ReplaceReceiverActivity replace = Host.follow(detail, ReplaceReceiverActivity.class);
        Host.click(replace.findViewById(R.id.absorption_ground_tv));
        NewSelectiveEliminationFieldActivity sites = Host.follow(replace, NewSelectiveEliminationFieldActivity.class);
        Host.waitUntil(() -> rows(sites) > 0);
        Host.click(row(sites.findViewById(R.id.recycler_view), R.id.item_selective_name, "东单消纳场").findViewById(R.id.item_more_selective_ll));
        EditText distance = replace.findViewById(R.id.tv_distance);
        // Waits for the distance field to take the route distance, which the test comments give as
        // 556 m, shown starting with 0.55; the field is not left empty.
        Host.waitUntil(() -> distance.getText().toString().startsWith("0.55")); // 556 m
    }

    // ------------------------------------------------------------------ job 37

    private static long mudMouth(long orderId, long pid, long uid, String name) {
        // Leaves the vehicle demand unset.
        return mudMouth(orderId, pid, uid, name, null);
    }

    /** A mud mouth asking for this many vehicles (null: none given). */
    private static long mudMouth(long orderId, long pid, long uid, String name, Integer machines) {
        // Builds a mud mouth of the order.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", orderId);
        m.put("projectId", pid);
        m.put("tenId", uid);
        // Each call adds its own dump site named after the mouth, so two mouths never share a site
        // id.
        m.put("siteId", Host.backend().addDumpSite(name, name + "路1号", 110101, 39.9, 116.4, 20, 18));
        m.put("siteName", name);
        m.put("siteAddress", name + "路1号");
        m.put("withOrWithoutSite", 1);
        m.put("earthType", 1);
        m.put("pricingMode", 1);
        m.put("fixedPrice", "30");
        m.put("estimateMiles", "8");
        m.put("isMudMouth", 1);
        // With null the demand key is left out, not stored as zero.
        if (machines != null) m.put("estimateMachineCount", machines);
        // Returns the orderSite id, which vehicles use as orderRefSiteId.
        return Host.backend().addRecord("orderSite", m);
    }

    /** The project's manager signed in, on the admin home's 我的 tab. */
    private static AdminHomePageActivity adminMine(long uid, long pid, String account) {
        // Creates a manager account for this employer and project with the employer-admin role.
        Host.backend().createAdmin(account, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, uid, pid);
        Intent homeIntent = Host.signIn(account, PWD, 1);
        // The controller is kept in the static adminHome, so that closeAdminHome can destroy it
        // after the test.
        adminHome = Robolectric.buildActivity(AdminHomePageActivity.class, homeIntent).setup();
        AdminHomePageActivity home = adminHome.get();
        // Waits for the manager's own profile to be cached in the session.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && account.equals(AppSession.getPersonInfo().getPhone()));
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // A TabLayout's first child is its strip of tab views, so this clicks the fourth tab,
        // index 3.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        return home;
    }

    /** The project's manager signed in: the admin home's 我的 tab, 工地详情 opens the project screen, loaded. */
    private static NewProjectDetailActivity adminProject(long uid, long pid, String account, String name) {
        AdminHomePageActivity home = adminMine(uid, pid, account);
        // Checks the first text in the 工地详情 row before tapping it.
        assertEquals("项目详情", Host.first(home.findViewById(R.id.rl_gongDi), TextView.class, t -> true).getText().toString());
        Host.click(home.findViewById(R.id.rl_gongDi));
        Intent next;
        // Drains the permission requests, which have no component, and stops at the first intent
        // with one, or at none.
        while ((next = shadowOf(home).getNextStartedActivity()) != null && next.getComponent() == null) {
            // a runtime-permission request
        }
        assertNotNull(next);
        assertEquals(NewProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept in the static projectScreen, so that tests can pause and resume
        // it to reload the screen.
        projectScreen = Robolectric.buildActivity(NewProjectDetailActivity.class, next).setup();
        NewProjectDetailActivity detail = projectScreen.get();
        TextView title = detail.findViewById(R.id.add_project_name);
        // Waits until the screen shows the project's name, so its data has loaded.
        Host.waitUntil(() -> name.equals(title.getText().toString()));
        return detail;
    }

    /** The project screen adminProject opened (to bring it back to the front). */
    private static ActivityController<NewProjectDetailActivity> projectScreen;
    /** The admin home adminProject opened, closed after the test (its lists listen on the event bus). */
    private static ActivityController<AdminHomePageActivity> adminHome;

    /** After 清理缓存 on the admin's 我的 tab, 工地详情 still opens the project. */
    @Test
    public void job33_theProjectOpensFromMineAfterTheCacheIsCleared() throws Exception {
        // The CacheHelper's static instance field is set to null through reflection.
        java.lang.reflect.Field cache = CacheHelper.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null); // the app's cache in this test's cache folder, as on a device
        long uid = Host.backend().createEmployer("13900036601", PWD, "张工");
        long pid = project(uid, "昌平工地", day(-5), day(20));
        AdminHomePageActivity home = adminMine(uid, pid, "13900036602");
        // Waits until the tab has shown the manager's name from its own profile load, so the cache
        // holds data before it is cleared.
        Host.waitUntil(() -> ((TextView) home.findViewById(R.id.fragment_my_name)).length() > 0); // the tab's own profile
        Dialog[] ask = new Dialog[1];
        // Each poll taps 清理缓存 again until a CommonHintDialog is showing; taps before the screen is
        // ready show nothing.
        Host.waitUntil(() -> {
            Host.click(home.findViewById(R.id.rl_del));
            ask[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonHintDialog && d.isShowing()).findFirst().orElse(null);
            return ask[0] != null;
        });
        Host.click(ask[0].findViewById(R.id.tv_hint_confirm));
        // After the cache is cleared, the session profile is gone.
        Host.waitUntil(() -> AppSession.getPersonInfo() == null);
        Host.click(home.findViewById(R.id.rl_gongDi));
        Intent next;
        // Drains the permission requests until the first intent with a component.
        while ((next = shadowOf(home).getNextStartedActivity()) != null && next.getComponent() == null) {
            // a runtime-permission request
        }
        assertEquals(NewProjectDetailActivity.class.getName(), next.getComponent().getClassName());
        // The intent still carries this project's id after the cache is cleared.
        assertEquals(pid, ((Number) next.getExtras().get("projectId")).longValue());
    }

    @After
    public void closeAdminHome() {
        // Lets work queued by the test run before the admin home is torn down.
        Host.settle(500);
        // Tests that never opened an admin home leave adminHome null, so nothing is destroyed for
        // them.
        if (adminHome != null) adminHome.pause().stop().destroy();
        // Cleared, so the next test does not destroy the same controller twice.
        adminHome = null;
    }

    /**
     * A mud mouth with a vehicle on it can't be removed: the in-use dialog counts the vehicles and offers to move
     * them; they are moved to the order's other mouth.
     */
    @Test
    public void job37_vehiclesOnAMudMouthAreMovedBeforeItIsRemoved() {
        long uid = Host.backend().createEmployer("13900030009", PWD, "张工");
        long pid = project(uid, "顺义工地", day(-5), day(20));
        // The order wants 2 vehicles and leaves trips per shift unset.
        long orderId = runningOrder(pid, uid, 2, 0);
        long from = mudMouth(orderId, pid, uid, "一号消纳口");
        long to = mudMouth(orderId, pid, uid, "二号消纳口");
        // One working vehicle, identified by its plate number, is on the first mouth.
        Map<String, Object> truck = new LinkedHashMap<>();
        truck.put("orderId", orderId);
        truck.put("projectId", pid);
        truck.put("machineId", 501);
        truck.put("machineCardNo", "京A37001");
        truck.put("orderRefSiteId", from);
        truck.put("exitMachine", 0);
        // workState 1 and exitMachine 0 together count as a vehicle in use on the mouth.
        truck.put("workState", 1);
        Host.backend().addRecord("orderMachine", truck);

        NewProjectDetailActivity detail = adminProject(uid, pid, "13900030019", "顺义工地");
        Host.click(detail.findViewById(R.id.tv_base_title_right)); // 需求修改
        Host.click(detail.findViewById(R.id.absorption_modifies_tv));
        ModifyMudMouthActivity mouths = Host.follow(detail, ModifyMudMouthActivity.class);
        // The edit screen lists both mouths in the order they were added.
        LinearLayout rows = mouths.findViewById(R.id.item_ll);
        Host.waitUntil(() -> rows.getChildCount() == 2);
        // Tapping remove on the first mouth, which holds the vehicle, brings up the in-use dialog
        // instead of removing it.
        Host.click(rows.getChildAt(0).findViewById(R.id.mud_removal_iv)); // 一号消纳口 removed
        Dialog inUse = dialogSaying("辆车正在使用");
        // The dialog counts the one vehicle on the mouth and offers to move it.
        assertEquals("该泥口目前有1辆车正在使用，若确认需要删除该泥口，需要为车辆进行更换其他泥口地址！",
                ((TextView) inUse.findViewById(R.id.tv_hint_content)).getText().toString());
        // While a vehicle is on it, the first mouth's record stays in the backend.
        assertTrue(stored("orderSite", from) != null); // nothing removed
        Host.click(inUse.findViewById(R.id.tv_hint_confirm)); // 立即更换
        ModifyMudActivity modify = Host.follow(mouths, ModifyMudActivity.class);
        TextView current = modify.findViewById(R.id.tv_current_vehicle);
        // The move screen shows the first mouth's vehicle count as 1辆.
        Host.waitUntil(() -> "1辆".equals(current.getText().toString()));
        // iv_all_select selects every vehicle on the mouth for the move.
        Host.click(modify.findViewById(R.id.iv_all_select));

        Host.click(modify.findViewById(R.id.tv_other_mud));
        // The destination is picked through startActivityForResult, so the intent for result is
        // read back and SelectMudActivity is built from it.
        ShadowActivity.IntentForResult pick = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(SelectMudActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectMudActivity select = Robolectric.buildActivity(SelectMudActivity.class, pick.intent).setup().get();
        RecyclerView others = select.findViewById(R.id.rv_mud);
        Host.waitUntil(() -> others.getAdapter() != null && others.getAdapter().getItemCount() > 0);
        // Picks the second mouth by its name in the list.
        Host.click(row(others, R.id.tv_project_name, "二号消纳口").findViewById(R.id.tv_to_place));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Robolectric does not carry a result between activities built on their own, so the result
        // intent is passed back to the move screen by hand.
        shadowOf(modify).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        assertEquals("确认更换", ((TextView) modify.findViewById(R.id.tv_change)).getText().toString());
        Host.click(modify.findViewById(R.id.tv_change));
        // Waits until the vehicle, found by its plate, points at the second mouth.
        Host.waitUntil(() -> {
            for (Map<String, Object> m : Host.backend().records("orderMachine")) {
                if ("京A37001".equals(m.get("machineCardNo"))) return String.valueOf(to).equals(String.valueOf(m.get("orderRefSiteId")));
            }
            return false;
        });

        // With no vehicle left on it, the mouth is removed after the plain confirmation.
        Host.click(rows.getChildAt(0).findViewById(R.id.mud_removal_iv));
        Host.click(dialogSaying("是否确认删除").findViewById(R.id.tv_hint_confirm));
        // The first mouth's record is deleted and its row goes from the screen, leaving one.
        Host.waitUntil(() -> stored("orderSite", from) == null);
        assertEquals(1, rows.getChildCount());

        // 新建纳土口: a backfill point at the place the map offers, 9 km, priced by the estimate, 2 vehicles.
        Host.click(detail.findViewById(R.id.tv_new_mud));
        ModifiedOpeningActivity add = Host.follow(detail, ModifiedOpeningActivity.class);
        View mouth = ((ViewGroup) add.findViewById(R.id.item_ll)).getChildAt(0);
        // The form's own mouth row hides its 新建纳土口 link.
        assertFalse(mouth.findViewById(R.id.tv_new_mud).isShown()); // no 新建纳土口 link on the mouth: this screen takes no tap on it
        // tv_hui makes this mouth a backfill point, which is stored as withOrWithoutSite 2.
        Host.click(mouth.findViewById(R.id.tv_hui));
        Host.click(mouth.findViewById(R.id.select_absorption_ll));
        LocationActivity map = Host.follow(add, LocationActivity.class);
        RecyclerView places = map.findViewById(R.id.location_recycler);
        Host.waitUntil(() -> places.getAdapter().getItemCount() > 0);
        Host.click(map.findViewById(R.id.tv_confirm));
        // The place name the map handed back, used below to find the stored mouth.
        String place = ((TextView) mouth.findViewById(R.id.select_absorption_tv)).getText().toString();
        assertFalse(place.isEmpty());
        // Gives the screen time to fill in the route distance before the field is overwritten with
        // 9.
        Host.settle(300); // the route's distance from the project
        ((EditText) mouth.findViewById(R.id.tv_distance)).setText("9");
        TextView price = mouth.findViewById(R.id.tv_price);
        // The price field fills in 27.00 from the 9 km distance.
        Host.waitUntil(() -> "27.00".equals(price.getText().toString()));
        ((EditText) mouth.findViewById(R.id.tv_car_number)).setText("2");
        Host.click(add.findViewById(R.id.sure_tv));
        Host.waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new mouth is found by its order and the place name that was picked.
        Map<String, Object> added = Host.backend().records("orderSite").stream()
                .filter(s -> String.valueOf(orderId).equals(String.valueOf(s.get("orderId"))) && place.equals(s.get("siteName"))).findFirst().orElse(null);
        assertNotNull(added);
        assertEquals("2", String.valueOf(added.get("withOrWithoutSite")));
        assertEquals("27.00", added.get("fixedPrice"));
        assertEquals("2", String.valueOf(added.get("estimateMachineCount")));
        // Resumes the project screen so that its mouth list loads again.
        projectScreen.pause().resume(); // back on the project screen: its mouths list the new one
        RecyclerView listed = detail.findViewById(R.id.rv_site_order_detail);
        // row() throws until the new mouth is laid out, so the AssertionError is caught and the
        // wait retries.
        Host.waitUntil(() -> {
            try {
                return row(listed, R.id.site_name, place) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // Two mouths remain: the second original one and the new one.
        assertEquals(2, listed.getAdapter().getItemCount()); // 二号消纳口 and the new one
    }

    // ------------------------------------------------------------------ job 38

    @Test
    public void job38_modificationHistoryShowsTheChange() {
        long uid = employer("13900030005");
        long pid = project(uid, "海淀工地", day(-5), day(20));
        // The order wants 3 vehicles, which the record detail shows as 3辆 before and after the
        // change.
        long orderId = runningOrder(pid, uid, 3, 0);
        mudMouth(orderId, pid, uid, "海淀消纳口");
        NewProjectDetailActivity detail = openProject(pid, "海淀工地");
        // Changing the end date stores a modification record for the project.
        changeEndDate(detail);
        Host.waitUntil(() -> !ofProject("modifyRecord", pid).isEmpty());

        // Tapping 需求修改 again leaves edit mode, which brings the record row back.
        Host.click(detail.findViewById(R.id.tv_base_title_right)); // back out of edit mode: the record row shows again
        Host.click(detail.findViewById(R.id.rl_modify_record));
        ProjectModifyRecordListActivity list = Host.follow(detail, ProjectModifyRecordListActivity.class);
        TextView count = list.findViewById(R.id.tv_num);
        // The list shows 共修改1次 for the one change, and one row.
        Host.waitUntil(() -> "共修改1次".equals(count.getText().toString()) && rows(list) == 1);
        assertTrue(count.isShown() && list.findViewById(R.id.filtrate_rl).isShown());

        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The row is found by the stored modifyTime, as it is shown on the list.
        Host.click(row(rv, R.id.tv_time_new, String.valueOf(ofProject("modifyRecord", pid).get(0).get("modifyTime"))));
        ProjectModifyRecordDetailActivity record = Host.follow(list, ProjectModifyRecordDetailActivity.class);
        TextView cars = record.findViewById(R.id.tv_car_num);
        LinearLayout cards = record.findViewById(R.id.ll);
        // The before side shows 3辆 and one mud mouth card.
        Host.waitUntil(() -> "3辆".equals(cars.getText().toString()) && cards.getChildCount() == 1); // before
        // rl_two switches to the after side; the period change leaves the vehicle count and the
        // cards unchanged.
        Host.click(record.findViewById(R.id.rl_two));
        assertEquals("3辆", cars.getText().toString()); // after
        assertEquals(1, cards.getChildCount());

        // 筛选 by last month on the date screen's wheels: the change, made this month, is not counted
        java.time.YearMonth last = java.time.YearMonth.now().minusMonths(1);
        // Filtering by last month on the month wheels leaves the change, made this month,
        // uncounted.
        Host.pickMonth(list, list.findViewById(R.id.filtrate_rl), last);
        Host.waitUntil(() -> "共修改0次".equals(count.getText().toString()));
    }

    // ------------------------------------------------------------------ job 39

    /** The employer signed in: his home's 我的 tab, 管理员 opens the managers of his projects. */
    private static ManagerListActivity managers(String phone) throws Exception {
        Activity home = home(Host.signIn(phone, PWD, 0), phone);
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // The last tab is the 我的 tab; its index is counted from getTabCount(), so the tab count
        // does not need to be fixed.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabs.getTabCount() - 1));
        // project_manager opens the list of managers of the employer's projects.
        Host.click(home.findViewById(R.id.project_manager));
        return Host.open(home, ManagerListActivity.class);
    }

    /** 添加: the form, its project picked on the project list, filled in once the platform has handed out the account number. */
    private static AddManagerActivity fillManagerForm(ManagerListActivity managers, String project) {
        Host.click(managers.findViewById(R.id.tv_base_title_right));
        AddManagerActivity add = Host.follow(managers, AddManagerActivity.class);
        // The confirm button is not shown on the empty form.
        assertFalse(add.findViewById(R.id.add_manager_confirm).isShown()); // not offered on the empty form
        Host.click(add.findViewById(R.id.project_choose_linear));
        ProjectActivity projects = Host.follow(add, ProjectActivity.class);
        Host.waitUntil(() -> rows(projects) > 0);
        // A project is picked by clicking its row's rl child, which closes the list and hands the
        // name back.
        Host.click(row(projects.findViewById(R.id.recycler_view), R.id.tv_name, project).findViewById(R.id.rl));
        assertTrue(projects.isFinishing());
        assertEquals(project, ((TextView) add.findViewById(R.id.project_choose_txt)).getText().toString());
        TextView account = add.findViewById(R.id.add_project_name_txt);
        // The account field is filled in by the platform. Waiting until it holds only digits means
        // the number has arrived, not just any text.
        Host.waitUntil(() -> account.getText().toString().matches("\\d+"));
        ((EditText) add.findViewById(R.id.add_project_psd_1_txt)).setText("Kq8#zr61");
        ((EditText) add.findViewById(R.id.add_name_txt)).setText("李经理");
        ((EditText) add.findViewById(R.id.add_phone_txt)).setText("13900031999");
        // Returns the form filled but not yet confirmed; each test taps confirm itself.
        return add;
    }

    @Test
    public void job39_managerAccountIsCreatedForTheProject() throws Exception {
        // A second project, 房山工地, is added so that the picker has a choice to make.
        long uid = Host.backend().createEmployer("13900030006", PWD, "张工");
        long pid = project(uid, "丰台工地", day(-5), day(20));
        project(uid, "房山工地", day(-5), day(20));
        ManagerListActivity managers = managers("13900030006");
        AddManagerActivity add = fillManagerForm(managers, "丰台工地");
        // The handed-out account number, which the stored manager must carry as its phone.
        String account = ((TextView) add.findViewById(R.id.add_project_name_txt)).getText().toString();
        assertEquals("确认添加", ((TextView) add.findViewById(R.id.add_manager_confirm)).getText().toString());
        Host.click(add.findViewById(R.id.add_manager_confirm));
        // Waits for exactly one manager record under the picked project.
        Host.waitUntil(() -> ofProject("manager", pid).size() == 1);
        Map<String, Object> m = ofProject("manager", pid).get(0);
        assertEquals(account, m.get("phone"));
        assertEquals("李经理", m.get("tenManagerName"));
        // A login account now exists under the handed-out number.
        assertNotNull(Host.backend().user(account));

        // the managers list, refreshed, shows him: his name, account and project
        Host.waitUntil(() -> texts(managers, R.id.manager_name_tv).equals(Arrays.asList("李经理")));
        assertEquals(Arrays.asList(account), texts(managers, R.id.manager_phone_tv));
        assertEquals(Arrays.asList("丰台工地"), texts(managers, R.id.tv_on_duty));
    }

    /** The form typed before the project is picked: 确认添加 is offered once the project's account number arrives. */
    @Test
    public void job39_confirmIsOfferedWhenTheAccountArrivesAfterTheForm() throws Exception {
        long uid = Host.backend().createEmployer("13900030031", PWD, "张工");
        project(uid, "顺义工地", day(-5), day(20));
        ManagerListActivity managers = managers("13900030031");
        Host.click(managers.findViewById(R.id.tv_base_title_right));
        // Built by hand from the started intent instead of through Host.follow, so the controller
        // can be destroyed at the end.
        ActivityController<AddManagerActivity> screen = Robolectric.buildActivity(AddManagerActivity.class,
                shadowOf(managers).getNextStartedActivity()).setup(); // destroyed at the end: it listens on the event bus
        AddManagerActivity add = screen.get();
        ((EditText) add.findViewById(R.id.add_project_psd_1_txt)).setText("Kq8#zr61");
        ((EditText) add.findViewById(R.id.add_name_txt)).setText("李经理");
        ((EditText) add.findViewById(R.id.add_phone_txt)).setText("13900031998");
        Host.click(add.findViewById(R.id.project_choose_linear));
        ProjectActivity projects = Host.follow(add, ProjectActivity.class);
        Host.waitUntil(() -> rows(projects) > 0);
        Host.click(row(projects.findViewById(R.id.recycler_view), R.id.tv_name, "顺义工地").findViewById(R.id.rl));
        TextView account = add.findViewById(R.id.add_project_name_txt);
        Host.waitUntil(() -> account.getText().toString().matches("\\d+"));
        // The confirm button is offered once the number arrives, even though the form was filled
        // before it.
        assertTrue(add.findViewById(R.id.add_manager_confirm).isShown());
        // Destroying the screen stops it listening on the event bus in later tests.
        screen.pause().stop().destroy();
    }

    /** The texts of the views with this id under the activity's window, in order. */
    private static List<String> texts(Activity a, int id) {
        // A breadth-first walk from the window's decor view, so the texts come level by level, and
        // in child order within each parent.
        List<String> out = new ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            // Every view with this id is cast to TextView, so the id must belong only to text
            // views or the cast throws.
            if (v.getId() == id) out.add(((TextView) v).getText().toString());
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) todo.add(((ViewGroup) v).getChildAt(i));
        }
        // An empty list when no view has the id.
        return out;
    }

    /** A project holds at most five manager accounts: the sixth is refused with the limit notice. */
    @Test
    public void job39_sixthManagerIsRefused() throws Exception {
        long uid = Host.backend().createEmployer("13900030007", PWD, "张工");
        long pid = project(uid, "石景山工地", day(-5), day(20));
        // Five manager accounts for the project, numbered by appending i from 0 to 4, which gives
        // five distinct accounts.
        for (int i = 0; i < 5; i++) Host.backend().createAdmin("1390003010" + i, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, uid, pid);
        AddManagerActivity add = fillManagerForm(managers("13900030007"), "石景山工地");
        // Confirming a sixth brings up the limit dialog.
        Host.click(add.findViewById(R.id.add_manager_confirm));
        dialogSaying("已存在5个管理员账号");
        // The manager count for the project stays at five.
        assertEquals(5, ofProject("manager", pid).size());
    }

    /** A finished project past its end date is listed with its expiry notice. */
    @Test
    public void aFinishedProjectPastItsEndIsListedWithItsExpiryNotice() {
        long uid = employer("13900030015");
        // A project stored directly, with stopStatus 2 and an end date of yesterday, past its end.
        Host.backend().addRecord("project", Map.of("projectName", "丰台工地", "projectAddress", "北京市丰台区", "tenId", uid,
                "userId", uid, "startDate", day(-60), "endDate", day(-1), "stopStatus", 2));
        // The list screen is built without an intent and loads the signed-in employer's projects.
        SiteListActivity list = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        // Waits until some row's expiry view reads 项目已过期.
        Host.waitUntil(() -> texts(list, R.id.tv_expired_time).contains("项目已过期"));
    }
}
