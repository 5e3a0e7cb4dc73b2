/*
 * Shows building names in a list where the row at the selectItem position gets a white background
 * and theme-coloured text and every other row gets the base background and black text. Position 0
 * is highlighted until setSelectItem is called.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StaticPayBuildRes;
import com.obbetro.znwg.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StaticBuildAdapter extends BaseQuickAdapter<StaticPayBuildRes.ItemBuild,BaseViewHolder> {

    private int selectItem=0;

    public StaticBuildAdapter(int layoutResId, @Nullable List<StaticPayBuildRes.ItemBuild> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index; rows repaint with the new highlight when the caller next refreshes
     * the adapter.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
      public int getSelectItem() {
        return selectItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, StaticPayBuildRes.ItemBuild item) {
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the colours of the row it last showed.
        if (helper.getPosition() == selectItem){
            helper.getView(R.id.tv_name).setBackgroundColor(UIUtils.getColor(R.color.white));
           ((TextView) helper.getView(R.id.tv_name)).setTextColor(UIUtils.getColor(R.color.themeColor));
        }else {
            helper.getView(R.id.tv_name).setBackgroundColor(UIUtils.getColor(R.color.baseBackground));
            ((TextView) helper.getView(R.id.tv_name)).setTextColor(UIUtils.getColor(R.color.blackText));
        }

        helper.setText(R.id.tv_name,item.getBuildName());
    }
}
