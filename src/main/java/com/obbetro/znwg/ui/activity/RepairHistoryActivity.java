/*
 * Shows a paged, pull-to-refresh list of repair dispatch rows, filtered by the "status" and
 * "searchTime" Intent extras and the community id read through SPUtils. initView wires the
 * RecyclerView, adapter, empty view and SmartRefreshLayout, then starts an automatic refresh. A
 * refresh resets page to 1 and a load-more raises it, and both call requestData, which asks the
 * inherited presenter for 10 rows of that page. The answer arrives in success or failed, which
 * stop the animation and merge rows into mData, the list the adapter draws from. Tapping a row
 * opens RepairHistoryDetailActivity with that row's report id.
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
import com.obbetro.znwg.adapter.StatisticsRepairHistoryAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ReportDispatchListBean;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RepairHistoryActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_repair_history)
    RecyclerView rvRepairHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This is the same list instance handed to the adapter, so success changes it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<ReportDispatchListBean.ItemRepairDispatch> mData = new ArrayList<ReportDispatchListBean.ItemRepairDispatch>();
    private StatisticsRepairHistoryAdapter adapter;
    /**
     * A 1-based page number sent with every request: onRefresh resets it, onLoadMore advances it
     * and failed steps it back.
     */
    private int page = 1;
    private String communityId;
    private View emptyView;
    private String status;
    private String searchTime;//搜索的时间

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_history);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        status = getIntent().getStringExtra("status");
        communityId = SPUtils.getString(this, "communityId", "");
        searchTime = getIntent().getStringExtra("searchTime");
        // Only status "2" selects the first title and any other value gets the second; the same
        // string is also passed to the adapter and to every request.
        if (status.equals("2")) {
            commonTitleTv.setText("报修已回单");
        } else {
            commonTitleTv.setText("报修已完成");
        }
        rvRepairHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRepairHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new StatisticsRepairHistoryAdapter(R.layout.item_repair_history, mData, this, status);
        rvRepairHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RepairHistoryActivity.this, RepairHistoryDetailActivity.class);
                // The click position is used directly as an index into mData, the list the adapter
                // was built on.
                intent.putExtra("reportId", mData.get(position).getReportId());
                startActivity(intent);
            }
        });
        // The empty view is inflated with the RecyclerView's parent for layout params but not
        // attached; the adapter shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepairHistory.getParent(), false);
        adapter.setEmptyView(emptyView);
        // The first load comes from this automatic refresh rather than a direct requestData call,
        // so it goes through onRefresh and starts from page 1.
        refreshLayout.autoRefresh(50, 100, 1);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // The page is advanced before the request; if the request fails, failed undoes the
                // step so the next load-more asks for the same page again.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);//加载数据动画的回弹时间
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_tv:
                break;
        }
    }

    @Override
    protected void requestData() {
        // Each request asks for page `page` with a fixed size of 10 rows, and the reply comes back
        // through success or failed.
        reportReplyPresenter.statisticsReportReplyList(1, status, communityId, page, 10, searchTime);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Both animations are stopped because this reply may answer either a refresh or a
        // load-more.
        stopRefresh();
        List<ReportDispatchListBean.ItemRepairDispatch> itemRentBeans = (List<ReportDispatchListBean.ItemRepairDispatch>) o;
        // Example: page 1 returning 10 rows clears the list and adds them, so a refresh replaces
        // what was shown; page 3 returning 4 rows appends them to the 20 already shown, giving 24.
        // An empty page 1 clears the list so the empty view appears, while an empty later page
        // keeps the rows and only shows a toast.
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();
        } else {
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
        // A failure stops the animation and steps back a load-more page, and the rows already
        // shown stay in place.
        stopRefresh();
        if (page > 1) {
            page--;
        }
    }


    /**
     * Finishes both the refresh and the load-more state, whichever one is running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
