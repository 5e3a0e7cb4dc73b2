/*
 * Lists past parking-space approval decisions in a paged pull-to-refresh list and opens the
 * matching detail screen for a tapped record. onCreate sets up the list, adapter, empty view and
 * refresh listeners, then starts an automatic refresh. Each refresh or load-more adjusts the
 * shared page counter and calls requestData, which asks the presenter for ten records of that
 * page. The reply comes back through success, which replaces or extends mData, or through failed,
 * which steps the page counter back.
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
import com.obbetro.znwg.adapter.CarportApplyHistoryAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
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
 * 车位审批  历史记录
 */
public class CarportApproveHistoryActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_carportapply_history)
    RecyclerView rvCarportapplyHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private CarportApplyHistoryAdapter adapter;
    /**
     * The list handed to the adapter. It is changed in place and never replaced, so the adapter
     * and the click handler always read the same rows.
     */
    private List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> mData = new ArrayList<>();
    /**
     * Next page to request: onRefresh resets it to 1, onLoadMore raises it before the request, and
     * failed lowers it again so a retry asks for the same page.
     */
    private int page = 1;
    // 1 打开审批通过详情，其他打开未通过详情
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carport_approve_history);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("车位审批记录");

        rvCarportapplyHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCarportapplyHistory.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));

        // Three empty records fill the list until a successful page-1 reply clears them.
        mData.add(new ParkingRentHistoryListBean.CarportApplyHistoryItemBean());
        mData.add(new ParkingRentHistoryListBean.CarportApplyHistoryItemBean());
        mData.add(new ParkingRentHistoryListBean.CarportApplyHistoryItemBean());
        adapter = new CarportApplyHistoryAdapter(R.layout.item_carport_apply_history,mData);
        rvCarportapplyHistory.setAdapter(adapter);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvCarportapplyHistory.getParent(), false);
        // The adapter shows this view only while mData is empty; tapping it starts another
        // refresh.
        adapter.setEmptyView(emptyView);

        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The intention extra is 1 for a purchase and -1 otherwise, while the approval
                // list screen uses 0 for a non-purchase.
                intent.putExtra("intention","购买".equals(mData.get(position).getIntention())?1:-1);
                // The record is cast to Serializable, so the bean class has to implement it or the
                // cast throws.
                intent.putExtra("itemHistoryDetail", (Serializable) mData.get(position));
                // Result "1" (approved) opens the approved detail, any other the rejected one.
                type = "1".equals(mData.get(position).getParkingRendResult()) ? 1 : -1;
                if(type == 1){
                    intent.setClass(CarportApproveHistoryActivity.this, CarportApplyHistoryDetailYesActivity.class);
                }else {
                    intent.setClass(CarportApproveHistoryActivity.this, CarportApplyHistoryDetailNoActivity.class);
                }
                startActivity(intent);
            }
        });

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Shortens the bounce-back animation after a pull to 100 ms.
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        // The first argument is fixed at 1 and the page size at 10; page comes from the field set
        // by the refresh listeners.
        carportApplyHistoryPresenter.parkingRentHistoryList(1,page,10);
    }

    @Override
    protected void initInjector() {

    }


    @Override
    public void success(int requestCode, Object dataResult) {
        stopRefresh();
        List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> itemRentBeans = (List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean>) dataResult;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            // On page 1 the old rows, placeholders included, are dropped before the new ones are
            // added; later pages append. For example, page 2 with 10 records grows a 10-row list
            // to 20.
            if (page == 1) mData.clear();
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();

        } else {
            // An empty page 1 clears the list so the empty view appears. An empty later page keeps
            // the rows, only shows the no-more-data toast, and leaves page at the value that came
            // back empty.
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
        // Example: a load-more that raised page from 2 to 3 and then failed sets it back to 2, so
        // the next pull asks for page 3 again. Page 1 stays at 1.
        if (page > 1) page--;
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;

        }
    }

    /**
     * Ends both the refresh and the load-more animation, whichever is running, so success and
     * failed can call it without knowing which gesture started the request.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
