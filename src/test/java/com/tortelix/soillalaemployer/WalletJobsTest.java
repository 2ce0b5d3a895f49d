/*
 * Robolectric tests that drive the employer app's wallet, withdrawal, bank-card, pay-password and
 * statistics screens against the backend reached through Host.backend(). Each test seeds records,
 * signs in, walks from the home page's last tab to a screen, then checks views, toasts, dialogs
 * and the stored records. The helpers chain together: employer() seeds and approves a user, home()
 * signs in and waits for the profile, mine(), wallet() and paySettings() tap entries, and next()
 * builds whichever activity the previous one started. A screen must be reached through next() from
 * the activity that launched it, because next() reads and consumes that activity's queue of
 * started intents. The static withdrawals list is shared state that closeWithdrawals empties after
 * every test.
 */
package com.tortelix.soillalaemployer;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.tortelix.soillalaemployer.core.view.activity.account.AccountManageActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.BankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.BankCardInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.CashingRecordsActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.EditBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.MyPreFreeZeBalanceListActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.MyPreFreeZeBalanceDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.RechargeQyInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.TradeSurchargeDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.TransactionDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.TransactionDetailsActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.WithdrawDepositActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.WithdrawDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.RouteDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PaySettingActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayPwdSettingActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SystemSetting;
import com.tortelix.soillalaemployer.session.AppSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-21: wallet balance, transactions, top-up, withdrawal, bank cards, pay password, statistics. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * The login password for every employer made by employer(), and the one home() signs in with;
     * the six-digit pay passwords that tests set are separate from it.
     */
    private static final String PWD = "Aa123456";

    /**
     * A new employer whose certification the platform approved (personal: name and ID card; company: its name,
     * licence, legal person and settlement account); returns its id.
     */
    private static long employer(String phone, String realName, boolean company) {
        // The new user's id keys the certification record built below and is what the tests later
        // compare stored records against.
        long id = Host.backend().createEmployer(phone, PWD, realName);
        Map<String, Object> conf = new HashMap<>();
        conf.put("userId", id);
        // confirmType is 2 for a company and 1 for a person; only the company branch adds the
        // firm's name, licence number and settlement account.
        conf.put("confirmType", company ? 2 : 1);
        conf.put("realName", realName);
        // The same ID card number is typed again in job20's identity check, which accepts only
        // this value and refuses a different one.
        conf.put("cardCode", "11010519491231002X");
        if (company) {
            conf.put("companyName", realName + "有限公司");
            conf.put("businessNum", "91440300MA5D000088");
            // This settlement card number reappears masked on the enterprise withdrawal screen,
            // and job18 binds a card with the same number to make that withdrawal succeed.
            conf.put("cardNumber", "6222020000009999");
            conf.put("bankName", "示例银行");
        }
        // The certification is stored first and then approved through reviewConfirm, so the user
        // starts each test already certified.
        Host.backend().addRecord("confirm", conf);
        Host.backend().reviewConfirm(id, true, null);
        return id;
    }

    /** Signs in and opens the employer home until it has loaded the profile. */
    private static HomePageActivity home(String phone) {
        // Host.signIn yields the Intent the home activity is built from; setup() carries it
        // through create, start and resume before the session is checked.
        Intent intent = Host.signIn(phone, PWD, 0);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        // Matching the phone, not just any profile, keeps a session left over from an earlier test
        // from ending the wait too soon.
        Host.waitUntil(() -> AppSession.getPersonInfo() != null && phone.equals(AppSession.getPersonInfo().getPhone()));
        return home;
    }

    /** An entry of the "mine" tab, tapped. */
    private static void mine(HomePageActivity home, int entry) {
        // The "mine" tab is taken to be the last one, so the index is tabCount - 1; a tab added
        // after it would send every helper to the wrong page.
        TabLayout tabs = home.findViewById(R.id.main_TabLayout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // Letting the main looper run after selecting the tab gives the page time to show before
        // its entry is looked up and clicked.
        Host.settle(200);
        Host.click(home.findViewById(entry));
    }

    /** The wallet, from the "mine" tab. */
    private static AccountManageActivity wallet(HomePageActivity home) {
        mine(home, R.id.my_wallet);
        return next(home, AccountManageActivity.class);
    }

    /**
     * next() polls the launcher's started-activity queue until an intent with an explicit
     * component appears; getNextStartedActivity removes what it returns, so intents without a
     * component are dropped while waiting.
     */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // A one-slot array holds the result because the lambda below can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        Host.waitUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            // Once found[0] is set it is never overwritten, so the first explicit launch wins even
            // if more follow in later polls.
            if (i != null && i.getComponent() != null) found[0] = i;
            return found[0] != null;
        });
        // The first explicit launch must be the expected class; any other target fails here rather
        // than being skipped.
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        // A fresh activity is built from the captured intent and set up; the launcher stays alive,
        // so tests can keep using it afterwards.
        return Robolectric.buildActivity(expected, found[0]).setup().get();
    }

    private static String text(Activity a, int id) {
        // The view must be a TextView; any other type throws a ClassCastException here.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's TextWatchers, so screens that react to typing, such as those
     * showing a button only once an amount is entered, see the change.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Waits for the latest dialog to be a showing one that holds the view, and returns that view. */
    private static View inDialog(int id) {
        // All three checks are needed because an earlier dialog may still be the latest one while
        // the new one is being built or after it has closed.
        Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Keys pressed on the app's number keyboard (KeyboardView of a pay-password dialog). */
    private static void keys(KeyboardView keyboard, String digits) {
        try {
            // The listener is fetched through the protected getOnKeyboardActionListener by
            // reflection, so digits reach the screen's handler without touching the keyboard's
            // layout.
            Method m = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
            m.setAccessible(true);
            KeyboardView.OnKeyboardActionListener l = (KeyboardView.OnKeyboardActionListener) m.invoke(keyboard);
            for (char c : digits.toCharArray()) {
                // Each character's own code is passed as the primary code; for '7' that is 55, the
                // same value as the char.
                l.onKey(c, new int[]{c});
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is rethrown unchecked so the test stops at once instead of
            // typing nothing.
            throw new IllegalStateException(e);
        }
        // Running the main looper for 400 ms lets work posted or delayed after the last digit,
        // such as the password check, run before the test looks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Digits typed on the pay-password screen's own input (PswText takes key presses). */
    static void typePsw(View psw, String digits) {
        for (char c : digits.toCharArray()) {
            // Digits map onto KEYCODE_0 to KEYCODE_9; for '5' the code is KEYCODE_0 + 5, which is
            // KEYCODE_5.
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            psw.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        }
        // A single idle runs what the key presses posted, so the next screen can read the digits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches compare string forms, so a stored Long 5, an Integer 5 and "5" all equal 5; a
     * missing key matches a null value because both read "null". It returns the first match in the
     * order records() gives, or null.
     */
    private static Map<String, Object> find(String collection, String key, Object value) {
        for (Map<String, Object> r : Host.backend().records(collection)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        }
        return null;
    }

    private static double balance(String phone) {
        // A missing balance counts as 0; otherwise the string form is parsed, so either a Number
        // or a numeric string works.
        Object b = Host.backend().user(phone).get("balance");
        return b == null ? 0 : Double.parseDouble(String.valueOf(b));
    }

    /**
     * It waits for the first RecyclerView under the window to lay out more than index children;
     * the index counts created rows, not adapter positions.
     */
    private static View item(Activity a, int index) {
        RecyclerView list = findRecycler(a.getWindow().getDecorView());
        assertNotNull(list);
        Host.waitUntil(() -> list.getChildCount() > index);
        return list.getChildAt(index);
    }

    private static RecyclerView findRecycler(View v) {
        // The predicate accepts any RecyclerView, so this returns the first one found, adapter or
        // not, unlike row() below.
        return Host.first(v, RecyclerView.class, r -> true);
    }

    // ------------------------------------------------------------------ job 15

    @Test
    public void job15_walletShowsTheBalanceWithTheFrozenPrePaymentAndAsksForAPayPassword() {
        String phone = "13900020001";
        long id = employer(phone, "钱包一", false);
        // 1234.56 is the available money that the frozen 200.00 set up below adds to.
        Host.backend().creditWallet(id, 1234.56, "转账充值");
        // a project's pre-payment, paid through Alipay and settled by the provider: frozen, not available
        Map<String, Object> project = new HashMap<>();
        project.put("tenId", id);
        project.put("userId", id);
        project.put("projectName", "预付项目");
        long projectId = Host.backend().addRecord("project", project);
        Map<String, Object> order = new HashMap<>();
        order.put("tenId", id);
        order.put("projectId", projectId);
        order.put("projectName", "预付项目");
        long orderId = Host.backend().addRecord("order", order);
        // A settled pre-payment of 200.00 for the order, with no payee, is what the wallet shows
        // as frozen.
        settleOrderPayment(id, 11, orderId, "200.00", null);

        AccountManageActivity wallet = wallet(home(phone));
        // The wait is on the frozen figure; once it reads 200.00 the total is 1234.56 + 200.00 =
        // 1434.56.
        Host.waitUntil(() -> text(wallet, R.id.freeze_money_tv).equals("200.00"));
        assertEquals("1434.56", text(wallet, R.id.money_tv)); // available and frozen together
        assertEquals("账户余额", Host.labelBefore(wallet.findViewById(R.id.money_tv))); // its label beside it

        Host.click(wallet.findViewById(R.id.tv_check_freeze_money_list));
        MyPreFreeZeBalanceListActivity frozen = next(wallet, MyPreFreeZeBalanceListActivity.class);
        // The available figure leaves out the frozen 200.00, while the total below puts it back.
        assertEquals("1234.56", text(frozen, R.id.tv_mybalance_available_monney));
        assertEquals("可用余额", Host.labelBefore(frozen.findViewById(R.id.tv_mybalance_available_monney))); // its label beside it
        assertEquals("200.00", text(frozen, R.id.tv_mybalance_freeze_monney));
        assertEquals("1434.56", text(frozen, R.id.tv_mybalance_total_monney));

        // no pay password yet: withdrawing asks to set one and leads to the pay settings
        Host.click(wallet.findViewById(R.id.rl2));
        // With no pay password stored, tapping withdraw brings up a hint dialog whose confirm
        // button leads to the pay settings.
        Host.click(inDialog(R.id.tv_hint_confirm));
        next(wallet, PaySettingActivity.class);
    }

    /** A deposit frozen for a project: its detail lists the trips paid from it, each its vehicle, time and amount. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void job15_frozenDepositDetailListsTheTripsPaidFromIt() {
        // The h2000dp screen height in @Config leaves room for both trip rows to be created, since
        // a RecyclerView creates child views only for the space it can show.
        String phone = "13900020031";
        long id = employer(phone, "冻结一", false);
        Map<String, Object> deposit = new HashMap<>();
        deposit.put("userId", id);
        // The literal project id 20031 links this deposit to the two trips below.
        deposit.put("projectId", 20031);
        deposit.put("projectName", "冻结工地");
        deposit.put("preTotalAmountStr", "500.00");
        deposit.put("prePaymentsAmountStr", "380.00");
        deposit.put("paymentMethod", 1);
        Host.backend().addRecord("prePayment", deposit);
        // Two paid trips of 50 and 70 come out of the 500.00 deposit.
        String[][] trips = {{"粤B20011", "2026-12-01 08:00:00", "50"}, {"粤B20012", "2026-12-02 09:00:00", "70"}};
        for (String[] t : trips) {
            Map<String, Object> trip = new HashMap<>();
            trip.put("projectId", 20031);
            trip.put("tenId", id);
            trip.put("machineCardNo", t[0]);
            trip.put("startTime", t[1]);
            trip.put("price", Double.parseDouble(t[2]));
            trip.put("payState", 1);
            Host.backend().addRecord("route", trip);
        }

        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.tv_check_freeze_money_list));
        MyPreFreeZeBalanceListActivity frozen = next(wallet, MyPreFreeZeBalanceListActivity.class);
        // row() insists on exactly one adapted list, so the frozen-list screen must show a single
        // list of deposits.
        assertEquals("预付款总额", Host.labelBefore(row(frozen, 0).findViewById(R.id.tv_pre_pay_my_freeze_balance_list))); // the row's figure has its label
        Host.click(row(frozen, 0).findViewById(R.id.imte_ll));
        MyPreFreeZeBalanceDetailActivity detail = next(frozen, MyPreFreeZeBalanceDetailActivity.class);
        // The later trip heads the list: the 70 trip is first and the 50 trip second, each shown
        // negated with two decimals.
        View first = row(detail, 0), second = row(detail, 1);
        assertEquals("粤B20012", ((TextView) first.findViewById(R.id.tv_freeze_detail_card_no)).getText().toString());
        assertEquals("2026-12-02 09:00:00", ((TextView) first.findViewById(R.id.tv_freeze_detail_time)).getText().toString());
        assertEquals("-70.00", ((TextView) first.findViewById(R.id.tv_freeze_detail_amount)).getText().toString());
        assertEquals("粤B20011", ((TextView) second.findViewById(R.id.tv_freeze_detail_card_no)).getText().toString());
        assertEquals("-50.00", ((TextView) second.findViewById(R.id.tv_freeze_detail_amount)).getText().toString());
    }

    /** A row of the screen's list (the RecyclerView that has an adapter). */
    private static View row(Activity a, int index) {
        // A breadth-first walk from the decor view collects every RecyclerView that has an
        // adapter; an empty, adapterless list used for layout is skipped.
        List<RecyclerView> lists = new ArrayList<>();
        java.util.ArrayDeque<View> todo = new java.util.ArrayDeque<>();
        todo.add(a.getWindow().getDecorView());
        while (!todo.isEmpty()) {
            View v = todo.poll();
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) lists.add((RecyclerView) v);
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) todo.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        // Exactly one adapted list must exist, so a screen with two fails here instead of
        // returning a row from the wrong one.
        assertEquals(1, lists.size());
        // As with item(), the index counts laid-out children, so the row must be on screen.
        Host.waitUntil(() -> lists.get(0).getChildCount() > index);
        return lists.get(0).getChildAt(index);
    }

    // ------------------------------------------------------------------ job 16

    @Test
    public void job16_transactionsListTheLedgerAndOpenTheDetail() {
        String phone = "13900020002";
        long id = employer(phone, "明细一", false);
        // A single 300 credit gives the ledger one income row for the detail checks below.
        Host.backend().creditWallet(id, 300, "转账充值");

        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl3));
        TransactionDetailActivity list = next(wallet, TransactionDetailActivity.class);
        View row = item(list, 0);
        assertTrue(list.findViewById(R.id.screen_tv).isShown()); // the filters stay with rows listed
        Host.click(row.findViewById(R.id.root_rl));
        TransactionDetailsActivity detail = next(list, TransactionDetailsActivity.class);
        assertEquals("+300.00", text(detail, R.id.trans_tncome_tv)); // the headline amount, an income
        assertEquals("收入:", text(detail, R.id.transaction_tncome_type_tv));
        assertEquals("300.00元", text(detail, R.id.transaction_tncome_tv));
        // The detail's order number must be the id of this user's trade record.
        Map<String, Object> trade = find("trade", "userId", id);
        assertEquals(String.valueOf(trade.get("id")), text(detail, R.id.transaction_details_dhnum_tv));
        // The number's parent is the row view; its first child must be the label.
        android.view.ViewGroup dhRow = (android.view.ViewGroup) detail.findViewById(R.id.transaction_details_dhnum_tv).getParent();
        assertEquals(R.id.transaction_details_pay_dh_tv, dhRow.getChildAt(0).getId()); // its label 交易单号 leads its row
    }

    /** An Alipay payment of an order's trade (to payeeUserId, where given), stored unpaid and settled by the provider. */
    private static void settleOrderPayment(long userId, int tradeType, long orderId, String amount, Long payeeUserId) {
        // A payOrder record is built unpaid (payState 0) and then settled; settlePayment must
        // return true, or the test fails at this setup step.
        Map<String, Object> pay = new HashMap<>();
        pay.put("userId", userId);
        pay.put("tradeType", tradeType);
        pay.put("tenantryOrderId", orderId);
        // A payee is stored only when given, so pre-payments without one carry no payeeUserId key.
        if (payeeUserId != null) pay.put("payeeUserId", payeeUserId);
        pay.put("tradeAmount", amount);
        pay.put("paymentMethod", 3);
        pay.put("kind", "order");
        pay.put("payState", 0);
        assertTrue(Host.backend().settlePayment(Host.backend().addRecord("payOrder", pay)));
    }

    /** 筛选 转出 lists only outgoing lines; a paid surcharge's 项目详情 reads 已支付 and offers no 去支付. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void job16_outgoingFilterAndAPaidSurchargesDetail() {
        String phone = "13900020032";
        long id = employer(phone, "明细二", false);
        // The 300 credit and the 50 surcharge payment make two ledger rows: one income and one
        // outgoing.
        Host.backend().creditWallet(id, 300, "转账充值");
        Map<String, Object> order = new HashMap<>();
        order.put("tenId", id);
        order.put("projectName", "附加费项目");
        long orderId = Host.backend().addRecord("order", order);
        long driver = Host.backend().addDriver("车主二", "13900020033");
        // A driver, their vehicle and a 50 surcharge on the order give the payment below something
        // to pay for.
        Host.backend().addSurcharge(orderId, Host.backend().addVehicle(driver, "粤B20032", 20), "空驶费", 50);
        settleOrderPayment(id, 5, orderId, "50.00", driver);

        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl3));
        TransactionDetailActivity list = next(wallet, TransactionDetailActivity.class);
        RecyclerView rows = findRecycler(list.getWindow().getDecorView());
        // Both rows must load before filtering, so the drop to one row is caused by the filter.
        Host.waitUntil(() -> rows.getChildCount() == 2);
        Host.click(list.findViewById(R.id.screen_tv));
        // The filter menu is a popup window, found through the application's shadow as the latest
        // one shown.
        Host.click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.shape_pop_type_zc_tv)); // 转出
        Host.waitUntil(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        // Only the outgoing 50 remains, shown with a leading minus.
        assertTrue(((TextView) row.findViewById(R.id.money_tv)).getText().toString().startsWith("-50"));

        Host.click(row.findViewById(R.id.root_rl));
        TransactionDetailsActivity detail = next(list, TransactionDetailsActivity.class);
        Host.click(detail.findViewById(R.id.rl_project_detail));
        TradeSurchargeDetailActivity paid = next(detail, TradeSurchargeDetailActivity.class);
        // The surcharge's state is loaded after the screen opens, so the test waits for the paid
        // label.
        Host.waitUntil(() -> text(paid, R.id.tv_type).equals("已支付"));
        assertFalse(paid.findViewById(R.id.tv_ok).isShown()); // no 去支付
    }

    /** A trade type picked after a second page has loaded lists that type from its first page. */
    @Test
    public void job16_aTypePickedAfterLoadingMoreStartsAtItsFirstPage() {
        String phone = "13900020241";
        long id = employer(phone, "明细四", false);
        // Settled top-ups fill the ledger: with 20 rows a page, 25 lines give a full first page
        // and 5 more.
        for (int i = 0; i < 25; i++) { // 25 online top-ups: two pages of 20
            Map<String, Object> pay = new HashMap<>();
            pay.put("userId", id);
            pay.put("tradeType", 0);
            pay.put("tradeAmount", "10.00");
            pay.put("paymentMethod", 3);
            pay.put("kind", "recharge");
            pay.put("payState", 0);
            // Each payment is settled at once, so every one becomes a ledger line.
            assertTrue(Host.backend().settlePayment(Host.backend().addRecord("payOrder", pay)));
        }

        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl3));
        TransactionDetailActivity list = next(wallet, TransactionDetailActivity.class);
        RecyclerView rows = findRecycler(list.getWindow().getDecorView());
        // The first load brings exactly one page of 20.
        Host.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 20);
        // Each poll scrolls 5000 px further down, so the list keeps reaching its end until the
        // second page arrives and the count reaches 25.
        Host.waitUntil(() -> { // scrolled to the end: the second page
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == 25;
        });
        Host.click(list.findViewById(R.id.ll_filter));
        Host.click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_type_3)); // 账户充值
        assertEquals("账户充值", text(list, R.id.tv_filter));
        // After picking the type the count goes back to 20, one fresh page, rather than staying at
        // 25 or growing past it.
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 20);
    }

    // ------------------------------------------------------------------ job 17

    @Test
    public void job17_onlineTopUpIsRecordedUnpaidUntilTheProviderSettlesIt() {
        String phone = "13900020003";
        employer(phone, "充值一", false);
        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl1));
        VoucherCenterActivity center = next(wallet, VoucherCenterActivity.class);

        // The confirm button stays hidden until an amount is typed, so the checks below type
        // first.
        assertFalse(center.findViewById(R.id.confir).isShown()); // 立即充值 only once an amount is typed
        // limits 100..50000
        type(center, R.id.money_edit, "99");
        // 99 is one below the lower limit, so a toast refuses it.
        Host.click(center.findViewById(R.id.confir));
        assertEquals("充值金额不能少于100元", ShadowToast.getTextOfLatestToast());
        type(center, R.id.money_edit, "50001");
        Host.click(center.findViewById(R.id.confir));
        assertEquals("充值金额不能大于50000元", ShadowToast.getTextOfLatestToast());

        // WeChat (the default) needs the WeChat app
        int before = Host.backend().unpaidPayments().size();
        type(center, R.id.money_edit, "500");
        Host.click(center.findViewById(R.id.confir));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Host.backend().unpaidPayments().size());

        // Alipay: the order reaches the backend, unpaid; only the provider's settlement credits the wallet
        center.findViewById(R.id.alipay_checkbox).performClick(); // a check box has no click listener
        // With the Alipay box ticked, the same 500 amount now produces a payOrder record.
        Host.click(center.findViewById(R.id.confir));
        // The user's id is read as a Long; a backend storing it as another Number type would throw
        // here.
        long uid = (Long) Host.backend().user(phone).get("id");
        Host.waitUntil(() -> find("payOrder", "userId", uid) != null);
        Map<String, Object> order = find("payOrder", "userId", uid);
        assertEquals("500.00", String.valueOf(order.get("tradeAmount")));
        // The balance stays 0 until settlement and reads 500 afterwards, so creating the order
        // alone credits nothing.
        assertEquals(0.0, balance(phone), 0.001);
        assertTrue(Host.backend().settlePayment(((Number) order.get("id")).longValue()));
        assertEquals(500.0, balance(phone), 0.001);

        // 转账充值: the account to transfer to, with its 复制 button
        Host.click(center.findViewById(R.id.transfer_rl));
        // The transfer panel's views appear only after the click, so the test waits for the copy
        // button to exist.
        Host.waitUntil(() -> center.findViewById(R.id.duplicates_tv) != null);
        assertEquals("复制", text(center, R.id.duplicates_tv));
    }

    /**
     * A company employer's top-up goes through the enterprise screen: the typed email must reach
     * the user record before the dialog's confirm opens the info screen.
     */
    @Test
    public void job17_enterpriseChannelIsRequestedByEmail() {
        String phone = "13900020004";
        employer(phone, "充值二", true);
        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl1));
        RechargeQyActivity qy = next(wallet, RechargeQyActivity.class);
        type(qy, R.id.et, "finance@example.com");
        Host.click(qy.findViewById(R.id.tv_pay));
        Host.waitUntil(() -> "finance@example.com".equals(Host.backend().user(phone).get("userEmail")));
        Host.click(inDialog(R.id.tv_confirm));
        next(qy, RechargeQyInfoActivity.class);
    }

    // ------------------------------------------------------------------ job 18

    private static Map<String, Object> card(long userId, String number) {
        // The card is only built here, not stored; callers decide when to add it, which lets job18
        // bind a card after a refused withdrawal.
        Map<String, Object> card = new HashMap<>();
        card.put("userId", userId);
        card.put("cardNumber", number);
        card.put("bankName", "示例银行");
        card.put("status", 1);
        return card;
    }

    /** The withdrawal screens a test opened, closed after it (they listen on the event bus for added cards). */
    private static final List<ActivityController<WithdrawDepositActivity>> withdrawals = new ArrayList<>();

    /**
     * Runs after every test, letting pending work settle, then pausing, stopping and destroying
     * each withdrawal screen; clearing the static list keeps the next test from closing them
     * again.
     */
    @After
    public void closeWithdrawals() {
        Host.settle(300);
        for (ActivityController<WithdrawDepositActivity> c : withdrawals) c.pause().stop().destroy();
        withdrawals.clear();
    }

    /**
     * Waiting for the wallet to show the expected figure first ensures the withdrawal screen opens
     * against the current balance.
     */
    private static WithdrawDepositActivity withdraw(AccountManageActivity wallet, String shown) {
        Host.waitUntil(() -> text(wallet, R.id.money_tv).equals(shown));
        Host.click(wallet.findViewById(R.id.rl2));
        // The controller is kept, unlike with next(), so the @After method can take the screen
        // through its remaining lifecycle.
        ActivityController<WithdrawDepositActivity> c = Robolectric.buildActivity(WithdrawDepositActivity.class,
                Host.started(wallet, WithdrawDepositActivity.class)).setup();
        withdrawals.add(c);
        return c.get();
    }

    /**
     * The short settle lets the screen finish loading cards before the card row is tapped; the
     * first row of the picker dialog is then chosen.
     */
    private static void chooseFirstCard(WithdrawDepositActivity w) {
        Host.settle(300);
        Host.click(w.findViewById(R.id.bank_card_rl));
        RecyclerView rv = (RecyclerView) inDialog(R.id.recycler_view);
        Host.waitUntil(() -> rv.getChildCount() > 0);
        Host.click(rv.getChildAt(0));
    }

    /**
     * A personal employer's bank withdrawal of 500 from 1000, with a card added from the
     * withdrawal screen itself and the pay password typed on the dialog's keyboard.
     */
    @Test
    public void job18_withdrawToABankCardWithThePayPassword() {
        String phone = "13900020005";
        long id = employer(phone, "提现一", false);
        Host.backend().creditWallet(id, 1000, "转账充值");
        Host.backend().setPayPassword(id, "147258");

        HomePageActivity home = home(phone);
        WithdrawDepositActivity w = withdraw(wallet(home), "1000.00");
        // a personal employer: no enterprise lines, and no over-amount hint or 确认提现 before an amount is typed
        assertFalse(w.findViewById(R.id.tv_qy).isShown());
        // A personal employer's screen shows no tax-number line either.
        assertFalse(w.findViewById(R.id.tv_tax_identification_number).isShown());
        assertFalse(w.findViewById(R.id.over_hint).isShown() || w.findViewById(R.id.sure_tv).isShown());
        // the way withdrawType starts at (2, WeChat) is the one ticked; 下一步 and 企业账户, which do nothing here, are not shown
        assertTrue(((android.widget.CheckBox) w.findViewById(R.id.weipay_checkbox)).isChecked());
        assertFalse(((android.widget.CheckBox) w.findViewById(R.id.alipay_checkbox)).isChecked()
                || ((android.widget.CheckBox) w.findViewById(R.id.bank_checkbox)).isChecked());
        // The fee hint text is already set when the screen opens, before any box is touched.
        assertEquals("手续费：提现总额的0.15%（最低2元，最高25元）", text(w, R.id.hint)); // 微信's fee, ticked before its listener
        assertFalse(w.findViewById(R.id.pay_tv).isShown() || w.findViewById(R.id.qypay_checkbox).isShown());

        // no card yet: the row adds one, and the card added is offered here at once
        Host.waitUntil(() -> text(w, R.id.bank_name).equals("添加银行卡"));
        Host.click(w.findViewById(R.id.bank_card_rl));
        EditBankCardActivity edit = next(w, EditBankCardActivity.class);
        type(edit, R.id.et_bank, "6222020000001234");
        Host.click(edit.findViewById(R.id.tv_confirm));
        Host.click(next(edit, BankCardInfoActivity.class).findViewById(R.id.tv_confirm));
        // The label turns into the choose-a-card prompt without reopening the screen, since the
        // screen hears about the added card.
        Host.waitUntil(() -> text(w, R.id.bank_name).equals("选择银行卡"));
        // The new card's id is kept so the withdrawal record can be checked against it.
        Object cardId = find("bankCard", "cardNumber", "6222020000001234").get("id");
        chooseFirstCard(w);
        assertTrue(text(w, R.id.bank_car_number).endsWith("(1234)"));
        type(w, R.id.enter_num_et, "500");
        Host.click(w.findViewById(R.id.sure_tv));
        // 0.15% of 500 is 0.75, below the 2 yuan floor, so the fee shown is ¥2.00.
        assertEquals("¥2.00", ((TextView) inDialog(R.id.charge_money)).getText().toString()); // 0.15%, at least 2
        keys((KeyboardView) inDialog(R.id.keyboard_view), "147258");

        // 1000 less the 500 withdrawn leaves 500.
        Host.waitUntil(() -> balance(phone) == 500.0);
        Map<String, Object> w1 = find("withdrawal", "userId", id);
        // Fields are compared as strings so a number or a string stored in the backend both pass.
        assertEquals("3", String.valueOf(w1.get("withdrawType")));
        assertEquals(String.valueOf(cardId), String.valueOf(w1.get("withdrawBankId")));
        assertEquals("1", String.valueOf(w1.get("examineStatus"))); // under review
        assertEquals("银行卡", text(next(w, WithdrawDetailActivity.class), R.id.account_type)); // 到账账户

        // 提现记录 (the withdrawal screen's title button) lists it under review
        WithdrawDepositActivity again = withdraw(wallet(home), "500.00");
        Host.click(again.findViewById(R.id.tv_base_title_right));
        CashingRecordsActivity records = next(again, CashingRecordsActivity.class);
        // The records screen must hold a single adapted list, whose first row is this withdrawal.
        View record = row(records, 0);
        assertEquals("提现：500.00元", ((TextView) record.findViewById(R.id.cashing_amount_tv)).getText().toString());
        assertEquals("审核中", ((TextView) record.findViewById(R.id.cashing_type_tv)).getText().toString());
        assertEquals("收款账户：银行卡", ((TextView) record.findViewById(R.id.collection_account_tv)).getText().toString());
    }

    @Test
    public void job18_withdrawalRulesAndRefusals() {
        // A card is stored up front, so the picker has one to offer without the add flow.
        String phone = "13900020006";
        long id = employer(phone, "提现二", false);
        Host.backend().creditWallet(id, 1000, "转账充值");
        Host.backend().setPayPassword(id, "147258");
        Host.backend().addRecord("bankCard", card(id, "6222020000004321"));

        // two withdrawal screens opened from the wallet while it showed 1000
        AccountManageActivity wallet = wallet(home(phone));
        // Both screens open while the wallet shows 1000, so each one starts from that figure.
        WithdrawDepositActivity first = withdraw(wallet, "1000.00");
        WithdrawDepositActivity w = withdraw(wallet, "1000.00");

        chooseFirstCard(w);
        // 5 is below the 10 minimum per withdrawal, and 1500 is above the 1000 available.
        type(w, R.id.enter_num_et, "5");
        Host.click(w.findViewById(R.id.sure_tv));
        assertEquals("最少单笔提现为10元", ShadowToast.getTextOfLatestToast());
        type(w, R.id.enter_num_et, "1500");
        Host.click(w.findViewById(R.id.sure_tv));
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());

        // wrong pay password: 10090 -> retry / forgot dialog; forgot leads to the identity check
        type(w, R.id.enter_num_et, "200");
        Host.click(w.findViewById(R.id.sure_tv));
        // A wrong password leaves the balance at 1000, and the dialog offers retry or forgot;
        // forgot leads to the identity check.
        keys((KeyboardView) inDialog(R.id.keyboard_view), "111111");
        assertEquals("重试", ((TextView) inDialog(R.id.tv_hint_cancel)).getText().toString());
        assertEquals(1000.0, balance(phone), 0.001);
        Host.click(inDialog(R.id.tv_hint_confirm));
        next(w, IdentityCheckActivity.class);

        // the first screen takes 700 out; the second still offers 1000 where the backend holds 300:
        // 10091 -> insufficient balance, top up
        chooseFirstCard(first);
        // The first screen withdraws 700, leaving 1000 - 700 = 300 in the backend.
        type(first, R.id.enter_num_et, "700");
        Host.click(first.findViewById(R.id.sure_tv));
        keys((KeyboardView) inDialog(R.id.keyboard_view), "147258");
        Host.waitUntil(() -> balance(phone) == 300.0);
        next(first, WithdrawDetailActivity.class);
        // The second screen still holds 1000, so 800 passes its own check but the backend, holding
        // 300, refuses it; the dialog's confirm then opens the top-up screen.
        type(w, R.id.enter_num_et, "800");
        Host.click(w.findViewById(R.id.sure_tv));
        keys((KeyboardView) inDialog(R.id.keyboard_view), "147258");
        Host.click(inDialog(R.id.tv_hint_confirm));
        next(w, VoucherCenterActivity.class);
        // The refused 800 leaves the balance untouched at 300.
        assertEquals(300.0, balance(phone), 0.001);
    }

    /** WeChat takes at most 5000 a withdrawal, as its refusal says. */
    @Test
    public void job18_aWeChatWithdrawalAboveItsCapIsRefused() {
        String phone = "13900020242";
        long id = employer(phone, "提现四", false);
        Host.backend().creditWallet(id, 8000, "转账充值");
        Host.backend().setPayPassword(id, "147258");

        WithdrawDepositActivity w = withdraw(wallet(home(phone)), "8000.00");
        // 6000 is within the 8000 balance but above the 5000 cap, so only the cap can be what
        // refuses it.
        type(w, R.id.enter_num_et, "6000"); // WeChat, the way ticked at the start
        Host.click(w.findViewById(R.id.sure_tv));
        assertEquals("最高单笔提现为5千元", ShadowToast.getTextOfLatestToast());
        assertEquals(8000.0, balance(phone), 0.001);
    }

    /** An amount selected and typed over is replaced by what is typed. */
    @Test
    public void job18_anAmountTypedOverItsSelectionIsReplaced() {
        String phone = "13900020243";
        long id = employer(phone, "提现五", false);
        Host.backend().creditWallet(id, 1000, "转账充值");
        Host.backend().setPayPassword(id, "147258");
        EditText amount = withdraw(wallet(home(phone)), "1000.00").findViewById(R.id.enter_num_et);
        // Replacing the three selected characters "500" with "20" must leave exactly "20".
        amount.setText("500");
        amount.selectAll();
        amount.getText().replace(0, 3, "20"); // the keyboard's text put over the selection
        assertEquals("20", amount.getText().toString());
    }

    @Test
    public void job18_enterpriseWithdrawalGoesOnlyToTheCompanysOwnAccount() {
        String phone = "13900020011";
        // A company employer, whose certification supplies the account shown below.
        long id = employer(phone, "提现三", true);
        Host.backend().creditWallet(id, 500, "转账充值");
        Host.backend().setPayPassword(id, "147258");
        AccountManageActivity wallet = wallet(home(phone));

        // the company's account as its certification gives it; no card of the company's is bound to it yet
        WithdrawDepositActivity w = withdraw(wallet, "500.00");
        // The company name is realName plus the suffix added in employer(), and it loads after the
        // screen opens.
        Host.waitUntil(() -> text(w, R.id.tv_gz_name).equals("提现三有限公司"));
        assertTrue(w.findViewById(R.id.tv_gz_name).isShown()); // the enterprise lines, on the company's screen
        // The certification's 16-digit account is shown as its first eight digits, four stars and
        // its last four.
        assertEquals("62220200****9999", text(w, R.id.tv_gz_fr_number));
        assertEquals("示例银行", text(w, R.id.tv_gz_fr_number_name));
        type(w, R.id.enter_num_et, "100");
        Host.click(w.findViewById(R.id.sure_tv));
        keys((KeyboardView) inDialog(R.id.keyboard_view), "147258");
        // Without a bound card matching that account the backend refuses: the balance stays 500
        // and no withdrawal record is stored.
        Host.waitUntil(() -> "银行卡不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500.0, balance(phone), 0.001);
        assertNull(find("withdrawal", "userId", id));

        // once the account is the company's card, the withdrawal goes to it
        long account = Host.backend().addRecord("bankCard", card(id, "6222020000009999"));
        WithdrawDepositActivity again = withdraw(wallet, "500.00");
        Host.waitUntil(() -> text(again, R.id.tv_gz_name).equals("提现三有限公司"));
        type(again, R.id.enter_num_et, "100");
        // With an amount typed, the confirm button is shown with its label.
        assertEquals("确认提现", text(again, R.id.sure_tv));
        Host.click(again.findViewById(R.id.sure_tv));
        keys((KeyboardView) inDialog(R.id.keyboard_view), "147258");
        // 500 less the 100 withdrawn leaves 400.
        Host.waitUntil(() -> balance(phone) == 400.0);
        Map<String, Object> done = find("withdrawal", "userId", id);
        // The enterprise withdrawal is stored with withdrawType 4, where the personal bank one was
        // 3.
        assertEquals("4", String.valueOf(done.get("withdrawType")));
        assertEquals(String.valueOf(account), String.valueOf(done.get("withdrawBankId")));
        assertEquals("企业结算账户", text(next(again, WithdrawDetailActivity.class), R.id.account_type)); // 到账账户
    }

    // ------------------------------------------------------------------ job 19

    @Test
    public void job19_addAndUnbindABankCard() {
        String phone = "13900020007";
        long id = employer(phone, "银行卡一", false);
        // The pay password is set so that unbinding can ask for it.
        Host.backend().setPayPassword(id, "258369");

        AccountManageActivity wallet = wallet(home(phone));
        Host.click(wallet.findViewById(R.id.rl4));
        BankCardActivity cards = next(wallet, BankCardActivity.class);
        Host.click(cards.findViewById(R.id.tv_confirm));
        EditBankCardActivity edit = next(cards, EditBankCardActivity.class);
        // The holder's name is filled in from the certification, so only the user's own card can
        // be added.
        assertEquals("银行卡一", text(edit, R.id.tv_name)); // only the certified user's own card
        type(edit, R.id.et_bank, "6222020000005678");
        Host.click(edit.findViewById(R.id.tv_confirm));
        BankCardInfoActivity info = next(edit, BankCardInfoActivity.class);
        Host.click(info.findViewById(R.id.tv_confirm));
        // The card is stored only after the info screen confirms, and its owner must be this user.
        Host.waitUntil(() -> find("bankCard", "cardNumber", "6222020000005678") != null);
        assertEquals(String.valueOf(id), String.valueOf(find("bankCard", "cardNumber", "6222020000005678").get("userId")));

        // the list reloads with the card; unbinding it asks for the pay password
        View row = item(cards, 0);
        // The add button stays visible with one card listed.
        assertTrue(cards.findViewById(R.id.tv_confirm).isShown()); // a second card can be added with one listed
        Host.click(row.findViewById(R.id.tv_jb));
        // A wrong password leaves the card stored and offers a retry.
        keys((KeyboardView) inDialog(R.id.keyboard_view), "000000");
        assertEquals("重试", ((TextView) inDialog(R.id.tv_hint_cancel)).getText().toString());
        assertNotNull(find("bankCard", "cardNumber", "6222020000005678"));
        // Retry brings back the keyboard dialog; the right password then removes the card.
        Host.click(inDialog(R.id.tv_hint_cancel)); // retry: the password input again
        keys((KeyboardView) inDialog(R.id.keyboard_view), "258369");
        Host.waitUntil(() -> find("bankCard", "cardNumber", "6222020000005678") == null);
    }

    // ------------------------------------------------------------------ job 20

    /** The pay settings, from the "mine" tab's system settings. */
    private static PaySettingActivity paySettings(HomePageActivity home) {
        // The pay settings open from the system settings, which in turn open from the "mine" tab.
        mine(home, R.id.system_setting_rl);
        SystemSetting settings = next(home, SystemSetting.class);
        Host.click(settings.findViewById(R.id.pay_rl));
        return next(settings, PaySettingActivity.class);
    }

    /** The two steps of choosing a pay password (the second one repeats it). */
    private static void choosePayPwd(Activity from, String first, String again) {
        // Each step is its own PayPwdSettingActivity: the first starts the second, so each is
        // reached through next() from the one before.
        PayPwdSettingActivity one = next(from, PayPwdSettingActivity.class);
        typePsw(one.findViewById(R.id.psw), first);
        Host.click(one.findViewById(R.id.next_tv));
        PayPwdSettingActivity two = next(one, PayPwdSettingActivity.class);
        typePsw(two.findViewById(R.id.psw), again);
        Host.click(two.findViewById(R.id.next_tv));
    }

    @Test
    public void job20_setThePayPasswordThenChangeItWithTheOldOne() {
        // A fresh employer has no pay password, so the first setting needs no old one or code.
        String phone = "13900020008";
        employer(phone, "密码一", false);
        PaySettingActivity settings = paySettings(home(phone));

        Host.click(settings.findViewById(R.id.set_pay_pwd_rl));
        // The second entry differs from the first, so the setting is refused with a toast and
        // nothing is stored.
        choosePayPwd(settings, "580317", "580318");
        assertEquals("两次支付密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(Host.backend().user(phone).get("payPwd"));

        Host.click(settings.findViewById(R.id.set_pay_pwd_rl));
        choosePayPwd(settings, "580317", "580317");
        // Matching entries store a payPwd, which the wait detects by it no longer being null.
        Host.waitUntil(() -> Host.backend().user(phone).get("payPwd") != null);

        // changed with the old one: checked first, then the new one twice
        Object first = Host.backend().user(phone).get("payPwd");
        // Changing the password first checks the old one on its own screen, and only then asks for
        // the new one twice.
        Host.click(settings.findViewById(R.id.modify_pay_pwd_rl));
        PayPwdSettingActivity old = next(settings, PayPwdSettingActivity.class);
        typePsw(old.findViewById(R.id.psw), "580317");
        Host.click(old.findViewById(R.id.next_tv));
        // The new-password steps are started by the old-password screen, so next() reads from that
        // screen.
        choosePayPwd(old, "926481", "926481");
        // Only the stored form is compared, so the test needs no knowledge of how the backend
        // keeps it.
        Host.waitUntil(() -> !first.equals(Host.backend().user(phone).get("payPwd")));
    }

    @Test
    public void job20_anExistingPayPasswordIsResetOnlyAfterAnSmsCheck() {
        String phone = "13900020010";
        long id = employer(phone, "密码二", false);
        // The stored value is noted before the screens open, so later checks can show it unchanged
        // or replaced.
        Host.backend().setPayPassword(id, "111222");
        Object before = Host.backend().user(phone).get("payPwd");
        PaySettingActivity settings = paySettings(home(phone));

        // setting a new one over it, without the old one or a code, is refused
        Host.click(settings.findViewById(R.id.set_pay_pwd_rl));
        // Without the old password or an SMS code the backend refuses, and the stored value stays
        // as it was.
        choosePayPwd(settings, "369047", "369047");
        Host.waitUntil(() -> "请先验证原支付密码或短信验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, Host.backend().user(phone).get("payPwd"));

        // forgotten: the SMS code sent to the account's phone
        Host.click(settings.findViewById(R.id.forget_pay_pwd_rl));
        IdentityCheckActivity check = next(settings, IdentityCheckActivity.class);
        // The identity check starts with the account's phone already filled in.
        assertEquals(phone, text(check, R.id.phone_et));
        type(check, R.id.check_code_et, "000000");
        Host.click(check.findViewById(R.id.sure_amend_tv));
        Host.settle(500);
        // Every intent started after a wrong code must lack a component, so an implicit intent is
        // allowed while any explicit screen launch fails the test; the loop also empties the queue
        // for the next() below.
        for (Intent i; (i = shadowOf(check).getNextStartedActivity()) != null; ) {
            assertNull("a wrong code goes nowhere", i.getComponent());
        }
        // The code is requested and then read back from the backend, so the right one is typed.
        Host.click(check.findViewById(R.id.get_check_code_tv));
        Host.waitUntil(() -> Host.backend().lastSmsCode(phone) != null);
        type(check, R.id.check_code_et, Host.backend().lastSmsCode(phone));
        // the right code with someone else's ID card goes nowhere either
        type(check, R.id.admin_name_et, "密码二");
        // This ID number differs from the certification's, so the check is refused even with the
        // right code and name.
        type(check, R.id.id_card_et, "110105194912310038");
        Host.click(check.findViewById(R.id.sure_amend_tv));
        Host.waitUntil(() -> "姓名或身份证号错误".equals(ShadowToast.getTextOfLatestToast()));
        for (Intent i; (i = shadowOf(check).getNextStartedActivity()) != null; ) {
            assertNull("another ID card goes nowhere", i.getComponent());
        }
        // The number stored by employer() passes, and the password steps follow.
        type(check, R.id.id_card_et, "11010519491231002X");
        Host.click(check.findViewById(R.id.sure_amend_tv));
        choosePayPwd(check, "369047", "369047");
        Host.waitUntil(() -> !before.equals(Host.backend().user(phone).get("payPwd")));
    }

    // ------------------------------------------------------------------ job 21

    @Test
    public void job21_statisticsCountProjectsTripsAndMoney() {
        // One running project with one order, one accepted truck and two trips feeds every figure
        // checked below.
        String phone = "13900020009";
        long id = employer(phone, "统计一", false);
        Map<String, Object> project = new HashMap<>();
        project.put("tenId", id);
        project.put("userId", id);
        project.put("projectName", "统计项目");
        // stopStatus 0 is what the route screen shows as running at the end of this test.
        project.put("stopStatus", 0);
        long projectId = Host.backend().addRecord("project", project);
        Map<String, Object> order = new HashMap<>();
        order.put("tenId", id);
        order.put("projectId", projectId);
        order.put("projectName", "统计项目");
        long orderId = Host.backend().addRecord("order", order);
        long driver = Host.backend().addDriver("司机", "13900029001");
        long truck = Host.backend().addVehicle(driver, "粤B12345", 20);
        Host.backend().acceptOrder(orderId, truck);
        // The two trips differ only in their last argument, and the screen counts one of them as
        // normal and the other as abnormal.
        Host.backend().addTrip(orderId, truck, "2026-12-01 08:00:00", "2026-12-01 09:00:00", 120, 0);
        Host.backend().addTrip(orderId, truck, "2026-12-01 10:00:00", "2026-12-01 11:00:00", 80, 1);

        HomePageActivity home = home(phone);
        mine(home, R.id.collect_owner);
        DataStatisticsActivity stats = next(home, DataStatisticsActivity.class);
        Host.waitUntil(() -> text(stats, R.id.vehicle_trips_total_num).equals("2"));
        assertEquals("1", text(stats, R.id.project_total_num));
        assertEquals("总趟数(趟)", Host.labelBefore(stats.findViewById(R.id.vehicle_trips_total_num)));
        assertEquals("1", text(stats, R.id.tv_normal_route));
        assertEquals("1", text(stats, R.id.tv_abnormal_route));
        // Neither trip is paid, so unpaid is 120 + 80 = 200.00 and paid is 0.00.
        assertEquals("200.00", text(stats, R.id.tv_unpaid));
        assertEquals("0.00", text(stats, R.id.tv_paid));
        // The per-project rows load after the totals, so the test waits for the row's number to
        // exist.
        Host.waitUntil(() -> stats.findViewById(R.id.tv_statistics_normal_route) != null);
        View normal = stats.findViewById(R.id.tv_statistics_normal_route); // a project row's number and its label
        android.view.ViewGroup cells = (android.view.ViewGroup) normal.getParent();
        // The label cell sits just before the number in the same parent.
        assertEquals("正常趟数", ((TextView) cells.getChildAt(cells.indexOfChild(normal) - 1)).getText().toString());
        Host.click(stats.findViewById(R.id.cv_route_statistics));
        RouteDetailActivity routes = next(stats, RouteDetailActivity.class);
        Host.waitUntil(() -> routes.findViewById(R.id.tv_project_type) != null);
        assertEquals("开工中", text(routes, R.id.tv_project_type)); // the project runs
    }

    /** A search typed after scrolling to the second page of trip counts is answered from its first page. */
    @Test
    public void job21_aSearchAfterScrollingShowsItsMatch() {
        // Eleven projects, each with one trip on a single truck, give the trip-count list two
        // pages of 10.
        String phone = "13900020012";
        long id = employer(phone, "统计二", false);
        long truck = Host.backend().addVehicle(Host.backend().addDriver("司机", "13900029012"), "粤B12346", 20);
        for (int i = 101; i <= 111; i++) { // 11 projects with a trip each: two pages of 10
            Map<String, Object> project = new HashMap<>();
            project.put("tenId", id);
            project.put("userId", id);
            project.put("projectName", "统计项目" + i);
            project.put("stopStatus", 0);
            Map<String, Object> order = new HashMap<>();
            order.put("tenId", id);
            order.put("projectId", Host.backend().addRecord("project", project));
            order.put("projectName", "统计项目" + i);
            Host.backend().addTrip(Host.backend().addRecord("order", order), truck, "2026-12-01 08:00:00", "2026-12-01 09:00:00", 120, 0);
        }

        HomePageActivity home = home(phone);
        mine(home, R.id.collect_owner);
        DataStatisticsActivity stats = next(home, DataStatisticsActivity.class);
        Host.click(stats.findViewById(R.id.cv_route_statistics));
        RouteDetailActivity routes = next(stats, RouteDetailActivity.class);
        // The first fragment of the route screen is the normal-trips list, with its own search
        // box.
        View normal = routes.getSupportFragmentManager().getFragments().get(0).getView(); // 正常趟数
        RecyclerView rows = findRecycler(normal);
        Host.waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // As in job16, repeated scrolling inside the wait keeps reaching the end until the
        // eleventh project loads.
        Host.waitUntil(() -> {
            rows.scrollBy(0, 5000);
            return rows.getAdapter().getItemCount() == 11;
        });
        EditText search = normal.findViewById(R.id.et_search);
        // The search matches only the last project, so the list must come back with one row rather
        // than keeping the 11 already loaded.
        search.setText("统计项目111");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitUntil(() -> rows.getAdapter().getItemCount() == 1);
    }
}
