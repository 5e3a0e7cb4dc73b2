package com.obbetro.znwg.ui.fragment;

import android.graphics.Typeface;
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

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 消息：融云会话列表。The list is the IM kit's ConversationListFragment, added as a child fragment
 * into the container under the title.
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

        FrameLayout listContainer = new FrameLayout(getActivity());
        // The id is kept across view re-creation so the child fragment finds its container again.
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        listContainer.setId(containerId);
        view.addView(listContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return view;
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
