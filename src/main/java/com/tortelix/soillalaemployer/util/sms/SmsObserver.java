/*
 * Reacts to content changes by reading the newest SMS in the inbox, pulling a six-character
 * numeric code from it and handing the code to the listener. extractCode looks only at messages
 * containing keyword and is static so it can be used without an observer. The cursor lives in a
 * field and is closed before onChange returns whenever a row was read.
 */
package com.tortelix.soillalaemployer.util.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsObserver extends ContentObserver {

    private Context context;
    private Cursor cursor = null;// 光标
    private SmsCodeListener callback;
    public static String keyword = "喂喂打工";

    public SmsObserver(Handler handler, Context context, SmsCodeListener callback) {
        super(handler);
        this.context = context;
        this.callback = callback;
    }

    public interface SmsCodeListener {
        void onCodeReceived(String smsCode);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Log.i("SMSTest", "Begin");
        // The query can throw, e.g. without permission to read SMS; a failure or a null cursor
        // ends the call with no callback.
        try {
            cursor = context.getContentResolver().query(
                    Uri.parse("content://sms/inbox"),
                    new String[]{"_id", "address", "read", "body"},
                    null, null, "_id desc");
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        if (cursor == null) {
            return;
        }
        Log.i("SMSTest",
                "cursor.isBeforeFirst(): " + cursor.isBeforeFirst()
                        + " cursor.getCount(): " + cursor.getCount());
        if (cursor != null && cursor.getCount() > 0) {
            // Rows are sorted by _id descending, so the first row is the most recently stored
            // message.
            cursor.moveToFirst();
            int smsBodyColumn = cursor.getColumnIndex("body");
            String smsBody = cursor.getString(smsBodyColumn);
            Log.e("SMSTest", "smsBody length = " + (smsBody == null ? 0 : smsBody.length()));
            // An empty result means no code, so the listener is not called and the cursor is
            // closed here.
            if (TextUtils.isEmpty(extractCode(smsBody))) {
                cursor.close();
                return;
            } else {
                callback.onCodeReceived(extractCode(smsBody));

            }
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * 验证码正则匹配
     */
    public static String extractCode(String smsBody) {
        if (smsBody == null) {
            return "";
        }
        if (!smsBody.contains(keyword)) {
            return "";
        }
        // Scans runs of digits and dots and keeps the last one exactly six characters long; e.g.
        // "1234567 ... 483920" gives "483920" because the seven-digit run is skipped. A dot counts
        // toward the length, and "" is returned when no run fits.
        Pattern codePattern = Pattern.compile("[0-9\\.]+");
        Matcher codeMatcher = codePattern.matcher(smsBody);
        String verifyCode = "";
        while (codeMatcher.find()) {
            if (codeMatcher.group().length() == 6) {
                verifyCode = codeMatcher.group();
            }
        }
        return verifyCode;
    }

}
