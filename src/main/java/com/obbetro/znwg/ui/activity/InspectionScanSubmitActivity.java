/*
 * Builds a patrol-point inspection form from a layout description and submits the filled-in
 * values. The screen opens with a task id and an address id from the intent. The layout comes from
 * the presenter (request 1) when the network check passes, or from the locally saved task list
 * otherwise. addView then builds one row per layout item and keeps each row's input view in
 * viewList, in the same order as layoutItems. Photo grids and select rows keep the last-tapped
 * view in a field so that picker results and popup choices land on the right row. On confirm, the
 * values are gathered and the whole response object is serialized with Gson. It is then sent with
 * compressed photos (request 2), or written back into the local task file when offline.
 */
package com.obbetro.znwg.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.model.InspectionLayout;
import com.obbetro.znwg.model.InspectionLayoutItem;
import com.obbetro.znwg.model.InspectionLayoutRes;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.NetworkUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.google.gson.Gson;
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
 * 现场巡检提交
 */
public class InspectionScanSubmitActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate, View.OnClickListener, OnSingleOptionSelectListener {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    /**
     * Container that receives the generated divider lines and item rows.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    /**
     * These two request codes let onActivityResult tell a picker result (which adds photos) from a
     * preview result (which replaces them).
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 207;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 208;
    /**
     * Both ids come from the launching intent. They locate the layout online and offline, and on
     * an offline submit they locate the local entry to replace.
     */
    private String taskId;
    private String addressId;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    /**
     * Wrapper that is serialized as a whole on submit. Online it is the presenter's response;
     * offline it is created in initView.
     */
    private InspectionLayoutRes inspectionLayoutRes;
    private InspectionLayout inspectionLayout;
    /**
     * The same list object as inspectionLayout's items. Values are written into these items, and
     * submit pairs them with viewList by index.
     */
    private List<InspectionLayoutItem> layoutItems;
    @Override
    protected void initInjector() {

    }

    /**
     * Loads the form once the views are bound. When the network check passes, the rows are built
     * later in success; otherwise they are built right away from the local task file.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspection_scan_submit);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);

        taskId = getIntent().getStringExtra("taskId");
        addressId = getIntent().getStringExtra("addressId");
        if (NetworkUtils.judgeNetwork(this)){
            inspectSummitPresenter.getLayout(1,addressId,taskId);
        }else {
            List<MyTodayPatrolsRes.TodayPatrol> todayPatrols = FileUtils.readTaskJson();
            // Offline there is no server response, so a wrapper with code 100 is made here. Submit
            // can then serialize the same shape in both modes.
            inspectionLayoutRes = new InspectionLayoutRes();
            inspectionLayoutRes.setCode(100);
            inspectionLayout = findTargetItem(todayPatrols, taskId, addressId);
            // With no local match the screen shows a toast and closes. finish() does not return,
            // so the title texts below are still set.
            if (inspectionLayout == null) {
                ToastUtil.showToast("没有从本地数据中找到对应数据");
                finish();
            }else {
                tvRoute.setText(inspectionLayout.getRoute());
                tvPoint.setText(inspectionLayout.getAddress());
                layoutItems = inspectionLayout.getEnent();
                addView(layoutItems);
            }
        }

       commonTitleTv.setText("巡检结果");
       commonTitleRightTv.setText("问题反馈");


    }

    /**
     * Scans tasks in order and returns the first layout whose task id equals targetId and whose
     * address id equals addressId. If a task matches but none of its addresses do, scanning
     * continues with later tasks. Returns null when nothing matches. equals is called on the
     * stored ids, so local entries need non-null task and address ids.
     */
    private InspectionLayout findTargetItem(List<MyTodayPatrolsRes.TodayPatrol> todayPatrols, String targetId,String addressId) {
        for (int i = 0; i < todayPatrols.size(); i++) {
            MyTodayPatrolsRes.TodayPatrol todayPatrol = todayPatrols.get(i);
            if (todayPatrol.getTaskId().equals(targetId)) {
                List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                for (InspectionLayout layout:addressInfos){
                    if (layout.getAddressId().equals(addressId)){
                        return layout;
                    }
                }

            }
        }
        return null;
    }

    @Override
    protected void requestData() {

    }

