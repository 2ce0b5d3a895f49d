package ui.library.view.refresh;

/**
 * Callback for refreshing.
 */
public interface RefreshCallback {
    /**
     * Reset
     */
    public void reset();

    /**
     * Move to displacement.
     */
    public void moveTo(int displacement, boolean isComplete, boolean isRefresh);

    /**
     * On start callback.
     */
    public void onStart();

    /**
     * On completion callback.
     */
    public void onComplete();

    /**
     * On release.
     */
    void onRelease();
}
