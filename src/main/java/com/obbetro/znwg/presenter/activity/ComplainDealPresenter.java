/*
 * Loads complaint lists and details for the view and submits a handling result, each as one RxJava
 * request on the inherited responseInfoAPI. Every method subscribes on the IO scheduler and
 * observes on the Android main thread, so the view callbacks run on the UI thread. A response
 * whose code is 100 goes to view.success with the caller's requestCode and the whole response
 * object. Any other code goes to view.failed with the server's own getMsg() text. The requestCode
 * is only passed through, so one view can tell the replies of several calls apart.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.model.ComplainHistoryDetailsBean;
import com.obbetro.znwg.model.ComplainInfoDetailsBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ComplainDealPresenter extends BasePresenter {
    /**
     * Receives every result and is cast to Activity to build each observer, so a view that is not
     * an Activity makes the calling method throw ClassCastException before any request is sent.
     */
    private IView view;

    public ComplainDealPresenter(IView view) {
        this.view = view;
    }

    /**
     * Requests one page of complaints. The API takes size before page, so size 10 and page 2
     * becomes getComplainInfoList(10, 2). A RefreshObserver is used here, unlike the detail calls
     * below.
     */
    public void getComplainInfoData(final int requestCode, int size, int page) {
        responseInfoAPI.getComplainInfoList( size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ComplainDealBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ComplainDealBean data) {
                        // Only code 100 counts as success, and the full ComplainDealBean reaches
                        // the view rather than an inner list.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }
    /**
     * Same paged request, filtered by type and searchTime, which are passed on unchanged after
     * size and page. The reply type and the success and failure split match getComplainInfoData.
     */
    public void getStatisticsComplainInfoList(final int requestCode, int size, int page,String type,String searchTime) {
        responseInfoAPI.getStatisticsComplainInfoList( size, page,type,searchTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ComplainDealBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ComplainDealBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }

    /**
     * Pages through complaint history with the same size-then-page order. A ComplainDealBean is
     * delivered whole, so the view handles current and history lists with one type.
     */
    public void getComplainHistoryData(final int requestCode, int size, int page) {
        responseInfoAPI.getComplainInfoHistoryList( size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ComplainDealBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ComplainDealBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }
    /**
     * Fetches one complaint by complainId through a BaseObserver. On code 100 the whole
     * ComplainInfoDetailsBean reaches the view.
     */
    public void getComplainInfoDetails(final int requestCode, String complainId) {
        responseInfoAPI.getComplainInfoDetails(complainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComplainInfoDetailsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ComplainInfoDetailsBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }

    /**
     * History counterpart of getComplainInfoDetails: same id parameter and same handling, but the
     * view receives a ComplainHistoryDetailsBean.
     */
    public void getComplainHistoryDetails(final int requestCode, String complainId) {
        responseInfoAPI.getComplainHistoryDetails(complainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComplainHistoryDetailsBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(ComplainHistoryDetailsBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }
    //处理
    public void submitComplainResult(final int requestCode, String complainId, String  complainResult) {
        // Sends complainResult for complainId. On 100 the view gets the ResponseCode itself,
        // otherwise its getMsg() text, so the failure text comes from the server rather than from
        // a local table.
        responseInfoAPI.submitComplainResult(complainId, complainResult)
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
