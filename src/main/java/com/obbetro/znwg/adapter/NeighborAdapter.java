/*
 * Binds a mixed list of neighborhood posts to two row layouts and picks the layout from item type
 * 5 or 6. Every item is cast to NeighborDynamicRes.NeighborDynamicItem. Type 5 rows show the
 * sender's name, avatar, unescaped text and an optional nine-photo grid. Type 6 rows show an
 * optional title and then either nothing, a single image or a photo grid. The adapter registers
 * itself as each grid's delegate, so a tap on a grid photo comes back to onClickNinePhotoItem,
 * which opens the photo preview screen from the stored activity.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.NeighborDynamicRes;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class NeighborAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements BGANinePhotoLayout.Delegate {
    /**
     * Used both as the Glide lifecycle owner and as the context that starts the preview activity.
     */
    Activity activity;

    public NeighborAdapter(List<MultiItemEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
        // Type 5 maps to the release layout and type 6 to the capture layout; items reporting any
        // other type get no binding in convert.
        addItemType(5, R.layout.item_dynamic_release);
        addItemType(6, R.layout.item_dynamic_capture);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Every item must be a NeighborDynamicItem, or this cast throws ClassCastException,
        // whatever its view type.
        NeighborDynamicRes.NeighborDynamicItem dynamicItem = (NeighborDynamicRes.NeighborDynamicItem) item;
        switch (helper.getItemViewType()) {
            case 5:
                helper.setText(R.id.tv_nickname, dynamicItem.getSenderName())
                        .setText(R.id.tv_comment_sum, dynamicItem.getCommentCount() + "条评论")
                        .setText(R.id.tv_time, dynamicItem.getSenderTime());
                GlideApp.with(activity).load(dynamicItem.getSenderHeader()).circleCrop().placeholder(R.mipmap.morentouxiang_y).error(R.mipmap.morentouxiang_y).into((ImageView) helper.getView(R.id.iv_header));
                helper.setText(R.id.tv_content, StringEscapeUtils.unescapeJava(dynamicItem.getSenderContent()));
                if (dynamicItem.getSenderImgArr() != null && dynamicItem.getSenderImgArr().size() > 0) {
                    // The grid receives its own copy of the image list, so 3 URLs give a 3-cell
                    // grid.
                    ArrayList<String> imagUrls = new ArrayList<String>();
                    ArrayList<String> bgaphotos = ((ArrayList<String>) dynamicItem.getSenderImgArr());
                    for (String repairImg : bgaphotos) {
                        imagUrls.add(repairImg);
                    }
                    helper.getView(R.id.bga_photos).setVisibility(View.VISIBLE);
                    ((BGANinePhotoLayout) helper.getView(R.id.bga_photos)).setDelegate(this);
                    ((BGANinePhotoLayout) helper.getView(R.id.bga_photos)).setData(imagUrls);
                } else {
                    // setGone with false hides the grid as GONE; rows are recycled, so without
                    // this a row that showed photos earlier would keep them.
                    helper.setGone(R.id.bga_photos,false);
                }
                break;
            case 6:
                // An empty title hides the content view as INVISIBLE, so it keeps its space,
                // unlike the image views below which use GONE.
                if (StringUtils.isEmpty(dynamicItem.getTitle())) {
                    helper.setVisible(R.id.content, false);
                } else {
                    helper.setVisible(R.id.content, true);
                    helper.setText(R.id.content, dynamicItem.getTitle());
                }
                helper.setText(R.id.tv_comment_sum, dynamicItem.getCommentCount() + "条评论")
                        .setText(R.id.tv_time, dynamicItem.getSenderTime());
                // Each branch sets both iv_one and moment_photos, since a recycled row may have
                // shown either one before. Example: 0 images hide both, 1 image shows only iv_one,
                // 4 images show only the grid.
                if (dynamicItem.getSenderImgArr() != null) {
                    if (dynamicItem.getSenderImgArr().size() == 0) {
                        helper.setGone(R.id.iv_one, false)
                                .setGone(R.id.moment_photos, false);

                    } else if (dynamicItem.getSenderImgArr().size() == 1) {
                        helper.setGone(R.id.moment_photos, false)
                                .setGone(R.id.iv_one, true);
                        
                        GlideApp.with(activity).load(dynamicItem.getSenderImgArr().get(0)).placeholder(R.mipmap.moren_jiazaizhong).error(R.mipmap.moren_tupiandiush).into((ImageView) helper.getView(R.id.iv_one));
                    }
                    else {
                        helper.setGone(R.id.iv_one, false);
                        ArrayList<String> imagUrls = new ArrayList<String>();
                        ArrayList<String> bgaphotos = ((ArrayList<String>) dynamicItem.getSenderImgArr());
                        for (String repairImg : bgaphotos) {
                            imagUrls.add(repairImg);
                        }
                        helper.getView(R.id.moment_photos).setVisibility(View.VISIBLE);
                        ((BGANinePhotoLayout) helper.getView(R.id.moment_photos)).setDelegate(this);
                        ((BGANinePhotoLayout) helper.getView(R.id.moment_photos)).setData(imagUrls);
                    }
                } else {
                    // A null image list is handled like an empty one.
                    helper.setGone(R.id.iv_one, false)
                            .setGone(R.id.moment_photos, false);
                }
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity).saveImgDir(null);
            // One image previews just the clicked item; more than one previews the grid's whole
            // list starting at the clicked index, so tapping the third of five opens at position
            // 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData()).currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            // Starts the preview through the stored activity rather than through the grid's
            // context.
            activity.startActivity(photoPreviewIntentBuilder.build());
        }
    }


}
