/*
 * Lists complaint records for a statistics screen: each row shows the unescaped complaint text,
 * its time, the complainant's name, a round avatar and a status label. The type string given to
 * the constructor sets the same status text on every row, "1" giving 未处理 and "2" giving 已处理, while
 * each item's own complainType picks the text and colour of a category badge. Rows use the
 * item_all_notice layout with its right-side label switched on.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class StatisticsComplainDealAdapter extends BaseQuickAdapter<ComplainDealBean.DatasBean, StatisticsComplainDealAdapter.ComplainDealViewHolder> {
    private Context context;
    private String type;

    public StatisticsComplainDealAdapter(@Nullable List<ComplainDealBean.DatasBean> data, Context context, String type) {
        super(R.layout.item_all_notice, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(ComplainDealViewHolder helper, ComplainDealBean.DatasBean item) {
        // unescapeJava turns escape sequences stored in the text, such as \n or \t, into the real
        // characters before display.
        helper.setText(R.id.item_all_notice_content_tv, StringEscapeUtils.unescapeJava(item.getComplainContent()));
        helper.setText(R.id.item_all_notice_time_tv, item.getComplainTime());
        helper.setText(R.id.item_all_notice_user_name_tv, item.getComplainPeo());
        // The label is made visible for every row; for a type other than "1" or "2" its text is
        // not set here.
        helper.getView(R.id.item_right_manage_tv).setVisibility(View.VISIBLE);
        if (type.equals("1")) {
            helper.setText(R.id.item_right_manage_tv, "未处理");
        }
        else if (type.equals("2")) {
            helper.setText(R.id.item_right_manage_tv, "已处理");
        }
        // The avatar address is the stored file name appended to a fixed image host; circleCrop
        // makes it round, and the default avatar shows while loading and on failure.
        GlideApp.with(context).load("http://images.example/pic/" + item.getComplainUserImg()).circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.item_all_notice_user_iv));

        // An empty complainType hides the badge; a non-empty one shows it, and the three
        // categories 投诉, 建议 and 表扬 each set their own text with an orange, theme or red
        // background.
        if (!StringUtils.isEmpty(item.getComplainType())){
            helper.getView(R.id.complain_type).setVisibility(View.VISIBLE);
            if ("投诉".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_orange);
            }else if ("建议".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_theme);
            }else if ("表扬".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_red);
            }
        }else {
            helper.getView(R.id.complain_type).setVisibility(View.GONE);
        }
    }

    /**
     * Holder type named in the adapter's generics; it adds no fields, so views are reached through
     * getView and setText.
     */
    static class ComplainDealViewHolder extends BaseViewHolder {

        public ComplainDealViewHolder(View view) {
            super(view);
        }
    }
}
