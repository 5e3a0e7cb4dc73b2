/*
 * Shows the community-dynamics feed as a paged, pull-to-refresh list. Each resume triggers an
 * automatic refresh, whose listener resets page to 1 and calls requestData. A load-more gesture
 * increments page and requests again. The outcome arrives in success or failed. Both share page
 * and mData: page 1 replaces the list, later pages append to it, and a failed load-more rolls page
 * back. Tapping an item of view type 5 or 6 opens the details screen with the item and its ids as
 * extras.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.obbetro.znwg.adapter.NeighborAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.NeighborDynamicRes;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/***
 * @detail 社区动态
 */
public class CommunityDnamicActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String communityId;
    private String typeId;
    private NeighborAdapter adapter;
    private View emptyView;
    /**
     * 1-based page number sent with the next request; only onRefresh, onLoadMore and failed change
     * it.
     */
    int page = 1;//第一页
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list here would leave the adapter showing the old one.
     */
    List<MultiItemEntity> mData = new ArrayList<>();
    String typeName = "社区动态";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_community_dnamic);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("社区动态");
        communityId = SPUtils.getString(this, "communityId", "");
        // Fixed type id sent with every list request and passed on to the details screen.
        typeId = "56948275-6b1f-4c10-a7e9-b130a6d85e01";
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off while the items don't fill the screen, so a short first page cannot
        // trigger a request for page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setReboundDuration(100);
        rvDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDynamic.addItemDecoration(new DividerItemDecoration(this, 1,
                UIUtils.dip2Px(5), Color.parseColor("#f0f0f0")));
        // Inflated against the RecyclerView's parent only for layout params; false keeps it
        // unattached so the adapter can place it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvDynamic.getParent(), false);
        adapter = new NeighborAdapter(mData, CommunityDnamicActivity.this);
        rvDynamic.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "CommunityDnamicActivity.onItemClick:----------详情");
                Intent intent = new Intent(CommunityDnamicActivity.this, DynamicCaptureDetatilsActivity.class);
                //点击进入详情
                switch (adapter.getItemViewType(position)) {
                    // Types 5 and 6 differ only in the "origin" extra; any other view type does
                    // nothing. The casts assume items of these types are NeighborDynamicItem.
                    case 5:
                        intent.putExtra("fromType", "1");
                        intent.putExtra("origin", "wuyeperson");
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("dynamicId", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)).getDynamicId());
                        intent.putExtra("ori", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)).isIsHtml());
                        intent.putExtra("dynamicContent", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)));
                        // On return from the details screen, onResume reloads page 1, so the list
                        // refreshes whatever result is sent back.
                        CommunityDnamicActivity.this.startActivityForResult(intent, 9);
                        break;
                    case 6:
                        intent.putExtra("fromType", "1");
                        intent.putExtra("origin", "other");
                        intent.putExtra("typeId", typeId);
                        intent.putExtra("dynamicId", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)).getDynamicId());
                        intent.putExtra("ori", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)).isIsHtml());
                        intent.putExtra("dynamicContent", ((NeighborDynamicRes.NeighborDynamicItem) mData.get(position)));
                        CommunityDnamicActivity.this.startActivityForResult(intent, 9);
                        break;
                }
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder retries by running the same refresh as a
                // pull-down.
                refreshLayout.autoRefresh(50, 100, 1f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes success clear mData instead of appending to it.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; if it fails, failed steps it back, e.g. page 3
                // fails and page returns to 2.
                page++;
                requestData();
            }
        });
    }

    private List<NeighborDynamicRes.NeighborDynamicItem> dynamicItems;

    @Override
    public void success(int requestCode, Object o) {
        // Ends both animations, since either a refresh or a load-more may have started this
        // request.
        stopRefresh();
        dynamicItems = (List<NeighborDynamicRes.NeighborDynamicItem>) o;
        // Non-empty result: page 1 replaces the list, later pages append. Empty result: page 1
        // clears it so the empty view shows; a later page only toasts. page stays advanced then,
        // so after an empty page 3 the next load-more asks for 4.
        if(dynamicItems != null && dynamicItems.size() > 0){
            if(page == 1){
               mData.clear();
            }
            mData.addAll(dynamicItems);
            adapter.notifyDataSetChanged();

        }else{
            if(page == 1){
                mData.clear();
                adapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(getString(R.string.no_more_data));
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("请求失败");
        // The guard keeps page at 1 or above, so a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
        stopRefresh();
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_img:
                Intent intent = new Intent(CommunityDnamicActivity.this, PublishDynamicH5Activity.class);
                // The title icon opens the publishing web page at a fixed address.
                intent.putExtra("url", "http://home.host.example/wx/moduletemp/listTemplate");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void requestData() {
        //查询邻里动态列表
        neighborDynamicPresenter.dynamicList(1,
                communityId,
                typeId,
                page);
    }

    @Override
    protected void initInjector() {

    }


    /**
     * 刷新完成
     */
    public void stopRefresh() {
        // Both are called because the caller does not track which gesture is in progress.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, reloads from page 1. This is why initView never
        // requests data itself.
        refreshLayout.autoRefresh(50, 100, 1f);
    }
}
