/*
 * Builds one Retrofit client for the process on the first getInstance call, using
 * ApiUrlConfig.BASE_URL as it is at that moment. An OkHttp interceptor redirects requests outside
 * that base, but only when the base came from the system property. create() turns each service
 * interface into calls that share this client, Gson parsing and rx.Observable results.
 */
package com.lorvinix.http;

import com.lorvinix.config.ApiUrlConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + OkHttp，接口返回rx.Observable，数据用Gson解析
 */
public class HttpHelper {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile HttpHelper instance;

    private final Retrofit retrofit;

    private HttpHelper() {
        final HttpUrl baseUrl = HttpUrl.get(ApiUrlConfig.BASE_URL);
        // Both values are fixed here, so a property or BASE_URL set after the first getInstance is
        // not seen.
        final boolean serverGiven = System.getProperty(ApiUrlConfig.BASE_URL_PROPERTY) != null;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The interface also names two absolute addresses (update check, credit
                        // code). When a server is given by setting, they are sent to it as well,
                        // with their path placed under the base address; otherwise they go where
                        // the interface names them.
                        Request request = chain.request();
                        HttpUrl url = request.url();
                        if (serverGiven && !url.toString().startsWith(baseUrl.toString())) {
                            // Drops the leading slash so resolve keeps the base path: with base
                            // path /api/, a request to another host at /ver/check?v=2 goes to the
                            // base host at /api/ver/check?v=2.
                            String path = url.encodedPath().substring(1);
                            String query = url.encodedQuery();
                            HttpUrl target = baseUrl.resolve(query == null ? path : path + "?" + query);
                            request = request.newBuilder().url(target).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                // Checked again under the lock so two racing threads create only one instance.
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 创建接口服务
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
