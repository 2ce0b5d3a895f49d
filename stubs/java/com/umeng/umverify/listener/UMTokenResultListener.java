/*
 * Stand-in for UMeng verify's token listener (the carrier one-key login service can't be had).
 */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
