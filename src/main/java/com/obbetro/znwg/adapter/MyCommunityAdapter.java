/*
 * Binds one community row in a BaseQuickAdapter. The name and address are shown as text, and a
 * circular image is loaded from the fixed picture host plus the item's image path. The default
 * avatar shows while loading and on error.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.MyCommunityRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyCommunityAdapter extends BaseQuickAdapter<MyCommunityRes.ItemCommunity, BaseViewHolder> {
    public MyCommunityAdapter(int layoutResId, @Nullable List<MyCommunityRes.ItemCommunity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommunityRes.ItemCommunity item) {
        // setVisible with false makes the arrow invisible but keeps its space in the layout,
        // unlike setGone, which removes it from the layout.
        helper.setVisible(R.id.iv_next, false);
        helper
                .setText(R.id.tv_name, item.getCommunityName())
                .setText(R.id.tv_address, item.getCommunityAddress());
        GlideApp
                .with(MyApplication.getContext())
                .load("http://pic.example/pic/" + item.getCommunityImg())
                .circleCrop()
                .placeholder(R.mipmap.morentouxiang_y)
                .error(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
