/*
 * Gathers video data for a community: its areas, the cameras in an area page by page, alarm
 * messages, and a device screenshot. Every request is subscribed on the io scheduler, observed on
 * the main thread, and reported to one view keyed by requestCode. The four methods differ in how
 * they judge success.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.EzAlarmMessage;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.VideoAreaListBean;
import com.obbetro.znwg.model.VideoCearmBean;
import com.obbetro.znwg.utils.ErrorInfo;
import com.obbetro.znwg.ui.IView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoInfoPresenter extends BasePresenter {
    private IView view;

    public VideoInfoPresenter(IView view) {
        this.view = view;
    }

    /**
     * Unlike the other calls in this file, a code other than 100 is reported with the server's own
     * getMsg() text rather than an ErrorInfo.INFO lookup.
     */
    public void getAreaList(int requestCode, String communityId) {
        responseInfoAPI.getAreaList(communityId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoAreaListBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VideoAreaListBean data) {
                        if (data.getCode() == 100) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, data.getMsg());
                        }
                    }
                });
    }

    /**
     * areaId, uId, page and size are forwarded unchanged. Code 100 passes the whole VideoCearmBean
     * to the view, and other codes go through ErrorInfo.INFO.
     */
    public void getVideoCreamr(int requestCode, String areaId, String uId, int page, int size) {
        responseInfoAPI.getVideoCreamr(areaId, uId, page, size).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoCearmBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(VideoCearmBean data) {
                        if (data.getCode() == 100) {
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }

    /**
     * Every API argument is a fixed literal, so requestCode is the only input a caller controls.
     */
    public void getAlarmMessage(int requestCode) {
        responseInfoAPI.getAlarmMessage("YOUR_EZVIZ_ACCESS_TOKEN", "C31860584", 10, 0, "1532016000000", "1532230945000", 2, -1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<EzAlarmMessage>((Activity) view) {
                    @Override
                    protected void onBaseNext(EzAlarmMessage data) {
                        // Here the code is a string and success means it equals "200". For any
                        // other code no callback is made, so the view hears nothing.
                        if (data.getCode().equals("200")) {
                            view.success(requestCode, data);
                        }

                    }
                });
    }

    /**
     * deviceSerial and channelNo go straight to getYingShiScreenshotPic.
     */
    public void getAlarmPic(int requestCode, String deviceSerial, String channelNo) {
        responseInfoAPI.getYingShiScreenshotPic(deviceSerial, channelNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseCode>((Activity) view) {
                    @Override
                    protected void onBaseNext(ResponseCode data) {

                        // The response code is not checked, so every reply, whatever its code,
                        // reaches the view as a success.
                        view.success(requestCode, data);

                    }
                });
    }
}
