/*
 * Stand-in for RongCloud IMKit's io.rong.imkit.widget.provider.TextMessageItemProvider (IMKit 2.x
 * API): renders io.rong.message.TextMessage in the stand-in's conversation screen. The RongIM
 * stand-in registers it itself.
 */
package io.rong.imkit.widget.provider;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    /**
     * The SDK's provider inflates its own chat-bubble layout for text messages; this stub builds a
     * bare TextView with a white background and 8dp padding instead.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setBackgroundColor(0xffffffff);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    @Override
    public void bindView(View v, int position, TextMessage content, UIMessage message) {
        ((TextView) v).setText(content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(final View view, int position, final TextMessage content, final UIMessage message) {
        OptionsPopupDialog.newInstance(view.getContext(), new String[]{"复制消息", "删除消息"})
                .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
                    @Override
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(content.getContent());
                        } else if (which == 1) {
                            RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                        }
                    }
                }).show();
    }
}
