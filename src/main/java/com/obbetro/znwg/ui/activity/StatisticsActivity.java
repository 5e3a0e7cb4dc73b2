/*
 * Shows one family of community statistics, chosen by the launching intent's "type" extra, as a
 * swipeable row of pie charts above a list whose rows depend on the page shown. Each page change,
 * date pick or EventBus string sends a presenter request tagged with a request code. success
 * routes code 1 into the chart and type list, code 2 into a cached building list that launches a
 * detail screen, and code 3 into the per-employee repair list, while failed empties the type list.
 * The strings bossTitleType and viewPagerTitleType decide which request is sent and what a row
 * click opens, and currentMonthDay carries the chosen day into every request and launched screen.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ItemStatisticsRepairNavAdapter;
import com.obbetro.znwg.adapter.StatisticsTypeAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.SPUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides BaseActivity's initView for all setup and leaves initInjector and requestData empty,
 * so data is loaded only by the requests sent from initView, page changes, the date picker and
 * EventBus events.
 */
public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.static_boss_vp)
    ViewPager mViewPager;
    @BindView(R.id.iv_red_point)
    ImageView leadPoint;
    /**
     * Holds one normal dot per chart page, added by initFirstDot; leadPoint is moved across these
     * dots as the pager scrolls.
     */
    @BindView(R.id.static_boss_point_container_ll)
    LinearLayout pointContainerLl;
    private RelativeLayout.LayoutParams leadParams;
    /**
     * One PieChart per pager page, built by initFirstDot, so the list index equals the pager
     * position that GuideAdapter and onPageSelected look up.
     */
    private ArrayList<PieChart> mPieChartViews = new ArrayList<>();
    /**
     * Pixel distance between the left edges of the first two dots, measured once after layout; it
     * stays 0 until that measurement succeeds.
     */
    private int mPointDis;
    /**
     * Chart of the selected page; inityuanhuan always draws into this field, so it must point at
     * the right page before a code 1 response is handled.
     */
    private PieChart pieChart;
    Unbinder unbinder;

    @BindView(R.id.staits_boss_lv)
    RecyclerView staitsBossLv;
    @BindView(R.id.static_boss_date_tv)
    TextView staticBossDateTv;
    @BindView(R.id.static_boss_type_tv)
    TextView staticBossTypeTv;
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
     * The popup and its wheel are rebuilt on every showBottomPopupWindow call; these fields keep
     * the latest ones for the confirm click and onDestroy.
     */
    private PopupWindow mPopupWindow;
    private View menuView;
    private WheelMain wheelMainDate;
    private String beginTime;
    /**
     * Year-month part of the chosen day, shown in the date label and handed to the type adapter.
     */
    private String currentMonth;
    /**
     * Full chosen day; sent with every presenter request and put into every launched screen's
     * "searchTime" extra.
     */
    private String currentMonthDay;
    /**
     * Read from SPUtils under "communityId" at start and again on a "switch" event; only the
     * building request (code 2) uses it.
     */
    private String communityId;
    /**
     * Set once in initView; selects the branch that requestShownPage uses to refresh the page
     * after a date pick or event.
     */
    private String bossTitleType = "";
    /**
     * Names the statistic of the page now shown; success, failed, the row click listener and the
     * slice colours all branch on it, so it must change before the matching request is sent.
     */
    private String viewPagerTitleType = "";
    private String titleType;
    private StatisticsTypeAdapter adapter;
    /**
     * Owned list that StatisticsTypeAdapter renders; success and failed clear and refill it in
     * place so the adapter keeps the same reference.
     */
    private List<StatisticsTypeBean.DatasBean> datasBeans = new ArrayList<>();
    /**
     * Owned list behind the repair adapter, refilled in place by success case 3.
     */
    private List<StatisticsRepairNavRes.ItemStatisticsRepairNav> repairNavs = new ArrayList<>();
    private ItemStatisticsRepairNavAdapter statisticsRepairNavAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        titleType = getIntent().getStringExtra("type");
        communityId = SPUtils.getString(this, "communityId", "");

        leadParams = (RelativeLayout.LayoutParams) leadPoint.getLayoutParams();
        // Vertical list with a 2-unit divider in the grayLine colour between rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        staitsBossLv.setLayoutManager(layoutManager);
        staitsBossLv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.grayLine), true));
        // Both strings come from the current time; only the date picker's confirm click replaces
        // them later.
        currentMonthDay = DateUtils.getYearAndMonthAndDay(System.currentTimeMillis());
        currentMonth = DateUtils.getYearAndMonth(System.currentTimeMillis());
        // viewPagerTitleType is still empty here; success and failed pass the current value
        // through setData before each refresh.
        adapter = new StatisticsTypeAdapter(datasBeans, currentMonth, viewPagerTitleType, this);
        statisticsRepairNavAdapter = new ItemStatisticsRepairNavAdapter(R.layout.item_static_repair_nav, repairNavs);
        // The launching intent must carry a "type" extra, or equals throws a NullPointerException;
        // a value matching neither branch leaves the labels unset and builds no charts, so
        // pieChart stays null.
        if (titleType.equals("财务统计")) {
            commonTitleTv.setText("财务统计");
            bossTitleType = "财务统计";
            viewPagerTitleType = "当前收费比例";
            // Request code 1 routes the answer to success case 1, which redraws the chart and
            // refills the type list.
            statiscsActivityPresenter.getPayCount(1, currentMonthDay);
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
            staitsBossLv.setAdapter(adapter);
            // Two pages: position 0 is the paid ratio and position 1 the arrears ratio, matching
            // the finance branch of onPageSelected.
            initFirstDot(bossTitleType, 2);
        } else if (titleType.equals("报修统计")) {
            commonTitleTv.setText("报修统计");
            // Because initFirstDot receives bossTitleType, the page listener for this entry runs
            // its "物业统计" branch rather than matching the intent's "报修统计".
            bossTitleType = "物业统计";
            viewPagerTitleType = "报修统计";
            // Only one chart is built below, so the dot row and its moving indicator are hidden.
            pointContainerLl.setVisibility(View.GONE);
            leadPoint.setVisibility(View.GONE);
            statiscsActivityPresenter.getRepairCount(1, currentMonthDay);
            // Code 3 fills the per-employee repair list, while code 1 fills only the chart on this
            // page.
            statiscsActivityPresenter.statisticsReportCount(3, currentMonthDay);
            staitsGrabColorTv.setVisibility(View.VISIBLE);
            staitsGrabTv.setVisibility(View.VISIBLE);
            staitsGrabTv.setText("已抢单");
            staitsFirstColorTv.setVisibility(View.VISIBLE);
            staitsFirstTv.setText("已派工");
            staitsFirstTv.setVisibility(View.VISIBLE);
            staitsSecondColorTv.setVisibility(View.VISIBLE);
            staitsSecondTv.setText("已完成");
            staitsSecondTv.setVisibility(View.VISIBLE);
            staitsThirdColorTv.setVisibility(View.GONE);
            staitsThirdTv.setText("");
            staitsThirdTv.setVisibility(View.GONE);
            staitsFourthColorTv.setVisibility(View.VISIBLE);
            staitsFourthTv.setText("未处理");
            staitsFourthTv.setVisibility(View.VISIBLE);
            // On the repair page the list shows per-employee rows, not the type rows.
            staitsBossLv.setAdapter(statisticsRepairNavAdapter);
            initFirstDot(bossTitleType, 1);
        }
        // ViewPager does not call onPageSelected for the page shown when the adapter is set, which
        // is why the branches above set page 0's labels, title and first request themselves.
        staticBossTypeTv.setText(viewPagerTitleType);
        staticBossDateTv.setText(currentMonth);
        // A repair row opens that employee's details for the chosen day; position indexes
        // repairNavs, which the adapter renders.
        statisticsRepairNavAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StatisticsActivity.this, StatisticsRepairNavActivity.class);
                intent.putExtra("employeeId", repairNavs.get(position).getEmployeeId());
                intent.putExtra("employeeName", repairNavs.get(position).getEmployeeName());
                intent.putExtra("searchTime", currentMonthDay);
                startActivity(intent);
            }
        });
        // A type row click branches on the statistic of the current page; the row is kept in the
        // item field so that success case 2 can still read it when a requested building list
        // arrives.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                item = datasBeans.get(position);
                Log.e(TAG, "StaticsBossFragment.onItemClick:--------------" + item);
                final Intent intent = new Intent();
                if (viewPagerTitleType.equals("当前收费比例") || viewPagerTitleType.equals("当前欠费比例")) {

                    // Parking fees skip the building list; "2" marks the paid ratio and "1" the
                    // arrears ratio, the same mapping used for the other fees below.
                    if (item.getCountName().equals("车位费")) {
                        intent.setClass(StatisticsActivity.this, CarPayActivity.class);
                        intent.putExtra("type", viewPagerTitleType.equals("当前收费比例") ? "2" : "1");
                        intent.putExtra("searchTime", currentMonthDay);
                        startActivity(intent);
                    } else {
                        intent.setClass(StatisticsActivity.this, StaticCategoryPayActivity.class);
                        // Without cached buildings this only sends request code 2, and the intent
                        // prepared here is dropped; success case 2 builds and starts an equivalent
                        // intent from the same item.
                        if (buildList == null || buildList.size() == 0) {
                            statiscsActivityPresenter.getBulidInfo(2, communityId);
                        } else {
                            // The list is passed whole as a Serializable extra, so the cached list
                            // instance must be serializable at run time.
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
                    // Maps 已出售未出租 to "1", 已出租 to "2" and 未出售 to "3"; any other name still launches
                    // the screen, with an empty type.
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
                        default:
                            break;
                    }
                    intent.setClass(StatisticsActivity.this, StatisticsHouseActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("车位统计")) {
                    String type = "";
                    // Same name-to-type mapping as the property page, sent to the parking screen.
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
                        default:
                            break;
                    }
                    intent.setClass(StatisticsActivity.this, StatisticsCarActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("住户统计")) {
                    String type = "";
                    // Maps 业主 to "1", 租客 to "2" and 亲属 to "3", which is not the order the legend
                    // lists them in; unknown names send an empty type.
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
                        default:
                            break;
                    }
                    intent.setClass(StatisticsActivity.this, StatisticsResidentActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                } else if (viewPagerTitleType.equals("报修统计")) {
                    // A click on this page only logs; no screen is opened.
                    Log.e(TAG, "StaticsBossFragment.onItemClick:---------------------报修统计");

                } else if (viewPagerTitleType.equals("投诉统计")) {
                    intent.setClass(StatisticsActivity.this, ComplainDealActivity.class);
                    // Maps 未处理 to "1" and 已处理 to "2"; any other name adds no "type" extra at all,
                    // unlike the other branches, which send an empty string.
                    switch (item.getCountName()){
                        case "未处理":
                            intent.putExtra("type", "1");
                            break;
                        case "已处理":
                            intent.putExtra("type", "2");
                            break;
                        default:
                            break;
                    }
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    protected void initInjector() {
    }

    @Override
    protected void requestData() {
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked(View view) {
        // The back icon is the only view bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object data) {
        // Request codes match the first argument of the presenter calls: 1 for chart counts, 2 for
        // buildings, 3 for per-employee repair rows.
        switch (requestCode) {
            case 1:
                StatisticsTypeBean statisticsTypeBean = (StatisticsTypeBean) data;
                // The chart is redrawn on every code 1 answer, the repair page included.
                inityuanhuan(statisticsTypeBean.getDatas());
                // The type list is refilled only outside the repair page; there the list shows
                // repairNavs from code 3, so this just redraws its current rows.
                if (!viewPagerTitleType.equals("报修统计")) {
                    datasBeans.clear();
                    datasBeans.addAll(statisticsTypeBean.getDatas());
                    adapter.setData(currentMonth, viewPagerTitleType);
                    adapter.notifyDataSetChanged();
                } else if (viewPagerTitleType.equals("报修统计")) {
                    statisticsRepairNavAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // Caches the buildings so later fee clicks skip the request; an empty or null
                // answer starts nothing, and the next fee click requests again.
                buildList = (List<StaticPayBuildRes.ItemBuild>) data;
                Intent intent = new Intent(StatisticsActivity.this, StaticCategoryPayActivity.class);
                intent.putExtra("builds", (Serializable) buildList);
                String type = "";
                if (viewPagerTitleType.equals("当前收费比例")) {
                    type = "2";
                } else if (viewPagerTitleType.equals("当前欠费比例")) {
                    type = "1";
                }
                if (buildList != null && buildList.size() > 0) {
                    intent.putExtra("type", type);
                    // item is the row whose click sent this request, so its name becomes the query
                    // type.
                    intent.putExtra("queryType", item.getCountName());
                    intent.putExtra("searchTime", currentMonthDay);
                    startActivity(intent);
                }
                break;
            case 3:
                List<StatisticsRepairNavRes.ItemStatisticsRepairNav> itemRepairNavs = (List<StatisticsRepairNavRes.ItemStatisticsRepairNav>) data;
                // Cleared and refilled in place so the repair adapter keeps the same list
                // reference.
                repairNavs.clear();
                repairNavs.addAll(itemRepairNavs);
                statisticsRepairNavAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private List<StaticPayBuildRes.ItemBuild> buildList;
    private StatisticsTypeBean.DatasBean item;

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
        // Runs for any request code. Except for the building lookup, the type list is emptied and
        // redrawn.
        if (requestCode != 2) {
            datasBeans.clear();
            adapter.setData(currentMonth, viewPagerTitleType);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds dotSize placeholder charts with one dot each, makes chart 0 the drawing target, then
     * installs the pager adapter, the page listener and a one-time dot spacing measurement; its
     * titleType parameter receives bossTitleType and hides the field of that name.
     */
    private void initFirstDot(final String titleType, int dotSize) {
        for (int i = 0; i < dotSize; i++) {
            PieChart pieChart = new PieChart(StatisticsActivity.this);
            inityuan(pieChart);
            mPieChartViews.add(pieChart);
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.shape_point_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dots after the first get a 10 dp left margin, so the measured spacing equals one
            // dot's width plus that margin in pixels.
            if (i > 0) {
                params.leftMargin = UIUtils.dip2Px(10);
            }
            point.setLayoutParams(params);
            pointContainerLl.addView(point);
        }
        // Page 0 is shown first, so the answer to initView's first request draws here.
        this.pieChart = mPieChartViews.get(0);
        mViewPager.setAdapter(new GuideAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println("当前位置:" + position + ";" + "偏移百分比:" + positionOffset);
                // The indicator follows the finger: with mPointDis 30, position 0 and offset 0.25
                // the margin is (int)(7.5 + 0 + 0.5) = 8, and at position 1 with offset 0 it is
                // (int)(30.5) = 30; the 0.5 rounds instead of truncating.
                int leftMargin = (int) (mPointDis * positionOffset + mPointDis * position + 0.5f);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leadPoint.getLayoutParams();
                params.leftMargin = leftMargin;
                leadPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                // The drawing target is switched before the request below, so its answer lands on
                // the chart of the page just selected.
                pieChart = mPieChartViews.get(position);
                // Compares the parameter, which holds bossTitleType, not the intent's "type"
                // field.
                if (titleType.equals("财务统计")) {
                    staitsGrabColorTv.setVisibility(View.GONE);
                    staitsGrabTv.setVisibility(View.GONE);
                    if (position == 0) {
                        viewPagerTitleType = "当前收费比例";
                        statiscsActivityPresenter.getPayCount(1, currentMonthDay);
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
                        statiscsActivityPresenter.getArrearsCount(1, currentMonthDay);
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
                        statiscsActivityPresenter.getHouseCount(1, currentMonthDay);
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
                        statiscsActivityPresenter.getParkingCount(1, currentMonthDay);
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
                        statiscsActivityPresenter.getOwnerCount(1, currentMonthDay);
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
                    // Page 0 requests both the chart (code 1) and the per-employee rows (code 3),
                    // and puts the repair adapter back on the list.
                    if (position == 0) {
                        viewPagerTitleType = "报修统计";
                        statiscsActivityPresenter.getRepairCount(1, currentMonthDay);
                        statiscsActivityPresenter.statisticsReportCount(3, currentMonthDay);
                        staitsGrabColorTv.setVisibility(View.VISIBLE);
                        staitsGrabTv.setVisibility(View.VISIBLE);
                        staitsGrabTv.setText("已抢单");
                        staitsFirstColorTv.setVisibility(View.VISIBLE);
                        staitsFirstTv.setText("已派工");
                        staitsFirstTv.setVisibility(View.VISIBLE);
                        staitsSecondColorTv.setVisibility(View.GONE);
                        staitsSecondTv.setText("已回单");
                        staitsSecondTv.setVisibility(View.VISIBLE);
                        staitsThirdColorTv.setVisibility(View.VISIBLE);
                        staitsThirdTv.setText("已完成");
                        staitsThirdTv.setVisibility(View.VISIBLE);
                        staitsFourthColorTv.setVisibility(View.VISIBLE);
                        staitsFourthTv.setText("未处理");
                        staitsFourthTv.setVisibility(View.VISIBLE);
                        staitsBossLv.setAdapter(statisticsRepairNavAdapter);
                    } else if (position == 1) {
                        staitsGrabColorTv.setVisibility(View.GONE);
                        staitsGrabTv.setVisibility(View.GONE);
                        // Complaint counts come back as code 1 and refill the type list; only the
                        // first two legend entries stay visible.
                        viewPagerTitleType = "投诉统计";
                        statiscsActivityPresenter.getComplaintCount(1, currentMonthDay);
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
                // The heading follows the page, and requestShownPage later reads the same value to
                // decide what to reload.
                staticBossTypeTv.setText(viewPagerTitleType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Child positions are only known after layout, so the spacing is measured from a global
        // layout callback and the listener is removed once two dots exist; with a single dot the
        // condition never holds, mPointDis stays 0 and the listener stays attached.
        leadPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (pointContainerLl.getChildCount() > 1) {
                    mPointDis = pointContainerLl.getChildAt(1).getLeft() - pointContainerLl.getChildAt(0).getLeft();
                    System.out.println("mPointDis:" + mPointDis);
                    leadPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }


    /**
     * Fills a new chart with three zero-valued slices, blank labels, an empty colour list, no
     * legend and the placeholder centre text, so each page has valid data before its first answer
     * arrives.
     */
    private void inityuan(PieChart statisticsPieChart) {
        ArrayList<Entry> entries = new ArrayList<>();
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
        pieData.setValueTextSize(11);
        pieData.setValueTextColor(0xffBFBFBF);
        statisticsPieChart.setData(pieData);
        Legend legend = statisticsPieChart.getLegend();
        legend.setEnabled(false);
        statisticsPieChart.setDescription("");
        statisticsPieChart.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        statisticsPieChart.invalidate();
    }

    /**
     * Rebuilds the current page's chart from a response: items with a zero count get no slice, the
     * rest become slices whose x index and colour both come from the item's position in the
     * incoming list.
     */
    private void inityuanhuan(List<StatisticsTypeBean.DatasBean> typeList) {
        ArrayList<Entry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            // Fee items keep fractional values, so a count such as 12.5 becomes a slice of 12.5.
            if (("水费".equals(typeList.get(i).getCountName()) ||
                    "电费".equals(typeList.get(i).getCountName()) ||
                    "物业费".equals(typeList.get(i).getCountName()) ||
                    "车位费".equals(typeList.get(i).getCountName()))) {
                // Skipping a zero item does not shift later colours, since colour follows i: fee
                // counts 10, 0, 30, 60 give three slices at x 0, 2 and 3 coloured yellow, gray and
                // red.
                if (Float.parseFloat(typeList.get(i).getCountNum()) != 0) {
                    labels.add(typeList.get(i).getCountName());
                    entries.add(new Entry(Float.parseFloat(typeList.get(i).getCountNum()), i));
                    // Colours are assigned only for positions 0 to 3, one per slice added.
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
            } else {
                // counts other than fees are truncated to whole numbers
                if ((int) (Float.parseFloat(typeList.get(i).getCountNum())) != 0) {
                    labels.add(typeList.get(i).getCountName());
                    // The truncated value is used both for the zero check and for the slice, so a
                    // count of 0.8 is treated as 0 and skipped.
                    entries.add(new Entry((int) Float.parseFloat(typeList.get(i).getCountNum()), i));
                    // The repair page starts with the grab colour at position 0, matching its
                    // extra 已抢单 legend entry.
                    if (viewPagerTitleType.equals("报修统计")) {
                        if (i == 0) {
                            list.add(UIUtils.getColor(R.color.statis_grab));
                        } else if (i == 1) {
                            list.add(UIUtils.getColor(R.color.statis_yellow));
                        } else if (i == 2) {
                            list.add(UIUtils.getColor(R.color.statis_green));
                        } else if (i == 3) {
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
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(list);
        // Slice values are drawn outside the slices with light gray connector lines.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(0xffBFBFBF);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(labels, dataSet);
        // With percent values on, each slice shows its share of the total through
        // PercentFormatter: counts 10, 30 and 60 read as 10%, 30% and 60%.
        pieChart.setUsePercentValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11);
        pieData.setValueTextColor(0xffBFBFBF);
        pieData.setDrawValues(true);
        pieChart.setDrawSliceText(false);
        pieChart.setData(pieData);
        pieChart.getLegend().setEnabled(false);
        pieChart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
        pieChart.setRotationEnabled(false);
        pieChart.setDescription("");
        // With no non-zero item left, the chart shows the same placeholder centre text as
        // inityuan; otherwise the centre stays empty.
        if (entries.size() > 0) {
            pieChart.setCenterText("");
        } else {
            pieChart.setCenterText("");
            pieChart.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        }
        pieChart.invalidate();
    }

    /**
     * Styles the whole string as normal weight, 0.9 times the base size and light gray; an empty
     * string gets spans over the range 0 to 0.
     */
    private SpannableString generateCenterSpannableText1(String str1) {
        SpannableString s1 = new SpannableString(str1);
        s1.setSpan(new StyleSpan(Typeface.NORMAL), 0, str1.length(), 0);
        s1.setSpan(new RelativeSizeSpan(0.9f), 0, str1.length(), 0);
        s1.setSpan(new ForegroundColorSpan(0xffBFBFBF), 0, str1.length(), 0);
        return s1;
    }

    /**
     * Serves the charts in mPieChartViews, one page per chart, wrapping each in a new centered
     * LinearLayout.
     */
    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPieChartViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the wrapper it adds to the container, so a page matches only
            // its own wrapper.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PieChart view = mPieChartViews.get(position);
            LinearLayout ll = new LinearLayout(StatisticsActivity.this);

            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(params);
            ll.setGravity(Gravity.CENTER);

            // Each chart is sized 240 by 180 dp, converted to pixels for the current screen.
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(
                    DensityUtil.dip2px(StatisticsActivity.this, 240),
                    DensityUtil.dip2px(StatisticsActivity.this, 180));
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            if (view != null) {
                // The pager may create a page again after destroying it, and a chart still
                // attached to an old wrapper would make addView throw, so it is detached first.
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
            // Removes the wrapper created by instantiateItem; the chart itself stays in
            // mPieChartViews for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * Opens a date wheel popup at 90 percent of the screen width; confirming replaces the chosen
     * day and month and reloads the current page, and dismissing restores the dimmed window.
     */
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // On a 1080-pixel-wide screen the popup is (int)(1080 * 0.9) = 972 pixels wide.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, false, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The wheel starts from the current month's string only when it parses in the "yyyy-MM-dd"
        // pattern; otherwise the calendar stays at the current moment.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, so this month value is passed to the wheel as is for
        // both the end month and the start position.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A non-null background lets the focusable popup be dismissed by an outside touch or the
        // back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the activity while the popup shows; poponDismissListener sets the alpha back to 1.
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The wheel's text becomes the new request day unchanged, so it must have the form
                // the presenter calls expect.
                beginTime = wheelMainDate.getTime().toString();
                Log.d(TAG, "onClick: " + beginTime);
                currentMonthDay = beginTime;
                // The text must contain at least two parts separated by "-"; "YYYY-MM-DD" gives
                // the month label "YYYY-MM".
                String[] splitDate = currentMonthDay.split("-");
                currentMonth = splitDate[0] + "-" + splitDate[1];
                staticBossDateTv.setText(currentMonth);
                mPopupWindow.dismiss();
                // Reloads only the statistic on the page shown; other pages pick up the new day
                // when they are selected.
                requestShownPage();
            }
        });
    }

    /**
     * Refreshes only the statistic on the page now shown, chosen by bossTitleType. The "报修统计"
     * entry sets bossTitleType to "物业统计", so it is handled by the last branch.
     */
    private void requestShownPage() {
        if (bossTitleType.equals("财务统计")) {
            if ("当前收费比例".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getPayCount(1, currentMonthDay);
            } else if ("当前欠费比例".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getArrearsCount(1, currentMonthDay);
            }
        } else if (bossTitleType.equals("小区统计")) {
            if ("房产统计".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getHouseCount(1, currentMonthDay);
            } else if ("车位统计".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getParkingCount(1, currentMonthDay);
            } else if ("住户统计".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getOwnerCount(1, currentMonthDay);
            }
        } else if (bossTitleType.equals("物业统计")) {
            if ("报修统计".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getRepairCount(1, currentMonthDay);
                statiscsActivityPresenter.statisticsReportCount(3, currentMonthDay);
            } else if ("投诉统计".equals(viewPagerTitleType)) {
                statiscsActivityPresenter.getComplaintCount(1, currentMonthDay);
            }
        }
    }

    @OnClick(R.id.static_boss_date_tv)
    public void onClick() {
        // Tapping the date label opens the picker.
        showBottomPopupWindow();
    }

    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha, from 0 (transparent) to 1 (opaque).
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestNoticeData(String requestType) {
        if (requestType.equals("switch")) {
            Log.e(TAG, "HomeFragment.requestNoticeData:------------切换了小区-------------");
            communityId = SPUtils.getString(this, "communityId", "");
            // Dropping the cache makes the next fee row click request buildings for the newly read
            // community.
            buildList = null;
        }
        // Every event, whether "switch" (a write elsewhere) or anything else, reloads the page shown.
        requestShownPage();
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the window goes away, so it does not outlive its activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
        // Unbinding runs only when unbinder holds a value.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Pairs with the register call in initView, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Restores the full window alpha that showBottomPopupWindow dimmed to 0.6, whichever way the
     * popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
