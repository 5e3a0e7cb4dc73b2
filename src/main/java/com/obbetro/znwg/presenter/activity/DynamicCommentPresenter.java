/*
 * Loads one page of dynamic comments for a community and gives the view either the list from
 * getDatas() or an error text. The request runs on the IO scheduler and its result is observed on
 * the Android main thread through a RefreshObserver. Codes other than 100 are mapped to text
 * through ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.DynamicCommentRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DynamicCommentPresenter extends BasePresenter {
    private IView view;

    public DynamicCommentPresenter(IView view) {
        this.view = view;
    }

    /**
     * Argument order is communityId, page, size, with page before size.
     */
    public void myDynamicCommentList(final int requestCode,String communityId,int page,int size) {
        responseInfoAPI.myDynamicCommentList(communityId,page,size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<DynamicCommentRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(DynamicCommentRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }

                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base handling runs first, then the view also gets failed with the
                        // throwable's message. That message can be null for exceptions created
                        // without one. This way the view hears of transport errors as well as bad
                        // codes.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }

}
