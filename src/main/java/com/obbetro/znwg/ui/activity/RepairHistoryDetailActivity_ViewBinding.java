/*
 * Binds RepairHistoryDetailActivity's annotated view fields to views found by id under a source
 * view, and sends clicks on the back icon, the title and the phone icon to the activity's
 * onViewClicked. The constructor does every lookup at once; a missing id or a wrong view type
 * makes the lookup throw, with the quoted description in its message. unbind reverses this: it
 * clears each field set here, removes the three click listeners and may run only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class RepairHistoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RepairHistoryDetailActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View view2131296455;

    /**
     * Kept only so unbind can remove the title's click listener.
     */
    private View view2131296459;

    /**
     * Kept only so unbind can remove the phone icon's click listener.
     */
    private View view2131296803;

    @UiThread
    public RepairHistoryDetailActivity_ViewBinding(RepairHistoryDetailActivity target) {
        // Uses the window's decor view as the search root, so it works only after the activity's
        // content view is set, as initView does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairHistoryDetailActivity_ViewBinding(final RepairHistoryDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only for the error message when the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296455 = view;
        // ButterKnife's debouncing listener filters out rapid repeated taps before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three click listeners call the same method, which decides what to do by
                // switching on the clicked view's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
        target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        view2131296459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and cast
        // in one call; bgaMarker and detailsRepairAddressView are plain View fields and use
        // findRequiredView instead.
        target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
        target.bgaMarker = Utils.findRequiredView(source, R.id.bga_marker, "field 'bgaMarker'");
        target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
        target.tvDetailsRepairType = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_type, "field 'tvDetailsRepairType'", TextView.class);
        target.tvDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_details_start_time, "field 'tvDetailsStartTime'", TextView.class);
        target.personDetailsStartTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_start_time_ll, "field 'personDetailsStartTimeLl'", LinearLayout.class);
        target.tvDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.tv_details_end_time, "field 'tvDetailsEndTime'", TextView.class);
        target.personDetailsEndTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_end_time_ll, "field 'personDetailsEndTimeLl'", LinearLayout.class);
        target.bgaImgs = Utils.findRequiredViewAsType(source, R.id.bga_imgs, "field 'bgaImgs'", BGANinePhotoLayout.class);
        target.llBgaResult = Utils.findRequiredViewAsType(source, R.id.ll_bga_result, "field 'llBgaResult'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll_evalute = Utils.findRequiredViewAsType(source, R.id.ll_evalute, "field 'll_evalute'", LinearLayout.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.person_repair_details_rating_bar, "field 'ratingBar'", RatingBar.class);
        target.llFinnishTime = Utils.findRequiredViewAsType(source, R.id.ll_finnish_time, "field 'llFinnishTime'", LinearLayout.class);
        target.tvDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_address, "field 'tvDetailsRepairAddress'", TextView.class);
        target.llDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_repair_address, "field 'llDetailsRepairAddress'", LinearLayout.class);
        target.detailsRepairAddressView = Utils.findRequiredView(source, R.id.details_repair_address_view, "field 'detailsRepairAddressView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairHistoryDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before the fields are nulled, and the local copy keeps the
        // target reachable for the rest of this method.
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.bgaPhotos = null;
        target.bgaMarker = null;
        target.rvProcess = null;
        target.tvResult = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvFinishTime = null;
        target.tvDetailsRepairType = null;
        target.tvDetailsStartTime = null;
        target.personDetailsStartTimeLl = null;
        target.tvDetailsEndTime = null;
        target.personDetailsEndTimeLl = null;
        target.bgaImgs = null;
        target.llBgaResult = null;
        target.tvPhone = null;
        target.ivPhone = null;
        target.ll_evalute = null;
        target.ratingBar = null;
        target.llFinnishTime = null;
        target.tvDetailsRepairAddress = null;
        target.llDetailsRepairAddress = null;
        target.detailsRepairAddressView = null;

        // The anonymous listeners capture the activity, so removing them from the saved views
        // stops those views from keeping a reference to it after unbind.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296459.setOnClickListener(null);
        view2131296459 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
    }
}
