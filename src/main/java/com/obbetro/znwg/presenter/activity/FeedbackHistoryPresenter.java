/*
 * Pages through feedback history. On code 100 each call gives the view the list from getDatas();
 * other codes give an ErrorInfo.INFO text, and transport errors give the throwable's message. Work
 * runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.FeedbackHistoryRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackHistoryPresenter extends BasePresenter {
    private IView view;

    public FeedbackHistoryPresenter(IView view) {
        this.view = view;
    }

    /**
     * page comes before size here, so page 1 with size 20 calls feedbackHistory(1, 20).
     */
    public void feedbackHistory(final int requestCode, int page, int size) {
        responseInfoAPI.feedbackHistory(page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<FeedbackHistoryRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(FeedbackHistoryRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // After the base handling the view still gets a failed callback for this
                        // requestCode, and its message may be null.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
