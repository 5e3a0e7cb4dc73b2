/*
 * Backs a multi-select option list for a popup. Each row shows one string and a toggle image,
 * whose selected state starts from a list of options already chosen. Rows are recycled through a
 * ViewHolder stored as the view's tag. Tapping a row or its image flips the image and reports the
 * row index to the select listener or the cancel listener.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.callback.OnDialogOptionSelectCancelListener;
import com.obbetro.znwg.callback.OnDialogOptionSelectListener;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;

import java.util.ArrayList;
import java.util.List;

public class PopupMoreOptionSelectAdapter extends BaseAdapter {

    private static final String TAG = "popupInSurveyOptionSele";
    private Context context;
    private List<String> list;//显示出来的数据
    /**
     * Options already chosen; these entries are trimmed before comparison, while entries of list
     * are not.
     */
    private List<String> haveSelectOptions = new ArrayList<>();

    private OnDialogOptionSelectListener onDialogOptionSelectListener;
    private OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener;
    private OnSingleOptionSelectListener listener;

    public PopupMoreOptionSelectAdapter(Context context, List<String> list, OnDialogOptionSelectListener onDialogOptionSelectListener, OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener, List<String> haveSelectOptions) {
        this.context = context;
        this.list = list;
        this.onDialogOptionSelectListener = onDialogOptionSelectListener;
        this.onDialogOptionSelectCancelListener = onDialogOptionSelectCancelListener;
        this.haveSelectOptions = haveSelectOptions;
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
        // The position serves as the id, so ids follow positions when setData replaces the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is given; otherwise it reuses the holder kept in the
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_more_select_option, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.itemPopupMoreOptionSelectTv.setText(list.get(i));

        // Stops at the first match with the image selected; when nothing matches, each pass leaves
        // it unselected. Example: options ["A","B"] with chosen [" B "] mark only row 1.
        for (int j = 0; j < haveSelectOptions.size(); j++) {
            if (list.get(i).equals(haveSelectOptions.get(j).trim())) {
                viewHolder.itemPopupMoreOptionSelectImg.setSelected(true);
                break;
            } else {
                viewHolder.itemPopupMoreOptionSelectImg.setSelected(false);
            }
        }
        // The listener reads the image's state when the click happens, not at bind time, and
        // reports the captured position i.
        ViewHolder holder = viewHolder;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.itemPopupMoreOptionSelectImg.isSelected()) {
                    holder.itemPopupMoreOptionSelectImg.setSelected(false);
                    onDialogOptionSelectCancelListener.OnDialogOptionSelectCancel(i);
                } else {
                    holder.itemPopupMoreOptionSelectImg.setSelected(true);
                    onDialogOptionSelectListener.onDialogOptionSelect(i);
                }

            }
        };
        // The row and the image share one listener, so a tap on either toggles the choice once.
        viewHolder.itemPopupMoreOptionSelectLl.setOnClickListener(onClickListener);
        viewHolder.itemPopupMoreOptionSelectImg.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Replaces the options shown and redraws the list; haveSelectOptions stays as it is.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }



    /**
     * The binding class assigns these fields by name, so renaming one here requires the same
     * change there.
     */
    static class ViewHolder {
        @BindView(R.id.item_popup_more_option_select_tv)
        TextView itemPopupMoreOptionSelectTv;
        @BindView(R.id.item_popup_more_option_select_img)
        ImageButton itemPopupMoreOptionSelectImg;
        @BindView(R.id.item_popup_more_option_select_ll)
        LinearLayout itemPopupMoreOptionSelectLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
