/*
 * Response bean carrying a list of SiteCouponTypeListBean entries. Because it implements
 * Serializable, Java serialization of it succeeds only if the list and its elements are
 * serializable at runtime.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import com.tortelix.soillalaemployer.core.data.bean.activity.SiteCouponTypeListBean;

import java.io.Serializable;
import java.util.List;

public class PurchaseVoucherBean extends BaseBean implements Serializable{

    private List<SiteCouponTypeListBean> data;

    public List<SiteCouponTypeListBean> getData() {
        return data;
    }

    public void setData(List<SiteCouponTypeListBean> data) {
        this.data = data;
    }



}
