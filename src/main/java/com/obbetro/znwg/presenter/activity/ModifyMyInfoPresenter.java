/*
 * Uploads a head image as a multipart part, with the user id sent alongside as a plain-text body.
 * The result is reported to the view on the main thread. This class does not extend BasePresenter;
 * it reaches the API through the static field BasePresenter.responseInfoAPI.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ModifyUserInfoRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;
import com.obbetro.znwg.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyMyInfoPresenter {
    private IView view;
    public ModifyMyInfoPresenter(IView v) {
        this.view = v;
    }
    public void upLoadHeadImage(final int requestCode, MultipartBody.Part multipartBody, String userId){
        BasePresenter.responseInfoAPI.upload(multipartBody,toRequestBody(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ModifyUserInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(ModifyUserInfoRes data) {
                        // On code 100 only getData() reaches the view. Otherwise the same
                        // ErrorInfo.INFO text goes both to view.failed and to a toast, so the
                        // message is shown as well as handed to the view.
                        if (100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                            ToastUtil.showToast(ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
    /**
     * Wraps a string as a text/plain request body so it can travel as a multipart field next to
     * the image part.
     */
    public RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }
}
