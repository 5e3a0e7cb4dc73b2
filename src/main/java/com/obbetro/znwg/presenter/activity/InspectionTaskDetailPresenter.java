/*
 * Loads the details of one patrol task by taskId for the IView given at construction. It fetches
 * on the IO scheduler and reports on the main thread through BaseObserver, which needs the view to
 * be an Activity. On code 100 the view receives only the unwrapped payload from getData. Any other
 * code is turned into a message through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PatrolPlanDetailRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InspectionTaskDetailPresenter extends BasePresenter {
    private IView view;

    public InspectionTaskDetailPresenter(IView view) {
        this.view = view;
    }

    /**
     * 任务详情
     *
     * @param requestCode
     */
    public void patrolPlanInfo(final int requestCode, String taskId) {
        responseInfoAPI.patrolPlanInfo(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PatrolPlanDetailRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PatrolPlanDetailRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getData());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }
                });
    }
}
