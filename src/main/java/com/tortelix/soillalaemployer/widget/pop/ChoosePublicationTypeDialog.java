/*
 * Shows itself in the constructor. Each of the six option views starts
 * PublishBuyMechanicalActivity with its array position as the int extra "type", and the close icon
 * only dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.PublishBuyMechanicalActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 选择发布类型（求购、出售、求租、出租、买配件、卖配件，即类型 0~5）：创建即显示，
 * 点某一类型关闭并打开发布页（extra "type"）。
 */
public class ChoosePublicationTypeDialog extends BaseDialog {

    /**
     * A view's position here is the type value the publish page receives, so order matters.
     */
    private static final int[] TYPE_VIEW_IDS = {
            R.id.tv_type_0, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_type_3, R.id.tv_type_4, R.id.tv_type_5
    };

    public ChoosePublicationTypeDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_publication_type;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < TYPE_VIEW_IDS.length; i++) {
            final int type = i;
            findViewById(TYPE_VIEW_IDS[i]).setOnClickListener(v -> {
                // Returns early when ClickUtils.isFastClick reports a fast click, so such a tap
                // neither closes the dialog nor opens the page.
                if (ClickUtils.isFastClick()) return;
                // The dialog closes before the activity is started, and the start uses the
                // dialog's context.
                dismiss();
                Intent intent = new Intent(context, PublishBuyMechanicalActivity.class);
                intent.putExtra("type", type);
                context.startActivity(intent);
            });
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
