/*
 * Shows attendance as expandable groups. Type 5 header rows carry a name and the number of days in
 * their day list, and type 6 child rows show one date and weekday. Tapping a header expands or
 * collapses its days through the base adapter, and tapping a day opens the punch record detail
 * screen. The person fields fixed at construction go with every day's detail request, so one
 * adapter instance serves one person.
 */
package com.obbetro.znwg.adapter;

import android.content.Intent;
import android.view.View;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.model.ItemAttendanceDay;
import com.obbetro.znwg.model.ItemAttendanceNameDay;
import com.obbetro.znwg.ui.activity.PunchRecordDetailActivity;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AttendanceStaticAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    String name;
    String art;
    String headImage;
    String location;
    String startTime;
    String endTime;

    public AttendanceStaticAdapter(List<MultiItemEntity> data, String name, String art, String headImage, String location, String startTime, String endTime) {
        super(data);
        addItemType(5, R.layout.item_attendance_name);
        addItemType(6, R.layout.item_attendance_day);
        this.name = name;
        this.art= art;
        this.headImage=headImage;
        this.location=location;
        this.startTime=startTime;
        this.endTime=endTime;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        if (helper.getItemViewType() == 5) {
            final ItemAttendanceNameDay itemAttendanceNameDay = (ItemAttendanceNameDay) item;
            helper.setText(R.id.item_attendance_name_tv, itemAttendanceNameDay.getDayName());
            // A null day list and an empty day list both show 0天; otherwise the list size is
            // shown, e.g. 3 days give 3天.
            if (itemAttendanceNameDay.getDayList() == null || itemAttendanceNameDay.getDayList().size() == 0) {
               helper.setText(R.id.item_attendance_result_tv,"0天");
            }else{
                helper.setText(R.id.item_attendance_result_tv,itemAttendanceNameDay.getDayList().size()+"天");
            }
            // The arrow follows the group's current state: sq when expanded, zk when collapsed.
            helper.setImageResource(R.id.item_attendance_name_expand_iv, itemAttendanceNameDay.isExpanded() ? R.mipmap.sq : R.mipmap.zk);
            // The listener is set on each bind, so it captures the group now bound to this row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because expanding or collapsing other
                    // groups shifts rows after the bind.
                    int clickPosition = helper.getAdapterPosition();
                    if (itemAttendanceNameDay.isExpanded()) {
                        collapse(clickPosition);
                    } else if (!itemAttendanceNameDay.isExpanded() && itemAttendanceNameDay.hasSubItem()) {
                        expand(clickPosition);
                    } else {
                        ToastUtil.showToast("暂无数据");
                    }

                }
            });
        } else if (helper.getItemViewType() == 6) {
            final ItemAttendanceDay itemAttendanceDay = (ItemAttendanceDay) item;
            helper.setText(R.id.item_attendance_day_date_tv,itemAttendanceDay.getDate());
            helper.setText(R.id.item_attendance_day_week_tv,"("+itemAttendanceDay.getWeek()+")");
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyApplication.getContext(), PunchRecordDetailActivity.class);
                    intent.putExtra("date",itemAttendanceDay.getDate());
                    intent.putExtra("name",name);
                    intent.putExtra("art",art);
                    intent.putExtra("headImage",headImage);
                    intent.putExtra("location",location);
                    intent.putExtra("startTime",startTime);
                    intent.putExtra("endTime",endTime);
                    // Starting an activity from the application context rather than from an
                    // activity requires the new-task flag, or Android refuses the launch.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            });
        }
    }
}
