/*
 * Backs a single-choice ListView: each row shows one string with a selection icon, and tapping a
 * row makes it the only selected one and reports its position to an OnDialogOptionSelectListener.
 * The selection is kept twice, in the caller's states map keyed by position and in the selecte
 * index returned by getSelecte, and the click handler updates both together. getView reads the map
 * to set each icon's selected state, so the map passed to the constructor decides what appears
 * selected at first.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.callback.OnDialogOptionSelectListener;

import java.util.List;
import java.util.Map;

public class SingleSelectedListviewAdapter extends BaseAdapter {
    /**
     * Position-to-selected map owned by the caller, so changes made here are visible to the
     * caller; a missing key counts as not selected.
     */
    Map<Integer, Boolean> states;
    /**
     * Last tapped position; until a row is tapped it holds the value given to the constructor.
     */
    int selecte = -1;
    private List<String> list;
    private Context context;
    private int type;
    private String popupType;
    private OnDialogOptionSelectListener onDialogOptionSelectListener;
    private static final String TAG = "popupInSurveyOptionSele";

    public SingleSelectedListviewAdapter(Activity context, OnDialogOptionSelectListener onDialogOptionSelectListener,List<String> list,int type,Map<Integer, Boolean> states,int selecte) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.onDialogOptionSelectListener=onDialogOptionSelectListener;
        this.states=states;
        this.selecte=selecte;
    }

    public int getSelecte() {
        return selecte;
    }
    /**
     * Swaps the list and redraws; states is not reset, so flags stored under old positions apply
     * to whatever rows now sit at those positions.
     */
    public void setData(List<String> list){
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // A row is inflated and bound only when the ListView has no recycled view; otherwise the
        // holder kept in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_in_survey_option_select, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.itemPopupInSurveyOptionSelectTv.setText(list.get(position));
        holder.itemPopupInSurveyOptionSelectIv.setVisibility(View.VISIBLE);

        // The listener is set again on every getView call so that the captured position matches
        // the row's current item even after the view is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every position from 0 to getCount()-1 before marking the tapped one, so
                // only one entry is true; tapping row 2 of 4 gives {0:false, 1:false, 2:true,
                // 3:false}.
                for (int i = 0; i < getCount(); i++) {
                    states.put(i, false);
                }
                selecte=position;
                states.put(position, true);
                // Rows are redrawn from the updated map before the listener is told which position
                // was chosen.
                notifyDataSetChanged();
                onDialogOptionSelectListener.onDialogOptionSelect(position);
            }
        });

        // The null check avoids unboxing a missing Boolean, so positions absent from the map show
        // as unselected.
        if (states.get(position) != null &&  states.get(position)) {
            holder.itemPopupInSurveyOptionSelectIv.setSelected(true);
        } else {
            holder.itemPopupInSurveyOptionSelectIv.setSelected(false);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_popup_in_survey_option_select_tv)
        TextView itemPopupInSurveyOptionSelectTv;
        @BindView(R.id.item_popup_in_survey_option_select_iv)
        ImageView itemPopupInSurveyOptionSelectIv;
        @BindView(R.id.item_popup_in_survey_option_select_ll)
        LinearLayout itemPopupInSurveyOptionSelectLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
