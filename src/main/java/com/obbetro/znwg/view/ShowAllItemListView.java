/*
 * A list view that measures to the full height of all its items, so inside a scrolling parent it
 * shows every row instead of scrolling by itself.
 */
package com.obbetro.znwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 显示全部条目的ListView（嵌套在列表或ScrollView中时不滚动，高度随内容）
 */
public class ShowAllItemListView extends ListView {

    public ShowAllItemListView(Context context) {
        super(context);
    }

    public ShowAllItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with the largest size a measure spec can hold (the top two bits carry
        // the mode) makes the list report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
