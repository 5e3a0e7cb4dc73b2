/*
 * Drives the home workbench screen: it shows the community name, today's date and logo, and two
 * grids of function tiles, and it routes each tile tap to a screen chosen by the tile's dict key.
 * Server data comes back through success and failed. The integer passed to each presenter call
 * selects the branch there: 1 is user state, 2 is today's patrols, 6 is the video token and 8 is
 * function control. Order matters: on first load the code-1 result triggers code 8, which fills
 * the shared tile lists that the grids and click listeners read. A one-shot location fix writes
 * region keys to preferences, an EventBus "switch" event reloads user state, and today's patrols
 * are merged with the locally saved task file.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ItemFunctionAdapter;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.component.fragment.DaggerHomeFragmentComponent;
import com.obbetro.znwg.model.FunctionControlRes;
import com.obbetro.znwg.model.InspectionLayout;
import com.obbetro.znwg.model.InspectionLayoutItem;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.obbetro.znwg.model.UserInfoStateBean;
import com.obbetro.znwg.model.VideoTokenBean;
import com.obbetro.znwg.module.fragment.HomeFragmentModule;
import com.obbetro.znwg.presenter.fragment.HomeFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.AddPublicAreaRepairActivity;
import com.obbetro.znwg.ui.activity.AllNoticeActivity;
import com.obbetro.znwg.ui.activity.CommunityDnamicActivity;
import com.obbetro.znwg.ui.activity.HouseBindActivity;
import com.obbetro.znwg.ui.activity.IndustryInfoActivity;
import com.obbetro.znwg.ui.activity.InspectActivity;
import com.obbetro.znwg.ui.activity.InspectionTaskActivity;
import com.obbetro.znwg.ui.activity.PayStatisticsActivity;
import com.obbetro.znwg.ui.activity.PunchInActivity;
import com.obbetro.znwg.ui.activity.ReleaseNoticeActivity;
import com.obbetro.znwg.ui.activity.RemoteOpenActivity;
import com.obbetro.znwg.ui.activity.RepairToDealActivity;
import com.obbetro.znwg.ui.activity.RepairToDispatchActivity;
import com.obbetro.znwg.ui.activity.ScanOpenActivity;
import com.obbetro.znwg.ui.activity.StatisticsActivity;
import com.obbetro.znwg.ui.activity.TablayoutSelectActivity;
import com.obbetro.znwg.ui.activity.VideoMonitorListActivity;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.CircleImageView;
import com.obbetro.znwg.view.ShowAllItemGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页
 */
