/*
 * Drives an authentication review: one call loads the details of an authentication record, and the
 * other submits a verdict for it. Both use BaseObserver rather than the refresh observer. Both
 * subscribe on the io scheduler, observe on the main thread, and report to the same view keyed by
 * requestCode. Nothing here makes the load happen before the submit.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.AuthenticationInfoBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubmitAuthenticatePresenter extends BasePresenter {
    private IView view;

    public SubmitAuthenticatePresenter(IView view) {
        this.view = view;
    }

    /**
     * On code 100 only the getData() payload, not the wrapper, reaches the view. Any other code is
     * reported through its ErrorInfo.INFO message.
     */
    public void authenticationInfo(int requestCode,String authenticationId) {
        responseInfoAPI.authenticationInfo(authenticationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuthenticationInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AuthenticationInfoBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
    /**
     * authenticationResult is sent with the id as given. The reply carries no payload, so on
     * success the whole ResponseCode object is handed to the view.
     */
    public void authenticate(int requestCode, String authenticationId, String authenticationResult) {
        responseInfoAPI.authenticationResult(authenticationId, authenticationResult).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        // The same 100-means-success rule applies here as in authenticationInfo.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
