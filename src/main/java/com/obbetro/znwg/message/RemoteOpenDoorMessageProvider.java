/*
 * Renders remote door-opening request messages as cards in the chat list and opens the remote-open
 * screen when one is tapped. newView inflates the layout shared with the repair and house-binding
 * providers and caches its widgets in a ViewHolder tag that bindView reads back. A tap goes
 * straight to RemoteOpenActivity and passes no data from the message. The constructor builds a
 * presenter with this provider as its IView, but onItemClick makes no presenter call.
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
import com.obbetro.znwg.ui.activity.RemoteOpenActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RemoteOpenDoorMessage.class,
        showReadState = true)
public class RemoteOpenDoorMessageProvider  extends IContainerItemProvider.MessageProvider<RemoteOpenDoorMessage> implements IView {
    /**
     * Used by onItemClick to start RemoteOpenActivity, with FLAG_ACTIVITY_NEW_TASK because it need
     * not be an Activity.
     */
    private Context context;
    private RepairSendOrderMessagePresenter repairSendOrderMessagePresenter;

    public RemoteOpenDoorMessageProvider(Context context) {
        this.context=context;
        repairSendOrderMessagePresenter=new RepairSendOrderMessagePresenter(context, this);
    }

    @Override
    public void bindView(View view, int i, RemoteOpenDoorMessage remoteOpenDoorMessage, UIMessage uiMessage) {
        // The ViewHolder stored by newView; views not created there would fail this cast.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.message_title_tv.setText("远程开门");
        holder.repair_title_tv.setText(remoteOpenDoorMessage.getTitle());
        // A full-alpha ARGB colour int passed directly to setTextColor.
        holder.repair_title_tv.setTextColor(0xffec6941);
        holder.repair_type_tv.setText("申请的门岗："+remoteOpenDoorMessage.getApplyGate());
        holder.repair_content_tv.setText("访客手机号："+remoteOpenDoorMessage.getVisitorPhone());
        // This message fills only the title, gate, phone and time rows, so the shared layout's
        // address row is hidden.
        holder.repair_address_tv.setVisibility(View.GONE);
        holder.repair_time_tv.setText("申请时间："+remoteOpenDoorMessage.getSubmitTime());
    }

    @Override
    public Spannable getContentSummary(RemoteOpenDoorMessage remoteOpenDoorMessage) {
        return new SpannableString(remoteOpenDoorMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, RemoteOpenDoorMessage remoteOpenDoorMessage, UIMessage uiMessage) {
        // The intent carries no extras, so the opened screen learns nothing about which request
        // was tapped.
        Intent intent=new Intent(context,RemoteOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_sendorder_message,null);
        ViewHolder holder = new ViewHolder();
        holder.repair_title_tv = (TextView) view.findViewById(R.id.repair_title_tv);
        holder.repair_time_tv = (TextView) view.findViewById(R.id.repair_time_tv);
        holder.repair_content_tv = (TextView) view.findViewById(R.id.repair_content_tv);
        holder.repair_address_tv = (TextView) view.findViewById(R.id.repair_address_tv);
        holder.repair_type_tv = (TextView) view.findViewById(R.id.repair_type_tv);
        holder.watch_details_ll = (LinearLayout) view.findViewById(R.id.watch_details_ll);
        holder.message_title_tv = (TextView) view.findViewById(R.id.message_title_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void success(int flag, Object o) {
        // Casts the callback payload to MessageStatusBean; equals is called on getMessageType(),
        // so a null type would throw here.
        MessageStatusBean bean= (MessageStatusBean) o;
        if (bean.getMessageType().equals("remote")) {

        }
    }

    @Override
    public void failed(int flag, String msg) {

    }

    /**
     * 消息内容
     */
    private static class ViewHolder {
        TextView repair_title_tv;
        TextView repair_time_tv;
        TextView repair_content_tv;
        TextView repair_address_tv;
        TextView repair_type_tv;
        LinearLayout watch_details_ll;
        TextView message_title_tv;
    }
}
