/*
 * Shows a statistics screen with three tabs, each holding a ViewPager of pie charts with page
 * dots, a legend of up to five coloured labels and a list below the chart. The selected tab text
 * is stored in bossTitleType and the shown page in viewPagerTitleType. These two strings decide
 * which presenter request is sent, which colour scheme the chart uses and where a list click
 * leads. Presenter results come back through success or failed, keyed by request code: 1 redraws
 * the current chart and the type list, 2 carries building data for the fee detail screen, and 3
 * fills the repair staff list. The date picker popup and "switch" events from EventBus change the
 * search date or community and then send the shown page's request again.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ItemStatisticsRepairNavAdapter;
import com.obbetro.znwg.adapter.StatisticsTypeAdapter;
import com.obbetro.znwg.component.fragment.DaggerStatisticsBossFragmentComponent;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.module.fragment.StatisticsBossFragmentModule;
import com.obbetro.znwg.presenter.fragment.StatisticsBossFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.CarPayActivity;
import com.obbetro.znwg.ui.activity.ComplainDealActivity;
import com.obbetro.znwg.ui.activity.StaticCategoryPayActivity;
import com.obbetro.znwg.ui.activity.StatisticsCarActivity;
import com.obbetro.znwg.ui.activity.StatisticsHouseActivity;
import com.obbetro.znwg.ui.activity.StatisticsRepairNavActivity;
import com.obbetro.znwg.ui.activity.StatisticsResidentActivity;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the IView callback target of the injected presenter, so every network result for this
 * screen passes through success or failed below.
 */
