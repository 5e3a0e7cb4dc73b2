/*
 * Lists groups by avatar and name. For each SearchGroupBean.DataBean, convert loads the group
 * image into item_group_iv and writes the group name into item_group_name_tv, using the library
 * holder's id lookups.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.SearchGroupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupMessageAdapter extends BaseQuickAdapter<SearchGroupBean.DataBean, BaseViewHolder> {
    /**
     * Used only as the context for the Glide requests.
     */
    private Activity activity;

    public GroupMessageAdapter(@Nullable List<SearchGroupBean.DataBean> data, Activity activity) {
        super(R.layout.item_group_message, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchGroupBean.DataBean item) {
        // The URL is the fixed base plus getGroupHeardImg(). Placeholder and error share one
        // default mipmap, and the avatar is cropped to a circle.
        GlideApp.with(activity).load("http://images.example/pic/" + item.getGroupHeardImg()).circleCrop()
                .placeholder(R.mipmap.morentouxiang_y)
                .error(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.item_group_iv));
        helper.setText(R.id.item_group_name_tv, item.getGroupName());
    }
}
