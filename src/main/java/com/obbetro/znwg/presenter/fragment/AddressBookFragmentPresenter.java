/*
 * Wraps four address-book and community requests for AddressBookFragment. Each public method
 * starts a request on responseInfoAPI and runs it on an IO thread. The reply is handled on the
 * main thread and routed to fragment.success or fragment.failed with the caller's requestCode, so
 * one callback pair on the fragment serves every call. A reply code of 100 counts as success, and
 * any other code is turned into text through ErrorInfo.INFO. The presenter keeps only the fragment
 * reference and no request state, so calls can overlap and finish in any order.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.SwitchCommunitySuccessBean;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressBookFragmentPresenter extends BasePresenter {
    /**
     * Target of every callback, set once in the constructor. fragment.getActivity() is read when
     * each request is subscribed, not when its reply arrives.
     */
    private AddressBookFragment fragment;

    public AddressBookFragmentPresenter(AddressBookFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fetches department entries for the given type and community. On success the fragment gets
     * the unwrapped getData() payload rather than the whole DepartmentRes.
     */
    public void bookDetail(final int requestCode, String departmentId, String type, String communityId) {
        responseInfoAPI.bookDetail(departmentId, type, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<DepartmentRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(DepartmentRes data) {
                        // Failure text comes from ErrorInfo.INFO keyed by the numeric code, not
                        // from a message carried in the reply.
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getData());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Loads the caller's communities and passes the getDatas() list on success. It is the only
     * method in this class that also reports thrown errors to the fragment.
     */
    public void myCommunityList(final int requestCode) {
        responseInfoAPI.myCommunityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<MyCommunityRes>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(MyCommunityRes data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getDatas());
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // super runs the observer's own error handling first. The fragment then
                        // gets the exception message under the same requestCode, so its failure
                        // branch sees both bad codes and thrown errors.
                        super.onBaseError(e);
                        fragment.failed(requestCode, e.getMessage());
                    }
                });
    }

    /**
     * Sends the person and community ids. On success the whole ResponseCode object is passed on,
     * with nothing unwrapped.
     */
    public void subEmployeeInfo(final int requestCode, String personId, String communityId) {
        responseInfoAPI.subEmployeeInfo(personId, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ResponseCode>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Switches to the given community, and the fragment gets the full SwitchCommunitySuccessBean
     * on success.
     */
    public void switchCommunity(final int requestCode, String communityId) {
        responseInfoAPI.switchCommunity(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<SwitchCommunitySuccessBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(SwitchCommunitySuccessBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
