/*
 * Sends a public repair report and fetches the repair type choices for the screen behind IView.
 * Each request runs on an IO thread and its reply is handled on the main thread, so onBaseNext can
 * update the view directly. Both methods treat only code 100 as success. Each hands the caller's
 * requestCode back so the view can tell the two replies apart.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PublicRepairTypeRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddPublicRepairPresenter extends BasePresenter {

    /**
     * Receives every result. It is also cast to Activity each time an observer is built, so it
     * must be an Activity or the call throws ClassCastException before any request is made.
     */
    private IView view;

    public AddPublicRepairPresenter(IView view) {
        this.view = view;
    }

    /**
     * Wraps each text field with toRequestBody and passes imageMap through unchanged. requestCode
     * is final so the anonymous observer can capture it and return it with the result.
     */
    public void postData(final int requestCode, String uid, String repairLocation, String repairDate,
                         String repairContent, Map<String, RequestBody> imageMap,
                         String type, String faultType) {
        responseInfoAPI.AddPublicRepair(toRequestBody(uid),
                toRequestBody(repairLocation),
                toRequestBody(repairDate),
                toRequestBody(repairContent),
                imageMap,
                toRequestBody(type),
                toRequestBody(faultType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // On success the whole ResponseCode is handed over, not a payload
                            // taken from it.
                            view.success(requestCode, data);
                        } else {
                            // The failure text comes from ErrorInfo.INFO, keyed by the returned
                            // code, rather than from the server's message.
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Turns one string into a body typed text/plain. postData uses it for every field except the
     * images.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    public void getAddPublicRepairType(final int requestCode) {
        responseInfoAPI.getAddPublicRepairType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublicRepairTypeRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PublicRepairTypeRes data) {
                        if(100 == data.getCode()){
                            // Only the list from getDatas reaches the view, not the whole
                            // response.
                            view.success(requestCode,data.getDatas());
                        }else{
                            // Unlike postData, a failure passes the server's own message from
                            // getMsg.
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }
}
