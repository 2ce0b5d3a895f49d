package com.lorvinix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvinix.dialog.LoadingCircleDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.state.ContentState;
import com.lorvinix.state.ErrorState;
import com.lorvinix.state.LoadManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.StatusBarHelper;
import com.lorvinix.util.StatusBarUtil;
import com.tortelix.soillalaemployer.R;
import com.tqzhang.stateview.state.PageState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. The layout from getLayoutId() is inflated inside a state container and
 * bound with ButterKnife; then initView() and initData() run, and onFirstVisible() runs once when
 * the fragment is first resumed while visible to the user. Fragments receive EventMessages in
 * handleEvent() on the main thread while their view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    /**
     * The host activity, the same object as activity (the screens pass it where a Context or an
     * Activity is wanted).
     */
    protected Activity context;
    protected LoadManager loadManager;
    protected Dialog loadingDialog;
    private View contentView;
    private Unbinder unbinder;
    private boolean viewReady;
    private boolean firstVisibleDone;
    private boolean contentShown;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        loadManager = new LoadManager(contentView, this::retry, this::onEmptyData);
        return loadManager.getContainer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        registerEventBus();
        setupViewModel();
        initView(savedInstanceState);
        initData(savedInstanceState);
        viewReady = true;
    }

    public abstract int getLayoutId();

    /**
     * Runs after the views are bound and before initView(); AbsLifecycleFragment makes its view
     * model here.
     */
    void setupViewModel() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    /**
     * The first load, once, when the fragment is first resumed while visible to the user.
     */
    protected void onFirstVisible() {
    }

    /**
     * Called when the retry text of the error view is clicked, after the error view is gone and
     * resetLoadState() has run.
     */
    protected void onRetry() {
    }

    /**
     * Called before onRetry(), so that the reload starts from a clean paging state.
     */
    protected void resetLoadState() {
    }

    /**
     * Called when the empty view (showEmptyView) is clicked.
     */
    protected void onEmptyData() {
    }

    /**
     * Called when the view model reports success ("4").
     */
    public void onLoadComplete() {
    }

    /**
     * Called when the view model reports a failure: no answer ("1"), "2" or an error text.
     */
    protected void onLoadFailed() {
    }

    private void retry() {
        resetLoadState();
        onRetry();
    }

    /**
     * Receives the EventMessages posted on EventBus, on the main thread, while registered.
     * Subclasses override it (a subclass may annotate its override itself, e.g. to take sticky
     * events; EventBus then subscribes the override once).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
    }

    /**
     * Starts delivering EventMessages to handleEvent(); calling it again changes nothing.
     */
    protected void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * An error text from the view model; the default shows its message part as a toast.
     */
    protected void showError(String msg) {
        String text = getErrorMessage(msg);
        if (!TextUtils.isEmpty(text) && context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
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

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        if (viewReady && !firstVisibleDone && isResumed() && getUserVisibleHint() && !isHidden()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewReady = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoading();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    // ---------------------------------------------------------------- views and navigation

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(@IdRes int id) {
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(activity, cls));
    }

    public void openActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * Puts the child fragment into the container, replacing what is there.
     */
    public void addFragment(Fragment fragment, @IdRes int containerId) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    // ---------------------------------------------------------------- loading and state

    public void showLoading() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingCircleDialog(activity);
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

    /**
     * Puts the views into their first state: the content shown, no state view over it.
     */
    protected void initViews() {
        if (loadManager != null) {
            loadManager.showContent();
        }
    }

    protected void showContent() {
        contentShown = true;
        showState(ContentState.class, null);
    }

    public void showEmptyView(String msg) {
        hideLoading();
        loadManager.showEmpty(msg, 0, 0);
    }

    public void hideEmptyView() {
        loadManager.showContent();
    }

    /**
     * Moves the state views (error, empty) onto the given view instead of the whole fragment.
     */
    public void setStateView(View view) {
        loadManager = new LoadManager(view, this::retry, this::onEmptyData);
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
                showLoading();
                break;
            case "4":
                hideLoading();
                contentShown = true;
                showState(ContentState.class, null);
                onLoadComplete();
                break;
            case "1":
                hideLoading();
                if (!contentShown && loadManager != null) {
                    showState(ErrorState.class, "网络不给力，请检查网络后重试");
                }
                onLoadFailed();
                break;
            case "2":
                hideLoading();
                onLoadFailed();
                break;
            default:
                hideLoading();
                showError(state);
                onLoadFailed();
                break;
        }
    }

    // ---------------------------------------------------------------- title and status bar

    /**
     * Hides the fragment's own title bar (the parent of its tv_base_title), if it has one.
     */
    public void hideTitleBar() {
        View title = findView(R.id.tv_base_title);
        if (title != null && title.getParent() instanceof View) {
            ((View) title.getParent()).setVisibility(View.GONE);
        }
    }

    /**
     * Lays the host page out under a transparent status bar; pad the top view with
     * setStatusHeight().
     */
    public void initStatusBar() {
        if (activity != null) {
            new StatusBarHelper(activity).immersive(true).init();
        }
    }

    public int getStatusBarHeight() {
        return context == null ? 0 : StatusBarUtil.getStatusBarHeight(context);
    }

    /**
     * Pads the view's top by the status-bar height.
     */
    public void setStatusHeight(View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getStatusBarHeight(), view.getPaddingRight(),
                    view.getPaddingBottom());
        }
    }

    // ---------------------------------------------------------------- small helpers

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

    /**
     * The code of an error text "message#code"; -1 when it has none.
     */
    public int getErrorCode(String error) {
        return BaseActivity.parseErrorCode(error);
    }

    /**
     * The message of an error text "message#code"; a text without "#" is the message itself.
     */
    public String getErrorMessage(String error) {
        return BaseActivity.parseErrorMessage(error);
    }
}
