/*
 * Loads one page of parking rental requests for the view behind IView, requesting on an IO thread
 * and answering on the main thread. Code 100 passes getDatas to view.success, and other codes pass
 * the server's getMsg text. Thrown errors reach view.failed after RefreshObserver's own handling
 * in onBaseError.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ParkingRentListBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyPresenter(IView view) {
        this.view = view;
    }

    /**
     * page and size go to the API unchanged. This list comes from getDatas, not getData.
     */
    public void parkingRentList(final int requestCode, int page, int size){
        responseInfoAPI.parkingRentList(page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ParkingRentListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ParkingRentListBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        // The message handed over can be null, since Throwable.getMessage may
                        // return null.
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
