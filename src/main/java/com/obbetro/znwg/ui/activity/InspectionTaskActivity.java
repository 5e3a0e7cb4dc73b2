/*
 * Shows the current user's inspection tasks in a pull-to-refresh list and opens either task
 * details or an inspection for a chosen task. Each refresh calls requestData, which asks the
 * presenter for the plan list when a network is available; the presenter reports back through
 * success or failed. Without a network, requestData builds rows from today's locally stored
 * patrols instead. Every path ends the refresh spinner through stopRefresh, and both paths replace
 * the contents of mData before telling the adapter to redraw.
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
import com.obbetro.znwg.adapter.InspectionTaskAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.NetworkUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检任务
 */
public class InspectionTaskActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.rv_inspect)
    RecyclerView rvInspect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private InspectionTaskAdapter adapter;
    /**
     * Passed to the adapter at creation and afterwards changed only in place with clear and
     * addAll; the click handlers read mData by adapter position, so its order must match what is
     * shown.
     */
    private List<PatrolPlanRes.ItemPatrolPlan> mData = new ArrayList<>();
    private View emptyView;

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_task);
        // Binding must follow setContentView, since the bound views are looked up in that layout;
        // before this the fields below are null.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("巡检任务");
        commonTitleRightTv.setText("巡检记录");
        rvInspect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInspect.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), -986896));
        adapter = new InspectionTaskAdapter(R.layout.item_inspect_task, mData);
        rvInspect.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InspectionTaskActivity.this, InspectionDetailActivity.class);
                // Only the task id is passed; the detail screen is expected to load the rest from
                // it.
                intent.putExtra("taskId", mData.get(position).getTaskId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_scan:
                        Intent intent2 = new Intent(InspectionTaskActivity.this, InspectActivity.class);
                        //表示从巡检任务列表进入巡检
                        intent2.putExtra("type", 3);
                        intent2.putExtra("taskId", mData.get(position).getTaskId());
                        startActivity(intent2);
                        break;
                }
            }
        });
        // Inflated against the list's parent only for layout parameters; attach is false because
        // the adapter places the view itself whenever the list is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInspect.getParent(), false);
        adapter.setEmptyView(emptyView);
        // The first load is started as an automatic refresh with a short delay. The listener
        // registered below is therefore in place by the time the refresh fires and calls
        // requestData.
        refreshLayout.autoRefresh(50, 100, 1.0f);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空白页面点击重新加载
                refreshLayout.autoRefresh(50, 100, 1.0f);
            }
        });
        // Every refresh, whether pulled, automatic or from tapping the empty view, goes through
        // requestData.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                requestData();
            }
        });
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
        // Loading more is turned off, so the list only ever holds one full page that each refresh
        // replaces.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void requestData() {
        // Online, the result arrives later in success or failed, which stop the spinner there;
        // offline, the spinner is stopped at once because no callback follows.
        if (NetworkUtils.judgeNetwork(this)) {
            inspectionTaskPresenter.patrolPlanList(1);
        } else {
            stopRefresh();
            /**
             *显示本地
             */
            List<PatrolPlanRes.ItemPatrolPlan> itemRentBeans = new ArrayList<>();
            // Only patrols whose time text contains today's date are kept. For example, with three
            // stored patrols of which one is dated today, the list shows one row.
            List<MyTodayPatrolsRes.TodayPatrol> localPatrolData = FileUtils.readTaskJson();
            String currentDate = DateUtils.getYearAndMonthAndDay(System.currentTimeMillis());
            /**
             * 展示本地数据
             */
            if (localPatrolData != null && localPatrolData.size() > 0) {
                for (int i = 0; i < localPatrolData.size(); i++) {
                    //时间
                    if (localPatrolData.get(i).getTime().contains(currentDate)) {
                        PatrolPlanRes.ItemPatrolPlan itemPatrolPlan = new PatrolPlanRes.ItemPatrolPlan();
                        itemPatrolPlan.setTime(localPatrolData.get(i).getTime());
                        itemPatrolPlan.setRoute(localPatrolData.get(i).getRoute());
                        itemPatrolPlan.setTaskId(localPatrolData.get(i).getTaskId());
                        // Local rows get -1 for total and visited instead of counts copied from
                        // the stored patrol.
                        itemPatrolPlan.setTotal(-1);
                        itemPatrolPlan.setVisited(-1);
                        List<String> addressList = new ArrayList<>();
                        // Flattens each stored address entry to its address string, keeping the
                        // stored order.
                        for (int j = 0; j < localPatrolData.get(i).getAddressInfo().size(); j++) {
                            addressList.add(localPatrolData.get(i).getAddressInfo().get(j).getAddress());
                        }
                        itemPatrolPlan.setAddress(addressList);
                        itemRentBeans.add(itemPatrolPlan);
                    }
                }
            }
            // When nothing matches today, or nothing is stored, the old rows stay on screen and
            // only a toast is shown.
            if (itemRentBeans != null && itemRentBeans.size() > 0) {
                mData.clear();
                mData.addAll(itemRentBeans);
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    /**
     * Back closes the screen; the right-hand title text opens the inspection record list.
     */
    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                startActivity(new Intent(this, InspectionRecordActivity.class));
                break;
        }
    }

    /**
     * Receives the presenter's plan list as a plain Object and casts it to a list of plan items. A
     * null or empty list leaves the current rows unchanged and shows a toast, the same as the
     * offline path.
     */
    @Override
    public void success(int requestCode, Object o) {
        stopRefresh();
        List<PatrolPlanRes.ItemPatrolPlan> itemRentBeans = (List<PatrolPlanRes.ItemPatrolPlan>) o;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            mData.clear();
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(getString(R.string.no_more_data));
        }
    }

    /**
     * Stops the spinner and shows the presenter's message; the rows already shown are kept.
     */
    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        ToastUtil.showToast(msg);
    }


    /**
     * Ends both the refresh and the load-more state. Every branch of requestData and both
     * callbacks call it, so the spinner never stays open.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
