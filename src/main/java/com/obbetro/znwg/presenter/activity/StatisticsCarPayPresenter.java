/*
 * Loads paged car payment records for a time filter and a type and passes the list, or an error
 * message, to the view.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.CarPayRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsCarPayPresenter extends BasePresenter {


    private IView view;

    public StatisticsCarPayPresenter(IView view) {
        this.view = view;
    }


    public void getCarPayInfo(final int requestCode, String sTime,String type, int page, int pageNum) {
        // sTime, type, page and pageNum go to getCarPayInfo in that order. Code 100 sends
        // getDatas() to the view, and other codes send the ErrorInfo.INFO message.
        responseInfoAPI.getCarPayInfo(sTime,type,page, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<CarPayRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(CarPayRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                    // Overrides onError without calling super, so the inherited onError body does
                    // not run here; the view just gets the exception message, which may be null.
                    @Override
                    public void onError(Throwable e) {
                          view.failed(requestCode,e.getMessage());

                    }
                });
    }


}
