/*
 * Drives the marketplace, news, message centre, friend, scanner and order chat screens under
 * Robolectric against the stub backend. Each test seeds records through BackendServer, signs in
 * through Host, opens a home screen and follows the intents it starts. all collects views by id
 * depth-first, and rootOf measures and lays a window out at 1080×4000 so rows exist before they
 * are read. The two texts overloads read the found views: the Activity one keeps only those shown,
 * the View one keeps all. row climbs from a title to the RecyclerView item that holds it. Several
 * tests drain the started-intent queue before a tap, so the next intent read is the one that tap
 * produced.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseViewPagerFragment;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.google.gson.Gson;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MarketplaceActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.SearchActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.SearchSourceDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MessageNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.OrderMessageListActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.SysMessageActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.MessageReminderActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.InformationHomeFragment;
import com.tortelix.soillalaemployer.im.ui.AddFriendActivity;
import com.tortelix.soillalaemployer.im.ui.FriendInfoActivity;
import com.tortelix.soillalaemployer.im.ui.NewFriendListActivity;
import com.tortelix.soillalaemployer.im.ui.SetNameActivity;
import com.tortelix.soillalaemployer.im.ui.ScanCodeActivity;
import com.tortelix.soillalaemployer.im.ui.SendGroupActivity;
import com.tortelix.soillalaemployer.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27-31: marketplace search, news, messages, IM friends, chat with a vehicle owner. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Password for the accounts these tests create.
     */
    private static final String PWD = "msg12345";

    /**
     * Builds an insertion-ordered map from alternating keys and values. For example, rec("group",
     * "sourceType", "name", "渣土") gives {group=sourceType, name=渣土}.
     */
    private static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys must be Strings or the cast throws. An odd argument count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Signs an employer in and opens the employer home until it has loaded the profile. */
    private static HomePageActivity employerHome(String phone) {
        // Type 0 is the employer login.
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // The wait ties the loaded profile to this phone, so a profile left from a previous test's
        // account does not end it.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return home;
    }

    /** Every view under root with the given id. */
    private static List<View> all(View root, int id) {
        // Pre-order walk: a parent comes before its children, and children come in index order.
        // root itself is included when its id matches, and with View.NO_ID every view without an
        // id is collected.
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) found.addAll(all(g.getChildAt(i), id));
        }
        return found;
    }

    /** The texts of every view under root with the given id, in order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Each match is cast to TextView, so the id must belong only to text views.
        for (View v : all(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Measures and lays out the decor view again on every call, at 1080×4000 px, so rows beyond a
     * phone-sized screen are laid out and views that changed are placed anew.
     */
    private static View rootOf(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The row (RecyclerView item) holding a title with this text. */
    private static View row(Activity a, int titleId, String text) {
        // Takes the first title with the exact text and climbs until the parent is a RecyclerView,
        // giving that list's direct child.
        for (View v : all(rootOf(a), titleId)) {
            if (text.equals(((TextView) v).getText().toString())) {
                // The title must sit inside a RecyclerView item, or the climb never finds one.
                View item = v;
                while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
                return item;
            }
        }
        // Fails with the text when no title matches.
        throw new AssertionError("no row " + text);
    }

    // ------------------------------------------------------------------ job 27

    @Test
    public void job27_theMarketTabListsSearchesAndFiltersTheListedSources() {
        String phone = "13900060101";
        BackendServer b = Host.backend();
        long seller = b.createEmployer(phone, PWD, "雇主0101");
        // Tabs in the sourceType group are the filter's choices. The ids returned here go into the
        // listings' sourceType.
        long earth = b.addRecord("searchTab", rec("group", "sourceType", "name", "渣土"));
        long stone = b.addRecord("searchTab", rec("group", "sourceType", "name", "石料"));
        b.addRecord("searchTab", rec("group", "sourceTradeType", "name", "求购"));
        // Each row is title, source type id and upperLowerStatus. The row with status 0 is the
        // taken-down listing that no list may show.
        for (Object[] r : new Object[][]{{"土方外运", earth, 1}, {"回填土方", earth, 1}, {"碎石外运", stone, 1}, {"土方待售", earth, 0}}) {
            // realeseType 3 marks these as source listings, all from the same seller and area.
            b.addRecord("marketRelease", rec("userId", seller, "realeseType", 3, "title", r[0], "sourceType", r[1], "sourceTradeType", 5,
                    "upperLowerStatus", r[2], "displayFlag", 1, "machineTypeName", "货源", "areaName", "深圳南山"));
        }
        // a machine listing has no source type: no 资源类型 lists it
        b.addRecord("marketRelease", rec("userId", seller, "realeseType", 2, "title", "挖机出售", "machineType", 1,
                "upperLowerStatus", 1, "displayFlag", 1, "machineTypeName", "挖掘机", "areaName", "深圳南山"));
        // Only the shown rows count, so the expected list is the three on-market listings in the
        // order the screen shows them.
        HomePageActivity home = employerHome(phone);
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // Index 1 of the tab strip is the market tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));

        // The 商城 tab lists what is on the market (the taken-down one is not), newest first.
        Host.waitUntil(() -> texts(home, R.id.tv_marketplace_title).equals(List.of("挖机出售", "碎石外运", "回填土方")));
        assertEquals(List.of("深圳南山", "深圳南山", "深圳南山"), texts(home, R.id.tv_marketplace_area));

        // Its search bar opens the search screen, whose filters come from the market's search tabs.
        Host.click(rootOf(home).findViewById(R.id.tv_market_search_bar));
        SearchSourceDetailActivity search = next(home, SearchSourceDetailActivity.class);
        // Waits for at least two rows, so the list has loaded before a filter is applied.
        Host.waitUntil(() -> texts(search, R.id.tv_marketplace_title).size() >= 2);
        // The first item_type_rl2 header opens the popup that holds one type_tv per source type.
        Host.click(all(rootOf(search), R.id.item_type_rl2).get(0));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View earthItem = null;
        // Keeps the last matching choice. If none matched, earthItem stays null and the click
        // cannot proceed.
        for (View v : all(pop.getContentView(), R.id.type_tv)) if ("渣土".contentEquals(((TextView) v).getText())) earthItem = v;
        Host.click(earthItem);
        // Only the two on-market earth listings remain, newest first, while 碎石外运 and the machine
        // listing drop out.
        Host.waitUntil(() -> texts(search, R.id.tv_marketplace_title).equals(List.of("回填土方", "土方外运")));

        // A search term finds the listings whose text holds it.
        Host.click(search.findViewById(R.id.search_et));
        // next skips intents started before, such as permission requests.
        SearchActivity term = next(search, SearchActivity.class);
        ((EditText) term.findViewById(R.id.et_market_search)).setText("外运");
        Host.click(term.findViewById(R.id.tv_market_search));
        // The term matches the two titles containing it, newest first.
        Host.waitUntil(() -> texts(term, R.id.tv_marketplace_title).equals(List.of("碎石外运", "土方外运")));

        // The first tab's car-service card opens the same market page.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        // rb_two is selected before cv_marketplace is tapped on the first tab.
        Host.click(rootOf(home).findViewById(R.id.rb_two));
        Host.click(rootOf(home).findViewById(R.id.cv_marketplace));
        MarketplaceActivity market = next(home, MarketplaceActivity.class);
        // The market page lists all four on-market listings and again leaves out the taken-down
        // one.
        Host.waitUntil(() -> texts(market, R.id.tv_marketplace_title).equals(List.of("挖机出售", "碎石外运", "回填土方", "土方外运")));
    }

    @Test
    public void job27_aSearchFilterStaysChosenWhileTheLocatedCityIsNotListedAndLeavingStopsLocating() {
        String phone = "13900060111";
        Host.backend().createEmployer(phone, PWD, "雇主0111");
        HomePageActivity home = employerHome(phone);
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        Host.click(rootOf(home).findViewById(R.id.tv_market_search_bar));
        // The raw intent is built with its controller kept, so the test can later drive pause,
        // stop and destroy.
        Intent opened = shadowOf(home).getNextStartedActivity();
        ActivityController<SearchSourceDetailActivity> screen = Robolectric.buildActivity(SearchSourceDetailActivity.class, opened).setup();
        SearchSourceDetailActivity search = screen.get();
        // A fixed settle lets the screen's first loads finish before a filter is chosen.
        Host.settle(500);

        // The located city (北京市) is not in the area list; a price order chosen stays through later location fixes.
        Host.click(all(rootOf(search), R.id.item_type_rl4).get(0));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (View v : all(pop.getContentView(), R.id.type_tv)) if ("由低到高".contentEquals(((TextView) v).getText())) Host.click(v);
        assertEquals(List.of("由低到高"), texts(search, R.id.item_type_tv4));
        // Seven seconds of main-looper time let later updates run. The chosen order must still be
        // shown afterwards.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(7, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(List.of("由低到高"), texts(search, R.id.item_type_tv4));

        // Leaving the screen ends its location updates.
        Host.click(search.findViewById(R.id.home_msg_iv));
        // Drives the screen to destroyed and idles again, so anything its updates still try after
        // leaving runs here and would fail the test.
        screen.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(7, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The texts of the views with this id, top to bottom. */
    private static List<String> texts(Activity a, int id) {
        // Unlike the View overload, this one lays the window out first and keeps only views that
        // are shown, so hidden rows drop out.
        List<String> l = new ArrayList<>();
        for (View v : all(rootOf(a), id)) if (v.isShown()) l.add(((TextView) v).getText().toString());
        return l;
    }

    /** The screen of this class the activity asked for, started (other asks, e.g. permissions, are passed over). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes started intents in order until one names the class, then builds that screen.
        // Intents skipped on the way are gone from the queue.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()))
                return Robolectric.buildActivity(screen, i).setup().get();
        }
        // Reached when the queue runs empty without the class.
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    // ------------------------------------------------------------------ job 28

    @Test
    public void job28_newsTabListsRecommendedAndPolicyArticlesByCategory() {
        String phone = "13900060201";
        Host.backend().createEmployer(phone, PWD, "雇主0201");
        // recommend 1 puts the first two articles on the 推荐 page, and inforType 3 places the last
        // two under 最新政策.
        Host.backend().addRecord("information", rec("title", "行业新闻", "source", "土方网", "inforType", 1, "inforFlag", 1, "recommend", 1));
        Host.backend().addRecord("information", rec("title", "挖机保养", "source", "机械网", "inforType", 2, "inforFlag", 1, "recommend", 1));
        Host.backend().addRecord("information", rec("title", "最新政策一", "source", "住建局", "inforType", 3, "inforFlag", 1, "recommend", 0));
        Host.backend().addRecord("information", rec("title", "最新政策二", "source", "交通局", "inforType", 3, "inforFlag", 1, "recommend", 0));
        HomePageActivity home = employerHome(phone);

        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        // Index 2 of the tab strip is the news tab.
        Host.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        Host.settle(300);
        // Looked up by the tag string InformationHomeFragment. The assertNotNull fails if no
        // fragment has that tag.
        InformationHomeFragment info = (InformationHomeFragment) home.getSupportFragmentManager()
                .findFragmentByTag("InformationHomeFragment");
        assertNotNull(info);
        // each page is an InformationListFragment (推荐, 行业资讯, 机械百科, 最新政策)
        List<View> lists = all(info.getView(), R.id.recycler_view);
        // Four RecyclerViews in pre-order. Index 0 is taken as the 推荐 page and index 3 as 最新政策.
        assertEquals(4, lists.size());
        // rootOf runs inside the wait so each poll lays the window out again. Its non-null check
        // is always true.
        Host.waitUntil(() -> rootOf(home) != null && texts(lists.get(0), R.id.tv_information_title).size() == 2);
        // 推荐 lists the recommended articles only, each with its own title and source
        assertEquals(java.util.Arrays.asList("挖机保养", "行业新闻"), texts(lists.get(0), R.id.tv_information_title));
        assertEquals(java.util.Arrays.asList("机械网", "土方网"), texts(lists.get(0), R.id.tv_information_source));

        // Lays the window out before the tab labels are searched.
        rootOf(home);
        List<View> policyTab = new ArrayList<>();
        // Tab labels have no id, so every id-less view is collected and the label is matched by
        // its text.
        for (View tab : all(info.getView(), View.NO_ID))
            if (tab instanceof TextView && "最新政策".contentEquals(((TextView) tab).getText())) policyTab.add(tab);
        assertEquals(1, policyTab.size());
        Host.click(policyTab.get(0));
        // Tapping the label moves the pager to index 3.
        assertEquals(3, ((BaseViewPagerFragment<?>) info).viewPager.getCurrentItem());
        Host.waitUntil(() -> rootOf(home) != null && texts(lists.get(3), R.id.tv_information_title).size() == 2);
        assertEquals(java.util.Arrays.asList("最新政策二", "最新政策一"), texts(lists.get(3), R.id.tv_information_title));
        assertEquals(java.util.Arrays.asList("交通局", "住建局"), texts(lists.get(3), R.id.tv_information_source));
    }

    // ------------------------------------------------------------------ job 29

    @Test
    public void job29_adminReadsOrderMessagesFromTheMessageCentre() {
        long employer = Host.backend().createEmployer("13900060301", PWD, "雇主0301");
        String account = "13900060302";
        long admin = Host.backend().createAdmin(account, PWD, BackendServer.ROLE_EMPLOYER_ADMIN, employer, 0);
        // The second argument is the message type. 4 is also the msgType extra the order list
        // receives below.
        Host.backend().pushMessage(admin, 1, "系统通知", "系统维护");
        Host.backend().pushMessage(admin, 4, "车辆接单", "粤B00301已接单");
        Host.backend().pushMessage(admin, 4, "车辆到场", "粤B00302已到场");

        Intent intent = Host.signIn(account, PWD, 1);
        AdminHomePageActivity home = Robolectric.buildActivity(AdminHomePageActivity.class, intent).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && account.equals(AppSession.getPersonInfo().getPhone()));
        Host.click(home.findViewById(R.id.iv_msg));
        MessageNewActivity centre = Host.follow(home, MessageNewActivity.class);
        Host.settle(500);

        // a project manager (role 6) has system and order messages, no account messages; unread ones marked
        assertEquals(2, all(rootOf(centre), R.id.tv_msg_type_title).size());
        View orders = row(centre, R.id.tv_msg_type_title, "订单消息");
        // The dot is visible while the row's messages are unread.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.iv_msg_type_dot).getVisibility());
        assertEquals(View.VISIBLE, row(centre, R.id.tv_msg_type_title, "系统消息")
                .findViewById(R.id.iv_msg_type_dot).getVisibility());

        Host.click(orders);
        OrderMessageListActivity list = Host.follow(centre, OrderMessageListActivity.class);
        // The list screen learns which type to show from msgType.
        assertEquals(4, list.getIntent().getIntExtra("msgType", -1));
        // Waits until both order message rows, each with its dot view, are laid out.
        Host.waitUntil(() -> all(rootOf(list), R.id.iv_order_msg_dot).size() == 2);
        assertEquals("订单消息", ((TextView) list.findViewById(R.id.tv_base_title)).getText().toString());
        View root = rootOf(list);
        assertTrue(texts(root, R.id.tv_order_msg_title).containsAll(java.util.Arrays.asList("车辆接单", "车辆到场")));
        assertTrue(texts(root, R.id.tv_order_msg_content).containsAll(java.util.Arrays.asList("粤B00301已接单", "粤B00302已到场")));

        // shown once, the order messages are read; the system message stays unread
        Host.click(home.findViewById(R.id.iv_msg));
        MessageNewActivity again = Host.follow(home, MessageNewActivity.class);
        // A new centre from the home reads its counts again. The wait needs both rows and the
        // system dot before the order dot is checked.
        Host.waitUntil(() -> all(rootOf(again), R.id.tv_msg_type_title).size() == 2
                && row(again, R.id.tv_msg_type_title, "系统消息").findViewById(R.id.iv_msg_type_dot).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(again, R.id.tv_msg_type_title, "订单消息").findViewById(R.id.iv_msg_type_dot).getVisibility());
    }

    @Test
    public void job29_dumpSiteAdminReadsAccountMessages() {
        long employer = Host.backend().createEmployer("13900060311", PWD, "雇主0311");
        // The site belongs to the employer and is passed to createAdmin, binding the admin to it.
        long site = Host.backend().addRecord("site", rec("siteName", "消纳场0311", "tenId", employer, "cityCode", 440300));
        String account = "23900060312";
        long admin = Host.backend().createAdmin(account, PWD, BackendServer.ROLE_SITE_ADMIN, employer, site);
        Host.backend().pushMessage(admin, 5, "账户入账", "收入80.00元");
        Host.backend().pushMessage(admin, 5, "账户提现", "提现50.00元");

        // Type 2 is the dump-site admin login.
        Intent intent = Host.signIn(account, PWD, 2);
        AbsorptionHomePageActivity home = Robolectric.buildActivity(AbsorptionHomePageActivity.class, intent).setup().get();
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && account.equals(AppSession.getPersonInfo().getPhone()));
        Host.click(home.findViewById(R.id.iv_msg));
        MessageNewActivity centre = Host.follow(home, MessageNewActivity.class);
        // This account's centre has three type rows, one of them 账户消息.
        Host.waitUntil(() -> all(rootOf(centre), R.id.tv_msg_type_title).size() == 3);

        Host.click(row(centre, R.id.tv_msg_type_title, "账户消息"));
        OrderMessageListActivity list = Host.follow(centre, OrderMessageListActivity.class);
        Host.waitUntil(() -> all(rootOf(list), R.id.tv_order_msg_title).size() == 2);
        View root = rootOf(list);
        assertTrue(texts(root, R.id.tv_order_msg_title).containsAll(java.util.Arrays.asList("账户入账", "账户提现")));
        assertTrue(texts(root, R.id.tv_order_msg_content).containsAll(java.util.Arrays.asList("收入80.00元", "提现50.00元")));
    }

    @Test
    public void job29_adminSilencesTheRemindersOfAProjectEndingTomorrow() {
        long employer = Host.backend().createEmployer("13900060321", PWD, "雇主0321");
        // Computed from the current day, so the project always ends the next day and the reminder
        // can read 明天.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // Ending tomorrow with a workday from 00:00 sets up the expiry and no-clock-in reminders
        // checked below.
        long project = Host.backend().addRecord("project", rec("tenId", employer, "userId", employer, "projectName", "工地0321",
                "projectAddress", "深圳南山", "cityCode", 440300, "endDate", tomorrow, "workEndClock", "19:00", "stopStatus", 1,
                "workStartClock", "00:00", "startDate", java.time.LocalDate.now().toString()));
        Host.backend().addRecord("order", rec("tenId", employer, "userId", employer, "projectId", project, "projectName", "工地0321",
                "orderType", 2, "orderState", 2, "orderFlag", 0, "stopWorkState", 1, "earthType", 1, "capacity", 15));
        // The admin is bound to this project, whose message shows on the admin home.
        Host.backend().createAdmin("10006321", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, employer, project);
        AdminHomePageActivity admin = Robolectric.buildActivity(AdminHomePageActivity.class, Host.signIn("10006321", PWD, 1)).setup().get();

        // the row's message 项目停工中 → 去查看 → 消息提醒
        Fragment home = admin.getSupportFragmentManager().findFragmentByTag("AdminNewFragment");
        // Waits for the flipper to hold the project's single message before it is tapped.
        Host.waitUntil(() -> home.getView().findViewById(R.id.vf) != null && ((ViewGroup) home.getView().findViewById(R.id.vf)).getChildCount() == 1);
        // a lone message shows as on a device (Robolectric's ViewAnimator shadow leaves it hidden: no wrap to child 0)
        ((android.widget.ViewFlipper) home.getView().findViewById(R.id.vf)).setDisplayedChild(0);
        Host.click(home.getView().findViewById(R.id.tv_tag_on));
        MessageReminderActivity reminder = Host.follow(admin, MessageReminderActivity.class);
        View expiring = reminder.findViewById(R.id.ll_message_reminder_expire);
        Host.waitUntil(expiring::isShown);
        assertEquals("明天", texts(rootOf(reminder), R.id.tv_expired_time_message_reminder_item).get(0));

        // The no-warn link hides the expiry block and the link itself.
        Host.click(reminder.findViewById(R.id.tv_message_reminder_expire_no_warn));
        Host.waitUntil(() -> !expiring.isShown());
        assertFalse(reminder.findViewById(R.id.tv_message_reminder_expire_no_warn).isShown());

        // no truck clocked in since 00:00: 待确认 → 停止叫车; on the next visit (待开工 shown) 待确认 stays gone
        View later = reminder.findViewById(R.id.ll_message_reminder_later);
        Host.waitUntil(later::isShown);
        // Stopping the call for trucks hides the later block.
        Host.click(reminder.findViewById(R.id.tv_message_reminder_stop_car));
        Host.waitUntil(() -> !later.isShown());
        // Back closes this reminder, and the tag is tapped again for a fresh screen that reloads
        // from the backend.
        reminder.onBackPressed();
        Host.click(home.getView().findViewById(R.id.tv_tag_on));
        MessageReminderActivity again = Host.follow(admin, MessageReminderActivity.class);
        // The start block appears on this visit, and the later block must not come back.
        Host.waitUntil(again.findViewById(R.id.ll_message_reminder_start)::isShown);
        assertFalse(again.findViewById(R.id.ll_message_reminder_later).isShown());
    }

    // ------------------------------------------------------------------ job 30

    /** The message screen the employer home's message icon opens. */
    private static ActivityController<SysMessageActivity> messages(HomePageActivity home) {
        // Returns the controller rather than the activity, so a test can drive the screen's
        // lifecycle.
        Host.click(rootOf(home).findViewById(R.id.iv_msg));
        return Robolectric.buildActivity(SysMessageActivity.class, Host.started(home, SysMessageActivity.class)).setup();
    }

    @Test
    public void job30_addingAFriendSendsAFriendRequest() throws Exception {
        String phone = "13900060401";
        String other = "13900060402";
        long me = Host.backend().createEmployer(phone, PWD, "雇主0401");
        long friend = Host.backend().createEmployer(other, PWD, "好友0402");
        HomePageActivity myHome = employerHome(phone);
        // the home connects the chat service as this user
        java.lang.reflect.Field connected = io.rong.imkit.RongIM.class.getDeclaredField("connectedUserId");
        connected.setAccessible(true);
        assertEquals(String.valueOf(me), connected.get(io.rong.imkit.RongIM.getInstance()));
        SysMessageActivity messages = messages(myHome).get();
        // no request waits for this employer: 通讯录 shows no new-friend badge
        Host.click(Host.first(messages.findViewById(R.id.tab_layout), TextView.class, t -> "通讯录".contentEquals(t.getText())));
        // Checked again after a settle, so a badge that shows up late also fails the test.
        assertFalse(all(rootOf(messages), R.id.tv_number).get(0).isShown());
        Host.settle(300);
        assertFalse(all(rootOf(messages), R.id.tv_number).get(0).isShown());
        // The title's right icon opens a popup, and add_friend_ll in it leads to the add screen.
        Host.click(messages.findViewById(R.id.iv_base_title_right));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        Host.click(pop.getContentView().findViewById(R.id.add_friend_ll));
        AddFriendActivity add = Host.follow(messages, AddFriendActivity.class);

        ((EditText) add.findViewById(R.id.et_phone)).setText(other);
        // Setting the phone starts the lookup, and the wait ends once the found user's name shows.
        TextView name = add.findViewById(R.id.tv_name);
        Host.waitUntil(() -> "好友0402".equals(name.getText().toString()));
        Host.click(add.findViewById(R.id.lay_user));
        FriendInfoActivity info = Host.follow(add, FriendInfoActivity.class);
        TextView send = info.findViewById(R.id.tv_send);
        Host.waitUntil(() -> "添加通讯录".equals(send.getText().toString()));
        assertFalse(info.findViewById(R.id.tv_delete).isShown()); // a stranger's profile offers no 删除好友
        // Tapping 添加通讯录 opens a screen for the request message.
        Host.click(send);
        SetNameActivity ask = Host.follow(info, SetNameActivity.class);
        ((EditText) ask.findViewById(R.id.et_name)).setText("我是雇主");
        // tv is the confirm button.
        assertEquals("确定", ((TextView) ask.findViewById(R.id.tv)).getText().toString());
        Host.click(ask.findViewById(R.id.tv));
        // The request screen finishes itself once the request is sent.
        Host.waitUntil(ask::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Picks this employer's request row. Status 0 is the pending state a new request is stored
        // with.
        Map<String, Object> request = Host.backend().records("friend").stream()
                .filter(f -> ((Number) f.get("userId")).longValue() == me).findFirst().orElse(null);
        assertNotNull(request);
        assertEquals(friend, ((Number) request.get("friendId")).longValue());
        assertEquals("我是雇主", request.get("message"));
        assertEquals(0, ((Number) request.get("status")).intValue());

        // the other side: a second request, then the friend's new-friend list shows both, each to agree to
        long third = Host.backend().createEmployer("13900060403", PWD, "车队0403");
        // A second pending request to the same friend, added straight to the backend.
        Host.backend().addRecord("friend", rec("userId", third, "friendId", friend, "message", "我是车队", "status", 0));
        // employerHome signs the friend in, so the session from here on is theirs.
        ActivityController<SysMessageActivity> screen = messages(employerHome(other));
        SysMessageActivity theirs = screen.get();
        Host.click(Host.first(theirs.findViewById(R.id.tab_layout), TextView.class, t -> "通讯录".contentEquals(t.getText())));
        TextView badge = (TextView) all(rootOf(theirs), R.id.tv_number).get(0);
        // The badge counts both pending requests.
        Host.waitUntil(() -> badge.isShown() && "2".equals(badge.getText().toString()));
        // lay_new_friend opens the new-friend list.
        Host.click(all(rootOf(theirs), R.id.lay_new_friend).get(0));
        NewFriendListActivity requests = Host.follow(theirs, NewFriendListActivity.class);
        assertEquals("新的好友", ((TextView) requests.findViewById(R.id.tv_base_title)).getText().toString());
        TextView addButton = requests.findViewById(R.id.tv_base_title_right);
        assertEquals("添加好友", addButton.getText().toString());
        // Waits until both request rows are present.
        Host.waitUntil(() -> all(rootOf(requests), R.id.tv_name).size() == 2);
        View mine = row(requests, R.id.tv_name, "雇主0401");
        assertEquals("我是雇主", ((TextView) mine.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("同意", ((TextView) mine.findViewById(R.id.tv_add)).getText().toString());
        View fleet = row(requests, R.id.tv_name, "车队0403");
        assertEquals("我是车队", ((TextView) fleet.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("同意", ((TextView) fleet.findViewById(R.id.tv_add)).getText().toString());

        // Cleared so the success toast checked next comes from agreeing to the request.
        ShadowToast.reset();
        Host.click(mine.findViewById(R.id.tv_add));
        // The row is looked up again inside the wait, so a rebound list is read anew.
        Host.waitUntil(() -> "已同意".equals(((TextView) row(requests, R.id.tv_name, "雇主0401").findViewById(R.id.tv_add)).getText().toString()));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The other request is untouched and still waits.
        assertEquals("同意", ((TextView) row(requests, R.id.tv_name, "车队0403").findViewById(R.id.tv_add)).getText().toString());
        // the new friend's profile offers a message to them
        Host.click(row(requests, R.id.tv_name, "雇主0401"));
        // The profile of the accepted friend opens from its row.
        FriendInfoActivity profile = Host.open(requests, FriendInfoActivity.class);
        Host.waitUntil(() -> "雇主0401".equals(((TextView) profile.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("发消息", ((TextView) profile.findViewById(R.id.tv_send)).getText().toString());
        Host.click(profile.findViewById(R.id.tv_send));
        // A null class is passed because the chat opens by Uri, not by a named screen.
        assertEquals("/conversation/private", Host.started(profile, null).getData().getPath());
        // The title's right button on the request list also opens the add screen.
        Host.click(addButton);
        AddFriendActivity addFromRequests = Host.follow(requests, AddFriendActivity.class);
        assertEquals("添加好友", ((TextView) addFromRequests.findViewById(R.id.tv_base_title)).getText().toString());

        // back on 通讯录, the new friend's row opens a private chat with them
        screen.pause().resume();
        // Pausing and resuming makes the screen reload, and the wait ends when the new friend's
        // row appears.
        Host.waitUntil(() -> texts(theirs, R.id.tv_name).contains("雇主0401"));
        // The badge drops to 1, since one of the two requests has been agreed.
        Host.waitUntil(() -> "1".equals(badge.getText().toString()));
        // Empties the started-intent queue, so the next intent read is the one the row tap
        // produces.
        while (shadowOf(theirs).getNextStartedActivity() != null) {
            // what was started before (the chat the agreement opened, permission requests)
        }
        // A friend's row starts the chat by Uri. Its query carries the friend's id and name.
        Host.click(row(theirs, R.id.tv_name, "雇主0401"));
        Intent started = shadowOf(theirs).getNextStartedActivity();
        assertNotNull(started);
        Uri chat = started.getData();
        assertEquals("/conversation/private", chat.getPath());
        // targetId is the agreed friend's user id as a string.
        assertEquals(String.valueOf(me), chat.getQueryParameter("targetId"));
        assertEquals("雇主0401", chat.getQueryParameter("title"));
    }

    /** A friend found by a search and ticked after coming back to 发起群聊 is the one the chat opens with. */
    @Test
    public void job30_aFriendTickedInASearchAfterComingBackOpensTheChat() throws Exception {
        String phone = "13900060411";
        long me = Host.backend().createEmployer(phone, PWD, "雇主0411");
        long friend = Host.backend().createEmployer("13900060412", PWD, "好友甲");
        long other = Host.backend().createEmployer("13900060413", PWD, "好友乙");
        // Status 1 marks both rows as existing friendships, so both appear in the picker.
        Host.backend().addRecord("friend", rec("userId", me, "friendId", friend, "status", 1));
        Host.backend().addRecord("friend", rec("userId", me, "friendId", other, "status", 1));
        SysMessageActivity messages = messages(employerHome(phone)).get();
        Host.click(messages.findViewById(R.id.iv_base_title_right));
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.group_chat_ll));
        // group_chat_ll in the popup opens the group picker.
        ActivityController<SendGroupActivity> screen = Robolectric.buildActivity(SendGroupActivity.class,
                Host.started(messages, SendGroupActivity.class)).setup();
        SendGroupActivity send = screen.get();
        Host.waitUntil(() -> texts(send, R.id.tv_name).contains("好友乙"));
        ((EditText) send.findViewById(R.id.search_et)).setText("甲"); // typed
        // Typing filters the list down to friends matching the term.
        Host.waitUntil(() -> !texts(send, R.id.tv_name).contains("好友乙"));
        // Stopping, then restarting, reloads the friends while the typed term stays in the field.
        screen.pause().stop(); // away to another screen and back: the friends load again
        screen.restart().start().resume();
        // A fixed settle lets the reload finish before the row is read.
        Host.settle(1000);
        // cb is the row's tick box.
        Host.click(row(send, R.id.tv_name, "好友甲").findViewById(R.id.cb));
        Host.click(send.findViewById(R.id.tv_base_title_right)); // 确定
        // With one friend ticked, confirming opens a private chat by Uri with that friend as
        // target.
        Uri chat = Host.started(send, null).getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals(String.valueOf(friend), chat.getQueryParameter("targetId"));
    }

    /** A QR picture picked from the gallery is read away from the screen's thread, under a progress dialog. */
    @Test
    public void job30_aGalleryPictureIsReadUnderTheProgressDialog() throws Exception {
        String phone = "13900060421";
        Host.backend().createEmployer(phone, PWD, "雇主0421");
        SysMessageActivity messages = messages(employerHome(phone)).get();
        Host.click(messages.findViewById(R.id.iv_base_title_right));
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_scan_ll));
        android.media.AudioManager audio = (android.media.AudioManager) messages.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT); // a phone on silent: the screen plays no beep
        Activity scan = Host.open(messages, com.tortelix.soillalaemployer.im.ui.ScanCodeActivity.class);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_NORMAL);
        Host.click(scan.findViewById(R.id.tv_base_title_right)); // 相册
        // The pick request comes from the started-for-result queue. Its intent is needed to send
        // the answer back.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        // Writes a blank 64×64 PNG into the screen's cache dir to return as the picked picture.
        java.io.File picture = new java.io.File(scan.getCacheDir(), "card0421.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picture as the gallery's answer, which starts the read.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Right after the answer, the latest dialog must be showing. The wait then needs it to
        // close once the read ends.
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing()); // the screen stays free while the picture is read
        Host.waitUntil(() -> !progress.isShowing());
    }

    /**
     * The scanner's camera held over this QR code: one preview frame with the code inside the viewfinder. The frame
     * comes in landscape and the screen stands upright, so the viewfinder lies in the frame turned a quarter.
     */
    private static void showToCamera(String text) throws Exception {
        // Reflection reads the private preview size and camera, so the frame matches what the
        // scanner expects.
        CameraManager cameras = CameraManager.get();
        Field resolution = CameraManager.class.getDeclaredField("previewResolution");
        Field device = CameraManager.class.getDeclaredField("camera");
        resolution.setAccessible(true);
        device.setAccessible(true);
        Point size = (Point) resolution.get(cameras);
        Rect finder = cameras.getFramingRectInPreview();
        // A square code as large as the shorter side of the viewfinder.
        int side = Math.min(finder.width(), finder.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // Sized like an NV21 preview buffer: width×height luma bytes plus half as many chroma
        // bytes. For example, 1920×1080 gives 3,110,400 bytes.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        // 255 makes the luma plane white, and dark modules are set to 0 below.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Turns the code a quarter into the landscape frame: viewfinder point (left + x,
                // top + y) goes to frame row size.y − 1 − left − x, column top + y. With a
                // 1920×1080 frame, left 100 and top 200, module (0,0) lands at 200 + 979×1920 =
                // 1,879,880.
                if (code.get(x, y)) frame[(finder.top + y) + (size.y - 1 - finder.left - x) * size.x] = 0;
            }
        }
        // Hands the frame to the camera's preview callback as one captured preview.
        shadowOf((Camera) device.get(cameras)).invokePreviewCallback(frame);
    }

    /** A QR code that is no contact card is passed over: the camera reads on, and the card shown next opens its profile. */
    @Test
    public void job30_aCodeThatIsNoContactCardLeavesTheScannerReading() throws Exception {
        String phone = "13900060431";
        Host.backend().createEmployer(phone, PWD, "雇主0431");
        long friend = Host.backend().createEmployer("13900060432", PWD, "好友丙");
        SysMessageActivity messages = messages(employerHome(phone)).get();
        Host.click(messages.findViewById(R.id.iv_base_title_right));
        Host.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.msg_scan_ll));
        android.media.AudioManager audio = (android.media.AudioManager) messages.getSystemService(android.content.Context.AUDIO_SERVICE);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_SILENT); // no beep file to load
        ScanCodeActivity scan = Host.open(messages, ScanCodeActivity.class);
        audio.setRingerMode(android.media.AudioManager.RINGER_MODE_NORMAL);
        SurfaceView preview = scan.findViewById(R.id.scan_surfaceview);
        // The shadow's fake holder lets the test raise surface events itself.
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(preview).getFakeSurfaceHolder();
        // Raising surfaceCreated on every callback brings the camera preview up as when the real
        // surface appears.
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface); // the camera preview is up
        // Drains what the screen started at launch, so the check below sees only what the code
        // leads to.
        while (shadowOf(scan).getNextStartedActivity() != null) {
            // what the screen asked for at its start
        }
        // a truck's code, decoded as the screen's decoder hands it on
        scan.handleResult(new Result("{\"type\":\"carCode\",\"content\":{\"carNum\":\"粤B60431\"}}", null, null, BarcodeFormat.QR_CODE));
        // A short settle lets any reaction to the code run.
        Host.settle(200);
        // A code that is no contact card neither finishes the screen nor starts another.
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        // A real frame then goes through the scanner's decoder. A started profile proves the
        // camera was still reading.
        showToCamera("{\"type\":\"addFriends\",\"content\":{\"userId\":" + friend + "}}");
        Host.started(scan, FriendInfoActivity.class);
    }

    // ------------------------------------------------------------------ job 31

    @Test
    public void job31_messageButtonOnARunningOrderOpensAPrivateChatWithTheOwner() throws Exception {
        String phone = "13900060501";
        BackendServer b = Host.backend();
        long tenId = b.createEmployer(phone, PWD, "雇主0501");
        // A running project and order that the driver's machine accepts below. The detail screen
        // then shows one vehicle tab.
        long projectId = b.addRecord("project", rec("tenId", tenId, "userId", tenId, "projectName", "工地0501",
                "projectAddress", "深圳南山", "latitude", "22.53", "longitude", "113.93", "cityCode", 440300,
                "endDate", "2099-12-31", "workStartClock", "07:00", "workEndClock", "19:00", "stopStatus", 0));
        long orderId = b.addRecord("order", rec("tenId", tenId, "userId", tenId, "projectId", projectId,
                "projectName", "工地0501", "projectAddress", "深圳南山", "orderType", 2, "orderState", 2, "orderFlag", 0,
                "stopWorkState", 0, "continueCarFlag", 1, "earthType", 1, "capacity", 15, "estimateMachineCount", 1,
                "accountMethod", 1, "withOrWithoutSite", 1, "startDate", "2026-12-15"));
        // acceptOrder assigns the machine owned by this driver, so the driver's id is the chat
        // target.
        long driver = b.addDriver("车主0501", "13700060501");
        long machine = b.addRecord("machine", rec("machineCardNo", "粤B60501", "machineCapacity", 15,
                "ownerUserId", driver, "ownerName", "车主0501", "driverName", "车主0501", "driverPhone", "13700060501",
                "machineImg", b.baseUrl() + "files/car0501.png"));
        b.acceptOrder(orderId, machine);
        // Called for the sign-in and loaded profile. The home it returns is not used.
        employerHome(phone);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOnDetailActivity.class);
        intent.putExtra("orderId", orderId);
        OrderOnDetailActivity detail = Robolectric.buildActivity(OrderOnDetailActivity.class, intent).setup().get();
        TabLayout vehicles = detail.findViewById(R.id.tab_real_order);
        // Waits for the single vehicle tab, so the message button belongs to a loaded vehicle.
        Host.waitUntil(() -> vehicles.getTabCount() == 1);
        // Drains what the order screen started, so the next intent read is the chat.
        while (shadowOf(detail).getNextStartedActivity() != null) {
            // what the order screen started before
        }
        // The message button for the running order's vehicle.
        Host.click(detail.findViewById(R.id.ll_send_msg_home_work));

        // the IM kit opens the conversation by an Intent on its conversation Uri
        Intent started = shadowOf(detail).getNextStartedActivity();
        // The chat kit opens the conversation by a VIEW intent on its Uri.
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        Uri chat = started.getData();
        assertEquals("/conversation/private", chat.getPath());
        assertEquals(String.valueOf(driver), chat.getQueryParameter("targetId"));
        assertEquals("车主0501", chat.getQueryParameter("title"));
    }

    @Test
    public void job31_aSessionWithoutAChatTokenIsSentBackToLogin() throws Exception {
        long employer = Host.backend().createEmployer("13900060601", PWD, "雇主0601");
        Host.backend().createAdmin("13900060602", PWD, BackendServer.ROLE_EMPLOYER_ADMIN, employer, 0);
        // the employer's home and the admin's home both connect to the IM service with the saved token
        String[][] homes = {{"13900060601", "0", "3", HomePageActivity.class.getName()},
                {"13900060602", "1", "6", AdminHomePageActivity.class.getName()}};
        // Each row is phone, login type, roleId for the saved info and home class. The employer
        // home and the admin home are checked in turn.
        for (String[] h : homes) {
            String phone = h[0];
            Host.signIn(phone, PWD, Integer.parseInt(h[1]));
            // the same session as the backend answered, but without the IM token
            String token = String.valueOf(Host.backend().user(phone).get("token"));
            // Login info with the backend's session token, role and user id but no IM token. It is
            // saved as the stored session with an empty password.
            LoginInfo login = new Gson().fromJson("{\"code\":200,\"data\":{\"token\":\"" + token
                    + "\",\"roleId\":" + h[2] + ",\"isEmptyPwd\":1,\"userId\":" + Host.backend().user(phone).get("id") + "}}", LoginInfo.class);
            AccountHelper.saveLoginInfo(RuntimeEnvironment.getApplication(), phone, "", login);

            Class<? extends Activity> screen = Class.forName(h[3]).asSubclass(Activity.class);
            // A plain intent with no extras, so the home has only the saved session to go on.
            Activity home = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
            // The home must finish itself.
            Host.waitUntil(home::isFinishing);
            Intent next;
            // Skips started intents until the start screen's. next is null when it never came, and
            // the assertion then fails naming the home class.
            while ((next = shadowOf(home).getNextStartedActivity()) != null
                    && (next.getComponent() == null || !GuideLoginActivity.class.getName().equals(next.getComponent().getClassName()))) {
                // skip what the home opened before (permission and settings screens)
            }
            assertNotNull(h[3], next);
        }
    }
}
