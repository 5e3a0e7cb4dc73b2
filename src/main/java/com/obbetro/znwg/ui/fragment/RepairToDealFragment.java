/*
 * Shows one paged, pull-to-refresh list of repair orders, whose kind is fixed by the "type"
 * argument: "新任务", "维修中" or "已完成". A refresh or load-more sets page and calls requestData, which
 * asks the injected presenter for batches of 10 under request code 1, 2 or 3. The presenter
 * answers through success or failed with that same code, and these merge the rows into mDatas,
 * which the adapter draws. Row taps open a screen chosen by type, and the grab button sends
 * request 4. onActivityResult removes rows that an opened screen reports back by position. The
 * first load starts only once the page is both visible and has its views bound.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.RepairToDealAdapter;
import com.obbetro.znwg.component.fragment.DaggerRepairToDealComponent;
import com.obbetro.znwg.model.ItemRepairDeal;
import com.obbetro.znwg.module.fragment.RepairToDealModule;
import com.obbetro.znwg.presenter.fragment.RepairToDealFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.GrabOrderDetailActivity;
import com.obbetro.znwg.ui.activity.RepairDetaiActivity;
import com.obbetro.znwg.ui.activity.RepairHistoryDetailActivity;
import com.obbetro.znwg.ui.activity.RepairReceiptActivity;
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

public class RepairToDealFragment extends Fragment implements IView {
    Unbinder unbinder;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Inject
    RepairToDealFragmentPresenter presenter;

    private RepairToDealAdapter repairToDealAdapter;
    /**
     * Page number of the next request, starting at 1. A refresh resets it to 1 and load-more
     * raises it; failed lowers it again for list requests, so a failed load-more is retried on the
     * same page.
     */
    private int page = 1;
    /**
     * Compared against three fixed strings in requestData and both click handlers; any other value
     * makes all of them do nothing.
     */
    private String type;
    /**
     * Read from SPUtils under key "uid" in onCreate and sent with each grab request.
     */
    private String uid;

    /**
     * Rows passed to the adapter's constructor; every handler changes this list in place and then
     * calls one of the adapter's notify methods.
     */
    private List<ItemRepairDeal> mDatas = new ArrayList<>();
    private View emptyView;
    /**
     * Index of the last tapped row or child view, -1 before any tap; it is sent as an extra to the
     * detail and receipt screens.
     */
    private int clickPosition = -1;
    /**
     * Row whose grab request is pending. success gets only the request code and result, not a
     * position, so the object itself is kept.
     */
    private ItemRepairDeal grabItem;
    protected boolean isVisible;
    private boolean isShow;
    /**
     * Set once onCreateView has bound the views; onUserVisible needs both this and isVisible
     * before it starts a refresh.
     */
    public boolean isPrepared = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when no views exist yet, so the refresh decision is
        // left to onUserVisible's checks.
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

    private void onUserVisible() {
        // The visibility hint and onViewCreated can arrive in either order, and both call here.
        // Only the later of the two passes this check and starts the first load.
        if ((isVisible && isPrepared) && (refreshLayout != null)) {
            // Shows the refresh header and fires onRefresh, which resets page to 1 and calls
            // requestData.
            refreshLayout.autoRefresh(50, 100, 1f);

        }
        isShow = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the Dagger component with this fragment as the view, so presenter is injected
        // here before any click or refresh can use it.
        DaggerRepairToDealComponent.builder().repairToDealModule(
                new RepairToDealModule(this)).build().in(this);
        // The fragment needs an argument bundle with a "type" string, since type is dereferenced
        // by every equals check below.
        type = getArguments().getString("type");
        uid = SPUtils.getString(getActivity(), "uid", "");
        Log.e("RepairToDealFragment", "RepairToDealFragment.onCreate:");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tablayout_select, null);
        unbinder = ButterKnife.bind(this, view);
        isPrepared = true;
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRepair.setLayoutManager(linearLayoutManager);
        rvRepair.addItemDecoration(new DividerItemDecoration(getActivity(), 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated with the RecyclerView's parent for layout params but not attached; the adapter
        // shows it in place of rows while mDatas is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvRepair.getParent(), false);
        repairToDealAdapter = new RepairToDealAdapter(R.layout.item_repair_todeal, mDatas, type, getActivity(), "2");
        rvRepair.setAdapter(repairToDealAdapter);
        repairToDealAdapter.setEmptyView(emptyView);

        repairToDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // "新任务" and "已完成" use request code 1 and "维修中" uses code 2. Only the first puts a
                // "position" extra, and onActivityResult removes a row only when a result carries
                // "position".
                clickPosition = position;
                Intent intent = new Intent();
                if (type.equals("新任务")) {
                    intent.setClass(getActivity(), GrabOrderDetailActivity.class);
                    intent.putExtra("position", clickPosition);
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 1);
                } else if (type.equals("维修中")) {
                    clickPosition = position;
                    intent.setClass(getActivity(), RepairDetaiActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("repairId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 2);
                } else if (type.equals("已完成")) {
                    intent.setClass(getActivity(), RepairHistoryDetailActivity.class);
                    intent.putExtra("reportId", mDatas.get(position).getReportId());
                    startActivityForResult(intent, 1);
                }
            }
        });

        repairToDealAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each type reacts to one child view id; taps on other child views fall through
                // the switch unchanged.
                clickPosition = position;
                if (type.equals("新任务")) {
                    switch (view.getId()) {
                        case R.id.tv_reassign:
                            grabItem = mDatas.get(position);
                            // Code 4 routes the presenter's answer to the grab branches of success
                            // and failed.
                            presenter.robRepairBill(4, mDatas.get(position).getReportId(), uid); //抢单
                            break;
                    }
                } else if (type.equals("维修中")) {
                    Intent intent = new Intent();
                    switch (view.getId()) {
                        case R.id.tv_receipt:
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
                            // Plain startActivity: viewing an evaluation returns no result, so the
                            // list is left as is.
                            startActivity(intent);
                            break;
                    }
                }
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the load as a refresh from page 1.
                refreshLayout.autoRefresh(50, 100, 1f);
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
                // page is raised before the request. For example, on load-more it goes from 2 to
                // 3; if that request fails, failed puts it back to 2.
                page++;
                requestData();
            }
        });

        // Load-more only triggers once the rows overflow the screen, and new rows are scrolled
        // into view after loading.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
        // Catches the case where the page was already visible before the views existed, when the
        // earlier hint could not start a refresh.
        onUserVisible();
    }

    //根据type发送请求
    private void requestData() {
        if (type.equals("新任务")) {
            // Request codes 1, 2 and 3 select the matching cases in success and failed; page size
            // is fixed at 10.
            presenter.newReportList(1, page, 10); //新报修
        } else if (type.equals("维修中")) {
            presenter.reportReplyList(2, page, 10); //待处理tab下的维修中
        } else if (type.equals("已完成")) {
            presenter.reportReplyHistoryList(3, page, 10); //历史工单
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both indicators are finished for every response, since the handler does not know whether
        // a refresh or a load-more started the request.
        stopRefresh();
        switch (requestCode) {
            case 1: //新报修
                List<ItemRepairDeal> itemRepairDeals = (List<ItemRepairDeal>) o;
                if (itemRepairDeals != null && itemRepairDeals.size() > 0) {
                    // Merge rule shared by cases 1, 2, 3 and 5: a non-empty first page replaces
                    // the rows and a non-empty later page appends. An empty first page clears the
                    // list so the empty view shows, and an empty later page only toasts. For
                    // example, 10 rows on page 1 and 4 on page 2 give 14 rows; an empty page 3
                    // leaves 14 and shows the toast.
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
            case 2: //待处理tab下的维修中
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
            case 3: //历史工单
                List<ItemRepairDeal> historyDeals = (List<ItemRepairDeal>) o;
                if (historyDeals != null && historyDeals.size() > 0) {
                    if (page == 1) {
                        mDatas.clear();
                    }
                    mDatas.addAll(historyDeals);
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
            // Looks up the grabbed row again, since the list may have changed since the click.
            case 4: //抢单
                ToastUtil.showShortToast("恭喜,抢单成功");
                int grabIndex = mDatas.indexOf(grabItem);
                // indexOf returns -1 when the row is gone, for example after a refresh replaced
                // it, and then nothing is removed.
                if (grabIndex >= 0) {
                    mDatas.remove(grabIndex);
                    // Removing a single item keeps the other rows in place and animates only this
                    // one.
                    repairToDealAdapter.notifyItemRemoved(grabIndex);
                }
                break;
            case 5:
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
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                // Only list requests roll back, and page never drops below 1, so a failed first
                // page is retried as page 1.
                if (page > 1) {
                    page--;
                }
                break;
            case 4: //抢单
                // A failed grab shows the server message and leaves the row in the list.
                ToastUtil.showShortToast(msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here, which is why stopRefresh checks
        // refreshLayout for null.
        unbinder.unbind();
    }

    private void stopRefresh() {
        // A presenter response can arrive after the view is gone; then no indicator is updated.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    //接收
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 with RESULT_OK, or code 2 with result code 2, means the opened screen finished
        // the item. The row at the returned "position" is then removed by index; for example,
        // position 3 removes the fourth row.
        if (requestCode == 1) {
            if (resultCode == getActivity().RESULT_OK) {
                if (data.getIntExtra("position", -1) != -1) {
                    mDatas.remove(data.getIntExtra("position", -1));
                    repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == 2) {
                if (data.getIntExtra("position", -1) != -1) {
                    mDatas.remove(data.getIntExtra("position", -1));
                    repairToDealAdapter.notifyItemRemoved(data.getIntExtra("position", -1));
                }
            }
        }
    }
}
