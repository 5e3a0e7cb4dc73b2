/*
 * Binds one statistics row per StatisticsTypeBean.DatasBean. The title comes from the item's
 * countName and the time label from timeText, which is shared by every row. The right-hand count
 * text, its colour and a one-character round badge depend on the category in type and on the
 * countName. Each bind first calls resetBadge to restore how the row view looked when first bound,
 * then one branch of convert picks the unit, colour and badge letter. The badge colour travels
 * through the shared drawable field, and setData swaps category and time label for all rows
 * without touching the item list.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StatisticsTypeBean;
import com.obbetro.znwg.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The base adapter owns the item list, while the category and time label live in the fields below
 * and apply to every row at once.
 */
public class StatisticsTypeAdapter extends BaseQuickAdapter<StatisticsTypeBean.DatasBean, BaseViewHolder> {
    /**
     * Loaded once and never attached to a view itself. Its setColor calls reach a badge only
     * because drawables loaded from the same resource share their colour state, so the setColor
     * made just before setBackgroundRes(background_circle_text) decides that badge's colour.
     */
    private GradientDrawable drawable;
    /**
     * Compared exactly against the labels in convert on every bind, so it must be non-null.
     */
    private String type;
    private String timeText;
    private Activity activity;

    /**
     * The activity must be non-null, because its resources supply the shared badge drawable.
     */
    public StatisticsTypeAdapter(@Nullable List<StatisticsTypeBean.DatasBean> data, String timeText, String type, Activity activity) {
        super(R.layout.item_statistics, data);
        this.timeText = timeText;
        this.type = type;
        this.activity = activity;
        // The cast assumes the resource is a shape drawable; any other drawable class makes the
        // constructor throw ClassCastException.
        drawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.background_circle_text);
    }

    /**
     * The full rebind is needed because convert reads both fields on every bind; without it, rows
     * already on screen keep the old unit, colours and badges.
     */
    public void setData(String timeText, String type) {
        this.timeText = timeText;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsTypeBean.DatasBean item) {
        helper.setText(R.id.item_staitstics_title_tv, item.getCountName());
        helper.setText(R.id.item_staitstics_time_tv, timeText);
        // Must run before the branches because row views are recycled; otherwise a row whose
        // countName matches no case keeps the previous item's colour and badge letter.
        resetBadge(helper);

        // Types are matched as exact strings. A type that matches no branch leaves the count text
        // untouched and shows the row's original count colour and badge. Inside a branch, countName
        // must be non-null because equals or contains is called on it.
        if (type.equals("工单")) {
            // Example: countNum 3 with countName 未完成 shows "3单" in statis_yellow with badge 未,
            // while countName 进行中 shows "3单" with the row's original colour and badge.
            helper.setText(R.id.item_staitstics_right_tv, item.getCountNum() + "单");
            if (item.getCountName().equals("未完成")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "未");
            } else if (item.getCountName().equals("已完成")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "完");
            }

        } else if (type.equals(UIUtils.getString(R.string.statis_charge)) || type.equals(UIUtils.getString(R.string.statis_no_charge))) {  //收费  or 欠费
            // The amount is prefixed rather than suffixed, so countNum 120 shows as "￥120".
            helper.setText(R.id.item_staitstics_right_tv, "￥" + item.getCountNum());

            // Water and electricity match by substring, so a name such as 水费合计 still gets the 水
            // badge, while 物业费 and 车位费 must equal the whole name.
            if (item.getCountName().contains("水费")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "水");
            } else if (item.getCountName().contains("电费")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "电");
            } else if (item.getCountName().equals("物业费")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_gray));
                drawable.setColor(UIUtils.getColor(R.color.statis_gray));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "物");
            } else if (item.getCountName().equals("车位费")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_red));
                drawable.setColor(UIUtils.getColor(R.color.statis_red));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "车");
            }

        } else if ((type.equals("房产统计") || type.equals("车位统计"))) {  //房产统计 or 车位统计
            // Property and parking statistics share this branch and the 套 unit, so a parking row
            // named 未出售 gets the 售 badge exactly like a property row.
            helper.setText(R.id.item_staitstics_right_tv, item.getCountNum() + "套");
            // The name 已出售未出租 does not contain 已出租 as a run of characters, so this case and the
            // next do not compete for it.
            if (item.getCountName().contains("已出售未出租")) {//已出售未出租
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setText(R.id.item_staitstics_type_tv, "住");
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
            } else if (item.getCountName().contains("已出租")) {//已出租
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "租");
            } else if (item.getCountName().equals("未出售")) {//未出售
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_gray));
                drawable.setColor(UIUtils.getColor(R.color.statis_gray));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "售");
            }

        } else if (type.equals("住户统计")) { //住户统计

            // Resident counts use the 人 unit; 租客 and 业主 match by substring, 亲属 only as the whole
            // name.
            helper.setText(R.id.item_staitstics_right_tv, item.getCountNum() + "人");
            if (item.getCountName().contains("租客")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "租");
            } else if (item.getCountName().contains("业主")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "业");
            } else if (item.getCountName().equals("亲属")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_gray));
                drawable.setColor(UIUtils.getColor(R.color.statis_gray));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "亲");
            }
        } else if (type.equals("报修统计")) { //报修统计
            // 维修完成 and 未处理 must equal the whole name here. By contrast, 投诉统计 matches 未处理 by
            // substring and colours it yellow, where this branch colours it red.
            helper.setText(R.id.item_staitstics_right_tv, item.getCountNum() + "单");
            if (item.getCountName().contains("已派工")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "派");
            } else if (item.getCountName().contains("已回单")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "回");
            } else if (item.getCountName().equals("维修完成")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_gray));
                drawable.setColor(UIUtils.getColor(R.color.statis_gray));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "完");
            } else if (item.getCountName().equals("未处理")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_red));
                drawable.setColor(UIUtils.getColor(R.color.statis_red));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "未");
            }
        } else if (type.equals("投诉统计")) {
            helper.setText(R.id.item_staitstics_right_tv, item.getCountNum() + "单");
            if (item.getCountName().contains("未处理")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_yellow));
                drawable.setColor(UIUtils.getColor(R.color.statis_yellow));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "未");
            } else if (item.getCountName().equals("已处理")) {
                helper.setTextColor(R.id.item_staitstics_right_tv, UIUtils.getColor(R.color.statis_green));
                drawable.setColor(UIUtils.getColor(R.color.statis_green));
                helper.setBackgroundRes(R.id.item_staitstics_type_tv, R.drawable.background_circle_text);
                helper.setText(R.id.item_staitstics_type_tv, "完");
            }
        }

        // Give the bound badge its own copy of the colour state so later rows do not recolour it.
        Drawable badgeBackground = helper.getView(R.id.item_staitstics_type_tv).getBackground();
        // The badge background can be null when the row layout gives it none, and then there is
        // nothing to detach.
        if (badgeBackground != null) {
            badgeBackground.mutate();
        }
    }

    /** Restores the count colour, badge text and badge background the row view had when first bound. */
    private void resetBadge(BaseViewHolder helper) {
        TextView countView = helper.getView(R.id.item_staitstics_right_tv);
        TextView badgeView = helper.getView(R.id.item_staitstics_type_tv);
        // The badge's tag, keyed by its own id, marks that defaults were saved. The first bind of
        // a row view records the count colour list and the badge text and background before any
        // branch alters them. Later binds of the same recycled view reuse those saved values.
        if (badgeView.getTag(R.id.item_staitstics_type_tv) == null) {
            countView.setTag(R.id.item_staitstics_right_tv, countView.getTextColors());
            badgeView.setTag(R.id.item_staitstics_type_tv, new Object[]{badgeView.getText(), badgeView.getBackground()});
        }
        // Index 0 holds the badge text and index 1 its background, in the order stored above.
        Object[] badgeDefaults = (Object[]) badgeView.getTag(R.id.item_staitstics_type_tv);
        // Restoring the saved objects rather than resource values returns the row to whatever the
        // inflated layout had, including a null badge text or background.
        countView.setTextColor((ColorStateList) countView.getTag(R.id.item_staitstics_right_tv));
        badgeView.setText((CharSequence) badgeDefaults[0]);
        badgeView.setBackgroundDrawable((Drawable) badgeDefaults[1]);
    }


}
