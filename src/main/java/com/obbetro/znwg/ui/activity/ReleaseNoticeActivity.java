/*
 * Runs a form for publishing a notice. The user picks a title from a list loaded at start-up,
 * start and end times from a wheel-picker popup, a pin-to-top choice, one or more communities and
 * a body text, then taps the right-hand title text to submit. initView binds the views and calls
 * requestData, which asks two presenters for titles (request code 1) and communities (code 3).
 * Those replies and the submit reply (code 2) all arrive in success, told apart by the code. The
 * popup callbacks fill have_select_title and haveChooseCommunityList, and onClick checks these and
 * the two time fields in a fixed order before submitting.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnPopupMoreOptionSelectListener;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.customView.selecttime.DateUtils;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.MyCommunityRes;
import com.obbetro.znwg.model.NoticeTitleBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ReleaseNoticeActivity extends BaseActivity implements OnSingleOptionSelectListener, OnPopupMoreOptionSelectListener {

    /**
     * Flag sent on submit. It is recomputed from selectIsTop only when the submit checks run: 是
     * gives "1", 否 gives "0", and any other label leaves the previous value.
     */
    String isTop = "1";
    /**
     * Label of the checked radio button, updated by the group listener. It starts as 是, so if the
     * listener never fires, the notice is sent with isTop "1".
     */
    String selectIsTop = "是";
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.notice_title_content_tv)
    TextView noticeTitleContentTv;
    @BindView(R.id.notice_title_ll)
    LinearLayout noticeTitleLl;
    @BindView(R.id.notice_start_time_content_tv)
    TextView noticeStartTimeContentTv;
    @BindView(R.id.notice_start_time_ll)
    LinearLayout noticeStartTimeLl;
    @BindView(R.id.notice_end_time_content_tv)
    TextView noticeEndTimeContentTv;
    @BindView(R.id.notice_end_time_ll)
    LinearLayout noticeEndTimeLl;
    @BindView(R.id.btnYesTop)
    RadioButton btnYesTop;
    @BindView(R.id.btnNoTop)
    RadioButton btnNoTop;
    @BindView(R.id.radioGroupTop)
    RadioGroup radioGroupTop;
    @BindView(R.id.notice_content_et)
    EditText noticeContentEt;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.choose_community_content_tv)
    TextView chooseCommunityContenttv;

    /**
     * Title names offered in the single-select popup. They are appended from the request-1 reply
     * and read by index in onInSurveyOptionSelect.
     */
    private List<String> noticeTitleList = new ArrayList<>();
    /**
     * Tag handed to the title popup and matched in onInSurveyOptionSelect to recognise its
     * callback.
     */
    private String titleType = "titleType";
    /**
     * Chosen title. While it is empty, submission stops at the first check.
     */
    private String have_select_title = "";

    /**
     * chooseCommunityList and chooseCommunityIdList are parallel: the name at index i has the id
     * at index i, because both are appended together from the request-3 reply. Submit maps chosen
     * names to ids through this shared index.
     */
    private List<String> chooseCommunityList = new ArrayList<>();
    private List<String> chooseCommunityIdList = new ArrayList<>();
    /**
     * Names currently chosen. The list is passed to the multi-select popup and replaced as a whole
     * in onPopupMoreOptionSelect.
     */
    private List<String> haveChooseCommunityList = new ArrayList<>();

    private PopupWindow mPopupWindow;
    private WheelMain wheelMainDate;
    /**
     * Last time read from the picker, whichever field it was written to.
     */
    private String beginTime;
    private View menuView;

    @Override
    public void success(int requestCode, Object data) {
        // The codes match the ones passed in requestData (1 and 3) and in the submit call (2).
        if (requestCode == 1) {
            NoticeTitleBean bean= (NoticeTitleBean) data;
            for(int i=0;i<bean.getDatas().size();i++){
                noticeTitleList.add(bean.getDatas().get(i).getTitleName());
            }

        } else if (requestCode == 2) {
            ToastUtil.showToast("发布成功");
            finish();
        } else if (requestCode == 3) {
            for (MyCommunityRes.ItemCommunity community : (List<MyCommunityRes.ItemCommunity>) data) {
                chooseCommunityList.add(community.getCommunityName());
                chooseCommunityIdList.add(community.getCommunityId());
            }
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_release_notice);
        // Binding must come after setContentView so the annotated fields find their views; every
        // later view access depends on it.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("发布公告");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("发布");
        radioGroupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The button's text is read rather than its id, so the isTop mapping at submit
                // works only if the labels are exactly 是 or 否.
                RadioButton rbtn=findViewById(radioGroup.getCheckedRadioButtonId());
                selectIsTop=rbtn.getText().toString();
                Log.d(TAG, "onCheckedChanged: "+selectIsTop);
            }
        });
        requestData();
    }

    @Override
    protected void requestData() {
        noticeDealPresenter.getNoticeTitle(1);
        switchCommunityPresenter.myCommunityList(3);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.notice_title_ll, R.id.notice_start_time_ll, R.id.notice_end_time_ll,R.id.choose_community_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Checks run in this order: title, start time, end time, body text, then time
                // order. Only the first failure is toasted and nothing is sent.
                if (StringUtils.isEmpty(have_select_title)) {
                    ToastUtil.showToast("请选择通知标题");
                } else if (StringUtils.isEmpty(noticeStartTimeContentTv.getText().toString())) {
                    ToastUtil.showToast("请选择开始时间");
                } else if (StringUtils.isEmpty(noticeEndTimeContentTv.getText().toString())) {
                    ToastUtil.showToast("请选择结束时间");
                } else {
                    if (selectIsTop.equals("是")) {
                        isTop = "1";
                    } else if (selectIsTop.equals("否")) {
                        isTop = "0";
                    }
                    if (StringUtils.isEmpty(noticeContentEt.getText().toString())) {
                        ToastUtil.showToast("请输入公告内容");
                    } else {
                        //时间
                        if (DateUtils.getSecond(noticeStartTimeContentTv.getText().toString())>DateUtils.getSecond(noticeEndTimeContentTv.getText().toString())){
                            ToastUtil.showToast("开始时间不能晚于结束时间");
                        }else {
                            // The popup keeps each chosen name followed by a space.
                            StringBuilder communityIds = new StringBuilder();
                            // Example: names [A, B] with ids [7, 9] and chosen list [B , A ] give
                            // "9,7". Each trimmed name is looked up, and a comma goes only before
                            // the second and later ids. With no community chosen, an empty string
                            // is sent.
                            for (String name : haveChooseCommunityList) {
                                if (communityIds.length() > 0) communityIds.append(",");
                                communityIds.append(chooseCommunityIdList.get(chooseCommunityList.indexOf(name.trim())));
                            }
                            noticeDealPresenter.submitNotice(2, have_select_title,
                                    noticeStartTimeContentTv.getText().toString(),
                                    noticeEndTimeContentTv.getText().toString(),
                                    noticeContentEt.getText().toString(),
                                    isTop, communityIds.toString());
                        }

                    }
                }
                break;
            case R.id.notice_title_ll:
                // The list stays empty until the request-1 reply arrives, or if that reply carries
                // no titles.
                if (noticeTitleList.size() == 0) {
                    ToastUtil.showToast("暂无公告标题");
                } else {
                    // The pick comes back through onInSurveyOptionSelect, tagged with titleType.
                    DialogUtils.inSingleSelectShowPopup(ReleaseNoticeActivity.this, commonTitleTv,
                            titleType, noticeTitleList, have_select_title);
                }
                break;
            case R.id.notice_start_time_ll:
                // Type 0 makes the confirm button fill the start field; type 1 fills the end
                // field.
                showBottomPopupWindow(0);
                break;
            case R.id.notice_end_time_ll:
                showBottomPopupWindow(1);
                break;
            case R.id.choose_community_ll:
                // The tag "choose_community" must match the check in onPopupMoreOptionSelect, or
                // the selection is ignored.
                DialogUtils.moreSelectShowPopup(ReleaseNoticeActivity.this, commonTitleTv,
                        "请选择小区", chooseCommunityList, "choose_community", haveChooseCommunityList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // haveSelectOptions is an index into noticeTitleList, the same list the popup was given.
        if (popupType.equals(titleType)) {
            have_select_title=noticeTitleList.get(haveSelectOptions);
            noticeTitleContentTv.setText(have_select_title);
        }
    }

    /**
     * Each call inflates a fresh picker layout and replaces mPopupWindow and wheelMainDate, so
     * only the latest popup can be reached through the fields. type decides only which text view
     * the confirm button fills.
     */
    public void showBottomPopupWindow(final int type) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);

        // The popup is 90% of the screen width; for example, a 720 px screen gives 648 px.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        // The picker starts at the time from DateUtils.currentMonth if that text parses as
        // yyyy-MM-dd HH:mm. Otherwise the Calendar keeps the current moment, and a parse exception
        // is only printed.
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January reaches initDateTimePicker as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);

        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // PopupWindow needs a background drawable on older platform versions before outside
        // touches and back can dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // commonTitleTv serves only as the parent whose window hosts the popup. The popup is
        // placed at the bottom, raised by 20 dp.
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));

        // The dismiss listener restores full opacity, undoing the 0.6 dim applied next, however
        // the popup closes.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's text is stored as-is; submit later parses it with
                // DateUtils.getSecond.
                beginTime = wheelMainDate.getTime().toString();
                if (type == 0) {
                    noticeStartTimeContentTv.setText(beginTime);
                } else if (type == 1) {
                    noticeEndTimeContentTv.setText(beginTime);
                }
                mPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onPopupMoreOptionSelect(String popup_type, List<String> haveSelectContent) {
        // Only the community popup's tag is handled; any other tag is ignored.
        if ("choose_community".equals(popup_type)) {
            // The new selection replaces the old one instead of merging with it. An empty
            // selection clears the list and the text.
            // The popup hands back this same list, so it is copied before clearing.
            List<String> selected = new ArrayList<>(haveSelectContent);
            haveChooseCommunityList.clear();
            haveChooseCommunityList.addAll(selected);
            StringBuffer stringBuffer = new StringBuffer();
            // Joins the names with ';' for display; for example, [A, B] shows "A;B".
            for(int i=0;i<haveChooseCommunityList.size();i++){
                if(i>0){
                    stringBuffer.append(";");
                }
                stringBuffer.append(haveChooseCommunityList.get(i));
            }
            chooseCommunityContenttv.setText(stringBuffer);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window: 0.6 while a picker is open and 1 again once it is
        // dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Listener set on every time-picker popup so that closing it undoes the dimming.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }

    }
}
