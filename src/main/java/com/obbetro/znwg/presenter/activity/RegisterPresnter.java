/*
 * Handles sign-up: requesting a verification code for a phone number and submitting the
 * registration with a password, code and verification id. Both calls run on the io scheduler,
 * report on the main thread, and pass the view the caller's requestCode. Code 100 is success, and
 * any other code sends the server's msg to failed.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.VerifyCodeBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresnter extends BasePresenter {

    /**
     * Must be an Activity, since it is cast to one for each observer.
     */
    private IView view;

    public RegisterPresnter(IView view) {
        this.view = view;
    }

    public void register(final int requestCode,String phoneNumber,String password,String verificationCode,String verificationId){
        responseInfoAPI.Register(phoneNumber,password,verificationCode,verificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // On success the whole ResponseCode is handed to the view rather than
                            // a data field.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

    public void getVerifyCode(final int requestCode,String phoneNumber,String type){
        // type is forwarded unchanged; its accepted values are set by the service.
        responseInfoAPI.GetVerifyCode(phoneNumber,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean data) {
                        if (100 == data.getCode()) {
                            // Only the data payload of the verification response reaches the view.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }
}
