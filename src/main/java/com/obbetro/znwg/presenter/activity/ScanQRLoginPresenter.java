/*
 * Handles QR-code login in two requests: codeValid checks a code key, and codeLogin submits the
 * login with uid and a valid value. Both report failures with one fixed message instead of looking
 * the code up in ErrorInfo, so the view cannot tell failure codes apart.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanQRLoginPresenter extends BasePresenter {

    private IView view;

    public ScanQRLoginPresenter(IView view) {
        this.view = view;
    }

    public void codeValid(final int requestCode, String codeKey) {
        // The response is read as QRValidResult, and on code 100 its getData() goes to the view.
        responseInfoAPI.codeValid(codeKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QRValidResult>((Activity) view){
                    @Override
                    protected void onBaseNext(QRValidResult data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,"请求错误");
                        }
                    }
                });
    }

    public void codeLogin(final int requestCode,String codeKey, String uid, String valid) {
        // On success the view receives getCode(), which at that point is always 100, so the
        // callback only signals that the login went through.
        responseInfoAPI.codeLogin(codeKey,uid,valid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view){
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getCode());
                        }else {
                            view.failed(requestCode,"请求错误");
                        }
                    }
                });
    }

}
