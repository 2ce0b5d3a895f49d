/*
 * Static helpers behind the search screens. They keep a comma-joined search history in preferences
 * under historyKey, capped at maxHistorySize, and build option lists for filter tabs from a cached
 * SearchTabBean or from fixed labels. They also open TradingPullPop and SearchFiltrationPop below
 * an anchor, passing choices to a ValueCallback and dismissal to a DismissCallback. History save
 * and load depend on joinStrings and splitToList using the same separator. The price setters all
 * go through formatPriceWithUnit, which goes through roundToTwoDecimals and then
 * trimTrailingZeros.
 */
package com.tortelix.soillalaemployer.core.data.image;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.KeyValueBean;
import com.tortelix.soillalaemployer.core.data.bean.ItemTableBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchTabBean;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.SearchFiltrationPop;
import com.tortelix.soillalaemployer.widget.pop.TradingPullPop;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索历史、筛选弹窗与价格显示工具
 */

public class SearchHelper {
    /**
     * Used both to join and to split history. A stored string that lacks this separator is loaded
     * back as one entry. String.split reads it as a regular expression, so a symbol such as '|'
     * would need escaping.
     */
    public static String separator = ",";
    /**
     * The save, load and clear helpers all read or write the history under this preference key.
     */
    public static String historyKey = "searchHistory";
    /**
     * History keeps at most this many terms; saveSearchHistory drops the oldest while the list
     * is at or above this size.
     */
    static int maxHistorySize = 6;


    public static SearchHelper instance;
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static SearchHelper getInstance() {
        if (instance == null) {
            instance = new SearchHelper();
        }
        return instance;
    }

    /**
     * Joins with separator, skipping empty entries except the last, which is always appended. For
     * example, ["a","","b"] gives "a,b". A null or empty list gives "".
     */
    public static String joinStrings(List<String> urlList) {
        String urls = "";
        ViewUtils3.logDebug("urlList", "" + (urlList == null ? 0 : urlList.size()));
        if (urlList != null && urlList.size() > 0) {
            // Stops one short of the end, so no separator is written after the final element.
            for (int i = 0, size = urlList.size(); i < size - 1; i++) {
                String url = urlList.get(i);
                ViewUtils3.logDebug("getStrFromList", url);
                if (!TextUtils.isEmpty(url)) {
                    urls += url + separator;
                }
            }
            urls += urlList.get(urlList.size() - 1);
        }
        ViewUtils3.logDebug("getStrFromList", urls);
        return urls;
    }

