/*
 * Renders and handles taps on chat messages of type EmployeeJoinMessage in the RongCloud IM
 * conversation list, and acts as the view callback for its own presenter. newView inflates the
 * shared repair-order item layout and stores a ViewHolder as the view's tag. bindView reads that
 * tag back and fills it with the applicant's title, phone and submit time, hiding the content and
 * address rows. A tap asks the presenter for the application's current state. The answer arrives
 * in success, which opens one of two activities depending on the returned status.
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
import com.obbetro.znwg.ui.activity.EmployeeApplyNoActivity;
import com.obbetro.znwg.ui.activity.EmployeeApplyYesActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = EmployeeJoinMessage.class, showReadState = true)
public class EmployeeJoinMessageProvider extends IContainerItemProvider.MessageProvider<EmployeeJoinMessage> implements IView {

    /**
     * Kept from construction and used in success to start activities; the presenter is built with
     * the same context.
     */
    private Context context;
    private RepairSendOrderMessagePresenter repairSendOrderMessagePresenter;

    public EmployeeJoinMessageProvider(Context context) {
        this.context = context;
        // Passing this registers the provider as the IView, so results of presenter calls come
        // back to success and failed below.
        repairSendOrderMessagePresenter = new RepairSendOrderMessagePresenter(context, this);
    }

    @Override
    public void bindView(View v, int position, EmployeeJoinMessage content, UIMessage message) {
        // The tag is the ViewHolder set in newView, so any view bound here must have been created
        // by this provider's newView.
        EmployeeJoinMessageProvider.ViewHolder holder = (EmployeeJoinMessageProvider.ViewHolder) v.getTag();
        holder.message_title_tv.setText("加入小区");
        holder.repair_title_tv.setText(content.getTitle());
        holder.repair_title_tv.setTextColor(0xffe6b61a);
        holder.repair_type_tv.setText("申请人手机号：" + content.getApplyPhone());
        // The layout is shared with repair messages, so rows this message has no data for are
        // hidden.
        holder.repair_content_tv.setVisibility(View.GONE);
        holder.repair_address_tv.setVisibility(View.GONE);
        holder.repair_time_tv.setText("申请时间：" + content.getSubmitTime());
    }

    @Override
    public Spannable getContentSummary(EmployeeJoinMessage content) {
        return new SpannableString(content.getApplyName() + "申请加入小区");
    }

    /**
     * 查询申请的处理状态，结果在success中处理
     */
    @Override
    public void onItemClick(View v, int position, EmployeeJoinMessage content, UIMessage message) {
        // Only the applyId comes from the message; the reply is handled later in success, not
        // here.
        repairSendOrderMessagePresenter.employeeJoin(1, "4", content.getApplyId());
    }

    /**
     * 缓存item中的控件
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so it is not attached here and the root's layout params from
        // the XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_repair_sendorder_message, null);
        EmployeeJoinMessageProvider.ViewHolder holder = new EmployeeJoinMessageProvider.ViewHolder();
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
    public void success(int api, Object object) {
        MessageStatusBean messageStatusBean = (MessageStatusBean) object;
        // Replies whose messageType is not "employee" are ignored, so no screen opens for them.
        if (messageStatusBean.getMessageType().equals("employee")) {
            // A resultStatus of "1" opens EmployeeApplyNoActivity, and any other value opens
            // EmployeeApplyYesActivity. Both receive the reply's repairId under the key applyId.
            if (messageStatusBean.getData().getResultStatus().equals("1")) {
                Intent intent = new Intent();
                intent.setClass(context, EmployeeApplyNoActivity.class);
                intent.putExtra("applyId", messageStatusBean.getRepairId());
                // Needed because the stored context may not be an Activity, and starting an
                // activity from a non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setClass(context, EmployeeApplyYesActivity.class);
                intent.putExtra("applyId", messageStatusBean.getRepairId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void failed(int api, String errorCode_msg) {

    }

    /**
     * 内部类缓存item中的控件
     */
    private static class ViewHolder {
        TextView repair_title_tv;
        TextView repair_time_tv;
        TextView repair_content_tv;
        TextView repair_address_tv;
        TextView message_title_tv;
        TextView repair_type_tv;
        LinearLayout watch_details_ll;
    }
}
