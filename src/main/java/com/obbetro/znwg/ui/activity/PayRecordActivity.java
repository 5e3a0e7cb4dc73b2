/*
 * Shows a paged list of unpaid fees, filtered by a month range, fee type, building, unit and room
 * taken from the intent extras. Pull-to-refresh reloads from page 1 and load-more fetches the next
 * page, both through requestData with a page size of 10. success replaces or appends rows
 * according to page, and failed steps a failed later page back so the next load-more retries it.
 * mData is shared with the adapter, which shows an empty view while it has no rows.
 */
package com.obbetro.znwg.ui.activity;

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
import com.obbetro.znwg.adapter.PayRecordAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.PayRecordRes;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PayRecordActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.rv_pay_record)
    RecyclerView rvPayRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The six filters are read once in initView, are null when their extra is absent, and are
     * forwarded unchanged on every request.
     */
    private String startMonth;
    private String endMonth;
    private String feeType;
    private String buildingId;
    private String unitId;
    private String roomId;
    /**
     * One-based page of the last request: a refresh resets it to 1, load-more adds one, and failed
     * steps it back.
     */
    private int page = 1;
    private PayRecordAdapter adapter;
    private View emptyView;
    /**
     * Owned by this activity and passed to the adapter, so edits here followed by a notify call
     * update the list.
     */
    private List<PayRecordRes.ItemUnpaid> mData = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_record);
        ButterKnife.bind(this);
        startMonth = getIntent().getStringExtra("startMonth");
        endMonth = getIntent().getStringExtra("endMonth");
        feeType = getIntent().getStringExtra("feeType");
        buildingId = getIntent().getStringExtra("buildingId");
        unitId = getIntent().getStringExtra("unitId");
        roomId = getIntent().getStringExtra("roomId");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("未缴费用");
        rvPayRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPayRecord.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new PayRecordAdapter(R.layout.item_pay_record, mData);
        rvPayRecord.setAdapter(adapter);
        // Inflated without attaching it; the adapter shows it only while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvPayRecord.getParent(), false);
        adapter.setEmptyView(emptyView);
        // The first load starts after a 50 ms delay, which runs through onRefresh once the
        // listener below is registered.
        refreshLayout.autoRefresh(50, 100, 1f);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries with a full refresh from page 1.
                refreshLayout.autoRefresh(50, 100, 1f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes success replace the rows instead of appending.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; failed takes it back if the request fails.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off until the rows fill the screen, so a short page 1 does not trigger
        // page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Request code 1; success and failed here do not check the code, since this is the only
        // request.
        payRecordPresenter.unpaidDetail(1, startMonth, endMonth, feeType, buildingId, unitId, roomId, page, 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both animations end before rows change, even when the result is empty.
        stopRefresh();
        List<PayRecordRes.ItemUnpaid> itemUnpaids = (List<PayRecordRes.ItemUnpaid>) o;
        // A non-empty page 1 replaces the rows, and a later page is appended; for example, 10 rows
        // on page 2 grow mData from 10 to 20.
        if (itemUnpaids != null && itemUnpaids.size() > 0) {
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(itemUnpaids);
            adapter.notifyDataSetChanged();
        } else {
            // An empty page 1 clears the list so the empty view shows; an empty later page only
            // toasts and keeps the rows.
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
        // Stops the spinner, keeps the rows already shown and steps a failed later page back.
        stopRefresh();
        if (page > 1) {
            page--;
        }
    }

    /**
     * Ends both animations because either a refresh or a load-more may be running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
