package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for StaticsBossFragment. The count calls share StatisticsTypeBean and hand the fragment
 * the whole bean on code 100; the fragment tells them apart only by the page it is showing.
 */
public class StatisticsBossFragmentPresenter extends BasePresenter {
    private StaticsBossFragment fragment;

    public StatisticsBossFragmentPresenter(StaticsBossFragment fragment) {
        this.fragment = fragment;
    }

    //缴费统计
    public void getPayCount(final int requestCode, String sTime) {
        responseInfoAPI.getPayCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //欠费统计
    public void getArrearsCount(final int requestCode, String sTime) {
        responseInfoAPI.getArrearsCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //房产统计
    public void getHouseCount(final int requestCode, String sTime) {
        responseInfoAPI.getHouseCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //车位统计
    public void getParkingCount(final int requestCode, String sTime) {
        responseInfoAPI.getParkingCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //住户统计
    public void getOwnerCount(final int requestCode, String sTime) {
        responseInfoAPI.getOwnerCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //报修统计
    public void getRepairCount(final int requestCode, String sTime) {
        responseInfoAPI.getRepairCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //投诉统计
    public void getComplaintCount(final int requestCode, String sTime) {
        responseInfoAPI.getComplaintCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsTypeBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsTypeBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //获取楼宇信息
    public void getBulidInfo(final int requestCode, String communityId) {
        // Hands over the building list itself, not the bean. Failures use the ErrorInfo text for
        // the code.
        responseInfoAPI.getBulidInfo(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StaticPayBuildRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StaticPayBuildRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    //统计每个维修人员的报修单数
    public void statisticsReportCount(final int requestCode, String sTime) {
        responseInfoAPI.statisticsReportCount(sTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StatisticsRepairNavRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsRepairNavRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, "请求失败");
                        }
                    }
                });
    }
}
