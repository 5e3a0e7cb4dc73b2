/*
 * Shows one page of a statistics screen: the repair records of one employee for one search period,
 * filtered by a status type taken from the fragment arguments. Dagger injects the presenter in
 * onCreate. The list loads lazily, once, when the page is both visible and has its view.
 * Pull-to-refresh resets page to 1 and load-more advances it. requestData() hands the status code
 * for the type to the presenter, which answers through success() or failed() with request code 1.
 * Tapping a row opens detail, reassign, receipt or evaluation screens, and onActivityResult()
 * either removes the handled row or reloads the list.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.StatisticsRepairNavAdapter;
import com.obbetro.znwg.component.fragment.DaggerStatisticsRepairNavComponent;
import com.obbetro.znwg.model.StatisticsRepairDetailRes;
import com.obbetro.znwg.module.fragment.StatisticsRepairNavModule;
import com.obbetro.znwg.presenter.fragment.StatisticsRepairNavFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.RepairDetaiActivity;
import com.obbetro.znwg.ui.activity.RepairHistoryDetailActivity;
import com.obbetro.znwg.ui.activity.RepairReassignActivity;
import com.obbetro.znwg.ui.activity.RepairReceiptActivity;
import com.obbetro.znwg.ui.activity.WatchEvaluateInfoActivity;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements IView so the presenter can report results back through success() and failed().
 */
