/*
 * Binds one row of a per-employee statistics list in a BaseQuickAdapter. Each row shows the
 * employee name followed by a colored, bracketed order count, four counters as text, and a
 * circular avatar fetched from a fixed picture host plus the item's photo path.
 */
package com.obbetro.znwg.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.StatisticsRepairNavRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ItemStatisticsRepairNavAdapter extends BaseQuickAdapter<StatisticsRepairNavRes.ItemStatisticsRepairNav, BaseViewHolder> {
    public ItemStatisticsRepairNavAdapter(int layoutResId, @Nullable List<StatisticsRepairNavRes.ItemStatisticsRepairNav> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsRepairNavRes.ItemStatisticsRepairNav item) {
        // Marks this holder as not recyclable, so the RecyclerView keeps it instead of reusing it
        // for another row.
        helper.setIsRecyclable(false);
        String name = item.getEmployeeName();
        String stringAll = "(" + item.getEportCount() + "单)";
        String nameAll = name + stringAll;
        SpannableString spannableString = new SpannableString(nameAll);
        // Only the bracketed part is colored, because the span starts at the name's length. For a
        // two-character name and a count of 3, the span covers index 2 to the end of the string.
        // The name must be non-null, since its length is read here.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#05C0AE")), name.length(), nameAll.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Prefixing an empty string turns each value into a String, so the CharSequence setText
        // overload is used rather than an overload that treats an int as a resource id.
        helper.setText(R.id.tv_name, spannableString)
                .setText(R.id.tv_have_grab_num, "" + item.getGrabCount())
                .setText(R.id.tv_have_send_num, "" + item.getAllotCount())
                .setText(R.id.tv_reply_num, "" + item.getReplayCount())
                .setText(R.id.tv_all_count, "" + item.getPercentage());
        // Loads with the application context, so the request is not tied to an activity's
        // lifecycle. The default avatar shows while loading and on failure.
        GlideApp.with(MyApplication.getContext())
                .load("http://pic.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
