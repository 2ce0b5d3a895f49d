/*
 * Both methods close the one-click login page with the same UMAuthUtil call, so they behave
 * identically.
 */
package com.tortelix.soillalaemployer.util.msm;

import com.tortelix.soillalaemployer.util.extend.UMAuthUtil;

/**
 * 一键登录授权页
 */
public class QuickLoginHelper {

    /**
     * 关闭授权页
     */
    public void dismiss() {
        UMAuthUtil.INSTANCE.loginRelease();
    }

    /**
     * 关闭授权页并释放监听
     */
    public void release() {
        UMAuthUtil.INSTANCE.loginRelease();
    }
}
