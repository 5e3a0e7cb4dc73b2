/*
 * Supplies the cells of a function grid from a list of FunctionItem. getView inflates
 * item_function or reuses a recycled cell, then maps the item's dict key to an icon, a fixed
 * label, and whether the repairNum badge is shown. Two counts are stored beside the list, and they
 * feed only the badges of the "warranty_WG" and "repair_WG" cells. setData replaces the list and
 * both counts together before notifyDataSetChanged, so the grid redraws with a matching set.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.FunctionControlRes;
import com.obbetro.znwg.utils.StringUtils;

import java.util.List;

public class ItemFunctionAdapter extends BaseAdapter {

    Context context;
    List<FunctionControlRes.FunctionControl.FunctionItem> list;
    /**
     * Badge text for the "repair_WG" cell; it is hidden when this is empty or "0".
     */
    private String repairdispatchNum;
    /**
     * Badge text for the "warranty_WG" cell, hidden under the same rule.
     */
    private String repairTodoNum;

    public ItemFunctionAdapter(Context context, List<FunctionControlRes.FunctionControl.FunctionItem> list, String repairTodoNum, String repairdispatchNum) {
        this.context = context;
        this.list = list;
        this.repairdispatchNum = repairdispatchNum;
        this.repairTodoNum = repairTodoNum;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FunctionViewHolder viewHolder;
        // A new cell is inflated against parent without being attached, and its three views are
        // looked up once and kept in the tag. A recycled cell gets them back from the tag and
        // skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_function, parent, false);
            viewHolder = new FunctionViewHolder();
            viewHolder.itemImage = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.itemName = (TextView) convertView.findViewById(R.id.text);
            viewHolder.repairNum = (TextView) convertView.findViewById(R.id.reqair_todo_num_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FunctionViewHolder) convertView.getTag();
        }
        FunctionControlRes.FunctionControl.FunctionItem functionItem = list.get(position);
        // An unknown dict keeps resID 0 and an empty name, which leaves no icon and no label.
        // repairNum is hidden for it as well.
        int resID = 0;
        String functionName = "";
        // getDict() must not be null, because a switch on a null String throws
        // NullPointerException. Every branch sets repairNum's visibility, because a reused cell
        // may still show the badge of the item it held before.
        switch (functionItem.getDict()) {
            case "Releaseannouncement_WG":
                resID = R.mipmap.fbgg;
                functionName = "发布公告";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "estatebinding_WG":
                resID = R.mipmap.fcrz;
                functionName = "房产绑定";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "announcement_WG":
                resID = R.mipmap.tzgg;
                functionName = "通知公告";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "warranty_WG":
                resID = R.mipmap.bxdb;
                functionName = "报修待办";
                // The badge shows only for a non-empty count other than "0". For example, "3"
                // shows "3", while "" or "0" hides it.
                if(StringUtils.isEmpty(repairTodoNum) || "0".equals(repairTodoNum)){
                    viewHolder.repairNum.setVisibility(View.GONE);
                }else {
                    viewHolder.repairNum.setVisibility(View.VISIBLE);
                    viewHolder.repairNum.setText(repairTodoNum);

                }
                break;
            case "Communitydynamics_WG":
                resID = R.mipmap.sqdt;
                functionName = "社区动态";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "repair_WG":
                resID = R.mipmap.bxpd;
                functionName = "报修派单";
                // The same rule is applied to the dispatch count.
                if(StringUtils.isEmpty(repairdispatchNum) || "0".equals(repairdispatchNum)){
                    viewHolder.repairNum.setVisibility(View.GONE);
                }else {
                    viewHolder.repairNum.setVisibility(View.VISIBLE);
                    viewHolder.repairNum.setText(repairdispatchNum);

                }
                break;
            case "Complainthandling_WG":
                resID = R.mipmap.tscl;
                functionName = "投诉建议";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "inspection_WG":
                resID = R.mipmap.xsxj;
                functionName = "巡视巡检";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "dooropening_WG":
                resID = R.mipmap.yckm;
                functionName = "远程开门";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "phoneopens_WG":
                resID = R.mipmap.smkm;
                functionName = "扫码开门";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "Industryinformation_WG":
                resID = R.mipmap.hyzx;
                functionName = "行业资讯";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "publicRepair_WG":
                resID = R.mipmap.gqbx;
                functionName = "公区报修";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "videosurveillance_WG":
                resID = R.mipmap.spjk;
                functionName = "视频监控";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "FinancialStatistics_WG":
                resID = R.mipmap.cwtj;
                functionName = "财务统计";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "WarrantyStatistics_WG":
                resID = R.mipmap.bxtj;
                functionName = "报修统计";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            case "Attendance_WG":
                resID = R.mipmap.kqdk;
                functionName = "考勤打卡";
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
            default:
                viewHolder.repairNum.setVisibility(View.GONE);
                break;
        }
        viewHolder.itemImage.setImageResource(resID);
        viewHolder.itemName.setText(functionName);


        return convertView;
    }

    public void setData(List<FunctionControlRes.FunctionControl.FunctionItem> tops, String repairTodoNum, String repairdispatchNum) {
        this.list = tops;
        this.repairdispatchNum = repairdispatchNum;
        this.repairTodoNum = repairTodoNum;
        notifyDataSetChanged();
    }

    /**
     * Holds the three views of one cell, found once and kept as that cell's tag.
     */
    class FunctionViewHolder {

        ImageView itemImage;
        TextView itemName;
        TextView repairNum;
    }

}
