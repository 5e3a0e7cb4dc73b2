/*
 * Requests one page of house statistics for a community and passes the list or an error message to
 * the view. The work follows the same io-to-main-thread RxJava path as the other statistics
 * presenters.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StatisticsHouseRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsHousePresenter extends BasePresenter {
    private IView view;

    public StatisticsHousePresenter(IView view) {
        this.view = view;
    }

    /**
     * Filters and page and size are forwarded without checks. The result is tagged with
     * requestCode, and view is cast to Activity when the observer is built.
     */
    public void getHouseList(int requestCode, String communityId,String type,String searchTime,int page, int size) {
        responseInfoAPI.getHouseList(communityId,type,searchTime,page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StatisticsHouseRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(StatisticsHouseRes data) {
                        // Code 100 means success and only the getDatas() list is delivered; other
                        // codes are turned into a message through ErrorInfo.INFO.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

}
