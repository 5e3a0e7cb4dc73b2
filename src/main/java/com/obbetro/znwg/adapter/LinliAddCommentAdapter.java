/*
 * Feeds a ListView with the replies under one comment. Each row shows the reply date and a single
 * line made of the replier's name followed by the decoded reply text. Rows reuse a view holder
 * stored in the view's tag, so inflation and view lookup happen only when no recycled row is
 * offered.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.LinliDetailsCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class LinliAddCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor's list replaces this empty one and is kept by reference, not copied.
     */
    private List<LinliDetailsCommentBean.DataBean.CommentaryBean.ReplyArrBean> addCommentList = new ArrayList<>();

    public LinliAddCommentAdapter(Context context, List<LinliDetailsCommentBean.DataBean.CommentaryBean.ReplyArrBean> addCommentList) {
        this.context = context;
        this.addCommentList = addCommentList;
    }

    @Override
    public int getCount() {
        return addCommentList.size();
    }

    @Override
    public Object getItem(int position) {
        return addCommentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_comment, null,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder that was put in its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LinliDetailsCommentBean.DataBean.CommentaryBean.ReplyArrBean replyArrBean = addCommentList.get(position);
        // unescapeJava turns escape sequences in the stored text into the characters they stand
        // for. For example, a backslash followed by n becomes a line break.
        String unCodeCommentContent = StringEscapeUtils.unescapeJava(replyArrBean.getCommentContent());
        Log.d("unCode", unCodeCommentContent);
        viewHolder.itemLinliAddCommentTime.setText(replyArrBean.getCommentDate());
        // The name view carries both the name and the content, joined by a colon and a space.
        viewHolder.itemLinliAddCommentName.setText(replyArrBean.getCommentName() + ": " + unCodeCommentContent);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_linli_add_comment_time)
        TextView itemLinliAddCommentTime;
        @BindView(R.id.item_linli_add_comment_content)
        TextView itemLinliAddCommentContent;
        @BindView(R.id.item_linli_add_comment_name)
        TextView itemLinliAddCommentName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
