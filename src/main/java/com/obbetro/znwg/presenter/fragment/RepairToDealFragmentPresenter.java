/*
 * Fetches four paged report lists for RepairToDealFragment and submits robRepairBill for a repair
 * id and uid. The list methods share one shape: page then size, a RefreshObserver, and only
 * getDatas() handed to fragment.success on code 100. On any other code they report a fixed message
 * string rather than anything from the server. Every reply is delivered on the main thread with
 * the caller's requestCode, which is how the fragment tells the lists apart.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.ReapirToDealRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.fragment.RepairToDealFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RepairToDealFragmentPresenter extends BasePresenter {
    private RepairToDealFragment fragment;

    public RepairToDealFragmentPresenter(RepairToDealFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Calls newReportList with page then size.
     */
    public void newReportList(final int requestCode, int page, int size) {
        responseInfoAPI.newReportList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ReapirToDealRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ReapirToDealRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            // Fixed text is used here, so neither the server's message nor its
                            // code reaches the fragment.
                            fragment.failed(requestCode, "请求失败");
                        }
                    }
                });
    }

    /**
     * The API method called is reportReplyDeal, whose name differs from this method's, so search
     * by the API name when tracing this list.
     */
    public void reportReplyList(final int requestCode, int page, int size) {
        responseInfoAPI.reportReplyDeal(page, size)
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

    /**
     * Calls reportReplyHistoryDeal, with the same handling as reportReplyList.
     */
    public void reportReplyHistoryList(final int requestCode, int page, int size) {
        responseInfoAPI.reportReplyHistoryDeal(page, size)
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

    /**
     * Calls cancelReportList, with the same paging and the same fixed failure text.
     */
    public void cancelReportList(final int requestCode, int page, int size) {
        responseInfoAPI.cancelReportList(page, size)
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

    /**
     * Uses BaseObserver instead of RefreshObserver and passes the whole ResponseCode on success.
     * On failure it forwards getMsg(), unlike the list methods above.
     */
    public void robRepairBill(final int requestCode, String repairId, String uid) {
        responseInfoAPI.robRepairBill(repairId, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }
}
