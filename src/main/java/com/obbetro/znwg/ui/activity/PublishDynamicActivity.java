/*
 * Lets the user write a post and attach photos before publishing it. Photos are added through a
 * picker and reordered or trimmed through a preview screen. Both screens return their choices via
 * onActivityResult, with request codes 7 and 8, and those choices update the sortable photo grid.
 * Pressing "发布" checks that there is text and at least one photo, compresses each photo, builds
 * multipart bodies and hands them to the presenter with request code 1. A success for code 1
 * closes the screen. A horizontal template strip and two links to related screens are also set up.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.DynamicTemplateAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.DynamicTemplateInfoRes;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 发布动态
 */

public class PublishDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bga_imgs)
    BGASortableNinePhotoLayout bgaImgs;
    @BindView(R.id.tv_my_dynamic)
    TextView tvMyDynamic;
    @BindView(R.id.tv_dynamic_message)
    TextView tvDynamicMessage;
    @BindView(R.id.rv_template)
    RecyclerView rvTemplate;
    /**
     * Camera output directory passed to the picker. It is reassigned each time the add cell is
     * tapped.
     */
    private File takePhotoDir;

    /**
     * Read from shared preferences in initView, falling back to an empty string, and sent along
     * with each publish.
     */
    private String communityId;
    /**
     * Starts with four blank template items, added in initView, so the horizontal strip has cells
     * to draw.
     */
    List<DynamicTemplateInfoRes.DynamicTemplateItem> mData = new ArrayList<>();

    private DynamicTemplateAdapter adapter;
    /**
     * Passed unchanged to publishDynamic. Nothing in this class reassigns it.
     */
    String templateId = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_dynamic);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("发布动态");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("发布");
        communityId = SPUtils.getString(this, "communityId", "");

        // Routes add, delete, tap and drag callbacks from the grid to this activity.
        bgaImgs.setDelegate(this);

        tvMyDynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PublishDynamicActivity.this, MyDynamicActivity.class));
            }
        });

        tvDynamicMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PublishDynamicActivity.this, DynamicCommentActivity.class));
            }
        });

        // Horizontal, not reversed. The decoration puts 5 dp white gaps between template cells.
        rvTemplate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTemplate.addItemDecoration(new DividerItemDecoration(this, 0, UIUtils.dip2Px(5), UIUtils.getColor(R.color.white)));

        mData.add(new DynamicTemplateInfoRes.DynamicTemplateItem());
        mData.add(new DynamicTemplateInfoRes.DynamicTemplateItem());
        mData.add(new DynamicTemplateInfoRes.DynamicTemplateItem());
        mData.add(new DynamicTemplateInfoRes.DynamicTemplateItem());

        adapter = new DynamicTemplateAdapter(R.layout.item_dynamic_template, mData);
        rvTemplate.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initInjector() {

    }


    /**
     * Both title-bar views share this handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:

                // Trimming first means a post of only spaces is reduced to an empty string before
                // the emptiness check.
                String sContent = etContent.getText().toString().trim();
                if (StringUtils.isEmpty(sContent)) {
                    ToastUtil.showToast("请填写动态内容");
                    return;
                }
                String encoudeContent = sContent;

                ArrayList<String> imgList = bgaImgs.getData();
                Map<String, RequestBody> photos = new HashMap<>();
                // At least one photo is required. The text check above runs first, so with no text
                // and no photos only the text prompt appears.
                if (imgList == null || imgList.size() == 0) {
                    ToastUtil.showToast("请选择图片");
                    return;
                }
                // Each picked file is compressed, and the compressed copy is what gets uploaded.
                // The compression runs synchronously inside this click handler.
                for (int i = 0; i < imgList.size(); i++) {
                    File oldFile = new File(imgList.get(i));
                    File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
                    RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                    // The key carries its own filename text. For i = 0 it reads
                    // dynamicPic_0";filename="0.jpg, which yields a part named dynamicPic_0 with
                    // the file name 0.jpg when placed inside a quoted multipart name.
                    photos.put("dynamicPic_" + i + "\";filename=\"" + i + ".jpg", photo);
                }
                // Request code 1 matches the success branch that shows the toast and finishes.
                publishDynamicPresenter.publishDynamic(1, encoudeContent, photos, communityId, templateId);

                break;
        }
    }


    @Override
    public void success(int requestCode, Object o) {
        // Code 1 confirms publishing and closes the screen. Code 2 expects a list of template
        // items.
        switch (requestCode) {
            case 1:

                ToastUtil.showToast("发布成功");
                finish();
                break;
            case 2:

                List<DynamicTemplateInfoRes.DynamicTemplateItem> data = (List<DynamicTemplateInfoRes.DynamicTemplateItem>) o;

                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // The same "发布失败" toast is shown for every failed request code, and msg is not displayed.
        ToastUtil.showToast("发布失败");

    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Photos taken with the camera go into a "znwg" folder on external storage.
        takePhotoDir = new File(Environment.getExternalStorageDirectory(), "znwg");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(bgaImgs.getMaxItemCount() - bgaImgs.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        // Request code 7 tells onActivityResult to append the returned photos.
        startActivityForResult(photoPickerIntent, 7);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Only the grid is updated, and the files on disk stay as they are.
        bgaImgs.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Opens the preview on the tapped photo, with all current photos pre-selected. Its result
        // comes back under code 8 and replaces the grid's contents.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(bgaImgs.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 8);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns leave the grid as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 7:
                    // Code 7 appends the new picks after the existing photos.
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        bgaImgs.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
                case 8:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        // Code 8 replaces the whole set, so photos deselected in the preview are
                        // dropped. If every photo was deselected, the list is empty, the check
                        // fails and the grid keeps its old photos.
                        bgaImgs.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
            }
        }
    }
}
