/*
 * Connects AttendanceStaticActivity's annotated fields to the views in its layout and routes three
 * kinds of click to its onViewClicked. The constructor looks up every view by id and casts each to
 * its field's type. It wires the back arrow, the rule text and the month row to one shared
 * handler. unbind later clears the fields and removes those listeners, and it may be called only
 * once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.view.CircleImageView;

public class AttendanceStaticActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private AttendanceStaticActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View view2131296455;
    private View view2131296458;
    private View view2131296325;

    @UiThread
    public AttendanceStaticActivity_ViewBinding(AttendanceStaticActivity target) {
        // Binding against the decor view searches the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendanceStaticActivity_ViewBinding(final AttendanceStaticActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, naming the field and method
        // in its message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296455 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
        target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
        target.personImage = Utils.findRequiredViewAsType(source, R.id.person_image, "field 'personImage'", CircleImageView.class);
        target.personNameTv = Utils.findRequiredViewAsType(source, R.id.person_name_tv, "field 'personNameTv'", TextView.class);
        target.personPositionTv = Utils.findRequiredViewAsType(source, R.id.person_position_tv, "field 'personPositionTv'", TextView.class);
        target.attendanceMonthTv = Utils.findRequiredViewAsType(source, R.id.attendance_month_tv, "field 'attendanceMonthTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attendance_month_ll, "field 'attendanceMonthLl' and method 'onViewClicked'");
        target.attendanceMonthLl = Utils.castView(view, R.id.attendance_month_ll, "field 'attendanceMonthLl'", LinearLayout.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.attendanceRv = Utils.findRequiredViewAsType(source, R.id.attendance_rv, "field 'attendanceRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceStaticActivity target = this.target;
        // A second call throws here instead of failing on the already-nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.commonTitleRightTv = null;
        target.commonTitle = null;
        target.personImage = null;
        target.personNameTv = null;
        target.personPositionTv = null;
        target.attendanceMonthTv = null;
        target.attendanceMonthLl = null;
        target.attendanceRv = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        view2131296455.setOnClickListener(null);
        view2131296455 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
    }
}
