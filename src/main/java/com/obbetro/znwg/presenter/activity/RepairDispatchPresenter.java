/*
 * Loads paged repair order lists: the dispatch list by page, and the statistics reply list
 * filtered by handle state, community and time. Both run on io, report on the main thread and use
 * RefreshObserver. On code 100 they pass the list from getDatas; otherwise they pass the
 * ErrorInfo.INFO text.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ReportDispatchListBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairDispatchPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observers, so it must be one.
     */
    private IView view;

    public RepairDispatchPresenter(IView view) {
        this.view = view;
    }

    public void reportDispatchList(final int requestCode,int pageNum,int pageSize){
        responseInfoAPI.reportDispatchList(pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportDispatchListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ReportDispatchListBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    // Also reports transport or parsing errors to the view, after
                    // super.onBaseError has run its own handling. Throwable.getMessage can be
                    // null, so the view may receive a null message.
                    @Override
                    protected void onBaseError(Throwable t) {
                        super.onBaseError(t);
                        view.failed(requestCode,t.getMessage());
                    }
                });
    }

    /**
     * Unlike reportDispatchList, errors here go only to the observer's default onBaseError, with
     * no failed call from this class.
     */
    public void statisticsReportReplyList(final int requestCode, String handleState,String communityId,int pageNo,int pageSize,String time){
        responseInfoAPI.statisticsReportReplyList(handleState,communityId,pageNo,pageSize,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportDispatchListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ReportDispatchListBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }
}
