package ui.library.view.refresh;

/**
 * Trigger a refresh action.
 */
public interface RefreshTrigger {

    /**
     * Trigger a refresh.
     */
    void trigger();
}
