/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.fragment.SubConversationListFragment (IMKit 2.x
 * API): the conversation list limited to one conversation type, read from the host activity's
 * intent data query parameter "type" (rong://<package>/subconversationlist?type=system, as the real
 * kit starts it); without one, every conversation is listed. For a layout such as
 *     <fragment android:name="io.rong.imkit.fragment.SubConversationListFragment" ... />
 */
package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected Conversation.ConversationType[] getConversationTypes() {
        Uri data = getActivity() != null ? getActivity().getIntent().getData() : null;
        Conversation.ConversationType type = data != null
                ? Conversation.ConversationType.setValue(data.getQueryParameter("type")) : null;
        return type != null ? new Conversation.ConversationType[]{type} : new Conversation.ConversationType[0];
    }
}
