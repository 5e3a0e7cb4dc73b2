/*
 * Handles a password change through two server calls. getVerifyCode asks for a code for a phone
 * and user, and modifyPassword submits the phone, a code, the new password and the user id. Both
 * run on an io thread, switch to the main thread, and report to the same view. The view tells the
 * two replies apart only by the requestCode the caller passes. A reply code of 100 is success; any
 * other code is turned into text through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.VerifyCodeBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordPresnter extends BasePresenter {

    private IView view;

    public ModifyPasswordPresnter(IView v) {
        this.view = v;
    }

    public void modifyPassword(final int requestCode, String phone, String code, String password,
                               String userId) {
        responseInfoAPI.ModifyPassword(phone, code, password, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // On success the whole ResponseCode is passed to the view, whereas
                            // getVerifyCode passes only getData().
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
    public void getVerifyCode(final int requestCode, String phone, String userId) {
        responseInfoAPI.GetVerifyCode(phone, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VerifyCodeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VerifyCodeBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
