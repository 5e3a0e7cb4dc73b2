/*
 * Binds one repair to a row whose text fields, avatar and photo grid mirror the other repair
 * lists, then picks the visible action buttons from two constructor values: the tab label in type
 * and the list owner in from. All three button ids get click listeners on every bind, but each is
 * shown only by the branch matching the tab and owner, so the same id can carry different labels.
 * Photo taps return through onClickNinePhotoItem because the adapter is the grid's delegate.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ItemRepairDeal;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Repair rows of one tab. type is the tab label (新任务/维修中/已完成/已取消) and from decides whose
 * list it is: "1" the dispatcher's (RepairToDispatchFragment), "2" the repairer's
 * (RepairToDealFragment). Together they decide which buttons a row shows; the fragments' child
 * click listeners switch on the same ids.
 */
public class RepairToDealAdapter extends BaseQuickAdapter<ItemRepairDeal, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Compared by equals against the tab labels, and a label matching none of them leaves every
     * button hidden.
     */
    private String type;
    private Context context;
    /**
     * 1是派单
     * 2是待办
     */
    private String from;

    /**
     * type and from are fixed for the adapter's life, so one adapter serves one tab of one owner.
     */
    public RepairToDealAdapter(int layoutResId, @Nullable List<ItemRepairDeal> data, String type, Context context, String from) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemRepairDeal item) {
        // Listeners are attached even to buttons hidden below, and the hidden ones simply receive
        // no taps.
        helper.addOnClickListener(R.id.tv_reassign)
                .addOnClickListener(R.id.tv_receipt)
                .addOnClickListener(R.id.tv_watch_evaluate);

        helper.setText(R.id.tv_name, item.getDispatchName())
                .setText(R.id.tv_time, item.getDispatchTime())
                .setText(R.id.tv_content, StringEscapeUtils.unescapeJava(item.getDispatchContent()));
        // Room and principal rows are hidden when the server sent nothing for them.
        if (StringUtils.isEmpty(item.getRoomInfo())) {
            helper.setGone(R.id.tv_address, false);
        } else {
            helper.setGone(R.id.tv_address, true);
            helper.setText(R.id.tv_address, item.getRoomInfo());
        }
        // The principal line is prefixed with its label, so an employee name X gives 负责人: X.
        if (StringUtils.isEmpty(item.getEmployeeName())) {
            helper.setGone(R.id.tv_principal, false);
        } else {
            helper.setGone(R.id.tv_principal, true);
            helper.setText(R.id.tv_principal, "负责人: " + item.getEmployeeName());
        }
        // The status line shows the raw status text, or is hidden when that text is empty.
        if (StringUtils.isEmpty(item.getStatus())) {
            helper.setGone(R.id.tv_state, false);
        } else {
            helper.setGone(R.id.tv_state, true);
            helper.setText(R.id.tv_state, item.getStatus());
        }

        GlideApp.with(context).load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));

        // Built afresh on each bind from the image names, with the fixed prefix added.
        ArrayList<String> imagUrls = new ArrayList<>();
        BGANinePhotoLayout bgaPhotos = helper.getView(R.id.bga_photos);
        // A null or empty list hides the grid without setting a delegate or data.
        if (item.getRepairImagesAry() != null && item.getRepairImagesAry().size() > 0) {
            for (String repairImg : item.getRepairImagesAry()) {
                imagUrls.add("http://images.example/pic/" + repairImg);
            }
            bgaPhotos.setVisibility(View.VISIBLE);
            bgaPhotos.setDelegate(this);
            bgaPhotos.setData(imagUrls);
        } else {
            bgaPhotos.setVisibility(View.GONE);
        }

        // Every button is reset first, so a recycled row keeps none from its previous tab.
        helper.setGone(R.id.tv_reassign, false)
                .setGone(R.id.tv_receipt, false)
                .setGone(R.id.tv_watch_evaluate, false);
        // With type 新任务 and from "1", the row shows 取消订单 and 派单; with any other from value, null
        // included, only 抢单 appears, on tv_reassign.
        if ("新任务".equals(type)) {
            if ("1".equals(from)) {
                helper.setGone(R.id.tv_reassign, true).setText(R.id.tv_reassign, "取消订单");
                helper.setGone(R.id.tv_receipt, true).setText(R.id.tv_receipt, "派单");
            } else {
                helper.setGone(R.id.tv_reassign, true).setText(R.id.tv_reassign, "抢单");
            }
        } else if ("维修中".equals(type)) {
            // In 维修中 the dispatcher gets only 改派 on tv_reassign, while the repairer gets 回单 on
            // tv_receipt.
            if ("1".equals(from)) {
                helper.setGone(R.id.tv_reassign, true).setText(R.id.tv_reassign, "改派");
            } else {
                helper.setGone(R.id.tv_receipt, true).setText(R.id.tv_receipt, "回单");
            }
        } else if ("已完成".equals(type)) {
            // Only an evaluated repair has an evaluation to show.
            if (!StringUtils.isEmpty(item.getEvaluateId())) {
                // tv_watch_evaluate keeps the label from the layout, and only its visibility
                // changes here.
                helper.setGone(R.id.tv_watch_evaluate, true);
            }
        }
    }

    /**
     * One photo-tap handler is shared by every row this adapter binds.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null);
        // One photo previews the tapped image alone; more than one opens the full list at the
        // tapped position, so the third of four opens at position 2.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        // The preview activity is started from the context given to the constructor.
        context.startActivity(photoPreviewIntentBuilder.build());
    }
}
