/*
 * Loads one page of parking rental history for the view behind IView, calling the same endpoint
 * with the same handling as CarportApplyHistoryPresenter. The request runs on an IO thread and
 * answers on the main thread. Code 100 gives getData and other codes give getMsg text. Thrown
 * errors go to view.failed after RefreshObserver's handling.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportHistoryNoDetailPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observer, so it must be an Activity.
     */
    private IView view;

    public CarportHistoryNoDetailPresenter(IView view) {
        this.view = view;
    }

    /**
     * page and size are forwarded unchanged.
     */
    public void parkingRentHistoryList(final int requestCode,int page,int size){
        responseInfoAPI.parkingRentHistoryList(page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ParkingRentHistoryListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ParkingRentHistoryListBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }

}
