/*
 * Fetches paged repair-reply lists, a statistics list filtered by status, search key and time, and
 * the reply history for one view. Every method takes the same path: it calls responseInfoAPI, does
 * the network work on the IO scheduler, and delivers to the main thread in a RefreshObserver.
 * There it passes the payload to view.success when the code is 100, or the ErrorInfo.INFO message
 * for the code to view.failed.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ReportDispatchListBean;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportReplyPresenter extends BasePresenter {
    private IView view;

    public ReportReplyPresenter(IView view) {
        this.view = view;
    }

    public void reportReplyList(final int requestCode, int page, int pageNum) {
        // Unlike the history call, success here sends getDatas() from ReportReplyListBean.
        responseInfoAPI.reportReplyList( page,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportReplyListBean>((Activity) view){
                    @Override
                    protected void onBaseNext(ReportReplyListBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
    //获取统计报修列表
    public void statisticsReportReplyList(final int requestCode,String status, String searchKey, int page, int pageSize, String sTime) {
        // status, searchKey, page, pageSize and sTime go to the server in that order, and the
        // reply's getDatas() goes to the view. Errors are left to RefreshObserver alone, without
        // the extra view.failed call that the history request adds.
        responseInfoAPI.statisticsReportReplyList(status,searchKey,page,pageSize,sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportDispatchListBean>((Activity) view){
                    @Override
                    protected void onBaseNext(ReportDispatchListBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }


                });
    }

    public void reportReplyHistoryList(final int requestCode, int page, int pageNum) {
        // Issues the same history request as ReportReplyHistoryPresenter and also sends getData()
        // on success.
        responseInfoAPI.reportReplyHistoryList( page,pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportReplyHistoryBean>((Activity) view){
                    @Override
                    protected void onBaseNext(ReportReplyHistoryBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    // After the parent handler runs, the view also gets failed with the exception
                    // message, so a request that errors out still ends with a callback for this
                    // requestCode.
                    @Override
                    protected void onBaseError(Throwable t) {
                        super.onBaseError(t);
                        view.failed(requestCode,t.getMessage());
                    }
                });
    }


}
