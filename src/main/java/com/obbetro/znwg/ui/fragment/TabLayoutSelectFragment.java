/*
 * Shows one of several paged lists (repair to-do, repair history, complaints or employee
 * applications), picked by the typeName and labelName arguments. onCreate injects the presenter
 * and reads the arguments. onViewCreated then builds the matching adapter and click handlers and
 * starts a pull-to-refresh whose refresh and load-more callbacks set page and call requestData.
 * Results arrive through the IView callbacks success and failed, which stop the animation and
 * either merge rows into the shared backing list or roll page back. Rows open other screens for a
 * result, and certain result codes trigger a reload from page 1.
 */
package com.obbetro.znwg.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ComplainDealAdapter;
import com.obbetro.znwg.adapter.EmployeeApplyAdapter;
import com.obbetro.znwg.adapter.RepairHistoryAdapter;
import com.obbetro.znwg.adapter.RepairTodoAdapter;
import com.obbetro.znwg.component.fragment.DaggerTablayoutSelectFragmentComponent;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.model.EmployeeApplyRes;
import com.obbetro.znwg.model.ReportReplyHistoryBean;
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.module.fragment.TablayoutSelectFragmentModule;
import com.obbetro.znwg.presenter.fragment.TablayoutSelectFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.ComplainDetailsActivity;
import com.obbetro.znwg.ui.activity.EmployeeApplyNoActivity;
import com.obbetro.znwg.ui.activity.EmployeeApplyYesActivity;
import com.obbetro.znwg.ui.activity.RepairDetaiActivity;
import com.obbetro.znwg.ui.activity.RepairHistoryDetailActivity;
import com.obbetro.znwg.ui.activity.RepairReassignActivity;
import com.obbetro.znwg.ui.activity.RepairReceiptActivity;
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

