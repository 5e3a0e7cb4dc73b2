/*
 * Lists pending parking-space applications for approval in a paged pull-to-refresh list, with a
 * title-bar link to the approval history. initView sets up the list, adapter, empty view and
 * listeners and starts an automatic refresh. Refresh and load-more set the page counter and call
 * requestData, and the presenter's reply arrives in success or failed. Tapping a row opens
 * CarportApproveDetaiActivity with the item, while the row's own approve and reject buttons open
 * the approve or reject screen directly. Every path reads and changes the shared mData list.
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
import com.obbetro.znwg.adapter.CarportApproveAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ParkingRentListBean;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车位审批
 */
public class CarportApproveListActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.rv_carport_approve)
    RecyclerView rvCarportApprove;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CarportApproveAdapter adapter;
    private View emptyView;
    /**
     * Handed to the adapter and updated in place by success, so the adapter's reference stays
     * valid. Every click handler reads the tapped item from this list by position.
     */
    private List<ParkingRentListBean.ItemRentBean> mData = new ArrayList<>();
    /**
     * Page asked for by requestData: set to 1 on refresh, raised by one on load-more, and lowered
     * by one in failed when it is above 1.
     */
    private int page = 1;


    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_carport_approve);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("车位审批");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("历史记录");

        rvCarportApprove.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCarportApprove.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));

        // Two empty placeholder items show until a successful page-1 reply clears them.
        mData.add(new ParkingRentListBean.ItemRentBean());
        mData.add(new ParkingRentListBean.ItemRentBean());

        adapter = new CarportApproveAdapter(R.layout.item_carport_approve, mData);
        rvCarportApprove.setAdapter(adapter);

        // Inflated against the RecyclerView's parent without being attached, so it takes its
        // layout params from that parent; the adapter shows it only while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvCarportApprove.getParent(), false);
        adapter.setEmptyView(emptyView);


        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CarportApproveListActivity.this, CarportApproveDetaiActivity.class);
                // Only the item is sent, and the detail screen works out the purchase or rent type
                // from the item's intention itself.
                intent.putExtra("itemdetail", (Serializable) mData.get(position));
                startActivity(intent);
            }
        });
        // The reject button sends type -1. The approve button sends type 1 for a purchase
        // application, so CarportApplyYesActivity submits a purchase, and 0 (a rent) otherwise.
        // Both pass the item under "itemdetail".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.tv_noapprove:
                        intent.setClass(CarportApproveListActivity.this, CarportApplyNoActivity.class);
                        intent.putExtra("type",-1);
                        intent.putExtra("itemdetail", (Serializable) mData.get(position));
                        break;
                    case R.id.tv_approve:
                        intent.setClass(CarportApproveListActivity.this, CarportApplyYesActivity.class);
                        intent.putExtra("type", "购买".equals(mData.get(position).getIntention()) ? 1 : 0);
                        intent.putExtra("itemdetail", (Serializable) mData.get(position));
                        break;

                }
                startActivity(intent);
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries from page 1 through the same refresh listener,
                // which resets page.
                refreshLayout.autoRefresh();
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

        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载更多完成之后滚动内容显示新数据
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);

    }

    @Override
    protected void requestData() {
        // The first argument is fixed at 1, with ten items per page.
        carportApplyPresenter.parkingRentList(1,page,10);
    }

    @Override
    protected void initInjector() {


    }


    @Override
    public void success(int requestCode, Object dataResult) {
        stopRefresh();
        List<ParkingRentListBean.ItemRentBean> itemRentBeans = (List<ParkingRentListBean.ItemRentBean>) dataResult;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            // Page 1 replaces the list and drops the placeholders; later pages append. For
            // example, page 2 with 10 items grows a 10-item list to 20.
            if (page == 1) mData.clear();
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();

        } else {
            // An empty page 1 clears the list so the empty view shows. An empty later page keeps
            // the rows and only shows the no-more-data toast.
            if (page == 1) {
                mData.clear();
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String error) {
        stopRefresh();
        // Undoes the load-more increment so the same page is asked for again; a failed refresh
        // leaves page at 1.
        if (page > 1) page--;
    }


    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Opens the approval history list, and this list stays underneath it on the back
                // stack.
                Intent intent = new Intent(this, CarportApproveHistoryActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Ends whichever of the refresh or load-more animations is running, so both reply paths can
     * call it without knowing which gesture started the request.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
