/*
 * Fetches the refusal history details for a parking purchase or a parking rental request, for the
 * view behind IView. Both methods request on an IO thread and answer on the main thread. They
 * share ParkingApplyHistoryRefuseBean as the reply, so the view receives the same data type and
 * can tell the calls apart only by requestCode. Code 100 yields getData, and any other code yields
 * the server's getMsg text.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ParkingApplyHistoryRefuseBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyHistoryRefusePresenter extends BasePresenter {

    /**
     * Cast to Activity for each observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyHistoryRefusePresenter(IView view) {
        this.view = view;
    }

    /**
     * applicantId goes to the purchase endpoint unchanged.
     */
    public void  refuseBuyParkingHistory(final int requestCode,String applicantId){
        responseInfoAPI.refuseBuyParkingHistory(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ParkingApplyHistoryRefuseBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ParkingApplyHistoryRefuseBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * Differs from refuseBuyParkingHistory only in the endpoint it calls.
     */
    public void refuseParkingRentHistory(final int requestCode,String applicantId){
        responseInfoAPI.refuseParkingRentHistory(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ParkingApplyHistoryRefuseBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ParkingApplyHistoryRefuseBean data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data.getData());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

}
