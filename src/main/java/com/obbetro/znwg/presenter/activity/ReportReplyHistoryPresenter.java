/*
 * Loads one page of reply history through a RefreshObserver and sends that page's data, or an
 * error message, to the view.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportReplyHistoryPresenter extends BasePresenter {

    private IView view;

    public ReportReplyHistoryPresenter(IView view) {
        this.view=view;
    }

    /**
     * page and pageNum go to the server unchanged. Code 100 yields getData(), and any other code
     * yields the ErrorInfo.INFO text for that code.
     */
    public void reportReplyHistoryList(final int requestCode, int page, int pageNum) {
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

                    // Runs the parent's error handling first, then also reports the exception's
                    // message as a failure for this requestCode; a Throwable without a message
                    // passes null.
                    @Override
                    protected void onBaseError(Throwable t) {
                        super.onBaseError(t);
                        view.failed(requestCode,t.getMessage());
                    }
                });
    }


}
