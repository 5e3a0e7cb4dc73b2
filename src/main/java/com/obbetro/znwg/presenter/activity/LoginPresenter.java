/*
 * Sends a login request with a phone number and password through the shared responseInfoAPI. The
 * request runs on an io thread and the reply is handled on the Android main thread. A reply code
 * of 100 passes the whole LoginResponse to view.success. Any other code passes the server's own
 * getMsg() text to view.failed. Both calls carry the caller's requestCode.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.LoginResponse;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter  extends BasePresenter {
    private IView view;
    public LoginPresenter(IView v) {
        this.view = v;
    }
    public  void  login(final int requestCode, String phone, String password){

        responseInfoAPI.login(phone,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LoginResponse>((Activity) view) {
            @Override
            protected void onBaseNext(LoginResponse data) {
                if (100==data.getCode()){
                    view.success(requestCode,data);
                }else {
                    view.failed(requestCode,data.getMsg());
                }
            }
        });
    }
}
