/*
 * Handles MineFragment's calls: reading the user's state, listing work states, changing the
 * person's state, and calling userClose for a uid. Each request runs on an IO thread and answers
 * on the main thread through fragment.success or fragment.failed with the caller's requestCode.
 * Success is a reply code of 100, and failures carry the reply's getMsg() text. getUserInfo,
 * getSearchAllState and editPeoState repeat the same calls and handling found in
 * HomeFragmentPresenter, so a change to one may need matching in the other.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.UserInfoStateBean;
import com.obbetro.znwg.model.WorkStateBean;
import com.obbetro.znwg.ui.fragment.MineFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineFragmentPresenter extends BasePresenter {
    /**
     * The only callback target. getActivity() on it supplies the Activity argument for each
     * BaseObserver.
     */
    private MineFragment fragment;

    public MineFragmentPresenter(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This uses a plain Observer with empty onSubscribe and onComplete. A reply in onNext calls
     * back with success or failed, and a request that errors calls back with failed.
     */
    public void getUserInfo(final int requestCode, String communityId) {
        responseInfoAPI.getUserInfoState(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoStateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoStateBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() can be null, so the fragment's failed handler has
                        // to accept a null message.
                        fragment.failed(requestCode, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches all work states and passes the whole WorkStateBean on code 100.
     */
    public void getSearchAllState(final int requestCode) {
        responseInfoAPI.getAllWorkState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WorkStateBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(WorkStateBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });

    }

    /**
     * stateId and stateName are sent together. On success the fragment gets the ResponseCode,
     * otherwise the reply's message.
     */
    public void editPeoState(final int requestCode, String stateId, String stateName) {
        responseInfoAPI.editPeoState(stateId, stateName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * Calls userClose for uid. On code 100 the fragment gets the ResponseCode, otherwise the
     * server's getMsg() text.
     */
    public void userClose(final int requestCode, String uid) {
        responseInfoAPI.userClose(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }
}
