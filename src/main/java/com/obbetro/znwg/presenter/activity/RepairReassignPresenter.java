/*
 * Supports reassigning a repair order: loading its current dispatch info, then submitting a new
 * maintenance employee, phone and completion time. Both calls go through responseInfoAPI on io,
 * deliver on the main thread, and report to the IView with the caller's requestCode. Code 100 is
 * success, and other codes are mapped through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.RepairReassignInfoBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairReassignPresenter extends BasePresenter {

    /**
     * Cast to Activity for each observer, so it must be an Activity.
     */
    private IView view;

    public RepairReassignPresenter(IView view) {
        this.view = view;
    }

    public void reportChangeDispatchInfo(final int requestCode,String repairId){
        responseInfoAPI.reportChangeDispatchInfo(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RepairReassignInfoBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(RepairReassignInfoBean data) {
                        if (100 == data.getCode()) {
                            // Only the data body reaches the view.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }

    public void reportChangeDispatchSubmit(final int requestCode,
                                           String repairId,
                                           String maintenanceEmployeeId,
                                           String maintenanceEmployeePhone,
                                           String completionTime){
        // Fields go out in the order repair id, employee id, employee phone, completion time, with
        // no checks here.
        responseInfoAPI.reportChangeDispatchSubmit(repairId,maintenanceEmployeeId,maintenanceEmployeePhone,completionTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // On success the whole ResponseCode goes to the view.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }
}
