/*
 * Pages through repair reports in one of two modes chosen by the "type" extra. "1" loads the
 * dispatch list; any other value loads an unprocessed-report list filtered by status, searchTime
 * and the saved communityId. The refresh layout drives paging: a pull or autoRefresh resets page
 * to 1, a load-more increments it, and requestData asks the presenter for 10 rows of that page.
 * Each row opens a detail, cancel or dispatch screen for a result, and an OK result carrying a
 * position removes that row locally without reloading.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.RepairDispatchAdapter;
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

public class RepairDispatchListActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_repair_dispatch)
    RecyclerView rvRepairDispatch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Mode flag from the intent; initView and requestData both compare it with "1", so the
     * launching intent must supply it.
     */
    private String type;
    private List<ReportDispatchListBean.ItemRepairDispatch> mData = new ArrayList<> ();
    private RepairDispatchAdapter adapter;
    /**
     * Read from shared preferences, "" when absent; only the unprocessed-list request uses it.
     */
    private String communityId;

    /**
     * 1-based number of the page last requested; failed rolls back a load-more increment.
     */
    private int page = 1;
    private View emptyView;
    private String status;
    private String searchTime;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView (R.layout.activity_repair_dispatch_list);
        ButterKnife.bind (this);
        commonTitleBackIv.setVisibility (View.VISIBLE);
        communityId = SPUtils.getString (this, "communityId", "");
        type = getIntent().getStringExtra("type");
        // status and searchTime are read only in the unprocessed mode; in dispatch mode they stay
        // null and are never sent.
        if (type.equals("1")){
            commonTitleTv.setText ("报修派单");
        }else {
            commonTitleTv.setText ("报修未处理");
            status = getIntent ().getStringExtra ("status");
            searchTime = getIntent ().getStringExtra ("searchTime");
        }

        rvRepairDispatch.setLayoutManager (new LinearLayoutManager (this, LinearLayoutManager.VERTICAL, false));
        rvRepairDispatch.addItemDecoration (new DividerItemDecoration (RepairDispatchListActivity.this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px (5), 0xfff0f0f0));
        adapter = new RepairDispatchAdapter (R.layout.item_repair_dispatch, mData, this);
        rvRepairDispatch.setAdapter (adapter);

        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it while mData is empty.
        emptyView = getLayoutInflater ().inflate (R.layout.layout_empty_view, (ViewGroup) rvRepairDispatch.getParent (), false);
        adapter.setEmptyView (emptyView);
        // The first load runs through onRefresh, so no separate initial request is made.
        refreshLayout.autoRefresh(50,100,1.0f);
        adapter.setOnItemClickListener (new BaseQuickAdapter.OnItemClickListener () {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent (RepairDispatchListActivity.this, DispatchOrderDetailActivity.class);
                // All three launch paths use request code 1 and pass the row position, which
                // onActivityResult uses to remove the row.
                intent.putExtra ("reportId", mData.get (position).getReportId ());
                intent.putExtra ("position", position);
                startActivityForResult (intent, 1);
            }
        });

        adapter.setOnItemChildClickListener (new BaseQuickAdapter.OnItemChildClickListener () {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent ();
                switch (view.getId ()) {
                    case R.id.tv_cancel:
                        intent.setClass (RepairDispatchListActivity.this, CancelDispatchOrderActivity.class);
                        intent.putExtra ("reportId", mData.get (position).getReportId ());
                        intent.putExtra ("position", position);
                        startActivityForResult (intent, 1);
                        break;
                    case R.id.tv_receipt:
                        intent.setClass (RepairDispatchListActivity.this, RepairDispachDetailActivity.class);
                        intent.putExtra ("reportId", mData.get (position).getReportId ());
                        intent.putExtra ("position", position);
                        startActivityForResult (intent, 1);
                        break;
                }
            }
        });

        // Tapping the empty view retries from the first page.
        emptyView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50,100,1.0f);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener (new OnRefreshLoadMoreListener () {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData ();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and failed undoes it. For example, after
                // page 2 a load-more asks for 3; if that fails, page returns to 2 and the next
                // load-more asks for 3 again.
                page++;
                requestData ();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded (true);
        // Load-more stays off while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull (false);
        refreshLayout.setEnableScrollContentWhenRefreshed (true);
        refreshLayout.setReboundDuration (100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Child screens return "position", and -1 means none and leaves the list alone.
            // Removing the single item avoids a reload, but every later row shifts up one index.
            int position = data.getIntExtra ("position", -1);
            Log.e (TAG, "RepairDispatchListActivity.onActivityResult:position----------" + position);
            if (position >= 0) {
                mData.remove (position);
                adapter.notifyItemRemoved (position);
            }
        }
    }

    @Override
    protected void requestData() {
        if (type.equals("1")) {
            repairDispatchPresenter.reportDispatchList(1,page, 10);
        }else {
            repairDispatchPresenter.statisticsReportReplyList(1,status,communityId,page,10,searchTime);

        }
    }


    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Both indicators are finished because either a refresh or a load-more may have caused
        // this reply.
        stopRefresh ();
        List<ReportDispatchListBean.ItemRepairDispatch> itemRentBeans = (List<ReportDispatchListBean.ItemRepairDispatch>) o;
        // A non-empty page 1 replaces the rows and later pages append. An empty page 1 clears the
        // list so the empty view shows. An empty later page only shows the no-more-data toast, and
        // page keeps its increased value.
        if (itemRentBeans != null && itemRentBeans.size () > 0) {
            if (page == 1) {
                mData.clear ();
            }
            mData.addAll (itemRentBeans);
            adapter.notifyDataSetChanged ();
        } else {
            if (page == 1) {
                mData.clear ();
                adapter.notifyDataSetChanged ();
            } else {
                ToastUtil.showToast (getString (R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh ();
        // Page 1 is never lowered, so a failed refresh retries page 1.
        if (page > 1) {
            page--;
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId ()) {
            case R.id.common_title_back_iv:
                finish ();
                break;
            // The title is bound for clicks but a tap does nothing.
            case R.id.common_title_tv:
                break;
        }
    }

    /**
     * Called by both success and failed so each reply ends the running indicator.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh ();
        refreshLayout.finishLoadMore ();
    }
}
