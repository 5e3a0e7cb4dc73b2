/*
 * Serves the patrol record screens: a paged list of records, one record's details, and submitting
 * a patrol with a description and attached parts. Each request runs on the IO scheduler and
 * reports on the main thread to the IView held from construction. Code 100 sends the unwrapped
 * payload to view.success, or the whole ResponseCode for a submit. Other codes send the text from
 * ErrorInfo.INFO to view.failed. The list call uses a plain Observer and needs no Activity, while
 * the detail and submit calls cast the view to Activity for BaseObserver.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.InspectionRecordDetailRes;
import com.obbetro.znwg.model.InspectionRecordRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public class InspectionTaskRecordPresenter extends BasePresenter {
    private IView view;

    public InspectionTaskRecordPresenter(IView view) {
        this.view = view;
    }

    /**
     * 巡查记录列表
     *
     * @param requestCode
     */
    public void getPatrolRecordList(final int requestCode, int page, int size) {
        // page and size pass through unchanged, so the caller keeps the paging position.
        responseInfoAPI.getPatrolRecordList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<InspectionRecordRes>() {
                    // The Disposable is discarded, so this list request cannot be cancelled from
                    // this class.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(InspectionRecordRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getDatas());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors reach the view without the exception text. submitPatrol
                        // below differs by forwarding e.getMessage().
                        view.failed(requestCode, "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 巡查详情
     *
     * @param requestCode
     */
    public void getPatrolRecordInfo(final int requestCode, String patrolId, String deptId) {
        // patrolId and deptId together select the record, and the view receives only the detail
        // payload from getData.
        responseInfoAPI.getPatrolRecordInfo(patrolId, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InspectionRecordDetailRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(InspectionRecordDetailRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data.getData());
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }
                });
    }

    /**
     * 提交巡查任务
     */
    public void submitPatrol(final int requestCode, String descr, @PartMap Map<String, RequestBody> fileList) {
        // Only descr is wrapped into a text part; fileList entries go as the caller built them.
        responseInfoAPI.submitPatrol(toRequestBody(descr), fileList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data);
                        else
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base error handling runs before the view hears of the failure, so a
                        // failed submit also ends in view.failed.
                        super.onBaseError(e);
                        view.failed(requestCode, e.getMessage());
                    }
                });
    }

    /**
     * Uses the same text/plain wrapping as the helper of the same name in InspectSummitPresenter,
     * so text fields in both presenters are encoded alike.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }
}
