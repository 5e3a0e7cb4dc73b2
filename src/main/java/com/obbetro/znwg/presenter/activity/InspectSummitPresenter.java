/*
 * Sends patrol data to the server and loads the inspection layout for an address and task.
 * toRequestBody wraps text fields into plain-text parts before they reach responseInfoAPI,
 * alongside either a single file part or a map of parts built by the caller. Every call runs on
 * the IO scheduler and reports on the main thread through BaseObserver, with the view cast to
 * Activity. Code 100 sends the whole response to view.success. On failure the submit calls take
 * their text from ErrorInfo.INFO, while getLayout passes the server message.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.InspectionLayoutRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public class InspectSummitPresenter extends BasePresenter {
    private IView view;

    public InspectSummitPresenter(IView view) {
        this.view = view;
    }

    /**
     * 提交巡查信息
     *
     * @param requestCode
     */
    public void submitPatrolInfo(final int requestCode, String id, String recuriod, MultipartBody.Part file) {
        // id and recuriod become text parts. file is sent exactly as the caller built it, so the
        // caller chooses its part name and media type.
        responseInfoAPI.submitPatrolInfo(toRequestBody(id), toRequestBody(recuriod),file)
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
                });
    }

    /**
     * Wraps a string as a text/plain request body so it can travel as a multipart form field
     * beside files.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * Fetches the layout for addressId within taskId. Unlike the submit calls, failure here
     * reports the server's own message.
     */
    public void getLayout(final int requestCode, String addressId, String taskId) {
        responseInfoAPI.getLayout(addressId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InspectionLayoutRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(InspectionLayoutRes data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data);
                        else
                            view.failed(requestCode, data.getMsg());
                    }
                });
    }

    /**
     * 提交巡查任务
     */
    public void submitPatrol(final int requestCode, String descr,@PartMap Map<String, RequestBody> fileList) {
        // Only descr is wrapped here. fileList is passed through as given, so each entry must
        // already be a RequestBody carrying its own media type.
        responseInfoAPI.submitPatrol(toRequestBody(descr),fileList)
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
                });
    }
}
