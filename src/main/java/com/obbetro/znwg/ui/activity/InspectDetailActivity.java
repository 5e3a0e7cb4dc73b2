/*
 * Lets the user record one inspection result, made of a typed result and exactly one camera photo,
 * and submit both for the patrol item passed in the launching intent. The camera click checks
 * runtime permissions, then chooseHeadImageFromCameraCapture stores a new timestamped path in
 * fileName and starts the capture app writing to it. onActivityResult reads that same file, stamps
 * the current date and time on it, overwrites it, shows a preview, compresses it and wraps the
 * result in the multipart part held in image. fileName and image are the state shared by the
 * capture, delete, preview and submit paths: image being non-null means a photo is attached.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.InspectBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InspectDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.iv_imag)
    ImageView ivImag;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.fl_iv_container)
    FrameLayout flIvContainer;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_name)
    TextView tvName;

    private static final String PHOTO_FILE_HEAD_NAME = "/znwg/confirm.jpg";
    /**
     * Null until a captured photo has been stamped and compressed; a non-null value blocks a
     * second capture and is required for submit, and the delete click sets it back to null.
     */
    MultipartBody.Part image;
    /**
     * Absolute path of the current photo, set before the camera starts and read again in
     * onActivityResult, so it is kept in the saved instance state to survive the activity being
     * recreated while the camera app is in front.
     */
    String fileName = "";
    private String sResult;
    private InspectBean.DataBean data;
    /**
     * Request code for the capture intent, matched in onActivityResult.
     */
    public static final int CODE_CAMERA_REQUEST_HEAD = 4001 + 6;
    Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_detail);
        ButterKnife.bind(this);
        // Restore the pending photo path so a result that arrives after recreation still finds its
        // file.
        if (savedInstanceState != null) {
            fileName = savedInstanceState.getString("fileName", "");
        }

        commonTitleTv.setText("巡视巡检详情");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("提交");
        // The launching intent must carry an InspectBean.DataBean under "data"; it is dereferenced
        // right away with no null check.
        data = (InspectBean.DataBean) getIntent().getSerializableExtra("data");
        tvType.setText(data.getType());
        tvName.setText(data.getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileName", fileName);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        // sResult and image are filled in by the submit click, which only calls this after
        // checking that both are present.
        inspectSummitPresenter.submitPatrolInfo(1, data.getPatrolId(), sResult, image);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Leaves the screen only on success; a failure keeps the text and photo so the user can
        // submit again.
        ToastUtil.showToast("提交成功");
        finish();
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("提交失败");

    }

    @OnClick({R.id.common_title_back_iv, R.id.iv_camera, R.id.iv_delete, R.id.iv_imag, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                // Trimmed, so input made only of spaces counts as empty.
                sResult = etResult.getText().toString().trim();
                if (StringUtils.isEmpty(sResult)) {
                    ToastUtil.showToast("请输入巡检结果");
                    return;
                }
                // The text is checked before the photo, so an empty form reports the missing
                // result first.
                if (image == null) {
                    ToastUtil.showToast("请上传巡检结果照片");
                    return;
                }
                requestData();
                break;
            case R.id.iv_camera:
                // One photo per submission; the user must delete the current one before taking
                // another.
                if (image != null) {
                    ToastUtil.showToast("只支持上传一张图片");
                    return;
                }
                // From API 23 all three permissions must be granted at run time; if any is missing
                // a request is made, and the camera is started from onRequestPermissionsResult
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!(checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                            == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE")
                            == PackageManager.PERMISSION_GRANTED
                            && checkSelfPermission(Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED)) {
                        requestCameraPermission();
                    } else {
                        // The soft keyboard is hidden before the camera app takes over.
                        UIUtils.hideIputMethord(this);
                        chooseHeadImageFromCameraCapture(CODE_CAMERA_REQUEST_HEAD);
                    }
                } else {
                    UIUtils.hideIputMethord(this);
                    chooseHeadImageFromCameraCapture(CODE_CAMERA_REQUEST_HEAD);
                }
                break;
            case R.id.iv_delete:
                // Removes the stamped photo file and detaches the part, so the next camera click
                // is allowed again.
                File file = new File(fileName);
                if (file.exists()) {
                    file.delete();
                }
                image = null;
                flIvContainer.setVisibility(View.GONE);
                break;
            case R.id.iv_imag:
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                        .saveImgDir(null);

                // Previews the local stamped file at fileName, not the compressed copy that is
                // uploaded.
                photoPreviewIntentBuilder.previewPhoto(fileName);
                startActivity(photoPreviewIntentBuilder.build());
                break;
        }
    }

    private static final int REQUEST_PERMISSION_CAMERA_CODE = 2001 + 17;

    /**
     * Asks for storage and camera access together; the answer arrives in
     * onRequestPermissionsResult under REQUEST_PERMISSION_CAMERA_CODE.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA_CODE:
                // An empty result array, as when the request is interrupted, does nothing at all.
                if (grantResults.length > 0) {
                    ArrayList<String> permissionList = new ArrayList<>();

                    // Gathers every permission that was refused; the two arrays are parallel,
                    // index for index.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(permissions[i]);
                        }
                    }
                    if (permissionList.size() <= 0) {
                        //权限允许了
                        UIUtils.hideIputMethord(this);
                        chooseHeadImageFromCameraCapture(CODE_CAMERA_REQUEST_HEAD);
                    } else {
                        //这时候判断用户权限请求时勾选了不在提醒权限
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // A refused permission for which no rationale should be shown has been
                            // refused for good, for example CAMERA denied with "don't ask again";
                            // any such case opens the settings dialog, otherwise only a toast is
                            // shown.
                            ArrayList<String> permissionListCopy = new ArrayList<>();
                            for (int i = 0; i < permissionList.size(); i++) {
                                String permission = permissionList.get(i);
                                if (!shouldShowRequestPermissionRationale(permission)) {
                                    permissionListCopy.add(permission);
                                }
                            }
                            if (permissionListCopy.size() > 0) {
                                DialogUtils.showMissingPermissionDialog(this);
                            } else {
                                ToastUtil.showToast("部分权限没有授权");
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored, leaving image unchanged and fileName pointing at a file
        // the camera never wrote.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST_HEAD:
                    // Returns null when the file is missing or can't be decoded; createBitmap then
                    // returns null and the failure toast is shown.
                    Bitmap imageBitmap = BitmapFactory.decodeFile(fileName);
                    // Stamps minute precision, in the "yyyy-MM-dd HH:mm" form, using the device's
                    // default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String time = sdf.format(new Date(System.currentTimeMillis()));
                    Bitmap img = createBitmap(imageBitmap, null, time);
                    if (img == null) {
                        ToastUtil.showToast("照片处理失败");
                        break;
                    }
                    // Overwrites the captured file with the stamped image, so fileName now refers
                    // to the stamped version.
                    saveBitmap(img);
                    // saveBitmap only prints errors, so the file's existence is the only sign that
                    // the save worked.
                    if (!new File(fileName).exists()) {
                        ToastUtil.showToast("照片处理失败");
                        break;
                    }
                    flIvContainer.setVisibility(View.VISIBLE);
                    // Both caches are skipped so Glide reads the newly written stamped file from
                    // disk.
                    GlideApp.with(InspectDetailActivity.this).load(new File(fileName)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivImag);
                    // The uploaded file is the compressed copy returned here, not the file at
                    // fileName.
                    File newFile = CompressHelper.getDefault(InspectDetailActivity.this).compressToFile(new File(fileName));
                    //创建 RequestBody，用于封装构建RequestBody
                    RequestBody requestFile2 =
                            RequestBody.create(MediaType.parse("multipart/form-data"), newFile);
                    // Form field name "patrolImgs" with the compressed file's own name; assigning
                    // image is what marks the photo as attached.
                    image = MultipartBody.Part.createFormData("patrolImgs", newFile.getName(), requestFile2);
                    break;
            }
        }
    }

    //开启相机
    private void chooseHeadImageFromCameraCapture(int request) {
        // A new name is made from the current millisecond time for each capture, under a znwg
        // folder on external storage.
        fileName = Environment.getExternalStorageDirectory().getPath() + "/znwg/" + System.currentTimeMillis() + ".jpg";
        File fileUri = new File(fileName);
        // A leftover file with the same name is removed; otherwise the parent folder is created so
        // the camera app can write there.
        if (fileUri.exists()) {
            fileUri.delete();
        } else {
            fileUri.getParentFile().mkdirs();
        }

        imageUri = Uri.fromFile(fileUri);
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, "com.obbetro.znwg.fileprovider", fileUri);//通过FileProvider创建一个content类型的Uri
        }

        Intent intentCamera = new Intent();
        intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size photo to this URI instead of returning a thumbnail,
        // which is why onActivityResult reads fileName.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intentCamera, request);
    }

    /**
     * Returns null for a null src; otherwise a new ARGB_8888 bitmap of the same size holding src,
     * with an optional waterMak 5 px in from the bottom-right corner and an optional 80 px title.
     */
    public Bitmap createBitmap(Bitmap src, Bitmap waterMak, String title) {
        if (src == null) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
        Canvas mCanvas = new Canvas(newb);
        mCanvas.drawBitmap(src, 0, 0, null);//在 0，0坐标开始画入src
        if (waterMak != null) {
            int ww = waterMak.getWidth();
            int wh = waterMak.getHeight();
            Paint paint = new Paint();//加入图片

            mCanvas.drawBitmap(waterMak, w - ww - 5, h - wh - 5, paint);//在src的右下角画入水印
        }
        //加入文字
        if (title != null) {
            Paint textPaint = new Paint();
            textPaint.setColor(UIUtils.getColor(R.color.themeColor));
            textPaint.setTextSize(80);

            textPaint.setShadowLayer(3f, 1, 1, Color.DKGRAY);

            // With CENTER alignment the x passed to drawText is the text's middle, so the text
            // runs from w - 1.5 * textWidth to w - 0.5 * textWidth; for example w = 4000 and
            // textWidth = 600 put it between 3100 and 3700, with its baseline 260 px above the
            // bottom.
            textPaint.setTextAlign(Paint.Align.CENTER);
            float textWidth = textPaint.measureText(title);
            mCanvas.drawText(title, w - textWidth, h - 260, textPaint);
        }
        mCanvas.save(Canvas.ALL_SAVE_FLAG);// 保存
        mCanvas.restore();// 恢复
        src = newb;
        return src;
    }

    /**
     * Replaces the file at fileName with bm as a JPEG at quality 100. bm must not be null. On an
     * I/O error the error is printed and the file is removed.
     */
    public void saveBitmap(Bitmap bm) {
        File f = new File(fileName);
        if (f.exists()) {
            f.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            // compress returns false instead of throwing, so a failure is turned into an
            // IOException and the catch below removes the half-written file.
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw new IOException("compress failed");
            }
            out.flush();
        } catch (FileNotFoundException e) {
            // The stream could not be opened, so the error is only printed; the exists check in
            // onActivityResult then reports the failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            f.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed close may leave the JPEG incomplete, so the file is removed here as
                    // well.
                    f.delete();
                }
            }
        }
    }
}
