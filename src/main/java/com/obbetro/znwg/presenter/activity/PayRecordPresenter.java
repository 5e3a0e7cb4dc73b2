/*
 * Queries unpaid fee detail rows page by page. The rows are filtered by a fee period, a fee type,
 * and a building, unit and room, and are delivered to the view on the main thread. Code 100 passes
 * getDatas(), and other codes pass the ErrorInfo.INFO text. A thrown error passes its message to
 * the view after the base handler runs.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.PayRecordRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayRecordPresenter extends BasePresenter {
    private IView view;
    public PayRecordPresenter(IView v){this.view =v;}


    public void unpaidDetail(final  int requestCode, String feeStart, String feeEnd,String feeType,
                             String buildingId, String unitId, String roomId,int page,int pageCount){
        // All eight arguments go to unpaidDetail in parameter order. The filters are sent exactly
        // as given, with no check here on empty or null values.
        responseInfoAPI.unpaidDetail(feeStart, feeEnd, feeType, buildingId, unitId,
                roomId,page, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PayRecordRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PayRecordRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // Calling super first keeps the base observer's handling. The view then
                        // gets the exception text under the same requestCode that a code failure
                        // would use.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
