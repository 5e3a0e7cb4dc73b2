/*
 * Loads and deletes public-repair records for PublicRepairFragment. Both methods run the request
 * on an IO thread and deliver on the main thread. They call fragment.success or fragment.failed
 * with the caller's requestCode, treating code 100 as success and using the reply's getMsg() on
 * failure.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.PublicRepairInfo;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicRepairFragmentPresenter extends BasePresenter {
    private PublicRepairFragment fragment;

    public PublicRepairFragmentPresenter(PublicRepairFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * size comes before page here and is passed to PublicRepairList in that same order, unlike the
     * page-then-size lists elsewhere. Swapping the arguments at a call site silently changes the
     * paging.
     */
    public void getData(final int requestCode, int size, int page, String type, String communityId) {
        responseInfoAPI.PublicRepairList(size, page, type, communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PublicRepairInfo>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(PublicRepairInfo data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * Deletes a history entry by type and id. On success the fragment receives only the integer
     * code, which is 100 at that point, not the response object.
     */
    public void historyDelete(final int requestCode, String type, String historyId) {
        responseInfoAPI.historyDelete(type, historyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data.getCode());
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });

    }
}
