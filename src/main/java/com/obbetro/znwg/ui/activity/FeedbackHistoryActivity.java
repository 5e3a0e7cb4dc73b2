/*
 * Shows the user's feedback history as a paged list with pull-to-refresh and load-more, and opens
 * the detail screen for a tapped entry. The page field is the page being asked for: a refresh sets
 * it to 1, load-more raises it, and requestData sends it with a size of 10 under code 1. success
 * replaces mData on page 1 and appends to it on later pages, then redraws the adapter. The
 * layout's auto refresh triggers the first load. An empty view, which also retries when tapped,
 * shows while mData holds nothing.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.FeedbackHistoryAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.FeedbackHistoryRes;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_feedback_history)
    RecyclerView rvFeedbackHistory;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private FeedbackHistoryAdapter adapter;
    /**
     * Handed to the adapter at construction. success changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<FeedbackHistoryRes.ItemFeedback> mData = new ArrayList<>();
    /**
     * Pages are counted from 1, and page 1 means "replace the list" in success.
     */
    private int page = 1;
    private View emptyView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_history);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("反馈记录");
        rvFeedbackHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A 5dp light grey divider, converted to pixels, is drawn between rows.
        rvFeedbackHistory.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL, UIUtils.dip2Px(5), Color.parseColor("#f0f0f0")));
        adapter = new FeedbackHistoryAdapter(R.layout.item_feedback_record, mData);
        rvFeedbackHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FeedbackHistoryActivity.this, FeedBackRecordDetaiActivity.class);
                // position indexes mData. The title id travels under the "titleId" key that the
                // detail screen reads.
                intent.putExtra("titleId", mData.get(position).getTitleID());
                startActivity(intent);
            }
        });
        // The parent supplies layout parameters only; false keeps the view unattached so the
        // adapter can place it.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvFeedbackHistory.getParent(), false);
        adapter.setEmptyView(emptyView);
        // Auto refresh waits 50 ms, animates for 100 ms and then fires onRefresh, which loads page
        // 1. This is how the screen gets its first data.
        refreshLayout.autoRefresh(50, 100, 1f);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50, 100, 1f);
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
                // page is raised before the request, and failed lowers it again if the request
                // does not succeed.
                ++page;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Pulling up does nothing while the rows do not fill the screen, so a short first page
        // cannot trigger page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Always asks for 10 rows of the current page.
        feedbackHistoryPresenter.feedbackHistory(1, page, 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Both indicators are finished, since either a refresh or a load-more may have started
        // this request.
        stopRefresh();
        List<FeedbackHistoryRes.ItemFeedback> feedbackHistorys = (List<FeedbackHistoryRes.ItemFeedback>) o;
        if (feedbackHistorys != null && feedbackHistorys.size() > 0) {
            // On a refresh, the old rows are dropped before the new page is added.
            if (page == 1) {
                mData.clear();
            }
            mData.addAll(feedbackHistorys);
            adapter.notifyDataSetChanged();
        } else {
            // An empty first page clears the old rows, so the empty view appears. For example,
            // page 3 coming back empty instead leaves the list as it is and only shows the toast.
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
        // On failure the indicators close, a failed later page is stepped back, and the list keeps its current rows.
        stopRefresh();
        if (page > 1) {
            --page;
        }
    }

    /**
     * Called from both success and failed, so neither indicator is left spinning.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
