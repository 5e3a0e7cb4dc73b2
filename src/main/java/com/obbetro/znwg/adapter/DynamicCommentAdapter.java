/*
 * Binds each comment on a dynamic: the commenter photo, name and time, then either a like icon or
 * the comment text, and either the dynamic's picture or its text view. The item's like flag and
 * picture URL choose which view of each pair is visible.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.DynamicCommentRes;
import com.obbetro.znwg.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class DynamicCommentAdapter extends BaseQuickAdapter<DynamicCommentRes.CommentItem,BaseViewHolder>{
    Activity activity;
    public DynamicCommentAdapter(int layoutResId, @Nullable List<DynamicCommentRes.CommentItem> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicCommentRes.CommentItem item) {
        // The header URL is loaded exactly as given and cropped to a circle, with
        // R.mipmap.morentouxinag_f shown while loading and on failure.
        GlideApp.with(activity)
                .load(item.getHeaderUrl())
                .circleCrop()
                .placeholder(R.mipmap.morentouxinag_f)
                .error(R.mipmap.morentouxinag_f)
                .into((ImageView) helper.getView(R.id.iv_header));
        helper.setText(R.id.tv_time,item.getCommentTime())
              .setText(R.id.tv_name,item.getName());
        // setGone shows a view when passed true and removes it from the layout when passed false.
        // A like value of 1 shows only the like icon; any other value shows the unescaped comment
        // text.
        if(item.getLike()==1){
            helper.setGone(R.id.iv_like,true);
            helper.setGone(R.id.tv_comment_content,false);
        }else {
            helper.setGone(R.id.iv_like,false);
            helper.setGone(R.id.tv_comment_content,true);
            helper.setText(R.id.tv_comment_content,StringEscapeUtils.unescapeJava(item.getComment()));
        }
        // An empty picture URL shows the dynamic text view in place of the picture, and Glide is
        // not called.
        if(StringUtils.isEmpty(item.getDynamicPicUrl())){
            helper.setGone(R.id.iv_dynamic_pic,false);
            helper.setGone(R.id.tv_dynamic_content,true);
        }else {
            helper.setGone(R.id.iv_dynamic_pic,true);
            helper.setGone(R.id.tv_dynamic_content,false);
            GlideApp.with(activity)
                    .load(item.getDynamicPicUrl())
                    .placeholder(R.mipmap.moren_jiazaizhong)
                    .error(R.mipmap.moren_tupiandiush)
                    .into((ImageView) helper.getView(R.id.iv_dynamic_pic));
        }

    }
}
