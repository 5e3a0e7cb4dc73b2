/*
 * Loads summary figures for a set of statistics topics, plus building info and repair counts, for
 * one view. Each method calls responseInfoAPI with a time filter or an id, runs the call on the IO
 * scheduler, and delivers on the main thread. It sends the result to view.success under the
 * caller's requestCode when the code is 100. The topic count methods hand over the whole
 * StatisticsTypeBean and report failures with the server's getMsg(). getBulidInfo and
 * statisticsReportCount hand over getDatas() instead, and fail with an ErrorInfo lookup or a fixed
 * text.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatiscsActivityPresenter extends BasePresenter {


    /**
     * Receives every result; it must also be an Activity, since each observer casts it when
     * subscribing.
     */
    private IView view;

    public StatiscsActivityPresenter(IView view) {
        this.view = view;
    }

    //缴费统计
    public void getPayCount(final int requestCode, String sTime) {
        // sTime is passed on as given. The reply's whole StatisticsTypeBean, not just its data,
        // goes to the view, so the view reads the fields it needs.
        responseInfoAPI.getPayCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    //欠费统计
    public void getArrearsCount(final int requestCode, String sTime) {
        // Same shape as getPayCount; a non-100 code sends the server's getMsg() text rather than
        // an ErrorInfo lookup.
        responseInfoAPI.getArrearsCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
    //房产统计
    public void getHouseCount(final int requestCode, String sTime) {
        // Another StatisticsTypeBean request. The view can tell its result from the others only by
        // requestCode, since every count method delivers the same type.
        responseInfoAPI.getHouseCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
    //车辆统计
    public void getParkingCount(final int requestCode, String sTime) {
        // Parking figures for sTime, with the same success and failure handling as the other count
        // methods.
        responseInfoAPI.getParkingCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
    //业主管理统计
    public void getOwnerCount(final int requestCode, String sTime) {
        // Owner figures for sTime; code 100 sends the whole bean, and other codes send getMsg().
        responseInfoAPI.getOwnerCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
    //报修记录
    public void getRepairCount(final int requestCode, String sTime) {
        // Repair figures for sTime, delivered the same way as the counts above.
        responseInfoAPI.getRepairCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    public void getComplaintCount(final int requestCode, String sTime) {
        // Complaint figures for sTime, handled exactly like the other StatisticsTypeBean requests.
        responseInfoAPI.getComplaintCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
    //楼宇
    //获取楼宇信息
    public void getBulidInfo(final int requestCode, String id) {
        // Takes a building id rather than a time filter and uses a RefreshObserver. Success sends
        // only getDatas(), and failure uses the ErrorInfo.INFO message for the code.
        responseInfoAPI.getBulidInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StaticPayBuildRes>((Activity) view){
                    @Override
                    protected void onBaseNext(StaticPayBuildRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    //统计物业报修页面顶部数字
    public void statisticsReportCount(final int requestCode, String sTime) {
        // Success sends getDatas() of StatisticsRepairNavRes. Any other code gets one fixed
        // failure text, so the actual code is not passed on.
        responseInfoAPI.statisticsReportCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsRepairNavRes>((Activity) view){
                    @Override
                    protected void onBaseNext(StatisticsRepairNavRes data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,"请求失败");
                        }
                    }

                });
    }
}
