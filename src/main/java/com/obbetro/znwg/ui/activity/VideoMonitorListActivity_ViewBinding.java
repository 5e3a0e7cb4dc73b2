/*
 * Fills seven view fields of VideoMonitorListActivity from the inflated layout and nulls them on
 * unbind. The fields cover the title bar, the area list, the show-type image, and the equipment
 * recycler view with its refresh layout. No click listeners are installed here, so any click
 * handling for these views happens outside this class. unbind throws if called twice.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoMonitorListActivity_ViewBinding implements Unbinder {
    private VideoMonitorListActivity target;

    @UiThread
    public VideoMonitorListActivity_ViewBinding(VideoMonitorListActivity target) {
        // Uses the decor view as the search root, so the content view must be set before this runs
        // for the lookups to succeed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoMonitorListActivity_ViewBinding(VideoMonitorListActivity target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a view of another class throws at bind time,
        // and the description names the field in the message.
        target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
        target.selectVideoAreaList = Utils.findRequiredViewAsType(source, R.id.select_video_area_list, "field 'selectVideoAreaList'", ListView.class);
        target.videoShowTypeImg = Utils.findRequiredViewAsType(source, R.id.video_show_type_img, "field 'videoShowTypeImg'", ImageView.class);
        target.videoEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_equipment_recycler_view, "field 'videoEquipmentRecyclerView'", RecyclerView.class);
        // The cast is checked against SmartRefreshLayout, so a plain layout under this id would
        // throw rather than bind.
        target.videoEquipmentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.video_equipment_refresh_layout, "field 'videoEquipmentRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMonitorListActivity target = this.target;
        // Nulling target before clearing the fields makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields removes the activity's references to its view tree once unbound.
        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.commonTitleImg = null;
        target.selectVideoAreaList = null;
        target.videoShowTypeImg = null;
        target.videoEquipmentRecyclerView = null;
        target.videoEquipmentRefreshLayout = null;
    }
}
