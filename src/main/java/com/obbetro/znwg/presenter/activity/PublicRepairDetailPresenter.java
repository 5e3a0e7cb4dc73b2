/*
 * Loads the details of one public repair by its id. On the main thread, code 100 gives the view
 * getData() from the reply, and any other code gives it the ErrorInfo.INFO text for that code.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PublicRepairDetailBean;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PublicRepairDetailPresenter extends BasePresenter {

    private IView view;
    public PublicRepairDetailPresenter(IView v)
    {
        this.view=v;
    }

    /**
     * requestCode is not declared final but is read inside the observer. This compiles only
     * because it is effectively final, so reassigning it anywhere in this method would break the
     * build.
     */
    public void getData(int requestCode,String repairId)
    {
        responseInfoAPI.PublicRepairDetail(repairId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PublicRepairDetailBean>((Activity) view) {
                    @Override
                    protected void onBaseNext(PublicRepairDetailBean data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getData());
                        }else {
                            view.failed(requestCode,ErrorInfo.INFO.get(data.getCode()));
                        }
                    }

                });
    }
}
