package com.tortelix.soillalaemployer.jpush.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns the JSON body of a push message into a PushMessage.
 */
public class PushMessageParser {

    /**
     * Returns null for an empty body or a body that is not a JSON object.
     */
    public static PushMessage parse(String msgBody) {
        if (TextUtils.isEmpty(msgBody)) {
            return null;
        }
        try {
            return new Gson().fromJson(msgBody, PushMessage.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
