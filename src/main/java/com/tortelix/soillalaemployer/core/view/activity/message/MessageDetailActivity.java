/*
 * Shows one push message. launch() packs the raw message body and its sent time into the intent.
 * initView reads them back, parses the body with PushMessageParser, and shows the parsed content
 * as a white title on a dark title bar, with the time below it.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.jpush.message.PushMessageParser;
import com.tortelix.soillalaemployer.jpush.message.PushMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class MessageDetailActivity extends AbsLifecycleActivity {

    @BindView(R.id.msg_time)
    TextView msgTime;
    @BindView(R.id.message_content)
    TextView messageContent;

    private String msgBody;
    private String sentTime;
    private PushMessage pushMessage;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        if (getIntent() != null) {
            // Read under the same keys that launch() writes; either value may be null if the
            // activity is started another way.
            msgBody = getIntent().getStringExtra("msgBody");
            sentTime = getIntent().getStringExtra("msg_time");
        }
        // When parsing yields null the title is left unset, but the time is still shown.
        pushMessage = PushMessageParser.parse(msgBody);
        if (pushMessage != null) {
            setTitleText(ClickUtils.nullToEmpty(pushMessage.getContent()));
        }
        setText(msgTime, sentTime);
        setTitleTextColor(getResources().getColor(R.color.white));
        setBackIcon(R.mipmap.back_white);
    }

    @Override
    protected int getTitleBarColor() {
        return  ContextCompat.getColor(context, R.color.color_3C4161);
    }

    /**
     * The extra keys must match those read in initView; both values are passed as given, including
     * null.
     */
    public static void launch(Context context, String msgBody, String sentTime) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("msgBody", msgBody);
        intent.putExtra("msg_time", sentTime);
        context.startActivity(intent);
    }
}