public class StaticsBossFragment extends Fragment implements IView {
    private static final String TAG = "StaticsBossFragment";
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.static_boss_type_tv)
    TextView staticBossTypeTv;
    @BindView(R.id.static_boss_date_tv)
    TextView staticBossDateTv;
    @BindView(R.id.static_boss_point_container_ll)
    LinearLayout pointContainerLl;
    @BindView(R.id.staits_boss_lv)
    RecyclerView staitsBossLv;
    @BindView(R.id.static_boss_vp)
    ViewPager mViewPager;
    @BindView(R.id.staits_boss_rg)
    RadioGroup staitsBossRg;
    @BindView(R.id.staits_boss_tablayout)
    TabLayout staitsTab;
    @BindView(R.id.iv_red_point)
    ImageView leadPoint;
    @BindView(R.id.staits_first_color_tv)
    TextView staitsFirstColorTv;
    @BindView(R.id.staits_first_tv)
    TextView staitsFirstTv;
    @BindView(R.id.staits_second_color_tv)
    TextView staitsSecondColorTv;
    @BindView(R.id.staits_second_tv)
    TextView staitsSecondTv;
    @BindView(R.id.staits_third_color_tv)
    TextView staitsThirdColorTv;
    @BindView(R.id.staits_third_tv)
    TextView staitsThirdTv;
    @BindView(R.id.staits_fourth_color_tv)
    TextView staitsFourthColorTv;
    @BindView(R.id.staits_fourth_tv)
    TextView staitsFourthTv;
    @BindView(R.id.staits_grab_color_tv)
    TextView staitsGrabColorTv;
    @BindView(R.id.staits_grab_tv)
    TextView staitsGrabTv;
    /**
     * Injected in onCreate by the Dagger component; onCreateView already sends a request through
     * it, so injection must happen before the view is built.
     */
    @Inject
    StatisticsBossFragmentPresenter bossFragmentPresenter;
    @BindView(R.id.boss_statistic_status_bar_tv)
    TextView boss_statistic_status_bar_tv;
    /**
     * Holds one chart per pager page and is rebuilt by initFirstDot. GuideAdapter reads its size
     * as the page count and hands out the same chart instances each time a page is instantiated.
     */
    private ArrayList<PieChart> mPieChartViews = new ArrayList<>();
    /**
     * Chart of the currently selected page and the only chart inityuanhuan draws into; it is set
     * to page 0 on each rebuild and moved in onPageSelected before that page's request is sent.
     */
    private PieChart pieChart;
    private View menuView;
    private PopupWindow mPopupWindow;
    /**
     * Last value read from the date picker; it is copied into currentMonthDay on confirm.
     */
    private String beginTime;
    /**
     * Layout params of the sliding red dot, captured once in onCreateView; the tab handlers reset
     * its leftMargin to 0 when the pages are rebuilt.
     */
    private RelativeLayout.LayoutParams leadParams;
    /**
     * Pixel distance between the first two page dots, measured after layout; while it is 0 the red
     * dot does not move during scrolling.
     */
    private int mPointDis;
    /**
     * Title of the selected tab, compared as text by requestShownPage to choose a request.
     */
    private String bossTitleType = "财务统计";
    /**
     * Title of the shown page; it picks the request, the list adapter, the chart colour scheme and
     * the screen a row click opens, so it must stay in step with the pager.
     */
    private String viewPagerTitleType = "当前收费比例";
    /**
     * Month text shown in the date label and passed to the type adapter; after a picker confirm it
     * is the first two dash-separated parts of currentMonthDay.
     */
    private String currentMonth;
    /**
     * Search date sent with every presenter request and passed to each detail screen as
     * "searchTime".
     */
    private String currentMonthDay;
    private WheelMain wheelMainDate;
    private StatisticsTypeAdapter adapter;
    /**
     * Backing list of the type adapter; success clears and refills this same instance so the
     * adapter keeps seeing it.
     */
    private List<StatisticsTypeBean.DatasBean> datasBeans = new ArrayList<>();
    /**
     * Backing list of the repair staff adapter, refilled in place by request code 3.
     */
    private List<StatisticsRepairNavRes.ItemStatisticsRepairNav> repairNavs = new ArrayList<>();
    private ItemStatisticsRepairNavAdapter statisticsRepairNavAdapter;
    /**
     * Row last clicked in the type list; success case 2 reads its count name, so that case depends
     * on a click having set it first.
     */
    private StatisticsTypeBean.DatasBean item;
    /**
     * Cached building list from request code 2; it is null until the first result and reset to
     * null when the community switches, which makes the next fee row click request it again.
     */
    private List<StaticPayBuildRes.ItemBuild> buildList;
    /**
     * Community id read from SPUtils; sent with the building request.
     */
    private String communityId;
    Unbinder unbinder;

    /**
     * Builds the Dagger component with a module wrapping this fragment and injects the presenter
     * before any view code runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerStatisticsBossFragmentComponent.builder().statisticsBossFragmentModule(new StatisticsBossFragmentModule(this))
                .build().in(this);

    }

    @Override
    public void success(int requestCode, Object o) {
        // Request codes: 1 is the count for the shown page, 2 is the building list, 3 is the
        // repair staff list.
        switch (requestCode) {
            case 1:
                // The chart is drawn first, into the chart of the shown page, and the list is
                // updated after it from the same data.
                StatisticsTypeBean statisticsTypeBean = (StatisticsTypeBean) o;
                inityuanhuan(statisticsTypeBean.getDatas());
                if (!viewPagerTitleType.equals("报修统计")) {
                    // Clearing and adding in place keeps the list instance the adapter was built
                    // with.
                    datasBeans.clear();
                    datasBeans.addAll(statisticsTypeBean.getDatas());
                    // Gives the adapter the current month and page title so its rows match the
                    // page that asked for the data.
                    adapter.setData(currentMonth, viewPagerTitleType);
                    adapter.notifyDataSetChanged();
                    // The repair page put its employee list in place of the type list.
                    staitsBossLv.setAdapter(adapter);
                } else {
                    // On the repair page the list shows staff rows instead, whose data arrives
                    // separately through request code 3.
                    staitsBossLv.setAdapter(statisticsRepairNavAdapter);
                }
                break;
            case 2:
                // Result of getBulidInfo, which the list click sends only for a fee row other than
                // "车位费" while no buildings are cached; storing it lets later clicks open the
                // screen at once.
                buildList = (List<StaticPayBuildRes.ItemBuild>) o;
                Intent intent = new Intent(getActivity(), StaticCategoryPayActivity.class);
                intent.putExtra("builds", (Serializable) buildList);
                String type = "";
                // The collection page sends type "2", the arrears page sends "1"; any other page
                // leaves the type empty.
                if (viewPagerTitleType.equals("当前收费比例")) {
                    type = "2";
                } else if (viewPagerTitleType.equals("当前欠费比例")) {
                    type = "1";
                }
                // With a null or empty result no screen opens and buildList stays empty, so the
                // next click requests the buildings again.
                if (buildList != null && buildList.size() > 0) {
                    intent.putExtra("type", type);
                    // Uses the row whose click triggered the building request.
                    intent.putExtra("queryType", item.getCountName());
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                }
                break;
            case 3:
                // Staff rows for the repair page, requested with code 3 at the same time as the
                // code 1 count.
                List<StatisticsRepairNavRes.ItemStatisticsRepairNav> itemRepairNavs = (List<StatisticsRepairNavRes.ItemStatisticsRepairNav>) o;
                repairNavs.clear();
                repairNavs.addAll(itemRepairNavs);
                statisticsRepairNavAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Runs for every request code: shows the message and empties the type list, so a failed count
     * leaves no stale rows from an earlier month or page.
     */
    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        datasBeans.clear();
        adapter.setData(currentMonth, viewPagerTitleType);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root params are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_boss_statistics, null);
        ButterKnife.bind(this, view);
        commonTitleTv.setText("统计");
        // Starts with the finance radio button checked, matching the initial finance state set
        // below.
        staitsBossRg.check(R.id.statis_finance_rb);
        communityId = SPUtils.getString(getActivity(), "communityId", "");
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(getContext()));
        boss_statistic_status_bar_tv.setLayoutParams(layoutParams);
        // Every branch resets the same state before rebuilding the pager: it clears the charts and
        // dots, sets both titles, zeroes the dot distance and dot margin, then builds the new
        // pages and legend.
        staitsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The finance tab has two pages, collection ratio and arrears ratio, with four fee
                // labels in the legend.
                if ("财务统计".equals(tab.getText())) {
                    // The old charts and dots must be removed first, because initFirstDot only
                    // appends and would otherwise add the new pages after the old ones.
                    mPieChartViews.clear();
                    pointContainerLl.removeAllViews();
                    bossTitleType = "财务统计";
                    viewPagerTitleType = "当前收费比例";
                    // Zeroed so the red dot stays put until the layout listener in initFirstDot
                    // measures the new dot gap.
                    mPointDis = 0;
                    leadParams.leftMargin = 0;
                    leadPoint.setLayoutParams(leadParams);
                    Log.d(TAG, "onClick: " + leadParams.leftMargin);
                    initFirstDot(bossTitleType, 2);
                    staticBossTypeTv.setText(viewPagerTitleType);
                    staitsFirstColorTv.setVisibility(View.VISIBLE);
                    staitsFirstTv.setVisibility(View.VISIBLE);
                    staitsFirstTv.setText("水费");
                    staitsSecondColorTv.setVisibility(View.VISIBLE);
                    staitsSecondTv.setText("电费");
                    staitsSecondTv.setVisibility(View.VISIBLE);
                    staitsThirdColorTv.setVisibility(View.VISIBLE);
                    staitsThirdTv.setText("物业费");
                    staitsThirdTv.setVisibility(View.VISIBLE);
                    staitsFourthColorTv.setVisibility(View.VISIBLE);
                    staitsFourthTv.setText("车位费");
                    staitsFourthTv.setVisibility(View.VISIBLE);
                    // Requests page 0's data directly with code 1 for the pager that was just
                    // rebuilt.
                    bossFragmentPresenter.getPayCount(1, currentMonthDay);
                    staitsGrabColorTv.setVisibility(View.GONE);
                    staitsGrabTv.setVisibility(View.GONE);
                } else if ("小区统计".equals(tab.getText())) {
                    mPieChartViews.clear();
                    pointContainerLl.removeAllViews();
                    bossTitleType = "小区统计";
                    viewPagerTitleType = "房产统计";
                    mPointDis = 0;
                    leadParams.leftMargin = 0;
                    leadPoint.setLayoutParams(leadParams);
                    Log.d(TAG, "onClick: " + leadParams.leftMargin);
                    initFirstDot(bossTitleType, 3);
                    bossFragmentPresenter.getHouseCount(1, currentMonthDay);
                    staticBossTypeTv.setText(viewPagerTitleType);
                    staitsFirstColorTv.setVisibility(View.VISIBLE);
                    staitsFirstTv.setText("已出售未出租");
                    staitsFirstTv.setVisibility(View.VISIBLE);
                    staitsSecondColorTv.setVisibility(View.VISIBLE);
                    staitsSecondTv.setText("已出租");
                    staitsSecondTv.setVisibility(View.VISIBLE);
                    staitsThirdColorTv.setVisibility(View.VISIBLE);
                    staitsThirdTv.setText("未出售");
                    staitsThirdTv.setVisibility(View.VISIBLE);
                    staitsFourthColorTv.setVisibility(View.GONE);
                    staitsFourthTv.setText("");
                    staitsFourthTv.setVisibility(View.GONE);
                    staitsGrabColorTv.setVisibility(View.GONE);
                    staitsGrabTv.setVisibility(View.GONE);
                } else if ("物业统计".equals(tab.getText())) {
                    staitsBossLv.setAdapter(statisticsRepairNavAdapter);
                    mPieChartViews.clear();
                    pointContainerLl.removeAllViews();
                    bossTitleType = "物业统计";
                    viewPagerTitleType = "报修统计";
                    mPointDis = 0;
                    leadParams.leftMargin = 0;
                    leadPoint.setLayoutParams(leadParams);
                    Log.d(TAG, "onClick: " + leadParams.leftMargin);
                    initFirstDot(bossTitleType, 2);
                    bossFragmentPresenter.getRepairCount(1, currentMonthDay);
                    bossFragmentPresenter.statisticsReportCount(3, currentMonthDay);
                    staticBossTypeTv.setText(viewPagerTitleType);
                    staitsGrabColorTv.setVisibility(View.VISIBLE);
                    staitsGrabTv.setVisibility(View.VISIBLE);
                    staitsGrabTv.setText("已抢单");
                    staitsFirstColorTv.setVisibility(View.VISIBLE);
                    staitsFirstTv.setText("已派工");
                    staitsFirstTv.setVisibility(View.VISIBLE);
                    staitsSecondColorTv.setVisibility(View.VISIBLE);
                    staitsSecondTv.setText("已回单");
                    staitsSecondTv.setVisibility(View.VISIBLE);
                    staitsThirdColorTv.setVisibility(View.VISIBLE);
                    staitsThirdTv.setText("维修完成");
                    staitsThirdTv.setVisibility(View.VISIBLE);
                    staitsFourthColorTv.setVisibility(View.VISIBLE);
                    staitsFourthTv.setText("未处理");
                    staitsFourthTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial state mirrors the finance tab: page title, two pages and the fee legend.
        staticBossTypeTv.setText(viewPagerTitleType);
        // Runs before leadParams is captured below; the tab handlers only read leadParams later,
        // when a tab is selected.
        initFirstDot(bossTitleType, 2);
        // Both date strings start from the current time; only the picker changes them later.
        currentMonthDay = DateUtils.getYearAndMonthAndDay(System.currentTimeMillis());
        currentMonth = DateUtils.getYearAndMonth(System.currentTimeMillis());
        staticBossDateTv.setText(currentMonth);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        staitsBossLv.setLayoutManager(layoutManager);
        // A 2-pixel grey divider goes between list rows.
        staitsBossLv.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.grayLine), true));
        adapter = new StatisticsTypeAdapter(datasBeans, currentMonth, viewPagerTitleType, getActivity());
        staitsBossLv.setAdapter(adapter);
        // Created here but only attached to the list when a repair page is shown.
        statisticsRepairNavAdapter = new ItemStatisticsRepairNavAdapter(R.layout.item_static_repair_nav, repairNavs);
        // The cast requires the red dot's parent in the layout to be a RelativeLayout.
        leadParams = (RelativeLayout.LayoutParams) leadPoint.getLayoutParams();
        Log.d(TAG, "onCreateView: " + leadParams.leftMargin);
        // First request, for the collection page shown at start.
        bossFragmentPresenter.getPayCount(1, currentMonthDay);
        staitsFirstColorTv.setVisibility(View.VISIBLE);
        staitsFirstTv.setVisibility(View.VISIBLE);
        staitsFirstTv.setText("水费");
        staitsSecondColorTv.setVisibility(View.VISIBLE);
        staitsSecondTv.setText("电费");
        staitsSecondTv.setVisibility(View.VISIBLE);
        staitsThirdColorTv.setVisibility(View.VISIBLE);
        staitsThirdTv.setText("物业费");
        staitsThirdTv.setVisibility(View.VISIBLE);
        staitsFourthColorTv.setVisibility(View.VISIBLE);
        staitsFourthTv.setText("车位费");
        staitsFourthTv.setVisibility(View.VISIBLE);
        //设置tablayout下面横线的长度
        staitsTab.post(new Runnable() {
            @Override
            public void run() {
                DensityUtil.setIndicator(staitsTab, 30, 30);

            }
        });
        // The type-row click listener below is attached to this instance, so it is the adapter the
        // list and success keep using.
        adapter = new StatisticsTypeAdapter(datasBeans, currentMonth, viewPagerTitleType, getActivity());
        staitsBossLv.setAdapter(adapter);
        // A staff row opens that employee's repair detail with the same search date.
        statisticsRepairNavAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), StatisticsRepairNavActivity.class);
                intent.putExtra("employeeId", repairNavs.get(position).getEmployeeId());
                intent.putExtra("employeeName", repairNavs.get(position).getEmployeeName());
                intent.putExtra("searchTime", currentMonthDay);
                startActivity(intent);
            }
        });
        // Routes a type-row click by the shown page title and the row's count name to the matching
        // detail screen, each given the search date.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved in the field so success case 2 can still read the clicked row after the
                // building request returns.
                item = datasBeans.get(position);
                Log.e(TAG, "StaticsBossFragment.onItemClick:--------------" + item);
                Intent intent = new Intent();
                if (viewPagerTitleType.equals("当前收费比例") || viewPagerTitleType.equals("当前欠费比例")) {
                    // A parking fee row opens its own screen and needs no building list.
                    if (item.getCountName().equals("车位费")) {
                        intent.setClass(getActivity(), CarPayActivity.class);
                        String type;
                        if (viewPagerTitleType.equals("当前收费比例")) {
                            type = "2";
                        } else {
                            type = "1";
                        }
                        intent.putExtra("type", type);
                        intent.putExtra("searchTime", currentMonthDay);
                        startActivity(intent);
                    } else {
                        intent.setClass(getActivity(), StaticCategoryPayActivity.class);
                        // On the first fee click no buildings are cached, so the request is sent
                        // and the click ends here; success case 2 then opens the screen. For
                        // example, a click on "水费" with buildList null sends getBulidInfo(2,
                        // communityId) and returns.
                        if (buildList == null || buildList.size() == 0) {
                            bossFragmentPresenter.getBulidInfo(2, communityId);
                            return;
                        } else {
                            intent.putExtra("builds", (Serializable) buildList);
                            String type = "";
                            if (viewPagerTitleType.equals("当前收费比例")) {
                                type = "2";
                            } else if (viewPagerTitleType.equals("当前欠费比例")) {
                                type = "1";
                            }
                            intent.putExtra("type", type);
                            intent.putExtra("queryType", item.getCountName());
                            intent.putExtra("searchTime", currentMonthDay);
                            startActivity(intent);
                        }
                    }
                } else if (viewPagerTitleType.equals("房产统计")) {
                    String type = "";
                    // Maps house row names to type codes 1 to 3; a name that matches no case
                    // leaves the type empty.
                    switch (item.getCountName()) {
                        case "已出售未出租":
                            type = "1";
                            break;
                        case "已出租":
                            type = "2";
                            break;
                        case "未出售":
                            type = "3";
                            break;
                    }
                    intent.setClass(getActivity(), StatisticsHouseActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("车位统计")) {
                    String type = "";
                    switch (item.getCountName()) {
                        case "已出售未出租":
                            type = "1";
                            break;
                        case "已出租":
                            type = "2";
                            break;
                        case "未出售":
                            type = "3";
                            break;
                    }
                    intent.setClass(getActivity(), StatisticsCarActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("住户统计")) {
                    // Codes here do not follow the legend order: tenants map to "2", owners to "1"
                    // and relatives to "3".
                    String type = "";
                    switch (item.getCountName()) {
                        case "租客":
                            type = "2";
                            break;
                        case "业主":
                            type = "1";
                            break;
                        case "亲属":
                            type = "3";
                            break;
                    }
                    intent.setClass(getActivity(), StatisticsResidentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("报修统计")) {
                    // Repair rows come from the staff adapter with its own listener, so this
                    // branch only logs.
                    Log.e(TAG, "StaticsBossFragment.onItemClick:---------------------报修统计");
                } else if (viewPagerTitleType.equals("投诉统计")) {
                    intent.setClass(getActivity(), ComplainDealActivity.class);
                    // Handled complaints send type "2" and unhandled ones "1"; any other name
                    // sends no type extra at all.
                    switch (item.getCountName()) {
                        case "已处理":
                            intent.putExtra("type", "2");
                            break;
                        case "未处理":
                            intent.putExtra("type", "1");
                            break;
                    }
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                }
            }
        });
        // Events are taken only by the fragment that has its view (a worker's main screen creates
        // this fragment without one).
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    /**
     * Creates dotSize charts and page dots, puts them into a new pager adapter, installs a page
     * listener bound to titleType, and measures the dot gap once laid out. The caller must clear
     * mPieChartViews and pointContainerLl first. dotSize must be at least 2, because the layout
     * listener reads the second dot.
     */
    private void initFirstDot(String titleType, int dotSize) {
        for (int i = 0; i < dotSize; i++) {
            // Each page starts with the empty placeholder chart until its data arrives.
            PieChart pieChart = new PieChart(getActivity());
            inityuan(pieChart);
            mPieChartViews.add(pieChart);
            ImageView point = new ImageView(getActivity());
            point.setImageResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a 10 dp left margin, which becomes part of the
            // measured dot gap.
            if (i > 0) {
                params.leftMargin = UIUtils.dip2Px(10);
            }
            point.setLayoutParams(params);
            pointContainerLl.addView(point);
        }
        // Page 0's chart becomes the draw target, matching the page the new adapter shows first.
        pieChart = mPieChartViews.get(0);

        mViewPager.setAdapter(new GuideAdapter());

        // This setter keeps a single listener, so the listener of the previous tab, with its old
        // titleType, is replaced rather than added to.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("当前位置:" + position + ";偏移百分比:" + positionOffset);
                // Moves the red dot in step with the scroll and adds 0.5 to round. For example,
                // with mPointDis 50 at position 0 and offset 0.4 it gives 20.5, so margin 20; at
                // position 1 and offset 0 it gives 50.5, so margin 50.
                int leftMargin = (int) (mPointDis * positionOffset + mPointDis * position + 0.5f);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leadPoint.getLayoutParams();
                params.leftMargin = leftMargin;
                leadPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                // The draw target switches before the request is sent, so the result is drawn on
                // the chart of this page.
                pieChart = mPieChartViews.get(position);
                // titleType is the tab title given when the pager was built, so it matches
                // bossTitleType for as long as this listener is installed.
                if (titleType.equals("财务统计")) {
                    staitsGrabColorTv.setVisibility(View.GONE);
                    staitsGrabTv.setVisibility(View.GONE);
                    if (position == 0) {
                        viewPagerTitleType = "当前收费比例";
                        bossFragmentPresenter.getPayCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("水费");
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("电费");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("物业费");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.VISIBLE);
                        staitsFourthTv.setText("车位费");
                        staitsFourthTv.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        viewPagerTitleType = "当前欠费比例";
                        bossFragmentPresenter.getArrearsCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("水费");
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("电费");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("物业费");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.VISIBLE);
                        staitsFourthTv.setText("车位费");
                        staitsFourthTv.setVisibility(View.VISIBLE);
                    }
                } else if (titleType.equals("小区统计")) {
                    staitsGrabColorTv.setVisibility(View.GONE);
                    staitsGrabTv.setVisibility(View.GONE);
                    if (position == 0) {
                        viewPagerTitleType = "房产统计";
                        bossFragmentPresenter.getHouseCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("已出售未出租");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("已出租");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("未出售");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.GONE);
                        staitsFourthTv.setText("");
                        staitsFourthTv.setVisibility(View.GONE);
                    } else if (position == 1) {
                        viewPagerTitleType = "车位统计";
                        bossFragmentPresenter.getParkingCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("已出售未出租");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("已出租");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("未出售");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.GONE);
                        staitsFourthTv.setText("");
                        staitsFourthTv.setVisibility(View.GONE);
                    } else if (position == 2) {
                        viewPagerTitleType = "住户统计";
                        bossFragmentPresenter.getOwnerCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("租客");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("业主");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("亲属");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.GONE);
                        staitsFourthTv.setText("");
                        staitsFourthTv.setVisibility(View.GONE);
                    }
                } else if (titleType.equals("物业统计")) {
                    if (position == 0) {
                        // Repair page: sends the count (code 1) and the staff list (code 3), and
                        // shows the extra "已抢单" legend label that only this page uses.
                        viewPagerTitleType = "报修统计";
                        bossFragmentPresenter.getRepairCount(1, currentMonthDay);
                        bossFragmentPresenter.statisticsReportCount(3, currentMonthDay);
                        staitsGrabColorTv.setVisibility(View.VISIBLE);
                        staitsGrabTv.setVisibility(View.VISIBLE);
                        staitsGrabTv.setText("已抢单");
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("已派工");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("已回单");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("维修完成");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.VISIBLE);
                        staitsFourthTv.setText("未处理");
                        staitsFourthTv.setVisibility(View.VISIBLE);
                        // The list shows staff rows on this page; success with code 1 keeps it
                        // that way.
                        staitsBossLv.setAdapter(statisticsRepairNavAdapter);
                    } else if (position == 1) {
                        // Complaint page: hides the grab label and the third and fourth labels,
                        // leaving two legend entries.
                        staitsGrabColorTv.setVisibility(View.GONE);
                        staitsGrabTv.setVisibility(View.GONE);
                        viewPagerTitleType = "投诉统计";
                        bossFragmentPresenter.getComplaintCount(1, currentMonthDay);
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("未处理");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.VISIBLE);
                        staitsSecondTv.setText("已处理");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.GONE);
                        staitsThirdTv.setText("");
                        staitsThirdTv.setVisibility(View.GONE);
                        staitsFourthColorTv.setVisibility(View.GONE);
                        staitsFourthTv.setText("");
                        staitsFourthTv.setVisibility(View.GONE);

                    }
                }
                // The type label follows whichever page title the branch above set; a position no
                // branch matches keeps the previous title.
                staticBossTypeTv.setText(viewPagerTitleType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

//        获取两点间距
        leadPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The difference of the two left edges equals one dot width plus the 10 dp margin;
                // the red dot moves by this amount per page.
                mPointDis = pointContainerLl.getChildAt(1).getLeft() - pointContainerLl.getChildAt(0).getLeft();
                System.out.println("mPointDis:" + mPointDis);
//                将监听移除
                leadPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    //画圆
    private void inityuan(PieChart statisticsPieChart1) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Each entry is a value of 0 at x-index 0, 1 and 2, matching the three blank labels.
        entries.add(new Entry(0, 0));
        entries.add(new Entry(0, 1));
        entries.add(new Entry(0, 2));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> list = new ArrayList<>();
        dataSet.setColors(list);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("");
        labels.add("");
        labels.add("");

        PieData pieData = new PieData(labels, dataSet);
        pieData.setValueTextSize(11f);
        // Value text uses the same grey as the centre text and value lines.
        pieData.setValueTextColor(0xffBFBFBF);
        statisticsPieChart1.setData(pieData);
        Legend legend = statisticsPieChart1.getLegend();
        legend.setEnabled(false);
        statisticsPieChart1.setDescription("");//空描述
        statisticsPieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        statisticsPieChart1.invalidate();
    }

    /**
     * Builds the current page's chart from the rows, skipping rows whose count is zero. The four
     * fee names keep their fractional value; every other row is truncated to an int. Each count
     * must parse as a float. Colours are chosen by the row's original index, so a category keeps
     * its colour when an earlier row is skipped.
     */
    private void inityuanhuan(List<StatisticsTypeBean.DatasBean> typeList) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            // 费用类数据保留小数，其余统计取整
            if (!"水费".equals(typeList.get(i).getCountName()) && !"电费".equals(typeList.get(i).getCountName())
                    && !"物业费".equals(typeList.get(i).getCountName()) && !"车位费".equals(typeList.get(i).getCountName())) {
                // Truncation decides whether a row is kept: "2.7" becomes 2 and stays, "0.4"
                // becomes 0 and is dropped.
                if ((int) (Float.parseFloat(typeList.get(i).getCountNum())) != 0) {
                    labels.add(typeList.get(i).getCountName());
                    entries.add(new Entry((int) (Float.parseFloat(typeList.get(i).getCountNum())), i));
                    // The repair page has five legend labels, starting with the grab colour, so
                    // its colours are shifted by one against the other pages. For example, repair
                    // rows with counts 3, 0, 2, 1, 4 give slices coloured grab, green, gray and
                    // red, while yellow is skipped together with the empty row.
                    if (viewPagerTitleType.equals("报修统计")) {
                        if (i == 0) {
                            list.add(UIUtils.getColor(R.color.statis_grab));
                        } else if (i == 1) {
                            list.add(UIUtils.getColor(R.color.statis_yellow));
                        } else if (i == 2) {
                            list.add(UIUtils.getColor(R.color.statis_green));
                        } else if (i == 3) {
                            list.add(UIUtils.getColor(R.color.statis_gray));
                        } else if (i == 4) {
                            list.add(UIUtils.getColor(R.color.statis_red));
                        }
                    } else {
                        if (i == 0) {
                            list.add(UIUtils.getColor(R.color.statis_yellow));
                        } else if (i == 1) {
                            list.add(UIUtils.getColor(R.color.statis_green));
                        } else if (i == 2) {
                            list.add(UIUtils.getColor(R.color.statis_gray));
                        } else if (i == 3) {
                            list.add(UIUtils.getColor(R.color.statis_red));
                        }
                    }
                }
            } else if (Float.parseFloat(typeList.get(i).getCountNum()) != 0) {
                labels.add(typeList.get(i).getCountName());
                entries.add(new Entry(Float.parseFloat(typeList.get(i).getCountNum()), i));
                if (i == 0) {
                    list.add(UIUtils.getColor(R.color.statis_yellow));
                } else if (i == 1) {
                    list.add(UIUtils.getColor(R.color.statis_green));
                } else if (i == 2) {
                    list.add(UIUtils.getColor(R.color.statis_gray));
                } else if (i == 3) {
                    list.add(UIUtils.getColor(R.color.statis_red));
                }
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(list);
        // These three settings place the value text outside each slice at the end of a grey leader
        // line.
        dataSet.setValueLinePart1OffsetPercentage(80f);//连接线位置
        dataSet.setValueLinePart1Length(0.4f);//连接线长度
        dataSet.setValueLinePart2Length(0.4f);//值的文字距离圆线的远近
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(0xffBFBFBF);//设置连接线颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(labels, dataSet);
        // Values are shown as each slice's share of the total: counts 3 and 1 are drawn as 75 %
        // and 25 %.
        pieChart.setUsePercentValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffBFBFBF);
        pieData.setDrawValues(true);
        // Slice names are not drawn on the chart; the legend TextViews in the layout name the
        // colours instead.
        pieChart.setDrawSliceText(false);
        pieChart.setData(pieData);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(false);
        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.setRotationEnabled(false);//设置是否可以旋转
        /*设置pieChart图表的文字描述*/
        pieChart.setDescription("");
        // With no kept entries, either because there are no rows or every count is zero, the
        // placeholder text is shown in the middle of the empty chart.
        if (entries.size() > 0) {
            pieChart.setCenterText("");
        } else {
            pieChart.setCenterText("");
            pieChart.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        }
        pieChart.invalidate();
    }

    /**
     * Spans the whole string with normal style, 90 % size and grey colour.
     */
    private SpannableString generateCenterSpannableText1(String location) {
        SpannableString s = new SpannableString(location);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, location.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.9f), 0, location.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xffBFBFBF), 0, location.length(), 0);
        return s;
    }

    /**
     * Pages are the charts in mPieChartViews. Each chart is wrapped in a new centred LinearLayout,
     * and that wrapper is the page key, so isViewFromObject compares against the wrapper.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPieChartViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same chart instance comes back whenever a page is instantiated again, so it is
            // detached from any earlier wrapper first; adding a view that still has a parent
            // throws.
            PieChart view = mPieChartViews.get(position);
            LinearLayout ll = new LinearLayout(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(params);
            ll.setGravity(Gravity.CENTER);
            // Each chart is fixed at 240 by 180 dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 240), DensityUtil.dip2px(getActivity(), 180));
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            if (view != null) {
                ViewGroup parentViewGroup = (ViewGroup) view.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(view);
                }
            }
            ll.addView(view);
            container.addView(ll);

            return ll;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the wrapper is removed; the chart stays in mPieChartViews for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Tapping the date row opens the date picker.
     */
    @OnClick(R.id.staic_boss_date_ll)
    public void onClick() {
        showBottomPopupWindow();
    }

    /**
     * Builds a bottom popup with the picker, 90 % of the screen width wide, for example 972 pixels
     * on a 1080-pixel-wide screen. The picker starts from the date given by the picker package's
     * DateUtils, and confirming it updates the search date and sends the request again.
     */
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(getActivity());
        wheelMainDate = new WheelMain(menuView, false, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The text is parsed only when JudgeDate.isDate accepts it; if that check fails or parsing
        // throws, the calendar keeps the current time.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so January is 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A background drawable together with focusable lets back presses and outside touches
        // dismiss the popup on older platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the whole window to 60 %; the dismiss listener restores it.
        backgroundAlpha(0.6f);
        //确定按钮设置监听事件
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value becomes the search date. It must contain at least two
                // dashes-separated parts, since the month label is built from parts 0 and 1; a
                // year-month-day value gives its year-month part.
                beginTime = wheelMainDate.getTime().toString();
                Log.d(TAG, "onClick: " + beginTime);
                currentMonthDay = beginTime;
                String[] splitDate = currentMonthDay.split("-");
                currentMonth = splitDate[0] + "-" + splitDate[1];
                staticBossDateTv.setText(currentMonth);
                mPopupWindow.dismiss();
                // The pager and tab stay as they are; only the shown page's data is requested
                // again with the new date.
                requestShownPage();
            }
        });
    }

    /** Requests again the statistic of the page shown, as its page selection does. */
    private void requestShownPage() {
        // Sends the same request codes as page selection does, 1 for the count and 3 for the
        // repair staff list; a page title that fits none of the cases sends nothing.
        if (bossTitleType.equals("财务统计")) {
            if ("当前收费比例".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getPayCount(1, currentMonthDay);
            } else if ("当前欠费比例".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getArrearsCount(1, currentMonthDay);
            }
        } else if (bossTitleType.equals("小区统计")) {
            if ("房产统计".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getHouseCount(1, currentMonthDay);
            } else if ("车位统计".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getParkingCount(1, currentMonthDay);
            } else if ("住户统计".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getOwnerCount(1, currentMonthDay);
            }
        } else if (bossTitleType.equals("物业统计")) {
            if ("报修统计".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getRepairCount(1, currentMonthDay);
                bossFragmentPresenter.statisticsReportCount(3, currentMonthDay);
            } else if ("投诉统计".equals(viewPagerTitleType)) {
                bossFragmentPresenter.getComplaintCount(1, currentMonthDay);
            }
        }
    }

    /*
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Undoes the 0.6 dimming whenever the popup closes, whether by confirm, back press or an
     * outside touch.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Receives every String posted to the default EventBus, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNoticeData(String requestType) {
        // On a community switch the cached buildings belong to the old community, so they are
        // dropped and the id is read again before the reload below.
        if (requestType.equals("switch")) {
            Log.e(TAG, "HomeFragment.requestNoticeData:------------切换了小区-------------");
            buildList = null;
            communityId = SPUtils.getString(getActivity(), "communityId", "");
        }
        // A write elsewhere reloads the page shown.
        requestShownPage();
    }

    /**
     * Unbinds the views only if an unbinder is present, and ends event delivery so posts no longer
     * reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }
}
