/*
 * Fetches attendance and work-order statistics for StatisticsFragment. Each request runs on
 * Schedulers.io() and the reply is observed on the main thread. The reply then goes to the
 * fragment's success or failed callback, together with the caller's requestCode.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.AttendanceCountBean;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for StatisticsFragment's two tabs. Both calls hand the fragment the whole bean on code
 * 100.
 */
public class StatisticsFragmentPresenter extends BasePresenter {
    /**
     * Set once in the constructor; it receives every callback and supplies the activity for each
     * observer.
     */
    private StatisticsFragment fragment;

    public StatisticsFragmentPresenter(StatisticsFragment fragment) {
        this.fragment = fragment;
    }

    //考勤统计
    public void getAttendanceCount(final int requestCode, String sTime) {
        // Calls the API's getAttentanceCount and passes sTime unchanged.
        responseInfoAPI.getAttentanceCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AttendanceCountBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(AttendanceCountBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            // The failure text comes from ErrorInfo.INFO, looked up by the reply
                            // code.
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    //工单统计
    public void getReportCount(final int requestCode, String sTime) {
        // Uses the same pipeline as attendance but a StatisticsTypeBean reply.
        responseInfoAPI.getReportCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            // Unlike attendance, a failure sends the reply's own msg rather than
                            // the ErrorInfo lookup.
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }
}
