/*
 * Sends statistics requests for StaticsBossFragment and routes each reply to the fragment's
 * success or failed callback. Every callback carries the caller's requestCode back unchanged. The
 * seven count methods share one private helper. The building-info and per-worker repair calls
 * repeat the same pipeline with their own reply types. Only code 100 is treated as success.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for StaticsBossFragment. The count calls share StatisticsTypeBean and hand the fragment
 * the whole bean on code 100; the fragment tells them apart only by the page it is showing.
 */
public class StatisticsBossFragmentPresenter extends BasePresenter {
    /**
     * Set once in the constructor; every callback goes to it, and its activity is handed to each
     * observer.
     */
    private StaticsBossFragment fragment;

    public StatisticsBossFragmentPresenter(StaticsBossFragment fragment) {
        this.fragment = fragment;
    }

    /** One count request: the fragment gets the bean on code 100, else the server's message. */
    private void count(final int requestCode, Observable<StatisticsTypeBean> request) {
        // The request runs on Schedulers.io(), and observeOn moves the reply to the main thread,
        // so the fragment callbacks run there.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        // Any other code, for example 200, goes to failed with the bean's own msg
                        // text.
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //缴费统计
    public void getPayCount(int requestCode, String sTime) {
        // sTime is passed through unchanged, and requestCode stays with the reply so the fragment
        // can match it.
        count(requestCode, responseInfoAPI.getPayCount(sTime));
    }

    //欠费统计
    public void getArrearsCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getArrearsCount(sTime));
    }

    //房产统计
    public void getHouseCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getHouseCount(sTime));
    }

    //车位统计
    public void getParkingCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getParkingCount(sTime));
    }

    //住户统计
    public void getOwnerCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getOwnerCount(sTime));
    }

    //报修统计
    public void getRepairCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getRepairCount(sTime));
    }

    //投诉统计
    public void getComplaintCount(int requestCode, String sTime) {
        count(requestCode, responseInfoAPI.getComplaintCount(sTime));
    }

    //获取楼宇信息
    public void getBulidInfo(final int requestCode, String communityId) {
        // Hands over the building list itself, not the bean. Failures use the ErrorInfo text for
        // the code.
        responseInfoAPI.getBulidInfo(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StaticPayBuildRes>(fragment.getActivity()) {
                    // This call uses RefreshObserver where the other calls use BaseObserver; it is
                    // still given the fragment's activity.
                    @Override
                    protected void onBaseNext(StaticPayBuildRes data) {
                        if (100 == data.getCode()) {
                            // Only the list from getDatas is handed over, not the whole reply.
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            // Unlike the count calls, the failure text is looked up in
                            // ErrorInfo.INFO by the reply code instead of being read from the
                            // reply.
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    //统计每个维修人员的报修单数
    public void statisticsReportCount(final int requestCode, String sTime) {
        // This is the same IO and main-thread pipeline as count, but the reply type is
        // StatisticsRepairNavRes, so it cannot go through that helper.
        responseInfoAPI.statisticsReportCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsRepairNavRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsRepairNavRes data) {
                        if (100 == data.getCode()) {
                            // Only the list from getDatas is handed over.
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            // Every failure here sends the same fixed text, whatever the code or
                            // server message.
                            fragment.failed(requestCode, "请求失败");
                        }
                    }
                });
    }
}
