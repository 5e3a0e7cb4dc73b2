/*
 * Lets a user file a repair request for a shared area: an address, a type chosen from a list
 * fetched when the screen opens, a description and optional photos. The presenter's results come
 * back through success and failed, keyed by request code: 2 for the type list and 1 for the
 * submission. The types field links that fetch to the picker popup and its selection callback.
 * Photos pass from the permission check into the picker or preview screen, come back through
 * onActivityResult into the nine-photo grid, and are compressed and attached on submit.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.ErrorInfo;
import com.obbetro.znwg.utils.SPUtils;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 添加公区报修
 */
public class AddPublicAreaRepairActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, OnSingleOptionSelectListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.add_public_area_repair_address)
    EditText publicAreaRepairAddress;
    @BindView(R.id.add_public_area_repair_content_et)
    TextView publicAreaRepairContentEt;
    @BindView(R.id.ll_chose_type)
    RelativeLayout llChoseType;
    @BindView(R.id.add_public_area_repair_select_img)
    BGASortableNinePhotoLayout publicAreaRepairSelectImg;
    @BindView(R.id.bt_commit)
    TextView btCommit;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Camera output folder handed to the picker; it is rebuilt on every choosePhoto call.
     */
    private File takePhotoDir;


    /**
     * Matched only in onRequestPermissionsResult, so sharing the value 1 with
     * REQUEST_CODE_CHOOSE_PHOTO does not collide, because activity results arrive through a
     * different callback.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    // 拍照、预览相关
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 3;

    /**
     * Repair type names from the request with code 2. The field is null until that request
     * succeeds, and the index passed to onInSurveyOptionSelect points into this list.
     */
    private List<String> types;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_public_area_repair);
        ButterKnife.bind(this);
        commonTitleTv.setText("公区报修");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("报修记录");

        //请求报修类型
        addPublicRepairPresenter.getAddPublicRepairType(2);

        // Routes add, delete, preview and reorder taps on the photo grid to the Delegate methods
        // below.
        publicAreaRepairSelectImg.setDelegate(this);

    }


    /**
     * 调用相机拍照上传图片
     */
    public void choosePhoto() {

        takePhotoDir = new File(Environment.getExternalStorageDirectory(), "znwg");
        // The picker limit is the room left in the grid: with a capacity of 9 and 3 photos shown,
        // up to 6 more can be picked. selectedPhotos(null) starts with nothing preselected.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(publicAreaRepairSelectImg.getMaxItemCount() - publicAreaRepairSelectImg.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // The result is read in onActivityResult under REQUEST_CODE_CHOOSE_PHOTO and appended to
        // the grid.
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Below API 23 permissions are granted at install, so the picker opens directly. On newer
        // versions all three permissions must already be held, or they are requested first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 申请相机权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                choosePhoto();
            } else {
                requestCameraPermission();
            }
        } else {
            choosePhoto();
        }

    }

    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The answer arrives in onRequestPermissionsResult, which opens the picker only when
            // every permission is granted.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // An empty result array, as when the request is interrupted, leads to no action.
            if (grantResults.length > 0) {
                ArrayList<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }

                if (deniedPermissions.size() <= 0) {

                    choosePhoto();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        //如果用户没有授权，那么应该说明意图
                        ArrayList<String> needShow = new ArrayList<>();
                        for (int i = 0; i < deniedPermissions.size(); i++) {
                            String permisstion = deniedPermissions.get(i);
                            // A false answer after a denial means the system will no longer show
                            // the prompt, so such a permission can only be turned on from the
                            // settings page.
                            if (!shouldShowRequestPermissionRationale(permisstion)) {
                                needShow.add(permisstion);
                            }
                        }
                        // If any denied permission is in that state, the settings dialog is shown.
                        // Otherwise a toast reports the missing permissions, and tapping add asks
                        // again.
                        if (needShow.size() > 0) {
                            //需要给用户提示打开设置页面
                            DialogUtils.showMissingPermissionDialog(this);
                        } else {
                            ToastUtil.showToast("部分权限没有授权");
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the entry at the tapped position from the grid's path list, which is what submit
        // reads.
        publicAreaRepairSelectImg.removeItem(position);

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview starts on the tapped photo with every current path preselected. Its result
        // replaces the grid contents in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(publicAreaRepairSelectImg.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    /**
     * Nothing to do on reorder: submit reads the grid's current order, so the parts are numbered
     * in the order shown.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        // A pick appends the new paths to those already shown.
                        publicAreaRepairSelectImg.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
                case REQUEST_CODE_PHOTO_PREVIEW:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        // A preview replaces the whole list. If the returned list is empty the
                        // condition fails and the old photos stay.
                        publicAreaRepairSelectImg.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.ll_chose_type, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Opens the repair record list and closes this form, discarding what was typed.
                startActivity(new Intent(this, PublicAreaRepairActivity.class));
                finish();
                break;
            case R.id.ll_chose_type:
                // Types are null or empty until the code 2 request succeeds, so the popup is
                // offered only after that.
                if (null != types && types.size() > 0) {
                    // The popup is anchored to the title, and the chosen index comes back through
                    // onInSurveyOptionSelect.
                    DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "", types, "");
                } else {
                    ToastUtil.showToast("获取报修类型失败,请重试");
                }

                break;
            case R.id.bt_commit:

                // Fields are checked in the order address, type, content. The first empty one
                // shows its toast and stops the submit.
                String repairLocation = publicAreaRepairAddress.getText().toString().trim();
                if (StringUtils.isEmpty(repairLocation)) {
                    ToastUtil.showToast("请填写报修地址");
                    return;
                }

                // The type is read from the label set by onInSurveyOptionSelect, so it stays empty
                // until an option is picked.
                String sType = tvType.getText().toString().trim();
                if (StringUtils.isEmpty(sType)) {
                    ToastUtil.showToast("请选择报修类型");
                    return;
                }

                String repairContent = publicAreaRepairContentEt.getText().toString().trim();
                if (StringUtils.isEmpty(repairContent)) {
                    ToastUtil.showToast("请填写报修内容");
                    return;
                }


                String encoudeContent = repairContent;

                ArrayList<String> imgList = publicAreaRepairSelectImg.getData();

                Map<String, RequestBody> photos = new HashMap<>();
                // Flag sent with the form: 1 when photos are attached, 0 when none are.
                String type = "1";
                if (null == imgList || imgList.size() == 0) {
                    //不选图片 提交
                    type = "0";
                } else {
                    for (int i = 0; i < imgList.size(); i++) {

                        // Each photo is compressed with the default settings before it is attached
                        // as an image/jpg body.
                        File oldFile = new File(imgList.get(i));
                        //使用默认配置
                        File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);

                        RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                        // For index 0 the key is repairPic_0";filename="0.jpg, so the quote and
                        // filename text end up inside whatever part header the key is written
                        // into. Indexes follow the grid order.
                        photos.put("repairPic_" + i + "\";filename=\"" + i + ".jpg", photo);

                    }
                }
                // Request code 1. The user id comes from preferences, with an empty string when
                // none is stored.
                addPublicRepairPresenter.postData(1, SPUtils.getString(this, "uid", ""), repairLocation, "", encoudeContent, photos, type, sType);


                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // The request code selects the payload type: 1 carries a ResponseCode, 2 the list of type
        // names.
        switch (requestCode) {
            case 1:
                ResponseCode code = (ResponseCode) o;
                //通知列表刷新
                EventBus.getDefault().post("switch");
                // The refresh event is posted before the code is checked, so it also goes out for
                // rejected submissions. Only code 100 closes the form; any other code shows the
                // message that ErrorInfo maps to it.
                if (100 == code.getCode()) {
                    ToastUtil.showToast("提交成功!");
                    finish();
                } else {
                    ToastUtil.showToast(ErrorInfo.INFO.get(code.getCode()));
                }
                break;
            case 2:
                // Stores the list that the type popup and onInSurveyOptionSelect index into.
                types = (List<String>) o;
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Submit failures show a fixed message; type fetch failures show the message passed in.
        switch (requestCode) {
            case 1:
                ToastUtil.showToast("提交失败");
                break;
            case 2:
                ToastUtil.showToast(msg);
                break;

        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // popupType is ignored. haveSelectOptions is the chosen index into types, so 1 picks the
        // second name.
        tvType.setText(types.get(haveSelectOptions));
    }
}
