/*
 * Shows a paged, pull-to-refresh list of residents of one category for the stored community and a
 * search time, with a dial action on each row. initView reads the category and time from the
 * launching intent, then sets up the list, empty view and refresh listener, and starts an
 * automatic refresh. A refresh resets page to 1 and a load-more increments it; requestData then
 * asks the presenter for 10 rows of that page under request code 1. The presenter answers through
 * success or failed; both stop the refresh animations and bring page back in line with what
 * actually arrived.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.obbetro.znwg.adapter.StatisticsResidentAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.StatisticsResidentRes;
import com.obbetro.znwg.utils.DialogUtils;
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

public class StatisticsResidentActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_resident)
    RecyclerView rvResident;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatisticsResidentAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and appended in place so the adapter
     * keeps seeing the same list object.
     */
    private List<StatisticsResidentRes.ItemResident> mData = new ArrayList<>();
    private String type;
    private String searchTime;
    private String communityId;
    /**
     * One-based page of the last request; it is stepped back when a later page returns empty or
     * fails, so the next load-more asks for the same page again.
     */
    private int page = 1;
    private View emptyView;

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_resident);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Falls back to an empty string when no community has been stored.
        communityId = SPUtils.getString(this, "communityId", "");
        String title = "";
        searchTime = getIntent().getStringExtra("searchTime");
        type = getIntent().getStringExtra("type");
        // The intent extra "type" picks the title: "1" gives owner, "2" tenant, "3" relative; any
        // other value leaves the title empty.
        switch (type) {
            case "1":
                title = "业主";
                break;
            case "2":
                title = "租客";
                break;
            case "3":
                title = "亲属";
                break;
        }
        commonTitleTv.setText(title);
        rvResident.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvResident.addItemDecoration(new DividerItemDecoration(this, 1, UIUtils.dip2Px(1), 0xfff0f0f0));
        adapter = new StatisticsResidentAdapter(R.layout.item_resident, mData);
        rvResident.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taken from mData by adapter position, which works because the adapter was
                // built on this same list.
                final StatisticsResidentRes.ItemResident item = mData.get(position);
                if (view.getId() == R.id.iv_call) {
                    DialogUtils.sureDialog(StatisticsResidentActivity.this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + item.getPhone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                }
            }
        });
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvResident.getParent(), false);
        adapter.setEmptyView(emptyView);
        // autoRefresh is delayed, so the listener registered below is already in place when
        // onRefresh fires and loads page 1.
        refreshLayout.autoRefresh(50, 100, 1);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries the first page in the same way.
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so success replaces mData instead
                // of appending.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; success or failed steps it back if nothing
                // new arrives.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//	是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setReboundDuration(100);
    }

    @Override
    protected void requestData() {
        // Request code 1 routes the reply to the case 1 branch of success; the page size is fixed
        // at 10.
        statisticsResidentPresenter.getPeopleTypeList(1, communityId, type, searchTime, page, 10);
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        // Only the back image has a case, so a click on the title does nothing.
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                // The presenter delivers the list as Object; the cast relies on it sending
                // ItemResident rows for code 1.
                List<StatisticsResidentRes.ItemResident> itemResidents = (List<StatisticsResidentRes.ItemResident>) o;
                if (itemResidents != null && itemResidents.size() > 0) {
                    // Page 1 replaces the old rows and later pages append; for example, after two
                    // full pages the list holds 20 rows.
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(itemResidents);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears old rows so the empty view appears. An empty
                    // later page reports that there is no more data and steps page back.
                    if (page == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        page--;
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Page 1 is never decremented, so page stays at least 1; a failed load of page 3 returns
        // page to 2, and the next load-more requests 3 again.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Ends both the refresh and load-more animations, since either one may be running when the
     * reply arrives.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
