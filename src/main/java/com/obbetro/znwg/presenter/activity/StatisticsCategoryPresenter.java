/*
 * Loads a community's finance breakdown by category for a building, type, query type and search
 * time, then reports the result to the view. The call runs on the io scheduler and its answer
 * comes back on the Android main thread.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.CategoryPayRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsCategoryPresenter extends BasePresenter {
    private IView view;

    public StatisticsCategoryPresenter(IView view) {
        this.view = view;
    }

    /**
     * All four string filters are forwarded to the API as given. requestCode comes back with the
     * result, and the view must also be an Activity for the observer cast.
     */
    public void getCommunityFinanceInfo(int requestCode,String buildId,String type,String queryType,String searchTime) {
        responseInfoAPI.getCommunityFinanceInfo(buildId,type,queryType,searchTime).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<CategoryPayRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(CategoryPayRes data) {
                        // Code 100 sends the getDatas() payload to the view. Any other code
                        // becomes the text that ErrorInfo.INFO maps that code to.
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
