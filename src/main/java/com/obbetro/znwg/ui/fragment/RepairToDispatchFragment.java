/*
 * Shows one status tab of the repair dispatch list as a paged, pull-to-refresh RecyclerView; the
 * tab is chosen by the "type" argument, one of "新任务", "维修中", "已完成" or "已取消". Dagger injects the
 * presenter in onCreate, and a load starts only once the view is built and the tab is visible. The
 * load goes through refreshLayout.autoRefresh, whose refresh and load-more callbacks set page and
 * call requestData. Results come back through the IView callbacks success and failed, which fill
 * or trim mDatas, the list the adapter draws. Row clicks open the detail or action screen for the
 * type, and onActivityResult removes a row or reloads depending on the result code those screens
 * return.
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
import com.obbetro.znwg.adapter.RepairToDealAdapter;
import com.obbetro.znwg.component.fragment.DaggerRepairToDispatchComponent;
import com.obbetro.znwg.model.ItemRepairDeal;
import com.obbetro.znwg.module.fragment.RepairToDispatchModule;
import com.obbetro.znwg.presenter.fragment.RepairToDispatchFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.CancelDispatchOrderActivity;
import com.obbetro.znwg.ui.activity.DispatchOrderDetailActivity;
import com.obbetro.znwg.ui.activity.RepairCancelActivity;
import com.obbetro.znwg.ui.activity.RepairDetaiActivity;
import com.obbetro.znwg.ui.activity.RepairDispachDetailActivity;
import com.obbetro.znwg.ui.activity.RepairHistoryDetailActivity;
import com.obbetro.znwg.ui.activity.RepairReassignActivity;
import com.obbetro.znwg.ui.activity.WatchEvaluateInfoActivity;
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

import javax.inject.Inject;

/**
 * 派单
 */
public class RepairToDispatchFragment extends Fragment implements IView {
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    RepairToDispatchFragmentPresenter presenter;

    Unbinder unbinder;
    /**
     * Page number sent with each request, counted from 1; refresh resets it to 1, load more
     * increments it, and failed steps it back.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; it is handed to the adapter once and afterwards changed in place,
     * each change followed by a notify call.
     */
    private List<ItemRepairDeal> mDatas = new ArrayList<>();
    private String type;//知道不同的页面 所以要加type
    private RepairToDealAdapter repairToDealAdapter;
    /**
     * Row most recently tapped, or -1 before any tap; it is sent to the started screen so that
     * screen can return the row to remove.
     */
    private int clickPosition = -1;
    private String uid;

    private View emptyView;
    /**
     * 是否视图被初始化，Fragment的onCreateView执行完即为true
     */
    public boolean isPrepared = false;
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isVisible;
    private boolean isShow;

    /**
     * Tracks tab visibility for the lazy load: becoming visible asks onUserVisible to refresh, and
     * becoming hidden only clears isVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onvisiable();
        } else {
            isVisible = false;
        }
    }

    private void onvisiable() {
        onUserVisible();
    }


    /**
     * Loads only when the tab is visible and the view exists. A ViewPager may report visibility
     * before onCreateView, while isPrepared is still false, so onViewCreated calls this again;
     * whichever of the two comes last starts the refresh. Each later return to the tab refreshes
     * again.
     */
    private void onUserVisible() {
        if (isVisible && isPrepared) {//只有在可见的情况下才加载
            if (refreshLayout != null) {
                // autoRefresh shows the refresh header and fires onRefresh, which resets page to 1
                // and calls requestData.
                refreshLayout.autoRefresh(50, 100, 1);
            }

        }
        isShow = true;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects presenter through a module that holds this fragment as its view; this has to run
        // before any refresh reaches requestData.
        DaggerRepairToDispatchComponent.builder()
                .repairToDispatchModule(new RepairToDispatchModule(this))
                .build().in(this);

        // The fragment must be created with arguments holding a non-null "type": requestData and
        // both click listeners call type.equals, and a value outside the four tab strings loads
        // nothing and opens nothing.
        type = getArguments().getString("type");
        uid = SPUtils.getString(getActivity(), "uid", "");


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; setting isPrepared then lets onUserVisible start loading.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tablayout_select, null, false);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRepair.setLayoutManager(linearLayoutManager);
        rvRepair.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated against the RecyclerView's parent only to get layout params, not attached; the
        // adapter shows it while mDatas is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);

        repairToDealAdapter = new RepairToDealAdapter(R.layout.item_repair_todeal, mDatas, type, getActivity(), "1");
        rvRepair.setAdapter(repairToDealAdapter);
        repairToDealAdapter.setEmptyView(emptyView);

        repairToDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                Intent intent = new Intent();
                // Each type opens its own screen, and the extra names differ: the repair-detail
                // screen gets "clickPosition" and "repairId", the others "position" and
                // "reportId". The cancelled tab uses startActivity, so nothing comes back to
                // onActivityResult.
                if (type.equals("新任务")) {//新任务
                    intent.setClass(getActivity(), DispatchOrderDetailActivity.class);
                    intent.putExtra("position", clickPosition);
                    intent.putExtra("reportId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 1);
                } else if (type.equals("维修中")) {
                    //维修中
                    clickPosition = position;
                    intent.setClass(getActivity(), RepairDetaiActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    intent.putExtra("accountType", "1");
                    // Request code 2: onActivityResult removes a row only when this screen returns
                    // result code 2.
                    startActivityForResult(intent, 2);
                } else if (type.equals("已完成")) {//已完成
                    intent.setClass(getActivity(), RepairHistoryDetailActivity.class);
                    intent.putExtra("reportId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 1);
                } else if (type.equals("已取消")) {
                    intent.setClass(getActivity(), RepairCancelActivity.class);
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    startActivity(intent);

                }


            }
        });

        repairToDealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks use the same row index; which child view counts depends on the
                // type, and taps on any other child do nothing.
                clickPosition = position;
                if (type.equals("新任务")) {
                    // In the new-task tab both buttons start their screen with request code 1 and
                    // pass "position", so a RESULT_OK carrying that position removes the row.
                    if (view.getId() == R.id.tv_reassign) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CancelDispatchOrderActivity.class);
                        intent.putExtra("reportId", mDatas.get(clickPosition).getReportId());
                        intent.putExtra("position", clickPosition);

                        startActivityForResult(intent, 1);
                    } else if (view.getId() == R.id.tv_receipt) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), RepairDispachDetailActivity.class);
                        intent.putExtra("reportId", mDatas.get(clickPosition).getReportId());
                        intent.putExtra("position", clickPosition);
                        startActivityForResult(intent, 1);
                    }
                } else if (type.equals("维修中")) {
                    Intent intent = new Intent();
                    switch (view.getId()) {
                        case R.id.tv_reassign:
                            //重新指派
                            intent.setClass(getActivity(), RepairReassignActivity.class);
                            intent.putExtra("clickPosition", clickPosition);
                            intent.putExtra("repairId", mDatas.get(position).getReportId());

                            // onActivityResult has no branch for request code 3; only a returned
                            // result code 3 reaches the reload there.
                            startActivityForResult(intent, 3);
                            break;
                    }

                } else if (type.equals("已完成")) {
                    if (view.getId() == R.id.tv_watch_evaluate) {
                        //查看评价
                        Intent intent = new Intent(getActivity(), WatchEvaluateInfoActivity.class);
                        // Started without a result, so the list is unchanged when the evaluation
                        // screen closes.
                        intent.putExtra("evaluateId", mDatas.get(clickPosition).getEvaluateId());
                        startActivity(intent);
                    }
                }

            }
        });
        // Tapping the empty view retries the first page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        // Refresh and load more share requestData and differ only in page; for example, two
        // load-mores after a refresh ask for pages 2 and 3.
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

        onUserVisible();
    }

    /**
     * Maps type to list status 1 to 4, passed both as a number and as a string, with a page size
     * of 10; success labels its cases with the same four types.
     */
    private void requestData() {
        if (type.equals("新任务")) {
            presenter.newReportDispatchList(1, page, 10, "1");
        } else if (type.equals("维修中")) {
            presenter.newReportDispatchList(2, page, 10, "2");
        } else if (type.equals("已完成")) {
            presenter.newReportDispatchList(3, page, 10, "3");
        } else if (type.equals("已取消")) {
            presenter.newReportDispatchList(4, page, 10, "4");
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Ends both the refresh and the load-more animation, since this one callback serves both.
        stopRefresh();
        // The four cases treat their lists alike. A non-empty page 1 replaces mDatas and a later
        // page is appended, so pages 1 and 2 of 10 rows give 20. An empty or null page 1 clears
        // the list so the empty view shows; an empty later page keeps the rows and shows a
        // no-more-data toast.
        switch (requestCode) {
            case 1://新任务
                List<ItemRepairDeal> itemRepairDeals = (List<ItemRepairDeal>) o;
                if (itemRepairDeals != null && itemRepairDeals.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(itemRepairDeals);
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
            case 2://维修中
                List<ItemRepairDeal> items = (List<ItemRepairDeal>) o;
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(items);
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
            case 3: //已完成

                List<ItemRepairDeal> itemDatas = (List<ItemRepairDeal>) o;
                if (itemDatas != null && itemDatas.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(itemDatas);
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
            case 4: //已取消

                List<ItemRepairDeal> repairDeals = (List<ItemRepairDeal>) o;
                if (repairDeals != null && repairDeals.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(repairDeals);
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
        // Undoes the increment of a failed load more so the next attempt asks for the same page;
        // for example, page 3 fails, page drops to 2, and the next load more asks for 3 again. A
        // failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtil.showShortToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    private void stopRefresh() {
        // Returns quietly when the layout isn't bound, so there is no animation to stop.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK and a "position" extra other than -1, the row at that index is removed
        // from mDatas and its removal is animated.
        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data.getIntExtra("position", -1) != -1) {
                    mDatas.remove(data.getIntExtra("position", -1));
                    repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
                }
            }
        } else if (requestCode == 2) {
            // Request code 2 comes from the repair-detail screen, and only result code 2 removes a
            // row.
            if (resultCode == 2) {
                if (data.getIntExtra("position", -1) != -1) {
                    mDatas.remove(data.getIntExtra("position", -1));
                    repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
                }
            }
        }
        // Result 3 is a reassign (directly or through the detail): the row changes its principal.
        if (resultCode == 3) {
            refreshLayout.autoRefresh(50, 100, 1);
        }
    }

}
