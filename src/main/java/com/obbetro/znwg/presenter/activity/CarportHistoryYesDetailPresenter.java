/*
 * Stores the view passed in and defines no requests of its own beyond what BasePresenter provides.
 */
package com.obbetro.znwg.presenter.activity;

import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.ui.IView;

public class CarportHistoryYesDetailPresenter extends BasePresenter {

    private IView view;

    public CarportHistoryYesDetailPresenter(IView view) {
        this.view = view;
    }


}
