/*
 * Paged list of parking-space payment records for the "searchTime" period, either unpaid (type
 * "1") or paid (any other type). Loading is driven by the refresh layout: pull-to-refresh resets
 * page to 1, load-more increments it, and both call requestData. That asks the presenter for 10
 * records of the current page under request code 1. success then clears the list on page 1 or
 * appends on later pages, and tapping a row opens its payment detail.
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
import com.obbetro.znwg.adapter.CarPayAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.CarPayRes;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarPayActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_carpay)
    RecyclerView rvCarpay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String searchTime;
    private String type;
    private List<CarPayRes.ItemCarPay> mData=new ArrayList<>();
    private CarPayAdapter adapter;
    /**
     * Page of the request in flight, 1-based. It changes before each request and steps back when a
     * later page fails or comes back empty, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private View emptyView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_pay);
        ButterKnife.bind(this);

        searchTime = getIntent().getStringExtra("searchTime");
        type = getIntent().getStringExtra("type");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        if (type.equals("1")) {//车位未缴费
            commonTitleTv.setText("车位未缴费");
        } else {
            commonTitleTv.setText("车位已缴费");
        }

        rvCarpay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCarpay.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(1), 0xfff0f0f0));
        adapter = new CarPayAdapter(mData,this);
        rvCarpay.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarPayActivity.this, FinanceHavePayDetailsActivity.class);
                //未缴费("1")的账单按未缴费(0)打开，已缴费的按已缴费(1)打开
                intent.putExtra("type", "1".equals(type) ? 0 : 1);
                // The adapter position indexes mData directly, since the adapter was built on that
                // same list.
                intent.putExtra("id", mData.get(position).getCostId());
                startActivity(intent);
            }
        });
        //空布局
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvCarpay.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Starts the first load by triggering the layout's refresh, which runs onRefresh and so
        // requestData with page 1.
        refreshLayout.autoRefresh(50, 100, 1);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50, 100, 1);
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
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Type and search time pass through unchanged from the intent; the page size is fixed at
        // 10.
        statisticsCarPayPresenter.getCarPayInfo(1, searchTime, type,page,10);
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
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                stopRefresh();
                List<CarPayRes.ItemCarPay> itemCarPays= (List<CarPayRes.ItemCarPay>) o;
                // An empty result on page 1 clears the list so the empty view shows. An empty
                // later page reports that there is no more data and steps the page back.
                if (itemCarPays!=null && itemCarPays.size()>0){
                    if (page==1){
                        mData.clear();
                    }
                    mData.addAll(itemCarPays);
                    adapter.notifyDataSetChanged();
                }else {
                    if (page==1){
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    }else {
                        // Example: page 3 returns nothing, so page goes back to 2 and a
                        // no-more-data toast shows, while the rows from pages 1 and 2 stay.
                        page--;
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // On failure the indicators stop and a load-more page is stepped back; rows already
        // loaded stay on screen.
        if (page > 1) {
            page--;
        }
        stopRefresh();
    }

    /**
     * Ends both the refresh and the load-more indicator, since success and failed do not track
     * which one started the request.
     */
    public void stopRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
