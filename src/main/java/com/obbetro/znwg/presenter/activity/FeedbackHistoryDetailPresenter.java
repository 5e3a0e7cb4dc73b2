/*
 * Fetches the detail of one past feedback entry, identified by titleID. The view gets its
 * getData() payload on code 100, or an ErrorInfo.INFO text for any other code. The request runs on
 * the IO scheduler and its reply is observed on the Android main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.FeedBackHistoryDetailRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackHistoryDetailPresenter extends BasePresenter {
    private IView view;

    public FeedbackHistoryDetailPresenter(IView view) {
        this.view = view;
    }

    /**
     * titleID is forwarded unchanged. Errors other than a non-100 code are left to the
     * BaseObserver, as no onBaseError override is given here.
     */
    public void feedbackHistoryDetail(final int requestCode,String titleID) {
        responseInfoAPI.feedbackHistoryDetail(titleID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FeedBackHistoryDetailRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(FeedBackHistoryDetailRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
