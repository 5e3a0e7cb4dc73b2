/*
 * Supports a notice screen with four server calls: a paged history list, one notice's details by
 * id, the notice title data, and submitting a new notice. Each request is subscribed on an io
 * thread and observed on the main thread, and each reply is split on code 100. On success the
 * whole response bean goes to the view; on failure the server's getMsg() text goes to view.failed.
 * All four calls share one view, which tells the replies apart only by the requestCode the caller
 * passes.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.NoticeHistoryDetailsBean;
import com.obbetro.znwg.model.NoticeHistoryListBean;
import com.obbetro.znwg.model.NoticeTitleBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NoticeDealPresenter extends BasePresenter {

    private IView view;

    public NoticeDealPresenter(IView v) {
        view = v;
    }

    /**
     * The size argument is passed before page to getNoticeHistoryList, which is the reverse of the
     * page-then-count order used by the other list calls in this package. This is the only call in
     * the class that uses RefreshObserver.
     */
    public void getNoticeInfoData(final int requestCode, int size, int page) {
        responseInfoAPI.getNoticeHistoryList(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<NoticeHistoryListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(NoticeHistoryListBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });

    }

    public void getNoticeHistoryDetails(final int requestCode, String noticeId) {
        // None of the four observers overrides onBaseError. On a thrown error this class calls
        // neither success nor failed, and the error is left to the base observer.
        responseInfoAPI.getNoticeINfoDetails(noticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoticeHistoryDetailsBean>((Activity) view) {

                    @Override
                    protected void onBaseNext(NoticeHistoryDetailsBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }
    /**
     * Needs nothing beyond requestCode. On code 100 the whole NoticeTitleBean goes to the view.
     */
    public void getNoticeTitle(final int requestCode) {
        responseInfoAPI.getNoticeTitle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NoticeTitleBean>((Activity) view) {

                    @Override
                    protected void onBaseNext(NoticeTitleBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * All fields, including top, are sent as strings exactly as given. No check is made on the
     * times or content before sending. communityIds joins the chosen communities' ids with ","
     * (empty: the current community).
     */
    public void submitNotice(final int requestCode, String title, String startTime, String endTime,
                             String content, String top, String communityIds) {
        // The six strings are forwarded to submitNotice in the same order as the method's
        // parameters. Success passes the whole ResponseCode to the view.
        responseInfoAPI.submitNotice(title, startTime, endTime, content, top, communityIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }
}
