/*
 * Loads the detail of one evaluation by id and reports it to the view. The request runs on the io
 * scheduler and results come back on the main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.WatchEvaluateBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchEvaluatePresenter extends BasePresenter {
    private IView view;

    public WatchEvaluatePresenter(IView view) {
        this.view = view;
    }

    /**
     * The view doubles as the Activity for BaseObserver. Code 100 delivers the whole
     * WatchEvaluateBean; other codes deliver the ErrorInfo.INFO message for that code, both tagged
     * with requestCode.
     */
    public void getEvaluateDetail(int requestCode, String evaluateId) {
        responseInfoAPI.getEvaluateDetail(evaluateId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WatchEvaluateBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(WatchEvaluateBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
