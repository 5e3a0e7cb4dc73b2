/*
 * Lists parking spaces in one of three states, ten at a time, with pull-to-refresh and load-more.
 * The type and search time come from the intent, and the community id from SPUtils. Refresh resets
 * page to 1 and load-more advances it, each then calling requestData; success replaces or appends
 * rows depending on whether page is 1, and both success and failure end the spinners. Tapping a
 * row opens StatisticsCarDetailActivity with that row's item, and tapping the empty view starts
 * another refresh.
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
import com.obbetro.znwg.adapter.StatisticsCarAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.StatisticsCarRes;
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

public class StatisticsCarActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_car)
    RecyclerView rvCar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * type is "1", "2" or "3"; it picks the title and goes to the presenter unchanged.
     */
    private String type, searchTime;
    private String communityId;
    private StatisticsCarAdapter adapter;
    /**
     * The list instance handed to the adapter; success changes it in place.
     */
    private List<StatisticsCarRes.ItemCarInfo> mData = new ArrayList<>();
    private View emptyView;
    /**
     * 1-based page number, changed only by the refresh listener and failed.
     */
    private int page = 1;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_car);
        ButterKnife.bind(this);
        // Falls back to an empty string when no community id is stored.
        communityId = SPUtils.getString(this, "communityId", "");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        searchTime = getIntent().getStringExtra("searchTime");
        type = getIntent().getStringExtra("type");
        String titleText = "";
        // A type other than "1" to "3" leaves the title empty.
        switch (type) {
            case "1":
                titleText = "车位已出售未出租";
                break;
            case "2":
                titleText = "车位已出租";
                break;
            case "3":
                titleText = "车位未出售";
                break;
        }
        commonTitleTv.setText(titleText);
        rvCar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCar.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(1), 0xfff0f0f0));
        adapter = new StatisticsCarAdapter(R.layout.item_car_statistics, mData);
        rvCar.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StatisticsCarRes.ItemCarInfo carInfo= mData.get(position);
                Intent intent=new Intent(StatisticsCarActivity.this,StatisticsCarDetailActivity.class);
                // Passed as a serializable extra under "item", the key StatisticsCarDetailActivity
                // reads.
                intent.putExtra("item",carInfo);
                startActivity(intent);
            }
        });
        // Inflated with rvCar's parent only for layout parameters and not attached; the adapter
        // shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvCar.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Because this refresh is delayed by 50 ms, the listener registered further down is in
        // place by the time it fires.
        refreshLayout.autoRefresh(50, 100, 1.0f);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Example: after page 2 is shown, load-more asks for page 3; if that fails, failed
                // steps back to 2.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more is not offered while the rows do not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Request code 1, page size 10.
        statisticsCarPresenter.getCarList(1, communityId, type, searchTime, page, 10);
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_tv:
                break;
        }
    }


    @Override
    public void success(int requestCode, Object o) {
        // Ends both indicators, since either a refresh or a load-more may have started this
        // request.
        stopRefresh();
        List<StatisticsCarRes.ItemCarInfo> carInfos= (List<StatisticsCarRes.ItemCarInfo>) o;
        if (carInfos!=null&&carInfos.size()>0){
            // Page 1 replaces the rows and later pages append. Example: a refresh returns 10 rows,
            // giving mData 10; page 2 then returns 4, giving 14.
            if (page==1){
                mData.clear();
            }
            mData.addAll(carInfos);
            adapter.notifyDataSetChanged();
        }else {
            // An empty first page clears the list so the empty view shows; an empty later page
            // keeps the rows and shows a no-more-data toast.
            if (page==1){
                mData.clear();
                adapter.notifyDataSetChanged();
            }else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // A failed load-more keeps the page it was on, so the next attempt asks for the same page.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Called from both success and failed.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
