/*
 * Loads the list of common questions for a type and the detail of one entry by functionId. The
 * list uses a RefreshObserver and also forwards transport errors to the view. The detail uses a
 * BaseObserver and reports only non-100 codes itself. Both run on the IO scheduler and deliver on
 * the Android main thread, with failure text for bad codes taken from ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.CommonFunctionDetailRes;
import com.obbetro.znwg.model.CommonQuestionListRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FaqPresenter extends BasePresenter {
    private IView view;

    public FaqPresenter(IView view) {
        this.view = view;
    }

    /**
     * type is passed straight to getCommonFunctionList. On code 100 the view gets the list from
     * getDatas().
     */
    public void getCommonFunctionList(final int requestCode, String type) {
        responseInfoAPI.getCommonFunctionList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<CommonQuestionListRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(CommonQuestionListRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base error handling runs before view.failed, which receives the
                        // throwable's message, and that message may be null.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }

    /**
     * requestCode is not final, but it is only read inside the observer, which Java 8 and later
     * allow for effectively final parameters.
     */
    public void getCommonFunctionDetail(int requestCode,String functionId) {
        responseInfoAPI.getCommonFunctionDetails(functionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonFunctionDetailRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(CommonFunctionDetailRes data) {
                        if (100 == data.getCode()) {
                            // Only the getData() payload of the detail reaches the view.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
