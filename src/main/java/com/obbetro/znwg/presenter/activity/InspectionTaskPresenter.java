/*
 * Loads the list of patrol tasks for the IView given at construction. The request takes no paging
 * or filter arguments, so the whole list comes back from one call. It runs on the IO scheduler and
 * reports on the main thread through RefreshObserver, with the view cast to Activity. On code 100
 * the view gets only the list from getDatas; otherwise it gets a message looked up in
 * ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InspectionTaskPresenter extends BasePresenter {
    private IView view;

    public InspectionTaskPresenter(IView view) {
        this.view = view;
    }

    /**
     * 任务列表
     *
     * @param requestCode
     */
    public void patrolPlanList(final int requestCode) {
        responseInfoAPI.patrolPlanList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PatrolPlanRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PatrolPlanRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getDatas());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }
                });
    }
}
