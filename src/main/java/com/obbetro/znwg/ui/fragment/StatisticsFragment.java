/*
 * Shows monthly statistics as a pie chart with a list below it, under two tabs: attendance and
 * work orders. When the view is created, it binds the views, sets the current month, draws a
 * placeholder chart and asks the injected presenter for attendance counts with request code 1.
 * Picking a tab, or confirming a date in the bottom picker, resets the chart and requests code 1
 * or code 2 for the chosen day. Replies arrive through success, which renders a reply only when
 * its code matches the tab recorded in titleType. The fields titleType, currentMonthDay and
 * currentMonth are the state that ties tabs, picker and replies together.
 */
package com.obbetro.znwg.ui.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.StatisticsTypeAdapter;
import com.obbetro.znwg.adapter.StatisticsWorkDayAdapter;
import com.obbetro.znwg.component.fragment.DaggerStatisticsFragmentComponent;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.AttendanceCountBean;
import com.obbetro.znwg.model.StatisticsLevel0Item;
import com.obbetro.znwg.model.StatisticsLevel1Item;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.module.fragment.StatisticsFragmentModule;
import com.obbetro.znwg.presenter.fragment.StatisticsFragmentPresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.RecycleViewDivider;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.UIUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the IView for its presenter, so all network results come back through success and failed
 * with the request code that was sent.
 */
public class StatisticsFragment extends Fragment implements IView {

    private static final String TAG = "StatisticsFragment";

    /**
     * Filled in by the Dagger component in onCreate, which runs before onCreateView sends the
     * first request through it.
     */
    @Inject
    StatisticsFragmentPresenter statisticsFragmentPresenter;

    @BindView(R.id.statistics_pie_chart1)
    PieChart statisticsPieChart1;

    @BindView(R.id.statistics_recycle_view)
    RecyclerView statisticsRecycleView;

    @BindView(R.id.tatistic_status_bar_tv)
    TextView tatistic_status_bar_tv;

    @BindView(R.id.statistics_tab_root)
    LinearLayout statisticsTabRoot;

