/*
 * Owns the app's single Retrofit instance, created lazily with double-checked locking on the
 * class. The constructor builds an OkHttpClient with 60-second connect and read timeouts,
 * body-level logging, TLS from two bundled BKS assets and the header interceptor. It then wires
 * that client into Retrofit with the custom converter and the RxJava2 call adapter. Callers create
 * service proxies through net().
 */
package com.welvovan.jycl.net;

import android.content.res.AssetManager;

import com.welvovan.jycl.MyApp;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 描述	      网络请求
 */
public class NetClient {
    //网络请求地址
    public static final String BASE_URL = "https://api.app.example/";
    //红包H5
    public static final String RED_PACKAGE_H5 = "http://h5.app.example/";
    //新手指南
    public static final String NEW_GUIDELINES = RED_PACKAGE_H5 + "guide";
    //单例对象
    private static volatile NetClient sClient;
    //Retrofit 实例
    private Retrofit mRetrofit;

    private final long TIME_OUT = 60;

    /**
     * The first null check avoids locking once the instance exists, and the second stops two
     * threads that both saw null from each constructing one. volatile ensures other threads see a
     * fully built client.
     */
    public static NetClient getInstance() {
        if (sClient == null) {
            synchronized (NetClient.class) {
                if (sClient == null) {
                    sClient = new NetClient();
                }
            }
        }
        return sClient;
    }

    private NetClient() {
        // The jycl.base_url system property overrides BASE_URL when set; Retrofit rejects a base
        // URL that does not end with a slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jycl.base_url", BASE_URL))
                .client(getHttpClient())
                .addConverterFactory(MyConverterFavtory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit net() {
        return mRetrofit;
    }

    //创建 OkHttpClient
    private OkHttpClient getHttpClient() {
        //定义一个拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs the headers and full body of every request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS).readTimeout(TIME_OUT, TimeUnit.SECONDS);
        //设置拦截器
        builder.addNetworkInterceptor(loggingInterceptor);
        AssetManager assets = MyApp.getInstance().getAssets();
        try {
            // Both assets are opened here; an IOException from either skips the whole TLS setup,
            // leaving OkHttp's default socket factory in place.
            TrustManager trustManager[] = HttpsUtils.prepareTrustManager(assets.open("lhtx.bks"), "YOUR_KEYSTORE_PASSWORD");
            SSLSocketFactory sslSocketFactory = HttpsUtils.getSslSocketFactoryBase(HttpsUtils.prepareKeyManager(assets.open("lhtx-app.bks"), "YOUR_KEYSTORE_PASSWORD"), trustManager);
            // OkHttp needs the X509 trust manager alongside the factory; the first element of the
            // trust managers is used.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManager[0]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // As an application interceptor it runs before the network logging interceptor, so the
        // logged requests already carry the added headers.
        builder.addInterceptor(new HeaderInterceptor());
        return builder.build();
    }
}
