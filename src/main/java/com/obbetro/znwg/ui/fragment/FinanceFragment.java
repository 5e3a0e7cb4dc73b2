/*
 * Shows two paged finance lists, chosen by tab, and fills them through an injected presenter that
 * answers through the IView success and failed callbacks. onCreate injects the presenter first.
 * onCreateView then binds the views and reads the stored account type. Only for manager accounts
 * does it wire adapter swaps on tab change, pull-to-refresh, load-more, item clicks and a first
 * request. requestData picks the presenter call from the current tab text and the page counter,
 * and success sorts each result by request code into the matching list and adapter.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.FinanceHavePayAdapter;
import com.obbetro.znwg.adapter.FinanceReceivableAdapter;
import com.obbetro.znwg.component.fragment.DaggerFinancePayFragmentComponent;
import com.obbetro.znwg.model.PaymentListBean;
import com.obbetro.znwg.model.ReceivableListBean;
import com.obbetro.znwg.module.fragment.FinancePayFragmentModule;
import com.obbetro.znwg.presenter.fragment.FinancePayFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.FinanceHavePayDetailsActivity;
import com.obbetro.znwg.ui.activity.FinancePaySearchActivity;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceFragment extends Fragment implements IView {

    private static final String TAG = "FinanceFragment";
    /**
     * Null until the injection in onCreate; every requestData call goes through it.
     */
    @Inject
    FinancePayFragmentPresenter financePayFragmentPresenter;
    @BindView(R.id.finance_search_iv)
    ImageView financeSearchIv;
    @BindView(R.id.finance_collect_tv)
    TextView financeCollectTv;
    @BindView(R.id.finance_tabs)
    XTabLayout financeTabs;
    @BindView(R.id.finance_recycle_view)
    RecyclerView financeRecycleView;
    @BindView(R.id.finance_refreshLayout)
    SmartRefreshLayout financeRefreshLayout;
    private FinanceReceivableAdapter receivableAdapter;
    /**
     * The receivable adapter is built over this same list object, so success changes it in place
     * with clear and addAll; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    private List<ReceivableListBean.DataBean> receivableList = new ArrayList<>();
    private List<PaymentListBean.DataBean> paymentList = new ArrayList<>();
    private FinanceHavePayAdapter havePayAdapter;
    /**
     * Text of the current tab, starting on the unpaid-tab title so the first request loads
     * receivables. requestData and failed compare it against exact titles, so a tab whose text
     * matches neither title sends no request.
     */
    private String tabType = "未缴费";
    /**
     * Page number sent to the presenter, counted from 1. Tab change and refresh reset it to 1,
     * load-more adds one, and failed takes one off when it is above 1.
     */
    private int page = 1;
    /**
     * True only when the stored accountType is "1" (the default read is "2"). It is set once per
     * view creation and decides whether any data is ever requested.
     */
    private boolean isManager = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because onCreateView calls requestData for managers and
        // would otherwise use a null presenter.
        DaggerFinancePayFragmentComponent.builder()
                .financePayFragmentModule(new FinancePayFragmentModule(this))
                .build().in(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance, null);
        ButterKnife.bind(this, view);
        //判断账户类型
        if ("1".equals(SPUtils.getString(getActivity(), "accountType", "2")))
            isManager = true;
        else
            isManager = false;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        financeRecycleView.setLayoutManager(layoutManager);
        financeRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(),
                1, 2, getResources().getColor(R.color.baseBackground), true));
        receivableAdapter = new FinanceReceivableAdapter(receivableList, getActivity());
        havePayAdapter = new FinanceHavePayAdapter(paymentList, getActivity());
        // Receivables are shown first, to match the initial tabType.
        financeRecycleView.setAdapter(receivableAdapter);
        financeTabs.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab text becomes the key that requestData and failed compare against.
                tabType = tab.getText().toString();
                Log.i(TAG, "onTabSelected: " + tabType);
                // For non-managers a tab change only updates tabType; the adapter stays as it was
                // and nothing is requested.
                if (isManager) {
                    // Restarting at page 1 makes success clear the rows left from earlier loads
                    // before adding the new tab's results.
                    page = 1;
                    //加载数据
                    if (tabType.equals("未缴费")) {
                        financeRecycleView.setAdapter(receivableAdapter);

                    } else if (tabType.equals("已缴费")) {
                        financeRecycleView.setAdapter(havePayAdapter);
                    }
                    requestData();
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        financeSearchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search screen opens only for managers; everyone else gets a permission
                // toast.
                if (isManager) {
                    Intent intent = new Intent(getActivity(), FinancePaySearchActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("抱歉，你没有权限操作~");
                }
            }
        });
        financeRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more cannot start while the rows do not fill the screen, so a short first page is
        // not followed by page 2.
        financeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        financeRefreshLayout.setReboundDuration(100);
        //禁止在刷新中时候拖动内容
        financeRefreshLayout.setDisableContentWhenRefresh(true);
        //禁止在加载中时候拖动内容
        financeRefreshLayout.setDisableContentWhenLoading(true);
        //设置下拉刷新监听
        if (isManager) {
            // Refresh, load-more and item-click listeners are registered only for managers.
            financeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    requestData();
                }
            });
            //设置上拉加载更多监听
            financeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request; failed rolls it back so the same
                    // page is retried.
                    page++;
                    requestData();
                }
            });

            //未缴费条目监听
            receivableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The extra "type" is 0 for an unpaid entry and 1 for a paid one. The id comes
                    // from the backing list at the clicked position, which matches the adapter row
                    // because the adapter wraps that same list.
                    Intent intent = new Intent(getActivity(), FinanceHavePayDetailsActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("id", receivableList.get(position).getCostId());
                    startActivity(intent);
                }
            });
            //已缴费条目监听
            havePayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), FinanceHavePayDetailsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", paymentList.get(position).getCostId());
                    startActivity(intent);
                }
            });
            // Initial load for the default tab, with page still at 1.
            requestData();
        }
        //使用自定义的空布局
        View empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
        //使用自定义的空布局
        View empty_view1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view1, null);
        // Each adapter gets its own inflated view, because one Android View can only be attached
        // to one parent.
        receivableAdapter.setEmptyView(empty_view);
        havePayAdapter.setEmptyView(empty_view1);
        TextView empty_tv = (TextView) empty_view.findViewById(R.id.empty_view_tv);
        TextView empty_tv1 = (TextView) empty_view1.findViewById(R.id.empty_view_tv1);
        // Non-managers never request data, so their lists stay empty and this permission text is
        // all they see; managers get a no-data message instead.
        if (isManager) {
            empty_tv.setText("暂无未缴费的信息");
            empty_tv1.setText("暂无已缴费的信息");
        } else {
            empty_tv.setText("抱歉，你没有权限查看此内容");
            empty_tv1.setText("抱歉，你没有权限查看此内容");
        }
        return view;
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        // The first argument matches the codes that success and failed test for (1 receivables, 2
        // payments), and 10 is the page size.
        if (tabType.equals("未缴费")) {
            financePayFragmentPresenter.getReceivableList(1, page, 10);
        } else if (tabType.equals("已缴费")) {
            financePayFragmentPresenter.getPaymentListBean(2, page, 10);
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both refresh and load-more indicators are finished, since either may have started this
        // request.
        stopRefresh();
        if (requestCode == 1) {
            ReceivableListBean receivableListBean = (ReceivableListBean) o;
            // Example: page 1 returns 10 rows, so the list is cleared and holds 10. Load-more then
            // brings page 2 with 10 more, giving 20. If page 2 comes back empty, a no-more-data
            // toast shows and the rows are kept; page is not lowered, so the next load-more asks
            // for page 3. An empty page 1 clears the list so the empty view appears.
            if (receivableListBean.getDatas() != null && receivableListBean.getDatas().size() > 0) {

                if (page == 1)
                    receivableList.clear();
                receivableList.addAll(receivableListBean.getDatas());
                receivableAdapter.notifyDataSetChanged();

            } else {
                if (page != 1)
                    ToastUtil.showToast(getString(R.string.no_more_data));
                else if (page == 1) {
                    receivableList.clear();
                    receivableAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 2) {
            // Same page handling as above, applied to the payment list and its adapter.
            PaymentListBean paymentListBean = (PaymentListBean) o;
            if (paymentListBean.getDatas() != null && paymentListBean.getDatas().size() > 0) {
                if (page == 1)
                    paymentList.clear();
                paymentList.addAll(paymentListBean.getDatas());
                havePayAdapter.notifyDataSetChanged();
            } else {
                if (page != 1)
                    ToastUtil.showToast(getString(R.string.no_more_data));
                else if (page == 1) {
                    paymentList.clear();
                    havePayAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 关闭刷新
     */
    private void stopRefresh() {
        financeRefreshLayout.finishLoadMore();
        financeRefreshLayout.finishRefresh();
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        ToastUtil.showToast(msg);
        // Undoes the load-more increment. For example, if page 3 fails, page drops back to 2 and
        // the next load-more asks for 3 again. A failure on page 1 leaves it at 1.
        if (page > 1)
            page--;
        // If a payment request fails while the paid tab is showing, the paid adapter is attached
        // again and redrawn.
        if (requestCode == 2 && tabType.equals("已缴费")) {
            financeRecycleView.setAdapter(havePayAdapter);
            havePayAdapter.notifyDataSetChanged();
        }
    }
}