public class StatisticsRepairNavFragment extends Fragment implements IView {
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    Unbinder unbinder;
    private String type;
    private String uid;
    private String searchTime;
    private String employeeId;
    private View emptyView;
    /**
     * One-based page number, 10 records per request; refresh sets it to 1, load-more increments it
     * before requesting, and a failed load-more rolls it back.
     */
    private int page = 1;
    private StatisticsRepairNavAdapter repairToDealAdapter;
    /**
     * The adapter is built on this same list, so every change here must be followed by a notify
     * call; positions returned by child screens index into it.
     */
    private List<StatisticsRepairDetailRes.StatisticsRepairItem> mDatas = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last tapped row, passed to child screens as "clickPosition".
     */
    private int clickPosition = -1;
    /**
     * True once the view is bound; together with isVisible and isShow it gates the first automatic
     * load.
     */
    public boolean isPrepared = false;
    @Inject
    StatisticsRepairNavFragmentPresenter presenter;
    //是否第一次显示界面标致位
    private boolean isShow;
    /**
     * Mirrors the user-visible hint from the most recent setUserVisibleHint call.
     */
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For a ViewPager page the hint can arrive before the view exists; onUserVisible() then
        // does nothing, and onViewCreated() calls it again.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            onvisiable();
        } else {
            isVisible = false;
        }
    }

    private void onvisiable() {
        onUserVisible();
    }

    private void onUserVisible() {
        // Loads only when the page is visible, its view exists and it has not loaded yet; isShow
        // is set only after a refresh has actually started, so later visibility changes do not
        // reload.
        if (isVisible && isPrepared && !isShow) {
            if (refreshLayout != null) {
                // Starting the refresh animation fires the onRefresh listener, which loads page 1.
                refreshLayout.autoRefresh(50, 100, 1.0f);
                isShow = true;
            }

        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything else can use the presenter; the module receives this
        // fragment as the view the presenter reports to.
        DaggerStatisticsRepairNavComponent.builder().statisticsRepairNavModule(new StatisticsRepairNavModule(this)).build().in(this);
        // The arguments must carry "type", "employeeId" and "searchTime"; type is compared with
        // equals() everywhere below, so it must not be null.
        type = getArguments().getString("type");
        employeeId = getArguments().getString("employeeId");
        searchTime = getArguments().getString("searchTime");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tablayout_select, null);
        unbinder = ButterKnife.bind(this, view);
        // Set before onViewCreated() registers the refresh listener; the automatic load only
        // starts at the end of onViewCreated(), once that listener is in place.
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRepair.setLayoutManager(linearLayoutManager);
        // Rows are separated by a 5 dp opaque light grey divider.
        rvRepair.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated against the RecyclerView's parent without attaching it, so it gets proper
        // layout params; the adapter shows it whenever mDatas is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);
        repairToDealAdapter = new StatisticsRepairNavAdapter(R.layout.item_repair_todeal, mDatas, type, getActivity());
        rvRepair.setAdapter(repairToDealAdapter);
        repairToDealAdapter.setEmptyView(emptyView);
        // For 已抢单 and 已派单 a tap opens the repair detail screen with request code 2; for 已回单 and
        // 已完成 it opens the history detail screen with request code 1; any other type does nothing.
        repairToDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent();
                if (type.equals("已抢单")) {
                    clickPosition = position;
                    intent.setClass(getActivity(), RepairDetaiActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("accountType", "3");
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 2);
                } else if (type.equals("已派单")) {
                    clickPosition = position;
                    intent.setClass(getActivity(), RepairDetaiActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("accountType", "3");
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 2);
                } else if (type.equals("已回单") || type.equals("已完成")) {
                    intent.setClass(getActivity(), RepairHistoryDetailActivity.class);
                    intent.putExtra("reportId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 1);
                }
            }
        });
        // Child buttons act only for 已抢单 and 已派单 (reassign, receipt) and for 已完成 (view
        // evaluation); the evaluation screen is started without expecting a result.
        repairToDealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                if (type.equals("已抢单") || type.equals("已派单")) {
                    Intent intent = new Intent();
                    switch (view.getId()) {
                        case R.id.tv_reassign:  //转派
                            intent.setClass(getActivity(), RepairReassignActivity.class);
                            intent.putExtra("clickPosition", clickPosition);
                            intent.putExtra("repairId", mDatas.get(position).getReportId());
                            // Request code 3; onActivityResult() reloads the list on result code 3
                            // without checking the request code.
                            startActivityForResult(intent, 3);
                            break;
                        case R.id.tv_receipt:  //回单
                            intent.setClass(getActivity(), RepairReceiptActivity.class);
                            intent.putExtra("clickPosition", clickPosition);
                            intent.putExtra("repairId", mDatas.get(position).getReportId());
                            startActivityForResult(intent, 1);
                            break;
                    }
                } else if (type.equals("已完成")) {
                    switch (view.getId()) {
                        case R.id.tv_watch_evaluate:
                            Intent intent = new Intent(getActivity(), WatchEvaluateInfoActivity.class);
                            intent.putExtra("evaluateId", mDatas.get(position).getEvaluateId());
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
        // Tapping the empty view retries the load through the same refresh path.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50, 100, 1.0f);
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
                // The page is advanced before the request, so failed() can step it back if the
                // request fails.
                page++;
                requestData();
            }
        });
        // Covers the case where the visible hint arrived before the view was ready.
        onUserVisible();

    }

    /**
     * Maps the three listed types to status codes "0", "1" and "2"; each request asks for 10
     * records of the current page.
     */
    private void requestData() {
        if (type.equals("已抢单")) {
            presenter.statisticsReportDetail(1, employeeId, "0", searchTime, page, 10);
        } else if (type.equals("已派单")) {
            presenter.statisticsReportDetail(1, employeeId, "1", searchTime, page, 10);
        } else if (type.equals("已完成")) {
            presenter.statisticsReportDetail(1, employeeId, "2", searchTime, page, 10);
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both the header and the footer are stopped, because either a refresh or a load-more may
        // have started this request.
        stopRefresh();
        switch (requestCode) {
            case 1://获取统计维修人员的维修信息
                List<StatisticsRepairDetailRes.StatisticsRepairItem> itemRepairs = (List<StatisticsRepairDetailRes.StatisticsRepairItem>) o;
                // Example: page 1 returning 10 rows replaces the list, and page 2 returning 10
                // more gives 20 rows; an empty page 2 keeps the 20 rows and shows a toast, while
                // an empty page 1 clears the list so the empty view appears.
                if (itemRepairs != null && itemRepairs.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(itemRepairs);
                    repairToDealAdapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        mDatas.clear();
                        repairToDealAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        switch (requestCode) {
            case 1:
                // Example: a load-more for page 3 fails, so page goes back to 2 and the next
                // load-more asks for 3 again; a failed refresh leaves page at 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showShortToast(msg);
                break;
            case 4:
                ToastUtil.showShortToast(msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch rvRepair or
        // refreshLayout once this has run.
        unbinder.unbind();
    }

    private void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是我们的Activity返回结果。
        if (requestCode == 1 && resultCode == getActivity().RESULT_OK) {
            if (data.getIntExtra("position", -1) != -1) {
                mDatas.remove(data.getIntExtra("position", -1));
                repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
            }
        }
        // The detail screen signals removal with result code 2 rather than RESULT_OK.
        if (requestCode == 2 && resultCode == 2) {
            if (data.getIntExtra("position", -1) != -1) {
                mDatas.remove(data.getIntExtra("position", -1));
                repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
            }
        }
        // Result 3 is a reassign: the employee's list is read again.
        if (resultCode == 3) {
            // Only the result code is checked, so a result of 3 from any screen reloads from page
            // 1.
            refreshLayout.autoRefresh(50, 100, 1.0f);
        }
    }
}
