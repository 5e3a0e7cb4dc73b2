/*
 * Loads the selectable feedback options and submits a feedback entry. Options arrive as the
 * getDatas() list of a PropertyComplainBean, and a submission returns a ResponseCode that is
 * passed to the view whole. Both run on the IO scheduler and deliver on the Android main thread.
 * Both treat code 100 as success and map other codes through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PropertyComplainBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeedbackPresnter extends BasePresenter {
    private IView view;

    public FeedbackPresnter(IView view) {
        this.view = view;
    }

    /**
     * Takes no filter, so every call asks for the same option list. Errors other than a bad code
     * are left to BaseObserver.
     */
    public void feedbackOptions(int requestCode) {
        responseInfoAPI.feedbackOptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PropertyComplainBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PropertyComplainBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * uid, content and optionalNums are forwarded in that order without checks. optionalNums is a
     * single String built by the caller.
     */
    public void feedbackSubmit(final int requestCode, String uid, String content, String optionalNums) {
        responseInfoAPI.feedbackSubmit(uid,content,optionalNums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // The view gets the whole ResponseCode on success and must read any
                            // fields it needs from it.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
