/*
 * Shows a paged list of repair records for one type and the stored community, with pull-to-refresh
 * and load-more. onViewCreated reads communityId, requests the first page and sets up the
 * RecyclerView and an adapter over repairInfo. It then wires the refresh listeners. Replies come
 * back by request code: 1 is a page of records (page 1 replaces the list, later pages append) and
 * 2 is a confirmed deletion. page is the shared cursor: refresh sets it to 1, load-more raises it
 * and a failed load rolls it back. setType has to be called before the view is created, because
 * the request and the long-press handler read type.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.PublicAreaRepairAdapter;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.component.fragment.DaggerPublicRepairComponent;
import com.obbetro.znwg.model.PublicRepairInfo;
import com.obbetro.znwg.module.fragment.PublicRepairFragmenttModule;
import com.obbetro.znwg.presenter.fragment.PublicRepairFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.PublicAreaRepairDetailsActivity;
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

import javax.inject.Inject;

public class PublicRepairFragment extends Fragment implements IView {
    @BindView(R.id.rv_public_repair)
    RecyclerView rvPublicRepair;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String TAG = "PublicRepairFragment";
    private PublicAreaRepairAdapter areaRepairAdapter;
    /**
     * -1 until a deletion is confirmed, then the repairInfo index to remove when request 2
     * succeeds.
     */
    private int deletePosition = -1;
    /**
     * 1-based page number sent with each request 1, with 10 items per page.
     */
    private int page = 1;
    Unbinder unbinder;
    private View emptyView;
    @Inject
    PublicRepairFragmentPresenter presenter;
    private String type;
    private String communityId;

    /**
     * The type goes with every list request. Only "0" enables long-press deletion, and the
     * long-press check needs a non-null value.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The list object backing the adapter. It is changed in place, then notifyDataSetChanged is
     * called.
     */
    ArrayList<PublicRepairInfo.DatasBean> repairInfo = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "PublicRepairFragment.onCreate:----------");
        DaggerPublicRepairComponent.builder()
                .publicRepairFragmenttModule(new PublicRepairFragmenttModule(this))
                .build()
                .in(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repair, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        communityId = SPUtils.getString(getActivity(), "communityId", "");
        // Request code 1, 10 items per page, using the current page.
        presenter.getData(1, 10, page, type, communityId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvPublicRepair.setLayoutManager(linearLayoutManager);
        // Adds 5 dp dividers in colour 0xfff0f0f0 between rows.
        rvPublicRepair.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        // Inflating against the RecyclerView's parent with attachToRoot false resolves the layout
        // params without adding the view.
        emptyView = this.getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvPublicRepair.getParent(), false);
        areaRepairAdapter = new PublicAreaRepairAdapter(R.layout.item_public_area_repair, repairInfo);
        rvPublicRepair.setAdapter(areaRepairAdapter);
        // The adapter shows emptyView whenever repairInfo is empty.
        areaRepairAdapter.setEmptyView(emptyView);
        areaRepairAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes repairInfo, and the item's repairId is passed to the detail
                // screen.
                PublicRepairInfo.DatasBean publicAreaRepair = repairInfo.get(position);
                Intent intent = new Intent(getActivity(), PublicAreaRepairDetailsActivity.class);
                intent.putExtra("repairId", publicAreaRepair.getRepairId());
                startActivity(intent);
            }
        });
        areaRepairAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

                // Only type "0" offers deletion, but the long press is reported as consumed in
                // every case.
                if (type.equals("0")) {
                    DialogUtils.sureDialog(getActivity(), "确定要删除该条目?", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // The index is stored only on confirmation, and the delete goes out as
                            // request code 2 with the item's repairId.
                            deletePosition = position;
                            presenter.historyDelete(2, "1", repairInfo.get(position).getRepairId());
                        }

                        @Override
                        public void cancel() {
                        }
                    }, true);
                }
                return true;
            }
        });
        //触发自动刷新
        refreshLayout.autoRefresh(50, 100, 1);
        // Tapping the empty view runs the same automatic refresh again.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh(50, 100, 1);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next success replace the list instead of appending to
                // it.
                page = 1;
                requestData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and failed steps it back if the load fails.
                page++;
                requestData();
            }
        });
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        // Load-more stays off while the list does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // Both indicators are stopped, whether a refresh or a load-more made the request.
                stopRefresh();
                PublicRepairInfo publicRepairInfo = (PublicRepairInfo) o;
                List<PublicRepairInfo.DatasBean> datas = publicRepairInfo.getDatas();
                // Page 1 clears the list first, so an empty first page leaves the empty view
                // showing. For a later page, results are appended: for example, 10 items on page 1
                // plus 10 on page 2 gives 20 rows.
                if (page == 1) {
                    repairInfo.clear();
                    areaRepairAdapter.notifyDataSetChanged();
                }
                if (datas == null || datas.size() == 0) {
                    // An empty later page only shows a toast, and the rows already loaded stay.
                    if (page != 1) {
                        ToastUtil.showToast("暂时没有数据");
                    }
                    return;
                }
                repairInfo.addAll(datas);
                areaRepairAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Removes the stored index only if a deletion was confirmed.
                if (deletePosition >= 0) {
                    repairInfo.remove(deletePosition);
                    areaRepairAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                stopRefresh();
                // A failed load-more steps page back, so the next load-more asks again. For
                // example, a failed page 3 sets page to 2, and the next load-more requests 3
                // again.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast("暂无数据");
                Log.e(TAG, "failed:------------- " + msg);

                break;
            case 2:
                ToastUtil.showToast("删除失败");
                Log.e(TAG, "failed: " + msg);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView.
        unbinder.unbind();
    }

    private void requestData() {
        presenter.getData(1, 10, page, type, communityId);
    }


    /**
     * Ends both the refresh and the load-more indicators.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
