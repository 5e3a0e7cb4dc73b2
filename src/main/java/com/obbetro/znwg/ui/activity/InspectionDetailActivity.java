/*
 * Shows one inspection task, chosen by the "taskId" intent extra, as a route, a person, a time and
 * a vertical list of address points. With a network connection it asks the presenter for the plan
 * detail and fills the views in success. Without one it looks the task up in the locally stored
 * task JSON and builds the list itself. The activity registers on EventBus in initView and
 * unregisters in onDestroy, and a posted "PointStateUpdate" string makes it fetch the detail
 * again. The title image opens InspectActivity with type 3 and the same taskId.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.InspectionTaskDetailProcessAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.AddresState;
import com.obbetro.znwg.model.InspectionLayout;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.model.PatrolPlanDetailRes;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.NetworkUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 巡检任务详情
 */
public class InspectionDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    /**
     * Set once in initView and used three ways: the server request, the offline lookup and the
     * extra forwarded to InspectActivity.
     */
    private String taskId;
    /**
     * Replaced on every successful fetch; nothing else in this class reads it.
     */
    private PatrolPlanDetailRes.InspectionTaskDetail taskDetail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_detail);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; any use of the bound fields before this line would find them null.
        ButterKnife.bind(this);
        taskId = getIntent().getStringExtra("taskId");
        // Registration makes requestNoticeData receive bus events; it stays paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (NetworkUtils.judgeNetwork(this)) {
            requestData();
        } else {
            // Offline path: the detail is rebuilt from the task list saved on the device rather
            // than from the server.
            List<MyTodayPatrolsRes.TodayPatrol> todayPatrols = FileUtils.readTaskJson();
            int targetIndex = findTargetItem(todayPatrols, taskId);
            // findTargetItem returns -1 when no stored task has this id, so only a toast is shown
            // and the list stays empty.
            if (targetIndex == -1) {
                ToastUtil.showToast("沒有从本地数据中找到该条目");
            } else {
                MyTodayPatrolsRes.TodayPatrol todayPatrol = todayPatrols.get(targetIndex);
                tvRoute.setText(todayPatrol.getRoute());
                tvName.setText(todayPatrol.getPersonnel());
                tvTime.setText(todayPatrol.getTime());
                // The stored task carries no per-point status here, so every address becomes an
                // AddresState with has set to 0.
                List<AddresState> addresStates = new ArrayList<>();
                List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                for (InspectionLayout addressInfo : addressInfos) {
                    AddresState addresState = new AddresState();
                    addresState.setName(addressInfo.getAddress());
                    addresState.setHas(0);
                    addresStates.add(addresState);
                }
                rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rvProcess.addItemDecoration(new DividerItemDecoration(
                        this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(0), 0xfff0f0f0));
                InspectionTaskDetailProcessAdapter adapter = new InspectionTaskDetailProcessAdapter(
                        R.layout.item_inspection_tasktetailprocess, addresStates);
                rvProcess.setAdapter(adapter);
            }
        }
        // Title setup runs after both branches, so the back arrow and scan icon appear online and
        // offline.
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("任务详情");
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.sys);

    }

    /**
     * Linear scan that returns the index of the first stored task whose id equals targetId, or -1
     * when none matches or the list is empty.
     */
    private int findTargetItem(List<MyTodayPatrolsRes.TodayPatrol> todayPatrols, String targetId) {
        int targetIndex = -1;
        for (int i = 0; i < todayPatrols.size(); i++) {
            MyTodayPatrolsRes.TodayPatrol todayPatrol = todayPatrols.get(i);
            if (todayPatrol.getTaskId().equals(targetId)) {
                targetIndex = i;
                break;
            }
        }
        return targetIndex;
    }

    @Override
    protected void requestData() {
        // Request code 1 is handed back to success or failed; success ignores the code and treats
        // every result as a task detail.
        inspectionTaskDetailPresenter.patrolPlanInfo(1, taskId);
    }

    @Override
    protected void initInjector() {

    }


    @OnClick({R.id.common_title_back_iv, R.id.common_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_img:
                Intent intent = new Intent(this, InspectActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("taskId", taskId);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void success(int requestCode, Object o) {
        // The cast assumes the presenter delivers a PatrolPlanDetailRes.InspectionTaskDetail for
        // this request.
        taskDetail = (PatrolPlanDetailRes.InspectionTaskDetail) o;
        tvRoute.setText(taskDetail.getRoute());
        tvName.setText(taskDetail.getPersonnel());
        tvTime.setText(taskDetail.getTime());
        List<AddresState> addresStates = taskDetail.getAddressInfos();
        // The layout manager and adapter are built anew on each success, so a refetch triggered by
        // PointStateUpdate replaces the whole list with fresh statuses.
        rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProcess.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(0), 0xfff0f0f0));
        InspectionTaskDetailProcessAdapter adapter = new InspectionTaskDetailProcessAdapter(
                R.layout.item_inspection_tasktetailprocess, addresStates);
        rvProcess.setAdapter(adapter);
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so requestData and the later view updates run on the UI
     * thread; every String posted on the bus arrives here, but only "PointStateUpdate" triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNoticeData(String requestType) {
        if (requestType.equals("PointStateUpdate")) {
            Log.e(TAG, "InspectionDetailActivity.requestNoticeData:");
            requestData();
        }
    }
}
