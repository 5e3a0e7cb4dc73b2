/*
 * Lists past house-binding applications, loaded through authenticateHistoryPresenter 10 per page,
 * using the same paging as the pending list. The refresh and load-more listeners set page and then
 * call requestData. success merges the reply into mData, the list the adapter draws, and failed
 * rolls page back. Tapping a row opens HouseBindHistoryDetailActivity with the row's id and its
 * authentication result as type. Unlike the pending list it is started without asking for a
 * result, so nothing is removed here.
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
import com.obbetro.znwg.adapter.HouseBindHistoryAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.AuthenticateHisListBean;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产绑定历史记录
 */
public class HouseBindHistoryActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_house_bind_history)
    RecyclerView rvHouseBindHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Current 1-based page: refresh resets it to 1, load-more increments it, failed undoes the
     * increment.
     */
    private int page = 1;

    private View emptyView;
    /**
     * The adapter is given this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<AuthenticateHisListBean.ItemAuthenticateHis> mData = new ArrayList<>();
    private HouseBindHistoryAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_bind_history);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("房产绑定记录");

        rvHouseBindHistory.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvHouseBindHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new HouseBindHistoryAdapter(R.layout.item_house_bind_history ,mData ,this);
        rvHouseBindHistory.setAdapter(adapter);

        // Inflated against the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvHouseBindHistory.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Starts a refresh as the screen opens (50 ms delay, 100 ms animation, drag rate 1), which
        // runs onRefresh and loads page 1.
        refreshLayout.autoRefresh(50, 100, 1f);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HouseBindHistoryActivity.this ,HouseBindHistoryDetailActivity.class);
                intent.putExtra("authenticationId",mData.get(position).getAuthenticationId());
                Log.e(TAG, "HouseBindHistoryActivity.onItemClick:"+mData.get(position).getAuthenticationResult() );
                // The row's authenticationResult is passed unchanged as the type extra for the
                // detail screen.
                intent.putExtra("type",mData.get(position).getAuthenticationResult());
                startActivity(intent);
            }
        });


        // Tapping the empty placeholder retries the first-page load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increments before requesting; if the request fails, failed steps it back so the
                // next load-more asks for the same page.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more stays disabled until the rows fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);//回弹动画时长（毫秒）

    }

    @Override
    protected void requestData() {
        // Request code 1, the current page, page size 10; success and failed here ignore the code.
        authenticateHistoryPresenter.authenticationHisList(1 , page , 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        stopRefresh();
        // An unchecked cast assumes the presenter delivers a list of history items.
        List<AuthenticateHisListBean.ItemAuthenticateHis> itemRentBeans = (List<AuthenticateHisListBean.ItemAuthenticateHis>) o;
        if (itemRentBeans != null && itemRentBeans.size() > 0) {
            // Page 1 replaces the list and later pages append to it. An empty page 1 clears the
            // list so the empty view appears; an empty later page only shows the no-more-data
            // toast.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(itemRentBeans);
            adapter.notifyDataSetChanged();
        } else {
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
        stopRefresh();
        // Undoes the load-more increment; page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Ends both the refresh and the load-more indicator, because success and failed cannot tell
     * which gesture started the request.
     */
    public void stopRefresh(){
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
