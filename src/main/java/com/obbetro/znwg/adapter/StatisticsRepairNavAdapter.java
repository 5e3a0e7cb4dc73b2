/*
 * Binds one employee's repair orders for a statistics tab. convert fills the text and hides the
 * room, principal and state lines when they are empty, then loads a round avatar and a photo grid.
 * It then picks the buttons from the tab label held in type. The three buttons are child-click
 * targets for the fragment's listener. A tap in the photo grid goes through the delegate to
 * onClickNinePhotoItem, which opens BGAPhotoPreviewActivity.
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
import com.obbetro.znwg.model.StatisticsRepairDetailRes;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * One employee's repair orders in the repair statistics, one tab each. type is the tab label
 * (已抢单/已派单/已完成) and decides the buttons, as StatisticsRepairNavFragment's child click
 * listener expects them: 改派 and 回单 while the order is open, 查看评价 once it is done.
 */
public class StatisticsRepairNavAdapter extends BaseQuickAdapter<StatisticsRepairDetailRes.StatisticsRepairItem, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * This is compared by exact text with the three tab labels; any other value, null included,
     * leaves every button hidden.
     */
    private String type;
    /**
     * Glide requests are bound to this context, and the photo preview is started from it.
     */
    private Context context;

    public StatisticsRepairNavAdapter(int layoutResId, @Nullable List<StatisticsRepairDetailRes.StatisticsRepairItem> data, String type, Context context) {
        super(layoutResId, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsRepairDetailRes.StatisticsRepairItem item) {
        // These are registered even for buttons that end up GONE; a gone view takes no taps, so
        // only the buttons shown can reach the fragment.
        helper.addOnClickListener(R.id.tv_reassign)
                .addOnClickListener(R.id.tv_receipt)
                .addOnClickListener(R.id.tv_watch_evaluate);

        // unescapeJava turns escapes sent as text, such as a literal backslash followed by n, into
        // real characters; null stays null.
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
        if (StringUtils.isEmpty(item.getEmployeeName())) {
            helper.setGone(R.id.tv_principal, false);
        } else {
            helper.setGone(R.id.tv_principal, true);
            helper.setText(R.id.tv_principal, "负责人: " + item.getEmployeeName());
        }
        // The state text is the item's own status string from the server, not the tab label.
        if (StringUtils.isEmpty(item.getStatus())) {
            helper.setGone(R.id.tv_state, false);
        } else {
            helper.setGone(R.id.tv_state, true);
            helper.setText(R.id.tv_state, item.getStatus());
        }

        // A null photoUrl becomes the text "null" in the path, so the error drawable, the same as
        // the placeholder, is shown.
        GlideApp.with(context).load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));

        // A new list on each bind, with each image name given the avatar's base prefix; a null or
        // an empty list hides the grid with GONE.
        ArrayList<String> imagUrls = new ArrayList<>();
        BGANinePhotoLayout bgaPhotos = helper.getView(R.id.bga_photos);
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
        // On 已抢单 and 已派单 the button texts are set here, so they override whatever text the layout
        // holds.
        if ("已抢单".equals(type) || "已派单".equals(type)) {
            helper.setGone(R.id.tv_reassign, true).setText(R.id.tv_reassign, "改派");
            helper.setGone(R.id.tv_receipt, true).setText(R.id.tv_receipt, "回单");
        } else if ("已完成".equals(type)) {
            // Only an evaluated repair has an evaluation to show.
            if (!StringUtils.isEmpty(item.getEvaluateId())) {
                helper.setGone(R.id.tv_watch_evaluate, true);
            }
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null);
        // A single photo opens alone; otherwise the whole list opens at the tapped index, for
        // example 3 for the fourth photo.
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
