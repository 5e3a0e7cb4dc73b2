/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.IContainerItemProvider (IMKit 2.x
 * API). A MessageProvider renders one kind of message content (named by its @ProviderTag) in the
 * conversation screen of the io.rong.imkit.RongIM stand-in: newView once per row, bindView with the
 * typed content, onItemClick on a tap and onItemLongClick on a long press.
 */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        /** The one-line text the conversation list shows for this content. */
        public abstract Spannable getContentSummary(K data);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /** By default a long press offers to delete the message. */
        public void onItemLongClick(View view, int position, K content, final UIMessage message) {
            OptionsPopupDialog.newInstance(view.getContext(), new String[]{"删除消息"})
                    .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                        @Override
                        public void onOptionsItemClicked(int which) {
                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                        }
                    }).show();
        }
    }
}
