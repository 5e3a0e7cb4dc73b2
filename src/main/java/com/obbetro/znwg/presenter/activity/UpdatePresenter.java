/*
 * Asks the server for update information under a given name and hands the reply to the view. The
 * request runs off the main thread and the callback runs on it.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;
import android.util.Log;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.UpdateInfo;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpdatePresenter extends BasePresenter {

    private IView view;

    public UpdatePresenter(IView view) {
        this.view = view;
    }

    /**
     * name is forwarded as-is to getInfoUpdate; requestCode tags whichever callback follows.
     */
    public void getUpdateData(int requestCode,String name) {
        responseInfoAPI.getInfoUpdate(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateInfo>((Activity) view){

                    @Override
                    protected void onBaseNext(UpdateInfo data) {
                        // The whole response is logged at debug level through toString() before
                        // its code is checked, so every reply shows up in the log.
                        Log.d("1232", "onBaseNext: " + data.toString());
                        // Code 100 sends the entire UpdateInfo object to the view, and any other
                        // code sends the ErrorInfo.INFO message.
                        if (100 == data.getCode()){
                            view.success(requestCode, data);
                        } else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }
                });
    }
}
