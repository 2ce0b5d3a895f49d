/*
 * Shows the owner and driver of a taken order and lets the user phone either of them. The
 * constructor stores the order bean before calling show(). initViews reads that bean to fill in
 * the names and round avatars. It also uses the order's state and who-drives flag to pick a
 * message and to decide whether the driver row stays visible. Every click, including close, ends
 * by dismissing the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.TakeOrderListBean;
import com.tortelix.soillalaemployer.util.PhoneUtils;

public class TakeOrderCarDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_owner_name)
    TextView tvOwnerName;
    @BindView(R.id.tv_contact_owner)
    TextView tvContactOwner;
    @BindView(R.id.img_driver_head)
    ImageView imgDriverHead;
    @BindView(R.id.img_owner_head)
    ImageView imgOwnerHead;
    @BindView(R.id.ll_owner)
    LinearLayout llOwner;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_contact_driver)
    TextView tvContactDriver;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;

    /**
     * The order whose names, avatars, phone numbers, state and driver choice the dialog shows; set
     * once in the constructor and never null-checked.
     */
    private TakeOrderListBean.DataBean takeOrder;

    /**
     * The bean must not be null, because initViews dereferences it without a check.
     */
    public TakeOrderCarDialog(@NonNull Context context, TakeOrderListBean.DataBean bean) {
        super(context);
        this.takeOrder = bean;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_take_order_car;
    }

    @Override
    protected void initViews() {
        // Tapping outside the dialog closes it.
        setCanceledOnTouchOutside(true);
        tvOwnerName.setText(takeOrder.getOwnerName());
        tvDriverName.setText(takeOrder.getDriverName());
        // Both avatars load through Glide with a circle crop and no crossfade animation.
        Glide.with(context).load(takeOrder.getOwnerHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgOwnerHead);
        Glide.with(context).load(takeOrder.getDriverHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imgDriverHead);
        // There are three cases. State 1 hides the driver row and shows one message. Otherwise,
        // whoDriver 1 also hides the driver row and shows a second message. Any other combination
        // keeps both rows and shows a third message. State is tested first, so state 1 wins even
        // when whoDriver is also 1.
        if (takeOrder.getState() ==1){
            llDriver.setVisibility(View.GONE);
            tvContent.setText("\u8be5\u8f66\u8f86\u5f53\u524d\u672a\u51fa\u8f66\uff0c\u60a8\u53ef\u4ee5\u8054\u7cfb\u8f66\u4e3b\uff01");
        }else if (takeOrder.getWhoDriver() == 1){
            llDriver.setVisibility(View.GONE);
            tvContent.setText("\u8be5\u8f66\u8f86\u5f53\u524d\u7531\u8f66\u4e3b\u81ea\u5df1\u6765\u5f00\uff0c\u60a8\u53ef\u4ee5\u8054\u7cfb\u8f66\u4e3b\uff01");
        }else{
            tvContent.setText("\u8be5\u8f66\u8f86\u5f53\u524d\u7531\u53f8\u673a\u6765\u5f00\uff0c\u60a8\u53ef\u4ee5\u9009\u62e9\u8054\u7cfb\u8f66\u4e3b\u6216\u8dd1\u8d9f\u53f8\u673a\uff01");
        }
    }

    /**
     * The close icon has no action of its own in the switch and simply reaches the dismiss below.
     * Each call button first hands its matching phone number to PhoneUtils.callPhone.
     */
    @OnClick({R.id.iv_close, R.id.tv_contact_driver, R.id.tv_contact_owner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                break;
            case R.id.tv_contact_driver:
                PhoneUtils.callPhone(context, takeOrder.getDriverPhone());
                break;
            case R.id.tv_contact_owner:
                PhoneUtils.callPhone(context, takeOrder.getOwnerPhone());
                break;
        }
        dismiss();
    }
}
