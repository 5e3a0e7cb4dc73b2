/*
 * Loads one page of the authentication history list for the view behind IView. The request runs on
 * an IO thread and the answer is handled on the main thread. It uses RefreshObserver and also
 * forwards thrown errors, so the view hears about both rejected codes and failed requests.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.AuthenticateHisListBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthenticateHistoryPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observer, so it must be an Activity.
     */
    private IView view;

    public AuthenticateHistoryPresenter(IView view) {
        this.view = view;
    }

    /**
     * page and pageSize go to the API unchanged, with no range check here.
     */
    public void authenticationHisList(final int requestCode, int page, int pageSize){
        responseInfoAPI.authenticationHisList(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<AuthenticateHisListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AuthenticateHisListBean data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else{
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // RefreshObserver's own error handling runs first, then view.failed gets
                        // the throwable's message, which can be null.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
