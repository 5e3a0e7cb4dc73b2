/*
 * Shows one inspection record read-only, picked by the task id and point id passed in the
 * launching intent. initView binds the views, reads the extras and calls requestData. For type "1"
 * it builds the record from the saved task file, turning select values into their option titles.
 * Otherwise it asks the presenter with request code 1, and the result comes back through success.
 * Both paths end in addView, which adds one row per field to the container, with divider lines and
 * a read-only photo grid for image fields; tapping a photo opens a full-screen preview.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.InspectionRecordDetailAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.InspectionLayout;
import com.obbetro.znwg.model.InspectionLayoutItem;
import com.obbetro.znwg.model.InspectionRecordDetailRes;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the photo grid delegate so that taps on the grid images built in addView reach this
 * activity.
 */
public class InspectionRecordDetailActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.tv_route)
    TextView tvRoute;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    /**
     * Point id: matched against getAddressId in the local lookup and sent with the server request.
     */
    private String codeId;
    private List<String> mData = new ArrayList<>();
    private InspectionRecordDetailAdapter adapter;
    /**
     * Record source from the intent: "1" means the local file, and any other value means the
     * server. addView reads it again to decide how image values are parsed.
     */
    private String type;
    /**
     * Id of the patrol task the record belongs to; matched against getTaskId locally and sent to
     * the server.
     */
    private String taskId;


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound view fields would not be
        // found.
        setContentView(R.layout.activity_inspection_record_detail);
        ButterKnife.bind(this);
        // The extras are read before requestData because both branches use them; type is compared
        // with equals, so it has to be present in the intent.
        taskId = getIntent().getStringExtra("taskId");
        codeId = getIntent().getStringExtra("codeId");
        type = getIntent().getStringExtra("type");

        // In the local branch the views are filled right away, so this call must follow the bind
        // above.
        requestData();

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("记录详情");

    }

    @Override
    protected void requestData() {
        // type "1": the record is read from the locally saved task file, otherwise it is requested from the server
        if (type.equals("1")){
            // Loads the saved patrol list, then findTargetItem picks the point with the same task
            // id and point id.
            List<MyTodayPatrolsRes.TodayPatrol> localDatas =  FileUtils.readTaskJson();
            InspectionLayout targetItem = findTargetItem(localDatas,taskId,codeId);
            List<InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout> enents = new ArrayList<>();
            // Each local item is copied into the server item type so that addView can treat both
            // sources the same way.
            List<InspectionLayoutItem> localEnentS = targetItem.getEnent();
            for (InspectionLayoutItem localEnent : localEnentS) {
                InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout itemLayout = new InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout();
                itemLayout.setName(localEnent.getName());
                itemLayout.setType(localEnent.getType());
                // A select item stores the chosen option id, and the loop shows that option's
                // title instead. For example, value "2" with options {id "1", title A} and {id
                // "2", title B} shows B. If no option matches, the value stays unset.
                if (localEnent.getType().equals("select")){
                    List<InspectionLayoutItem.InspectState> selectArr = localEnent.getSelectArr();
                    for (InspectionLayoutItem.InspectState inspectState : selectArr) {
                        if (inspectState.getId().equals(localEnent.getValue())){
                            itemLayout.setValue(inspectState.getTitle());
                            break;
                        }
                    }
                }else {
                    // Other types keep the raw value; for image items it is one comma-separated
                    // string that addView splits later.
                    itemLayout.setValue(localEnent.getValue());
                }
                enents.add(itemLayout);
            }

            tvRoute.setText(targetItem.getRoute());
            tvPoint.setText(targetItem.getAddress());
            addView(enents);
        }else{
            // Request code 1 links this call to case 1 in success and failed.
            inspectionTaskRecordPresenter.getPatrolRecordInfo(1, taskId,codeId);
        }

    }

    /**
     * Linear search: it takes the first task whose id equals targetId, then the first point in
     * that task's address list whose id equals addressId. If that task has no such point, the
     * search goes on with later tasks, and it returns null when nothing matches.
     */
    private InspectionLayout findTargetItem(List<MyTodayPatrolsRes.TodayPatrol> localDatas, String targetId,String addressId) {
        for(int i=0;i<localDatas.size();i++){
            MyTodayPatrolsRes.TodayPatrol todayPatrol = localDatas.get(i);
            if (todayPatrol.getTaskId().equals(targetId)){
                List<InspectionLayout> addressInfos = todayPatrol.getAddressInfo();
                for (InspectionLayout addressInfo : addressInfos) {
                    if (addressInfo.getAddressId().equals(addressId)){
                        return addressInfo;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The back icon finishes the activity; the save id is bound but has no action.
     */
    @OnClick({R.id.common_title_back_iv, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.save:
                break;
        }
    }


    /**
     * For request code 1 the result is cast to the record layout, and its route, address and items
     * are shown the same way as in the local branch.
     */
    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                InspectionRecordDetailRes.InspectionRecordLayout recordLayout = (InspectionRecordDetailRes.InspectionRecordLayout) o;
                List<InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout> enent = recordLayout.getEnent();
                tvRoute.setText(recordLayout.getRoute());
                tvPoint.setText(recordLayout.getAddress());
                addView(enent);
                break;
        }

    }


    /**
     * Only request code 1 shows a failure toast; other codes are ignored.
     */
    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode){
            case 1:
                ToastUtil.showToast("请求失败");
                break;
        }
    }

    /**
     * Each item becomes a RelativeLayout padded 15dp and tagged with the item type. The item name
     * sits on the left and a value view that depends on the type sits beside or below it.
     */
    private void addView(List<InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout> datas) {
        for (int i = 0; i < datas.size(); i++) {
            InspectionRecordDetailRes.InspectionRecordLayout.ItemInspectionRecordLayout item = datas.get(i);

            RelativeLayout relativeLayout = new RelativeLayout(this);
            int padding = UIUtils.dip2Px(15);
            relativeLayout.setPadding(padding, padding, padding, padding);
            relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(params);
            relativeLayout.setTag(item.getType());

            RelativeLayout.LayoutParams paramTv = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(this);
            // For image rows the label is not centered vertically, so it stays at the top with the
            // grid below it.
            if (!item.getType().equals("image"))
                paramTv.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(UIUtils.getColor(R.color.blackText));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setText(item.getName());
            relativeLayout.addView(textView, paramTv);

            switch (item.getType()) {
                // Input and select values are shown as right-aligned plain TextViews, so
                // item.getValue must hold a String for these types.
                case "input":
                    TextView editText = new TextView(this);
                    editText.setBackgroundDrawable(null);
                    RelativeLayout.LayoutParams paramEt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramEt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    editText.setGravity(Gravity.END);
                    editText.setTextColor(UIUtils.getColor(R.color.blackText));
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    editText.setText((String) item.getValue());
                    relativeLayout.addView(editText, paramEt);
                    break;
                case "select":
                    TextView rightTv = new TextView(this);
                    rightTv.setTag(item);
                    RelativeLayout.LayoutParams paramTv2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramTv2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    rightTv.setGravity(Gravity.END);
                    rightTv.setTextColor(UIUtils.getColor(R.color.blackText));
                    rightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    rightTv.setHintTextColor(UIUtils.getColor(R.color.grayText));
                    rightTv.setText((String) item.getValue());
                    relativeLayout.addView(rightTv, paramTv2);
                    break;
                // Image rows get a 4-column grid holding at most 8 photos, with the plus button
                // and editing turned off, placed 25dp below the label.
                case "image":
                    BGASortableNinePhotoLayout sortableNinePhotoLayout = new BGASortableNinePhotoLayout(this);
                    sortableNinePhotoLayout.setPlusEnable(false);
                    sortableNinePhotoLayout.setEditable(false);
                    RelativeLayout.LayoutParams paramBga = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    paramBga.topMargin = UIUtils.dip2Px(25);
                    paramBga.addRule(RelativeLayout.BELOW, textView.getId());
                    sortableNinePhotoLayout.setItemSpanCount(4);
                    sortableNinePhotoLayout.setPlusDrawableResId(R.mipmap.tianjie_t);
                    sortableNinePhotoLayout.setMaxItemCount(8);
                    List<String> images = new ArrayList<>();
                    relativeLayout.addView(sortableNinePhotoLayout, paramBga);
                    // Local records keep image paths as one comma-separated string, so
                    // "a.jpg,b.jpg" becomes two entries used as they are. Server records already
                    // hold a list of names, and each name gets the image base address put in front
                    // of it.
                    if (type.equals("1")){
                        images = Arrays.asList(item.getValue().toString().split(","));
                    }else{
                        images = (List<String>) item.getValue();
                    }
                    ArrayList<String> strings = new ArrayList<>();
                    if (type.equals("1")){
                        for (String image : images) {
                            strings.add(image);
                        }
                    }else{
                        for (String image : images) {
                            strings.add("http://images.example/pic/"+image);
                        }
                    }
                    sortableNinePhotoLayout.setData(strings);
                    // Without the delegate, photo taps would not reach onClickNinePhotoItem.
                    sortableNinePhotoLayout.setDelegate(this);
                    break;
            }
            // When there is more than one item, a 1dp gray line with 13dp side margins is added to
            // the container before each row. A single-item list gets no divider.
            if (datas.size() > 1) {
                if (i < datas.size()) {
                    View view = new View(this);
                    view.setBackgroundColor(UIUtils.getColor(R.color.grayLine));
                    LinearLayout.LayoutParams paramLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramLine.height = UIUtils.dip2Px(1);
                    paramLine.leftMargin = UIUtils.dip2Px(13);
                    paramLine.rightMargin = UIUtils.dip2Px(13);
                    llContainer.addView(view, paramLine);
                }
            }
            // The row is appended after its divider, so each line appears above the row it belongs
            // to.
            llContainer.addView(relativeLayout);
        }
    }

    /**
     * Left empty: the grids are built with the plus button and editing turned off.
     */
    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {

    }

    /**
     * Opens the photo preview with every image in the tapped grid, starting at the position that
     * was tapped.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder =new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null);
        photoPreviewIntentBuilder.previewPhotos(sortableNinePhotoLayout.getData())
                .currentPosition(position);

        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

}
