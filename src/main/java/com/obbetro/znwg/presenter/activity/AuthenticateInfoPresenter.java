/*
 * Fetches the authentication details for one id and hands them to the view behind IView. The
 * request runs on an IO thread and the observer on the main thread. Code 100 yields getData, and
 * any other code yields an ErrorInfo message chosen by that code.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.AuthenticationInfoBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthenticateInfoPresenter extends BasePresenter {
    /**
     * Cast to Activity for the observer, so only an Activity can be passed in.
     */
    private IView view;

    public AuthenticateInfoPresenter(IView view) {
        this.view = view;
    }

    /**
     * id is passed through unchanged, with no null or empty check before the call.
     */
    public void authenticationInfo(final int requestCode,String id){
        responseInfoAPI.authenticationInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuthenticationInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AuthenticationInfoBean bean) {
                        if(100==bean.getCode()){
                            view.success(requestCode,bean.getData());
                        }else{
                            view.failed(requestCode,ErrorInfo.INFO.get(bean.getCode()));
                        }
                    }
                });
    }
}
