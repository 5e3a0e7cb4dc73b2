/*
 * Shows a paged, pull-to-refresh list of industry news items and opens an item's detail on tap.
 * initView sets up the list, adapter, empty view and refresh layout, then starts an automatic
 * refresh. Refresh resets page to 1 and load-more increments it, and both then call requestData
 * with the current page. success replaces the rows on page 1 or appends them on later pages.
 * failed steps page back so the same page is requested again.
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
import com.obbetro.znwg.adapter.IndustryInfoAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.IndustryInfoListRes;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业资讯列表
 */
public class IndustryInfoActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private IndustryInfoAdapter adapter;
    /**
     * This is the same list object handed to the adapter, so success changes it in place and then
     * notifies the adapter.
     */
    private List<IndustryInfoListRes.ItemIndustryInfo> mData = new ArrayList<>();
    private View emptyView;
    /**
     * The page most recently requested, starting at 1; it is changed before the request is sent,
     * not when the reply arrives.
     */
    private int page = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_industry_info);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("行业资讯");

        rvInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInfo.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new IndustryInfoAdapter(R.layout.item_industry_info, mData,this);
        rvInfo.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "IndustryInfoActivity.onItemClick:------------position:"+position );
                // The read flag is set locally and only that row is redrawn before the detail
                // screen opens with the item's title and content id.
                IndustryInfoListRes.ItemIndustryInfo item = mData.get(position);
                if (!item.isReaded()){
                    item.setReaded(true);
                    adapter.notifyItemChanged(position,mData.size());
                }
                Intent intent = new Intent(IndustryInfoActivity.this,IndustryInfoDetailActivity.class);
                intent.putExtra("title",item.getTitle());
                intent.putExtra("contentId",item.getContextId());
                startActivity(intent);
            }
        });
        // Inflated against the list's parent without attaching it; the adapter shows it while
        // mData is empty, and a tap on it starts a new refresh.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInfo.getParent(), false);
        adapter.setEmptyView(emptyView);

        // With the 50 ms delay the refresh begins after this method has registered the listener
        // below, so onRefresh sends the first request for page 1.
        refreshLayout.autoRefresh(50, 100, 1);
        // 2. 监听刷新控件事件
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Example: with page 2 shown, load-more sets page to 3 and requests it; if that
                // request fails, failed sets page back to 2.
                page += 1;
                requestData();
            }
        });

        // 3. 设置控件参数
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the rows don't fill the screen, so a short first page cannot
        // trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        industryInfoPresenter.industryInfoList(1, page);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both finish calls run on every reply, whichever gesture started the request.
        stopRefresh();
        List<IndustryInfoListRes.ItemIndustryInfo> industryInfos = (List<IndustryInfoListRes.ItemIndustryInfo>) o;
        // A null or empty reply on page 1 clears the rows so the empty view appears. On a later
        // page the existing rows are kept and only the no-more-data toast is shown.
        if (industryInfos != null && industryInfos.size() > 0) {
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(industryInfos);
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
        // Page 1 is never decremented, so a failed refresh retries page 1.
        if (page > 1) {
            page -= 1;
        }
    }

    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so that share flows started from this
        // screen can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
