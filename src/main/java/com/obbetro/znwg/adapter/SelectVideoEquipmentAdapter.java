/*
 * Fills a list of video devices: each row shows the device name and loads the device cover into an
 * image with Glide, showing a placeholder while it loads and a fallback image if loading fails.
 * Every row uses the item_select_video_equipment layout and a VideoEquipmentViewHolder, whose
 * ButterKnife binding in its constructor fills the view fields before convert reads them.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.EZDeviceInfo1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectVideoEquipmentAdapter extends BaseQuickAdapter<EZDeviceInfo1, SelectVideoEquipmentAdapter.VideoEquipmentViewHolder> {

    /**
     * Context handed to Glide for every image load in convert.
     */
    private Activity activity;

    public SelectVideoEquipmentAdapter(@Nullable List<EZDeviceInfo1> data, Activity activity) {
        // Passing the layout id to the superclass makes it inflate this layout for each row.
        super(R.layout.item_select_video_equipment, data);

        this.activity = activity;
    }

    @Override
    protected void convert(VideoEquipmentViewHolder helper, EZDeviceInfo1 item) {
        helper.videoEquipmentNameTv.setText(item.getDeviceName());

        // The request is tied to the stored activity, so image loading follows that activity's
        // lifecycle.
        GlideApp.with(activity).load(item.getDeviceCover()).placeholder(R.mipmap.moren_jiazaizhong_d).error(R.mipmap.moren_tupiandiushi_d).into(helper.videoEquipmentImg);

    }

    static class VideoEquipmentViewHolder extends BaseViewHolder {
        @BindView(R.id.video_equipment_img)
        ImageView videoEquipmentImg;
        @BindView(R.id.video_equipment_name_tv)
        TextView videoEquipmentNameTv;
        @BindView(R.id.rr_video_to_play)
        RelativeLayout rrVideoToPlay;

        VideoEquipmentViewHolder(View view) {
            super(view);
            // Binding here fills all three view fields; rrVideoToPlay is bound but convert does
            // not touch it.
            ButterKnife.bind(this, view);
        }
    }
}
