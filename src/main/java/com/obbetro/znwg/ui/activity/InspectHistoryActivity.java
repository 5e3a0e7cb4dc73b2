/*
 * Shows the user's inspection records as a paged list, ten per page, with pull-to-refresh and
 * load-more. The refresh listener resets page to 1 and load-more advances it; both call
 * requestData, and success or failed then either replaces or extends mData, or steps page back.
 * Tapping a row opens InspectHistoryDetailActivity with that record.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.InspectHistoryAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.InspectHistoryListBean;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InspectHistoryActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_inspect)
    RecyclerView rvInspect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The list given to the adapter; success edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<InspectHistoryListBean.ItemInspect> mData = new ArrayList<>();
    private InspectHistoryAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspect_history);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("巡检记录");

        rvInspect.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Vertical divider of 5 dp between rows, in an opaque light grey.
        rvInspect.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new InspectHistoryAdapter(R.layout.item_inspect, mData);
        rvInspect.setAdapter(adapter);
        // Inflated with the RecyclerView's parent only to get layout params; it is not attached
        // here, since the adapter shows it when the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInspect.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Starts the first load through the refresh listener, which sets page to 1 and calls
        // requestData.
        refreshLayout.autoRefresh(50, 100, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InspectHistoryActivity.this, InspectHistoryDetailActivity.class);
                // position indexes mData directly; ItemInspect travels as a Serializable extra
                // under "itemdetail".
                intent.putExtra("itemdetail", mData.get(position));
                startActivity(intent);
            }
        });

        // Tapping the empty view retries the first-page load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent and is stepped back if the request
                // fails.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    private View emptyView;
    /**
     * 1-based number of the page last requested; success and failed read it to choose between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected void requestData() {
        // Always asks for 10 records of the current page.
        inspectHistoryPresenter.patrolHistoryList(1, page, 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        stopRefresh();
        // The presenter must deliver a List of ItemInspect; the unchecked cast fails otherwise.
        List<InspectHistoryListBean.ItemInspect> itemRentBeans = (List<InspectHistoryListBean.ItemInspect>) o;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the list so the empty view shows; an empty later page
            // only tells the user there is no more data.
            if (page == 1) {
                mData.clear();
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Undoes the load-more increment, for example 3 back to 2, so the next load-more asks for
        // the same page again; page 1 is never stepped below 1.
        if (page > 1) {
            page--;
        }
    }

    //停止刷新
    public void stopRefresh() {
        // Both are finished because either a refresh or a load-more may be the one in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
