/*
 * Lists the communities the user belongs to and switches the active one, reporting each outcome to
 * the view. Both requests go out on the io scheduler and answer on the main thread through
 * RefreshObserver. Only the list request also turns transport errors into a failed callback.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.model.SwitchCommunitySuccessBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SwitchCommunityPresenter extends BasePresenter {
    private IView view;

    public SwitchCommunityPresenter(IView view) {
        this.view = view;
    }

    /**
     * The view gets getDatas() on code 100, the ErrorInfo.INFO text for any other code, and the
     * throwable's message if the request itself errors.
     */
    public void myCommunityList(int requestCode) {
        responseInfoAPI.myCommunityList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<MyCommunityRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(MyCommunityRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    // The override lets the view leave its loading state on network or parse
                    // errors as well as on server-reported codes.
                    @Override
                    protected void onBaseError(Throwable t) {
                        // super runs first so the observer's own error handling still happens
                        // before the view is told.
                        super.onBaseError(t);
                        // Throwable.getMessage() can return null, so the view may receive a null
                        // message here.
                        view.failed(requestCode, t.getMessage());
                    }
                });
    }
    /**
     * Success hands the whole SwitchCommunitySuccessBean to the view. Errors thrown by the request
     * itself are left entirely to RefreshObserver, because no onBaseError override is added here.
     */
    public void switchCommunity(int requestCode, String communityId) {
        responseInfoAPI.switchCommunity(communityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<SwitchCommunitySuccessBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(SwitchCommunitySuccessBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

}
