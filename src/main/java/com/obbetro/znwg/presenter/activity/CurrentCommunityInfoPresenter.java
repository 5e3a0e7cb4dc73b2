/*
 * Fetches a community's info and leaves a community on behalf of the bound view, each as an RxJava
 * request run on the IO scheduler with results observed on the Android main thread. Code 100 is
 * success. Any other code is turned into text by looking it up in ErrorInfo.INFO instead of using
 * the server's message, so the view gets whatever that lookup returns for the code.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.CommunityInfoRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CurrentCommunityInfoPresenter extends BasePresenter {
    private IView view;

    public CurrentCommunityInfoPresenter(IView view) {
        this.view = view;
    }

    public void myDefaultCommunityInfo(int requestCode,String communityId) {
        responseInfoAPI.myDefaultCommunityInfo(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommunityInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(CommunityInfoRes data) {
                        if (100 == data.getCode()) {
                            // Only the inner payload from getData() is passed on, not the
                            // CommunityInfoRes wrapper.
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }


    /**
     * Takes communityId only. Whether the leave succeeded is known only from the code in the
     * reply.
     */
    public void exitCommunity(final int requestCode,String communityId) {
        responseInfoAPI.exitCommunity(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode res) {
                        if (100 == res.getCode()) {
                            // Here the whole ResponseCode is passed, unlike
                            // myDefaultCommunityInfo, which unwraps getData().
                            view.success(requestCode, res);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(res.getCode()));
                        }
                    }
                });
    }
}
