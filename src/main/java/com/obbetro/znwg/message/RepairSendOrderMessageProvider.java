/*
 * Renders repair work-order messages as cards, styles them by message kind, and routes a tap
 * through the presenter to the repair screen matching the order's status. newView inflates the
 * shared layout into a ViewHolder tag that bindView fills. bindView picks the colour, header,
 * detail-link visibility and timestamp from repairMessageType. onItemClick only sends the repair
 * id to the presenter, and success maps the returned status code to an activity or a toast. A long
 * press offers copy and delete for the message itself.
 */
package com.obbetro.znwg.message;

import android.content.ClipboardManager;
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
import com.obbetro.znwg.ui.activity.RepairCancelActivity;
import com.obbetro.znwg.ui.activity.RepairDetaiActivity;
import com.obbetro.znwg.ui.activity.RepairDispachDetailActivity;
import com.obbetro.znwg.ui.activity.RepairHistoryDetailActivity;
import com.obbetro.znwg.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import org.apache.commons.lang3.StringEscapeUtils;

@ProviderTag(messageContent = RepairSendOrderMessage.class,
        showReadState = true)
public class RepairSendOrderMessageProvider extends IContainerItemProvider.MessageProvider<RepairSendOrderMessage> implements IView {

    /**
     * Used in success to start activities; each Intent adds FLAG_ACTIVITY_NEW_TASK because this
     * context need not be an Activity.
     */
    private Context context;
    private RepairSendOrderMessagePresenter repairSendOrderMessagePresenter;
    /**
     * Id of the most recently tapped message; empty until the first tap.
     */
    private String repairId="";

    public RepairSendOrderMessageProvider(Context context) {
        this.context = context;
        repairSendOrderMessagePresenter=new RepairSendOrderMessagePresenter(context, this);
    }

    @Override
    public void bindView(View view, int i, RepairSendOrderMessage repairSendOrderMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {

        }
        holder.repair_title_tv.setText(repairSendOrderMessage.getTitle());
        // Repair content goes through unescapeJava, so Java-style escapes in the payload, such as
        // a backslash-n, become real characters before display. The long-press copy does the same,
        // so copied text matches what is shown.
        holder.repair_content_tv.setText("报修内容："+ StringEscapeUtils.unescapeJava(repairSendOrderMessage.getRepairContent()));
        holder.repair_address_tv.setText("报修地址："+repairSendOrderMessage.getRepairAddress());
        holder.repair_type_tv.setText("报修类型："+repairSendOrderMessage.getRepairType());
        // Type "1" shows the submit time with the details link, "2" shows the finish time with the
        // link, and "3" shows the finish time and hides the link. Any other value, null included,
        // leaves these four widgets as the previous binding of a reused view set them.
        if ("1".equals(repairSendOrderMessage.getRepairMessageType())){
            holder.repair_title_tv.setTextColor((0xffec6941));
            holder.watch_details_ll.setVisibility(View.VISIBLE);
            holder.message_title_tv.setText("报修派单");
            holder.repair_time_tv.setText("报修时间："+repairSendOrderMessage.getSubmitTime());
        }else if ("2".equals(repairSendOrderMessage.getRepairMessageType())){
            holder.repair_title_tv.setTextColor(0xffe7b70e);
            holder.watch_details_ll.setVisibility(View.VISIBLE);
            holder.message_title_tv.setText("报修任务");
            holder.repair_time_tv.setText("完成时间："+repairSendOrderMessage.getFinishTime());
        }else if ("3".equals(repairSendOrderMessage.getRepairMessageType())){
            holder.repair_title_tv.setTextColor(0xffff0000);
            holder.watch_details_ll.setVisibility(View.GONE);
            holder.message_title_tv.setText("取消派单任务");
            holder.repair_time_tv.setText("完成时间："+repairSendOrderMessage.getFinishTime());
        }
    }

    @Override
    public Spannable getContentSummary(RepairSendOrderMessage repairSendOrderMessage) {
        return new SpannableString(repairSendOrderMessage.getTitle());
    }

    @Override
    public void onItemClick(View view, int i, RepairSendOrderMessage repairSendOrderMessage, UIMessage uiMessage) {
        repairId=repairSendOrderMessage.getRepairId();
        // Sends fixed arguments 1 and "1" with the id; no screen opens until success is called
        // with the result.
        repairSendOrderMessagePresenter.postData(1,"1",repairSendOrderMessage.getRepairId());
    }

    @Override
    public void onItemLongClick(final View view, final int i, RepairSendOrderMessage repairSendOrderMessage, final UIMessage message) {
        /**
         * 长按消息
         */
        String[] items1 = {
                view.getContext().getResources().getString(R.string.rc_dialog_item_message_copy),
                view.getContext().getResources().getString(R.string.rc_dialog_item_message_delete)
        };
        // Position 0 copies and 1 deletes; these indexes follow the order of items1, so reordering
        // that array means changing these checks too.
        OptionsPopupDialog.newInstance(view.getContext(), items1).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    // Reads the content from the UIMessage argument and copies the unescaped
                    // repair text, the same text bindView displays.
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(StringEscapeUtils.unescapeJava(((RepairSendOrderMessage) message.getContent()).getRepairContent()));
                } else if (which == 1) {
                    // Deletes by local message id with a null callback, so the outcome is not
                    // reported here.
                    RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, (RongIMClient.ResultCallback) null);
                }
            }
        }).show();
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
        MessageStatusBean bean= (MessageStatusBean) o;
        // Only beans whose message type is "repair" are handled. Status "1" opens the dispatch
        // detail screen, "2" and "6" open the same detail screen with accountType "2" or "1", "3"
        // shows a toast only, "4" or "5" opens history detail, and "7" opens the cancel screen.
        // Any other status does nothing.
        if (bean.getMessageType().equals("repair")) {
            if (bean.getData().getResultStatus().equals("1")) {
                Intent intent=new Intent(context,RepairDispachDetailActivity.class);
                // The extra key is "reportId" for the dispatch and history screens but "repairId"
                // for the detail and cancel screens; both carry the bean's repair id.
                intent.putExtra("reportId",bean.getRepairId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (bean.getData().getResultStatus().equals("2")) {
                Intent intent=new Intent(context,RepairDetaiActivity.class);
                intent.putExtra("repairId",bean.getRepairId());
                intent.putExtra("accountType","2");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (bean.getData().getResultStatus().equals("3")) {
                ToastUtil.showToast("您的任务已经取消了");
            }else if (bean.getData().getResultStatus().equals("4")||bean.getData().getResultStatus().equals("5")) {
                Intent intent=new Intent(context,RepairHistoryDetailActivity.class);
                intent.putExtra("reportId",bean.getRepairId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (bean.getData().getResultStatus().equals("6")) {
                Intent intent=new Intent(context,RepairDetaiActivity.class);
                intent.putExtra("repairId",bean.getRepairId());
                intent.putExtra("accountType","1");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (bean.getData().getResultStatus().equals("7")) {
                Intent intent=new Intent(context,RepairCancelActivity.class);
                intent.putExtra("repairId",bean.getRepairId());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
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
