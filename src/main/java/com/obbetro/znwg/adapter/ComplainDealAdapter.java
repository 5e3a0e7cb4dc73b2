/*
 * Lists complaint entries in the shared notice row layout. Each row shows the unescaped content,
 * time, author, a circular author photo, a status label taken from the adapter's type, a coloured
 * category tag and an optional nine-photo grid. The adapter is its own photo-grid delegate, so a
 * tap on any grid image comes back to onClickNinePhotoItem. That method opens the library's
 * preview screen with the context given at construction.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ComplainDealBean;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class ComplainDealAdapter extends BaseQuickAdapter<ComplainDealBean.DatasBean, ComplainDealAdapter.ComplainDealViewHolder> implements BGANinePhotoLayout.Delegate{
    /**
     * 0是未处理
     * 1是已处理
     */
    private int type;
    private Context context;

    public ComplainDealAdapter(@Nullable List<ComplainDealBean.DatasBean> data, Context context,int type) {
        super(R.layout.item_all_notice, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(ComplainDealViewHolder helper, ComplainDealBean.DatasBean item) {
        helper.setText(R.id.item_all_notice_content_tv, StringEscapeUtils.unescapeJava(item.getComplainContent()));
        helper.setText(R.id.item_all_notice_time_tv, item.getComplainTime());
        helper.setText(R.id.item_all_notice_user_name_tv, item.getComplainPeo());
        // The status label is shown on every row, and its text comes from the adapter-wide type,
        // not from the item.
        helper.getView(R.id.item_right_manage_tv).setVisibility(View.VISIBLE);
        if(type==0){
            helper.setText(R.id.item_right_manage_tv,"未处理");
        }else if(type==1){
            helper.setText(R.id.item_right_manage_tv,"已处理");
        }
        GlideApp.with(context).load("http://img.example/pic/"+item.getComplainUserImg())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.item_all_notice_user_iv));
        // Each known category gets its own background: 投诉 orange, 建议 the theme drawable, 表扬 red.
        // An empty category hides the tag.
        if(!StringUtils.isEmpty(item.getComplainType())){
            helper.getView(R.id.complain_type).setVisibility(View.VISIBLE);
            if("投诉".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_orange);
            }else if("建议".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_theme);
            }else if("表扬".equals(item.getComplainType())){
                helper.setText(R.id.complain_type,item.getComplainType());
                helper.setBackgroundRes(R.id.complain_type,R.drawable.background_rectangle_red);
            }
        }else{
            helper.getView(R.id.complain_type).setVisibility(View.GONE);
        }
        // Entries that already contain http are kept as they are, and bare names are appended to
        // the base URL. A list holding a.jpg and a full http address gives one prefixed URL and
        // one unchanged URL.
        ArrayList<String> imagUrls = new ArrayList<>();
        if (item.getImgs()!= null && item.getImgs().size() > 0) {
            ArrayList<String> bgaphotos = (ArrayList<String>)item.getImgs();
            for (String repairImg : bgaphotos) {
                if (StringUtils.isContainHttp(repairImg)) {
                    imagUrls.add(repairImg);
                } else {
                    imagUrls.add("http://img.example/pic/" + repairImg);
                }
            }
            BGANinePhotoLayout bgaPhotos = (BGANinePhotoLayout) helper.getView(R.id.bga_photos);
            bgaPhotos.setVisibility(View.VISIBLE);
            // Setting the delegate on every bind makes grid taps on any row reach this adapter.
            bgaPhotos.setDelegate(this);
            bgaPhotos.setData(imagUrls);
        } else {
            // Rows without images hide the grid, so a recycled row never shows another complaint's
            // photos.
            helper.getView(R.id.bga_photos).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(null);
            // A single image opens a preview of the tapped photo. More images open the whole grid
            // list at the tapped index, e.g. tapping the third of five starts the preview at index
            // 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            context.startActivity(photoPreviewIntentBuilder.build());
        }
    }

    static class ComplainDealViewHolder extends BaseViewHolder{

        public ComplainDealViewHolder(View view) {
            super(view);
        }
    }
}
