package com.obbetro.znwg.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetro.znwg.ui.activity.GroupMessageActivity;
import com.obbetro.znwg.ui.activity.SubConversationListActivtiy;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息：融云会话列表。Under the title, entries to the work notifications (SubConversationListActivtiy,
 * the IM's system conversations) and to the group list (GroupMessageActivity); then the IM kit's
 * ConversationListFragment, added as a child fragment into the container.
 */
public class MessageFragment extends Fragment {

    private int containerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored child fragment looks for the container id it was added to.
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt("containerId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(getActivity());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xffffffff);

        TextView titleTv = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleTv.setPadding(padding, padding, padding, padding);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setText("消息");
        view.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // 工作通知 (the IM's system conversations) and 群聊 (the user's groups)
        Uri workNotices = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName
                + "/subconversationlist?type=" + Conversation.ConversationType.SYSTEM.getName());
        view.addView(entry("工作通知", new Intent(getActivity(), SubConversationListActivtiy.class).setData(workNotices)));
        view.addView(entry("群聊", new Intent(getActivity(), GroupMessageActivity.class)));

        FrameLayout listContainer = new FrameLayout(getActivity());
        // The id is kept across view re-creation so the child fragment finds its container again.
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        listContainer.setId(containerId);
        view.addView(listContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return view;
    }

    /** A row that opens the given screen. */
    private TextView entry(String text, final Intent intent) {
        TextView row = new TextView(getActivity());
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(0xff333333);
        row.setBackgroundColor(0xfff4f5f7);
        row.setText(text);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(intent);
            }
        });
        return row;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("containerId", containerId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added once; after a view re-creation the child fragment manager re-attaches the same one.
        if (getChildFragmentManager().findFragmentById(containerId) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(containerId, new ConversationListFragment())
                    .commit();
        }
    }
}
