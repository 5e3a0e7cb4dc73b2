/*
 * Shows the comments on a post in a RecyclerView. Each row has the commenter's avatar, name, date
 * and decoded text, a follow-up button, and a nested list of that comment's replies. Taps leave
 * the adapter through two listener interfaces that the hosting Activity must implement. setData
 * swaps the list and the two flags, then redraws every row.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.LinliDetailsCommentBean;
import com.obbetro.znwg.view.ShowAllItemListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class LinliDetailsCommentAdapter extends RecyclerView.Adapter<LinliDetailsCommentAdapter.ViewHolder> {
    private Activity context;
    private List<LinliDetailsCommentBean.DataBean.CommentaryBean> commentList = new ArrayList<>();
    private AddCommentListener addCommentListener;
    private AcceptCommentListener acceptCommentListener;
    private String typeId;
    private boolean isMyDynamic;
    private boolean isFinish;

    public LinliDetailsCommentAdapter(Activity context, List<LinliDetailsCommentBean.DataBean.CommentaryBean> commentList, String typeId) {
        this.context = context;
        this.commentList = commentList;
        // Both casts run at construction, so an Activity that does not implement both
        // AddCommentListener and AcceptCommentListener fails here with a ClassCastException.
        this.addCommentListener = (AddCommentListener) context;
        this.acceptCommentListener = (AcceptCommentListener) context;
        this.typeId = typeId;
    }

    /**
     * Replaces the whole list by reference and redraws every row. isMyDynamic sets the follow-up
     * label on the next bind.
     */
    public void setData(List<LinliDetailsCommentBean.DataBean.CommentaryBean> commentList, boolean isMyDynamic,boolean isFinish) {
        this.commentList  = commentList ;
        this.isMyDynamic = isMyDynamic;
        this.isFinish = isFinish;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_linli_details_comment, null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // dataBean is final so the click listeners below can capture it. Each listener reports the
        // id of the comment bound at this moment.
        final LinliDetailsCommentBean.DataBean.CommentaryBean dataBean = commentList.get(position);

        GlideApp.with(context)
                .load("http://pic.example/pic/" + dataBean.getCommentHeader())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into(holder.itemCommentLinliUserImage);
        String unCodeCommentContent = StringEscapeUtils.unescapeJava(dataBean.getCommentContent());
        Log.d("unCode", unCodeCommentContent);
        holder.itemCommentLinliContent.setText(unCodeCommentContent);
        holder.itemCommentLinliNickname.setText(dataBean.getCommentName());
        holder.itemCommentLinliPublishTime.setText(dataBean.getCommentDate());
        // The status view is hidden on every bind. Its click listener sends the comment id to the
        // Activity's toAcceptConemmnt.
        holder.itemCommentLinliPublishStatus.setVisibility(View.GONE);
        holder.itemCommentLinliPublishStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptCommentListener.toAcceptConemmnt(dataBean.getCommentId());
            }
        });
        // The label comes from the isMyDynamic flag last passed to setData. The flag is false
        // until setData is first called.
        if (isMyDynamic) {
            holder.itemCommentLinliAddTv.setText("追答");
        } else {
            holder.itemCommentLinliAddTv.setText("追问");
        }
        // A tap on the follow-up area passes this comment's id to the Activity's toConemmntPopup.
        holder.itemCommentLinliAddLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCommentListener.toConemmntPopup(dataBean.getCommentId());
            }
        });
        // 评论列表
        LinliAddCommentAdapter addCommentAdapter = new LinliAddCommentAdapter(context, dataBean.getReplyArr());
        // A fresh reply adapter is built on every bind. It wraps this comment's reply list
        // directly, without copying it.
        holder.itemCommentLinliAddListView.setAdapter(addCommentAdapter);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id. RecyclerView reads item ids only when stable ids are
        // enabled.
        return i;
    }


    @Override
    public int getItemCount() {
        return commentList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_comment_linli_user_image)
        ImageView itemCommentLinliUserImage;
        @BindView(R.id.item_comment_linli_nickname)
        TextView itemCommentLinliNickname;
        @BindView(R.id.item_comment_linli_publish_time)
        TextView itemCommentLinliPublishTime;
        @BindView(R.id.item_comment_linli_publish_status)
        TextView itemCommentLinliPublishStatus;
        @BindView(R.id.item_comment_linli_content)
        TextView itemCommentLinliContent;
        @BindView(R.id.item_comment_linli_add_list_view)
        ShowAllItemListView itemCommentLinliAddListView;
        @BindView(R.id.item_comment_linli_add_tv)
        TextView itemCommentLinliAddTv;
        @BindView(R.id.item_comment_linli_add_ll)
        LinearLayout itemCommentLinliAddLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implemented by the hosting Activity. Receives the id of the comment whose follow-up area was
     * tapped.
     */
    public interface AddCommentListener {
        void toConemmntPopup(String commentId);
    }

    /**
     * Implemented by the hosting Activity. Receives the id of the comment whose status view was
     * tapped.
     */
    public interface AcceptCommentListener {
        void toAcceptConemmnt(String commentId);
    }

}
