/*
 * Binds public-area repair records to rows through a ButterKnife-bound holder: dispatch type, a
 * colored address followed by unescaped content, process, date and an image grid. Image names
 * become full URLs by prefixing the fixed image host path. The adapter implements the grid
 * delegate, and its click handler only logs.
 */
package com.obbetro.znwg.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.PublicRepairInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class PublicAreaRepairAdapter extends BaseQuickAdapter<PublicRepairInfo.DatasBean, PublicAreaRepairAdapter.RepairViewHolder> implements BGANinePhotoLayout.Delegate {

    public PublicAreaRepairAdapter(int layoutResId, @Nullable List<PublicRepairInfo.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RepairViewHolder helper, PublicRepairInfo.DatasBean item) {
        // The view named for the address shows the dispatch type instead.
        helper.itemPublicRepairAddress.setText(item.getDispatchType());
        String repairAddress = item.getRepairAddress();
        String repairContent = StringEscapeUtils.unescapeJava(item.getRepairContent());

        // Address and content are joined with two spaces, and the color span covers only the
        // address. Example: address "3号楼" (3 chars) and content "漏水" give "3号楼  漏水" with indices 0
        // to 3 colored.
        String content = repairAddress + "  " + repairContent;
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#05C0AE"));
        // getRepairAddress() must not be null: the concatenation above would write "null", but
        // length() here throws NullPointerException.
        spannableString.setSpan(span, 0, repairAddress.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.itemPublicRepairContent.setText(spannableString);

        helper.itemPublicRepairProcess.setText(item.getRepairProcess());
        helper.itemPublicRepairTime.setText(item.getRepairDate());
        // The grid always receives a list, empty when there are no images, so a recycled row drops
        // its earlier pictures.
        ArrayList<String> imagUrls = new ArrayList<String>();
        if (item.getRepairImgs() != null && item.getRepairImgs().size() > 0) {
            ArrayList<String> repairImgs = ((ArrayList<String>) item.getRepairImgs());
            for (String repairImg : repairImgs) {
                // Each stored image name, such as "a.jpg", becomes the host path followed by
                // "a.jpg".
                imagUrls.add("http://images.example/pic/" + repairImg);
            }
        }
        helper.itemPublicAreaRepairImg.setData(imagUrls);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Only writes a log line; no preview is started.
        Log.e(TAG, "onClickNinePhotoItem: 进入详情后点击-------------------");

    }

    /**
     * BaseQuickAdapter builds this holder type for each row, and ButterKnife.bind then fills the
     * annotated fields through the matching binding class.
     */
    static class RepairViewHolder extends BaseViewHolder{
        @BindView(R.id.item_public_repair_address)
        TextView itemPublicRepairAddress;
        @BindView(R.id.item_public_repair_time)
        TextView itemPublicRepairTime;
        @BindView(R.id.item_public_repair_process)
        TextView itemPublicRepairProcess;
        @BindView(R.id.item_public_repair_content)
        TextView itemPublicRepairContent;
        @BindView(R.id.item_public_area_repair_img)
        BGANinePhotoLayout itemPublicAreaRepairImg;
        @BindView(R.id.item_public_repair_ll)
        LinearLayout itemPublicRepairLl;

        public RepairViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
