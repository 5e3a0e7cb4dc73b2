/*
 * Lists posts in a BaseQuickAdapter. Each row shows the author, time, comment count, avatar,
 * decoded text and a delete icon, plus a nine-photo grid when the post has pictures. The adapter
 * acts as the grid's delegate, so a tap on a picture comes back to onClickNinePhotoItem. That
 * method opens a full-screen preview through the activity given to the constructor.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.MyDynamicRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class MyDynamicAdapter extends BaseQuickAdapter<MyDynamicRes.MyDynamicItem, BaseViewHolder> implements BGANinePhotoLayout.Delegate {

    Activity activity;

    public MyDynamicAdapter(int layoutResId, @Nullable List<MyDynamicRes.MyDynamicItem> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDynamicRes.MyDynamicItem dynamicItem) {
        // setGone with true makes the delete icon visible. addOnClickListener routes its taps to
        // the adapter's item-child click listener.
        helper.setGone(R.id.iv_delete, true);
        helper.addOnClickListener(R.id.iv_delete);
        helper.setText(R.id.tv_nickname, dynamicItem.getName())
                .setText(R.id.tv_comment_sum, dynamicItem.getCommentNum() + "条评论")
                .setText(R.id.tv_time, dynamicItem.getPublishTime());
        // The header URL is loaded as given, without the picture host prefix that the other
        // adapters add.
        GlideApp.with(activity)
                .load(dynamicItem.getHeaderUrl())
                .circleCrop()
                .placeholder(R.mipmap.morentouxiang_y)
                .error(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_content, StringEscapeUtils.unescapeJava(dynamicItem.getText()));
        if (dynamicItem.getPics() != null && dynamicItem.getPics().size() > 0) {
            ArrayList<String> imagUrls = new ArrayList<>();
            // The cast requires getPics to return an ArrayList at runtime; otherwise it throws
            // ClassCastException. The loop then copies the URLs, so the grid receives its own
            // list.
            ArrayList<String> bgaphotos = (ArrayList<String>) dynamicItem.getPics();
            for (String repairImg : bgaphotos) {
                imagUrls.add(repairImg);
            }
            helper.getView(R.id.bga_photos).setVisibility(View.VISIBLE);
            ((BGANinePhotoLayout) helper.getView(R.id.bga_photos)).setDelegate(this);
            ((BGANinePhotoLayout) helper.getView(R.id.bga_photos)).setData(imagUrls);
        } else {
            // setGone with false removes the grid from the layout, so a post without pictures
            // leaves no space for it. Both null and empty picture lists land here.
            helper.setGone(R.id.bga_photos, false);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity).saveImgDir(null); // 保存的路径
            // With one picture, only the clicked item is previewed. With more than one, the whole
            // list is previewed, starting at the clicked index: tapping the third of five opens at
            // index 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            activity.startActivity(photoPreviewIntentBuilder.build());

        }
    }
}
