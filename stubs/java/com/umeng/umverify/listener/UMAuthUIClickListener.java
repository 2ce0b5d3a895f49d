/*
 * Stand-in for UMeng verify's listener for clicks on its login page (the carrier one-key login
 * service can't be had). The stand-in shows no login page, so nothing is ever clicked.
 */
package com.umeng.umverify.listener;

public interface UMAuthUIClickListener {
}
