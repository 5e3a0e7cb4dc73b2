/*
 * Fetches the details of an approved parking request, either a purchase or a rental, for the view
 * behind IView. Both methods run the request on an IO thread and answer on the main thread. They
 * pass getData to view.success only for code 100. Otherwise they pass the server's getMsg text
 * rather than an ErrorInfo lookup. The same requestCode comes back, so one view can issue both
 * calls.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PassBuyParkingHistoryBean;
import com.obbetro.znwg.model.PassParkingRentHistoryBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarportApplyHistoryPassPresenter extends BasePresenter {

    /**
     * Cast to Activity for each observer, so it must be an Activity.
     */
    private IView view;

    public CarportApplyHistoryPassPresenter(IView view) {
        this.view = view;
    }

    /**
     * 购买详情
     * @param requestCode
     * @param applicantId
     */
    public void passBuyParkingHistory(final int requestCode, String applicantId){
        // applicantId goes to the purchase endpoint unchanged. The reply type differs from the
        // rental one, so the view must pick its cast by requestCode.
        responseInfoAPI.passBuyParkingHistory(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PassBuyParkingHistoryBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PassBuyParkingHistoryBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * 租赁详情
     * @param requestCode
     * @param applicantId
     */
    public void passParkingRentHistory(final int requestCode, String applicantId){
        // Follows the same flow as passBuyParkingHistory, but calls the rental endpoint and
        // returns a PassParkingRentHistoryBean.
        responseInfoAPI.passParkingRentHistory(applicantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PassParkingRentHistoryBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PassParkingRentHistoryBean data) {
                        if(100 == data.getCode()){
                            view.success(requestCode,data.getData());
                        }else{
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
