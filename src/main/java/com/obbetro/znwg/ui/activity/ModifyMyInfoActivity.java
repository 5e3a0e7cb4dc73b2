/*
 * Lets the signed-in user change their nickname and avatar. The screen first shows the avatar URL
 * passed in by the caller and the name saved in preferences. Tapping the avatar checks storage and
 * camera permissions, then opens a bottom popup that offers camera capture or album picking. The
 * chosen image comes back through onActivityResult, is compressed and kept in headImage, which
 * stays null until an image arrives. Submitting sends headImage and the nickname with request code
 * 1. On success the new name and full avatar URL are saved, the RongIM user cache is refreshed and
 * RESULT_OK is returned to the caller.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ModifyUserInfoRes;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.CircleImageView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nanchen.compresshelper.CompressHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyMyInfoActivity extends BaseActivity {

    /**
     * Appended to the external storage root: the camera writes to this path and onActivityResult
     * reads the same path back, so both must use this constant.
     */
    private static final String PHOTO_FILE_HEAD_NAME = "/head_image.jpg";
    /**
     * Matched in onRequestPermissionsResult to recognise the three-permission request made from
     * the avatar tap.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    /**
     * Must differ from the album code because onActivityResult switches on these two values to
     * decide where the image file is.
     */
    public static final int CODE_CAMERA_REQUEST_HEAD = 4007;//拍照头像请求码
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 4008;//相册选择头像请求码
    /**
     * Upload part built after a photo returns. Null means no new avatar, which submit rejects only
     * when the nickname is also blank.
     */
    MultipartBody.Part headImage;
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;

    @BindView(R.id.user_img)
    CircleImageView userImg;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * Captured at submit time and read again in success() to persist the name, so it must be set
     * before the response arrives.
     */
    private String sNickname;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_my_info);
        ButterKnife.bind(this);
        String photoUrl = getIntent().getStringExtra("photoUrl");
        // If the extra is missing or the load fails, the default avatar drawable is shown instead.
        GlideApp.with(this).load(photoUrl).error(R.mipmap.morentouxiang_y).into(userImg);
        String userName = SPUtils.getString(this, "name", "");
        etNickname.setText(userName);
        // Puts the cursor after the prefilled name; with the empty default the length is 0, so the
        // cursor stays at the start.
        etNickname.setSelection(userName.length());
        ivClear.setVisibility(View.VISIBLE);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("提交");
        commonTitleTv.setText("修改资料");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object result) {
        switch (requestCode) {
            case 1:
                ModifyUserInfoRes.DataBean dataBean= (ModifyUserInfoRes.DataBean) result;
                // The response holds a relative image path; the base prefix is added here so the
                // preference stores a full URL.
                SPUtils.saveString(this, "headImage","http://files.example/pic/"+dataBean.getHeadImageUrl());
                ToastUtil.showToast("修改成功");
                // Saved before the UserInfo is built because the next statement reads the name
                // back from preferences.
                SPUtils.saveString(this, "name", sNickname);
                UserInfo userInfo = new UserInfo(SPUtils.getString(this, "rid", ""), SPUtils.getString(this, "name", ""),
                        Uri.parse("http://files.example/pic/"+dataBean.getHeadImageUrl()));
                // Lets chat views show the new name and avatar without waiting for a fresh user
                // lookup.
                RongIM.getInstance().refreshUserInfoCache(userInfo);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                ToastUtil.showToast("修改失败");
                break;
        }
    }

    @OnClick({R.id.iv_clear,R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.user_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                sNickname = etNickname.getText().toString().trim();
                // Rejects the submit only when both are missing. A blank nickname with a new
                // avatar still passes.
                if (StringUtils.isEmpty(sNickname)&& headImage==null) {
                    ToastUtil.showToast("请编辑你喜欢的昵称或头像");
                    return;
                }
                // A blank nickname falls back to the saved name, so the request always carries
                // one. For example, "   " trims to "" and is replaced by the stored name.
                if (StringUtils.isEmpty(sNickname)) {
                    sNickname = SPUtils.getString(this, "name", "");
                }
                // headImage may be null here when only the name changed. Request code 1 routes the
                // reply to case 1 in success and failed.
                modifyMyInfoPresenter.upLoadHeadImage(1, headImage, sNickname);
                break;
            case R.id.iv_clear:
                // Clears only the text; an avatar already chosen stays queued for upload.
                etNickname.setText("");
                break;
            case R.id.user_img:
                // Runtime permissions exist from API 23. Below that they are granted at install,
                // so the picker opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // If any one of the three is missing, all three are requested together.
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else {
                        choosePhoto();
                    }
                } else {
                    choosePhoto();
                }
                break;
        }
    }


    /**
     * 权限请求
     */
    private void requestCameraPermission() {
        // requestPermissions exists only from API 23, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);

        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // An empty result means the request was interrupted. Nothing happens, and the user
            // must tap the avatar again.
            if (grantResults.length <= 0) {

            } else {
                ArrayList<String> deniedPermissionsList = new ArrayList<>();
                // grantResults and permissions are parallel arrays, so index i refers to the same
                // permission in both.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissionsList.add(permissions[i]);
                    }
                }
                boolean allGranted = deniedPermissionsList.size() <= 0;
                //上传图片
                if (allGranted) {
                    choosePhoto();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ArrayList<String> noRemindDenide = new ArrayList<>();
                        for (int i = 0; i < deniedPermissionsList.size(); i++) {
                            String deniedPermissionName = deniedPermissionsList.get(i);
                            // After a denial, a false here means "don't ask again" was ticked, so
                            // only system settings can grant it. That case shows the
                            // missing-permission dialog; otherwise a toast is shown.
                            boolean needShow = shouldShowRequestPermissionRationale(deniedPermissionName);
                            if (!needShow) {
                                noRemindDenide.add(deniedPermissionName);
                            }
                        }
                        //出现了 勾不再提示
                        if (noRemindDenide.size() > 0) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving any earlier headImage unchanged.
        if (resultCode == RESULT_OK) {
            File oldFile = null;
            switch (requestCode) {
                case CODE_CAMERA_REQUEST_HEAD:
                    String path = Environment.getExternalStorageDirectory()
                            .getAbsolutePath() + PHOTO_FILE_HEAD_NAME;
                    // The disk cache is skipped because every capture reuses the same path; a
                    // cached copy would show the previous photo.
                    GlideApp.with(this).load(Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + PHOTO_FILE_HEAD_NAME).diskCacheStrategy(DiskCacheStrategy.NONE).into(userImg);
                    Log.e(TAG, "ModifyMyInfoActivity.onActivityResult:path_____________" + path);
                    oldFile = new File(Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + PHOTO_FILE_HEAD_NAME);
                    break;
                case REQUEST_CODE_CHOOSE_PHOTO:
                    // The picker is limited to one photo, so index 0 is the chosen image.
                    GlideApp.with(this).load(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0)).diskCacheStrategy(DiskCacheStrategy.NONE).into(userImg);
                    oldFile = new File(BGAPhotoPickerActivity.getSelectedPhotos(data).get(0));
                    break;
            }
            // The compressed copy, not the original file, is what gets uploaded.
            File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
            RequestBody requestFile2 = RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
            // The image is sent under the form field name "headImage", using the compressed file's
            // name.
            headImage = MultipartBody.Part.createFormData("headImage", newFile.getName(), requestFile2);
        }
    }
    /**
     * 选择头像
     */
    public void choosePhoto() {
        popupSelectHead();
    }
    /**
     * 弹出选择图片框
     */
    private void popupSelectHead() {
        // Inflated with no parent, so the size comes from the PopupWindow constructor: full width
        // and wrapped height.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_select_head, null);
        final TextView head_by_take_picture = (TextView) contentView.findViewById(R.id.head_by_take_picture);
        final TextView head_by_photo_album = (TextView) contentView.findViewById(R.id.head_by_photo_album);
        final TextView head_cancel_tv = (TextView) contentView.findViewById(R.id.head_cancel_tv);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable with a background drawable, so the back key and outside touches dismiss the
        // popup.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.AnimationPreview);
        popupWindow.showAtLocation(userImg, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        // Dims the activity to 70% opacity while the popup shows. The dismiss listener restores
        // full opacity on every dismissal path: buttons, outside touch or back.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        /**相机拍摄*/
        head_by_take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismissing first restores the window dim before the camera app takes over.
                chooseHeadImageFromCameraCapture(PHOTO_FILE_HEAD_NAME, CODE_CAMERA_REQUEST_HEAD);
            }
        });
        /**相册选择*/
        head_by_photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupWindow.dismiss();
                // maxChooseCount(1) matches the index-0 read in onActivityResult.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(ModifyMyInfoActivity.this)
                        .cameraFileDir(null)
                        .maxChooseCount(1)
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
            }
        });
        /**取消对话框*/
        head_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    /**
     * 从照相机获取
     */
    private void chooseHeadImageFromCameraCapture(String photoFileHeadName, int request) {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File takefile = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        File file = new File(takefile, photoFileHeadName);
        // Removes any earlier capture at the same path before the camera writes a new one there.
        if (file.exists()) {
            file.delete();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.obbetro.znwg.fileprovider", file);              //兼容版本处理
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        intentFromCapture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // The camera writes to EXTRA_OUTPUT, so onActivityResult reads the file path instead of
        // the returned intent.
        startActivityForResult(intentFromCapture, request);
    }
}
