/*
 * Lists the user's own dynamics for a community page by page, and deletes a single dynamic by its
 * id. Each request runs on an io thread and its result is delivered on the main thread. The list
 * uses RefreshObserver and the delete uses BaseObserver. Both override onBaseError, so a thrown
 * error reaches view.failed with the exception message, the same path as a reply code other than
 * 100.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.MyDynamicRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyDynamicPresenter extends BasePresenter {
    private IView view;
    public MyDynamicPresenter(IView v){this.view =v;}
    public void dynamicList(final int requestCode, String communityId, int page, int pageCount){
        responseInfoAPI.myDynamicList(communityId, page,pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<MyDynamicRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(MyDynamicRes data) {
                        // On code 100 only getDatas() goes to the view. A failure sends the
                        // ErrorInfo.INFO text for the code rather than the server's message.
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // super.onBaseError runs first, so the observer's base error handling
                        // still happens before the view is told.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }

    public void deleteMyDynamics(final int requestCode, String dynamicId){
        responseInfoAPI.deleteMyDynamics(dynamicId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {

                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        // Unlike the list call, a failure here carries the server's own getMsg()
                        // instead of an ErrorInfo.INFO lookup, and success passes the whole
                        // ResponseCode.
                        if (100==data.getCode()){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode, e.getMessage());
                    }
                });
    }
}