public class HomeFragment extends Fragment implements IView {
    private static final String TAG = "HomeFragment";
    Unbinder unbinder;
    @Inject
    HomeFragmentPresenter homeFragmentPresenter;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.property_status_bar_tv1)
    TextView propertyStatusBarTv;
    @BindView(R.id.common_title_left_tv)
    TextView leftTv;
    @BindView(R.id.common_title_img)
    ImageView titleRightIv;
    @BindView(R.id.gridViewTop)
    ShowAllItemGridView gridViewTop;
    @BindView(R.id.gridViewBottom)
    ShowAllItemGridView gridViewBottom;
    private ItemFunctionAdapter adapterTop;
    private ItemFunctionAdapter adapterBot;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.current_date_tv)
    TextView current_date_tv;
    @BindView(R.id.ll_data_statistics)
    LinearLayout llDataStatistics;
    @BindView(R.id.iv_user_header)
    CircleImageView ivUserHeader;
    private UserInfoStateBean userInfoStateBean;
    private String communityId;

    /**
     * Result of request 2; it stays null until that request succeeds and decides whether the
     * patrol tile opens the task list or the inspect screen.
     */
    private List<MyTodayPatrolsRes.TodayPatrol> todayPatrols;
    private List<PatrolPlanRes.ItemPatrolPlan> itemPatrolPlan;
    //定位相关参数
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created in onCreate, released in onDestroy, and stopped by the listener after its first
     * callback.
     */
    public AMapLocationClient mLocationClient = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter is used below; without it
        // homeFragmentPresenter is still null at the myTodayPatrols call.
        DaggerHomeFragmentComponent.builder().homeFragmentModule(new HomeFragmentModule(this)).build().in(this);

        mLocationClient = new AMapLocationClient(getActivity());
        // mLocationListener is set by a field initializer, so it already exists when onCreate
        // runs.
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix; the listener also calls stopLocation after whichever result
        // arrives.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        // Started before any view exists; the callback only writes preferences and logs, so it
        // does not need the bound views.
        mLocationClient.startLocation();

        //获取今日巡更任务
        homeFragmentPresenter.myTodayPatrols(2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // The @BindView fields are valid only from here until unbinder.unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        commonTitleTv.setText("工作台");
        titleRightIv.setVisibility(View.VISIBLE);
        titleRightIv.setImageResource(R.mipmap.sys);
        //设置头部距顶部距离
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarCompat.getStatusBarHeight(getContext()));
        propertyStatusBarTv.setLayoutParams(layoutParams);
        tvUserName.setText(SPUtils.getString(getActivity(), "communityName", ""));
        current_date_tv.setText(DateUtils.getYearAndMonthAndDay(System.currentTimeMillis()));
        // Read again on each view creation; a community switch later reads the preference key
        // afresh rather than this field.
        communityId = SPUtils.getString(getActivity(), "communityId", "");
        // Its code-1 success stores the repair counts and logo and, on first load only, requests
        // function control.
        homeFragmentPresenter.getUserInfo(1, communityId);
        // 各个Fragment订阅消息
        EventBus.getDefault().register(this);
        // Both tile lists start empty and the counts start at "0"; case 8 of success later fills
        // these same list objects, so each adapter and its click listener see the same items at
        // the same positions.
        adapterTop = new ItemFunctionAdapter(getActivity(), functionTops, "0", "0");
        gridViewTop.setAdapter(adapterTop);
        gridViewTop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FunctionControlRes.FunctionControl.FunctionItem functionItem = functionTops.get(position);
                Intent intent = new Intent();
                // A dict key with no case does nothing when tapped.
                switch (functionItem.getDict()) {
                    case "estatebinding_WG"://房屋绑定
                        intent.setClass(getActivity(), HouseBindActivity.class);
                        startActivity(intent);
                        break;
                    case "inspection_WG"://巡更
                        // An early tap, before request 2 has returned, finds todayPatrols null and
                        // opens InspectActivity with type 1.
                        if (todayPatrols != null && todayPatrols.size() > 0) {
                            intent.setClass(getActivity(), InspectionTaskActivity.class);//巡更
                        } else {
                            intent.setClass(getActivity(), InspectActivity.class);
                            intent.putExtra("type", 1);
                        }
                        startActivity(intent);
                        break;
                    case "repair_WG"://报修
                        intent.putExtra("type", "1");
                        intent.setClass(getActivity(), RepairToDispatchActivity.class);
                        startActivity(intent);
                        break;
                    case "publicRepair_WG"://公区报修
                        intent.setClass(getActivity(), AddPublicAreaRepairActivity.class);
                        startActivity(intent);
                        break;

                    case "announcement_WG"://内部公告
                        intent.setClass(getActivity(), AllNoticeActivity.class);
                        startActivity(intent);
                        break;
                    case "Communitydynamics_WG"://社区动态
                        intent.setClass(getActivity(), CommunityDnamicActivity.class);
                        startActivity(intent);
                        break;
                    case "Industryinformation_WG"://行业资讯
                        intent.setClass(getActivity(), IndustryInfoActivity.class);
                        startActivity(intent);
                        break;
                    case "Releaseannouncement_WG"://发布公告
                        intent.setClass(getActivity(), ReleaseNoticeActivity.class);
                        startActivity(intent);
                        break;
                    case "warranty_WG"://待处理维修
                        intent.setClass(getActivity(), RepairToDealActivity.class);
                        startActivity(intent);
                        break;
                    case "Complainthandling_WG"://投诉建议
                        intent.setClass(getActivity(), TablayoutSelectActivity.class);
                        intent.putExtra("title", "投诉建议");
                        startActivity(intent);
                        break;
                    case "dooropening_WG"://远程开门
                        intent.setClass(getActivity(), RemoteOpenActivity.class);
                        startActivity(intent);
                        break;
                    case "phoneopens_WG"://手机扫码开门
                        intent.setClass(getActivity(), ScanOpenActivity.class);
                        startActivity(intent);
                        break;
                    case "Attendance_WG"://手机考勤记录
                        intent.setClass(getActivity(), PunchInActivity.class);
                        startActivity(intent);
                        break;
                    case "videosurveillance_WG"://三方视频
                        // No screen opens here; case 6 of success opens the video list only after
                        // a non-empty access token arrives.
                        homeFragmentPresenter.getVideoToken(6);
                        break;
                }
            }
        });
        // Bottom tiles are always given counts of "0", both here and when case 8 refreshes them.
        adapterBot = new ItemFunctionAdapter(getActivity(), functionBottoms, "0", "0");
        gridViewBottom.setAdapter(adapterBot);
        gridViewBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FunctionControlRes.FunctionControl.FunctionItem functionItem = functionBottoms.get(position);
                Intent intent = new Intent();
                switch (functionItem.getDict()) {
                    case "WarrantyStatistics_WG"://统计
                        intent.putExtra("type", "报修统计");
                        intent.setClass(getActivity(), StatisticsActivity.class);
                        startActivity(intent);
                        break;
                    case "FinancialStatistics_WG"://缴费
                        intent.setClass(getActivity(), PayStatisticsActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        return view;
    }

    /**
     * Repair counts shown on the top tiles. They are kept as strings and reset to "0" whenever the
     * server sends an empty value.
     */
    private String repairTodoNum = "0";
    private String repairdispatchNum = "0";

    /**
     * The title text is bound here as well but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.common_title_img, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_img:
                Intent intent = new Intent(getActivity(), InspectActivity.class);
                // The title image passes type 2; the patrol tile passes type 1 when there are no
                // tasks.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This unregister pairs with the register in onCreateView, so the bus is registered once
        // per view lifetime.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Releases the location client built in onCreate.
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * 切换小区后重新加载数据
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNoticeData(String type) {
        // Only the "switch" string has an effect; any other String posted on the bus is ignored.
        if (type.equals("switch")) {
            Log.e(TAG, "HomeFragment.requestNoticeData:------------切换了小区-------------");
            // Makes the next code-1 success rebuild the top adapter with the new counts instead of
            // requesting function control again.
            isChangeRepairNum = true;
            homeFragmentPresenter.getUserInfo(1, SPUtils.getString(getActivity(), "communityId", ""));
        }
    }

    /**
     * Once set to true it stays true; nothing in this class resets it.
     */
    private boolean isChangeRepairNum = false;
    /**
     * 功能控制
     **/
    private ArrayList<FunctionControlRes.FunctionControl.FunctionItem> functionTops = new ArrayList<>();
    private ArrayList<FunctionControlRes.FunctionControl.FunctionItem> functionBottoms = new ArrayList<>();

    @Override
    public void success(int requestCode, Object data) {
        switch (requestCode) {
            case 1://用户状态获取
                userInfoStateBean = (UserInfoStateBean) data;
                // An empty count from the server resets the value to "0".
                if (!StringUtils.isEmpty(userInfoStateBean.getData().getPendingNum())) {
                    repairTodoNum = userInfoStateBean.getData().getPendingNum();
                } else {
                    repairTodoNum = "0";
                }
                if (!StringUtils.isEmpty(userInfoStateBean.getData().getReassignNum())) {
                    repairdispatchNum = userInfoStateBean.getData().getReassignNum();
                } else {
                    repairdispatchNum = "0";
                }
                //加载小区头像
                GlideApp.with(getActivity()).load(userInfoStateBean.getData().getCommunityLogo()).placeholder(R.mipmap.morentouxiang_y).error(R.mipmap.morentouxiang_y).into(ivUserHeader);
                // On first load the counts are only stored, and case 8 applies them through
                // setData. After a switch, a fresh adapter is built from the existing functionTops
                // with the new counts.
                if (!isChangeRepairNum) {
                    //第一次进入首页需请求功能控制接口 后期切换小区 改变数据 不用再次调用此接口
                    homeFragmentPresenter.functionControl(8);
                } else {
                    Log.d(TAG, "success: " + repairTodoNum + "数量：" + repairdispatchNum);
                    adapterTop = new ItemFunctionAdapter(getActivity(), functionTops, repairTodoNum, repairdispatchNum);
                    gridViewTop.setAdapter(adapterTop);
                }
                break;
            case 2://我的巡更显示
                // Example merge: the server returns tasks A and B, and the file holds B (dated
                // today) and C (older, no values filled). A is new and B is already in the file by
                // taskId, so temLsit gets A, then the local B; C is all empty and is dropped,
                // giving [A, B].
                todayPatrols = (List<MyTodayPatrolsRes.TodayPatrol>) data;
                File file = new File(FileUtils.taskDataPath);
                // With a non-empty server list, new tasks are merged with the file. With an empty
                // list, only local tasks that are not all empty are kept.
                if (todayPatrols != null && todayPatrols.size() > 0) {
                    if (file.exists()) {
                        List<MyTodayPatrolsRes.TodayPatrol> localDatas = FileUtils.readTaskJson();
                        if (localDatas != null && localDatas.size() > 0) {
                            List<MyTodayPatrolsRes.TodayPatrol> temLsit = new ArrayList<>();
                            for (MyTodayPatrolsRes.TodayPatrol todayPatrol : todayPatrols) {
                                if (!hasItem(todayPatrol, localDatas)) {
                                    temLsit.add(todayPatrol);   //不存在 保存
                                }
                            }
                            //比对完成后 将新增的数据和本地不全为空的数据写入本地
                            for (MyTodayPatrolsRes.TodayPatrol localData : localDatas) {
                                if (!isAllEmpty(localData)) {
                                    temLsit.add(localData);
                                }
                            }
                            // If the merge result is empty, saveFile is not called.
                            if (temLsit.size() > 0) {
                                FileUtils.saveFile(temLsit);
                            }
                        } else {
                            //本地未保存任务，直接保存返回任务
                            FileUtils.saveFile(todayPatrols);
                        }
                    } else {
                        //文件不存在 直接保存
                        FileUtils.saveFile(todayPatrols);
                    }
                } else {//服务器没有任务
                    List<MyTodayPatrolsRes.TodayPatrol> localDatas = FileUtils.readTaskJson();
                    List<MyTodayPatrolsRes.TodayPatrol> temList = new ArrayList<>();
                    if (localDatas != null && localDatas.size() > 0) {
                        for (MyTodayPatrolsRes.TodayPatrol localData : localDatas) {
                            if (!isAllEmpty(localData)) {
                                temList.add(localData);
                            }
                        }
                        // Called even when every local task was dropped, unlike the merge branch
                        // above.
                        FileUtils.saveFile(temList);
                    }
                }
                break;
            case 6://三方视频
                VideoTokenBean videoTokenBean = (VideoTokenBean) data;
                // The expiry is stored under the preference key "videoToken".
                if (!StringUtils.isEmpty("" + videoTokenBean.getData().getExpireTime())) {
                    //保存过期时间
                    SPUtils.saveLong(getActivity(), "videoToken", videoTokenBean.getData().getExpireTime());
                }
                // Without a non-empty token, the tap on the video tile ends with no screen opened.
                if (!StringUtils.isEmpty(videoTokenBean.getData().getAccessToken())) {
                    Log.d(TAG, "success: access token received");
                    //设置Token
                    MyApplication.getOpenSDK().setAccessToken(videoTokenBean.getData().getAccessToken());
                    Intent intent = new Intent(getActivity(), VideoMonitorListActivity.class);
                    startActivity(intent);
                }
                break;
            case 8://功能控制
                // A null payload leaves both grids and the statistics block unchanged.
                FunctionControlRes.FunctionControl functionControls = (FunctionControlRes.FunctionControl) data;
                if (functionControls != null) {
                    List<FunctionControlRes.FunctionControl.FunctionItem> tops = functionControls.getTop();
                    functionTops.clear();
                    if (tops != null && tops.size() > 0) {
                        functionTops.addAll(tops);
                    }
                    // The counts come from the last code-1 success, or stay "0" if that request
                    // failed.
                    adapterTop.setData(functionTops, repairTodoNum, repairdispatchNum);

                    List<FunctionControlRes.FunctionControl.FunctionItem> bots = functionControls.getBot();
                    functionBottoms.clear();
                    // The statistics block is shown only when bottom tiles exist; setData runs in
                    // both branches so the grid reflects the cleared list.
                    if (bots != null && bots.size() != 0) {
                        functionBottoms.addAll(bots);
                        llDataStatistics.setVisibility(View.VISIBLE);
                        adapterBot.setData(functionBottoms, "0", "0");
                    } else {
                        llDataStatistics.setVisibility(View.GONE);
                        adapterBot.setData(functionBottoms, "0", "0");
                    }
                }
                break;
        }

    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        // A failed user-state request still asks for function control so the grids get filled;
        // other failed codes only show the toast.
        if (requestCode == 1) {
            //可在此请求功能控制
            homeFragmentPresenter.functionControl(8);
        }
    }

    /**
     * 判断对象是否存在任务
     *
     * @param todayPatrol
     * @param datas
     * @return
     */
    public Boolean hasItem(MyTodayPatrolsRes.TodayPatrol todayPatrol, List<MyTodayPatrolsRes.TodayPatrol> datas) {
        boolean has = false;
        for (MyTodayPatrolsRes.TodayPatrol data : datas) {
            if (data.getTaskId().equals(todayPatrol.getTaskId())) {
                has = true;
                break;
            }
        }
        return has;
    }

    /**
     * 判断任务的未填写项是否全为空（能否上传到服务器）
     *
     * @param todayPatrol
     * @return
     */
    public Boolean isAllEmpty(MyTodayPatrolsRes.TodayPatrol todayPatrol) {
        boolean tem = true;
        //先判断任务日期是不是今天
        if (todayPatrol.getTime().contains(DateUtils.getYearAndMonthAndDay(System.currentTimeMillis()))) {
            tem = false;
        } else {
            List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
            // Every item is visited with no early exit, which does not change the result.
            for (InspectionLayout addressInfo : addressInfos) {
                List<InspectionLayoutItem> enents = addressInfo.getEnent();
                for (InspectionLayoutItem enent : enents) {
                    if (!StringUtils.isEmpty(enent.getValue())) {
                        tem = false;
                    }
                }
            }
        }
        return tem;
    }

    //定位数据回调
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 marks success. Any other code clears the four region keys to empty
                // strings.
                if (aMapLocation.getErrorCode() == 0) {
                    String provinceinfo = aMapLocation.getProvince();
                    String currentCityName = aMapLocation.getCity();
                    String districtinfo = aMapLocation.getDistrict();
                    String currentCityCode=aMapLocation.getAdCode();
                    //定位成功
                    SPUtils.saveString(getActivity(), "province", provinceinfo);
                    SPUtils.saveString(getActivity(), "currentCityName", currentCityName);
                    SPUtils.saveString(getActivity(), "currentCityCode", currentCityCode);
                    SPUtils.saveString(getActivity(), "district", districtinfo);
                    Log.e(TAG, "onLocationChanged: " + provinceinfo + currentCityName + districtinfo);
                } else {
                    //定位失败
                    SPUtils.saveString(getActivity(), "province", "");
                    SPUtils.saveString(getActivity(), "currentCityName", "");
                    SPUtils.saveString(getActivity(), "currentCityCode", "");
                    SPUtils.saveString(getActivity(), "district", "");
                    Log.e(TAG, "onLocationChanged:定位失败");
                }
            }
            // Runs on every callback, including a null location, and ends the single fix.
            mLocationClient.stopLocation();
        }
    };
}
