/*
 * Builds, once per process, a Retrofit client for a JSON API and stores the generated
 * ResponseInfoAPI in a static field shared by all presenters. The first constructor call assembles
 * an OkHttp client with a custom SSL socket factory, short timeouts, a 100 MB disk cache,
 * debug-only body logging and an interceptor that signs each request. Later constructions reuse
 * the existing interface. Responses are parsed with Gson and returned as RxJava 2 types.
 */
package com.obbetro.znwg.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.presenter.api.ResponseInfoAPI;
import com.obbetro.znwg.utils.Md5Utils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.SslContextFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BasePresenter
{
    /**
     * Null until a BasePresenter constructor has run; being static, one instance serves every
     * presenter.
     */
    public static ResponseInfoAPI responseInfoAPI;


    /**
     * Initialised when the class loads, so MyApplication.getContext() must already return a
     * context at that point.
     */
    public static File cacheDirectory = new File(MyApplication.getContext()
            .getApplicationContext().getCacheDir()
            .getAbsolutePath(), "znwg");

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the cache's maximum size.
     */
    private static Cache cache = new Cache(cacheDirectory, 100 * 1024 * 1024);

    public BasePresenter()
    {
        // Only the first construction builds the client; later presenters keep the existing static
        // interface.
        if(responseInfoAPI==null)
        {
            SSLSocketFactory sslSocketFactory;

            // 获取https证书
            sslSocketFactory = new SslContextFactory()
                    .getSslSocket(MyApplication.getContext()).getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                    .sslSocketFactory(sslSocketFactory);


            // Reads may take up to 10 seconds and connecting up to 5. Exceeding either raises
            // SocketTimeoutException, which BaseObserver reports as a timeout.
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.connectTimeout(5, TimeUnit.SECONDS);

            // Full request and response bodies are logged only when the app is built debuggable;
            // otherwise nothing is logged.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel((MyApplication.getContext().getApplicationInfo().flags
                            & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY
                            : HttpLoggingInterceptor.Level.NONE);

            builder.cache(cache);

            //设置 Debug Log 模式
            builder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient httpClient = builder
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {

                            String Client = Build.MODEL + "," + Build.VERSION.RELEASE;
                            // Nonce comes from the monotonic nanosecond clock and Time from
                            // wall-clock milliseconds, both as decimal strings.
                            String Nonce = "" + System.nanoTime();
                            String Time = "" + System.currentTimeMillis();
                            String Token ;
                            // A logged-in user sends the saved token, or an empty string if none
                            // is stored; anyone else is sent as "guest".
                            if (SPUtils.getBoolean(MyApplication.getContext(), "is_login", false))
                                Token = SPUtils.getString(MyApplication.getContext(), "token","");
                            else
                                Token = "guest";
                            String Area = "empty";
                            // The signature is the MD5 of the five values joined with no separator
                            // in this order. For example, a guest with nonce 42, client "M,9" and
                            // time 1000 signs "guestempty42M,91000".
                            String Sign = Md5Utils.toMD5(Token + Area + Nonce + Client + Time );

                            Request request = chain.request()
                                    .newBuilder()
                                    .addHeader("Token",Token)
                                    .addHeader("Area",Area)
                                    .addHeader("Nonce",Nonce)
                                    .addHeader("Time",Time)
                                    .addHeader("Client",Client)
                                    .addHeader("Sign",Sign)
                                    .build();
                            // HeaderLog
                            Log.e("BasePresenter", "BasePresenter.intercept:" + "\nArea:" + Area + "\nNonce:" + Nonce + "\nClient:" + Client + "\nTime:" + Time + "\nSign:" + Sign);

                            // When offline, the exception is caught right here and only its stack
                            // trace is printed. The request is still sent, so any failure surfaces
                            // from chain.proceed.
                            if(!isConnected())
                            {
                                try {
                                    throw  new NetworkErrorException();
                                } catch (NetworkErrorException e) {
                                    e.printStackTrace();
                                }
                            }

                            return chain.proceed(request);
                        }
                    })
                    .build();

            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
            // The base URL ends with a slash, which Retrofit requires so that relative endpoint
            // paths resolve beneath it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://portal.example/api/znwg/")
                    .client(httpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

             responseInfoAPI = retrofit.create(ResponseInfoAPI.class);
        }
    }


    /**
     * Returns true while the active network is connected or still connecting, and false when there
     * is no active network.
     */
    public boolean isConnected()
    {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
