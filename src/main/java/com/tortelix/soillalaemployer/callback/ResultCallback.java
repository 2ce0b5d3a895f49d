/*
 * Callback with separate success, error-message and completion notifications.
 */
package com.tortelix.soillalaemployer.callback;

public interface ResultCallback<T> {
    void onComplete();

    void onSuccess(T data);

    void onError(String data);
}
