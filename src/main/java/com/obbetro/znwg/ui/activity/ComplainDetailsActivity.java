/*
 * Shows one complaint's details and, for a current complaint, lets the user submit a handling
 * result. initView reads the mode and id from the launching Intent, sets which title button and
 * result widgets are visible, then calls requestData, which asks complainDealPresenter for current
 * or history details under request code 1. The presenter's answer comes back through success or
 * failed. success fills the views from the bean that matches the mode, and code 2 means a
 * submitted result. The phone number stored in success is later used by the phone button, which
 * dials only after a confirmation dialog.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.ComplainHistoryDetailsBean;
import com.obbetro.znwg.model.ComplainInfoDetailsBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class ComplainDetailsActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    /************************************************参数********************************************/
    private String complainId;
    private int type;//0：当前  1：历史
    /**
     * Phone number as returned by the detail bean, kept unaltered for dialing while the label
     * shows a transformed copy; null or empty until details load.
     */
    private String complain_phone;
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult to
     * recognise this activity's READ_PHONE_STATE request.
     */
    private static final int REQUEST_PERMISSION_PHONE_CODE = 1;
    /************************************************view********************************************/
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.complainer_tv)
    TextView complainerTv;
    @BindView(R.id.complain_details_time_tv)
    TextView complainDetailsTimeTv;
    @BindView(R.id.complain_details_content_tv)
    TextView complainDetailsContentTv;
    @BindView(R.id.complain_details_phone_tv)
    TextView complainDetailsPhoneTv;
    @BindView(R.id.complain_details_phone_iv)
    ImageView complainDetailsPhoneIv;
    @BindView(R.id.complain_details_result_describe_et)
    EditText complainDetailsResultDescribeEt;
    @BindView(R.id.complain_details_result_describe_tv)
    TextView complainDetailsResultDescribeTv;
    @BindView(R.id.complain_tv_type)
    TextView complainTypeTv;
    @BindView(R.id.complain_details_content_ll)
    LinearLayout complain_details_content_ll;
    @BindView(R.id.complain_details_content_img_ll)
    LinearLayout complain_details_content_img_ll;
    @BindView(R.id.complain_details_content_img_tv)
    TextView contentImgTv;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    /************************************************bean********************************************/
    private ComplainHistoryDetailsBean complainHistoryDetailsBean;
    private ComplainInfoDetailsBean complainInfoDetailsBean;

    /**
     * Receives presenter results keyed by the request code given with the call: 1 for the detail
     * load from requestData, 2 for the submission from onClick.
     */
    @Override
    public void success(int requestType, Object data) {
        if (requestType == 1) {
            if (type == 0) {
                // The cast relies on type 0 having called getComplainInfoDetails in requestData.
                complainInfoDetailsBean = (ComplainInfoDetailsBean) data;
                complainerTv.setText(complainInfoDetailsBean.getData().getComplainPeo());
                complainDetailsTimeTv.setText(complainInfoDetailsBean.getData().getComplainTime());
                complain_phone = complainInfoDetailsBean.getData().getComplainPhone();
                // The label gets the number after StringUtils.changeMiddlePassword, while
                // complain_phone keeps the value used for dialing.
                complainDetailsPhoneTv.setText(StringUtils.changeMiddlePassword(complain_phone));
                // unescapeJava turns escape sequences in the stored text into real characters, so
                // a content of a\nb with a literal backslash displays on two lines.
                complainDetailsContentTv.setText(StringEscapeUtils.unescapeJava(complainInfoDetailsBean.getData().getComplainContent()));
                if (!StringUtils.isEmpty(complainInfoDetailsBean.getData().getComplaintype())) {
                    complainTypeTv.setText(complainInfoDetailsBean.getData().getComplaintype());
                }
                // The same text goes into the image layout's label, so whichever layout is visible
                // shows the content.
                contentImgTv.setText(StringEscapeUtils.unescapeJava(complainInfoDetailsBean.getData().getComplainContent()));
                // With at least one image, the image layout replaces the plain content layout; a
                // null or empty list keeps the plain one.
                if (complainInfoDetailsBean.getData().getImgs() != null && complainInfoDetailsBean.getData().getImgs().size() > 0) {
                    complain_details_content_img_ll.setVisibility(View.VISIBLE);
                    complain_details_content_ll.setVisibility(View.GONE);
                    ArrayList<String> imagUrls = new ArrayList<String>();
                    ArrayList<String> bgaphotos = (ArrayList<String>) complainInfoDetailsBean.getData().getImgs();
                    for (String repairImg : bgaphotos) {
                        // Entries already containing http are used as they are; any other entry is
                        // treated as a relative name and prefixed with the fixed image base, so
                        // a.jpg becomes that base followed by a.jpg.
                        if (StringUtils.isContainHttp(repairImg)) {
                            imagUrls.add(repairImg);
                        } else {
                            imagUrls.add("http://images.example/pic/" + repairImg);
                        }
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    // Registering this activity as delegate routes taps on a photo to
                    // onClickNinePhotoItem.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                } else {
                    complain_details_content_img_ll.setVisibility(View.GONE);
                    complain_details_content_ll.setVisibility(View.VISIBLE);
                }
            } else if (type == 1) {
                complainHistoryDetailsBean = (ComplainHistoryDetailsBean) data;
                complainerTv.setText(complainHistoryDetailsBean.getData().getComplainPeo());
                complainDetailsTimeTv.setText(complainHistoryDetailsBean.getData().getComplainTime());
                complain_phone = complainHistoryDetailsBean.getData().getComplainPhone();
                // Unlike the current branch, the history branch leaves the phone label untouched
                // when no number is present.
                if (!StringUtils.isEmpty(complain_phone)) {
                    complainDetailsPhoneTv.setText(StringUtils.changeMiddlePassword(complain_phone));
                }
                complainDetailsContentTv.setText(StringEscapeUtils.unescapeJava(complainHistoryDetailsBean.getData().getComplainContent()));
                if (!StringUtils.isEmpty(complainHistoryDetailsBean.getData().getComplaintype())) {
                    complainTypeTv.setText(complainHistoryDetailsBean.getData().getComplaintype());
                }
                // History records show the stored handling result in the read-only TextView that
                // initView made visible for this mode.
                complainDetailsResultDescribeTv.setText(StringEscapeUtils.unescapeJava(complainHistoryDetailsBean.getData().getComplainResult()));
            }
        } else if (requestType == 2) {
            ToastUtil.showToast("提交成功");
            // Result code 1 is handed back to the launching activity before this screen closes.
            setResult(1);
            finish();
        }
    }

    @Override
    public void failed(int requestType, String errorMsg) {
         // A failed load or submit only shows the error message; the views keep whatever they
         // held.
         ToastUtil.showToast(errorMsg);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, since binding looks up each annotated
        // view in it and fails on a missing one.
        setContentView(R.layout.activity_complain_details);
        ButterKnife.bind(this);
        // A missing extra defaults to 0, so the screen opens in current mode with a submit button.
        type = getIntent().getIntExtra("type", 0);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("详情");
        // Current mode shows the editable result field and the submit title button; any other
        // value shows the read-only result text and no submit button.
        if (type == 0) {
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("提交");
            complainDetailsResultDescribeEt.setVisibility(View.VISIBLE);
            complainDetailsResultDescribeTv.setVisibility(View.GONE);
        } else {
            commonTitleRightTv.setVisibility(View.GONE);
            complainDetailsResultDescribeEt.setVisibility(View.GONE);
            complainDetailsResultDescribeTv.setVisibility(View.VISIBLE);
        }
        complainId = getIntent().getStringExtra("id");
        // Runs last because requestData branches on type and sends complainId, both read above.
        requestData();
    }

    @Override
    protected void requestData() {
        if (type == 0) {
            complainDealPresenter.getComplainInfoDetails(1, complainId);
        } else {
            complainDealPresenter.getComplainHistoryDetails(1, complainId);
        }
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.complain_details_phone_iv, R.id.common_title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv://提交
                // The presenter is called only with non-empty text; otherwise a prompt toast is
                // shown and nothing is sent.
                if (complainDetailsResultDescribeEt.getText() != null && !StringUtils.isEmpty(complainDetailsResultDescribeEt.getText().toString())) {
                    complainDealPresenter.submitComplainResult(2, complainId, complainDetailsResultDescribeEt.getText().toString());
                } else {
                    ToastUtil.showToast("请输入投诉处理结果");
                }
                break;
            case R.id.complain_details_phone_iv://投诉人电话
                // Without a number there is nothing to dial, so the handler returns before any
                // permission check.
                if (StringUtils.isEmpty(complain_phone)) {
                    ToastUtil.showToast("暂无投诉人电话");
                    return;
                }
                // Whatever the SDK level or READ_PHONE_STATE result, each branch ends in
                // callPhone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int readPhoneState = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                    if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
                        callPhone();
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }
                break;
        }
    }

    /**
     * Asks for READ_PHONE_STATE with REQUEST_PERMISSION_PHONE_CODE on Android 6.0 and later; older
     * versions grant permissions at install, so nothing is asked there.
     */
    private void requestPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION_PHONE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, is ignored; otherwise
        // only the first entry is checked, since one permission is requested under this code.
        if (requestCode == REQUEST_PERMISSION_PHONE_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else {
                // Permission Denied
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // After a denial, false here leads to the settings dialog below, while true
                    // gives only a toast.
                    boolean flag = shouldShowRequestPermissionRationale(permissions[0]);
                    Log.d(TAG, "onRequestPermissionsResult: " + permissions[0]);
                    Log.d(TAG, "onRequestPermissionsResult: " + flag);
                    if (!flag) {
                        //用户选择了“不再提醒” 权限拒绝(显示dialog引导跳转设置页面)
                        DialogUtils.showMissingPermissionDialog(this);
                    } else {
                        ToastUtil.showToast("没有授权该操作");
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation first; only the sure callback opens the dialer, and cancel does
     * nothing.
     */
    private void callPhone() {
        DialogUtils.sureDialog(this, "确定给投诉人拨打电话吗", "提示", new SureDialogCallback() {

            @Override
            public void sureDoSomething() {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + complain_phone);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        }, true);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this).saveImgDir(null);
            // One image previews just the tapped photo; more than one previews the whole list from
            // the tapped position, so tapping the third of five opens at index 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
