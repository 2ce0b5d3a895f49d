/*
 * Pay-password check reply; an absent data field stays at 0, which is the not-set value.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 是否已设置支付密码：user/jxcUser/payPwdExist（data 1 已设置，0 未设置）
 */
public class CheckHasPayPswBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
