/*
 * Shows the dispatch details of one repair report, chosen by the reportId extra. requestData asks
 * the presenter with request code 1, and success fills the screen from the returned DataBean. From
 * here the user can cancel or dispatch the report, each in a child screen given the same reportId
 * and list position. The user can also dial the contact after confirming, or preview the repair
 * photos. When a child screen returns RESULT_OK with a valid position, or failed gets the message
 * 报修已派单, this screen hands that position back to its caller with RESULT_OK and closes.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.obbetro.znwg.model.RepairDispatchDetailBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 派单详情界面
 */
public class DispatchOrderDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.person_end_time_ll)
    LinearLayout personEndTimeLl;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.person_start_time_ll)
    LinearLayout personStartTimeLl;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_repair_address)
    LinearLayout llRepairAddress;
    @BindView(R.id.repair_address_view)
    View repairAddressView;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_dispatch)
    TextView tvDispatch;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.bgaline)
    View bgaline;
    /**
     * User id read from shared preferences under the key uid, or an empty string when it is not
     * stored.
     */
    private String uid;
    /**
     * Report shown on this screen; it comes from the launching intent and is passed to the
     * presenter and to both child screens.
     */
    private String reportId;
    /**
     * Row index of this report in the caller's list, or -1 when the extra is absent; it is sent
     * back with every RESULT_OK so the caller knows which row changed.
     */
    private int position;
    /**
     * Details from request 1; null until success runs, which is why the phone click checks it
     * first.
     */
    private RepairDispatchDetailBean.DataBean dataBean;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dispatch_order);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("派单详情");
        uid = SPUtils.getString(this, "uid", "");
        reportId = getIntent().getStringExtra("reportId");
        position = getIntent().getIntExtra("position", -1);
        // Loading starts only after the extras are read, because requestData needs reportId.
        requestData();
    }

    @Override
    protected void requestData() {
        // Request code 1 tags the reply so that success and failed can route it to the matching
        // case.
        repairDispatchDetailPresenter.reportDispatchInfo(1, reportId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_cancel, R.id.tv_dispatch,R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_cancel:
                Intent intent2 = new Intent();
                intent2.setClass(this, CancelDispatchOrderActivity.class);
                intent2.putExtra("reportId", reportId);
                intent2.putExtra("position", position);
                // Both child screens use request code 1, so onActivityResult handles their OK
                // results in the same way.
                startActivityForResult(intent2, 1);
                break;
            case R.id.tv_dispatch:
                Intent intent1 = new Intent();
                intent1.setClass(this, RepairDispachDetailActivity.class);
                intent1.putExtra("reportId", reportId);
                intent1.putExtra("position", position);
                startActivityForResult(intent1, 1);
                break;
            case R.id.iv_phone:
                // The dialer is offered only once details have loaded and hold a non-empty phone
                // number; otherwise a no-contact toast is shown.
                if (dataBean!=null&&!StringUtils.isEmpty(dataBean.getTelephone())){
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + dataBean.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                }else{
                    ToastUtil.showShortToast("暂无联系人信息");
                }
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // The result object is cast straight to DataBean, so a reply of any other type
                // would throw ClassCastException.
                dataBean = (RepairDispatchDetailBean.DataBean) o;
                // A report type other than 个人 or 公共 leaves the time rows and the name exactly as
                // the layout set them.
                if ("个人".equals(dataBean.getReportType())) {//个人显示开始时间和结束时间
                    personStartTimeLl.setVisibility(View.VISIBLE);
                    personEndTimeLl.setVisibility(View.VISIBLE);
                    tvStartTime.setText(dataBean.getStartTime());
                    tvEndTime.setText(dataBean.getEndTime());
                    tvName.setText(dataBean.getDispatchName());
                } else if ("公共".equals(dataBean.getReportType())) {//公共隐藏开始时间和结束时间
                    personStartTimeLl.setVisibility(View.GONE);
                    personEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(dataBean.getDispatchName());
                }
                // The address row and its divider are shown for every report type.
                llRepairAddress.setVisibility(View.VISIBLE);
                repairAddressView.setVisibility(View.VISIBLE);
                tvRepairAddress.setText(dataBean.getRoomInfo());//报修地点
                tvPhone.setText(dataBean.getTelephone());//联系人电话
                tvTime.setText(dataBean.getDispatchTime());//派单时间
                // unescapeJava turns escape sequences in the stored text into real characters; for
                // example, a backslash followed by n becomes a line break.
                tvContent.setText(StringEscapeUtils.unescapeJava(dataBean.getDispatchContent()));//报修内容
                tvRepairType.setText(dataBean.getDispatchType());//报修类型
                List<String> bgaphotos;
                List<String> imagUrls = new ArrayList<String>();
                // A null or empty image list hides both the photo grid and its divider line.
                if (dataBean.getRepairImagesAry() != null && dataBean.getRepairImagesAry().size() > 0) {
                    bgaphotos = dataBean.getRepairImagesAry();

                    for (String repairImg : bgaphotos) {
                        // Each stored image name is appended to a fixed base URL; for example,
                        // a.jpg becomes that prefix followed by a.jpg.
                        imagUrls.add("http://images.example/pic/" + repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaline.setVisibility(View.VISIBLE);
                    // The delegate is set before the data, so taps on the new grid reach
                    // onClickNinePhotoItem.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);

                } else {
                    bgaPhotos.setVisibility(View.GONE);
                    bgaline.setVisibility(View.GONE);
                }
                break;
            // requestData never sends code 2; a reply with that code shows a grab-order success
            // toast and closes the screen.
            case 2:
                ToastUtil.showShortToast("恭喜,抢单成功");
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // Here this one message counts as done: the caller gets RESULT_OK with position
                // and the screen closes. Any other message is only shown as a toast.
                if ("报修已派单".equals(msg)) {
                    ToastUtil.showToast("提交成功");
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(msg);
                }
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Children that finish without RESULT_OK leave this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // This local variable hides the field; it reads the position the child put in its
            // result intent, so the child must return an intent.
            int position = data.getIntExtra("position", -1);
            Log.e(TAG, "RepairDispatchListActivity.onActivityResult:position----------" + position);
            // A negative position, such as the -1 default, keeps this screen open instead of
            // reporting back.
            if (position >= 0) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }

        }

    }

    /**
     * 图片点击事件的处理
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null); // 不传保存目录，不显示右上角的保存按钮
            // A single photo is previewed alone, while several open as a pager at the tapped
            // index; for example, tapping the third of four starts at position 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
