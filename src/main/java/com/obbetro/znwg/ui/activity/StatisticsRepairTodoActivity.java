/*
 * Lists dispatched repair reports for the community stored in preferences, filtered by the status
 * and search time from the intent, with pull-to-refresh paging. Tapping a row opens a detail
 * screen, and two row buttons open reassign and receipt screens; all three are started for a
 * result. onActivityResult reloads from page 1 when a child screen returns one of the listed
 * result codes. Responses arrive in success or failed under request code 1, which merge pages into
 * mData or roll back the page counter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.StatisticsRepairTodoAdapter;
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

public class StatisticsRepairTodoActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    /**
     * Read from shared preferences with "" as the default when absent.
     */
    private String communityId;

    /**
     * Backing list shared by reference with the adapter; it is only cleared and appended to, never
     * replaced.
     */
    private List<ReportDispatchListBean.ItemRepairDispatch> mData = new ArrayList<>();
    private StatisticsRepairTodoAdapter adapter;

    /**
     * Status filter from the intent, passed unchanged with each request.
     */
    private String status;
    private View emptyView;
    /**
     * 1-based number of the last requested page: refresh sets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Row position of the last tap, -1 before any tap; child screens receive it as the
     * "clickPosition" extra.
     */
    private int clickPosition = -1;
    private String searchTime;

    @Override
    protected void requestData() {
        // Request code 1 matches the case in success; pages hold 10 items, and the search time is
        // passed last.
        reportReplyPresenter.statisticsReportReplyList(1, status, communityId, page, 10, searchTime);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_todo_statistics);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修已派工");
        status = getIntent().getStringExtra("status");
        communityId = SPUtils.getString(this, "communityId", "");
        searchTime = getIntent().getStringExtra("searchTime");
        rvRepair.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvRepair.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated with the list's parent only for layout params and not attached; the adapter
        // shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);
        adapter = new StatisticsRepairTodoAdapter(R.layout.item_repair, mData, this, true);
        TextView tv_empty = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        // The empty message reads "No pending repair items~".
        tv_empty.setText("暂无报修待办事项~");
        rvRepair.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // The refresh starts after a 50 ms delay, so the listener registered below is in place
        // when onRefresh issues the first request.
        refreshLayout.autoRefresh(50, 100, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 2 marks a detail-screen launch; onActivityResult checks only the
                // result code, not this request code.
                clickPosition = position;
                Intent intent = new Intent(StatisticsRepairTodoActivity.this, RepairDetaiActivity.class);
                intent.putExtra("clickPosition", clickPosition);
                intent.putExtra("repairId", mData.get(position).getReportId());
                startActivityForResult(intent, 2);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Both buttons pass the same extras and use request code 1; only the target screen
                // differs.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.tv_reassign:
                        intent.setClass(StatisticsRepairTodoActivity.this, RepairReassignActivity.class);
                        intent.putExtra("clickPosition", clickPosition);
                        intent.putExtra("repairId", mData.get(position).getReportId());
                        break;
                    case R.id.tv_receipt:
                        intent.setClass(StatisticsRepairTodoActivity.this, RepairReceiptActivity.class);
                        intent.putExtra("clickPosition", clickPosition);
                        intent.putExtra("repairId", mData.get(position).getReportId());
                        break;
                }
                startActivityForResult(intent, 1);
            }
        });
        // Tapping the empty view retries by starting another refresh.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes success clear the old rows before adding the new
                // ones.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; success appends it, and failed steps back if the request
                // fails.
                page++;
                requestData();
            }
        });
        //加载完成后滚动内容显示新数据
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //设置内容不够一屏时关闭加载更多
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        //设置回弹动画时长
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                List<ReportDispatchListBean.ItemRepairDispatch> itemRentBeans = (List<ReportDispatchListBean.ItemRepairDispatch>) result;
                // For an empty page on page 1, the list is cleared so the empty view shows; on a
                // later page the rows stay and a "no more data" toast appears.
                if (itemRentBeans == null || itemRentBeans.size() <= 0) {
                    if (page == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                    return;
                }
                // Page 1 replaces the list, and later pages append to it; e.g. page 2 adds items
                // 11 to 20 after the first 10.
                if (page == 1) {
                    mData.clear();
                }
                mData.addAll(itemRentBeans);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String failedMsg) {
        // The animations stop for any request code, but only a failed list request (code 1) beyond
        // page 1 steps the page back; e.g. a failed page 2 returns page to 1.
        stopRefresh();
        if (requestCode == 1 && page > 1) {
            page--;
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            // The right title text is bound but has no action.
            case R.id.common_title_right_tv:
                break;
        }
    }

    /**
     * Ends both animations because one callback serves refresh and load-more, and either of them
     * may be running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1, 2, 3 and RESULT_OK (-1, a receipt) from a child screen reload the list
        // from page 1. RESULT_CANCELED (0) leaves the list as it is.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == RESULT_OK) {
            // autoRefresh fires onRefresh, which resets page to 1, so success replaces the whole
            // list.
            refreshLayout.autoRefresh();
        }
    }
}
