/*
 * Fetches a month's attendance statistics and the punch-card rule settings for the view behind
 * IView. Each request runs on an IO thread and answers on the main thread. A code of 100 sends
 * getData to view.success, and any other code sends view.failed a message looked up in
 * ErrorInfo.INFO by that code. requestCode is echoed back so the view can tell which of the two
 * calls replied.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.AttendanceRuleBean;
import com.obbetro.znwg.model.AttendanceStaticBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttendanceStaticPresenter extends BasePresenter {

    /**
     * Cast to Activity whenever an observer is built, so it has to be one.
     */
    private IView view;

    public AttendanceStaticPresenter(IView view) {
        this.view = view;
    }

    /**
     * 获取考勤月统计
     *
     * @param requestCode
     */
    public void getAttendanceStatic(final int requestCode, String time) {
        // time is forwarded to the API unchanged, with no parsing or check here.
        responseInfoAPI.getAttendanceStatic(time).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AttendanceStaticBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AttendanceStaticBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * 获取考勤规则设置
     *
     * @param requestCode
     */
    public void getAttendanceRule(final int requestCode) {
        // The rule settings come from the eyeRulePunchCard endpoint, and the view receives the
        // AttendanceRuleBean's getData.
        responseInfoAPI.eyeRulePunchCard().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AttendanceRuleBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(AttendanceRuleBean data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

}
