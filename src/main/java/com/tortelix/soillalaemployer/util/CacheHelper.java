package com.tortelix.soillalaemployer.util;

import android.content.Context;

import com.tortelix.soillalaemployer.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象缓存：每个 key 一个文件，保存在应用缓存目录下，内容为序列化（Serializable）后的对象。
 * 取不到（没有、已损坏或类型已变）时返回 null。
 */
public class CacheHelper {

    private static final String DIR_NAME = "CacheHelper";
    private static CacheHelper instance;

    private final File cacheDir;

    private CacheHelper(Context context) {
        cacheDir = new File(context.getApplicationContext().getCacheDir(), DIR_NAME);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized CacheHelper get(Context context) {
        if (instance == null) {
            instance = new CacheHelper(context);
        }
        return instance;
    }

    public static CacheHelper getInstance(Context context) {
        return get(context);
    }

    /**
     * 用应用上下文保存
     */
    public static void saveCache(String key, Object value) {
        get(App.mInstance.getContext()).put(key, value);
    }

    public static Object readCache(String key) {
        return get(App.mInstance.getContext()).getAsObject(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        File file = fileOf(key);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file));
            out.writeObject(value);
        } catch (IOException e) {
            file.delete();
        } finally {
            close(out);
        }
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    public Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileIn = null;
        ObjectInputStream in = null;
        try {
            fileIn = new FileInputStream(file);
            in = new ObjectInputStream(fileIn);
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            file.delete();
            return null;
        } finally {
            close(in);
            close(fileIn);
        }
    }

    public Object getObject(String key) {
        return getAsObject(key);
    }

    public Object get(String key) {
        return getAsObject(key);
    }

    public boolean remove(String key) {
        return fileOf(key).delete();
    }

    private File fileOf(String key) {
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return new File(cacheDir, String.valueOf(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_]", "_"));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
