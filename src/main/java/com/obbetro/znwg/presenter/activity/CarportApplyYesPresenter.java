/*
 * Submits approval of a parking purchase or a parking rental for the view behind IView. Each call
 * runs on an IO thread and reports on the main thread. Code 100 hands the whole ResponseCode to
 * view.success, and any other code hands the server's getMsg text to view.failed. Both calls share
 * the same reply type, so the view tells them apart only by requestCode.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyYesPresenter extends BasePresenter {

    /**
     * Cast to Activity for each observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyYesPresenter(IView view) {
        this.view = view;
    }

    /**
     * 购买批准
     * @param requestCode
     * @param applicantId
     */
    public void parkingBuySubmit(final int requestCode, String applicantId){
        // applicantId is sent unchanged to the purchase endpoint.
        responseInfoAPI.parkingBuySubmit(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data);
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * 租赁批准
     * @param requestCode
     * @param applicantId
     */
    public void parkingRentSubmit(final int requestCode, String applicantId){
        // Uses the same handling as parkingBuySubmit, but against the rental endpoint.
        responseInfoAPI.parkingRentSubmit(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data);
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

}
