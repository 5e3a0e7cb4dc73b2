/*
 * Shows one repair order and lets the assignee submit a completion receipt made of a result text
 * and one to three photos. onCreate reads the order id and list position from the launching
 * intent, then calls requestData, whose response arrives in success under request code 1 and fills
 * the detail views. The title's right button compresses the chosen photos and submits them under
 * request code 2, after which success returns the position to the caller and finishes. Photos
 * enter bgaResult through a permission check, the picker and the preview screen, whose results
 * come back in onActivityResult.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.RepairReassignInfoBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class RepairReceiptActivity extends BaseActivity implements BGANinePhotoLayout.Delegate, BGASortableNinePhotoLayout.Delegate {


    /**
     * The views below are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.bga_marker)
    View bgaMarker;
    @BindView(R.id.tv_repair_result)
    EditText tvRepairResult;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_details_repair_type)
    TextView tvDetailsRepairType;
    @BindView(R.id.tv_details_start_time)
    TextView tvDetailsStartTime;
    @BindView(R.id.person_details_start_time_ll)
    LinearLayout personDetailsStartTimeLl;
    @BindView(R.id.tv_details_end_time)
    TextView tvDetailsEndTime;
    @BindView(R.id.person_details_end_time_ll)
    LinearLayout personDetailsEndTimeLl;
    @BindView(R.id.tv_details_repair_address)
    TextView tvDetailsRepairAddress;
    @BindView(R.id.ll_details_repair_address)
    LinearLayout llDetailsRepairAddress;
    @BindView(R.id.details_repair_address_view)
    View detailsRepairAddressView;
    @BindView(R.id.bga_result)
    BGASortableNinePhotoLayout bgaResult;
    @BindView(R.id.ll_bga_result)
    LinearLayout llBgaResult;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_finnish_time)
    LinearLayout llFinnishTime;

    /**
     * Trimmed result text, captured only when the submit button is pressed.
     */
    private String sResult;
    /**
     * Order id from the "repairId" intent extra, sent with both the detail request and the receipt
     * submission.
     */
    private String reportId;


    // 请求加载图片
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 207;
    // 请求预览图片
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 208;
    // 请求相机权限码
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 0x01;

    /**
     * Order details from the code-1 response, null until it arrives, which is why the phone
     * handler checks it before dialing.
     */
    private RepairReassignInfoBean.RepairReassign detai;
    /**
     * Caller's list position from the "clickPosition" extra, -1 when the extra is absent, and
     * echoed back as "position" in the result intent after a successful submit.
     */
    private int clickPosition=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_receipt);
        ButterKnife.bind(this);
        reportId = getIntent().getStringExtra("repairId");
        clickPosition = getIntent().getIntExtra("clickPosition",-1);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修回单");
        commonTitleRightTv.setText("提交");
        // Caps the receipt grid at three photos; choicePhotoWrapper and the preview screen both
        // take their limits from this value.
        bgaResult.setMaxItemCount(3);
        bgaResult.setDelegate(this);
        // The detail load starts last, so every bound view exists when the response fills them.
        requestData();

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        // Request code 1 tags this call so success knows to populate the detail views.
        repairReceiptPresenter.reportChangeDispatchInfo(1, reportId);
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void success(int requestCode, Object result) {
        // The request codes match those passed to the presenter: 1 is the detail load and 2 the
        // receipt submission, and any other code is ignored.
        switch (requestCode) {
            case 1:
                detai = (RepairReassignInfoBean.RepairReassign) result;
                Log.e(TAG, "RepairReassignActivity.success:");
                // Only orders of type "个人" show the start and end time rows; every other type
                // hides them, and the dispatcher name is shown in both cases.
                if ("个人".equals(detai.getReportType())){
                    personDetailsStartTimeLl.setVisibility(View.VISIBLE);
                    personDetailsEndTimeLl.setVisibility(View.VISIBLE);
                    tvDetailsStartTime.setText(detai.getStartTime());
                    tvDetailsEndTime.setText(detai.getEndTime());
                    tvName.setText(detai.getDispatchName());
                }else {
                    personDetailsStartTimeLl.setVisibility(View.GONE);
                    personDetailsEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(detai.getDispatchName());
                }
                if (!StringUtils.isEmpty(detai.getRoomInfo())) {
                    llDetailsRepairAddress.setVisibility(View.VISIBLE);
                    detailsRepairAddressView.setVisibility(View.VISIBLE);
                    tvDetailsRepairAddress.setText(detai.getRoomInfo());
                }
                tvPhone.setText(detai.getTelephone());
                tvTime.setText(detai.getDispatchTime());
                tvContent.setText("报修内容:  " + StringEscapeUtils.unescapeJava(detai.getDispatchContent()));
                // An empty completion time hides the whole finish-time row instead of showing a
                // blank value.
                if (StringUtils.isEmpty(detai.getCompletionTime())) {
                    llFinnishTime.setVisibility(View.GONE);
                } else {
                    tvFinishTime.setText(detai.getCompletionTime());
                }
                tvDetailsRepairType.setText(detai.getDispatchType());
                ArrayList<String> imagUrls = new ArrayList<>();
                // Each stored image name gets a fixed base URL in front, so a name "a.jpg" becomes
                // that prefix followed by "a.jpg". With a null or empty list the read-only grid is
                // hidden.
                if (detai.getRepairImagesAry() != null && detai.getRepairImagesAry().size() > 0) {
                    ArrayList<String> bgaphotos = (ArrayList<String>) detai.getRepairImagesAry();
                    for (String repairImg : bgaphotos) {
                        imagUrls.add("http://images.example/pic/" + repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                    bgaMarker.setVisibility(View.VISIBLE);
                } else {
                    bgaPhotos.setVisibility(View.GONE);
                }
                break;
            case 2:
                ToastUtil.showToast("提交成功");
                // The caller gets RESULT_OK with the original list position, and the string
                // "switch" is posted on the default EventBus before this screen closes.
                Intent intent = new Intent();
                intent.putExtra("position",clickPosition);
                setResult(RESULT_OK,intent);
                EventBus.getDefault().post("switch");
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Every failure, for either request code, shows the same generic toast, and msg is not
        // displayed.
        ToastUtil.showToast("请求失败");
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Submission needs both a non-empty trimmed result and at least one photo; if
                // either check fails, a toast is shown and nothing is sent.
                sResult = tvRepairResult.getText().toString().trim();
                if (StringUtils.isEmpty(sResult)) {
                    ToastUtil.showToast("请输入报修结果");
                    return;
                }
                ArrayList<String> imgList = bgaResult.getData();
                Map<String, RequestBody> photos = new HashMap<>();
                // Each chosen photo is compressed by CompressHelper into a new file, and that
                // file, not the original, becomes the JPEG request body.
                for (int i = 0; i < imgList.size(); i++) {
                    File oldFile = new File(imgList.get(i));
                    File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
                    RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                    // For i = 0 the key reads reportImg_0";filename="0.jpg. Placed inside a quoted
                    // multipart name, the middle quote closes the part name and the rest adds a
                    // filename attribute.
                    photos.put("reportImg_" + i + "\";filename=\"" + i + ".jpg", photo);
                }
                if (imgList.size() > 0) {
                    repairReceiptPresenter.reportReplySubmit(2, reportId, sResult, photos);
                } else {
                    ToastUtil.showToast("请上传回单图片");
                }
                break;
            case R.id.iv_phone:
                // The confirm dialog appears only once details have loaded and carry a phone
                // number. ACTION_DIAL opens the dialer with the number filled in but does not
                // place the call.
                if (detai != null && !StringUtils.isEmpty(detai.getTelephone())) {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // 跳转到拨号界面，同时传递电话号码
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + detai.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                } else {
                    ToastUtil.showShortToast("暂无联系人信息");
                }
                break;
        }
    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Handles taps on the read-only order photos. A single photo is previewed alone, and
        // several open at the tapped index; null is passed as the preview's save directory.
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null);
            if (ninePhotoLayout.getItemCount() == 1) {
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Below Android 6.0 the picker opens directly. From 6.0 on it opens only when write
        // storage, read storage and camera are all granted; otherwise a runtime request is made
        // and onRequestPermissionsResult continues the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                choicePhotoWrapper();
            } else {
                requestCameraPermission();
            }
        } else {
            choicePhotoWrapper();
        }

    }


    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // All three permissions are requested together under REQUEST_PERMISSION_CAMERA_CODE,
            // even when some were already granted.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}
                    , REQUEST_PERMISSION_CAMERA_CODE);
        }
    }


    /**
     * 请求权限结果，对应于 requestCameraPermission() 中的请求
     *
     * @param requestCode  requestCode
     * @param permissions  请求的权限
     * @param grantResults results
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // ignored.
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE && grantResults.length > 0) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {     // 过滤出被拒绝的权限
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.size() <= 0) {            // 检测是否已经全部授权STORAGE和CAMERA权限
                choicePhotoWrapper();
            } else {
                // shouldShowRequestPermissionRationale returns false for a permission denied with
                // "don't ask again", so any such entry leads to the settings dialog. If every
                // denied permission can still be asked for, only a toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {    // 检测是否有权限被拒绝且禁止再次询问
                    ArrayList<String> needShow = new ArrayList<>();
                    for (int i = 0; i < deniedPermissions.size(); i++) {
                        String permission = deniedPermissions.get(i);
                        if (!shouldShowRequestPermissionRationale(permission)) {
                            needShow.add(permission);
                        }
                    }

                    if (needShow.size() > 0) {
                        //如果有禁止询问的，提示用户到app设置中开启权限
                        DialogUtils.showMissingPermissionDialog(this);
                    } else {
                        //否则提示用户部分权限未授权
                        ToastUtil.showToast("部分权限没有授权");
                    }
                }
            }
        }
    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Deleting removes only the tapped entry from the grid and leaves the image file in place.
        bgaResult.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Taps on the editable grid open the picker preview with every current photo marked as
        // selected, so the user can deselect some. The returned list replaces the grid in
        // onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(bgaResult.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * Left empty; the submit handler numbers the photo keys in the order bgaResult.getData()
     * returns at submit time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker and preview results leave the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    // Picker results are appended to the existing photos, while preview results
                    // replace the whole list. An empty preview selection is skipped, so
                    // deselecting every photo in the preview keeps the previous list.
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        bgaResult.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        bgaResult.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
            }
        }
        Log.e(TAG, "RepairReceiptActivity.onActivityResult:-------------------" + bgaResult.getData().size());
    }


    /**
     * 调用BGAPhotoPickerActivity.IntentBuilder进行拍照，选择图片
     */
    private void choicePhotoWrapper() {
        // Camera shots are stored in a "znwg" folder at the root of external storage. The picker
        // may fill only the remaining slots: with a limit of 3 and 1 photo already chosen,
        // maxChooseCount is 2.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "znwg");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                .maxChooseCount(bgaResult.getMaxItemCount() - bgaResult.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }

}
