/*
 * Sends the repair-dispatch requests for one report and passes each outcome to the view. Each call
 * builds a request on responseInfoAPI, subscribes on the IO scheduler, and observes on the Android
 * main thread. In onBaseNext it treats code 100 as success and sends any other code to view.failed
 * with the message looked up in ErrorInfo.INFO. The view given to the constructor must also be an
 * Activity, because every observer casts it.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.RepairReassignInfoBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.PartMap;

public class RepairReceiptPresenter extends BasePresenter {

    private IView view;

    public RepairReceiptPresenter(IView view) {
        this.view = view;
    }

    /**
     * Fetches reassignment info for reportId. On success the view gets only the bean's getData()
     * payload, tagged with requestCode so one view can tell several requests apart.
     */
    public void reportChangeDispatchInfo(final int requestCode, String reportId) {
        responseInfoAPI.reportChangeDispatchInfo(reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RepairReassignInfoBean>((Activity) view){
                    @Override
                    protected void onBaseNext(RepairReassignInfoBean data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Uploads a reply as a multipart form. reportId and replyResult are wrapped as text/plain
     * parts, and reportImgs is passed on as it is. On success the view gets the whole ResponseCode
     * rather than a payload.
     */
    public void reportReplySubmit(final int requestCode, String reportId,String replyResult,@PartMap  Map<String, RequestBody> reportImgs) {
        responseInfoAPI.reportReplySubmit(toRequestBody(reportId),toRequestBody(replyResult),reportImgs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if(100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }



    /**
     * Wraps a string as a text/plain body; because the type names no charset, OkHttp encodes the
     * text as UTF-8.
     */
    public RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("text/plain"),value);
        return body;
    }


}
