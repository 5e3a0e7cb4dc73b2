/*
 * Loads industry news for a screen: a paged list, and a single article by content id, both through
 * RefreshObserver with the view cast to Activity. Both methods unwrap the response. On success the
 * view gets only the list from getDatas or the item from getData. On failure the code is looked up
 * in ErrorInfo.INFO, and the server message is not used.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.IndustryInfoDetailRes;
import com.obbetro.znwg.model.IndustryInfoListRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IndustryInfoPresenter extends BasePresenter {
    private IView view;

    public IndustryInfoPresenter(IView view) {
        this.view = view;
    }

    /**
     * 行业资讯列表
     *
     * @param requestCode
     */
    public void industryInfoList(final int requestCode, int pageNumber) {
        // pageNumber is forwarded as given. This class keeps no paging state, so the caller tracks
        // which page comes next.
        responseInfoAPI.industryInfoList(pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<IndustryInfoListRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(IndustryInfoListRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getDatas());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }
                });
    }

    /**
     * 行业资讯详情
     *
     * @param requestCode
     */
    public void industryInfoDetail(final int requestCode, String contentId) {
        // contentId selects one article, and on code 100 the view receives just the detail
        // payload.
        responseInfoAPI.industryInfoDetail(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<IndustryInfoDetailRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(IndustryInfoDetailRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getData());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }
                });
    }
}
