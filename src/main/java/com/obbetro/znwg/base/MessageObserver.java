/*
 * Base RxJava observer for network calls that passes non-null results to the subclass through
 * onBaseNext and turns errors into categorised log entries. Subscription and completion are
 * ignored, so a subclass only has to implement onBaseNext and may override onBaseError. Unlike
 * RefreshObserver it shows no toast for ordinary failures. An error whose message contains 403 is
 * the only case that produces a toast.
 */
package com.obbetro.znwg.base;

import android.accounts.NetworkErrorException;
import android.net.ParseException;
import android.util.Log;

import com.obbetro.znwg.utils.ToastUtil;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

/**
 * Desc :  针对RxJava发起网络请求，进行了层统一封装，在其中统一处理了服务器请求错误后的逻辑，具体逻辑的实现交
 *         交给子类
 */

public abstract class MessageObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        Log.d(TAG,  "http is onNext");
        // Null items are dropped silently, so onBaseNext can assume its argument is non-null.
        if (t != null) {
            onBaseNext(t);
        }
    }

    protected abstract void onBaseNext(T t);

    @Override
    public void onError(Throwable e) {
        onBaseError(e);
    }

    @Override
    public void onComplete() {
    }

    protected void onBaseError(Throwable t) {
        String errorContent = "";

        // Exception types are matched in order and the first match wins; anything unmatched, such
        // as an HTTP error, falls to the last branch.
        if (t instanceof NetworkErrorException || t instanceof UnknownHostException || t instanceof ConnectException) {
            errorContent = "网络连接失败，请稍后重试!";
            Log.e(TAG, "RefreshObserver.onBaseError:请检测网络是否连接");
        } else if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException || t instanceof TimeoutException) {
            errorContent =  "网络连接失败，请稍后重试!";
            Log.e(TAG, "RefreshObserver.onBaseError:请求超时");
        } else if (t instanceof JsonSyntaxException) {
            errorContent =  "服务器繁忙，请稍后重试";
            Log.e(TAG, "RefreshObserver.onBaseError:数据格式错误");
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            Log.e(TAG, "RefreshObserver.onBaseError:解析错误");
        } else {
            // A message such as "HTTP 403 Forbidden" contains 403, so the toast asking the user to
            // log in again is shown and the method returns before the final log. A null message
            // skips this check.
            if(t.getMessage() != null && t.getMessage().contains("403")){
               ToastUtil.showToast("登录状态过期，请重新登录");
               return;
            }else{
                errorContent =  "服务器繁忙，请稍后重试!";
            }
        }
        // A null message is appended as the text null.
        Log.e(TAG, "onBaseError: " + errorContent + t.getMessage());
    }
}
