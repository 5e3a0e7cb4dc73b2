package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.StatisticsRepairDetailRes;
import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for StatisticsRepairNavFragment: one employee's repair orders of one status, a page at
 * a time.
 */
public class StatisticsRepairNavFragmentPresenter extends BasePresenter {
    private StatisticsRepairNavFragment fragment;

    public StatisticsRepairNavFragmentPresenter(StatisticsRepairNavFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * type is the status ("0", "1" or "2") and goes to the API unchanged, as do page and size. On
     * code 100 the fragment gets data.getDatas().
     */
    public void statisticsReportDetail(final int requestCode, String employeeId, String type, String searchTime, int page, int size) {
        responseInfoAPI.statisticsReportDetail(employeeId, type, searchTime, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<StatisticsRepairDetailRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(StatisticsRepairDetailRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
