/*
 * Loads a paged, type-filtered report list for RepairToDispatchFragment. It returns the getDatas()
 * list on code 100, or a fixed failure string otherwise, on the main thread.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ReapirToDealRes;
import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Does not extend BasePresenter, so it reaches the API through the static
 * BasePresenter.responseInfoAPI. No other BasePresenter behaviour is inherited.
 */
public class RepairToDispatchFragmentPresenter {
    private RepairToDispatchFragment fragment;

    public RepairToDispatchFragmentPresenter(RepairToDispatchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same flow as the lists in RepairToDealFragmentPresenter, with an extra type argument
     * forwarded after page and size.
     */
    public void newReportDispatchList(final int requestCode, int page, int size, String type) {
        BasePresenter.responseInfoAPI.newReportDispatchList(page, size, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReapirToDealRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ReapirToDealRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, "请求失败");
                        }
                    }
                });
    }


}
