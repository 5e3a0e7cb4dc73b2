/*
 * Supplies what is needed to approve an application to join a community: the department and role
 * lists for that community, and the approval call itself. The three requests are independent, and
 * nothing here makes the lists load before sureJoinIn, so the role and department ids sent are
 * whatever the caller chose. Each request runs on the IO scheduler and is observed on the Android
 * main thread. Each treats code 100 as success and turns other codes into text through
 * ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.CommunityDepartmentRes;
import com.obbetro.znwg.model.CommunityRoleRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EmployeeApplyDealPresenter extends BasePresenter {
    private IView view;

    public EmployeeApplyDealPresenter(IView view) {
        this.view = view;
    }


    //查询部门列表
    public void queryDepartment(final int requestCode,String communityId) {
        responseInfoAPI.queryDepartment(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<CommunityDepartmentRes>((Activity) view) {


                    @Override
                    protected void onBaseNext(CommunityDepartmentRes data) {
                        if (100 == data.getCode()) {
                            // On success the view gets the inner list from getDatas(). The
                            // callback therefore receives a list here but a ResponseCode from
                            // sureJoinIn, and the requestCode is what tells them apart.
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
    //查询角色列表
    public void queryRoles(final int requestCode,String communityId) {
        responseInfoAPI.queryRoles(communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<CommunityRoleRes>((Activity) view) {


                    @Override
                    protected void onBaseNext(CommunityRoleRes data) {
                        if (100 == data.getCode()) {
                            // Same unwrapping as the department query, with the role entries of
                            // CommunityRoleRes.
                            view.success(requestCode, data.getDatas());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Forwards applyId, roleId, departmentId, applyWorkTime and applyPassRemark to the API in that
     * order without checking them. It uses a BaseObserver rather than the RefreshObserver of the
     * two list queries.
     */
    public void sureJoinIn(final int requestCode, String applyId,String roleId, String departmentId, String applyWorkTime, String applyPassRemark) {
        responseInfoAPI.sureJoinIn(applyId,roleId,departmentId, applyWorkTime,applyPassRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {

                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // The view receives the ResponseCode object itself on success.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
