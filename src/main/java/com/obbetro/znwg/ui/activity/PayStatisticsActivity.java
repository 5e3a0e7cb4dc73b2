/*
 * Shows billing statistics: totals for amount due, paid and unpaid, plus a pie chart of fees by
 * type. On start it draws an empty placeholder chart and asks the presenter for the current day's
 * figures under request code 1. The date popup repeats that request for a chosen date, and a
 * result from the search screen triggers a filtered request under code 2. Both answers arrive in
 * success, which fills the text views, remembers the unpaid amount and redraws the chart. The
 * search filters kept in fields are later passed on when the unpaid row opens the payment record
 * list.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.PayStatisticsBean;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 *  帐单统计
 *
 */
public class PayStatisticsActivity extends BaseActivity {

    /**
     * Request code for the search screen; onActivityResult reads filters only when the result
     * carries this code together with RESULT_OK.
     */
    private static final int REQUESTSEARCH = 0x114;
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.iv_select_time)
    ImageView ivSelectTime;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_should_pay_money)
    TextView tvShouldPayTotal;
    @BindView(R.id.tv_ture_pay_money)
    TextView tvTurePayTotal;
    @BindView(R.id.tv_no_pay_money)
    TextView tvNoPayTotal;
    @BindView(R.id.rl_no_pay)
    RelativeLayout rlNoPay;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    /**
     * Holds the latest response; inityuanhuan reads its fee list, so success assigns it before
     * redrawing the chart.
     */
    PayStatisticsBean payStatisticsBean=new PayStatisticsBean();
    private PopupWindow mPopupWindow;
    private WheelMain wheelMainDate;
    private View menuView;
    private String selectTime;
    /**
     * Search filters, empty until a search returns; forwarded unchanged as extras to the payment
     * record screen when the unpaid row is tapped.
     */
    private String startMonth="";
    private String endMonth="";
    private String feeType="";
    private String buildingId="";
    private String unitId="";
    private String roomId="";
    /**
     * Unpaid total from the last response; while it is empty or exactly "0.00", tapping the unpaid
     * row only shows a toast. Starting at "0.00" keeps the row inert before any data has loaded.
     */
    private String noPayMoney="0.00";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_statistics);
        ButterKnife.bind(this);
        commonTitleTv.setText("财务统计");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Draws the placeholder first so the chart is not blank while the request is in flight.
        inityuan(pieChart);
        requestData();
    }

    @Override
    protected void requestData() {
        // Today's date is sent under request code 1, the same code the date popup uses, so both
        // answers take the non-search chart branch in success.
        String currentDate=DateUtils.getYearAndMonthAndDay(System.currentTimeMillis());
        payStatisticsPresenter.getDayFeeInfos(1,currentDate);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.iv_search,R.id.iv_select_time,R.id.rl_no_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_search:
                Intent intent = new Intent(PayStatisticsActivity.this, PaySearchActivity.class);
                startActivityForResult(intent, REQUESTSEARCH);
                break;
            case R.id.iv_select_time:
                showBottomPopupWindow();
                break;
            case R.id.rl_no_pay:
                // The check is an exact string match, so "0.00" blocks the click but a value
                // written differently, such as "0", still opens the record list.
                if(StringUtils.isEmpty(noPayMoney)||"0.00".equals(noPayMoney)){
                    ToastUtil.showToast("暂无未缴费");
                    return;
                }
                Intent intentpay=new Intent(this,PayRecordActivity.class);
                intentpay.putExtra("startMonth",startMonth);
                intentpay.putExtra("endMonth",endMonth);
                intentpay.putExtra("feeType",feeType);
                intentpay.putExtra("buildingId",buildingId);
                intentpay.putExtra("unitId",unitId);
                intentpay.putExtra("roomId",roomId);
                startActivity(intentpay);
                break;
        }
    }

    /**
     * Placeholder chart with three zero-valued entries, empty labels, no legend and grey "no data"
     * center text; used on start and whenever a response has no fees.
     */
    private void inityuan(PieChart pieChart) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(0, 0));
        yVals1.add(new Entry(0, 1));
        yVals1.add(new Entry(0, 2));
        PieDataSet set1 = new PieDataSet(yVals1, "");
        ArrayList<Integer> colors = new ArrayList<Integer>();
        set1.setColors(colors);
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("");
        xVals.add("");
        xVals.add("");
        PieData data = new PieData(xVals, set1);
        data.setValueTextSize(11f);
        data.setValueTextColor(0xffbfbfbf);
        pieChart.setData(data);
        Legend l = pieChart.getLegend();
        l.setEnabled(false);
        pieChart.setDescription("");
        pieChart.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        pieChart.invalidate();
    }

    /**
     * Styles the whole string uniformly at 0.9x size in light grey, for the no-data center label.
     */
    private SpannableString generateCenterSpannableText1(String mCenterText) {
        SpannableString s = new SpannableString(mCenterText);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, mCenterText.length(), 0);
        s.setSpan(new RelativeSizeSpan(.9f), 0, mCenterText.length(), 0);
        s.setSpan(new ForegroundColorSpan(0xffbfbfbf), 0, mCenterText.length(), 0);
        return s;
    }


    /**
     * Splits the center text at a fixed index of 7, the length of seven-character labels such as
     * "实缴费用(元)". The label keeps normal size in mid grey, while everything after it (the line
     * break and the amount) is drawn 1.8x larger and darker. The string must have at least 7
     * characters, otherwise setSpan rejects the range. For "实缴费用(元)\r\n120.50", characters 0 to 6
     * form the label and 7 onward the figure.
     */
    private SpannableString generateCenterSpannableText(String mCenterText) {
        SpannableString s = new SpannableString(mCenterText);
        int startIndex = 0;
        int endIndex = 7;
        s.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, 0);
        s.setSpan(new RelativeSizeSpan(1f), startIndex, endIndex, 0);
        s.setSpan(new ForegroundColorSpan(0xff666666), startIndex, endIndex, 0);

        startIndex = 7;
        endIndex = mCenterText.length();
        s.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, 0);
        s.setSpan(new RelativeSizeSpan(1.8f), startIndex, endIndex, 0);
        s.setSpan(new ForegroundColorSpan(0xff333333), startIndex, endIndex, 0);

        return s;
    }


    @Override
    public void success(int requestCode, Object result) {
        // Code 1 answers a day query (from start or the date popup) and code 2 answers a search.
        // Both branches do the same text updates and differ only in the flag passed to the chart
        // builder.
        if(requestCode==1){
            payStatisticsBean= (PayStatisticsBean) result;
            tvTitle.setText(payStatisticsBean.getData().getTitle());
            // An empty comment hides the subtitle so it takes no space.
            if(StringUtils.isEmpty(payStatisticsBean.getData().getComment())){
                tvSubTitle.setVisibility(View.GONE);
            }else{
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            tvSubTitle.setText(payStatisticsBean.getData().getComment());
            // 账单统计
            tvShouldPayTotal.setText(payStatisticsBean.getData().getTotal());
            tvTurePayTotal.setText(payStatisticsBean.getData().getPaid());
            tvNoPayTotal.setText(payStatisticsBean.getData().getUnpaid());
            // Kept for the unpaid-row click check.
            noPayMoney=payStatisticsBean.getData().getUnpaid();
            // 饼状图
            if(payStatisticsBean.getData().getFees()!=null&&payStatisticsBean.getData().getFees().size()>0){
                inityuanhuan(false);
            }else{
                inityuan(pieChart);
            }

        }else if(requestCode==2){
            payStatisticsBean= (PayStatisticsBean) result;
            tvTitle.setText(payStatisticsBean.getData().getTitle());
            if(StringUtils.isEmpty(payStatisticsBean.getData().getComment())){
                tvSubTitle.setVisibility(View.GONE);
            }else{
                tvSubTitle.setVisibility(View.VISIBLE);
            }
            tvSubTitle.setText(payStatisticsBean.getData().getComment());
            // 账单统计
            tvShouldPayTotal.setText(payStatisticsBean.getData().getTotal());
            tvTurePayTotal.setText(payStatisticsBean.getData().getPaid());
            tvNoPayTotal.setText(payStatisticsBean.getData().getUnpaid());
            noPayMoney=payStatisticsBean.getData().getUnpaid();
            // 饼状图
            if(payStatisticsBean.getData().getFees()!=null&&payStatisticsBean.getData().getFees().size()>0){
                inityuanhuan(true);
            }else{
                inityuan(pieChart);
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    /**
     * Builds the fee pie chart from payStatisticsBean with one slice per fee. Each fee's text is
     * parsed as a float, its type becomes the slice label and legend entry, and its color is given
     * as hex digits without a leading "#". Each entry's x index equals its list position, which
     * keeps it lined up with its label and color. Values are shown as percentages outside the
     * slices with grey leader lines. Slice labels are hidden so the legend below the chart names
     * them. isSearch picks which total goes in the center.
     */
    private void inityuanhuan(boolean isSearch) {
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<String> xVals = new ArrayList<String>();
        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int i = 0; i < payStatisticsBean.getData().getFees().size(); i++) {
            // Float.parseFloat throws NumberFormatException on text that is not a number, such as
            // an empty fee; "12.5" becomes 12.5f.
            Entry entry=new Entry(Float.parseFloat(payStatisticsBean.getData().getFees().get(i).getFee()),i);
            yVals1.add(entry);
            xVals.add(payStatisticsBean.getData().getFees().get(i).getType());
            // The "#" is prepended here, so the server value must be bare hex such as "ff6600",
            // which becomes "#ff6600"; Color.parseColor throws IllegalArgumentException for
            // anything it cannot parse.
            colors.add(Color.parseColor("#"+payStatisticsBean.getData().getFees().get(i).getColor()));
        }
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(20.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.2f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);//设置指示线的位置
        dataSet.setValueLineColor(0xffbfbfbf);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(xVals, dataSet);
        pieChart.setUsePercentValues(true);//设置显示成百分比
        data.setValueFormatter(new PercentFormatter(true));
        data.setValueTextSize(11f);
        data.setValueTextColor(0xff2d2b2b);
        data.setDrawValues(true);
        pieChart.setDrawSliceText(false);
        pieChart.setData(data);
        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        pieChart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
        legend.setTextSize(12);
        legend.setTextColor(getResources().getColor(R.color.add_title_text_color));
        pieChart.setRotationEnabled(true);
        pieChart.setDescription("");
        if(yVals1.size()>0){
            // Day query: paid label with the money field. Search without a fee type: paid label
            // with the paid total. Search with a fee type: amount-due label with the money field.
            if(!isSearch){
                pieChart.setCenterText(generateCenterSpannableText("实缴费用(元)\r\n" +
                        payStatisticsBean.getData().getMoney())); //设置pieChart图表文本内容
            }else{
                if(StringUtils.isEmpty(feeType)){
                    pieChart.setCenterText(generateCenterSpannableText("实缴费用(元)\r\n" +
                            payStatisticsBean.getData().getPaid())); //设置pieChart图表文本内容
                }else{
                    pieChart.setCenterText(generateCenterSpannableText("应缴费用(元)\r\n" +
                            payStatisticsBean.getData().getMoney())); //设置pieChart图表文本内容
                }
            }


        }else{
            pieChart.setCenterText(generateCenterSpannableText1("暂无统计数据"));
        }
        pieChart.setHoleColor(0xffffffff);//设置PieChart内部圆的颜色
        pieChart.setHoleRadius(DensityUtil.dip2px(this,22));
        pieChart.invalidate();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled searches and other request codes; a null intent also leaves the
        // filters unchanged.
        if (requestCode == REQUESTSEARCH && resultCode == RESULT_OK) {
            if(data!=null){
                // Every filter is overwritten, and a missing extra becomes null. The same values
                // go to the search request under code 2 and are kept for the unpaid-row click.
                startMonth=data.getStringExtra("startMonth");
                endMonth=data.getStringExtra("endMonth");
                feeType=data.getStringExtra("feeType");
                buildingId=data.getStringExtra("buildingId");
                unitId=data.getStringExtra("unitId");
                roomId=data.getStringExtra("roomId");
                payStatisticsPresenter.getFeeInfos(2,startMonth,endMonth,feeType,buildingId,unitId,roomId);
            }

        }
    }
    /**
     * Opens the date picker popup near the bottom of the screen and dims the activity window while
     * it is shown. The picker starts from the current month when that string parses as yyyy-MM-dd,
     * otherwise from the calendar's current time. Confirming sends a day query under code 1 and
     * closes the popup, and the dismiss listener then restores full brightness.
     */
    public void showBottomPopupWindow() {
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        d.getMetrics(outMetrics); // 得到宽度
        int screenWidth = outMetrics.widthPixels;
        // 加载布局
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // Width is 90% of the screen width in pixels, so 1080 becomes 972; height wraps the
        // content.
        mPopupWindow = new PopupWindow(menuView, (int) (screenWidth * 0.9),
                WindowManager.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView,false,true,true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // Date(String) can throw on text it does not accept; the catch leaves the calendar at the
        // current time.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and the value goes to the picker unchanged.
        int month = calendar.get(Calendar.MONTH );
        int day = calendar.get(Calendar.DATE);
        Log.d(TAG, "showBottomPopupWindow: "+month);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day,0,0);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A non-null background drawable lets the popup close on an outside touch or back press on
        // older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the window to 60%; poponDismissListener resets it to 1 on every dismissal,
        // including the one from the confirm button.
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Reads the chosen date from the wheel and asks for that day's figures with code
                // 1, so the result takes the non-search chart branch.
                selectTime = wheelMainDate.getTime().toString();
                payStatisticsPresenter.getDayFeeInfos(1,selectTime);
                mPopupWindow.dismiss();

            }
        });

    }

    /**
     * Restores full window opacity whenever the popup closes, however it was closed.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
    /**
     * Sets the alpha of the whole activity window, from 0 (transparent) to 1 (opaque).
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
}
