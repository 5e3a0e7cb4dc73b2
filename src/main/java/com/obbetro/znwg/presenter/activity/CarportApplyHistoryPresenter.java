/*
 * Loads one page of parking rental history for the view behind IView, requesting on an IO thread
 * and answering on the main thread. Code 100 sends getData to view.success, and other codes send
 * the server's getMsg text. Thrown errors also reach view.failed after RefreshObserver's own
 * handling.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyHistoryPresenter extends BasePresenter {

    /**
     * Cast to Activity for the observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyHistoryPresenter(IView view) {
        this.view = view;
    }

    /**
     * page and pageSize are forwarded unchanged, with no range check.
     */
    public void parkingRentHistoryList(final int requestCode, int page, int pageSize){
        responseInfoAPI.parkingRentHistoryList(page,pageSize)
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
                        // The message can be null, since Throwable.getMessage may return null.
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }


}
