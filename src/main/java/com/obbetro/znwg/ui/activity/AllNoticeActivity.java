/*
 * Lists all notices page by page: pull-to-refresh reloads page 1, and load-more requests the next
 * page through noticeDealPresenter. The page field is shared by both gestures and the result
 * callbacks. success replaces the list for page 1 and adds to it for later pages, and failed rolls
 * back a load-more increment. Tapping a notice opens its detail page.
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
import com.obbetro.znwg.adapter.NoticeAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.NoticeHistoryListBean;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部公告
 */
public class AllNoticeActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.all_notice_recycle_view)
    RecyclerView allNoticeRecycleView;
    @BindView(R.id.all_notice_refreshLayout)
    SmartRefreshLayout allNoticeRefreshLayout;

    private View emptyView;
    /**
     * Page number starting at 1; onRefresh resets it and onLoadMore advances it before requesting.
     */
    private int page = 1;
    private List<NoticeHistoryListBean.DatasBean> noticeList = new ArrayList<>();
    private NoticeAdapter adapter;

    @Override
    public void success(int requestCode, Object o) {
        // Both refresh and load-more end here, since the callback cannot tell which gesture
        // started the request.
        stopRefresh();
        NoticeHistoryListBean noticeHistoryListBean = (NoticeHistoryListBean) o;
        if (noticeHistoryListBean.getDatas() != null && noticeHistoryListBean.getDatas().size() > 0) {
            // Page 1 replaces earlier items so a refresh doesn't duplicate them.
            if (page == 1) {
                noticeList.clear();
            }

            noticeList.addAll(noticeHistoryListBean.getDatas());
            adapter.notifyDataSetChanged();
        } else {
            // An empty later page only shows a toast and keeps the loaded items; an empty page 1
            // clears them so the empty view shows.
            if (page != 1) {
                ToastUtil.showToast(getString(R.string.no_more_data));
            } else if (page == 1) {
                noticeList.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Undoes onLoadMore's increment so the next load-more asks for the same page again; a
        // failed page 3 leaves page at 2, and page 1 is never decremented.
        if (page > 1) page--;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_notice);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("全部公告");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        allNoticeRecycleView.setLayoutManager(layoutManager);
        allNoticeRecycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.baseBackground), true));

        adapter = new NoticeAdapter(noticeList, this);
        allNoticeRecycleView.setAdapter(adapter);
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it when noticeList is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) allNoticeRecycleView.getParent(), false);
        TextView emptyViewTv = emptyView.findViewById(R.id.empty_view_tv);
        emptyViewTv.setText("暂无公告");
        adapter.setEmptyView(emptyView);


        allNoticeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestData();
            }
        });

        allNoticeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestData();
            }
        });
        allNoticeRefreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays disabled while the items don't fill the screen.
        allNoticeRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        allNoticeRefreshLayout.setReboundDuration(100);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AllNoticeActivity.this, NoticeDetailsActivity.class);
                // position indexes noticeList directly, since that list was handed to the adapter.
                intent.putExtra("id", noticeList.get(position).getNoticeId());
                startActivity(intent);
            }
        });
        // Starts the first refresh from code, which runs onRefresh and so loads page 1.
        allNoticeRefreshLayout.autoRefresh(50, 100, 1.0f);
    }

    @Override
    protected void requestData() {
        // Sends the current value of page with the request.
        noticeDealPresenter.getNoticeInfoData(1, 10, page);
    }

    @Override
    protected void initInjector() {

    }


    @OnClick(R.id.common_title_back_iv)
    public void onClick() {
        finish();
    }

    /**
     * 结束下拉刷新
     */
    public void stopRefresh() {
        // Both are finished because either gesture may be in progress.
        allNoticeRefreshLayout.finishRefresh();
        allNoticeRefreshLayout.finishLoadMore();
    }
}
