/*
 * Fetches finance records for one screen: receivable details, payment details, a paged receivable
 * search, and a payment reminder, each through the inherited responseInfoAPI. Every request runs
 * on the RxJava IO scheduler, and its result is delivered on the Android main thread to the IView
 * held from construction. A response code of 100 sends the whole response object to view.success;
 * any other code sends the server message to view.failed. The requestCode passed in comes back
 * unchanged, so one view can tell apart several requests that are in flight at once.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.PaymentDetailsBean;
import com.obbetro.znwg.model.ReceivableDetailBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.SearchReceivableListBean;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FinancePayDetailsPresenter extends BasePresenter{
    /**
     * Receives every result. Each observer also casts it to Activity, so an IView that is not an
     * Activity throws ClassCastException at its first request, not at construction.
     */
    private IView view;
    public FinancePayDetailsPresenter(IView view){
        this.view = view;
    }


    /**
     * Looks up one receivable cost by costId. On code 100 the view gets the whole
     * ReceivableDetailBean and reads the fields it needs from it.
     */
    public void getReceiveableDetailsData(final int requestCode, String costId){
        responseInfoAPI.getReceiveableDetailsData(costId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivableDetailBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ReceivableDetailBean data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });

    }

    /**
     * Same flow as the receivable lookup, but against the payment endpoint, yielding a
     * PaymentDetailsBean.
     */
    public void getPaymentDetailsData(final int requestCode, String costId){
        responseInfoAPI.getPaymentDetailsData(costId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentDetailsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PaymentDetailsBean data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * 搜索费用信息
     * @param requestCode
     * @param searchContent
     * @param page
     * @param size
     */
    public void searchReceivableList(final int requestCode,String searchContent,int page,int size){
        // The API takes page and size before searchContent, which is the reverse of this method's
        // parameter order.
        responseInfoAPI.searchReceivableList(page,size,searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<SearchReceivableListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(SearchReceivableListBean data) {
                        if (data.getCode() == 100) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base error handling runs first, and then the view is told. A screen
                        // waiting on a refresh therefore gets a failure callback even when no
                        // response arrives, though getMessage may be null.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });

    }

    /**
     * 催缴
     * @param requestCode
     * @param costId
     * @param type
     */
    public void remindPay(final int requestCode,String costId,String type){
        // On success the view receives the ResponseCode itself rather than a message, so it relies
        // on requestCode to know the reminder was sent.
        responseInfoAPI.remindPay(costId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });

    }
}
