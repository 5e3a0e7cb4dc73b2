/*
 * Loads a page of community dynamics filtered by community id and group. The request runs on an io
 * thread and the result comes back on the main thread through a RefreshObserver. Code 100 hands
 * the view getDatas(), and any other code hands it the ErrorInfo.INFO text for that code. A thrown
 * error hands the view the exception message after the base handler runs. Each outcome is tagged
 * with requestCode.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.NeighborDynamicRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NeighborDynamicPresenter extends BasePresenter {
    private IView view;
    public NeighborDynamicPresenter(IView v){this.view =v;}
    public void dynamicList(final int requestCode, String communityId, String group, int page){
        responseInfoAPI.dynamicList(communityId, group,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NeighborDynamicRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(NeighborDynamicRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
