/*
 * Covers door access: a paged list of remote-open entries, the gates for a community and user,
 * opening a gate remotely for a call, and opening a gate directly. Every method sends one request
 * through responseInfoAPI on the io scheduler, observes on the main thread, and calls the IView's
 * success or failed with the caller's requestCode. A code of 100 is success. On failure, the list
 * and remote-open calls forward the server's msg, while the gate lookup and direct open use
 * ErrorInfo.INFO for the code.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.EntranceGuardRes;
import com.obbetro.znwg.model.RemoteOpenRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RemoteOpenPresenter extends BasePresenter {

    /**
     * Cast to Activity for each observer, so it must be an Activity.
     */
    private IView view;

    public RemoteOpenPresenter(IView view) {
        this.view = view;
    }

    /**
     * 远程开门列表
     * @param requestCode
     * @param page
     * @param PageSize
     * @param CommunityId
     * @param UserId
     */
    public void remoteToOpenList(final int requestCode ,int page, int PageSize, String CommunityId, String UserId){
        // page and PageSize are forwarded unchanged, so the numbering of the first page is
        // whatever the service expects.
        responseInfoAPI.remoteToOpenList(page, PageSize, CommunityId, UserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<RemoteOpenRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(RemoteOpenRes data) {
                        if (100 == data.getCode()) {
                            // The view receives the list from getDatas, not the wrapper.
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

    /**
     * 获取门禁
     * @param requestCode
     * @param CommunityId
     * @param UserId
     * @param CallListId
     */
    public void getEntranceGuard(final int requestCode,String CommunityId, String UserId, String CallListId){
        // All three ids are forwarded as given, in CommunityId, UserId, CallListId order.
        responseInfoAPI.getEntranceGuard(CommunityId , UserId ,CallListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EntranceGuardRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(EntranceGuardRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }

    /**
     * 远程开门
     * @param requestCode
     * @param CommunityEntranceGuardId
     * @param CallListId
     */
    public void remoteToOpen(final int requestCode,String CommunityEntranceGuardId, String CallListId){
        // Sends both a gate id and a call-list id, whereas openDoor sends only the gate id. Both
        // return a bare ResponseCode that the view gets whole on success.
        responseInfoAPI.remoteToOpen(CommunityEntranceGuardId, CallListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }

                });
    }

    /**
     * 门禁开门
     * @param requestCode
     * @param CommunityEntranceGuardId
     */
    public void openDoor(final int requestCode,String CommunityEntranceGuardId){
        responseInfoAPI.openDoor(CommunityEntranceGuardId)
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
}
