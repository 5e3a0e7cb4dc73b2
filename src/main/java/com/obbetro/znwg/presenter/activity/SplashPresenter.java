/*
 * Validates userInfo with the server's ValidToken call and hands the raw result code to the view.
 */
package com.obbetro.znwg.presenter.activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter {

    private IView view;

    public SplashPresenter(IView view) {
        this.view = view;
    }

    public void VailToken(final int requestCode, String userInfo) {
        // Uses a plain Observer instead of BaseObserver, so no code check happens here. Every
        // reply, including non-100 codes, goes to view.success as getCode(), and the view must
        // decide what the code means.
        responseInfoAPI.ValidToken(userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCode>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseCode responseCode) {
                        view.success(requestCode,responseCode.getCode());
                    }

                    // Errors from the stream land here, and the view gets the exception message,
                    // which is null for a Throwable that has none.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.failed(requestCode,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
