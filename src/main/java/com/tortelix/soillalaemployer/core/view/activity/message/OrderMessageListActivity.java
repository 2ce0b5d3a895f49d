/*
 * Lists messages of one type. The msgType intent extra, which is -1 when absent, is passed to an
 * OrderMsgFragment as an argument and also chooses the screen title.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.message.OrderMsgFragment;
import com.lorvinix.base.AbsLifecycleActivity;

public class OrderMessageListActivity extends AbsLifecycleActivity {
    private FragmentTransaction transaction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText("消息");
        transaction = getSupportFragmentManager().beginTransaction();
        // Example: msgType 4 passes 4 to the fragment and sets the order message title, and 1 and
        // 5 set two other fixed titles. Any other value, including the missing-extra -1, keeps the
        // generic title.
        int msgType = getIntent().getIntExtra("msgType", -1);
        OrderMsgFragment createOrderFragment = new OrderMsgFragment();
        Bundle b = new Bundle();
        b.putInt("msgType", getIntent().getIntExtra("msgType", -1));
        createOrderFragment.setArguments(b);
        // commit() schedules the transaction, so the fragment is attached after initView returns.
        transaction.replace(R.id.fragment_content, createOrderFragment).commit();
        if (msgType == 1) {
            setTitleText("系统消息");
        } else if (msgType == 4) {
            setTitleText("订单消息");
        } else if (msgType == 5) {
            setTitleText("账户消息");
        }
    }

}
