/*
 * Fetches the status of a chat message card from the server and reports it to a view. The four
 * public methods send the same getMessageStatus request with a type and content id, run it on an
 * IO thread and deliver the result on the main thread. On a response code of 100 they stamp the
 * bean with the content id and a kind tag before calling view.success; any other code sends the
 * server's msg to view.failed. Transport and parse errors instead go to onBaseError, which shows a
 * toast or, when the login has expired, wipes stored credentials and restarts at the login screen.
 */
package com.obbetro.znwg.presenter;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.model.MessageStatusBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.LoadingDialog;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class RepairSendOrderMessagePresenter extends BasePresenter {
    /**
     * Used for toasts, preference and gesture-lock storage, and for starting the login activity in
     * onBaseError.
     */
    private Context context;
    private LoadingDialog loadingDialog;
    /**
     * Receives success and failed callbacks; it is the same object as the message provider given
     * to the constructor.
     */
    private IView view;

    public RepairSendOrderMessagePresenter(Context context, IContainerItemProvider.MessageProvider view) {
        this.context = context;
        // The provider must also implement IView, or this cast throws ClassCastException at
        // construction.
        this.view = (IView) view;
    }

    /**
     * 报修发送消息接口
     */
    public void postData(final int requestCode, final String type,final String contentId) {
        // responseInfoAPI comes from BasePresenter; subscribeOn moves the request onto the IO
        // scheduler and observeOn makes the view callbacks run on the Android main thread.
        responseInfoAPI.getMessageStatus(type,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageStatusBean messageStatusBean) {
                        // Only a code of 100 counts as success; any other code goes to failed with
                        // the server's msg and the same requestCode.
                        if (messageStatusBean.getCode() == 100) {
                            Log.d("123", "onNext: "+messageStatusBean.toString());
                            // Stamps the bean with the caller's contentId and the tag repair, so
                            // the view receives the id and kind together with the status.
                            messageStatusBean.setRepairId(contentId);
                            messageStatusBean.setMessageType("repair");
                            view.success(requestCode , messageStatusBean);
                        } else {
                            view.failed(requestCode,messageStatusBean.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors never reach view.failed; onBaseError only shows a toast or forces
                        // a re-login, so the view gets no callback for this requestCode.
                        onBaseError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 房屋信息
     * @param requestCode
     * @param type
     * @param contentId
     * @param claimFlag
     */
    public void houseBindMessage(final int requestCode, final String type, final String contentId, final String claimFlag){
        // Same request as postData; it differs only in the house tag and in the claimFlag copied
        // onto the bean.
        responseInfoAPI.getMessageStatus(type,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageStatusBean messageStatusBean) {
                        if (messageStatusBean.getCode() == 100) {
                            Log.d("123", "onNext: "+messageStatusBean.toString());
                            messageStatusBean.setRepairId(contentId);
                            messageStatusBean.setMessageType("house");
                            // claimFlag is passed through from the caller unchanged; the response
                            // plays no part in it.
                            messageStatusBean.setClaimFlag(claimFlag);
                            view.success(requestCode , messageStatusBean);
                        } else {
                            view.failed(requestCode,messageStatusBean.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 企事业信息
     */
    public void employeeJoin(final int requestCode, final String type, final String contentId){
        responseInfoAPI.getMessageStatus(type,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageStatusBean messageStatusBean) {
                        if (messageStatusBean.getCode() == 100) {
                            Log.d("123", "onNext: "+messageStatusBean.toString());
                            // Tagged employee, otherwise handled like postData.
                            messageStatusBean.setMessageType("employee");
                            messageStatusBean.setRepairId(contentId);
                            view.success(requestCode , messageStatusBean);
                        } else {
                            view.failed(requestCode,messageStatusBean.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 租房信息
     */
    public void tenementFeedback(final int requestCode, final String type, final String contentId){
        responseInfoAPI.getMessageStatus(type,contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MessageStatusBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(MessageStatusBean messageStatusBean) {
                        if (messageStatusBean.getCode() == 100) {
                            Log.d("123", "onNext: "+messageStatusBean.toString());
                            // Tagged tenement, otherwise handled like postData.
                            messageStatusBean.setMessageType("tenement");
                            messageStatusBean.setRepairId(contentId);
                            view.success(requestCode , messageStatusBean);
                        } else {
                            view.failed(requestCode,messageStatusBean.getMsg() );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        onBaseError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /*异常处理*/
    protected void onBaseError(Throwable t) {

        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        String errorContent;
        // Checks run top to bottom and the first match wins; an unresolved host or refused
        // connection gives the connectivity message.
        if (t instanceof NetworkErrorException || t instanceof UnknownHostException || t instanceof ConnectException) {
            errorContent = "请检测网络是否连接";
        } else if (t instanceof SocketTimeoutException || t instanceof InterruptedIOException || t instanceof TimeoutException) {
            errorContent = "请求超时";
        } else if (t instanceof JsonSyntaxException) {
            errorContent = "数据格式错误";
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            errorContent = "解析错误";
        } else if (t.getMessage() != null && t.getMessage().contains("403")) {
            ToastUtil.showToast("登录状态过期，请重新登录");
            clearLoginData();
            // Asks JPush to delete this device's alias, with 1 as the request sequence number.
            JPushInterface.deleteAlias(context, 1);

            // NEW_TASK is needed because context may not be an Activity, and CLEAR_TASK drops the
            // existing back stack so Back cannot return to screens of the expired session.
            Intent intent = new Intent(context, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            context.startActivity(intent);
            // Returns early so the generic toast below is not shown on top of the re-login toast.
            return;
        } else {
            errorContent = "服务器出现异常，请稍后重试";
        }
        Toast.makeText(context, errorContent, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clears stored account info and, only if a gesture password is enabled, removes it and marks
     * it disabled, so the next login starts without the old lock.
     */
    private void clearLoginData() {

        SPUtils.clearAccountInfo(context);

        if (LockUtil.getPwdStatus(context)) {
            LockUtil.clearPwd(context);
            LockUtil.setPwdStatus(context, false);
        }

    }
}
