/*
 * Lists repair reports in two tabs that share one RecyclerView: the "未处理" tab shows the pending
 * list through RepairTodoAdapter, and the "已处理" tab shows history through RepairHistoryAdapter.
 * Loading is paged ten at a time. Refresh and tab changes reset page to 1, load-more raises it,
 * and failed lowers it again, while requestData picks the presenter call from the current tabType.
 * Results come back to success with request code 1 for pending rows or 2 for history rows; page 1
 * replaces the list and later pages append. Tapping a row or one of its buttons opens a child
 * screen for a result, and when it returns, the list reloads through autoRefresh.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.RepairHistoryAdapter;
import com.obbetro.znwg.adapter.RepairTodoAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修待办
 */
public class RepairTodoActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    /**
     * Each adapter needs its own empty view, since an Android view can have only one parent; only
     * the first one gets the custom text and the tap-to-reload listener.
     */
    private View emptyView;
    private View emptyView1;

    /**
     * Rows for the pending tab; these are the same list the adapter draws from, so changes here
     * show up after notifyDataSetChanged.
     */
    private List<ReportReplyListBean.ItemReportReply> mData = new ArrayList<>();

    private List<ReportReplyHistoryBean.ItemReportReply> mDataHistory = new ArrayList<>();
    /**
     * One-based page index shared by both tabs and sent with a page size of 10.
     */
    private int page = 1;
    private RepairTodoAdapter adapter;
    /**
     * Set on every row or button tap and passed to the child screen as an extra.
     */
    private int clickPosition = -1;
    private boolean isManager;
    RepairHistoryAdapter historyadapter;
    /**
     * Text of the selected tab; requestData and the adapter swap compare it to these exact labels,
     * so a tab with any other label loads nothing.
     */
    private String tabType = "未处理";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_todo);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修待办");
        // Account type "1" marks a manager; when nothing is stored, the default "2" makes the user
        // a non-manager.
        if ("1".equals(SPUtils.getString(this, "accountType", "2"))) {
            isManager = true;
        } else {
            isManager = false;
        }
        rvRepair.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRepair.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        emptyView = this.getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);
        emptyView1 = this.getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);
        adapter = new RepairTodoAdapter(R.layout.item_repair, mData, this, isManager);
        historyadapter = new RepairHistoryAdapter(R.layout.item_repair_history, mDataHistory, this);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无报修待办事项~");
        rvRepair.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        historyadapter.setEmptyView(emptyView1);
        // Starts the first load through the refresh listener below, which sets page to 1 and calls
        // requestData.
        refreshLayout.autoRefresh(50, 100, 1);

        // A row tap opens the detail screen with request code 2, and its result is handled in
        // onActivityResult.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickPosition = position;
            Intent intent = new Intent(RepairTodoActivity.this, RepairDetaiActivity.class);
            intent.putExtra("clickPosition", clickPosition);
            intent.putExtra("repairId", mData.get(position).getRepairId());
            startActivityForResult(intent, 2);
        });
        // The reassign and receive buttons both set the target screen and pass the row's repairId,
        // then start it with request code 1.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            clickPosition = position;
            switch (view.getId()) {
                case R.id.tv_reassign:  //转单
                    intent.setClass(RepairTodoActivity.this, RepairReassignActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("repairId", mData.get(position).getRepairId());
                    break;
                case R.id.tv_receipt:   //接单
                    intent.setClass(RepairTodoActivity.this, RepairReceiptActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("repairId", mData.get(position).getRepairId());
                    break;
            }
            startActivityForResult(intent, 1);

        });
        // History detail is started without a result, so coming back from it does not reload the
        // list.
        historyadapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(RepairTodoActivity.this, RepairHistoryDetailActivity.class);
            intent.putExtra("reportId", mDataHistory.get(position).getReportId());
            startActivity(intent);
        });
        //空布局点击
        emptyView.setOnClickListener(view -> refreshLayout.autoRefresh(50, 100, 1));
        // onLoadMore raises page before the request, so for example page 2 becomes 3 and the next
        // call asks for rows 21 to 30; failed steps it back to 2.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true); //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//列表高度不满一屏时不可上拉加载
        refreshLayout.setReboundDuration(100);

        // Changing tabs resets page, points the RecyclerView at that tab's adapter and reloads;
        // the new list's old rows stay until page 1 arrives and replaces them.
        tablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                Log.e(TAG, "RepairTodoActivity.onTabSelected:position:-----------" + position);
                tabType = tab.getText().toString();
                Log.d(TAG, "onTabSelected: " + tabType);
                page = 1;
                if (tabType.equals("未处理")) {
                    rvRepair.setAdapter(adapter);
                } else if (tabType.equals("已处理")) {
                    rvRepair.setAdapter(historyadapter);
                }
                requestData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void requestData() {
        // success handles code 1 as pending rows and code 2 as history rows, matching the first
        // arguments passed here; the last argument is the page size.
        if (tabType.equals("未处理")) {
            reportReplyPresenter.reportReplyList(1, page, 10);
        } else if (tabType.equals("已处理")) {
            reportReplyHistoryPresenter.reportReplyHistoryList(2, page, 10);
        }
    }



    @Override
    protected void initInjector() {
    }

    /**
     * Trace: with page 1 and 10 rows, the list is cleared and refilled with those 10. With page 1
     * and no rows, the list is cleared so the empty view shows. With page 3 and no rows, the shown
     * rows are kept and a no-more-data toast appears.
     */
    @Override
    public void success(int requestCode, Object data) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                // An unchecked cast; the element type is taken on trust from the request code.
                List<ReportReplyListBean.ItemReportReply> itemRentBeans = (List<ReportReplyListBean.ItemReportReply>) data;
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
                break;
            case 2:
                stopRefresh();
                List<ReportReplyHistoryBean.ItemReportReply> itemRent = (List<ReportReplyHistoryBean.ItemReportReply>) data;
                if (itemRent != null && itemRent.size() > 0) {
                    if (page == 1) {
                        mDataHistory.clear();
                    }
                    mDataHistory.addAll(itemRent);
                    historyadapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        mDataHistory.clear();
                        historyadapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Stops the animations and steps the page counter back after a failed load-more; the
        // shown rows stay as they are.
        stopRefresh();
        if (page > 1) {
            page--;
        }
    }

    /**
     * The right title text is bound here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Both finish calls are made because the same success and failed paths serve a pull-to-refresh
     * and a load-more, and either one may be running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1, 2, 3 and RESULT_OK (a receipt) trigger a reload from page 1 through the
        // refresh listener.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
