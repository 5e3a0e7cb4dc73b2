/*
 * Loads one page of the authentication list for the view behind IView, with the request on an IO
 * thread and the results on the main thread. Code 100 sends getDatas to view.success, and other
 * codes send an ErrorInfo message. Thrown errors reach view.failed through the onBaseError
 * override.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.AuthenticateListBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthenticatePresenter extends BasePresenter {

    /**
     * Must be an Activity, because of the cast made when the observer is built.
     */
    private IView view;

    public AuthenticatePresenter(IView view) {
        this.view = view;
    }

    public void authenticationList(final int requestCode,int page,int pageSize){
        responseInfoAPI.authenticationList(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<AuthenticateListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AuthenticateListBean data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else{
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // super.onBaseError keeps RefreshObserver's handling before the view is
                        // told, and the message passed on can be null.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
