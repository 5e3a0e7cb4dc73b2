/*
 * Fetches one employee application by applyId and hands the result to the view, running the
 * request on the IO scheduler and delivering it on the Android main thread. Code 100 passes the
 * whole EmployeeApplyDetailsBean to view.success. Any other code is looked up in ErrorInfo.INFO
 * for the failure text.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.EmployeeApplyDetailsBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmployeeApplyDetailsPresenter extends BasePresenter {
    private IView view;



    public EmployeeApplyDetailsPresenter(IView view) {
        this.view = view;
    }

    public void employeeDetails(final int requestCode,String applyId) {
        responseInfoAPI.getEmployeeDetails(applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EmployeeApplyDetailsBean>((Activity) view) {


                    @Override
                    protected void onBaseNext(EmployeeApplyDetailsBean data) {
                        if (100 == data.getCode()) {
                            // The bean is not unwrapped, so the view reads the fields it needs
                            // from the full response.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
