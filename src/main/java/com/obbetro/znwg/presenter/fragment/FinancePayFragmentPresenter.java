/*
 * Loads paged receivable and payment lists for FinanceFragment. Each method runs its request on an
 * IO thread and returns to the main thread. It calls fragment.success with the whole reply when
 * the code is 100, or fragment.failed with the reply's own getMsg() text otherwise. The
 * requestCode passed in is echoed back so the fragment can tell the two lists apart.
 */
package com.obbetro.znwg.presenter.fragment;

import com.obbetro.znwg.base.BaseObserver;
import com.obbetro.znwg.base.BasePresenter;
import com.obbetro.znwg.model.PaymentListBean;
import com.obbetro.znwg.model.ReceivableListBean;
import com.obbetro.znwg.ui.fragment.FinanceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FinancePayFragmentPresenter extends BasePresenter {
    private FinanceFragment fragment;

    public FinancePayFragmentPresenter(FinanceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * page and size are forwarded unchanged with no bounds check. An empty or out-of-range page
     * yields whatever the server returns.
     */
    public void getReceivableList(final int requestCode, int page, int size) {
        responseInfoAPI.getReceivableList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReceivableListBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(ReceivableListBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }

                    }
                });
    }

    /**
     * Same flow as getReceivableList, against the payment-list endpoint.
     */
    public void getPaymentListBean(final int requestCode, int page, int size) {
        responseInfoAPI.getPaymentListBean(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PaymentListBean>(fragment.getActivity()) {
                    @Override
                    protected void onBaseNext(PaymentListBean data) {
                        if (100 == data.getCode()) {
                            fragment.success(requestCode, data);
                        } else {
                            fragment.failed(requestCode, data.getMsg());
                        }
                    }
                });

    }
}
