/*
 * Drives the attendance screen: entering attendance and punching in with the device's coordinates,
 * loading the record for a chosen date, filing an appeal on a record, and reading the attendance
 * rules. Each method issues one call on the inherited responseInfoAPI on the io scheduler and
 * delivers the result on the main thread to the IView, tagged with the caller's requestCode. Code
 * 100 means success. Depending on the method, a failure carries either the server's own message or
 * the text ErrorInfo.INFO gives for the code. No state is kept between calls besides the view.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.AttendanceRuleBean;
import com.obbetro.znwg.model.PunchCardPreInfoRes;
import com.obbetro.znwg.model.PunchDateInfoRes;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PunchCardPresnter extends BasePresenter {

    /**
     * Cast to Activity for every observer, so the view passed in must be an Activity.
     */
    private IView view;

    public PunchCardPresnter(IView view) {
        this.view = view;
    }

    /**
     * 进入考勤
     * @param requestCode
     */
    public void intoAttendance(final int requestCode,String longitude,String latitude){
        // Longitude and latitude are sent as strings exactly as given; no formatting or range
        // check happens here.
        responseInfoAPI.intoAttendance(longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<PunchCardPreInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PunchCardPreInfoRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            // Failure text here is the server's msg, not an ErrorInfo lookup;
                            // punchCard does the same.
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * 打卡
     * @param requestCode
     * @param longitude
     * @param latitude
     */
    public void punchCard(final int requestCode,String longitude,String latitude){
        // Shares its response type with intoAttendance, so the view receives the same kind of data
        // payload for both calls and must use requestCode to tell them apart.
        responseInfoAPI.punchCard(longitude,latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PunchCardPreInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PunchCardPreInfoRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * 点击时间加载打卡信息
     * @param requestCode
     * @param punchDate
     */
    public void dateChoosePunchCard(final int requestCode,String punchDate){
        // punchDate is forwarded as a string; its format is whatever the service expects.
        responseInfoAPI.dateChoosePunchCard(punchDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PunchDateInfoRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PunchDateInfoRes data) {
                        if (100 == data.getCode()) {
                            view.success(requestCode, data.getData());
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * 提交申诉
     * @param requestCode
     * @param id
     */
    public void attendanceloadException(final int requestCode,String id){
        responseInfoAPI.attendanceloadException(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {
                        if (100 == data.getCode()) {
                            // On success the whole ResponseCode is passed, since this response
                            // type has no separate data field read here.
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * 考勤规则
     * @param requestCode
     */
    public void getAttendanceRule(final int requestCode){
        // The service method is named eyeRulePunchCard and takes no parameters.
        responseInfoAPI.eyeRulePunchCard()
                .subscribeOn(Schedulers.io())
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
