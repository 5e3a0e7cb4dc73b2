/*
 * Fetches one page of comments for a dynamic, chosen by its id, and hands the list to the view on
 * the main thread under the caller's request code. MessageObserver is built without a view
 * argument, and nothing in this file casts the view to Activity.
 */
package com.obbetro.znwg.presenter.activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.MessageObserver;
import com.obbetro.znwg.model.DynamicCommentRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageInfoPresenter extends BasePresenter {
    private IView view;
    public MessageInfoPresenter (IView v){this.view=v;}
    public void myDynamicCommentList(final int requsetCode, String dynamicId, int page, int pageCount){
        responseInfoAPI.myDynamicCommentList(dynamicId,page,pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MessageObserver<DynamicCommentRes>() {
                    @Override
                    protected void onBaseNext(DynamicCommentRes data) {
                        // Code 100 passes only getDatas() to the view. Any other code passes the
                        // text that ErrorInfo.INFO holds for that code, not the server's message.
                        if (100==data.getCode()){
                            view.success(requsetCode,data.getDatas());
                        }else {
                            view.failed(requsetCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base error handling runs first. The view then gets failed with the
                        // exception's message, so a transport error reaches the same failed path
                        // as a bad reply code.
                        super.onBaseError(e);
                        view.failed(requsetCode,e.getMessage());
                    }
                });
    }
}
