/*
 * Shows a custom RongCloud chat message, TenementFeedbackMessage, as a card in the conversation
 * view, reusing the repair-order message layout. The kit calls newView to inflate the card and
 * attach a ViewHolder; it then calls bindView, which needs that holder, to fill the card from the
 * message. A tap does not open anything directly: onItemClick hands the feedback id to a
 * RepairSendOrderMessagePresenter. The provider registers itself as that presenter's IView, so
 * success and failed receive its results, and success opens ComplainDetailsActivity.
 */
package com.obbetro.znwg.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.MessageStatusBean;
import com.obbetro.znwg.presenter.RepairSendOrderMessagePresenter;
import com.obbetro.znwg.ui.IView;
import com.obbetro.znwg.ui.activity.ComplainDetailsActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * The tag links this provider to TenementFeedbackMessage content and asks the kit to show read
 * state on these cards.
 */
@ProviderTag(messageContent = TenementFeedbackMessage.class, showReadState = true)
public class TenementFeedbackMessageProvider extends IContainerItemProvider.MessageProvider<TenementFeedbackMessage> implements IView{
    /**
     * Kept so success can build and start intents; because it may not be an Activity, those
     * intents add FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    /**
     * Created once per provider with this object as its view, so every card click goes through the
     * same presenter and comes back to success or failed.
     */
    private RepairSendOrderMessagePresenter repairSendOrderMessagePresenter;

    public TenementFeedbackMessageProvider(Context context) {
        this.context = context;
        repairSendOrderMessagePresenter = new RepairSendOrderMessagePresenter(context,this);
    }

    @Override
    public void bindView(View view, int i, TenementFeedbackMessage feedbackMessage, UIMessage uiMessage) {
        // The tag is only set by newView, so bindView must receive a view that newView created;
        // any other view gives a ClassCastException or a null holder.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.message_title_tv.setText("投诉建议");
        holder.repair_title_tv.setText(feedbackMessage.getTitle());
        holder.repair_title_tv.setTextColor(0xff2EABE1);
        holder.repair_type_tv.setText("类型："+feedbackMessage.getFeedbackType());
        // unescapeJava turns Java-style escapes in the content into real characters, so a
        // backslash followed by n becomes a line break and a backslash-u sequence becomes the
        // matching character.
        holder.repair_content_tv.setText("内容："+ StringEscapeUtils.unescapeJava(feedbackMessage.getFeedbackContent()));
        holder.repair_time_tv.setText("提交时间："+feedbackMessage.getSubmitTime());
        // The shared layout has an address row for repair messages; feedback messages have no
        // address, so the row is removed from layout rather than left blank.
        holder.repair_address_tv.setVisibility(View.GONE);
    }

    @Override
    public Spannable getContentSummary(TenementFeedbackMessage feedbackMessage) {
        // The conversation-list preview uses only the title, not the type or content.
        return new SpannableString(feedbackMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, TenementFeedbackMessage feedbackMessage, UIMessage uiMessage) {
        // The fixed arguments 1 and "2" are passed through unchanged with the feedback id;
        // navigation waits for the presenter to deliver a result to success.
        repairSendOrderMessagePresenter.tenementFeedback(1,"2",feedbackMessage.getFeedbackId());
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means layout parameters on the layout's root are not
        // resolved against a parent here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_sendorder_message, null);
        // Each child is looked up once and stored in the tag, so bindView can refill a reused view
        // without further findViewById calls.
        ViewHolder holder = new ViewHolder();
        holder.repair_title_tv= (TextView) view.findViewById(R.id.repair_title_tv);
        holder.repair_time_tv= (TextView) view.findViewById(R.id.repair_time_tv);
        holder.repair_content_tv= (TextView) view.findViewById(R.id.repair_content_tv);
        holder.repair_address_tv= (TextView) view.findViewById(R.id.repair_address_tv);
        holder.repair_type_tv= (TextView) view.findViewById(R.id.repair_type_tv);
        holder.watch_details_ll= (LinearLayout) view.findViewById(R.id.watch_details_ll);
        holder.message_title_tv= (TextView) view.findViewById(R.id.message_title_tv);

        view.setTag(holder);
        return view;
    }

    @Override
    public void success(int requestType, Object info) {
        // The cast expects every result delivered to this view to be a MessageStatusBean;
        // requestType is not checked first.
        MessageStatusBean messageStatusBean = (MessageStatusBean) info;
        // Only results whose message type is "tenement" lead anywhere; any other type is ignored.
        // equals is called on the received value, so that value must be non-null.
        if (messageStatusBean.getMessageType().equals("tenement")) {
            // A result status of "1" opens the details screen with type 0; any other status, such
            // as "0", opens it with type 1. Both branches pass getRepairId as "id".
            if (messageStatusBean.getData().getResultStatus().equals("1")) {
                Intent intent = new Intent(context, ComplainDetailsActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", messageStatusBean.getRepairId());
                // Starting an activity from a non-Activity context needs a new task, which this
                // flag provides.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ComplainDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("id", messageStatusBean.getRepairId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void failed(int requestType, String error) {

    }

    /**
     * Holds the child views found in newView so bindView can reuse them.
     */
    private static class ViewHolder{
        TextView repair_title_tv;
        TextView repair_time_tv;
        TextView repair_content_tv;
        TextView repair_address_tv;
        TextView repair_type_tv;
        LinearLayout watch_details_ll;
        TextView message_title_tv;
    }
}
