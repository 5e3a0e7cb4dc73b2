/*
 * Shows a paged, pull-to-refresh list of complaint statistics, filtered by the "type" and
 * "searchTime" extras from the launching intent. Each resume auto-refreshes: refresh sets page to
 * 1 and load-more increments it, and both call requestData. success replaces the list on page 1
 * and appends on later pages. failed rolls back a load-more's page. Tapping an item opens its
 * complaint details, and the right title text opens a new copy of this screen filtered to type
 * "1".
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.StatisticsComplainDealAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ComplainDealActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.complain_recycle_view)
    RecyclerView complainRecycleView;
    @BindView(R.id.complain_refresh_view)
    SmartRefreshLayout complainRefreshView;
    private String type;
    private String searchTime;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;

    /**
     * 1-based page for the next request; changed only by the refresh and load-more listeners and
     * by failed.
     */
    private int page = 1;
    private StatisticsComplainDealAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place, never reassigned.
     */
    private List<ComplainDealBean.DatasBean> datasBeans = new ArrayList<>();

    @Override
    public void success(int requestCode, Object o) {
        stopRefresh();
        // Cast assumes every result delivered here is a ComplainDealBean; a null getDatas counts
        // as empty.
        ComplainDealBean complainDealBean = (ComplainDealBean) o;
        if (complainDealBean.getDatas() != null && complainDealBean.getDatas().size() > 0) {
            if (page == 1) {
                datasBeans.clear();
            }
            datasBeans.addAll(complainDealBean.getDatas());
            adapter.notifyDataSetChanged();
        } else {
            // An empty page 1 clears the list to show the empty view. An empty later page only
            // toasts and keeps page advanced.
            if (page == 1) {
                datasBeans.clear();
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }

        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Only a load-more is rolled back, e.g. page 2 fails and returns to 1. page never drops
        // below 1.
        if (page > 1) {
            page--;
        }
        // Shows the failure message passed in rather than a fixed text.
        ToastUtil.showToast(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, the first included, so initView sends no request.
        complainRefreshView.autoRefresh(50,100,1f);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain_deal);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // "type" is required: without it, type.equals below throws NullPointerException.
        type = getIntent().getStringExtra("type");
        searchTime = getIntent().getStringExtra("searchTime");
        // "2" and "1" set the title; any other value leaves the layout's default title.
        if (type.equals("2")) {
            commonTitleTv.setText("投诉已处理");
        } else if (type.equals("1")) {
            commonTitleTv.setText("投诉未处理");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        complainRecycleView.setLayoutManager(layoutManager);
        complainRecycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.baseBackground), true));
        adapter = new StatisticsComplainDealAdapter(datasBeans, this, type);
        complainRecycleView.setAdapter(adapter);
        // Inflated with no parent, so layout params from the root of the empty-view layout are not
        // applied.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        adapter.setEmptyView(view);
        TextView tv = adapter.getEmptyView().findViewById(R.id.empty_view_tv);
        tv.setText("好棒~还没有投诉信息");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ComplainDealActivity.this, ComplainDetailsActivity.class);
                // The details screen receives an int: "1" maps to 0 and any other type to 1, e.g.
                // "2" becomes 1.
                intent.putExtra("type", type.equals("1") ? 0 : 1);
                // position indexes datasBeans directly, so it relies on the adapter showing this
                // list with no header.
                intent.putExtra("id", datasBeans.get(position).getComplainId());
                startActivity(intent);
            }
        });
        /**
         * 上拉加载和下拉刷新
         */
        complainRefreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });
        complainRefreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        complainRefreshView.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the list doesn't fill the screen, so a short page 1 cannot
        // trigger a request for page 2.
        complainRefreshView.setEnableLoadMoreWhenContentNotFull(false);
        complainRefreshView.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // page is read at call time. type and searchTime are passed unchanged from the intent, so
        // searchTime may be null.
        complainDealPresenter.getStatisticsComplainInfoList(1, 10, page, type, searchTime);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv,R.id.common_title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            // The new copy gets no "searchTime" extra, so its requests carry a null searchTime.
            case R.id.common_title_right_tv:
                Intent intent = new Intent(this, ComplainDealActivity.class);
                // read back with getStringExtra("type"), so it must be a String
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
        }
    }

    /**
     * 刷新完成
     */
    public void stopRefresh() {
        // Stops both animations, since the caller does not know whether a refresh or a load-more
        // is running.
        complainRefreshView.finishRefresh();
        complainRefreshView.finishLoadMore();
    }
}
