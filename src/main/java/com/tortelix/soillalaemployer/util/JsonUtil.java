/*
 * Parses JSON text with one shared Gson instance, turning empty input and caught parse errors into
 * null instead of exceptions. Callers must null-check the result of both overloads.
 */
package com.tortelix.soillalaemployer.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON 文本转对象；文本为空或不是合法 JSON 时返回 null。
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one static instance serves both overloads.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * 按 Type（可带泛型参数）解析，解析失败返回 null
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
