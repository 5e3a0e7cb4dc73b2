/*
 * Sends a guard code id to the server for checking and tells the view whether it passed. The call
 * runs on the io scheduler with results on the main thread.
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

public class TestCodePresenter extends BasePresenter {
    private IView view;

    public TestCodePresenter(IView view) {
        this.view = view;
    }

    /**
     * BaseObserver is built from the view cast to Activity. Code 100 passes the full ResponseCode
     * to success; any other code reports the ErrorInfo.INFO message for it along with the same
     * requestCode.
     */
    public void checkCode(int requestCode, String guardCodeId) {
        responseInfoAPI.checkCode(guardCodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }
}
