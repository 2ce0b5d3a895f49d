/*
 * Shows the screen that follows a publish, choosing its text and buttons from the intent's "type"
 * extra. setupContent, called from initView, copies the intent extras into fields. For type 1 it
 * reveals the detail and publish-again buttons and fills the message placeholder with a label
 * chosen by publishType. Any other type shows an animated image instead. The click handler and the
 * two helper methods read the same fields, so they depend on initView having run, and leaving
 * through the title bar's left button posts an EventMessage with code 1059 on the default EventBus
 * before finishing.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 新的订单发布成功
 */
public class NewPublishSuccessActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.my_order_tv)
    TextView myOrderTv;
    @BindView(R.id.back_home_tv)
    TextView backHomeTv;

    /**
     * Read from the "type" extra and used as an index into messages, which holds two entries.
     */
    int resultType = 0;
    int sourceId;
    int publishType;
    private String publishName;
    String[] messages = new String[]{
            "您的订单已经发布成功，\n请随时关注车辆的进出情况！", "您的**信息已发布发布成功，请\n注意关注！"
    };

    @BindView(R.id.view_detail)
    TextView viewDetail;
    @BindView(R.id.publish_again)
    TextView publishAgain;
    int isReleaseAgain = 0;
    @BindView(R.id.gif_iv)
    ImageView gifIv;

    /**
     * Replaced in setupContent by the "id" extra. That extra is what the detail screen receives.
     */
    private String orderId = "5";

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_success_new;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ViewUtils3.setupToolbar(this, toolbar, "发布成功", true);
        initTitleBar();
        setupContent();
        // Only the title bar's left button posts the event. The other ways out of this screen just
        // finish.
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMessage(1059));
                finish();
            }
        });
    }

    private void setupContent() {
        orderId = getIntent().getStringExtra("id");
        resultType = getIntent().getIntExtra("type", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        publishType = getIntent().getIntExtra("publishType", 0);
        publishName = getIntent().getStringExtra("name");
        isReleaseAgain = getIntent().getIntExtra("isReleaseAgain", 0);
        String msg = messages[resultType];
        if (resultType == 1) {
            descTv.setVisibility(View.VISIBLE);
            viewDetail.setVisibility(View.VISIBLE);
            publishAgain.setVisibility(View.VISIBLE);
            myOrderTv.setVisibility(View.GONE);
            gifIv.setVisibility(View.GONE);
            // Example: type 1 with publishType 3 replaces ** with typeNames[3]. A publishType of 9
            // is outside 0 to 5, so the ** is simply removed.
            if (publishType >= 0 && publishType <= 5) {
                msg = msg.replace("**", typeNames[publishType]);
            } else {
                msg = msg.replace("**", "");
            }
        } else {
            // Types other than 1 keep the layout's default visibility for the other views and only
            // show the animated image. A Glide failure is logged and does not stop the method, so
            // the message is still set below.
            gifIv.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).load(R.drawable.gif_car_iv).into(gifIv);
            } catch (Exception e) {
                ViewUtils3.logError(e);
            }
        }
        setText(descTv, msg);
    }

    /**
     * Six labels indexed by publishType, which is why the range check in setupContent stops at 5.
     * It is a field initialiser, so it is filled before initView reads it.
     */
    String[] typeNames = new String[]{
            "求购", "出售", "求租", "出租", "买配件", "卖配件"
    };


    @OnClick({R.id.view_detail, R.id.my_order_tv, R.id.back_home_tv, R.id.publish_again})
    public void onClick(View v) {
        // Ignores a click that follows another too quickly, on top of the debouncing done by the
        // binding.
        if (ClickUtils.isFastClick()) {
            //防止快速点击
            return;
        }
        switch (v.getId()) {
            case R.id.view_detail:
                // Opens the detail screen as the owner, using the id from the intent, and closes
                // this one so that Back does not return here.
                Intent intent = new Intent(context, MechanicalTradingDetailActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("isOwner", true);
                startActivity(intent);
                finish();
                break;
            case R.id.my_order_tv:
                openMyOrders();
                break;
            case R.id.back_home_tv:
                goBackHome();
                break;
            case R.id.publish_again:
                //重新发布,订单需求
                intent = new Intent(context, PublishBuyMechanicalActivity.class);
                intent.putExtra("type", publishType);
                intent.putExtra("sourceId", sourceId);
                intent.putExtra("name", publishName);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void openMyOrders() {
        // Only a type 0 result opens the order list. Any other type just closes this screen.
        if (resultType == 0) {
            openActivity(OrderActivity.class);
        }
        finish();
    }

    private void goBackHome() {
        // For type 0, closing is enough to return. Type 1 first opens the publish form with the
        // same extras that publish-again uses, so the two buttons act alike for that type.
        switch (resultType) {
            case 0:
                //返回首页
                break;
            case 1:
                Intent intent = new Intent(context, PublishBuyMechanicalActivity.class);
                intent.putExtra("type", publishType);
                intent.putExtra("sourceId", sourceId);
                intent.putExtra("name", publishName);
                startActivity(intent);
                break;
        }
        finish();
    }

}
