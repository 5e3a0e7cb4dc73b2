/*
 * Shows a paged, pull-to-refresh list of houses in one of three statistic categories for the
 * community id stored in shared preferences, and opens a detail screen for a tapped house.
 * initView reads the category and search time from the intent, builds the list and starts an
 * automatic refresh. Both refresh and load-more set the page counter and then go through
 * requestData. success and failed, matched on request code 1, end the refresh animation and then
 * merge the new page or roll back the page counter. mData is shared with the adapter, so each
 * change to it is followed by notifyDataSetChanged.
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
import com.obbetro.znwg.adapter.StatisticsHouseAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.StatisticsHouseRes;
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

public class StatisticsHouseActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_house)
    RecyclerView rvHouse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from shared preferences with "" as the default when absent; sent with every list
     * request.
     */
    private String communityId;
    /**
     * type picks the screen title and is passed with each request; searchTime is passed through
     * unchanged.
     */
    private String type, searchTime;

    /**
     * Backing list handed to the adapter by reference; success clears and appends to this same
     * list rather than replacing it, so the adapter sees every change.
     */
    private List<StatisticsHouseRes.ItemHouseInfo> mData = new ArrayList<>();
    private StatisticsHouseAdapter adapter;

    private View emptyView;
    /**
     * 1-based number of the last requested page: refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int page = 1;

    @Override
    protected void requestData() {
        // Request code 1 ties the response to the case handled in success and failed; pages hold
        // 10 items.
        statisticsHousePresenter.getHouseList(1, communityId, type, searchTime, page, 10);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_house);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        communityId = SPUtils.getString(this, "communityId", "");
        type = getIntent().getStringExtra("type");
        searchTime = getIntent().getStringExtra("searchTime");
        String title = "";
        // Types "1", "2" and "3" select the titles sold-not-rented, rented and unsold; any other
        // value leaves the title empty.
        switch (type) {
            case "1":
                title = "房屋已出售未出租";
                break;
            case "2":
                title = "房屋已出租";
                break;
            case "3":
                title = "房屋未出售";
                break;
        }
        commonTitleTv.setText(title);
        rvHouse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvHouse.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(2), 0xfff0f0f0));
        adapter = new StatisticsHouseAdapter(R.layout.item_house_statistics, mData);
        rvHouse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, which matches the adapter's rows because
                // both use the same list.
                StatisticsHouseRes.ItemHouseInfo model = mData.get(position);
                Intent intent = new Intent(StatisticsHouseActivity.this, StatisticsHouseDetailActivity.class);
                // The detail screen reads this object back under the same "item" key.
                intent.putExtra("item", model);
                startActivity(intent);
            }
        });

        // Inflated with the list's parent only for layout params and not attached; the adapter
        // shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvHouse.getParent(), false);
        adapter.setEmptyView(emptyView);
        // The refresh starts after a 50 ms delay, so the listener registered below is in place
        // when onRefresh fires and issues the first request.
        refreshLayout.autoRefresh(50, 100, 1);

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

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                List<StatisticsHouseRes.ItemHouseInfo> data = (List<StatisticsHouseRes.ItemHouseInfo>) result;
                // For an empty page on page 1, the list is cleared so the empty view shows; on a
                // later page the rows stay and a "no more data" toast appears.
                if (data == null || data.size() <= 0) {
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
                mData.addAll(data);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String failedMsg) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                // Undoes the load-more increment so a retry asks for the same page; e.g. a failed
                // page 3 leaves page at 2, and the next load-more requests 3 again.
                if (page > 1) {
                    page--;
                }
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
}
