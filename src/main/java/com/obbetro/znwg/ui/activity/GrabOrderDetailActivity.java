/*
 * Shows one repair dispatch, picked by the repairId extra, and lets the current user grab it or
 * dial its contact. initView reads the stored uid and the extras, then requestData asks
 * repairDispatchDetailPresenter for the detail under request code 1. A tap on the grab button
 * sends robRepairBill under request code 2. The presenter answers through success and failed,
 * which branch on that code: code 1 fills the views, and code 2 closes the screen. After a
 * successful grab with a known list position, that position goes back to the caller with
 * RESULT_OK. Photos appear in a nine-grid that opens a preview when tapped.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

public class GrabOrderDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate{

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.person_start_time_ll)
    LinearLayout personStartTimeLl;
    @BindView(R.id.person_end_time_ll)
    LinearLayout personEndTimeLl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.tv_grab_order)
    TextView tvGrab;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.bgaline)
    View bgaline;
    @BindView(R.id.ll_repair_address)
    LinearLayout llRepairAddress;
    @BindView(R.id.repair_address_view)
    View repairAddressView;

    /**
     * Stays null until the detail arrives; the phone handler checks for that.
     */
    private RepairDispatchDetailBean.DataBean dataBean;
    private String reportId;
    private String uid;
    private String accountType;
    /**
     * Index of this item in the launching list, or -1 when the extra is absent.
     */
    private int position;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_grab);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修详情");
        // Kept for the later grab request, which sends it with the report id.
        uid = SPUtils.getString(this, "uid", "");
        reportId = getIntent().getStringExtra("repairId");
        position=getIntent().getIntExtra("position",-1);
        // The detail request goes out as soon as the view is built.
        requestData();
    }

    @Override
    protected void requestData() {
        repairDispatchDetailPresenter.reportDispatchInfo(1, reportId);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                dataBean = (RepairDispatchDetailBean.DataBean) o;
                // Personal reports show the start and end time rows, and public ones hide them.
                // Any other type leaves those rows at their layout state and does not set the
                // name.
                if ("个人".equals(dataBean.getReportType())) {
                    personStartTimeLl.setVisibility(View.VISIBLE);
                    personEndTimeLl.setVisibility(View.VISIBLE);
                    tvStartTime.setText(dataBean.getStartTime());
                    tvEndTime.setText(dataBean.getEndTime());
                    tvName.setText(dataBean.getDispatchName());
                } else if ("公共".equals(dataBean.getReportType())) {
                    personStartTimeLl.setVisibility(View.GONE);
                    personEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(dataBean.getDispatchName());
                }
                llRepairAddress.setVisibility(View.VISIBLE);
                repairAddressView.setVisibility(View.VISIBLE);
                tvRepairAddress.setText(dataBean.getRoomInfo());
                tvPhone.setText(dataBean.getTelephone());
                tvTime.setText(dataBean.getDispatchTime());
                // unescapeJava turns escape sequences stored in the text into real characters; for
                // example, a backslash followed by n becomes a line break.
                tvContent.setText(StringEscapeUtils.unescapeJava(dataBean.getDispatchContent()));
                tvRepairType.setText(dataBean.getDispatchType());
                ArrayList<String> imagUrls=new ArrayList<>();
                // Each stored image name gets a fixed image path prefix to form a full URL. The
                // grid and its separator line are shown only when at least one image exists, and
                // are hidden otherwise.
                if (dataBean.getRepairImagesAry()!=null&&dataBean.getRepairImagesAry().size()>0)
                {
                    ArrayList<String>bgaphotos= (ArrayList<String>) dataBean.getRepairImagesAry();

                    for (String repairImg:bgaphotos
                            ) {

                        imagUrls.add("http://images.example/pic/"+repairImg);

                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaline.setVisibility(View.VISIBLE);
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                }else
                {
                    bgaPhotos.setVisibility(View.GONE);
                    bgaline.setVisibility(View.GONE);
                }



                break;
            case 2:
                ToastUtil.showShortToast("恭喜,抢单成功");
                // When no position was passed, no result is set and the caller receives the
                // default RESULT_CANCELED.
                if (position!=-1)
                {
                    Intent intent=new Intent();
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // When loading fails with the already-dispatched message, the screen shows a
                // submitted toast and returns position with RESULT_OK, even if position is -1. Any
                // other message is only shown, and the screen stays open.
                if ("报修已派单".equals(msg)) {
                    ToastUtil.showToast("提交成功");
                    Intent intent=new Intent();
                    intent.putExtra("position",position);
                    setResult(RESULT_OK,intent);
                    finish();

                } else {
                    ToastUtil.showToast(msg);
                }

                break;
            case 2:
                // A failed grab shows the message and closes the screen without setting a result.
                ToastUtil.showShortToast(msg);
                finish();
                break;

            default:
                break;
        }
    }


    @OnClick({R.id.common_title_back_iv, R.id.iv_phone, R.id.tv_grab_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_phone:

                // Nothing can be dialled before the detail loads or when it has no phone number.
                if (dataBean == null || StringUtils.isEmpty(dataBean.getTelephone())) {
                    ToastUtil.showShortToast("暂无联系人信息");
                    return;
                }
                DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still places the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataBean.getTelephone());
                        intent.setData(data);
                        startActivity(intent);

                    }

                    @Override
                    public void cancel() {

                    }
                }, true);
                break;
            case R.id.tv_grab_order:
                // Request code 2 routes the reply to the grab branches of success and failed.
                repairDispatchDetailPresenter.robRepairBill(2, reportId, uid);
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Branches on the layout's own item count. One image opens a single preview of the tapped
        // item, and several open the whole list at the tapped index. With a count of zero the
        // builder is started with no photo set.
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null);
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
