/*
 * Submits a rejection of a parking request, with a comment, for the view behind IView. The call
 * runs on an IO thread and the result arrives on the main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyNoPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyNoPresenter(IView view) {
        this.view = view;
    }

    /**
     * On code 100 the whole ResponseCode goes to view.success, and any other code sends the
     * server's getMsg text. comment is forwarded as given, with no empty check.
     */
    public void parkingRejectSubmit(final int requestCode, String applicantId, String comment){
        responseInfoAPI.parkingRejectSubmit(applicantId,comment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if( 100==data.getCode()){
                            view.success(requestCode,data);
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
