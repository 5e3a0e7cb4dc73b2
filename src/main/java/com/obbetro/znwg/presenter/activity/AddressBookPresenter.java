/*
 * Loads address book data for the screen behind IView: either one department's entries, chosen by
 * department, type and community, or a search for people in a community by name. Both requests run
 * on an IO thread and report back on the main thread. Only code 100 counts as success, and any
 * other code becomes a message looked up in ErrorInfo.INFO.
 */
package com.obbetro.znwg.presenter.activity;

import android.app.Activity;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.DepartmentRes;
import com.obbetro.znwg.model.PersonBookRes;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.ErrorInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddressBookPresenter extends BasePresenter {
    /**
     * Must be an Activity, because each observer is built from it with a cast.
     */
    private IView view;

    public AddressBookPresenter(IView view) {
        this.view = view;
    }

    public void bookDetail(final int requestCode, String departmentId, String type, String communityId){
        responseInfoAPI.bookDetail(departmentId,type,communityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DepartmentRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(DepartmentRes bean) {
                        if(100==bean.getCode()){
                            // This method hands the view getData, while searchBookList hands it
                            // getDatas, so the view must tell the two results apart by
                            // requestCode.
                            view.success(requestCode,bean.getData());
                        }else{
                            view.failed(requestCode, ErrorInfo.INFO.get(bean.getCode()));
                        }
                    }
                });

    }

    /**
     * personName is passed to the API as given, with no trimming or empty check here.
     */
    public void searchBookList(final int requestCode,String communityId, String personName){
        responseInfoAPI.searchBookList(communityId,personName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PersonBookRes>((Activity) view) {
                    @Override
                    protected void onBaseNext(PersonBookRes bean) {
                        if(100==bean.getCode()){
                            view.success(requestCode,bean.getDatas());
                        }else{
                            view.failed(requestCode,ErrorInfo.INFO.get(bean.getCode()));
                        }
                    }
                });
    }
}
