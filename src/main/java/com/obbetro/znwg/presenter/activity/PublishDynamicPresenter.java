/*
 * Sends a community post (text, a map of image parts, community and notice type) and fetches post
 * templates for a community. Each call runs on the RxJava io scheduler, switches to the main
 * thread, and reports back through the shared IView with the caller's requestCode so one view can
 * tell results apart. A response code of 100 counts as success; any other code is mapped through
 * ErrorInfo.INFO for the failure text.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.DynamicTemplateInfoRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PublishDynamicPresenter extends BasePresenter{

    /**
     * The view doubles as the Activity handed to each observer, so it must be an Activity subclass
     * or the cast fails when a request is started.
     */
    private IView view;

    public PublishDynamicPresenter(IView view) {
        this.view = view;
    }

    public void publishDynamic(final int requestCode, String notifyText, Map<String, RequestBody> notifyPic_n, String belongCommunity, String noticeType) {
        // Plain string fields are wrapped as text/plain bodies by toRequestBody; notifyPic_n is
        // passed through unchanged, with its keys and parts prepared by the caller.
        responseInfoAPI.publishDynamic(toRequestBody(notifyText), notifyPic_n, toRequestBody(belongCommunity), toRequestBody(noticeType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Wraps a string as a text/plain RequestBody so it can travel alongside the image parts in the
     * same request.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    public  void getDynamicsTemplateInfo(final int requestCode,String communityId){
        responseInfoAPI.dynamicsTemplateInfo(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicTemplateInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(DynamicTemplateInfoRes data) {
                        if (100 == data.getCode()) {
                            // On success only the template list from getDatas is passed on, not
                            // the whole response.
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });

    }
}
