/*
 * Drives the home screen's server calls: user state, work states, state edits, logout, a video
 * token, patrol plans, today's patrols and function control. Every method subscribes on an IO
 * thread, observes on the main thread, and ends in fragment.success or fragment.failed tagged with
 * the caller's requestCode, which the fragment dispatches on. Code 100 means success. Calls built
 * on BaseObserver report the reply's getMsg(), while those on RefreshObserver unwrap the payload
 * and look the code up in ErrorInfo.INFO. getUserInfo alone uses a bare RxJava Observer.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.FunctionControlRes;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.UserInfoStateBean;
import com.obbetro.znwg.model.VideoTokenBean;
import com.obbetro.znwg.model.WorkStateBean;
import com.obbetro.znwg.ui.fragment.HomeFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeFragmentPresenter extends BasePresenter {
    /**
     * Receives every result and supplies the Activity that each BaseObserver or RefreshObserver is
     * built with.
     */
    private HomeFragment fragment;

    public HomeFragmentPresenter(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fetches the user's state for a community. The bare Observer takes no Activity, and a thrown
     * error reaches the fragment as its message, which Throwable allows to be null.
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
                        // A reply in onNext calls back, and onError calls failed. onSubscribe and
                        // onComplete are empty.
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.failed(requestCode, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches all work states and passes the whole WorkStateBean to the fragment.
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
     * stateId and stateName are sent together exactly as given. On code 100 the ResponseCode goes
     * to the fragment.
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
     * Sends logout for the given uid. Nothing here clears local state, so any follow-up after
     * success is left to the fragment.
     */
    public void logout(final int requestCode, String uid) {
        responseInfoAPI.logout(uid)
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
     * Requests a video token. The bean is passed whole, so reading the token out of it is the
     * fragment's job.
     */
    public void getVideoToken(final int requestCode) {
        responseInfoAPI.getVideoToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoTokenBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(VideoTokenBean data) {
                        if(data.getCode() == 100){
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * On code 100 only getDatas() reaches the fragment. The success branch for this requestCode
     * must therefore expect the list, not the response object.
     */
    public void patrolPlanList(final int requestCode) {
        responseInfoAPI.patrolPlanList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PatrolPlanRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(PatrolPlanRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            // Message text comes from ErrorInfo.INFO keyed by the code, unlike the
                            // getMsg() branches earlier in this class.
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Same shape as patrolPlanList: unwrapped getDatas() on success, ErrorInfo.INFO text on
     * failure.
     */
    public void myTodayPatrols(final int requestCode) {
        responseInfoAPI.myTodayPatrols()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<MyTodayPatrolsRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(MyTodayPatrolsRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * On success it passes getData() instead of the full FunctionControlRes.
     */
    public void functionControl(final int requestCode) {
        responseInfoAPI.functionControl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<FunctionControlRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(FunctionControlRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getData());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
