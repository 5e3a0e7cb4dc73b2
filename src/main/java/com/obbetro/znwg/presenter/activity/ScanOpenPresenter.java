/*
 * Sends a scanned code's id and name to the server and tells the view whether the scan was
 * accepted.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ScanOpenRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScanOpenPresenter extends BasePresenter {

    private IView view;

    public ScanOpenPresenter(IView view) {
        this.view = view;
    }


    public void scanOpen(final int requestCode, String id,String name) {
        // Calls scanCode on the IO scheduler and handles the reply on the main thread. Code 100
        // sends getData() to view.success, and any other code sends the ErrorInfo.INFO message for
        // that code to view.failed, both under requestCode.
        responseInfoAPI.scanCode(id,name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ScanOpenRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(ScanOpenRes data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

}