    @BindView(R.id.statistics_tabs)
    TabLayout statisticsTabs;

    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.staits_peoper_first_color_tv)
    TextView staitsPeoperFirstColorTv;

    @BindView(R.id.staits_peoper_first_tv)
    TextView staitsPeoperFirstTv;

    @BindView(R.id.staits_peoper_second_color_tv)
    TextView staitsPeoperSecondColorTv;

    @BindView(R.id.staits_peoper_second_tv)
    TextView staitsPeoperSecondTv;

    @BindView(R.id.staits_peoper_third_color_tv)
    TextView staitsPeoperThirdColorTv;

    @BindView(R.id.staits_peoper_third_tv)
    TextView staitsPeoperThirdTv;

    @BindView(R.id.staits_peoper_fourth_color_tv)
    TextView staitsPeoperFourthColorTv;

    @BindView(R.id.staits_peoper_fourth_tv)
    TextView staitsPeoperFourthTv;

    @BindView(R.id.statistics_date_tv)
    TextView statisticsDateTv;


    /**
     * Level-0 groups, each holding its dates as sub-items; initDayData1 clears and refills this
     * list before handing it to a new StatisticsWorkDayAdapter.
     */
    private List<MultiItemEntity> personDayList = new ArrayList<>();

    private StatisticsWorkDayAdapter adapter;

    /**
     * Kept so onDestroyView can release the ButterKnife bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Year and month shown in the date label and handed to the work-order adapter, while
     * currentMonthDay holds the full date sent to the presenter.
     */
    private String currentMonth;
    private PopupWindow mPopupWindow;
    private WheelMain wheelMainDate;
    private String beginTime;
    private View menuView;
    private String currentMonthDay;

    private List<StatisticsTypeBean.DatasBean> datasBeans = new ArrayList<StatisticsTypeBean.DatasBean>();
    private StatisticsTypeAdapter gongdanAdapter;

    /**
     * Label of the selected tab, starting on attendance to match the first tab added; success
     * compares against it to drop replies meant for the other tab.
     */
    private String titleType = "考勤";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the presenter with this fragment as its view, so the presenter can call back into
        // success and failed.
        DaggerStatisticsFragmentComponent.builder().statisticsFragmentModule(new StatisticsFragmentModule(this)).build().in(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params declared on the layout's root element are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_statistics, null);
        unbinder = ButterKnife.bind(this, view);
        commonTitleTv.setText("统计");
        statisticsTabs.addTab(statisticsTabs.newTab().setText("考勤"));
        statisticsTabs.addTab(statisticsTabs.newTab().setText("工单"));

        // Sizes the spacer view to the status bar height, so the content starts below a
        // translucent status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarCompat.getStatusBarHeight(getContext()));
        tatistic_status_bar_tv.setLayoutParams(layoutParams);

        // Both values come from the same clock reading; the day-precise one is what the presenter
        // receives.
        currentMonthDay = DateUtils.getYearAndMonthAndDay(System.currentTimeMillis());
        currentMonth = DateUtils.getYearAndMonth(System.currentTimeMillis());
        statisticsDateTv.setText(currentMonth);
        // Draws an empty placeholder pie until the first reply arrives.
        inityuan();
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        statisticsRecycleView.setLayoutManager(layoutManager);
        statisticsRecycleView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.grayLine), true));
        // Registered after both tabs are added, so the automatic selection of the first tab fires
        // no callback; the block after this listener sets that first state by hand instead.
        statisticsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Branches on the visible tab text, so these literals must match the labels passed
                // to newTab above.
                if (tab.getText().toString().equals("考勤")) {
                    titleType = "考勤";
                    inityuan();
                    // Code 1 pairs with the attendance branch in success, which casts the reply to
                    // AttendanceCountBean.
                    statisticsFragmentPresenter.getAttendanceCount(1, currentMonthDay);
                    staitsPeoperFirstColorTv.setVisibility(View.VISIBLE);
                    staitsPeoperFirstTv.setVisibility(View.VISIBLE);
                    staitsPeoperSecondColorTv.setVisibility(View.VISIBLE);
                    staitsPeoperSecondTv.setVisibility(View.VISIBLE);
                    staitsPeoperThirdColorTv.setVisibility(View.VISIBLE);
                    staitsPeoperThirdTv.setVisibility(View.VISIBLE);
                    // The fourth legend row stays hidden on both tabs; only three categories, or
                    // two, are labelled.
                    staitsPeoperFourthColorTv.setVisibility(View.GONE);
                    staitsPeoperFourthTv.setVisibility(View.GONE);
                    staitsPeoperFirstTv.setText("出勤");
                    staitsPeoperSecondTv.setText("外出");
                    staitsPeoperThirdTv.setText("请假");
                } else if (tab.getText().toString().equals("工单")) {
                    // Set before the request, so a late attendance reply that arrives after
                    // switching is ignored by success.
                    titleType = "工单";
                    staitsPeoperFirstColorTv.setVisibility(View.VISIBLE);
                    staitsPeoperFirstTv.setVisibility(View.VISIBLE);
                    staitsPeoperSecondColorTv.setVisibility(View.VISIBLE);
                    staitsPeoperSecondTv.setVisibility(View.VISIBLE);
                    staitsPeoperThirdColorTv.setVisibility(View.GONE);
                    staitsPeoperThirdTv.setVisibility(View.GONE);
                    staitsPeoperFourthColorTv.setVisibility(View.GONE);
                    staitsPeoperFourthTv.setVisibility(View.GONE);
                    staitsPeoperFirstTv.setText("未完成");
                    staitsPeoperSecondTv.setText("已完成");
                    // Resets the chart first, so the previous tab's slices are not shown while the
                    // work-order reply is pending.
                    inityuan();
                    // Code 2 pairs with the branch in success that casts the reply to
                    // StatisticsTypeBean.
                    statisticsFragmentPresenter.getReportCount(2, currentMonthDay);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Repeats the attendance branch of the listener, because the initially selected first tab
        // never triggers onTabSelected.
        staitsPeoperFirstColorTv.setVisibility(View.VISIBLE);
        staitsPeoperFirstTv.setVisibility(View.VISIBLE);
        staitsPeoperSecondColorTv.setVisibility(View.VISIBLE);
        staitsPeoperSecondTv.setVisibility(View.VISIBLE);
        staitsPeoperThirdColorTv.setVisibility(View.VISIBLE);
        staitsPeoperThirdTv.setVisibility(View.VISIBLE);
        staitsPeoperFourthColorTv.setVisibility(View.GONE);
        staitsPeoperFourthTv.setVisibility(View.GONE);
        staitsPeoperFirstTv.setText("出勤");
        staitsPeoperSecondTv.setText("外出");
        staitsPeoperThirdTv.setText("请假");
        statisticsFragmentPresenter.getAttendanceCount(1, currentMonthDay);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the bound fields must not be touched after this point.
        unbinder.unbind();
    }

    /**
     * Shows an empty pie: three zero-valued entries at x indices 0, 1 and 2, three blank x labels,
     * and a centre message meaning no statistics data yet.
     */
    private void inityuan() {
        // PieChart Config
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        Entry Entry1 = new Entry(0, 0);
        yVals1.add(Entry1);
        Entry Entry2 = new Entry(0, 1);
        yVals1.add(Entry2);
        Entry Entry3 = new Entry(0, 2);
        yVals1.add(Entry3);
        PieDataSet dataSet = new PieDataSet(yVals1, "");

        // Gap between slices and how far a selected slice is pushed out, both in chart units.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // 显示小数点1位
        dataSet.setValueFormatter(new DefaultValueFormatter(1));
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // 饼状图颜色设置
        colors.add(0xffedb906);
        colors.add(0xff58c886);
        colors.add(0xffbfbfbf);
        dataSet.setColors(colors);

        // The two segments of the leader line drawn from each slice to its value placed outside
        // the slice.
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // 悬线颜色
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setLabel("");
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("");
        xVals.add("");
        xVals.add("");

        // The x label list must be as long as the entries' x indices reach, which is why three
        // blank labels were added for indices 0 to 2.
        PieData pieData = new PieData(xVals, dataSet);
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffbfbfbf);
        statisticsPieChart1.setData(pieData);
        Legend mLegend = statisticsPieChart1.getLegend(); // 设置比例图
        // The legend is disabled, so the position, text and form settings below only take effect
        // if it is enabled again.
        mLegend.setEnabled(false);
        // 设置比例图的位置
        mLegend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);// 水平颜色下方

        mLegend.setTextSize(13f); // 字体
        mLegend.setTextColor(getResources().getColor(R.color.grayText));
        mLegend.setFormSize(0f);
        statisticsPieChart1.setDescription("");

        statisticsPieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        statisticsPieChart1.invalidate();
    }

    /**
     * Styles the first four characters small and gray and the characters from index 5 to the end
     * larger and black, leaving index 4 unstyled. The text needs at least five characters, because
     * a span starting at 5 on a shorter string throws IndexOutOfBoundsException.
     */
    private SpannableString generateCenterSpannableText(String centerContent) {
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, 4, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, 4, 0);
        s.setSpan(new ForegroundColorSpan(0xffbfbfbf), 0, 4, 0);
        s.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 5, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xff000000), 5, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.2f), 5, s.length(), 0);
        return s;
    }

    /**
     * Applies one small gray style across the whole string, so it works for text of any length.
     */
    private SpannableString generateCenterSpannableText1(String centerContent) {
        SpannableString s = new SpannableString(centerContent);
        s.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0, centerContent.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.9f), 0, centerContent.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xffbfbfbf), 0, centerContent.length(), 0);
        return s;
    }

    /**
     * Builds work-order slices from the reply's list. An entry is kept only when its countNum
     * truncates to a nonzero int: "0.7" becomes 0 and is skipped, while "1.5" becomes 1 and is
     * kept with the value 1.5. Text that is not numeric makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void inityuanhuan(List<StatisticsTypeBean.DatasBean> typeList) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        Entry Entry;
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < typeList.size(); i++) {
            if(((int)Float.parseFloat(typeList.get(i).getCountNum())) != 0){
                xVals.add(typeList.get(i).getCountName());
                // The entry's x index is the position in the reply's list, so skipping an item
                // leaves a gap in the indices.
                Entry = new Entry(Float.parseFloat(typeList.get(i).getCountNum()), i);
                yVals1.add(Entry);
                // The colour is chosen by the original list position: 0 is yellow, 1 green, 2
                // gray, 3 red; positions from 4 on add no colour.
                if (i == 0) {
                    colors.add(UIUtils.getColor(R.color.statis_yellow));
                } else if (i == 1) {
                    colors.add(UIUtils.getColor(R.color.statis_green));
                } else if (i == 2) {
                    colors.add(UIUtils.getColor(R.color.statis_gray));
                } else if (i == 3) {
                    colors.add(UIUtils.getColor(R.color.statis_red));
                }
            }


        }
        // Colours are applied in the order they were appended, which is the order of the kept
        // entries.
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // 饼状图颜色设置
        dataSet.setColors(colors);
        // The leader line starts at 80 percent of the slice radius and then runs out, so values
        // sit outside the ring.
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // 悬线颜色
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // Values are shown as each slice's share of the total: counts 3 and 1 become 75% and 25%,
        // formatted by PercentFormatter.
        PieData pieData = new PieData(xVals, dataSet);
        // 用百分比显示
        statisticsPieChart1.setUsePercentValues(true);

        // 百分比符号
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffbfbfbf);
        pieData.setDrawValues(true);
        // Slice names are not drawn on the chart; only the percentage values appear.
        statisticsPieChart1.setDrawSliceText(false);
        statisticsPieChart1.setData(pieData);
        Legend mLegend = statisticsPieChart1.getLegend(); // 设置比例图
        mLegend.setEnabled(false);
        statisticsPieChart1.setExtraOffsets(5, 5, 5, 5);
        statisticsPieChart1.setRotationEnabled(false);
        statisticsPieChart1.setDescription("");
        // An empty entry list means every count was zero, so the no-data message replaces the
        // blank centre.
        if (yVals1.size() > 0) {
            statisticsPieChart1.setCenterText("");
        } else {
            statisticsPieChart1.setCenterText("");
            statisticsPieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        }

        statisticsPieChart1.invalidate();
    }

    /**
     * Turns the three date lists into slices sized by list length, adding a slice only for a
     * non-empty list. For example, 18 attendance days, 2 outings and 0 leave days give two slices,
     * shown as 90% and 10%. The label and colour for each slice are appended together with its
     * entry, so all three lists stay aligned.
     */
    private void inityuanhuan1(AttendanceCountBean.DataBean dataBean) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        Entry Entry;
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (dataBean.getWork().size() != 0) {
            Entry = new Entry(dataBean.getWork().size(), 0);
            yVals1.add(Entry);
            xVals.add("出勤");
            colors.add(UIUtils.getColor(R.color.statis_yellow));
        }
        if (dataBean.getWaichu().size() != 0) {
            Entry = new Entry(dataBean.getWaichu().size(), 0);
            yVals1.add(Entry);
            xVals.add("外出");
            colors.add(UIUtils.getColor(R.color.statis_green));
        }
        if (dataBean.getQingjia().size() != 0) {
            Entry = new Entry(dataBean.getQingjia().size(), 0);
            yVals1.add(Entry);
            xVals.add("请假");
            colors.add(UIUtils.getColor(R.color.statis_gray));
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        // 饼状图颜色设置
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // 悬线颜色
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(xVals, dataSet);
        // 用百分比显示
        statisticsPieChart1.setUsePercentValues(true);

        // 百分比符号
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(0xffbfbfbf);
        pieData.setDrawValues(true);
        statisticsPieChart1.setDrawSliceText(false);
        statisticsPieChart1.setData(pieData);
        Legend mLegend = statisticsPieChart1.getLegend(); // 设置比例图
        mLegend.setEnabled(false);
        statisticsPieChart1.setExtraOffsets(5, 5, 5, 5);
        statisticsPieChart1.setRotationEnabled(false);
        statisticsPieChart1.setDescription("");
        if (yVals1.size() > 0) {
            statisticsPieChart1.setCenterText("");
        } else {
            statisticsPieChart1.setCenterText("");
            statisticsPieChart1.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        }

        statisticsPieChart1.invalidate();
    }

    /**
     * Renders a reply only when its request code matches the tab still selected; for example, a
     * code 1 reply that arrives after switching to work orders is dropped.
     */
    @Override
    public void success(int requestCode, Object o) {
        if (requestCode == 1 && titleType.equals("考勤")) {
            AttendanceCountBean attendanceCountBean = (AttendanceCountBean) o;
            inityuanhuan1(attendanceCountBean.getData());
            // The chart and the list are both drawn from the same DataBean, so their counts agree.
            initDayData1(attendanceCountBean.getData());
        } else if (requestCode == 2 && titleType.equals("工单")) {
            StatisticsTypeBean statisticsTypeBean = (StatisticsTypeBean) o;
            Log.d(TAG, "success: " + statisticsTypeBean.toString());
            inityuanhuan(statisticsTypeBean.getDatas());
            // The backing list is refilled in place, then a new adapter is created with the
            // current month, so the month label in the list follows the date picker.
            datasBeans.clear();
            datasBeans.addAll(statisticsTypeBean.getDatas());
            gongdanAdapter = new StatisticsTypeAdapter(datasBeans, currentMonth, "工单", getActivity());
            statisticsRecycleView.setAdapter(gongdanAdapter);
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    /**
     * Builds three level-0 groups from fixed titles and counts, appending to personDayList without
     * clearing it first and without setting an adapter.
     */
    private void initDayData() {
        //一级列表，存储0，1，2  出勤天数，外出天数，请假天数
        List<String> dayTitles = new ArrayList<>();
        //每个类型对应的天数
        List<String> dayCount = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent0 = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent1 = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent2 = new ArrayList<>();
        List<List<StatisticsLevel1Item>> dayConentList = new ArrayList<>();

        dayConent0.add(new StatisticsLevel1Item("2017-07-08"));
        dayConent0.add(new StatisticsLevel1Item("2017-07-09"));
        dayConent0.add(new StatisticsLevel1Item("2017-07-10"));

        dayConent1.add(new StatisticsLevel1Item("2018-07-08"));
        dayConent1.add(new StatisticsLevel1Item("2018-07-09"));
        dayConent1.add(new StatisticsLevel1Item("2018-07-10"));

        dayConent2.add(new StatisticsLevel1Item("2019-07-08"));
        dayConent2.add(new StatisticsLevel1Item("2019-07-09"));
        dayConent2.add(new StatisticsLevel1Item("2019-07-10"));

        dayConentList.add(dayConent0);
        dayConentList.add(dayConent1);
        dayConentList.add(dayConent2);

        dayTitles.add("出勤天数");
        dayTitles.add("外出天数");
        dayTitles.add("请假天数");

        dayCount.add("11天");
        dayCount.add("12天");
        dayCount.add("13天");

        for (int i = 0; i < 3; i++) {
            StatisticsLevel0Item statisticsLevel0Item = new StatisticsLevel0Item();
            statisticsLevel0Item.setLevel0Title(dayTitles.get(i));
            statisticsLevel0Item.setLevel0DayCount(dayCount.get(i));
            for (int j = 0; j < 3; j++) {
                statisticsLevel0Item.addSubItem(dayConent0.get(j));
            }
            personDayList.add(statisticsLevel0Item);
        }
    }

    /**
     * Rebuilds the list as three groups (attendance, outings, leave days). Each group's title
     * count is its raw list size plus the day unit, while its sub-items skip empty strings: a work
     * list of three entries with one empty string shows a count of 3 but only two date rows.
     */
    private void initDayData1(AttendanceCountBean.DataBean dataBeans) {
        // Cleared first, because each attendance reply would otherwise append three more groups.
        personDayList.clear();
        //一级列表，存储0，1，2  出勤天数，外出天数，请假天数
        List<String> dayTitles = new ArrayList<>();
        //每个类型对应的天数
        List<String> dayCount = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent0 = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent1 = new ArrayList<>();
        List<StatisticsLevel1Item> dayConent2 = new ArrayList<>();
        List<List<StatisticsLevel1Item>> dayConentList = new ArrayList<>();
        dayTitles.add("出勤天数");
        dayTitles.add("外出天数");
        dayTitles.add("请假天数");

        dayCount.add(dataBeans.getWork().size() + "天");
        dayCount.add(dataBeans.getWaichu().size() + "天");
        dayCount.add(dataBeans.getQingjia().size() + "天");

        for (int i = 0; i < dataBeans.getWork().size(); i++) {
            if (!StringUtils.isEmpty(dataBeans.getWork().get(i))) {
                dayConent0.add(new StatisticsLevel1Item(dataBeans.getWork().get(i)));
            }

        }
        for (int i = 0; i < dataBeans.getWaichu().size(); i++) {
            if (!StringUtils.isEmpty(dataBeans.getWaichu().get(i))) {
                dayConent1.add(new StatisticsLevel1Item(dataBeans.getWaichu().get(i)));
            }
        }
        for (int i = 0; i < dataBeans.getQingjia().size(); i++) {
            if (!StringUtils.isEmpty(dataBeans.getQingjia().get(i))) {
                dayConent2.add(new StatisticsLevel1Item(dataBeans.getQingjia().get(i)));
            }
        }

        dayConentList.add(dayConent0);
        dayConentList.add(dayConent1);
        dayConentList.add(dayConent2);

        // Groups are created in the order of dayTitles, so index i pairs titles, counts and date
        // lists by position.
        for (int i = 0; i < 3; i++) {
            StatisticsLevel0Item statisticsLevel0Item = new StatisticsLevel0Item();
            statisticsLevel0Item.setLevel0Title(dayTitles.get(i));
            statisticsLevel0Item.setLevel0DayCount(dayCount.get(i));
            for (int j = 0; j < dayConentList.get(i).size(); j++) {
                statisticsLevel0Item.addSubItem(dayConentList.get(i).get(j));
            }
            personDayList.add(statisticsLevel0Item);
        }
        // A fresh adapter on every reply replaces the one the RecyclerView held before.
        adapter = new StatisticsWorkDayAdapter(personDayList);
        statisticsRecycleView.setAdapter(adapter);

    }


    /**
     * Opens a date picker popup at the bottom of the screen. Confirming a date stores it, updates
     * the label and re-requests statistics for the selected tab.
     */
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        final int w = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // The popup is 90 percent of the screen width; on a screen 1080 pixels wide that gives
        // (int)(1080 * 0.9) = 972 pixels.
        mPopupWindow = new PopupWindow(menuView, (int) (w * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);


        ScreenInfo screenInfoDate = new ScreenInfo(getActivity());
        wheelMainDate = new WheelMain(menuView, false, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        // The picker's starting date comes from this string only if JudgeDate accepts it as
        // yyyy-MM-dd; otherwise, or if the Date constructor throws, the calendar keeps the current
        // time.
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();

        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and this value is passed to setEndMonth and
        // initDateTimePicker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        Log.d(TAG, "showBottomPopupWindow: " + month);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day, 0, 0);

        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Giving the popup a background drawable, together with focusable and touchable, lets a
        // touch outside it or the back key close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // The title view only supplies the window token; the popup is placed at the bottom, lifted
        // by 20 dp converted to pixels.
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        // 设置背景阴影
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the whole activity window to 60 percent opacity while the popup is open.
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The picker value must contain at least two parts separated by "-", or the split
                // below leaves too few parts and split[1] throws ArrayIndexOutOfBoundsException.
                beginTime = wheelMainDate.getTime().toString();
                Log.d(TAG, "onClick: " + beginTime);
                currentMonthDay = beginTime;
                String[] split = currentMonthDay.split("-");
                // Keeps only the first two parts, so a value made of year, month and day parts
                // becomes year-month for the label.
                currentMonth = split[0] + "-" + split[1];
                statisticsDateTv.setText(currentMonth);

                // Dismissing here triggers poponDismissListener, which restores the window alpha.
                mPopupWindow.dismiss();
                // Re-requests data for whichever tab is selected, resetting the chart first so the
                // old month's slices are not shown.
                if (titleType.equals("考勤")) {
                    inityuan();
                    statisticsFragmentPresenter.getAttendanceCount(1, currentMonthDay);
                } else if (titleType.equals("工单")) {
                    inityuan();
                    statisticsFragmentPresenter.getReportCount(2, currentMonthDay);
                }

            }
        });
    }

    /**
     * Tapping the date row opens the picker popup.
     */
    @OnClick({R.id.statistics_date_ll})
    public void onClick() {
        showBottomPopupWindow();
    }

    /**
     * Changes the opacity of the whole activity window, from 0.0 (transparent) to 1.0 (opaque);
     * the popup passes 0.6 to dim and 1 to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Undoes the dimming applied when the popup was shown.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

            backgroundAlpha(1f);
        }
    }
}
