/*
 * Stand-in for RongCloud IMLib's RongIMClient callbacks and codes (the IM service can't be had).
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * Only two of the library's error codes are defined here.
     */
    public enum ErrorCode {
        RC_CONN_REDIRECTED,
        RC_CONN_OVERFREQUENCY
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallbackEx {
        public abstract void OnDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }
}
