/*
 * RxJava observer for network calls that, like MessageObserver, passes non-null results to
 * onBaseNext, but also shows a toast for each failure and handles an expired login. On an error
 * whose message contains 403, it clears the stored account and gesture-password state, removes the
 * push alias and opens LoginActivity in a fresh task. The Context given to the constructor is used
 * for all of these steps, so the observer holds it for its whole lifetime.
 */
package com.obbetro.znwg.base;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.utils.SPUtils;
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
 * Desc :  针对RxJava发起网络请求，进行了层统一封装，在其中统一处理了服务器请求错误后展示界面的逻辑，具体逻辑的实现交
 *         交给子类
 */

public abstract class RefreshObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";
    private Context  context;

    public RefreshObserver(Context context) {
         this.context=context;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        Log.d(TAG,  "http is onNext");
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

        // Every failure other than the 403 case falls through to the log and toast at the end;
        // parse errors show the same busy-server text as JsonSyntaxException.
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
            errorContent =  "服务器繁忙，请稍后重试";
            Log.e(TAG, "RefreshObserver.onBaseError:解析错误");
        } else {
            // Checked only for errors no earlier branch matched; logout runs before the navigation
            // so LoginActivity starts with no saved account.
            if(t.getMessage() != null && t.getMessage().contains("403")){
                 ToastUtil.showToast("登录状态过期，请重新登录");
                 clearLoginData();
                 JPushInterface.deleteAlias(context,1);
                 // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context, and
                 // CLEAR_TASK removes the task's existing activities so Back cannot return to
                 // screens from the expired session.
                 Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                 context.startActivity(intent);
                 return;
            }else{
                errorContent =  "服务器繁忙，请稍后重试!";
            }
        }

        Log.e(TAG, "onBaseError: " + errorContent + t.getMessage());
        Toast.makeText(context,errorContent,Toast.LENGTH_SHORT).show();
    }
    /**
     * Wipes the saved account data. The gesture password is cleared only when one is enabled, and
     * its enabled flag is then reset to false.
     */
    private void clearLoginData() {
        SPUtils.clearAccountInfo(context);
        if (LockUtil.getPwdStatus(context)) {
            LockUtil.clearPwd(context);
            LockUtil.setPwdStatus(context, false);
        }
    }

}
