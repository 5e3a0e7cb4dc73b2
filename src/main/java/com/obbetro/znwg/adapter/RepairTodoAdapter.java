/*
 * Binds each ItemReportReply to one list row. convert fills the text, shows the room and principal
 * lines only when they have content, loads a round avatar and a photo grid, then sets the two
 * action buttons. The buttons are child-click targets, handled by the host's child-click listener
 * with the row position. A tap in the grid comes back through the delegate to
 * onClickNinePhotoItem, which opens BGAPhotoPreviewActivity from the stored context.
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
import com.obbetro.znwg.model.ReportReplyListBean;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 报修待办: repairs waiting for their receipt. Every row offers 回单 (tv_receipt); a manager also
 * gets 改派 (tv_reassign).
 */
public class RepairTodoAdapter extends BaseQuickAdapter<ReportReplyListBean.ItemReportReply, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Glide requests are bound to this context, and the photo preview is started from it.
     */
    private Context context;
    /**
     * The field is private and the class has no setter, so the 改派 rule stays fixed for the
     * adapter's life; a change of role needs a new adapter.
     */
    private boolean isManager;

    public RepairTodoAdapter(int layoutResId, @Nullable List<ReportReplyListBean.ItemReportReply> data, Context context, boolean isManager) {
        super(layoutResId, data);
        this.context = context;
        this.isManager = isManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportReplyListBean.ItemReportReply item) {
        // Registering by id lets the host tell 改派 from 回单 by the clicked view's id.
        helper.addOnClickListener(R.id.tv_reassign)
                .addOnClickListener(R.id.tv_receipt);

        // unescapeJava turns escapes sent as text, such as a literal backslash followed by n, into
        // the real characters; a null content stays null.
        helper.setText(R.id.tv_name, item.getDispatchName())
                .setText(R.id.tv_time, item.getDispatchTime())
                .setText(R.id.tv_content, StringEscapeUtils.unescapeJava(item.getDispatchContent()));
        // Both branches set visibility because holders are recycled: without the else, a row that
        // once showed an address would keep it for an item that has none.
        if (StringUtils.isEmpty(item.getRoomInfo())) {
            helper.setGone(R.id.tv_address, false);
        } else {
            helper.setGone(R.id.tv_address, true);
            helper.setText(R.id.tv_address, item.getRoomInfo());
        }
        if (StringUtils.isEmpty(item.getEmployeeName())) {
            helper.setGone(R.id.tv_principal, false);
        } else {
            helper.setGone(R.id.tv_principal, true);
            helper.setText(R.id.tv_principal, "负责人: " + item.getEmployeeName());
        }

        // A null photoUrl concatenates to the text "null", so the load fails and the error
        // drawable, the same as the placeholder, stays.
        GlideApp.with(context).load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));

        // A new list on each bind keeps rows from sharing URLs, and every image name gets the same
        // base prefix as the avatar.
        ArrayList<String> imagUrls = new ArrayList<>();
        BGANinePhotoLayout bgaPhotos = helper.getView(R.id.bga_photos);
        // A null list and an empty list both hide the grid as GONE, so it leaves no gap.
        if (item.getRepairImagesAry() != null && item.getRepairImagesAry().size() > 0) {
            for (String repairImg : item.getRepairImagesAry()) {
                imagUrls.add("http://images.example/pic/" + repairImg);
            }
            bgaPhotos.setVisibility(View.VISIBLE);
            // Routes taps on this grid to onClickNinePhotoItem below.
            bgaPhotos.setDelegate(this);
            bgaPhotos.setData(imagUrls);
        } else {
            bgaPhotos.setVisibility(View.GONE);
        }

        // In setGone, true means visible.
        helper.setGone(R.id.tv_reassign, isManager);
        helper.setGone(R.id.tv_receipt, true);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null);
        // With several photos, tapping the third of five gives currentPosition 2, so the preview
        // opens on the photo that was tapped.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
        }
        context.startActivity(photoPreviewIntentBuilder.build());
    }
}
