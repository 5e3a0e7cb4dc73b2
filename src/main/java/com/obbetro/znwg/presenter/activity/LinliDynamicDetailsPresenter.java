/*
 * Drives a dynamic's detail screen: it loads a page of comments, posts comments through two
 * endpoints, likes the item and records a share. All results are reported to the IView held from
 * construction. Each call runs on the IO scheduler, reports on the main thread, and treats a
 * response code of 100 as success. What the view receives differs by call. The comment list
 * arrives as the full response. The comment posts send a fixed success literal or the server
 * message. The like and share calls send fixed literals for both outcomes, so the server message
 * is dropped.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.LinliDetailsCommentBean;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LinliDynamicDetailsPresenter extends BasePresenter{
    private IView view;
    public LinliDynamicDetailsPresenter(IView view){
        this.view = view;
    }

    /**
     * currentPage is passed straight to the API. The view gets the whole LinliDetailsCommentBean
     * and keeps its own page count.
     */
    public void getdynamicCommentData(final int requestCode, String dynamicId, String typeId, int currentPage){
        responseInfoAPI.getdynamicCommentList(dynamicId,typeId,currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LinliDetailsCommentBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(LinliDetailsCommentBean data) {
                        if (data.getCode()==100){
                            view.success(requestCode,data);
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**到零星动态添加评论*/
    public void linLISubmitComment(final int requestCode, String commentID, String commentContent, String typeId){
        // Posts commentContent against commentID with typeId. On success the view gets a fixed
        // literal instead of the ResponseCode, so no returned data is passed on.
        responseInfoAPI.linLISubmitComment(commentID,commentContent,typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (data.getCode()==100){
                            view.success(requestCode,"提交成功");
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**到零星动态添加评论*/
    public void linLIAddComment(final int requestCode, String commentID, String commentContent){
        // Posts through linLIQuestionAndAnswerSub, which takes no typeId, unlike
        // linLISubmitComment. The success and failure handling match that method.
        responseInfoAPI.linLIQuestionAndAnswerSub(commentID,commentContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (data.getCode()==100){
                            view.success(requestCode,"提交成功");
                        }else {
                            view.failed(requestCode,data.getMsg());
                        }
                    }
                });
    }

    /**
     * dynamicId, actionType and typeId are forwarded unchanged. On any non-100 code the view gets
     * a fixed failure literal, and the server's message is not passed on.
     */
    public void addZanInfo(final int requestCode,String dynamicId,String  actionType, String typeId){
        responseInfoAPI.addZanDynamics(dynamicId,actionType,typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100==data.getCode()){
                            view.success(requestCode,"点赞成功");
                        }else {
                            view.failed(requestCode,"点赞失败");
                        }
                    }
                });
    }

    /**
     * Uses a plain Observer rather than BaseObserver, so no Activity cast happens and no base
     * handling runs.
     */
    public void shareTongJi(final int requestCode, String id, String topic) {
        responseInfoAPI.shareTongJi(id, topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseCode>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, "分享成功");
                        } else {
                            view.failed(requestCode, "分享失败");
                        }
                    }

                    // Network errors report the same fixed literal as a non-100 code, so the view
                    // cannot tell the two cases apart.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        view.failed(requestCode, "分享失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
