/*
 * Fetches fee statistics in one of two ways: for a range filtered by fee period, type, building,
 * unit and room, or for a single date. Both calls parse into the same PayStatisticsBean type, use
 * a RefreshObserver, and hand the whole bean to the view on the main thread. Code 100 is success,
 * and any other code becomes the ErrorInfo.INFO text for that code.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.PayStatisticsBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayStatisticsPresenter extends BasePresenter {
    private IView view;
    public PayStatisticsPresenter(IView v){this.view =v;}


    public void getFeeInfos(final  int requestCode, String feeStart, String feeEnd,String feeType,
                            String buildingId, String unitId, String roomId){
        // The filters are passed through as given. There is no page or page count here, and the
        // whole bean goes to the view rather than a getDatas() list.
        responseInfoAPI.getFeeInfos(feeStart, feeEnd, feeType,  buildingId,  unitId,
                roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PayStatisticsBean>((Activity) view) {
                    // Neither observer in this class overrides onBaseError, so this class never
                    // calls view.failed on a thrown error.
                    @Override
                    protected void onBaseNext(PayStatisticsBean data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                });
    }
    public void getDayFeeInfos(final  int requestCode, String date){
        // The date is forwarded as a string, with no parsing or format check here.
        responseInfoAPI.getDayFeeInfos(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PayStatisticsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PayStatisticsBean data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                });
    }

}
