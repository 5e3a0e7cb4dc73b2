/*
 * Loads group-chat data for a screen: the members of a group, one user's profile, and one group's
 * profile, each reported to the IView held from construction. All three calls run on the IO
 * scheduler and report on the main thread. A code of 100 sends the whole response to view.success,
 * and other codes send its message to view.failed. The member query uses BaseObserver and casts
 * the view to Activity. The two profile queries subscribe with a plain Observer instead, so their
 * network errors go straight to view.failed with the exception message and no cast is made.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.SearchGroupBean;
import com.obbetro.znwg.model.SearchGroupInfo;
import com.obbetro.znwg.model.SearchUserInfo;
import com.obbetro.znwg.ui.IView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GroupMessagePresenter extends BasePresenter {
    private IView view;

    public GroupMessagePresenter(IView view) {
        this.view = view;
    }

    /**
     * 获取群成员
     *
     * @param requestCode
     */
    public void searchUserInGroup(final int requestCode, String rId) {
        // rId names the group whose members are requested, and the result arrives as a
        // SearchGroupBean.
        responseInfoAPI.searchUserInGroup(rId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SearchGroupBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(SearchGroupBean data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data);
                        else
                            view.failed(requestCode, data.getMsg());
                    }
                });
    }

    /**
     * 根据用户ID,获取用户信息
     *
     * @param requestCode
     * @param id
     */
    public void searchUserInfo(final int requestCode, String id) {
        responseInfoAPI.searchUserInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchUserInfo>() {
                    // The Disposable is not stored, so this request cannot be cancelled from this
                    // class, and no base error handling wraps it.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchUserInfo data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data);
                        else
                            view.failed(requestCode, data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message can be null, so the view must cope with null
                        // failure text.
                        view.failed(requestCode, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取群信息
     *
     * @param requestCode
     * @param id          群Id
     */
    public void searchGroupInfo(final int requestCode, String id) {
        // Mirrors searchUserInfo but takes a group id and produces a SearchGroupInfo, with the
        // same plain-Observer error path.
        responseInfoAPI.searchGroupInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchGroupInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SearchGroupInfo data) {
                        if (100 == data.getCode())
                            view.success(requestCode, data);
                        else
                            view.failed(requestCode, data.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.failed(requestCode, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
