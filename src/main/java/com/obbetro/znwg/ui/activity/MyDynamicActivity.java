/*
 * Shows a paged list of the user's own dynamic posts for the community id saved in preferences,
 * with pull-to-refresh, load-more, tap-through to a detail screen and deletion by child click.
 * Presenter calls return through success and failed, keyed by request code: 1 for a list page and
 * 2 for a delete. The field page is shared by the refresh listener and both callbacks. deletePos
 * links a child click to the delete result, so that only one delete runs at a time.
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
import com.obbetro.znwg.adapter.MyDynamicAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.MyDynamicRes;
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

public class MyDynamicActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MyDynamicAdapter adapter;
    private View emptyView;
    /**
     * One-based page number of the last list request: a refresh sets it to 1, load-more adds one,
     * and a failed later page steps it back.
     */
    private int page=1;
    List<MyDynamicRes.MyDynamicItem> mData=new ArrayList<>();
    /**
     * Row whose delete request is pending. It is read back when request code 2 succeeds; -1 means
     * no delete is pending.
     */
    private int deletePos=-1;
    private String communityId;
    private String typeId;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_dynamic);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("我的动态");
        // Fixed type id that is only forwarded to the detail screen; list requests do not send it.
        typeId="56948275-6b1f-4c10-a7e9-b130a6d85e01";
        // Falls back to an empty string when no community id is stored, and is sent unchanged with
        // every list request.
        communityId= SPUtils.getString(this,"communityId","");
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more stays off until the rows fill the screen, so a short first page cannot trigger
        // a second request.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
        rvDynamic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDynamic.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflated with the RecyclerView's parent only for layout params and not attached; the
        // adapter shows it while mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvDynamic.getParent(), false);
        // The adapter is given mData itself, so success edits mData and then notifies the adapter
        // instead of handing it a new list.
        adapter = new MyDynamicAdapter(R.layout.item_dynamic_release,mData,this);
        rvDynamic.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        // Starts the first load through onRefresh after a 50 ms delay, by which time the listener
        // registered below is in place.
        refreshLayout.autoRefresh(50,100, 1f);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e(TAG, "CommunityDnamicActivity.onItemClick:----------详情" );
                Intent intent = new Intent(MyDynamicActivity.this,DynamicCaptureDetatilsActivity.class);
                intent.putExtra("fromType","2");
                intent.putExtra("origin","wuyeperson");
                // position indexes mData directly, so the row object and its id sent to the detail
                // screen are the same entry.
                intent.putExtra("dynamicId",mData.get(position).getId());
                intent.putExtra("typeId",typeId);
                intent.putExtra("dynamicContent",mData.get(position));
                startActivityForResult(intent,9);

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores further child clicks while a delete is pending; success or failure for
                // request code 2 resets deletePos to -1.
                if (deletePos != -1) {
                    return;
                }
                myDynamicPresenter.deleteMyDynamics(2,mData.get(position).getId());
                // Remembered so the success callback removes the same row that was requested.
                deletePos=position;
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh(50,100, 1f);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes success replace mData instead of
                // appending to it.
                page=1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; failed undoes this if the page cannot be loaded.
                page++;
                requestData();
            }
        });
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                // Both refresh and load-more animations end before the result is applied, whatever
                // it holds.
                stopRefresh();
                List<MyDynamicRes.MyDynamicItem> myDynamicItems = (List<MyDynamicRes.MyDynamicItem>) o;
                // A non-empty page 1 replaces the list, and a later page is appended; for example,
                // 10 rows on page 3 grow mData from 20 to 30.
                if (myDynamicItems != null && myDynamicItems.size() > 0) {
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(myDynamicItems);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty page 1 clears the list so the empty view shows; an empty later page
                    // only toasts and keeps the rows.
                    if (page == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
            case 2:
                ToastUtil.showToast("删除成功");
                // notifyItemRemoved animates just that row; deletePos goes back to -1 afterwards
                // so the next delete is accepted.
                mData.remove(deletePos);
                adapter.notifyItemRemoved(deletePos);
                deletePos=-1;

                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("请求失败");
        // The toast appears for every request code; the steps below only undo the state of the
        // request that failed.
        if (requestCode == 1) {
            stopRefresh();
            // Only a later page is stepped back, so the next load-more asks for the same page
            // again; a failed page 3 sets page to 2 and the retry requests 3.
            if (page > 1) {
                page--;
            }
        } else if (requestCode == 2) {
            // Frees the pending slot so another delete can start, and the row stays in the list.
            deletePos=-1;
        }
    }

    @Override
    protected void requestData() {
        // Request code 1 with a page size of 10, using the current page and the stored community
        // id.
        myDynamicPresenter.dynamicList(1,communityId,page,10);
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }
    /**
     * Ends both animations because either a refresh or a load-more may be the one running.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