public class TabLayoutSelectFragment extends Fragment implements IView {


    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_repair)
    RecyclerView rvRepair;
    /**
     * 1-based page of the current list: reset to 1 on refresh, raised on load-more and lowered
     * again by failed; success reads it to decide whether to replace or append rows.
     */
    private int page = 1;

    /**
     * Set once in onCreate with labelName. The pair chooses the adapter in onViewCreated, the
     * request in requestData and the branch in success, so all three must compare against the same
     * strings.
     */
    private String typeName;
    private String labelName;

    /**
     * Set by the Dagger component in onCreate; requestData calls it once the first refresh fires.
     */
    @Inject
    TablayoutSelectFragmentPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //报修待办
    private RepairTodoAdapter repairTodoAdapter;
    /**
     * Stays -1 until a row or row button is tapped, then holds that row's index, which is also
     * sent to the opened screen.
     */
    private int clickPosition = -1;
    //报修历史
    private RepairHistoryAdapter historyadapter;
    //报修历史数据
    private List<ReportReplyHistoryBean.ItemReportReply> haveReportDataHistory = new ArrayList<>();
    // 投诉建议
    private ComplainDealAdapter complaintDealAdapter;
    //employee申请
    private EmployeeApplyAdapter employeeApplyAdapter;
    /**
     * Each backing list is given to its adapter once and afterwards only cleared and refilled in
     * place, so the adapter always sees the same list object.
     */
    private List<EmployeeApplyRes.ItemEmployeeApply> employeeAppliyList = new ArrayList<>();
    //待办数据
    private List<ReportReplyListBean.ItemReportReply> noReportData = new ArrayList<>();
    //投诉建议
    private List<ComplainDealBean.DatasBean> complaintDealList = new ArrayList<>();
    /**
     * Set as the active adapter's empty view; tapping it starts a reload.
     */
    private View emptyView;
    private boolean isManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before anything else because requestData needs presenter as soon as the
        // first refresh runs.
        DaggerTablayoutSelectFragmentComponent.builder()
                .tablayoutSelectFragmentModule(new TablayoutSelectFragmentModule(this))
                .build().in(this);

        // The arguments bundle must carry typeName and labelName; a missing bundle or a null
        // typeName makes the later equals calls throw.
        typeName = getArguments().getString("typeName");
        labelName = getArguments().getString("labelName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_tablayout_select, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why stopRefresh checks refreshLayout
        // for null before using it.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only account type "1" counts as a manager; any other value, including the default "2"
        // when nothing is stored, does not. The flag is passed only to the repair to-do adapter.
        String accountType = SPUtils.getString(getActivity(), "accountType", "2");
        if ("1".equals(accountType)) {
            isManager = true;
        } else {
            isManager = false;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvRepair.setLayoutManager(linearLayoutManager);
        rvRepair.addItemDecoration(new DividerItemDecoration(getActivity(), OrientationHelper.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated with the RecyclerView's parent for layout parameters but not attached; the
        // adapter decides where it appears.
        emptyView = getLayoutInflater().inflate((R.layout.layout_empty_view), (ViewGroup) rvRepair.getParent(), false);
        if (typeName.equals("报修待办") && labelName.equals("未处理")) {
            repairTodoAdapter = new RepairTodoAdapter(R.layout.item_repair, noReportData, getActivity(), isManager);
            rvRepair.setAdapter(repairTodoAdapter);
            repairTodoAdapter.setEmptyView(emptyView);
            repairTodoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Row taps open the detail screen with request code 2, passing the row index
                    // and its repairId.
                    clickPosition = position;
                    Intent intent = new Intent(getActivity(), RepairDetaiActivity.class);
                    intent.putExtra("clickPosition", clickPosition);
                    intent.putExtra("repairId", noReportData.get(position).getRepairId());
                    startActivityForResult(intent, 2);
                }
            });
            repairTodoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    // The receipt and reassign buttons both use request code 1; the button id
                    // picks the target screen.
                    Intent intent = new Intent();
                    clickPosition = position;
                    switch (view.getId()) {
                        case R.id.tv_receipt:
                            intent.setClass(getActivity(), RepairReceiptActivity.class);
                            intent.putExtra("clickPosition", clickPosition);
                            intent.putExtra("repairId", noReportData.get(position).getRepairId());
                            break;
                        case R.id.tv_reassign:
                            intent.setClass(getActivity(), RepairReassignActivity.class);
                            intent.putExtra("clickPosition", clickPosition);
                            intent.putExtra("repairId", noReportData.get(position).getRepairId());
                            break;
                    }
                    startActivityForResult(intent, 1);
                }
            });
        } else if (typeName.equals("报修待办") && labelName.equals("已处理")) {
            historyadapter = new RepairHistoryAdapter(R.layout.item_repair_history, haveReportDataHistory, getActivity());
            rvRepair.setAdapter(historyadapter);
            historyadapter.setEmptyView(emptyView);
            historyadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), RepairHistoryDetailActivity.class);
                    // History rows pass reportId rather than repairId.
                    intent.putExtra("reportId", haveReportDataHistory.get(position).getReportId());
                    startActivityForResult(intent, 1);
                }
            });
        } else if (typeName.equals("员工申请")) {
            employeeApplyAdapter = new EmployeeApplyAdapter(R.layout.item_employee_apply, employeeAppliyList);
            rvRepair.setAdapter(employeeApplyAdapter);
            employeeApplyAdapter.setEmptyView(emptyView);
            employeeApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EmployeeApplyRes.ItemEmployeeApply itemEmployeeApply = employeeAppliyList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("applyId", itemEmployeeApply.getApplyId());
                    // The tapped row's applyId goes to one of two screens: the Yes screen for
                    // "已处理", the No screen for any other label.
                    if (labelName.equals("已处理")) {
                        intent.setClass(getActivity(), EmployeeApplyYesActivity.class);
                    } else {
                        intent.setClass(getActivity(), EmployeeApplyNoActivity.class);
                    }
                    startActivityForResult(intent, 1);
                }
            });
        } else if (typeName.equals("投诉建议")) {
            // 0 for "未处理", 1 for any other label; final so the click handler can capture it and
            // send the same value to the detail screen.
            final int type;
            if (labelName.equals("未处理")) {
                type = 0;
            } else {
                type = 1;
            }
            complaintDealAdapter = new ComplainDealAdapter(complaintDealList, getActivity(), type);
            rvRepair.setAdapter(complaintDealAdapter);
            complaintDealAdapter.setEmptyView(emptyView);
            complaintDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), ComplainDetailsActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", complaintDealList.get(position).getComplainId());
                    startActivityForResult(intent, 1);
                }
            });
        }

        // Starts the first load after a 50 ms delay. The listener below is set within this same
        // call, so it is in place when onRefresh fires and requests page 1.
        refreshLayout.autoRefresh(50, 100, 1.0f);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50, 100, 1.0f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so success will replace rather than append.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Load-more asks for the next page, e.g. after pages 1 and 2 it requests page 3.
                page = page + 1;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setReboundDuration(100);
    }

    /**
     * Maps the typeName/labelName pair to one presenter call for the current page. The first
     * argument equals the case number success switches on: 1 for both repair lists, 2 for
     * complaints and 3 for employee applications. Complaint calls pass 10 before page, while the
     * others pass it after. A pair that matches no branch sends nothing and leaves the refresh
     * running.
     */
    private void requestData() {
        // Used only by the employee-application calls; an empty string is passed when nothing is
        // stored.
        String communityId = SPUtils.getString(getActivity(), "communityId", "");
        if (typeName.equals("报修待办") && labelName.equals("未处理")) {
            presenter.reportReplyList(1, page, 10);
        } else if (typeName.equals("报修待办") && labelName.equals("已处理")) {
            presenter.reportReplyHistoryList(1, page, 10);
        } else if (typeName.equals("投诉建议") && labelName.equals("未处理")) {
            presenter.getComplainInfoData(2, 10, page);
        } else if (typeName.equals("投诉建议") && labelName.equals("已处理")) {
            presenter.getComplainHistoryData(2, 10, page);
        } else if (typeName.equals("员工申请") && labelName.equals("未处理")) {
            // "1" asks for the unprocessed applications and "2" for the processed ones.
            presenter.getApplyInfo(3, "1", communityId, page, 10);
        } else if (typeName.equals("员工申请") && labelName.equals("已处理")) {
            presenter.getApplyInfo(3, "2", communityId, page, 10);
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both animations end before any data is handled, whatever the result.
        stopRefresh();
        switch (requestCode) {
            case 1:
                // Both repair lists share code 1, so the labels decide which list and adapter
                // receive the rows.
                if (typeName.equals("报修待办") && labelName.equals("未处理")) {
                    List<ReportReplyListBean.ItemReportReply> itemRentBeans = (List<ReportReplyListBean.ItemReportReply>) o;
                    // Page 1 replaces the list and later pages append: a refresh returning 10 rows
                    // leaves 10, and a page-2 load returning 4 leaves 14. A null or empty answer
                    // clears the list on page 1, which shows the empty view. On later pages it
                    // only shows the no-more-data toast and leaves page raised.
                    if (itemRentBeans != null && itemRentBeans.size() > 0) {
                        if (page == 1) {
                            noReportData.clear();
                        }
                        noReportData.addAll(itemRentBeans);
                        repairTodoAdapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            noReportData.clear();
                            repairTodoAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(getString(R.string.no_more_data));
                        }
                    }
                } else if (typeName.equals("报修待办") && labelName.equals("已处理")) {
                    List<ReportReplyHistoryBean.ItemReportReply> itemRent = (List<ReportReplyHistoryBean.ItemReportReply>) o;
                    if (itemRent != null && itemRent.size() > 0) {
                        if (page == 1) {
                            haveReportDataHistory.clear();
                        }
                        haveReportDataHistory.addAll(itemRent);
                        historyadapter.notifyDataSetChanged();
                    } else {
                        if (page == 1) {
                            haveReportDataHistory.clear();
                            historyadapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(getString(R.string.no_more_data));
                        }
                    }
                }
                break;
            case 2:
                // Rows come from the bean's getDatas list, and the same replace-or-append rule
                // applies.
                ComplainDealBean complainDealBean = (ComplainDealBean) o;
                if (complainDealBean.getDatas() != null && complainDealBean.getDatas().size() > 0) {
                    if (page == 1) {
                        complaintDealList.clear();
                    }
                    complaintDealList.addAll(complainDealBean.getDatas());
                    complaintDealAdapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        complaintDealList.clear();
                        complaintDealAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
            case 3:
                // The same replace-or-append rule as the repair lists, applied to the
                // employee-application list.
                List<EmployeeApplyRes.ItemEmployeeApply> applyList = (List<EmployeeApplyRes.ItemEmployeeApply>) o;
                if (applyList != null && applyList.size() > 0) {
                    if (page == 1) {
                        employeeAppliyList.clear();
                    }
                    employeeAppliyList.addAll(applyList);
                    employeeApplyAdapter.notifyDataSetChanged();
                } else {
                    if (page == 1) {
                        employeeAppliyList.clear();
                        employeeApplyAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    /**
     * Finishes both refresh and load-more, because the callbacks do not say which of the two
     * started the request.
     */
    private void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // A failure stops the animation and steps back a raised page so it is asked for again;
        // the list keeps its current rows.
        stopRefresh();
        // Steps back a raised page so the same page is requested again: if a load of page 3 fails,
        // page returns to 2 and the next load-more asks for 3 again. Page 1 stays 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored. Result codes 1, 2, 3 or RESULT_OK reload the list from page 1,
        // so changes made on the opened screen show up.
        if (resultCode == 1 || resultCode == 2 || resultCode == 3 || resultCode == Activity.RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }
}
