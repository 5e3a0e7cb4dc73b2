/*
 * Fetches one page of resident counts grouped by type for a community and reports the list or a
 * coded error to the view. The request runs on the io scheduler, and the callback lands on the
 * Android main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StatisticsResidentRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsResidentPresenter extends BasePresenter {
    private IView view;

    public StatisticsResidentPresenter(IView view) {
        this.view = view;
    }

    /**
     * communityId, type, searchTime, page and size go to the API in that order. requestCode is
     * echoed to the view so the caller can match the answer to this request.
     */
    public void getPeopleTypeList(int requestCode, String communityId, String type, String searchTime, int page, int size) {
        responseInfoAPI.getPeopleTypeList(communityId, type, searchTime, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StatisticsResidentRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(StatisticsResidentRes data) {
                        // When the code is not 100, the view gets the ErrorInfo.INFO text for that
                        // code instead of data.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
