/*
 * Backs the repair order detail screen: dispatch detail for a repair id, the employees available
 * for assignment, dispatching to an employee with a phone and completion time, grabbing the order
 * for an employee, checking repair status, and returning the order with an explanation. Each
 * method makes one call through the inherited responseInfoAPI, subscribing on io and observing on
 * the main thread, and hands the outcome to the IView keyed by the caller's requestCode. Success
 * is code 100. The two loads map other codes through ErrorInfo.INFO, while the write actions and
 * the status check pass along the server's msg.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.OrderStatusRes;
import com.obbetro.znwg.model.RepairDispatchDetailBean;
import com.obbetro.znwg.model.ReportEmployeeListBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairDispatchDetailPresenter extends BasePresenter {

    /**
     * Must be an Activity, because each observer receives it cast to one.
     */
    private IView view;

    public RepairDispatchDetailPresenter(IView view) {
        this.view = view;
    }

    public void reportDispatchInfo(final int requestCode,String repairId){
        responseInfoAPI.reportDispatchInfo(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RepairDispatchDetailBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(RepairDispatchDetailBean data) {
                        if (100 == data.getCode()) {
                            // Only the data body goes to the view.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }

    /**
     * No parameters are sent, so the employee list is not scoped by repair id here.
     */
    public void reportEmployeeList(final int requestCode){
        responseInfoAPI.reportEmployeeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportEmployeeListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ReportEmployeeListBean data) {
                        if (100 == data.getCode()) {
                            // getDatas holds the list handed to the view.
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }

    public void reportDispatchSubmit(final int requestCode,String repairId,String employeeId,String employeePhone,String completionTime){
        // All four strings go out as given; the completionTime format is set by the service.
        responseInfoAPI.reportDispatchSubmit(repairId,employeeId,employeePhone,completionTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }


    /**
     * Sends only the repair and employee ids; on success the view gets the whole ResponseCode.
     */
    public void robRepairBill(final int requestCode,String repairId,String employeeId){
        responseInfoAPI.robRepairBill(repairId,employeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

    /**
     * 查看维修状态
     * @param requestCode
     */
    public void checkRepairStatus(final int requestCode,String repairId){
        responseInfoAPI.checkRepairStatus(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<OrderStatusRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(OrderStatusRes data) {
                        if (100 == data.getCode()) {
                            // The whole OrderStatusRes is passed, not an inner data field.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

    /**
     * 退单
     * @param requestCode
     * @param drReportRepairId
     * @param applyUserId
     * @param explain
     */
    public void cancelRepairBill(final int requestCode,String drReportRepairId,String applyUserId,String explain){
        // drReportRepairId, applyUserId and explain are passed to the service in that order.
        responseInfoAPI.cancelRepairBill(drReportRepairId,applyUserId,explain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

}
