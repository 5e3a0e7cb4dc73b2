/*
 * Binds RepairCancelActivity's annotated fields to views found under a root view, and routes
 * clicks on the back and phone icons to its onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. The Utils findRequired helpers throw if an id is missing or
 * has the wrong type, so the layout must contain every id listed here. unbind clears every field
 * and both click listeners; it may succeed only once, and a second call throws
 * IllegalStateException.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class RepairCancelActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bindings. unbind sets it to null, which marks the binding as cleared.
     */
    private RepairCancelActivity target;

    /**
     * Back icon kept so unbind can remove its click listener.
     */
    private View view2131296455;
    /**
     * Phone icon kept for the same reason.
     */
    private View view2131296803;

    @UiThread
    public RepairCancelActivity_ViewBinding(RepairCancelActivity target) {
        // Uses the whole window as the search root, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairCancelActivity_ViewBinding(final RepairCancelActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View first, so the same reference can be cast into the field, stored
        // for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296455 = view;
        // The debouncing listener collapses rapid repeated clicks into one before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
        // The field is declared as a plain View, so it is bound without a type check.
        target.bgaMarker = Utils.findRequiredView(source, R.id.bga_marker, "field 'bgaMarker'");
        target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.tvDetailsRepairType = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_type, "field 'tvDetailsRepairType'", TextView.class);
        target.tvDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_details_start_time, "field 'tvDetailsStartTime'", TextView.class);
        target.personDetailsStartTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_start_time_ll, "field 'personDetailsStartTimeLl'", LinearLayout.class);
        target.tvDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.tv_details_end_time, "field 'tvDetailsEndTime'", TextView.class);
        target.personDetailsEndTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_end_time_ll, "field 'personDetailsEndTimeLl'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // Same pattern as the back icon: cast into the field, kept, and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFinnishTime = Utils.findRequiredViewAsType(source, R.id.ll_finnish_time, "field 'llFinnishTime'", LinearLayout.class);
        target.tvDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_address, "field 'tvDetailsRepairAddress'", TextView.class);
        target.llDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_repair_address, "field 'llDetailsRepairAddress'", LinearLayout.class);
        target.detailsRepairAddressView = Utils.findRequiredView(source, R.id.details_repair_address_view, "field 'detailsRepairAddressView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairCancelActivity target = this.target;
        // Guards against a second unbind, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding.
        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.bgaPhotos = null;
        target.bgaMarker = null;
        target.rvProcess = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFinishTime = null;
        target.tvDetailsRepairType = null;
        target.tvDetailsStartTime = null;
        target.personDetailsStartTimeLl = null;
        target.tvDetailsEndTime = null;
        target.personDetailsEndTimeLl = null;
        target.tvPhone = null;
        target.ivPhone = null;
        target.llFinnishTime = null;
        target.tvDetailsRepairAddress = null;
        target.llDetailsRepairAddress = null;
        target.detailsRepairAddressView = null;

        // Removing the listeners drops their callbacks into the activity. The views are then
        // released.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