    /**
     * Handles the title bar back button, the feedback link (which opens the repair screen) and the
     * confirm button. Confirm validates, builds the payload and then submits or saves.
     */
    @OnClick({R.id.common_title_back_iv, R.id.tv_confirm,R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                startActivity(new Intent(this,AddPublicAreaRepairActivity.class));
                break;
            case R.id.tv_confirm:
                // Multipart photo parts, keyed by part name. It is filled only by image rows.
                Map<String, RequestBody> photos = new HashMap<>();
                // Index i pairs viewList with layoutItems. This holds only while every item is of
                // type image, select or input, because addView adds exactly one view for each of
                // those types and none for any other.
                for (int i = 0; i < viewList.size(); i++) {
                    View viewPoint = viewList.get(i);
                    InspectionLayoutItem viewItem = (InspectionLayoutItem) viewPoint.getTag();
                    InspectionLayoutItem dataItem = layoutItems.get(i);
                    switch (viewItem.getType()) {
                        case "image":
                            ArrayList<String> fileList = new ArrayList<>();
                            // The grid's current photo paths. The original path goes into the
                            // item's value, and a compressed copy is uploaded.
                            ArrayList<String> imgList = ((BGASortableNinePhotoLayout) viewPoint).getData();
                            for (int j = 0; j < imgList.size(); j++) {
                                String s = imgList.get(j);
                                File oldFile = new File(s);
                                fileList.add(oldFile.getPath());
                                File newFile = CompressHelper.getDefault(this).compressToFile(oldFile);
                                RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), newFile);
                                // The key is built so that, placed inside a quoted part name, it
                                // closes the quote and adds a filename attribute. Example: item id
                                // "12", second photo (j = 1) gives the key
                                // 12_1";filename="12_1.jpg.
                                photos.put(dataItem.getId() + "_" + j + "\";filename=\"" + dataItem.getId() + "_" + j + ".jpg", photo);
                            }

                            // This check runs after the loop, so an empty grid stops the submit.
                            // Any values already written into earlier items stay set.
                            if (imgList.size() <= 0) {
                                ToastUtil.showToast("请选择图片");
                                return;
                            }
                            for (String s : imgList) {}
                            // Original paths joined with commas, for example "/a.jpg,/b.jpg",
                            // become the item's value.
                            String pathString = StringUtils.listToString(fileList, ",");
                            dataItem.setValue(pathString);
                            break;
                        // A select item's value is already set in onInSurveyOptionSelect. Here the
                        // code only checks that an option text is shown.
                        case "select":
                            String trim = ((TextView) viewPoint).getText().toString().trim();
                            if (StringUtils.isEmpty(trim)) {
                                ToastUtil.showToast("请检查完善信息");
                                return;
                            }
                            break;
                        case "input":
                            String editStr = ((EditText) viewPoint).getText().toString().trim();
                            if (StringUtils.isEmpty(editStr)) {
                                ToastUtil.showToast("请检查完善信息");
                                return;
                            }
                            dataItem.setValue(editStr);
                            break;
                    }
                }
                // Puts the edited items back into the layout and the layout into the wrapper, so
                // the JSON carries every collected value.
                inspectionLayout.setEnent(layoutItems);
                inspectionLayoutRes.setData(inspectionLayout);
                Gson gson = new Gson();
                String jsonString = gson.toJson(inspectionLayoutRes);
                Log.e(TAG, "onViewClicked: jsonString:--" + jsonString);
                // The network is checked again at submit time, so a form loaded online can still
                // be saved locally.
                if (NetworkUtils.judgeNetwork(this)) {
                    inspectSummitPresenter.submitPatrol(2, jsonString, photos);
                } else {
                    //获取本地数据，匹配当前数据
                    List<MyTodayPatrolsRes.TodayPatrol> todayPatrols = FileUtils.readTaskJson();
                    boolean flag = false;
                    for (int i = 0; i < todayPatrols.size(); i++) {
                        MyTodayPatrolsRes.TodayPatrol todayPatrol = todayPatrols.get(i);
                        if (todayPatrol.getTaskId().equals(taskId)) {
                            List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                            for (int j = 0; j < addressInfos.size(); j++) {
                                InspectionLayout inspectionLayoutTem = addressInfos.get(j);
                                if (inspectionLayoutTem.getAddressId().equals(addressId)) {
                                    todayPatrols.get(i).getAddressInfo().remove(j);
                                    todayPatrols.get(i).getAddressInfo().add(inspectionLayout);
                                    FileUtils.saveFile(todayPatrols);
                                    // flag stops the outer loop after the first match. With no
                                    // match nothing is saved, but the dialog below is still shown.
                                    flag = true;
                                    break;
                                }
                            }
                        }
                        if (flag) {
                            break;
                        }

                    }

                    // Tells the user the data was kept locally and must be resubmitted from the
                    // records page. The screen closes only when the confirm button is pressed.
                    new  AlertDialog.Builder(this)
                                    .setTitle("温馨提示")//设置对话框标题
                                    .setMessage("当前网络环境不好，您的数据将保存到本地，待网络恢复时，请到巡检记录页面重新提交数据。")//设置显示的内容
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                            dialog.dismiss();
                                            finish();
                                        }
                                   }).show();

                }
                break;
        }
    }

    /**
     * Request 1 delivers the layout and builds the rows. Request 2 confirms the submit, posts the
     * "PointStateUpdate" string on EventBus for any subscribers, and closes the screen.
     */
    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                inspectionLayoutRes = (InspectionLayoutRes) o;
                inspectionLayout = inspectionLayoutRes.getData();
                // A response without data leaves the form empty. Submit would then have no views
                // to check.
                if (inspectionLayout != null) {
                    tvRoute.setText(inspectionLayout.getRoute());
                    tvPoint.setText(inspectionLayout.getAddress());
                    layoutItems = inspectionLayout.getEnent();
                    addView(layoutItems);
                }

                break;
            case 2:
                ToastUtil.showToast("提交成功");
                EventBus.getDefault().post("PointStateUpdate");
                finish();
                break;
        }
    }

    /**
     * A failed layout load shows the server message and closes the screen. A failed submit keeps
     * the screen open, so the user can submit again.
     */
    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                ToastUtil.showLongToast(msg);
                finish();
                break;
            case 2:
                ToastUtil.showToast("提交失败");
                break;
        }
    }

    /**
     * One input view per generated row, in item order. Submit reads it by index together with
     * layoutItems.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * Creates one row per item: a label plus an input widget chosen by type (photo grid, option
     * text or edit field). Each input view is tagged with its item, so the click and submit code
     * can get the item back from the view.
     */
    private void addView(List<InspectionLayoutItem> datas) {
        for (int i = 0; i < datas.size(); i++) {
            InspectionLayoutItem item = datas.get(i);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            int padding = UIUtils.dip2Px(15);
            relativeLayout.setPadding(padding, padding, padding, padding);
            relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(params);
            // The row itself is tagged with the type string, while each input view is tagged with
            // the item object. Submit casts the input view's tag.
            relativeLayout.setTag(item.getType());
            RelativeLayout.LayoutParams paramTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(this);
            // Labels are vertically centered except on image rows, where the label stays at the
            // top and the grid is placed below it.
            if (!item.getType().equals("image")) {
                paramTv.addRule(RelativeLayout.CENTER_VERTICAL);
            }
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(UIUtils.getColor(R.color.blackText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(item.getName());
            relativeLayout.addView(textView, paramTv);
            switch (item.getType()) {
                case "image":
                    BGASortableNinePhotoLayout sortableNinePhotoLayout = new BGASortableNinePhotoLayout(this);
                    sortableNinePhotoLayout.setTag(item);
                    sortableNinePhotoLayout.setDelegate(this);
                    RelativeLayout.LayoutParams paramBga = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramBga.topMargin = UIUtils.dip2Px(25);
                    paramBga.addRule(RelativeLayout.BELOW, textView.getId());
                    // Grids show four columns and hold at most eight photos. The picker limit in
                    // onClickAddNinePhotoItem is derived from this maximum.
                    sortableNinePhotoLayout.setItemSpanCount(4);
                    sortableNinePhotoLayout.setPlusDrawableResId(R.mipmap.tianjie_t);
                    sortableNinePhotoLayout.setMaxItemCount(8);
                    relativeLayout.addView(sortableNinePhotoLayout, paramBga);
                    viewList.add(sortableNinePhotoLayout);
                    break;
                case "select":
                    TextView rightTv = new TextView(this);
                    rightTv.setTag(item);
                    RelativeLayout.LayoutParams paramTv2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramTv2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rightTv.setGravity(Gravity.END);
                    rightTv.setTextColor(UIUtils.getColor(R.color.blackText));

                    rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    rightTv.setHint("选择设备运行状态");
                    rightTv.setHintTextColor(UIUtils.getColor(R.color.grayText));
                    Drawable drawable = getResources().getDrawable(R.mipmap.detail);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    rightTv.setCompoundDrawables(null, null, drawable, null);
                    rightTv.setCompoundDrawablePadding(UIUtils.dip2Px(5));
                    // Tapping an option text goes to this activity's onClick, which opens the
                    // single-choice popup.
                    rightTv.setOnClickListener(this);
                    relativeLayout.addView(rightTv, paramTv2);
                    viewList.add(rightTv);
                    break;
                case "input":
                    EditText editText = new EditText(this);
                    editText.setTag(item);
                    editText.setBackgroundDrawable(null);
                    editText.setPadding(0, 0, 0, 0);
                    RelativeLayout.LayoutParams paramEt = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramEt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    paramEt.setMargins(UIUtils.dip2Px(50), 0, 0, 0);
                    editText.setGravity(Gravity.END);
                    editText.setTextColor(UIUtils.getColor(R.color.blackText));
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    editText.setHint("请如实填写");
                    editText.setHintTextColor(UIUtils.getColor(R.color.grayText));
                    relativeLayout.addView(editText, paramEt);
                    viewList.add(editText);
                    break;
            }
            // With two or more items, a 1dp divider inset 13dp is added before every row, the
            // first included. A single item gets no divider.
            if (datas.size() > 1) {
                if (i < datas.size()) {
                    View view = new View(this);
                    view.setBackgroundColor(UIUtils.getColor(R.color.grayLine));
                    LinearLayout.LayoutParams paramLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramLine.height = UIUtils.dip2Px(1);
                    paramLine.leftMargin = UIUtils.dip2Px(13);
                    paramLine.rightMargin = UIUtils.dip2Px(13);
                    llContainer.addView(view, paramLine);
                }
            }
            llContainer.addView(relativeLayout);

        }
    }

    /**
     * This is the grid whose add tile or photo was tapped last. Picker and preview results in
     * onActivityResult are applied to it.
     */
    BGASortableNinePhotoLayout sortableNinePhotoLayout;

    /**
     * Remembers the tapped grid so that onActivityResult adds photos to it. The picker limit is
     * the grid's maximum minus its current count: with 8 allowed and 3 present, up to 5 more can
     * be chosen. Camera shots are stored in a "znwg" folder on external storage.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                        View view, int position, ArrayList<String> models) {
        this.sortableNinePhotoLayout = sortableNinePhotoLayout;
        Log.e(TAG, "InspectionScanSubmitActivity.onClickAddNinePhotoItem:--------------------");
        InspectionLayoutItem tag = (InspectionLayoutItem) sortableNinePhotoLayout.getTag();
        // 拍照后照片的存放目录
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "znwg");
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount() - sortableNinePhotoLayout.getItemCount()) // 限制最多可选图片的张数
                .selectedPhotos(null) // 当前已选中的照片
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO);
    }

    /**
     * Removes the photo at the tapped position right away. There is no confirmation.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                           View view,
                                           int position, String model, ArrayList<String> models) {
        sortableNinePhotoLayout.removeItem(position);
    }

    /**
     * Opens a preview of all the grid's photos, starting at the tapped one. Every photo is passed
     * as selected, so deselecting in the preview removes that photo once the result returns.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout,
                                     View view, int position, String model, ArrayList<String> models) {
        this.sortableNinePhotoLayout = sortableNinePhotoLayout;
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 限制最多可选图片的张数
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, REQUEST_CODE_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Applies picker results to the last-tapped grid. A preview result replaces its data and a
     * chooser result appends to it. A cancelled result, or a null or empty selection, leaves the
     * grid unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO_PREVIEW:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        sortableNinePhotoLayout.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
                case REQUEST_CODE_CHOOSE_PHOTO:
                    if (BGAPhotoPickerActivity.getSelectedPhotos(data) != null && BGAPhotoPickerActivity.getSelectedPhotos(data).size() > 0) {
                        sortableNinePhotoLayout.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
                    }
                    break;
            }
        }
        Log.e(TAG, "RepairReceiptActivity.onActivityResult:-------------------" + sortableNinePhotoLayout.getData().size());
    }

    /**
     * Options of the select row tapped last. onInSurveyOptionSelect indexes this list with the
     * popup's chosen position.
     */
    List<InspectionLayoutItem.InspectState> selectArr;
    int selectState;

    /**
     * Only select rows register this listener. It hides the keyboard and lists the option titles
     * in order, then shows the popup anchored to the title bar. The tapped TextView is remembered
     * for the selection callback even when there are no options and no popup appears.
     */
    @Override
    public void onClick(View v) {
        UIUtils.hideIputMethord(this);
        Log.e(TAG, "onClick: ------------------");
        InspectionLayoutItem tagItem = (InspectionLayoutItem) v.getTag();
        selectArr = tagItem.getSelectArr();
        if (selectArr != null) {
            if (selectArr.size() > 0) {
                List<String> states = new ArrayList<>();
                for (int i = 0; i < selectArr.size(); i++) {
                    states.add(selectArr.get(i).getTitle());
                }
                DialogUtils.inSingleSelectShowPopup(this, commonTitle, "", states, "");
            }
        }
        setTextView((TextView) v, tagItem);
    }

    private TextView textView;

    /**
     * haveSelectOptions is the position in the popup list, which has the same order as selectArr.
     * Example: choosing position 1 shows option 1's title and stores its id as the item's value.
     * The tagged item is the same object as the layoutItems entry, so submit sends that id.
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        selectState = haveSelectOptions;
        textView.setText(selectArr.get(selectState).getTitle());
        InspectionLayoutItem tagItem = (InspectionLayoutItem) textView.getTag();
        tagItem.setValue(selectArr.get(selectState).getId());
        Log.e(TAG, "InspectionScanSubmitActivity.onInSurveyOptionSelect:tagItem:--" + tagItem.toString());
        textView.setTag(tagItem);
    }

    /**
     * Records the TextView whose option the next popup selection will fill in.
     */
    private void setTextView(TextView textView, InspectionLayoutItem tagItem) {
        this.textView = textView;
    }
}
