/*
 * Logs a user out and closes a user account, each by uid, and passes the server's verdict to the
 * view. Both requests run on the IO scheduler and come back on the main thread. They count only
 * code 100 as success and then hand the whole ResponseCode to view.success.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends BasePresenter {


    private IView view;

    public SettingPresenter(IView view) {
        this.view = view;
    }


    public void loginOut(final int requestCode, String uid) {
            // A failed logout is described by the ErrorInfo.INFO text for its code.
            responseInfoAPI.logout(uid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<ResponseCode>((Activity) view){
                        @Override
                        protected void onBaseNext(ResponseCode data) {
                            if(100==data.getCode()){
                                view.success(requestCode,data);
                            }else {
                                view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                            }
                        }
                    });

    }

    public void userClose(final int requestCode, String uid) {
        // Unlike loginOut, a failure here passes the server's own getMsg() text to the view.
        responseInfoAPI.userClose(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view){
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
