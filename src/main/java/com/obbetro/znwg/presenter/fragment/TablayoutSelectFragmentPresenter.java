/*
 * Fetches paged lists through the inherited responseInfoAPI and reports each result to the one
 * fragment given at construction. Every request subscribes on the RxJava io scheduler and delivers
 * on the Android main thread to a RefreshObserver built from the fragment's activity. Code 100
 * counts as success. The caller's requestCode is echoed back in success or failed so the fragment
 * can tell which call answered. Repair and application failures take their text from
 * ErrorInfo.INFO by code, while complaint failures use the server's msg.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.model.EmployeeApplyRes;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for TabLayoutSelectFragment's lists: repair to-dos, complaints and employee
 * applications, each open or handled.
 */
public class TablayoutSelectFragmentPresenter extends BasePresenter {
    /**
     * Receives every callback and supplies getActivity() for each observer; getActivity() is read
     * when a request is made, not when it answers.
     */
    private TabLayoutSelectFragment fragment;

    public TablayoutSelectFragmentPresenter(TabLayoutSelectFragment fragment) {
        this.fragment = fragment;
    }

    //报修待办 未处理
    public void reportReplyList(final int requestCode, int page, int size) {
        // Sends page before size, unlike the complaint calls below, which take size first.
        responseInfoAPI.reportReplyList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportReplyListBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ReportReplyListBean data) {
                        if (100 == data.getCode()) {
                            // Open repairs are read with getDatas(), while the handled list below
                            // uses getData(), since the two beans differ.
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            // The message comes from ErrorInfo's table keyed by the returned code,
                            // not from the server's own text.
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    //报修待办 已处理
    public void reportReplyHistoryList(final int requestCode, int page, int size) {
        responseInfoAPI.reportReplyHistoryList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReportReplyHistoryBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ReportReplyHistoryBean data) {
                        if (100 == data.getCode()) {
                            // Handled repairs come from getData() on ReportReplyHistoryBean.
                            fragment.success(requestCode, data.getData());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * 投诉建议 未处理. size comes before page, here and in the API call. The whole bean goes to the
     * fragment.
     */
    public void getComplainInfoData(final int requestCode, int size, int page) {
        responseInfoAPI.getComplainInfoList(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ComplainDealBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ComplainDealBean data) {
                        if (100 == data.getCode()) {
                            // Passes the whole bean rather than a list, so the fragment's handler
                            // for this requestCode must expect a ComplainDealBean.
                            fragment.success(requestCode, data);
                        } else {
                            // Unlike the repair and application calls, failure text here is the
                            // server's msg, with no ErrorInfo lookup.
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    //投诉建议 已处理
    public void getComplainHistoryData(final int requestCode, int size, int page) {
        // Same bean type, argument order and result handling as the open-complaint call; only the
        // endpoint differs.
        responseInfoAPI.getComplainInfoHistoryList(size, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ComplainDealBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ComplainDealBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * 员工申请. type "1" is open and "2" handled; page goes out as the API's pageNo.
     */
    public void getApplyInfo(final int requestCode, String type, String communityId, int page, int size) {
        // For example, getApplyInfo(3, "2", id, 1, 20) asks for the first 20 handled applications
        // of that community and answers with requestCode 3.
        responseInfoAPI.getApplyInfo(type, communityId, page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<EmployeeApplyRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(EmployeeApplyRes data) {
                        if (100 == data.getCode()) {
                            // Success hands the fragment getDatas(), not the whole bean.
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
