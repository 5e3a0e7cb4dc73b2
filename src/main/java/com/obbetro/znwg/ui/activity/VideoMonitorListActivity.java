/*
 * The screen starts with requestData, which asks the presenter for the community's areas (request
 * 1). success case 1 refills the area lists, marks the first area, sets areaId and starts a
 * refresh. onRefresh resets page to 1 and calls requestEquipment, which asks for ten cameras of
 * areaId (request 2). Case 2 replaces the list on page 1 and appends on later pages. failed() ends
 * the refresh animation and rolls back a load-more page. page, areaId, mData and states are shared
 * by the callbacks, so each request and response reads what the previous one left.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.SelectVideoEquipmentAdapter;
import com.obbetro.znwg.adapter.SingleSelectedListviewAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnDialogOptionSelectListener;
import com.obbetro.znwg.model.EZDeviceInfo1;
import com.obbetro.znwg.model.VideoAreaListBean;
import com.obbetro.znwg.model.VideoCearmBean;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频监控: the community's monitoring areas on the left, the cameras of the chosen area on the
 * right. Request code 1 loads the areas, 2 one page of the chosen area's cameras.
 */
public class VideoMonitorListActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.select_video_area_list)
    ListView selectVideoAreaList;
    @BindView(R.id.video_show_type_img)
    ImageView videoShowTypeImg;
    @BindView(R.id.video_equipment_recycler_view)
    RecyclerView videoEquipmentRecyclerView;
    @BindView(R.id.video_equipment_refresh_layout)
    SmartRefreshLayout videoEquipmentRefreshLayout;

    /**
     * areaNames is filled in the same order as areaList, so a position from the area adapter
     * indexes both.
     */
    private List<VideoAreaListBean.AreaBean> areaList = new ArrayList<>();
    private List<String> areaNames = new ArrayList<>();
    /**
     * Selection marks of the area list, keyed by position; SingleSelectedListviewAdapter writes to
     * it directly.
     */
    private Map<Integer, Boolean> states = new HashMap<>();
    private SingleSelectedListviewAdapter areaAdapter;

    /**
     * Backing list of the camera adapter; it is cleared on page 1 and appended to on later pages.
     */
    private List<EZDeviceInfo1> mData = new ArrayList<>();
    private SelectVideoEquipmentAdapter adapter;
    private View emptyView;
    /**
     * Area whose cameras are listed; null until the areas have arrived.
     */
    private String areaId;
    /**
     * 1-based page of the camera request; onRefresh sets it to 1, and onLoadMore raises it before
     * asking.
     */
    private int page = 1;
    /**
     * false: one camera per row; true: two per row.
     */
    private boolean isGrid = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_monitor_list);
        // Must follow setContentView, because the binding looks views up in the layout just set.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("视频监控");
        // The binding has no click handlers, so the clicks are wired here.
        commonTitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoShowTypeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag and installing a new layout manager switches the camera list
                // between one and two columns without touching the adapter or its data.
                isGrid = !isGrid;
                setEquipmentLayoutManager();
            }
        });

        areaAdapter = new SingleSelectedListviewAdapter(this, new OnDialogOptionSelectListener() {
            @Override
            public void onDialogOptionSelect(int position) {
                // A tap on an area switches areaId and refreshes, so the camera list reloads from
                // page 1 for the new area.
                areaId = areaList.get(position).getAreaId();
                videoEquipmentRefreshLayout.autoRefresh(50, 100, 1);
            }
        }, areaNames, 0, states, 0);
        selectVideoAreaList.setAdapter(areaAdapter);

        setEquipmentLayoutManager();
        adapter = new SelectVideoEquipmentAdapter(mData, this);
        videoEquipmentRecyclerView.setAdapter(adapter);
        // The RecyclerView's parent is passed only so the empty view gets proper layout params;
        // false keeps the view from being attached there.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) videoEquipmentRecyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        // A tap on the empty view retries the camera load with a fresh refresh.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoEquipmentRefreshLayout.autoRefresh(50, 100, 1);
            }
        });

        videoEquipmentRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                requestEquipment();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, failed() lowers it again.
                page++;
                requestEquipment();
            }
        });
        // With fewer cameras than fill the screen, load-more is off, so a short first page cannot
        // trigger a request for page 2.
        videoEquipmentRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        // Runs last, because success() writes into the adapters and the refresh layout set up
        // above.
        requestData();
    }

    /**
     * A new manager is created on each call; GridLayoutManager with 2 gives two cameras per row.
     */
    private void setEquipmentLayoutManager() {
        if (isGrid) {
            videoEquipmentRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            videoEquipmentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        }
    }

    @Override
    protected void requestData() {
        // The community id comes from SPUtils and is an empty string when none is stored.
        videoInfoPresenter.getAreaList(1, SPUtils.getString(this, "communityId", ""));
    }

    private void requestEquipment() {
        // No area yet (none arrived, or the community has none): nothing to ask for.
        if (areaId == null) {
            stopRefresh();
            return;
        }
        // Asks for page `page` with ten cameras per page, for the stored user id.
        videoInfoPresenter.getVideoCreamr(2, areaId, SPUtils.getString(this, "uid", ""), page, 10);
    }

    /**
     * Both finishes are called because the request may have come from either a pull-to-refresh or
     * a load-more.
     */
    private void stopRefresh() {
        videoEquipmentRefreshLayout.finishRefresh();
        videoEquipmentRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                VideoAreaListBean areaListBean = (VideoAreaListBean) o;
                // The three lists are cleared first so a repeated area load does not add
                // duplicates or keep old selection marks.
                areaList.clear();
                areaNames.clear();
                states.clear();
                if (areaListBean.getDatas() != null) {
                    areaList.addAll(areaListBean.getDatas());
                }
                for (VideoAreaListBean.AreaBean areaBean : areaList) {
                    areaNames.add(areaBean.getAreaName());
                }
                areaAdapter.notifyDataSetChanged();
                // An empty or null area list leaves no area to pick and only shows a toast.
                if (areaList.size() > 0) {
                    // The first area is chosen at the start.
                    states.put(0, true);
                    areaId = areaList.get(0).getAreaId();
                    videoEquipmentRefreshLayout.autoRefresh(50, 100, 1);
                } else {
                    ToastUtil.showToast("暂无监控区域");
                }
                break;
            case 2:
                // The refresh animation is ended before the result is looked at, so it stops
                // whether or not cameras came back.
                stopRefresh();
                VideoCearmBean cearmBean = (VideoCearmBean) o;
                List<EZDeviceInfo1> devices = cearmBean.getDatas();
                if (devices != null && devices.size() > 0) {
                    // Page 1 replaces the list and later pages append: ten cameras on page 1 and
                    // four on page 2 give fourteen rows.
                    if (page == 1) {
                        mData.clear();
                    }
                    mData.addAll(devices);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears the list so the adapter's empty view shows; an
                    // empty later page keeps the rows and reports no more data.
                    if (page == 1) {
                        mData.clear();
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast(getString(R.string.no_more_data));
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        stopRefresh();
        // Rolls back a failed load-more so it is retried: if page 2 fails, page goes back to 1,
        // and the next load-more asks for 2 again.
        if (requestCode == 2 && page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
    }
}
