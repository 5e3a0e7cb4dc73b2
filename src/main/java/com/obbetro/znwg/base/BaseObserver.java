/*
 * Wraps an RxJava observer around a modal loading dialog and a shared error handler for network
 * calls. The dialog is built in the constructor, shown as soon as a subscription starts, and
 * dismissed on completion or error. Non-null items go to the subclass's onBaseNext. Errors go to
 * onBaseError, which maps the exception type to a short toast message. An error whose message
 * contains "403" instead clears stored login data, removes the push alias and restarts at the
 * login screen in a fresh task.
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
import com.obbetro.znwg.view.LoadingDialog;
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

public abstract class BaseObserver<T> implements Observer<T>
{
    private static final String TAG = "BaseObserver";
    private Context context;

    LoadingDialog loadingDialog ;

    /**
     * The dialog is created here, so construction needs a context that can host a dialog. Dim
     * amount 0 leaves the screen behind it undimmed, and because it is not cancelable the back key
     * cannot close it; it stays until onComplete or an error path dismisses it.
     */
    public BaseObserver(Context context)
    {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
        loadingDialog.getWindow().setDimAmount(0f);
        loadingDialog.setLoadingText("加载中...");
        loadingDialog.setCancelable( false);
    }

    @Override public void onSubscribe(Disposable d)
    {
        loadingDialog.show();
    }

    @Override public void onNext(T t)
    {
        Log.d(TAG, "http is onNext");
        // Null items are skipped rather than passed to the subclass.
        if(t!= null)
        {
            onBaseNext( t);
        }
    }

    @Override public void onError(Throwable e)
    {
        if( loadingDialog!= null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        onBaseError(e);
    }

    @Override public void onComplete()
    {
        if( loadingDialog!= null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    protected abstract void onBaseNext(T t);

    //打印一下 异常
    protected void onBaseError(Throwable t)
    {
        if( loadingDialog!= null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        Log.d(TAG, "onBaseError: "+ t.getMessage());
        String errorContent =null;
        // Branches are tested in order and the first match wins; for example
        // SocketTimeoutException is also an InterruptedIOException, and both land on the timeout
        // message.
        if (t instanceof NetworkErrorException || t instanceof UnknownHostException || t instanceof ConnectException )
        {
            errorContent = "请检测网络是否连接";
        }
        else if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException || t instanceof TimeoutException)
        {
            errorContent = "请求超时";
        }
        else if (t instanceof JsonSyntaxException){
            errorContent = "数据格式错误";
        }
        else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException)
        {
            errorContent = "解析错误";
        }
        else if (t.getMessage() != null && t.getMessage().contains("403"))
        {
            ToastUtil.showToast("登录状态过期，请重新登录");
            clearLoginData();
            JPushInterface.deleteAlias(context,1);

            // NEW_TASK lets the activity start from a non-Activity context, and CLEAR_TASK drops
            // the existing back stack so back navigation cannot return to the previous screens.
            Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return;
        }
        else
        {
            errorContent = "服务器出现异常，请稍后重试";
        }

        Log.e(TAG, "onBaseError: "+errorContent+ t.getMessage());
        Toast.makeText(context, errorContent, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes the saved account info, and resets the gesture password and its status flag only
     * when a gesture password is currently marked as set.
     */
    private void clearLoginData()
    {
        SPUtils.clearAccountInfo(context);

        //如果本地有手势密码，则清除手势密码
        if (LockUtil.getPwdStatus(context)) {
            LockUtil.clearPwd(context);
            LockUtil.setPwdStatus(context,false);
        }
    }
}
