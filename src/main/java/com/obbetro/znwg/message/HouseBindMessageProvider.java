/*
 * Renders house-binding chat messages as cards and, on tap, asks the presenter for the binding's
 * status before opening a detail screen. newView inflates the repair-message layout shared with
 * the other providers and stores its widgets in a ViewHolder kept as the view's tag. bindView
 * reads that tag back and fills the widgets from the message. onItemClick hands the bind id and
 * claim flag to the presenter, and success chooses between the active detail screen and the
 * history screen from the returned bean.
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
import com.obbetro.znwg.ui.activity.HouseBindDetailActivity;
import com.obbetro.znwg.ui.activity.HouseBindHistoryDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Registers this provider for HouseBindMessage content and turns on read-state display for those
 * messages.
 */
@ProviderTag(messageContent = HouseBindMessage.class,
        showReadState = true)
public class HouseBindMessageProvider extends IContainerItemProvider.MessageProvider<HouseBindMessage> implements IView {
    /**
     * Kept from the constructor and used in success to start activities; because it need not be an
     * Activity, every Intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private RepairSendOrderMessagePresenter repairSendOrderMessagePresenter;
    /**
     * Holds the bind id of the most recently tapped message.
     */
    private String houseBindId;

    public HouseBindMessageProvider(Context context) {
        this.context=context;
        // The presenter is given this provider as its IView, which is why success and failed are
        // implemented here.
        repairSendOrderMessagePresenter=new RepairSendOrderMessagePresenter(context, this);
    }

    @Override
    public void bindView(View view, int i, HouseBindMessage houseBindMessage, UIMessage uiMessage) {
        // The tag is the ViewHolder set in newView, so this cast only works on views that newView
        // created.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.message_title_tv.setText("房产绑定");
        holder.repair_title_tv.setText(houseBindMessage.getTitle());
        // A full-alpha ARGB colour int, as TextView.setTextColor expects, not a colour resource
        // id.
        holder.repair_title_tv.setTextColor(0xff06c1ae);
        // Each row is a fixed label followed by the raw field; a null field is appended as the
        // text "null" by string concatenation.
        holder.repair_type_tv.setText("小区名："+houseBindMessage.getBindCommunityName());
        holder.repair_content_tv.setText("门牌号："+houseBindMessage.getBindRoomAddress());
        holder.repair_address_tv.setText("身份类型："+houseBindMessage.getBindIdentity());
        holder.repair_time_tv.setText("提交时间："+houseBindMessage.getSubmitTime());
    }

    @Override
    public Spannable getContentSummary(HouseBindMessage houseBindMessage) {
        return new SpannableString(houseBindMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, HouseBindMessage houseBindMessage, UIMessage uiMessage) {
        this.houseBindId=houseBindMessage.getBindId();
        // Nothing opens here; the screen opens in success, using the id and claim flag from the
        // returned bean rather than from this message.
        repairSendOrderMessagePresenter.houseBindMessage(1,"3",houseBindMessage.getBindId(),houseBindMessage.getClaimFlag());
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
        // Keeping the holder on the tag lets bindView skip findViewById each time a row is bound.
        view.setTag(holder);
        return view;
    }

    @Override
    public void success(int flag, Object o) {
        MessageStatusBean bean= (MessageStatusBean) o;
        // Result status "1" opens HouseBindDetailActivity; any other value opens the history
        // screen. Both pass the bean's repair id under the key "authenticationId".
        if (bean.getData().getResultStatus().equals("1")) {
            Intent intent = new Intent(context, HouseBindDetailActivity.class);
            intent.putExtra("authenticationId",bean.getRepairId());
            // Claim flag "0" maps to type 3, and every other value, null included, maps to type 1;
            // calling equals on the literal keeps a null flag from throwing.
            if ("0".equals(bean.getClaimFlag())) {
                intent.putExtra("type",3);
            } else {
                intent.putExtra("type",1);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HouseBindHistoryDetailActivity.class);
            intent.putExtra("authenticationId",bean.getRepairId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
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
