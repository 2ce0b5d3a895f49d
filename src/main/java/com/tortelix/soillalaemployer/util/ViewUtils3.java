/*
 * Static helpers for the employer app's screens. They cover view visibility and sizing, Glide
 * image loading, spanned and formatted text, verification-code requests, and routing to
 * authentication or login screens from values held in AppSession. Most methods are independent:
 * each takes a view or context, first checks for null where it does, and applies one change. A few
 * methods share static state across every caller: the currently open dropdown popup and its
 * selection flag, the start point for isSwipeDirection, and the public maxLength read by
 * truncateToMaxLength. The authentication helpers branch on the confirm status, confirm type and
 * account type codes in AppSession.getPersonInfo(). Depending on those codes, they create dialogs
 * or start activities, and checkConfirm and navigateToPage call into showCertificationDialog and
 * jumpAuthentication.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.R;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AuthenticationHomeActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AuthenticationResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CompanyAuthenticaActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.RealNameAuthenticationActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.model.ProductInfo;
import com.tortelix.soillalaemployer.callback.DataCallback;
import com.tortelix.soillalaemployer.callback.LinkSpan;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.BindDialog;
import com.tortelix.soillalaemployer.widget.pop.CertifiHintDialog;
import com.tortelix.soillalaemployer.widget.pop.CertificationSelectDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.SelectPopWindow;
import com.tortelix.soillalaemployer.widget.pop.dropdown.DropdownPopWindow;
import com.tortelix.soillalaemployer.zxing.encode.QrCodeEncoder;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;
import com.lorvinix.util.PermissionUtils2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewUtils3 {
    /**
     * Set to true inside showDropdown's selection wrapper whenever a non-null product is picked.
     * Because it is static, the value stays for the life of the process and is not tied to any one
     * screen.
     */
    private static boolean dropdownSelected = false;
    /**
     * Public and mutable, so a change made by any caller alters truncateToMaxLength for every
     * other caller. With the default of 16, a 20-character string is cut to its first 16
     * characters.
     */
    public static int maxLength = 16;
    /**
     * Matches an optional leading minus followed by one or more digits. Used with a full-match
     * such as String.matches, "-42" and "7" pass, while "3.5" and "" do not.
     */
    public static final String NUMBER_REGEX = "\\-?[0-9]+";

    /**
     * Logs only the exception's toString() under a fixed tag, so no stack trace is printed. The
     * image loaders send their caught failures here.
     */
    public static void logError(Exception e) {
        Log.e("utils_error", e.toString());
    }

    // =============================================================
    // 基础显隐
    // =============================================================
    public static void setVisibleOrInvisible(View view, boolean visible) {
        if (null == view) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE removes the view from layout, so siblings shift into its space. This is the difference
     * from setVisibleOrInvisible.
     */
    public static void setVisibleOrGone(View view, boolean visible) {
        if (null == view) return;
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // =============================================================
// 图片加载工具
// =============================================================
    public static void loadLogo(ImageView imageView) {
        setDrawableBackground(imageView, R.mipmap.employer_logo);
    }

    /**
     * The drawable is resolved through ContextCompat and applied as the background. A failed
     * lookup, such as an id that does not exist, is logged instead of thrown, and the view keeps
     * its old background.
     */
    public static void setDrawableBackground(ImageView imageView, int resId) {
        if (isViewNull(imageView)) return;
        try {
            Drawable drawable = ViewUtils3.getDrawableCompat(imageView.getContext(), resId);
            imageView.setBackground(drawable);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }
    }

    /**
     * Glide loads the resource id and center-crops it to fill the view. The color_F8F8F8 resource
     * is shown if loading fails, and an exception thrown while building the request is logged.
     */
    public static void loadImageRes(ImageView imageView, int resId) {
        if (isViewNull(imageView)) return;
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView.getContext())
                    .load(resId)
                    .error(R.color.color_F8F8F8);
            builder = builder.centerCrop();
            builder.into(imageView);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }
    }

    /**
     * Takes Object, so any model Glide accepts (string URL, Uri, File, resource id) goes through
     * the same center-cropped path. Unlike loadImageUrl, no loading placeholder is shown.
     */
    public static void loadImage(ImageView imageView, Object path) {
        if (isViewNull(imageView)) return;
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView.getContext()).load(path).error(R.color.color_F8F8F8);
            builder = builder.centerCrop();
            builder.into(imageView);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }
    }

    /**
     * Returns without loading unless FileUtils.isFile accepts the file. No crop is requested, so
     * Glide fits the image according to the ImageView's own scaleType.
     */
    public static void loadImageFile(ImageView imageView, File file) {
        if (isViewNull(imageView)) return;
        if (!FileUtils.isFile(file)) return;
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView.getContext()).load(file).error(R.color.color_F8F8F8);
            builder.into(imageView);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }
    }

    /**
     * A null or empty URL returns before any request, so the view keeps whatever it showed before.
     * A valid URL shows icon_image_loading while in flight and color_F8F8F8 on failure.
     */
    public static void loadImageUrl(ImageView imageView, String url) {
        if (null == imageView || TextUtils.isEmpty(url)) return;
        url = ClickUtils.nullToEmpty(url);
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView.getContext()).load(url).error(R.color.color_F8F8F8);
            builder = builder.placeholder(R.drawable.icon_image_loading).centerCrop();
            builder.into(imageView);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }
    }

    /**
     * A null bitmap is skipped. As in loadImageFile, no crop is applied, so the view's scaleType
     * decides the fit.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        if (isViewNull(imageView) || null == bitmap) return;
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView.getContext()).load(bitmap).error(R.color.color_F8F8F8);
            builder.into(imageView);
        } catch (Exception e) {
            ViewUtils3.logError(e);
        }

    }

    /**
     * There is no separate null check on ivHead. A null view makes getContext() throw inside the
     * try block, and that exception is logged through logError. A null URL is turned into an empty
     * string before loading, and a failed load shows icon_default_head.
     */
    public static void loadHeadImage(ImageView ivHead, String imgUrl) {
        imgUrl = ClickUtils.nullToEmpty(imgUrl);
        try {
            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(ivHead.getContext()).load(imgUrl).error(R.mipmap.icon_default_head);
            builder = builder.centerCrop();
            builder.into(ivHead);
        } catch (Exception e) {
            logError(e);
        }
    }


    /**
     * 绑定菜单项
     */
    public static void bindMenuItems(Activity context, int[] menuId, int[] icon, String[] desc, IndexCallback callback) {
        List<RelativeLayout> rlMenuList = new ArrayList<>();
        if (null == context) return;
        for (int i = 0; i < menuId.length; i++) {
            RelativeLayout rl = context.findViewById(menuId[i]);
            ImageView iv = rl.findViewById(R.id.icon_iv);
            TextView descTv = rl.findViewById(R.id.desc_tv);
            iv.setImageResource(icon[i]);
            descTv.setText(desc[i]);
            rlMenuList.add(rl);
        }
        if (rlMenuList.size() > 0) {
            for (int index = 0; index < rlMenuList.size(); index++) {
                bindItemClick(rlMenuList.get(index), index, callback);
            }
        }
    }

    /**
     * Returns without attaching a listener when the layout or callback is null or the position is
     * negative. Otherwise the lambda captures position, so each layout reports its own fixed
     * index.
     */
    private static void bindItemClick(RelativeLayout relativeLayout, int position, IndexCallback callback) {
        if (null == relativeLayout) return;
        if (null == callback) return;
        if (position < 0) return;
        relativeLayout.setOnClickListener(v -> callback.onSelected(position));
    }

    /**
     * Receives the zero-based index of the tapped menu entry, matching its position in the menuId
     * array.
     */
    public interface IndexCallback {
        void onSelected(int index);
    }


    // =============================================================
    // ListView / GridView
    // =============================================================
    public static int measureListViewHeight(ListView listView) {
        if (null == listView) return 0;
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View adapterView = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both axes, so each row
            // reports its natural height without any width limit.
            adapterView.measure(0, 0);
            totalHeight += adapterView.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The divider term uses count - 1 because dividers only sit between rows. With an empty
        // adapter the term is negative, so the result is the padding minus one divider height.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1))
                + listView.getPaddingTop() + listView.getPaddingBottom();

        listView.setLayoutParams(params);
        return params.height;
    }

    /**
     * Steps i by colum and measures only the first item of each row, so a row's height is taken
     * from its leftmost item. Each row also adds the grid padding and list padding. The qb_px_29
     * dimension is then added once. Example: 7 items with colum 3 measure items 0, 3 and 6, giving
     * 3 rows. colum must be at least 1; with 0 the loop index never advances.
     */
    public static int measureGridHeight(GridView gridView, BaseAdapter baseAdapter, int colum) {
        int totalSum = 0;//最终高度
        int singleHeight = 0;//单行高度
        if (baseAdapter == null) return 0;
        for (int i = 0; i < baseAdapter.getCount(); i += colum) {
            View listItem = baseAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            singleHeight = listItem.getMeasuredHeight() + gridView.getPaddingTop() + gridView.getPaddingBottom() +
                    gridView.getListPaddingTop() + gridView.getListPaddingBottom();//统计所有子项的总高度
            totalSum += singleHeight;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The fixed extra is added after all rows, not per row, and the sum is then written as the
        // grid's layout height.
        totalSum += getDimenPixel(gridView.getContext(), R.dimen.qb_px_29);
        params.height = totalSum;
        gridView.setLayoutParams(params);
        return totalSum;
    }

    /**
     * Same row-by-row measurement as measureGridHeight, except that the fixed extra added once is
     * qb_px_30 rather than qb_px_29.
     */
    public static int measureGridHeightWithMargin(GridView gridView, BaseAdapter baseAdapter, int colum) {
        int totalSum = 0;//最终高度
        int singleHeight = 0;//单行高度
        if (baseAdapter == null) return 0;
        for (int i = 0; i < baseAdapter.getCount(); i += colum) {
            View listItem = baseAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);  //计算子项View 的宽高
            singleHeight = listItem.getMeasuredHeight() + gridView.getPaddingTop() + gridView.getPaddingBottom() +
                    gridView.getListPaddingTop() + gridView.getListPaddingBottom();//统计所有子项的总高度
            totalSum += singleHeight;
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        totalSum += getDimenPixel(gridView.getContext(), R.dimen.qb_px_30);
        params.height = totalSum;
        gridView.setLayoutParams(params);
        return totalSum;
    }

    /**
     * 设置childView居中
     */
    public static void setCenterHorizontal(View childView) {
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        para.gravity = Gravity.CENTER_HORIZONTAL;
        childView.setLayoutParams(para);
    }

    /**
     * HideReturnsTransformationMethod shows the characters as typed. PasswordTransformationMethod
     * masks each character with a dot.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * 设置视图的高度
     */
    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

/**
 * 设置视图的宽度
 */
public static void setViewWidth(View view, int width) {
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = width;
    view.setLayoutParams(params);
}

    /**
     * Colors the text from just after the first "(" up to, but not including, the first "/".
     * Example: "(3/5)" has "(" at 0 and "/" at 2, so the span is [1, 2) and colors "3". Text with
     * no "(" gives indexOf -1 and a start of 0, so "3/5" also colors "3". Text without "/" is
     * shown uncolored.
     */
    public static void highlightSlashPart(TextView textView, String content) {
        if (null == textView) return;
        if (TextUtils.isEmpty(content)) return;
        SpannableString spannableString = new SpannableString(content);
        if (content.contains("/")) {
            int temp1 = content.indexOf("(");
            int temp2 = temp1 + "(".length();
            int temp3 = content.indexOf("/");
            spannableString.setSpan(new ForegroundColorSpan(textView.getResources().getColor(R.color.color_E74F18_100))
                    , temp2, temp3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);
    }


    /**
     * Puts the span over the first occurrence of clickText. LinkMovementMethod is needed for a tap
     * to reach the span's click handler. If clickText is absent, indexOf returns -1, setSpan
     * throws, the stack trace is printed, and the TextView keeps its previous text.
     */
    private static void setClickableSpan(TextView textView, String text, String clickText, LinkSpan span) {
        try {
            SpannableString spanStr = new SpannableString(text);
            spanStr.setSpan(span, text.indexOf(clickText), text.indexOf(clickText) + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanStr);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Works on the text already set on the view, so call it after setText. It colors the first
     * occurrence of realPubContent with color_067AFF; if the keyword is not found, the view is
     * left as it was.
     */
    public static void highlightText(TextView ptvContent, String realPubContent) {
        String content = ptvContent.getText().toString();
        Context context = ptvContent.getContext();
        int color = context.getResources().getColor(R.color.color_067AFF);
        int index = content.indexOf(realPubContent);//找到关键字索引
        if (index < 0)
            return;
        //改变文字颜色
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannable.setSpan(span, index, index + realPubContent.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ptvContent.setText(spannable);
    }

    /**
     * Colors the first occurrence of sPrice inside allPrice. Text is only set when the match
     * starts after index 0, so in every other case the caller must set the text itself. Example:
     * "Total 120" with "120" matches at 6 and colors [6, 9). "120 Total" matches at 0 and leaves
     * the view unchanged.
     */
    public static void highlightTextWithColor(TextView tvAllPrice, String allPrice, String sPrice, int colorId) {
        if (null == tvAllPrice) return;
        if (TextUtils.isEmpty(allPrice)) return;
        if (TextUtils.isEmpty(sPrice)) return;
        Context context = tvAllPrice.getContext();
        SpannableString spannableString = new SpannableString(allPrice);
        if (allPrice.contains(sPrice)) {
            int temp1 = allPrice.indexOf(sPrice);
            int first = sPrice.length() + temp1;
            if (temp1 == 0 || first == -1) return;
            spannableString.setSpan(new ForegroundColorSpan(ViewUtils3.getColorCompat(context, colorId))
                    , temp1, first, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAllPrice.setText(spannableString);
        }
    }

    public static void setGrayText(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_999999));
    }

    public static void setOrangeText(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_ff9402));
    }

    /**
     * The isTab1 flag decides which tab gets the blue style. When it is false, tvTab1 gets white
     * text on shape_default_blue_42 and tvTab2 gets color_3B4164 on shape_white_42. When it is
     * true, the two are swapped. Only tvTab1 is null-checked.
     */
    public static void switchTabStyle(boolean isTab1, TextView tvTab1, TextView tvTab2) {
        if (null == tvTab1) return;
        Resources resources = tvTab1.getContext().getResources();
        if (!isTab1) {
            tvTab1.setTextColor(resources.getColor(R.color.white));
            tvTab2.setTextColor(resources.getColor(R.color.color_3B4164));
            tvTab1.setBackground(resources.getDrawable(R.drawable.shape_default_blue_42));
            tvTab2.setBackground(resources.getDrawable(R.drawable.shape_white_42));
        } else {
            tvTab1.setTextColor(resources.getColor(R.color.color_3B4164));
            tvTab2.setTextColor(resources.getColor(R.color.white));
            tvTab1.setBackground(resources.getDrawable(R.drawable.shape_white_42));
            tvTab2.setBackground(resources.getDrawable(R.drawable.shape_default_blue_42));
        }
    }

    public static void openWebView(Context context, String url) {
        ClickUtils.showToast(context, url + AppSession.comingSoonText);
    }

    /**
     * Several helpers here route through this method, so a null TextView is skipped rather than
     * throwing. The value passes through ClickUtils.nullToEmpty before display.
     */
    public static void setTextSafe(TextView tv, String value) {
        if (null == tv) return;
        tv.setText(ClickUtils.nullToEmpty(value));
    }


    /**
     * Both value and suffix pass through nullToEmpty before being joined, so a null part never
     * becomes the literal "null".
     */
    public static void setTextConcat(TextView tv, String value, String suffix) {
        if (null == tv) return;
        suffix = ClickUtils.nullToEmpty(suffix);
        tv.setText(ClickUtils.nullToEmpty(value) + suffix);
    }

    /**
     * Strings of 8 or more characters are cut to their first 4; shorter ones are kept whole. A
     * 9-character name becomes 4 characters, while a 7-character name stays at 7.
     */
    public static void setShortText(TextView tv, String shortName) {
        String realText = ClickUtils.nullToEmpty(shortName);
        if (realText.length() >= 8) {
            realText = realText.substring(0, 4);
        }
        setTextSafe(tv, realText);
    }

    /**
     * The "0.00" pattern always gives two decimals and no grouping: 3.5 becomes "3.50" and
     * 1234.567 becomes "1234.57". That text is substituted into the pay_money string resource,
     * which must contain a format specifier. DecimalFormat uses the default locale's decimal
     * separator.
     */
    public static String formatMoneyTwoDecimals(Context context, double money) {
        String moneyFormat = String.format(context.getString(R.string.pay_money), new DecimalFormat("0.00").format(money));
        return moneyFormat;
    }

    /**
     * Uses "0.0" with DecimalFormat's default HALF_EVEN rounding, so 2.25 becomes "2.2" and 2.26
     * becomes "2.3". The result goes into the pay_money1 string resource.
     */
    public static String formatMoneyOneDecimal(Context context, double money) {
        String moneyFormat = String.format(context.getString(R.string.pay_money1), new DecimalFormat("0.0").format(money));
        return moneyFormat;
    }

    /**
     * Replaces the RecyclerView's layout manager with a horizontal LinearLayoutManager. A null
     * list throws here; setHorizontalLayoutSafe is the null-checked form.
     */
    public static void setHorizontalLayout(RecyclerView rvList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Reassigning the same params object makes setLayoutParams request a new layout. This is
     * needed after params were changed in place without calling setLayoutParams.
     */
    public static void relayoutView(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        v.setLayoutParams(params);
    }

    /**
     * New RelativeLayout params replace the old ones, so earlier rules and margins are lost. Only
     * horizontal centering is applied, with wrap_content in both directions.
     */
    public static void centerInRelative(View v) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        v.setLayoutParams(params);
    }

    /**
     * In a LinearLayout, layout gravity acts only across the orientation axis. In a vertical
     * parent, Gravity.CENTER therefore centers the view horizontally.
     */
    public static void centerInLinear(View v) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        v.setLayoutParams(params);
    }

    /**
     * Both params objects are built and one is chosen: width is wrap_content or match_parent, and
     * height is always wrap_content. Any previous RelativeLayout rules on the view are discarded.
     */
    public static void setWrapOrMatchWidth(View v, boolean isWrap) {
        RelativeLayout.LayoutParams paramsMatch = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams paramsWrap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(isWrap ? paramsWrap : paramsMatch);
    }

    // =============================================================
    // UI 样式快捷方法
    // =============================================================
    public static int getColorCompat(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable getDrawableCompat(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Unlike setDrawableBackground, there is no try/catch here, so an unknown resource id throws
     * to the caller.
     */
    public static void setBackgroundRes(View view, int resId) {
        if (null == view) return;
        Context context = view.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        view.setBackground(drawable);
    }

    /**
     * getDimensionPixelOffset converts the dimension to pixels and truncates it to an int, so
     * 10.7px becomes 10.
     */
    public static int getDimenPixel(Context context, int resId) {
        return context.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Order matters: measureExpandableHeight expands every group before measuring, so the height
     * set here includes the child rows. The click setting is applied last.
     */
    public static void expandAndSetClickable(ExpandableListView expandableListView, boolean clickable) {
        //将默认处于隐藏状态的子项显示出来
        int measureHeight = ViewUtils3.measureExpandableHeight(expandableListView);
        ViewUtils3.setViewHeight(expandableListView, measureHeight);
        ViewUtils3.setGroupClickEnabled(expandableListView, clickable);
    }

    /**
     * 展开所有组群并测量ExpandableListView高度
     */
    public static int measureExpandableHeight(ExpandableListView expandableListView) {
        if (null == expandableListView) return 0;
        int groupCount = expandableListView.getCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListView.expandGroup(i);
        }

        int totalHeight = 0;
        ListAdapter listAdapter = expandableListView.getAdapter();
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View adapterView = listAdapter.getView(i, null, expandableListView);
            adapterView.measure(0, 0);
            totalHeight += adapterView.getMeasuredHeight();
        }
        return totalHeight + (expandableListView.getDividerHeight() * (listAdapter.getCount() - 1))
                + expandableListView.getPaddingTop() + expandableListView.getPaddingBottom();
    }

    /**
     * Returning true from OnGroupClickListener marks the click as handled. Passing true therefore
     * stops a header tap from expanding or collapsing its group, while false keeps the default
     * toggling.
     */
    public static void setGroupClickEnabled(ExpandableListView expandableListView, boolean clickable) {
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> clickable);
    }


    /**
     * The activity must be an AppCompatActivity, or the cast throws ClassCastException. The toggle
     * is registered as a drawer listener so its icon follows open and close, and syncState aligns
     * the icon with the drawer's current state.
     */
    public static void setupDrawer(Activity activity, Toolbar toolbar, DrawerLayout drawerLayout) {
        if (null == activity) return;
        ((AppCompatActivity) activity).setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar, 0, 0);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Same approach as setClickableSpan, with two spans on first occurrences. If either phrase is
     * missing, setSpan throws before setText, so the view keeps its old text even when the first
     * span succeeded.
     */
    public static void setTwoClickableSpans(TextView textView, String text, String clickText, String deClickText, LinkSpan span, LinkSpan deSpan) {
        try {
            SpannableString spanStr = new SpannableString(text);
            spanStr.setSpan(span, text.indexOf(clickText), text.indexOf(clickText) + clickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(deSpan, text.indexOf(deClickText), text.indexOf(deClickText) + deClickText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanStr);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The bitmap comes back through a callback, and postDelayed queues the setImageBitmap call on
     * the view's message queue. The image is therefore applied on the UI thread, 10 ms later. A
     * null view or empty content skips generation.
     */
    public static void loadQrCode(ImageView imageView, String qrContent) {
        if (null == imageView) return;
        if (TextUtils.isEmpty(qrContent)) return;
        QrCodeEncoder.createQrCode(imageView.getContext(), qrContent, true,
                bitmap -> imageView.postDelayed(() -> imageView.setImageBitmap(bitmap), 10));
    }

    /**
     * Null-checked version of setHorizontalLayout; a null RecyclerView is ignored.
     */
    public static void setHorizontalLayoutSafe(RecyclerView rvList) {
        if (null == rvList) return;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
    }

    /**
     * The start point is kept in a per-listener array, so it survives from ACTION_DOWN to later
     * events. On each ACTION_MOVE, vertical movement is checked before horizontal, with a 50px
     * threshold. The codes are 0 up, 1 down, 2 left and 3 right. Example: down at y=300 and move
     * to y=240 gives 60 > 50, so accept(0). The callback fires on every move past the threshold,
     * so one swipe can report many times.
     */
    public static void setSwipeListener(View view, ValueCallback callback) {
        view.getContext();
        final int finalRec = 50;
        final float[] start = new float[2];
        view.setOnTouchListener((v, event) -> {
            float x1 = start[0];
            float y1 = start[1];
            float x2 = 0;
            float y2 = 0;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                x1 = event.getX();
                y1 = event.getY();
                start[0] = x1;
                start[1] = y1;
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                x2 = event.getX();
                y2 = event.getY();
                if (y1 - y2 > finalRec) {
                    callback.accept(0);
                } else if (y2 - y1 > finalRec) {
                    callback.accept(1);
                } else if (x1 - x2 > finalRec) {
                    callback.accept(2);
                } else if (x2 - x1 > finalRec) {
                    callback.accept(3);
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Log.i("Lgq", "sssssssll离开了lllll==");
            }
            // Returning false leaves the event unconsumed. MOVE events only arrive if the view's
            // own onTouchEvent takes ACTION_DOWN, as clickable views do.
            return false;
        });
    }

    /**
     * True only when v1 exceeds v2 by more than 5 px. Swapping the arguments gives the opposite
     * direction.
     */
    private static boolean isMoveBeyondThreshold(float v1, float v2) {
        return v1 - v2 > 5;
    }

    /**
     * These are static, so every caller of isSwipeDirection shares one start point. Two views
     * feeding events in turn overwrite each other's ACTION_DOWN position.
     */
    private static float swipeStartX = 0;
    private static float swipeStartY = 0;

    /**
     * Uses the codes 1 up, 2 down, 3 left and 4 right, a different numbering from
     * setSwipeListener's 0 to 3. ACTION_DOWN must be passed first to record the start. ACTION_DOWN
     * itself, ACTION_UP and unknown codes return false. Example: down at x=100 and move to x=90
     * with direction 3 gives 100 - 90 = 10 > 5, so it returns true.
     */
    public static boolean isSwipeDirection(MotionEvent event, int direction) {
        if (null == event) return false;
        float x1 = swipeStartX;
        float y1 = swipeStartY;
        float x2 = 0;
        float y2 = 0;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x1 = event.getX();
            y1 = event.getY();
            swipeStartX = x1;
            swipeStartY = y1;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            x2 = event.getX();
            y2 = event.getY();
            switch (direction) {
                case 1:
                    return isMoveBeyondThreshold(y1, y2);
                case 2:
                    return isMoveBeyondThreshold(y2, y1);
                case 3:
                    return isMoveBeyondThreshold(x1, x2);
                case 4:
                    return isMoveBeyondThreshold(x2, x1);
            }
        }
        return false;
    }


    /**
     * 发送验证码
     */
    public static void sendVerifyCode(rx.Observable<CodeInfo> requestCall, CommonModel commonModel, ValueCallback<CodeInfo> callback) {
        long startTime = System.currentTimeMillis();
        if (null == commonModel) return;
        if (null == requestCall) return;
        if (null == callback) return;

        commonModel.request(requestCall, new DataCallback<CodeInfo>() {
            @Override
            public void onData(CodeInfo data) {
                if (null != data && null != data.getData()) {
                    callback.accept(data);
                }
                // This toast runs on every onData, including when the callback was skipped because
                // the data was empty.
                ClickUtils.showToast(App.getInstance().getContext(), "验证码已发送");
            }

            @Override
            public void onMessage(String msg) {
                long endTime = System.currentTimeMillis();
                // This is 60 * 1000 = 60000 milliseconds, one minute counted from startTime.
                long needSeconds = 60 * 1000;
                // An onMessage arriving within one minute of the request resets AccountHelper's
                // countdown. One arriving later leaves the countdown as it is.
                if (endTime - startTime < needSeconds) {
                    AccountHelper.resetCountdown();
                }
            }

        });
    }

    /**
     * The parameter map sends clientType 1 with the given codeType and phone, and phone is put in
     * as passed, null included. After that, the response is handled the same way as in
     * sendVerifyCode: the data-only callback, an unconditional toast, and a countdown reset within
     * one minute.
     */
    public static void sendCodeByPhone(CommonModel commonModel, String phone, int codeType, ValueCallback<CodeInfo> callback) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("clientType", 1);
        paramsMap.put("codeType", codeType);
        paramsMap.put("phone", phone);
        long startTime = System.currentTimeMillis();
        if (null == commonModel) return;
        if (null == callback) return;

        commonModel.request(commonModel.getApiService().sendAliShortMessage(paramsMap), new DataCallback<CodeInfo>() {
            @Override
            public void onData(CodeInfo data) {
                if (null != data && null != data.getData()) {
                    callback.accept(data);
                }
                ClickUtils.showToast(App.getInstance().getContext(), "验证码已发送");
            }

            @Override
            public void onMessage(String msg) {
                long endTime = System.currentTimeMillis();
                long needSeconds = 60 * 1000;
                if (endTime - startTime < needSeconds) {
                    AccountHelper.resetCountdown();
                }
            }
        });
    }


    /**
     * getLocalVisibleRect fills rect with the visible part in the view's own coordinates. If the
     * top 30px are scrolled off or clipped, rect.top is 30, so this returns true only while the
     * top edge is not clipped.
     */
    public static boolean isViewAtTop(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.top == 0;
    }

    private static boolean isDropdownShowing() {
        return null != currentDropdown && currentDropdown.isShowing();
    }

    /**
     * The reference is cleared only when the popup was still showing. A popup that was closed some
     * other way stays referenced, but isDropdownShowing then reports false, so showDropdown builds
     * a new one.
     */
    private static void dismissDropdown() {
        if (isDropdownShowing()) {
            currentDropdown.dismiss();
            currentDropdown = null;
        }
    }

    /**
     * One static dropdown is shared by every screen, so at most one is tracked at a time.
     */
    private static DropdownPopWindow currentDropdown;

    /**
     * If a dropdown is already showing, it is reused and only its data is refreshed. Otherwise a
     * new one is created and attached to editText. Selection goes through a wrapper that ignores a
     * null product, sets dropdownSelected and then calls the listener. A keyboard listener is
     * registered on each call, and a hidden keyboard dismisses the popup.
     */
    private static void showDropdown(Activity activity, EditText editText, String keyword,
                                     List<ProductInfo> productInfos, DropdownPopWindow.DropdownSelectListener listener) {
        if (!isDropdownShowing()) {
            currentDropdown = new DropdownPopWindow(activity, keyword, productInfo -> {
                if (null != productInfo) {
                    dropdownSelected = true;
                    listener.onSelected(productInfo);
                }
            });
            currentDropdown.attachTo(editText);
        }
        currentDropdown.setData(keyword, productInfos);

        EditTextHelper.setKeyboardListener(activity, isShow -> {
            if (!isShow) {
                dismissDropdown();
            }
        });
    }


    /**
     * The clickable span runs from the first occurrence of clickText to the end of text. For "Read
     * terms and privacy" with clickText "terms", the part "terms and privacy" is clickable. A
     * missing clickText throws inside the try, and the view keeps its old text.
     */
    public static void setClickableSpanToEnd(TextView textView, String text, String clickText, LinkSpan span) {
        try {
            SpannableString spanStr = new SpannableString(text);
            spanStr.setSpan(span, text.indexOf(clickText), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spanStr);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies CircleCrop and turns off animation. DiskCacheStrategy.NONE means nothing is written
     * to or read from the disk cache, but Glide's memory cache still applies. Load failures show
     * icon_sliding_head. This loader has no try/catch around the request.
     */
    public static void loadCircleImage(ImageView imageView, String headImage) {
        if (isViewNull(imageView)) return;

        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(headImage)
                .dontAnimate()
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                .error(R.mipmap.icon_sliding_head)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(imageView);

    }

    private static boolean isViewNull(ImageView imageView) {
        return null == imageView;
    }

    /**
     * Indexed by whole star count in bindRatingBar, which only reads indexes 1 to 5.
     */
    private static String[] satisfactionLevels = {"极差", "极差", "较差", "一般", "不错", "很棒"};

    // =============================================================
    // 认证/弹窗/权限
    // =============================================================
    public static void jumpAuthentication(Context context, int type) {
        //1=个人2=公司
        int certificationStateperson = AppSession.getPersonInfo().getPersonConfirmStatus();
        int certificationStatecompany = AppSession.getPersonInfo().getCompanyConfirmStatus();
        if (type == 1) {
            context.startActivity(certificationStateperson == 0 ? new Intent(context, AuthenticationHomeActivity.class) : new Intent(context, AuthenticationResultActivity.class));
        }
        if (type == 2) {
            context.startActivity(certificationStatecompany == 0 ? new Intent(context, AuthenticationHomeActivity.class) : new Intent(context, AuthenticationResultActivity.class));
        }


    }

    /**
     * 未认证 0 认证中 3 认证失败 2   认证成功 1
     * 0=无 1=个人 2=公司
     */
    public static void showAuthHint(Context context, int type) {
        int certificationStateperson = AppSession.getPersonInfo().getPersonConfirmStatus();
        int certificationStatecompany = AppSession.getPersonInfo().getCompanyConfirmStatus();
        if (type == 1) {
            if (certificationStateperson == 0) {
                new CertifiHintDialog(context);
            } else if (certificationStateperson == 2) {
                BindDialog dialog = new BindDialog(context, 0);
                dialog.setTitleText("个人认证失败");
                dialog.showContentWithIcon("雇主认证失败，请您重新进行认证，或联系客服400-000-0000。",
                        R.mipmap.icon_person_identify_fail);
                dialog.setBackText("取消");
                dialog.setOkText("重新认证");
                dialog.showRefuseReason(AppSession.getPersonInfo().getRefuseReason());
                dialog.setOnClick(new BindDialog.BindListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
                        context.startActivity(intent);
                    }
                });
            } else if (certificationStateperson == 3) {
                BindDialog dialogApproval = new BindDialog(context, 0);
                dialogApproval.setTitleText("个人认证中…");
                dialogApproval.showContentWithIcon("资料已提交审核，我们将在1-2个工作日内核对您的信息，请您耐心等待~", R.mipmap.person_identify_select);
                dialogApproval.setOnClick(new BindDialog.BindListener() {
                    @Override
                    public void onCancel() {
                        com.lorvinix.event.EventMessage eventMessage = new com.lorvinix.event.EventMessage(1053);
                        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        context.startActivity(new Intent(context, HomePageActivity.class));
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            }

        }

        if (type == 2) {
            if (certificationStatecompany == 0) {
                new CertifiHintDialog(context);
            } else if (certificationStatecompany == 2) {
                BindDialog dialog = new BindDialog(context, 0);
                dialog.setTitleText("企人认证失败");
                dialog.showContentWithIcon("雇主认证失败，请您重新进行认证，或联系客服400-000-0000。",
                        R.mipmap.icon_person_identify_fail);
                dialog.setBackText("取消");
                dialog.setOkText("重新认证");
                dialog.showRefuseReason(AppSession.getPersonInfo().getRefuseReason());
                dialog.setOnClick(new BindDialog.BindListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(context, CompanyAuthenticaActivity.class);
                        context.startActivity(intent);
                    }
                });
            } else if (certificationStatecompany == 3) {
                BindDialog dialogApproval = new BindDialog(context, 0);
                dialogApproval.setTitleText("企业认证中…");
                dialogApproval.showContentWithIcon("资料已提交审核，我们将在1-2个工作日内核对您的信息，请您耐心等待~", R.mipmap.company_identify_select);
                dialogApproval.setOnClick(new BindDialog.BindListener() {
                    @Override
                    public void onCancel() {
                        com.lorvinix.event.EventMessage eventMessage = new com.lorvinix.event.EventMessage(1053);
                        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                        context.startActivity(new Intent(context, HomePageActivity.class));
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            }
        }
    }

    /**
     * 弹出认证框
     */
    public static void showCertificationDialog(Context context) {
        if (AppSession.sessionState == AppSession.roleEmployer) {
            return;
        }
        if (AppSession.getPersonInfo().getConfirmStatus() == 0) {
            new CertificationSelectDialog(context, -1);
        } else if (AppSession.getPersonInfo().getAccountType() == 1) {
            new CertificationSelectDialog(context, 0);
        } else if (AppSession.getPersonInfo().getAccountType() == 0) {
            if (AppSession.getPersonInfo().getConfirmStatus() == 0 || AppSession.getPersonInfo().getConfirmStatus() == 5) {
                new CertificationSelectDialog(context, 1);
            } else if (AppSession.getPersonInfo().getOpenType() == 1) {
                new CertificationSelectDialog(context, 1);
            } else if (AppSession.getPersonInfo().getConfirmStatus() == 1 || AppSession.getPersonInfo().getConfirmStatus() == 2) {

                CommonHintDialog commonHintDialog = new CommonHintDialog(context);
                commonHintDialog.setContent("您的信息已提交，我们将尽快帮助您开通企业结算户，稍后会有客服人员联系您，请您耐心等待。");
                commonHintDialog.setConfirmText("好的");
            } else if (AppSession.getPersonInfo().getConfirmStatus() == 3) {
                new CertificationSelectDialog(context, 1);
            } else if (AppSession.getPersonInfo().getConfirmStatus() == 5) {
                new CertificationSelectDialog(context, 1);
            }
        }
    }

    /**
     * type 1 calls openChooseProject with 1, type 2 calls openProjectDetail, and any other value
     * does nothing.
     */
    private static void navigateByType(Context context, int type) {
        switch (type) {
            case 1:
                PhoneUtils.openChooseProject(context, 1);
                break;
            case 2:
                PhoneUtils.openProjectDetail(context);
                break;
        }
    }

    /**
     * 根据跳转类型执行跳转
     */
    public static void navigateWithCode(Context context, Class<?> clazz, int type) {
        if (null == context) return;
        navigateByType(context, type);
    }

    /**
     * 尝试跳转页面（校验认证状态）
     */
    public static void navigateToPage(Context context, Class<?> clazz) {
        if (null == context) return;
        String waitVerifyMessage = AppConstants.waitVerifyMessage;
        String dataError = AppConstants.dataErrorMessage;
        if (AppSession.sessionState == AppSession.roleEmployer) {
            PhoneUtils.startActivityByClass(context, clazz);
        } else {
            switch (AppSession.getConfirmStatus()) {
                case 0:
                    showCertificationDialog(context);
                    break;
                case 1:
                    PhoneUtils.startActivityByClass(context, clazz);
                    break;
                case 2:
                case 3:
                    ClickUtils.showToast(context, waitVerifyMessage);
                    break;
                default:
                    ClickUtils.showToast(context, dataError);
                    break;
            }
        }
    }


    /**
     * 檢查是否认证
     * 0=无 1=个人 2=公司
     */
    public static boolean checkConfirm(Context context) {
        boolean isConfirm = false;
        if (AppSession.sessionState == AppSession.roleEmployer) {
            isConfirm = true;
        } else {
            int certificationState = AppSession.getPersonInfo().getConfirmType();
            if (certificationState == 0) {//未认证
                new CertifiHintDialog(context);
            }
            if (certificationState == 1) {//个人认证
                if (AppSession.getPersonInfo().getPersonConfirmStatus() == 1) {
                    isConfirm = true;
                } else {
                    jumpAuthentication(context, certificationState);
                }
            }
            if (certificationState == 2) {//企业认证
                if (AppSession.getPersonInfo().getCompanyConfirmStatus() == 1) {
                    isConfirm = true;
                } else {
                    jumpAuthentication(context, certificationState);
                }
            }
        }
        return isConfirm;
    }


    /**
     * With an empty cached token and isFinish set, the user is sent to login and this activity is
     * finished. With isFinish false, nothing happens and the callback is not called. A non-empty
     * token calls the callback with an empty string, unless the callback is null.
     */
    public static void checkLoginThen(Activity activity, boolean isFinish, ValueCallback<String> callback) {
        if (null == activity) return;
        String token = AppSession.getCachedValue();
        if (TextUtils.isEmpty(token)) {
            if (isFinish) {
                CommonUtilsKt.jumpToLogin(activity);
                activity.finish();
            }
        } else {
            if (null == callback) return;
            callback.accept("");
        }
    }

    /**
     * Menu index 0 opens the camera and 1 opens the gallery, each with its own fixed code. Any
     * other index is ignored.
     */
    public static void showPhotoPopup(Activity context) {
        new SelectPopWindow(context, menu -> {
            if (menu == 0) {
                ImageCompressor.openCamera(context, 10001);
            } else if (menu == 1) {
                ImageCompressor.openGallery(context, 10002);
            }
        });
    }


    // =============================================================
    // ToolBar / Rating / CommonDialog
    // =============================================================
    public static void setupToolbar(BaseActivity context, View statusView, String appName, boolean needBack) {
        if (null == context) return;
        if (null != statusView) {
            context.setStatusHeight(statusView);
        }
        context.setTitleText(appName);
        int color = context.getResColor(needBack ? R.color.black : R.color.white);
        context.setTitleTextColor(color);
        context.setTitleRightTextColor(color);
        context.setBackIcon(needBack ? R.mipmap.back : R.mipmap.back_white);
        context.setTitleBarColor(needBack ? R.color.white : R.color.color_3C4161_100);
    }


    /**
     * Null parts become empty through nullToEmpty. formatRatio("3", "5") gives "(3/5)", which
     * matches the layout that highlightSlashPart colors, so "3" is the highlighted part.
     */
    public static String formatRatio(String current, String total) {
        current = ClickUtils.nullToEmpty(current);
        total = ClickUtils.nullToEmpty(total);
        return "(" + current + "/" + total + ")";
    }

    /**
     * Pixel units bypass the user's font-scale setting. Negative sizes are ignored, but 0 is
     * accepted.
     */
    public static void setTextSizePx(TextView textView, int px) {
        if (null == textView) return;
        if (px < 0) return;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /**
     * The float rating is truncated, so 3.5 becomes 3 and shows satisfactionLevels[3]. Ratings
     * below 1 or of 6 and above leave the text unchanged. The listener reacts to programmatic
     * changes as well as user changes, because fromUser is not checked.
     */
    public static void bindRatingBar(RatingBar ratingBar, TextView tvSatisfy) {
        if (null == ratingBar) return;
        if (null == tvSatisfy) return;
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            int num = (int) rating;
            logDebug("rating_num", num + " " + rating);
            if (num <= 0) return;
            if (num >= 6) return;
            setTextSafe(tvSatisfy, satisfactionLevels[num]);
        });
    }

    public static void showCommonDialog(Context context, String title) {
        CommonDialog.getInstance().showDialog(context, index -> {
        });
    }

    // =============================================================
    // 日志/杂项
    // =============================================================
    public static void logDebug(String judge, String content) {
        Log.e("test_" + judge, ": " + content);
    }

    /**
     * A null object is logged as an empty string instead of throwing on toString().
     */
    public static void logDebugObject(String judge, Object content) {
        if (null == content) {
            content = "";
        }
        Log.e("test_" + judge, content.toString());
    }

    /**
     * setEnabled(false) is what blocks taps. A later setOnClickListener makes the view clickable
     * again, but a disabled view still ignores clicks. Disabled views are drawn at half opacity.
     */
    public static void setClickEnabled(View view, boolean clickable) {
        if (null == view) return;
        logDebug("clickAble", clickable + "");
        view.setEnabled(clickable);
        view.setClickable(clickable);
        view.setAlpha(clickable ? 1.0f : 0.5f);
    }

    /**
     * Returns null when the path is not a file. Otherwise it decodes the full image, passes it to
     * ClickUtils.compressBitmap, and returns the file that ClickUtils.saveBitmap writes.
     */
    public static File compressImage(Context context, File pic) {
        File newFile = null;
        if (FileUtils.isFile(pic)) {
            Bitmap bitmap = BitmapFactory.decodeFile(pic.getAbsolutePath());
            bitmap = ClickUtils.compressBitmap(bitmap);
            newFile = ClickUtils.saveBitmap(context, bitmap, false);
        } else {
            logDebug("xzPic", "isNotFile");
        }
        return newFile;
    }

    public static int getDefaultValue() {
        return 0;
    }

    /**
     * Uses the application context, so it can be called without an Activity at hand.
     */
    public static void toastMessage(String message) {
        ClickUtils.showToast(App.getInstance().getContext(), message);
    }

    public static void showToast(Context context, String content) {
        ClickUtils.showToast(context, content);
    }

    /**
     * The view is visible only when count is 0. Any other count makes it INVISIBLE, so its layout
     * space stays reserved.
     */
    public static void setVisibleWhenZero(View view, int count) {
        setVisibleOrInvisible(view, count == 0);
    }


    /**
     * Both values are parsed with subDownloadInt, which drops the fraction, and used is capped at
     * total. Because the numbers are doubles, the output keeps ".0". Example: "120.5" and "100.3"
     * parse to 120.0 and 100.0, used is capped, and the result is "100.0M/100.0M".
     */
    public static String formatCacheUsage(String used, String total) {
        double usedNum = subDownloadInt(used);
        double totalNum = subDownloadInt(total);
        if (usedNum > totalNum) {
            usedNum = totalNum;
        }
        return usedNum + "M/" + totalNum + "M";
    }


    /**
     * Items are joined with "\n" between them and nothing after the last. ["a", "b"] gives "a\nb".
     * A null or empty list gives "", and null items become empty text.
     */
    public static String joinLines(List<String> strings) {
        String resultStr = "";
        String line = "\n";
        if (null != strings && strings.size() > 0) {
            for (int i = 0; i < strings.size(); i++) {
                // On the last index the separator is switched to "", so there is no trailing
                // newline.
                if (i == strings.size() - 1) {
                    line = "";
                }
                resultStr += ClickUtils.nullToEmpty(strings.get(i)) + line;
            }
        }
        return resultStr;
    }

    /**
     * Keeps the text up to and including the first dot, then parses it, so the fraction is
     * dropped: "12.75" becomes "12." and then 12.0, and "7" becomes 7.0. Null, empty or unparsable
     * input such as "abc" gives 0, and parse errors are logged.
     */
    public static double subDownloadInt(String textInt) {
        double resultNum = 0;
        try {
            if (!TextUtils.isEmpty(textInt) && textInt.contains(".")) {
                int temp1 = textInt.indexOf(".");
                temp1 += 1;
                String textNum = textInt.substring(0, temp1);
                resultNum = Double.valueOf(textNum);
            } else if (!TextUtils.isEmpty(textInt)) {
                resultNum = Double.valueOf(textInt);
            }
        } catch (Exception e) {
            logDebug("subDownloadInt", e.toString());
        }
        return resultNum;
    }

    /**
     * Reads the current text through toString(), so any spans already on it are lost. The
     * underline then covers the whole string.
     */
    public static void setUnderline(TextView airTitleTv) {
        String title_bar = airTitleTv.getText().toString();
        SpannableString ss = new SpannableString(title_bar);
        ss.setSpan(new UnderlineSpan(), 0, title_bar.length(), 0);
        airTitleTv.setText(ss);
    }

    /**
     * Only the clickable flag is changed. A setOnClickListener call made afterwards makes the view
     * clickable again, so set the listener before calling this. Enabled shows shape_default_blue_6
     * with white text, and disabled shows shape_gray_dark_6 with white_50 text.
     */
    public static void setButtonStyleBlue(TextView tv, boolean ableClick) {
        if (null == tv) return;
        int drawableId = ableClick ? R.drawable.shape_default_blue_6 : R.drawable.shape_gray_dark_6;
        Drawable drawable = ViewUtils3.getDrawableCompat(tv.getContext(), drawableId);
        int colorId = ableClick ? R.color.white : R.color.white_50;
        tv.setTextColor(ViewUtils3.getColorCompat(tv.getContext(), colorId));
        tv.setBackground(drawable);
        tv.setClickable(ableClick);
    }

    /**
     * Same clickable rule as setButtonStyleBlue. Enabled uses the ffd169 circle shape with
     * color_3D414C text, and disabled uses the d8d8d8 shape with white text.
     */
    public static void setButtonStyleCircle(TextView tv, boolean ableClick) {
        if (null == tv) return;
        int drawableId = ableClick ? R.drawable.shape_circle_72_color_ffd169 : R.drawable.shape_circle_72_color_d8d8d8;
        Drawable drawable = ViewUtils3.getDrawableCompat(tv.getContext(), drawableId);
        int colorId = ableClick ? R.color.color_3D414C : R.color.white;
        tv.setTextColor(ViewUtils3.getColorCompat(tv.getContext(), colorId));
        tv.setBackground(drawable);
        tv.setClickable(ableClick);
    }

    /**
     * Passes etPhone as the third field so the two-field case reuses the three-field logic
     * unchanged.
     */
    public static void bindEditTextState(EditText etName, EditText etPhone, ValueCallback<Boolean> callback) {
        bindThreeEditTextState(etName, etPhone, etPhone, callback);
    }

    /**
     * The last reported state starts as false, so the callback fires only when the result from
     * EditTextUtils.watchAllInputs changes. An initial false is never reported. Results false,
     * true, true, false produce the callbacks true, then false.
     */
    public static void bindThreeEditTextState(EditText etName, EditText etPhone, EditText etAddress, ValueCallback<Boolean> callback) {
        final boolean[] temState = {false};
        EditTextUtils.watchAllInputs(etName, etPhone, etAddress, aBoolean -> {
            if (temState[0] != aBoolean) {
                temState[0] = aBoolean;
                callback.accept(aBoolean);
            }
        });
    }

    /**
     * 文本监听，输入完成就可用
     */
    public static void bindEditTextStateByCount(EditText etOne, EditText etTwo, int count, ValueCallback<Boolean> callback) {
        final boolean[] temState = {false};
        EditTextUtils.watchInputsLength(etOne, etTwo, count, aBoolean -> {
            if (temState[0] != aBoolean) {
                temState[0] = aBoolean;
                callback.accept(aBoolean);
            }
        });
    }

    /**
     * 双击控制
     */
    public static void setDebouncedClick(View view, View.OnClickListener listener) {
        if (null == view) return;
        view.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            listener.onClick(v);
        });
    }

    /**
     * Pass back the dialog this method returned last time. When location is enabled or that dialog
     * is still showing, it is returned unchanged, which may be null, and no new dialog is created.
     * Otherwise a new hint dialog is created whose confirm opens the location settings and whose
     * cancel does nothing.
     */
    public static CommonHintDialog showLocationHint(Context context, CommonHintDialog remindDialog) {
        if (!PermissionUtils2.isLocationEnabled(context) &&
                (null == remindDialog || !remindDialog.isShowing())) {
            remindDialog = new CommonHintDialog(context);
            String content = "您尚未开启位置服务，定位功能暂时无法使用，确认开启位置服务吗？";
            remindDialog.setContent(content);
            remindDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    PhoneUtils.openLocationSettings(context);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        return remindDialog;
    }

    /**
     * Uses the same "0.00" pattern as formatMoneyTwoDecimals but without the string resource, so 7
     * gives "7.00". Callers must handle the declared checked Exception.
     */
    public static String formatTwoDecimals(double data) throws Exception {
        return new DecimalFormat("0.00").format(data);
    }

    /**
     * Input is made non-null first. Strings up to maxLength characters are returned whole, and
     * longer ones are cut to exactly maxLength.
     */
    public static String truncateToMaxLength(String strValue) {
        strValue = ClickUtils.nullToEmpty(strValue);
        if (strValue.length() > maxLength) {
            strValue = strValue.substring(0, maxLength);
        }
        return strValue;
    }

    /**
     * Keeps at most the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value keeps its
     * "yyyy-MM-dd" part. Shorter values are returned unchanged.
     */
    public static String truncateToDate(String strStartTime) {
        strStartTime = ClickUtils.nullToEmpty(strStartTime);
        if (strStartTime.length() > 10) {
            strStartTime = strStartTime.substring(0, 10);
        }
        return strStartTime;
    }

    /**
     * Keeps at most the first 7 characters, so a "yyyy-MM-dd" value keeps its "yyyy-MM" part.
     */
    public static String truncateToYearMonth(String strEndTime) {
        strEndTime = ClickUtils.nullToEmpty(strEndTime);
        if (strEndTime.length() > 7) {
            strEndTime = strEndTime.substring(0, 7);
        }
        return strEndTime;
    }

    /**
     * For input of at least 10 characters, this takes characters 5 to 9, the "MM-dd" part of a
     * "yyyy-MM-dd" prefix. A leading "0" is then dropped, so "0M-dd" becomes "M-dd" while the day
     * keeps its zero. Shorter, empty or null input is returned as it came.
     */
    public static String getMonthDay(String strValue) {
        if (!TextUtils.isEmpty(strValue) && strValue.length() >= 10) {
            strValue = strValue.substring(5, 10);
            if (strValue.startsWith("0")) {
                strValue = strValue.substring(1, 5);
            }
        }
        logDebug("getMonthDay", strValue);
        return strValue;
    }
}
