/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment (IMKit 2.x API):
 * a support Fragment listing the conversations of the io.rong.imkit.RongIM stand-in's message store,
 * newest first: title (group or user name, else the id), the latest message's summary (its
 * provider's getContentSummary), its time and the unread count. A tap opens the conversation.
 * Views are built in code.
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment implements RongIM.OnChangedListener {

    private ConversationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        ListView listView = new ListView(getActivity());
        adapter = new ConversationAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = adapter.getItem(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getConversationTitle());
            }
        });
        TextView empty = new TextView(getActivity());
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        empty.setTextColor(0xff999999);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(empty);
        RongIM.getInstance().addOnChangedListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        onChanged();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeOnChangedListener(this);
        super.onDestroyView();
    }

    @Override
    public void onChanged() {
        if (adapter != null) {
            adapter.setConversations(RongIM.getInstance().getConversationList(getConversationTypes()));
        }
    }

    /** The conversation types listed; all when empty. */
    protected Conversation.ConversationType[] getConversationTypes() {
        return new Conversation.ConversationType[0];
    }

    private static class RowHolder {
        TextView title;
        TextView time;
        TextView summary;
        TextView unread;
    }

    private class ConversationAdapter extends BaseAdapter {
        private final List<Conversation> items = new ArrayList<>();

        void setConversations(List<Conversation> conversations) {
            items.clear();
            items.addAll(conversations);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Conversation getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHolder holder;
            if (convertView == null) {
                float density = parent.getContext().getResources().getDisplayMetrics().density;
                int pad = (int) (12 * density);
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(pad, pad, pad, pad);
                holder = new RowHolder();

                LinearLayout top = new LinearLayout(parent.getContext());
                top.setOrientation(LinearLayout.HORIZONTAL);
                holder.title = new TextView(parent.getContext());
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                holder.title.setTextColor(0xff333333);
                holder.title.setSingleLine(true);
                top.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                holder.time = new TextView(parent.getContext());
                holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.time.setTextColor(0xff999999);
                top.addView(holder.time);
                row.addView(top);

                LinearLayout bottom = new LinearLayout(parent.getContext());
                bottom.setOrientation(LinearLayout.HORIZONTAL);
                holder.summary = new TextView(parent.getContext());
                holder.summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.summary.setTextColor(0xff999999);
                holder.summary.setSingleLine(true);
                holder.summary.setEllipsize(TextUtils.TruncateAt.END);
                bottom.addView(holder.summary, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                holder.unread = new TextView(parent.getContext());
                holder.unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                holder.unread.setTextColor(0xffffffff);
                holder.unread.setBackgroundColor(0xffff3b30);
                holder.unread.setPadding(pad / 2, 0, pad / 2, 0);
                bottom.addView(holder.unread);
                row.addView(bottom);

                row.setTag(holder);
                convertView = row;
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            Conversation conversation = items.get(position);
            holder.title.setText(conversation.getConversationTitle());
            holder.time.setText(formatTime(conversation.getSentTime()));
            holder.summary.setText(summaryOf(conversation));
            if (conversation.getUnreadMessageCount() > 0) {
                holder.unread.setVisibility(View.VISIBLE);
                holder.unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
            } else {
                holder.unread.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

    @SuppressWarnings("unchecked")
    private static CharSequence summaryOf(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content == null) {
            return "";
        }
        IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
        if (provider != null) {
            CharSequence summary = provider.getContentSummary(content);
            return summary != null ? summary : "";
        }
        return "[" + conversation.getObjectName() + "]";
    }

    private static String formatTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(new Date(time));
    }
}