    /**
     * Returns a new mutable list in every case. Null or empty input gives an empty list, and "a,b"
     * gives [a, b].
     */
    public static List<String> splitToList(String urls) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(urls)) {
            if (urls.contains(separator)) {
                // String.split drops trailing empty strings, so "a,b," also yields [a, b].
                list = Arrays.asList(urls.split(separator));
                // The copy matters because Arrays.asList is fixed-size. saveSearchHistory calls
                // remove and add on the result, and those would throw
                // UnsupportedOperationException on the unwrapped list.
                list = new ArrayList<String>(list);
            } else {
                list.add(urls);
            }
        }
        return list;
    }
    /**
     * Ten grade labels. Both arrays share the first entry and list the other nine in opposite
     * orders.
     */
    public static String[] gradesDesc={"新机","九成新","八成新","七成新","六成新","五成新","四成新","三成新","二成新","一成新"};
    public static String[] gradesAsc={"新机","一成新","二成新","三成新","四成新","五成新","六成新","七成新","八成新","九成新"};


    String currencySymbol = "¥";
    String tenThousandUnit = "万元";
    /**
     * Reads the SearchTabBean cached under "search_tab_list". Types 0–7 map to name lists from its
     * data, 8–11 give fixed label pairs, and any other type gives an empty list. If the cache or
     * its data is missing, a toast is shown and an empty list is returned; nothing is fetched
     * here.
     */
    public  static ArrayList<String> getSearchTabOptions(Activity mActivity,int type){
        ArrayList<String> options=new ArrayList<>();
        SearchTabBean searchTabBean=(SearchTabBean)CacheHelper.get(mActivity).getAsObject("search_tab_list");
        if(searchTabBean!=null&&searchTabBean.getData()!=null){
            SearchTabBean.DataEntity data=searchTabBean.getData();
            switch (type){
                // Each cached case replaces options with getItemNames' result, so a null list in
                // the cached data yields an empty list, not an exception.
                case 0:
                    options= getItemNames(data.getSourceTradeType());
                    break;
                case 1:
                    options= getItemNames(data.getSourceType());
                    break;
                case 2:
                    options= getItemNames(data.getMachineNewOld());
                    break;

                case 3:
                    options= getItemNames(data.getRentLeaseType());
                    break;

                case 4:
                    options= getItemNames(data.getRentTradeType());
                    break;

                case 5:
                    options= getItemNames(data.getMachineTradeType());
                    break;

                case 6:
                    options= getItemNames(data.getBrand());
                    break;
                case 7:
                    options= getItemNames(data.getMachineType());
                    break;

                // The fixed cases append to the empty list created above and ignore the cached
                // data.
                case 8:
                    options.add("由高到低");
                    options.add("由低到高");
                    break;
                case 9:  //按距离排序
                    options.add("由近及远");
                    options.add("由远及近");
                    break;
                case 10:
                    options.add("未认证");
                    options.add("已认证");
                    break;
                case 11:
                    options.add("深圳市");
                    options.add("武汉市");
                    break;
                default:
                    break;
            }

            return options;
        }else {
            ToastUtils.showShortToast("正在拉取数据");
        }
        return options;
    }


    /**
     * Keeps names in source order and drops null or empty ones. Null or empty input returns an
     * empty list.
     */
    public static ArrayList<String> getItemNames(List<ItemTableBean> list){
        ArrayList<String> options=new ArrayList<>();
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                String name=list.get(i).getName();
                if(!TextUtils.isEmpty(name)){
                    options.add(name);
                }
            }

        }
        return options;
    }


    /**
     * Loads and splits the stored history, then drops entries from the front (oldest) until fewer
     * than maxHistorySize remain. It appends the new term last and writes the joined list back.
     * For example, stored "a,b,c,d,e,f" plus "g" becomes "b,c,d,e,f,g". Duplicates are not
     * removed, so saving "a" again adds a second "a".
     */
    public static List<String> saveSearchHistory(Context context, String newHistory) {
        // A null term becomes empty here, so the list stays unchanged, but it is still written
        // back below.
        newHistory = ClickUtils.nullToEmpty(newHistory);
        List<String> newList  = new ArrayList<>();
        String rawHistory = PreferenceUtils.getString(context, historyKey);
        if (!TextUtils.isEmpty(rawHistory)) {
            newList = splitToList(rawHistory);
        }
        if (!TextUtils.isEmpty(newHistory)) {
            // A loop rather than a single remove, so a stored list already longer than the cap is
            // trimmed down as well.
            while (newList.size() >= maxHistorySize) {
                newList.remove(0);
            }
            newList.add(newHistory);
        }

        rawHistory = joinStrings(newList);
        PreferenceUtils.putString(context, historyKey, rawHistory);
        return newList;
    }

    /**
     * Returns the entries oldest first and newest last, the order saveSearchHistory appends them.
     * A caller showing the newest first must reverse the list.
     */
    public static List<String> loadSearchHistory(Context context) {
        List<String> newList  = new ArrayList<>();
        String rawHistory = PreferenceUtils.getString(context, historyKey);
        if (!TextUtils.isEmpty(rawHistory)) {
            newList = splitToList(rawHistory);
        }
        return newList;
    }

    /**
     * Stores an empty string instead of removing the key. loadSearchHistory treats that as no
     * history.
     */
    public static void clearSearchHistory(Context context) {
        PreferenceUtils.putString(context, historyKey, "");
    }

    /**
     * Called from the dismiss listener of either popup opened below. Both show methods accept a
     * null callback and then skip the call.
     */
    public interface DismissCallback {
        //表示它弹窗消失收弹窗显示的依据
        void onDismissed();
    }

    /**
     * 筛选
     *
     * @param activity
     * @param anchor
     * @param tradinglist
     * @param type
     * @param valueCallback
     * @param dismissCallback
     */
    public static void showTradingPullPop(Activity activity, View anchor, ArrayList<String> tradinglist, int type, final ValueCallback<ItemTableBean> valueCallback, final DismissCallback dismissCallback) {

        // A null or empty list returns before any popup is created, so neither callback ever
        // fires.
        if(null == tradinglist || tradinglist.size() == 0)return;

        TradingPullPop searchPollPop = new TradingPullPop(activity,type);
        searchPollPop.showAsDropDown(anchor);
        // Null selections are not forwarded. A non-null selection calls valueCallback directly, so
        // it must not be null at that point.
        searchPollPop.setItems(tradinglist, info -> {
            if(info!=null){
                valueCallback.accept(info);
            }
        });
        searchPollPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
            }
        });

    }
    /**
     * Picks a label from gradesAsc. An ascOrdesc of 1 gives the first label whatever menu_id is.
     * Otherwise menu_id 0–9 indexes the array, and any other value falls back to the first label.
     * For example, (0, 4) gives gradesAsc[4].
     */
    public static String getGradeName(int ascOrdesc, int menu_id) {
        if (ascOrdesc == 1) {
            return gradesAsc[0];
        }
        if (menu_id >= 0 && menu_id <= 9) {
            return gradesAsc[menu_id];
        }
        return gradesAsc[0];
    }

    /**
     * Returns silently without showing anything if activity, anchor or valueCallback is null;
     * dismissCallback may be null. The gradesDesc parameter shadows the static array, so setData
     * receives the caller's list.
     */
    public static void showSearchFiltrationPop(Activity activity, View anchor,  String type, List<String> machineName, String brand, List<String> deptName,List<String> gradesDesc,final ValueCallback<KeyValueBean> valueCallback,final DismissCallback dismissCallback) {
        if (activity == null) {
            return;
        }
        if(anchor ==null){
            return;
        }

        if(valueCallback == null){
            return;
        }

        SearchFiltrationPop searchFiltrationPop  = new SearchFiltrationPop(activity);
        searchFiltrationPop.showAsDropDown(anchor);
        searchFiltrationPop.setValueCallback(valueCallback);

        searchFiltrationPop.setData(  type,   machineName,   brand,  deptName, gradesDesc);
        searchFiltrationPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissCallback != null) {
                    dismissCallback.onDismissed();
                }
            }
        });

    }


    /**
     * Rounds half-up to two decimal places through BigDecimal. For example, 1.236 becomes 1.24 and
     * 1.234 becomes 1.23.
     */
    public static double roundToTwoDecimals(double value) {
        // 使用 BigDecimal 进行四舍五入
        BigDecimal decimal = new BigDecimal(value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP); // 设置小数位数为2位，采用四舍五入
        return decimal.doubleValue();
    }

    /**
     * Null, empty or unparsable input returns "0". Values of 1000 or more are scaled by 0.0001 and
     * given 万元; smaller ones keep 元. Both are rounded to two places and trimmed. For example,
     * "25000" becomes "2.5万元" and "800" becomes "800元".
     */
    public  static String formatPriceWithUnit(String price) {
        String result = "0";
        try {
            if (!TextUtils.isEmpty(price)) {
                double value = Double.valueOf(price);
                if (value >= 1000) {
                    // BigDecimal(double) is exact, so formatting it and parsing it back gives the
                    // same double. The shortening comes from roundToTwoDecimals.
                    String val1 = new BigDecimal(0.0001 * value) + "";
                    String val2 = roundToTwoDecimals(Double.valueOf(val1)) + "";
                    result = trimTrailingZeros(val2) + "万元";
                } else {
                    String str = value + "";
                    String str1 = roundToTwoDecimals(Double.valueOf(str)) + "";
                    result = trimTrailingZeros(str1) + "元";
                }
            }
        } catch (Exception e) {
            ViewUtils3.logDebug("changeStrToWanUnit", e.toString());
        } finally {
            return result;
        }
    }


    /**
     * Both bounds are scaled by 0.0001, rounded, trimmed and written as "X万~Y万". For example,
     * 15000 and 30000 give "1.5万~3万". There is no 1000 threshold here, so 800 shows as "0.08万".
     */
    public  static void setWanRangeText(TextView textView,double min,double max) {
        double min1=roundToTwoDecimals(0.0001 * min);
        double max1=roundToTwoDecimals(0.0001 * max);
        textView.setText(trimTrailingZeros(min1 + "") + "万" + "~" + trimTrailingZeros(max1 + "") + "万");
    }

    /**
     * A priceType of 1 shows "面议" instead of the price, although the formatted string is still
     * computed.
     */
    public  static void setPriceText(TextView view,int priceType, double price) {
        String str = formatPriceWithUnit("" + price);
        view.setText(priceType == 1 ? "面议" : str);
    }

    /**
     * Removes one trailing zero per pass, then one trailing dot, and then stops. So "12.50"
     * becomes "12.5", and "100.0" becomes "100." and then "100"; the dot keeps the zeros to its
     * left.
     */
    public static String trimTrailingZeros(String numberString) {
        numberString = ClickUtils.nullToEmpty(numberString);
        for (int i=0; i<numberString.length(); i++) {
            boolean endsWithZero = numberString.endsWith("0");
            boolean endsWithDot = numberString.endsWith(".");
            int length = numberString.length();
            if (endsWithZero==true) {
                length--;
                numberString = numberString.substring(0, length);
            } else if (endsWithDot==true) {
                length--;
                numberString = numberString.substring(0, length);
                break;
            }
        }

        // An empty result becomes "0". This covers null input and "0", which stripping reduces to
        // "".
        return TextUtils.isEmpty(numberString)?"0":numberString;
    }


    /**
     * 设置租赁价格
     *  typeSet  1表示按月费用 2表示按台班费用 3表示按小时费用
     */
    public static void setRentPriceTypes(TextView rentPriceMonthTv,TextView rentPriceDayTv,TextView rentPriceHourTv,int typeSet, int monthPrice,  int dayPrice,int hourPrice){
        // All three views are hidden first, so only the one matching typeSet is shown. A typeSet
        // other than 1–3 leaves all three hidden.
        ViewUtils3.setVisibleOrGone(rentPriceMonthTv,false);
        ViewUtils3.setVisibleOrGone(rentPriceDayTv,false);
        ViewUtils3.setVisibleOrGone(rentPriceHourTv,false);

        switch (typeSet){
            case  1:
                rentPriceMonthTv.setText(  monthPrice+"元/月");
                ViewUtils3.setVisibleOrGone(rentPriceMonthTv,true);
                break;
            case  2:
                rentPriceDayTv.setText(dayPrice+"元/台班");
                ViewUtils3.setVisibleOrGone(rentPriceDayTv,true);
                break;
            case  3:
                rentPriceHourTv.setText( hourPrice+"元/小时");
                ViewUtils3.setVisibleOrGone(rentPriceHourTv,true);
                break;
        }

    }


    /**
     * 设置租赁价格
     *  依次取按月、按台班、按小时中第一个大于0的价格，都没有时显示面议
     */

    public static void  setRentPriceText(TextView textView, int monthPrice, int dayPrice, int hourPrice){
        if (monthPrice > 0) {
            textView.setText(   monthPrice+"元/月");
        } else if (dayPrice > 0) {
            textView.setText( dayPrice+"元/台班");
        } else if (hourPrice > 0) {
            textView.setText( hourPrice+"元/小时");
        }else{
            textView.setText("面议");
        }
    }
    /**
     * 设置租赁价格
     *  按月、按台班、按小时价格分别显示，价格不大于0时隐藏
     */
    public static void  setRentPriceLabels(TextView monthLabel,TextView dayLabel,TextView hourLabel, int monthPrice, int dayPrice, int hourPrice){
        // Visibility depends on price > 0, but text is set on all three views, so a hidden label
        // still holds text such as "0元/月".
        ViewUtils3.setVisibleOrGone(monthLabel,monthPrice>0);
        ViewUtils3.setVisibleOrGone(dayLabel,dayPrice>0);
        ViewUtils3.setVisibleOrGone(hourLabel,hourPrice>0);
        monthLabel.setText(monthPrice+"元/月");
        dayLabel.setText(dayPrice+"元/台班");
        hourLabel.setText(hourPrice+"元/小时");
    }

    /**
     * 设置带单位的价格
     */
    public static void  setFormattedPrice(TextView view, double price) {
        // Formats like setPriceText but without the "面议" case. For example, 1500.0 gives "0.15万元".
        String formatted = formatPriceWithUnit("" + price);
        view.setText(formatted);
    }


}
