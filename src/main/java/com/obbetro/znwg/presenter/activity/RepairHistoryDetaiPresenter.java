/*
 * Fetches the history detail of one repair order by id. On code 100 it hands the data body to the
 * view; for any other code it passes the ErrorInfo.INFO text. The request runs on io and the
 * result arrives on the main thread, tagged with the caller's requestCode.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.RepairHIstoryDetaiBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairHistoryDetaiPresenter extends BasePresenter{

    /**
     * Must be an Activity, since BaseObserver receives it cast to one.
     */
    private IView view;

    public RepairHistoryDetaiPresenter(IView view) {
        this.view = view;
    }

    public void reportReplayInfoHistory(final int requestCode,String repairId){
        responseInfoAPI.reportReplayInfoHistory(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RepairHIstoryDetaiBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(RepairHIstoryDetaiBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }

}
