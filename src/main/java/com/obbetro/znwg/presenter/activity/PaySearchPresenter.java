package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.base.RefreshObserver;
import com.obbetro.znwg.model.BuildRes;
import com.obbetro.znwg.model.FeeTypeRes;
import com.obbetro.znwg.model.RoomRes;
import com.obbetro.znwg.model.UnitRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Supplies the lists for a fee search: buildings for a house id, units for a building id, rooms
 * for a unit id, and the fee types. Each call runs on an io thread and comes back on the main
 * thread through a RefreshObserver. On code 100 the view gets getDatas(); on any other code it
 * gets the ErrorInfo.INFO text for that code. A thrown error sends the exception message to the
 * view after the base handler runs. Nothing here stores the chosen ids, so the caller passes them
 * on each call.
 */
public class PaySearchPresenter extends BasePresenter {
    private IView view;
    public PaySearchPresenter(IView v){this.view =v;}
    /**
     * houseId is forwarded unchanged, and the reply's list reaches the view under requestCode.
     */
    public void buildingList(final  int requestCode, String houseId){
        responseInfoAPI.buildingList(houseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<BuildRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(BuildRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        // The base handler runs first, then the view is told through failed with
                        // the exception text. This keeps errors on the same path as a code other
                        // than 100.
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
    /**
     * Takes a building id, so the view can narrow the choice from building to unit.
     */
    public void  unitList(final  int requestCode, String buildingId){
        responseInfoAPI.unitList(buildingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<UnitRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(UnitRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
    /**
     * Takes a unit id and returns that unit's rooms, which completes the building, unit and room
     * chain.
     */
    public void  roomList(final  int requestCode, String unitId){
        responseInfoAPI.roomList(unitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<RoomRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(RoomRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
    /**
     * Needs no filter. Its reply goes out under the caller's requestCode like the other three
     * lists, so the view needs distinct codes to route the four replies.
     */
    public void  feeType(final  int requestCode){
        responseInfoAPI.feeType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefreshObserver<FeeTypeRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(FeeTypeRes data) {
                        if (100==data.getCode()){
                            view.success(requestCode,data.getDatas());
                        }else {
                            view.failed(requestCode, ErrorInfo.INFO.get(data.getCode()));

                        }
                    }

                    @Override
                    protected void onBaseError(Throwable e) {
                        super.onBaseError(e);
                        view.failed(requestCode,e.getMessage());
                    }
                });
    }
}
