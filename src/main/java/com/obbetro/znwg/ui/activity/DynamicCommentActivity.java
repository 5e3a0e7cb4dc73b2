/*
 * Shows the current user's comment messages for their community as a paged list with
 * pull-to-refresh and load-more. The refresh listener sets page and calls requestData, which asks
 * the presenter for ten items with request code 1. success then replaces or appends items in
 * mData, the list the adapter displays. Tapping a row opens the dynamic detail screen for that
 * item, and tapping the empty view reloads the list.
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
import com.obbetro.znwg.adapter.DynamicCommentAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.DynamicCommentRes;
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

/**
 * 我的消息
 */
public class DynamicCommentActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_comment)                          //评论列表
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View emptyView;
    /**
     * One-based page number: refresh resets it to 1, load-more raises it before requesting, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Read from shared preferences under the key communityId; it is an empty string when not
     * stored.
     */
    private String communityId;     //小区ID
    /**
     * Fixed column id, set in initView and passed unchanged to the detail screen.
     */
    private String typeId;     //栏目ID

    private DynamicCommentAdapter adapter;
    /**
     * The adapter is built on this same list instance, so changing it and then calling
     * notifyDataSetChanged updates the display.
     */
    List<DynamicCommentRes.CommentItem> mData = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic_comment);
        ButterKnife.bind(this);
        communityId = SPUtils.getString(this, "communityId", "");
        typeId = "56948275-6b1f-4c10-a7e9-b130a6d85e01";
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("我的消息");

        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);


        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0);
        rvComment.addItemDecoration(divider);
        // The list's parent supplies the layout parameters, and attachToRoot is false, so the
        // adapter can place the empty view itself.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvComment.getParent(), false);
        adapter = new DynamicCommentAdapter(R.layout.item_dynamic_comment, mData, this);
        rvComment.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        //（loading框绘制的生命周期）
        refreshLayout.autoRefresh(50, 100, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DynamicCommentActivity.this, DynamicCaptureDetatilsActivity.class);
                intent.putExtra("fromType", "2");
                intent.putExtra("origin", "wuyeperson");
                // position indexes mData directly because the adapter shows that same list.
                intent.putExtra("dynamicId", mData.get(position).getDynamicId());
                intent.putExtra("typeId", typeId);
                startActivityForResult(intent, 9);
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //（loading框绘制的生命周期）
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
                // For example, a load-more after page 2 requests page 3; if it fails, failed sets
                // page back to 2.
                page++;
                requestData();
            }
        });
    }


    @Override
    protected void requestData() {
        // Pages hold ten items each.
        commentPresenter.myDynamicCommentList(1, communityId, page, 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                break;

        }

    }

    @Override
    public void success(int requestCode, Object o) {
        // Both the refresh and load-more indicators stop before the result is handled, whichever
        // one started the request.
        stopRefresh();
        switch (requestCode) {
            case 1:
                List<DynamicCommentRes.CommentItem> list = (List<DynamicCommentRes.CommentItem>) o;
                // A non-empty page 1 replaces the list and a later page appends to it. An empty
                // page 1 clears the list, so the empty view shows, and an empty later page only
                // shows a no-more-data toast.
                if (list != null && list.size() > 0) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(list);
                    adapter.notifyDataSetChanged();

                } else if (page == 1) {
                    mData.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(getString(R.string.no_more_data));
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Only a failed load-more is rolled back, so the next load-more asks for the same page
        // again; page 1 never drops below 1.
        if (requestCode == 1 && page > 1) {
            page--;
        }
        stopRefresh();
    }

    /**
     * Ends both indicators, because a request can come from either a refresh or a load-more.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
