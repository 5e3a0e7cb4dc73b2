/*
 * Lists inspection records by combining points that were filled in offline with records fetched
 * from the server ten at a time. Records are built from the stored task JSON in initView and
 * placed ahead of the server rows whenever page 1 loads. Load-more adds further server pages. Each
 * local row has an upload button that sends the point's JSON and compressed photos. While an
 * upload is pending the uploading flag blocks further taps. On success the point's saved values
 * are cleared, past-day tasks left with no values are dropped from the stored file, and the file
 * is written back.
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
import com.obbetro.znwg.adapter.InspectionRecordAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.InspectionLayout;
import com.obbetro.znwg.model.InspectionLayoutItem;
import com.obbetro.znwg.model.InspectionLayoutRes;
import com.obbetro.znwg.model.InspectionRecordRes;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class InspectionRecordActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.rv_inspect_record)
    RecyclerView rvInspectRecord;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private InspectionRecordAdapter adapter;
    /**
     * Backing list handed to the adapter; it is changed in place followed by notifyDataSetChanged,
     * so it must remain this same instance.
     */
    private List<InspectionRecordRes.ItemInspectionRecord> mData = new ArrayList<>();
    private View emptyView;
    /**
     * Page number, 1-based: refresh resets it to 1, load-more adds one, and a failed load-more
     * takes one back.
     */
    private int page = 1;
    /**
     * Built once in initView from the stored tasks; afterwards the only change is removing an
     * uploaded item.
     */
    private List<InspectionRecordRes.ItemInspectionRecord> localRecords;
    /**
     * The row whose upload is in flight; case 2 of success reads it again to find and clear that
     * point's entries in the stored file.
     */
    private InspectionRecordRes.ItemInspectionRecord clickItem;
    /**
     * True from the moment a submit is sent until success or failed receives request code 2.
     */
    private boolean uploading;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_record);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("巡检记录");
        localRecords = new ArrayList<>();
        // Produces one local record for each address point in the stored tasks that has at least
        // one non-empty entry value.
        List<MyTodayPatrolsRes.TodayPatrol> localDatas = FileUtils.readTaskJson();
        for (int i = 0; i < localDatas.size(); i++) {
            MyTodayPatrolsRes.TodayPatrol todayPatrol = localDatas.get(i);
            List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
            for (int j = 0; j < addressInfos.size(); j++) {
                InspectionLayout inspectionLayout = addressInfos.get(j);
                if (!judeIsEmpty(inspectionLayout)) {
                    List<InspectionLayoutItem> enents = inspectionLayout.getEnent();
                    InspectionRecordRes.ItemInspectionRecord itemInspectionRecord = new InspectionRecordRes.ItemInspectionRecord();
                    // judeIsEmpty has already found one filled entry, so this loop fills the
                    // record at least once; further filled entries rewrite the same fields with
                    // the same values.
                    for (int i1 = 0; i1 < enents.size(); i1++) {
                        if (!StringUtils.isEmpty(enents.get(i1).getValue())) {
                            itemInspectionRecord.setIslocal(true);
                            itemInspectionRecord.setAddress(inspectionLayout.getAddress());
                            itemInspectionRecord.setAddressId(inspectionLayout.getAddressId());
                            itemInspectionRecord.setRoute(inspectionLayout.getRoute());
                            itemInspectionRecord.setTaskId(inspectionLayout.getTaskId());
                            // The time comes from the task, not from the point.
                            itemInspectionRecord.setTime(todayPatrol.getTime());
                        }
                    }
                    localRecords.add(itemInspectionRecord);
                }
            }
        }

        rvInspectRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvInspectRecord.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(5), 0xfff0f0f0));
        adapter = new InspectionRecordAdapter(R.layout.item_inspect_record, mData);
        rvInspectRecord.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InspectionRecordActivity.this, InspectionRecordDetailActivity.class);
                InspectionRecordRes.ItemInspectionRecord item = mData.get(position);
                // Type "1" marks a local record and "2" a server record; the address id travels as
                // "codeId".
                if (item.getIslocal()) {
                    intent.putExtra("type", "1");
                } else {
                    intent.putExtra("type", "2");
                }
                intent.putExtra("taskId", item.getTaskId());
                intent.putExtra("codeId", item.getAddressId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_upLoad:
                        // Taps are ignored while an upload is pending, so one point cannot be
                        // submitted twice at once.
                        if (uploading) {
                            break;
                        }
                        clickItem = mData.get(position);
                        // The file is read again here so that the values sent are the ones
                        // currently saved, not the ones copied when the list was built.
                        List<MyTodayPatrolsRes.TodayPatrol> todayPatrols = FileUtils.readTaskJson();
                        for (MyTodayPatrolsRes.TodayPatrol todayPatrol : todayPatrols) {
                            if (todayPatrol.getTaskId().equals(clickItem.getTaskId())) {

                                List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                                for (InspectionLayout addressInfo : addressInfos) {
                                    if (addressInfo.getAddressId().equals(clickItem.getAddressId())) {
                                        // The point is wrapped with code 100 and serialised to
                                        // JSON, which is sent with the photos in a single submit.
                                        InspectionLayoutRes res = new InspectionLayoutRes();
                                        res.setCode(100);
                                        res.setData(addressInfo);
                                        Gson gson = new Gson();
                                        String jsonString = gson.toJson(res);
                                        Map<String, RequestBody> photos = new HashMap<>();
                                        List<InspectionLayoutItem> enents = addressInfo.getEnent();
                                        for (InspectionLayoutItem enent : enents) {
                                            if (enent.getType().equals("image") && !StringUtils.isEmpty(enent.getValue())) {
                                                // An image entry holds comma-separated file paths;
                                                // each file is compressed before it is attached.
                                                String[] images = enent.getValue().split(",");
                                                for (int j = 0; j < images.length; j++) {
                                                    File oldFile = new File(images[j]);
                                                    File newFile = CompressHelper.getDefault(InspectionRecordActivity.this).compressToFile(oldFile);
                                                    RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                                                    // The key packs a part name and a filename together:
                                                    // for entry id e7 and index 0 it reads
                                                    // e7_0";filename="e7_0.jpg.
                                                    photos.put(enent.getId() + "_" + j + "\";filename=\"" + enent.getId() + "_" + j + ".jpg", photo);
                                                }
                                            }
                                        }
                                        uploading = true;
                                        // Request code 2 routes the outcome to the upload cases of
                                        // success and failed.
                                        inspectionTaskRecordPresenter.submitPatrol(2, jsonString, photos);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });

        // Inflated against the list's parent without attaching it, so it takes its layout
        // parameters; the adapter shows it whenever mData is empty.
        emptyView = getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rvInspectRecord.getParent(), false);
        adapter.setEmptyView(emptyView);

        // Starts the first load through the same onRefresh path that a pull gesture uses; tapping
        // the empty view does the same.
        refreshLayout.autoRefresh(50, 100, 1f);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                page++;
                requestData();
            }
        });

        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setReboundDuration(100);
    }

    /**
     * Returns true when every entry value is empty, including when the point has no entries at
     * all.
     */
    private Boolean judeIsEmpty(InspectionLayout inspectionLayout) {
        List<InspectionLayoutItem> enents = inspectionLayout.getEnent();
        for (int i1 = 0; i1 < enents.size(); i1++) {
            if (!StringUtils.isEmpty(enents.get(i1).getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void requestData() {
        // Request code 1 asks for the current page with 10 records per page.
        inspectionTaskRecordPresenter.getPatrolRecordList(1, page, 10);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        // Only the back arrow has a case; clicks on the title pass through the switch with no
        // effect.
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
                // Both refresh and load-more indicators are stopped whichever one started the
                // request.
                stopRefresh();
                List<InspectionRecordRes.ItemInspectionRecord> itemRecord = (List<InspectionRecordRes.ItemInspectionRecord>) o;
                if (itemRecord != null && itemRecord.size() > 0) {
                    // Page 1 rebuilds the list as local records followed by server records, and
                    // later pages append. With 2 local records, page 1 returning 10 gives 12 rows
                    // and page 2 returning 10 gives 22.
                    if (page == 1) {
                        mData.clear();
                        mData.addAll(localRecords);
                    }
                    mData.addAll(itemRecord);
                    adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    mData.clear();
                    mData.addAll(localRecords);
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                uploading = false;
                ToastUtil.showToast("上传成功");
                // clickItem is the same object taken from mData, so both removals drop exactly the
                // uploaded row.
                localRecords.remove(clickItem);
                mData.remove(clickItem);
                adapter.notifyDataSetChanged();
                List<MyTodayPatrolsRes.TodayPatrol> LocalyPatrols = FileUtils.readTaskJson();

                for (MyTodayPatrolsRes.TodayPatrol todayPatrol : LocalyPatrols) {
                    if (todayPatrol.getTaskId().equals(clickItem.getTaskId())) {
                        List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                        Boolean allEmpty = true;
                        for (InspectionLayout addressInfo : addressInfos) {
                            if (addressInfo.getAddressId().equals(clickItem.getAddressId())) {
                                List<InspectionLayoutItem> enents = addressInfo.getEnent();
                                // The uploaded point's values are blanked so that the next
                                // initView no longer builds a local record for it.
                                for (InspectionLayoutItem item : enents) {
                                    item.setValue("");
                                }
                            }
                            // For a task whose time string does not contain today's date, this
                            // checks whether any point still holds a value.
                            if (!todayPatrol.getTime().contains(DateUtils.getYearAndMonthAndDay(System.currentTimeMillis()))) {
                                List<InspectionLayoutItem> enents = addressInfo.getEnent();
                                for (InspectionLayoutItem enent : enents) {
                                    if (!StringUtils.isEmpty(enent.getValue())) {
                                        allEmpty = false;
                                    }
                                }
                            }

                        }
                        // A task from an earlier day whose points are all empty is removed from
                        // the stored list; today's tasks are kept even when empty.
                        if (!todayPatrol.getTime().contains(DateUtils.getYearAndMonthAndDay(System.currentTimeMillis())) && allEmpty) {
                            LocalyPatrols.remove(todayPatrol);
                            // stop iterating after removing from the list being looped over
                            break;
                        }
                    }
                }

                // The entire edited list is written back, including the cleared values and any
                // removed task.
                FileUtils.saveFile(LocalyPatrols);
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // A failed load-more keeps the list and steps the page back. A failed first page
                // leaves only the local records on screen.
                stopRefresh();
                if (page > 1) {
                    page--;
                    break;
                }
                mData.clear();
                mData.addAll(localRecords);
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Clearing the flag lets the user tap upload again; the record stays in the list.
                uploading = false;
                ToastUtil.showToast("上传失败");
                break;
        }
    }

    /**
     * Ends both the refresh and load-more animations; calling both covers either kind of request.
     */
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
