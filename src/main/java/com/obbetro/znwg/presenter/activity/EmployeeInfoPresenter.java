/*
 * Shows and deletes one employee record identified by personId. Both calls run on the IO
 * scheduler, deliver on the Android main thread, count code 100 as success and map any other code
 * through ErrorInfo.INFO. Both report through the same view, so the requestCode is what tells a
 * details reply from a delete reply.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.EmployeeInfoRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmployeeInfoPresenter extends BasePresenter {
    private IView view;

    public EmployeeInfoPresenter(IView view) {
        this.view = view;
    }


    public void employeeDetails(final int requestCode,String personId) {
        responseInfoAPI.employeeDetails(personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmployeeInfoRes>((Activity) view) {


                    @Override
                    protected void onBaseNext(EmployeeInfoRes data) {
                        if (100 == data.getCode()) {
                            // Only getData() from EmployeeInfoRes reaches the view.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Nothing asks for confirmation here; the request is sent as soon as this is called.
     */
    public void deleteEmployeeInfo(final int requestCode,String personId) {
        responseInfoAPI.deleteEmployeeInfo(personId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {


                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // A successful delete hands the view the server's message string, not
                            // the ResponseCode, so the view receives a String for this
                            // requestCode.
                            view.success(requestCode, data.getMsg());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
