/*
 * Loads the paged patrol history list for the IView given at construction, requesting on the IO
 * scheduler and reporting on the main thread. On code 100 the view gets only the list from
 * getDatas. Other codes become text through ErrorInfo.INFO, and transport errors also reach
 * view.failed.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.InspectHistoryListBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InspectHistoryPresenter extends BasePresenter {
    private IView view;

    public InspectHistoryPresenter(IView view) {
        this.view = view;
    }

    /**
     * 巡查记录列表
     *
     * @param requestCode
     */
    public void patrolHistoryList(final int requestCode, int page, int size) {
        // page and size pass straight to the API, so the caller holds the paging position.
        responseInfoAPI.patrolHistoryList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<InspectHistoryListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(InspectHistoryListBean data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getDatas());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base error handling runs before the view is told. A screen waiting
                        // on a refresh therefore still gets a failure callback when the request
                        // itself fails.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
