package com.lorvinix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvinix.dialog.LoadingCircleDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.state.ContentState;
import com.lorvinix.state.ErrorState;
import com.lorvinix.state.LoadManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;
import com.lorvinix.util.StatusBarHelper;
import com.lorvinix.util.StatusBarUtil;
import com.tortelix.soillalaemployer.R;
import com.tqzhang.stateview.state.PageState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout, adds the common title bar when the page asks
 * for it (hasTitleBar()) and binds the title views (ids tv_base_title, tv_base_title_right,
 * iv_base_title_left, iv_base_title_right) wherever they are, binds ButterKnife, applies the
 * status-bar style, then calls initView(), initData() and loadData(). Pages that return true from
 * isEventBusEnabled() get EventMessages in handleEvent() on the main thread.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The request codes ImageCompressor.openCamera/openAlbum are started with (ViewUtils3).
     */
    private static final int REQUEST_CAMERA = 10001;
    private static final int REQUEST_ALBUM = 10002;

    protected Activity context;
    protected Activity activity;
    protected StatusBarHelper statusBar;
    protected LoadManager loadManager;
    protected Dialog loadingDialog;
    protected Intent intent;
    /**
     * The title bar root, its right text and the views behind it; null when the page has none.
     */
    protected View toolbar;
    protected TextView rightTitleTv;
    private TextView titleTv;
    private ImageView backIv;
    private ImageView rightIv;
    private Unbinder unbinder;
    private boolean contentShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        intent = getIntent();
        View content = getLayoutInflater().inflate(getLayoutId(), null);
        FrameLayout stateHolder = new FrameLayout(this);
        stateHolder.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (hasTitleBar() && content.findViewById(R.id.tv_base_title) == null) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(createTitleBar(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(stateHolder, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
        } else {
            setContentView(stateHolder);
        }
        initTitleBar();
        unbinder = ButterKnife.bind(this);
        statusBar = new StatusBarHelper(this).immersive(isStatusBarFullScreen()).lightIcons(isLightStatusBar())
                .color(getStatusBarColor());
        statusBar.init();
        loadManager = new LoadManager(stateHolder, this::onRetry);
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupViewModel();
        initView(savedInstanceState);
        initData(savedInstanceState);
        loadData();
    }

    public abstract int getLayoutId();

    /**
     * Runs after the views are bound and before initView(); AbsLifecycleActivity makes its view
     * model here.
     */
    void setupViewModel() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The first load of the page's data, called once at the end of onCreate.
     */
    protected void loadData() {
    }

    /**
     * Called when the retry text of the error view is clicked, after the error view is gone.
     */
    protected void onRetry() {
    }

    /**
     * Receives the EventMessages posted on EventBus, on the main thread, while registered.
     * Subclasses override it (a subclass may annotate its override itself, e.g. to take sticky
     * events; EventBus then subscribes the override once).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    protected boolean hasTitleBar() {
        return false;
    }

    /**
     * True lays the page out under a transparent status bar.
     */
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    /**
     * True draws the status-bar icons dark.
     */
    protected boolean isLightStatusBar() {
        return false;
    }

    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    protected int getTitleBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    /**
     * False keeps the loading dialog away while the view model reports "3".
     */
    protected boolean isLoadingEnabled() {
        return true;
    }

    /**
     * False keeps the error view away when the first load gets no answer.
     */
    protected boolean isStateViewEnabled() {
        return true;
    }

    /**
     * An error text from the view model; the default shows its message part as a toast.
     */
    protected void showError(String msg) {
        String text = getErrorMessage(msg);
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every change of the page state goes through here; the default switches the state view.
     */
    protected void showState(Class<? extends PageState> state, Object arg) {
        if (loadManager != null) {
            if (state == ErrorState.class) {
                loadManager.showError((String) arg);
            } else {
                loadManager.showState(state);
            }
        }
    }

    /**
     * The picture picked with ImageCompressor.openCamera(this, 10001) or openAlbum(this, 10002),
     * already compressed.
     */
    public void onImageSelected(Bitmap bitmap, File file) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        File file = null;
        if (requestCode == REQUEST_CAMERA) {
            Object extra = data.getExtras() != null ? data.getExtras().get("data") : null;
            if (extra instanceof Bitmap) {
                file = ClickUtils.saveBitmap(this, (Bitmap) extra, false);
            }
        } else if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            file = copyToCache(data.getData());
        }
        if (file != null) {
            ImageCompressor.compress(this, file, this::onImageSelected);
        }
    }

    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // ---------------------------------------------------------------- navigation

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /**
     * Puts the fragment into the container, replacing what is there.
     */
    public void addFragment(Fragment fragment, @IdRes int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    // ---------------------------------------------------------------- loading and state

    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingCircleDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void showContent() {
        contentShown = true;
        showState(ContentState.class, null);
    }

    /**
     * @param icon a drawable resource, 0 for none
     * @param bgColor a colour resource for the background, 0 for white
     */
    protected void showEmptyView(String msg, @DrawableRes int icon, int bgColor) {
        hideLoading();
        loadManager.showEmpty(msg, icon, bgColor);
    }

    /**
     * Routes the view model's load state: "3" loading, "4" success, "1" no answer, "2" failure,
     * anything else an error text.
     */
    protected void onLoadState(String state) {
        if (state == null) {
            return;
        }
        switch (state) {
            case "3":
                if (isLoadingEnabled()) {
                    showLoading();
                }
                break;
            case "4":
                hideLoading();
                contentShown = true;
                showState(ContentState.class, null);
                break;
            case "1":
                hideLoading();
                if (isStateViewEnabled() && !contentShown) {
                    showState(ErrorState.class, "网络不给力，请检查网络后重试");
                }
                break;
            case "2":
                hideLoading();
                break;
            default:
                hideLoading();
                showError(state);
                break;
        }
    }

    // ---------------------------------------------------------------- title bar

    private View createTitleBar() {
        RelativeLayout bar = new RelativeLayout(this);
        bar.setMinimumHeight(dp(44));
        int pad = dp(12);

        ImageView back = new ImageView(this);
        back.setId(R.id.iv_base_title_left);
        back.setImageResource(R.mipmap.back);
        back.setPadding(pad, pad, pad, pad);
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(dp(44), dp(44));
        backLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(back, backLp);

        TextView title = new TextView(this);
        title.setId(R.id.tv_base_title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, titleLp);

        TextView right = new TextView(this);
        right.setId(R.id.tv_base_title_right);
        right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        right.setTextColor(Color.parseColor("#333333"));
        right.setPadding(pad, 0, pad, 0);
        right.setGravity(Gravity.CENTER);
        right.setVisibility(View.GONE);
        RelativeLayout.LayoutParams rightLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dp(44));
        rightLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(right, rightLp);

        ImageView rightIcon = new ImageView(this);
        rightIcon.setId(R.id.iv_base_title_right);
        rightIcon.setPadding(pad, pad, pad, pad);
        rightIcon.setVisibility(View.GONE);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(dp(44), dp(44));
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bar.addView(rightIcon, iconLp);

        bar.setBackgroundColor(getTitleBarColor());
        return bar;
    }

    /**
     * Finds the title views by their common ids (in the bar the base added or in the page's own
     * layout) and makes the back icon finish the page. Calling it again is harmless.
     */
    public void initTitleBar() {
        titleTv = findViewById(R.id.tv_base_title);
        rightTitleTv = findViewById(R.id.tv_base_title_right);
        backIv = findViewById(R.id.iv_base_title_left);
        rightIv = findViewById(R.id.iv_base_title_right);
        toolbar = titleTv != null ? (View) titleTv.getParent() : null;
        if (backIv != null) {
            backIv.setOnClickListener(v -> finish());
        }
    }

    public void setTitleText(String title) {
        if (titleTv != null) {
            titleTv.setText(ClickUtils.nullToEmpty(title));
        }
    }

    public void setTitleTextColor(int color) {
        if (titleTv != null) {
            titleTv.setTextColor(color);
        }
    }

    public void setTitleRightText(String text) {
        if (rightTitleTv != null) {
            rightTitleTv.setText(ClickUtils.nullToEmpty(text));
            rightTitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleRightTextColor(int color) {
        if (rightTitleTv != null) {
            rightTitleTv.setTextColor(color);
        }
    }

    public void setRightTextBackground(@DrawableRes int resId) {
        if (rightTitleTv != null) {
            rightTitleTv.setBackgroundResource(resId);
        }
    }

    public void setTitleRightListener(View.OnClickListener listener) {
        if (rightTitleTv != null) {
            rightTitleTv.setOnClickListener(listener);
        }
        if (rightIv != null) {
            rightIv.setOnClickListener(listener);
        }
        // A listener shows the right view: where neither the icon nor the text is shown yet, the text view.
        if (rightTitleTv != null && rightTitleTv.getVisibility() != View.VISIBLE
                && (rightIv == null || rightIv.getVisibility() != View.VISIBLE)) {
            rightTitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitleLeftListener(View.OnClickListener listener) {
        if (backIv != null) {
            backIv.setOnClickListener(listener);
        }
    }

    public void setRightIcon(@DrawableRes int resId, View.OnClickListener listener) {
        if (rightIv != null) {
            rightIv.setImageResource(resId);
            rightIv.setVisibility(View.VISIBLE);
            rightIv.setOnClickListener(listener);
        }
    }

    public void setBackIcon(@DrawableRes int resId) {
        if (backIv != null) {
            backIv.setImageResource(resId);
            backIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes either a colour resource id or a colour value: callers pass both.
     */
    public void setTitleBarColor(int colorOrRes) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(isResourceId(colorOrRes) ? ContextCompat.getColor(this, colorOrRes) : colorOrRes);
        }
    }

    public void setTitleBarVisibility(int visibility) {
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
    }

    public void hideTitleBar() {
        setTitleBarVisibility(View.GONE);
    }

    public void showTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
    }

    public void showTitleRight() {
        if (rightTitleTv != null) {
            rightTitleTv.setVisibility(View.VISIBLE);
        }
    }

    public void showBackTitle() {
        if (backIv != null) {
            backIv.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- status bar

    public void initStatusBar() {
        statusBar.init();
    }

    /**
     * Lays the page out under a transparent status bar from now on.
     */
    public void setStatusBarTransparent() {
        statusBar.immersive(true).init();
    }

    public int getStatusBarHeight() {
        return StatusBarUtil.getStatusBarHeight(this);
    }

    /**
     * Pads the view's top by the status-bar height, for pages laid out under the bar.
     */
    public void setStatusHeight(View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getStatusBarHeight(), view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    // ---------------------------------------------------------------- small helpers

    public int getResColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public void setText(TextView textView, String text) {
        if (textView != null) {
            textView.setText(ClickUtils.nullToEmpty(text));
        }
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setVisibleOrInvisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The code of an error text "message#code"; -1 when it has none.
     */
    public int getErrorCode(String error) {
        return parseErrorCode(error);
    }

    /**
     * The message of an error text "message#code"; a text without "#" is the message itself.
     */
    public String getErrorMessage(String error) {
        return parseErrorMessage(error);
    }

    static int parseErrorCode(String error) {
        if (error == null) {
            return -1;
        }
        int index = error.lastIndexOf('#');
        if (index < 0) {
            return -1;
        }
        try {
            return Integer.parseInt(error.substring(index + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String parseErrorMessage(String error) {
        if (error == null) {
            return "";
        }
        int index = error.lastIndexOf('#');
        return index < 0 ? error : error.substring(0, index);
    }

    public void postEvent(int code) {
        EventBus.getDefault().post(new EventMessage(code));
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    static boolean isResourceId(int value) {
        return (value >>> 24) == 0x7f;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
