/*
 * Fetches one page of car statistics for a community and hands either the list or an error message
 * to the view. The request is subscribed on the RxJava io scheduler and observed on the Android
 * main thread, so the view callbacks run on the UI thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StatisticsCarRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsCarPresenter extends BasePresenter {
    /**
     * The same object serves as the callback target and, through a cast, as the Activity the
     * observer needs, so it must be an Activity or the subscribe call throws ClassCastException.
     */
    private IView view;

    public StatisticsCarPresenter(IView view) {
        this.view = view;
    }

    /**
     * requestCode is passed back unchanged so one view can tell several calls apart; page and size
     * go straight to the API and no paging state is kept here.
     */
    public void getCarList(int requestCode, String communityId,String type,String searchTime, int page, int size) {
        responseInfoAPI.getCarList(communityId,type,searchTime,page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StatisticsCarRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(StatisticsCarRes data) {
                        // 100 is the success code: only then does getDatas() reach the view, and
                        // any other code is reported through the message ErrorInfo.INFO holds for
                        // it.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
