/*
 * Loads a repair reply's details and cancels a report, and reports both results to the view under
 * the caller's requestCode. Both methods run the call on the IO scheduler and switch to the main
 * thread for the callback. They accept only code 100 as success and otherwise map the code to a
 * message through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ReportReplyInfoBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportReplyDetaiPresenter extends BasePresenter {

    private IView view;

    public ReportReplyDetaiPresenter(IView view) {
        this.view = view;
    }

    /**
     * Requests the reply details for repairId and forwards getData() on success.
     */
    public void reportReplyInfo(final int requestCode, String repairId) {
        responseInfoAPI.reportReplyInfo(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportReplyInfoBean>((Activity) view){
                    @Override
                    protected void onBaseNext(ReportReplyInfoBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Cancels by repairId. The response is read as the same ReportReplyInfoBean, so success also
     * delivers getData() rather than the bare code.
     */
    public void cancelReportInfo(final int requestCode, String repairId) {
        responseInfoAPI.cancelReportInfo(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportReplyInfoBean>((Activity) view){
                    @Override
                    protected void onBaseNext(ReportReplyInfoBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

}
