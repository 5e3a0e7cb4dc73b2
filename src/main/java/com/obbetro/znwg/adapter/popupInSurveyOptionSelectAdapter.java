/*
 * Lists option strings in a popup, one row per string, reusing row views through ViewHolder tags.
 * In any text containing 当前有, the number between the last 有 and the last 个 is enlarged and
 * coloured. When type is 0, each row shows a selection indicator set from the caller's
 * haveSelectOptions list. Tapping such a row highlights it and reports its position to
 * onDialogOptionSelectListener.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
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

import java.util.ArrayList;
import java.util.List;

public class popupInSurveyOptionSelectAdapter extends BaseAdapter {
    private static final String TAG = "popupInSurveyOptionSele";

    private Context context;
    private List<String> list;
    private int type;
    private String popupType;
    /**
     * The constructor replaces this with the caller's list object itself, with no copy, so changes
     * the caller makes to that list show at the next rebind. It must be non-null when type is 0.
     */
    private List<String> haveSelectOptions = new ArrayList<>();
    private OnDialogOptionSelectListener onDialogOptionSelectListener;

    public popupInSurveyOptionSelectAdapter(Activity context, OnDialogOptionSelectListener onDialogOptionSelectListener, List<String> list, int type, List<String> singleSelectOptionList) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.haveSelectOptions = singleSelectOptionList;
        this.onDialogOptionSelectListener = onDialogOptionSelectListener;
    }

    /**
     * Only the option list changes; selections are matched by text, not position, so they survive
     * a reordered list.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so the same option gets a different id after setData reorders
        // the list.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_popup_in_survey_option_select, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The plain text is set first and the span code reads it back from the view, so a recycled
        // row never keeps an earlier row's spans.
        holder.itemPopupInSurveyOptionSelectTv.setText(list.get(i));
        //放大并着色“有”与“个”之间的数字
        if (list.get(i).contains("当前有")) {

            Spannable spannable = new SpannableString(holder.itemPopupInSurveyOptionSelectTv.getText());
            // Example: "当前有12个" gives start_index 2 and end_index 5, so the span covers indexes 3
            // to 4, which is "12". A text with 当前有 but no 个 gives end_index -1, and setSpan
            // throws.
            int start_index = list.get(i).lastIndexOf("有");
            int end_index = list.get(i).lastIndexOf("个");

            // The size 45 is in pixels, because AbsoluteSizeSpan is built without its dip flag.
            spannable.setSpan(new AbsoluteSizeSpan(45), start_index + 1, end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(0xff05C0AE), start_index + 1, end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.itemPopupInSurveyOptionSelectTv.setText(spannable);

        }

        if (type == 0) {
            holder.itemPopupInSurveyOptionSelectIv.setVisibility(View.VISIBLE);
            // Cleared first so a recycled row drops the previous row's highlight; it stays cleared
            // when haveSelectOptions is empty.
            holder.itemPopupInSurveyOptionSelectIv.setSelected(false);
            //判断哪些是已经选中的
            for (int j = 0; j < haveSelectOptions.size(); j++) {

                // Only the stored entries are trimmed, so an option whose own text has surrounding
                // spaces never matches.
                if (list.get(i).equals(haveSelectOptions.get(j).trim())) {
                    holder.itemPopupInSurveyOptionSelectIv.setSelected(true);
                    break;
                } else {
                    holder.itemPopupInSurveyOptionSelectIv.setSelected(false);
                }
            }


            final ViewHolder finalHolder = holder;
            holder.itemPopupInSurveyOptionSelectLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // notifyDataSetChanged makes the list rebind its rows, which redraws every
                    // indicator from haveSelectOptions. The highlight set below shows the tap
                    // until then, so it lasts only if the listener records the choice in that
                    // list.
                    notifyDataSetChanged();//改变view中的数据

                    finalHolder.itemPopupInSurveyOptionSelectIv.setSelected(true);

                    // i is the position captured when this row was last bound; each rebind
                    // installs a fresh listener with the current position.
                    onDialogOptionSelectListener.onDialogOptionSelect(i);
                }
            });
        }


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_popup_in_survey_option_select_tv)
        TextView itemPopupInSurveyOptionSelectTv;
        @BindView(R.id.item_popup_in_survey_option_select_iv)
        ImageView itemPopupInSurveyOptionSelectIv;
        @BindView(R.id.item_popup_in_survey_option_select_ll)
        LinearLayout itemPopupInSurveyOptionSelectLl;

        /**
         * Binding fills all three fields from the given row view, which must contain every listed
         * id.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
