/*
 * A grid view that measures to the full height of all its rows, so inside a scrolling parent it
 * shows every item instead of scrolling by itself.
 */
package com.obbetro.znwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 显示全部条目的GridView（放在ScrollView中时不滚动，高度随内容）
 */
public class ShowAllItemGridView extends GridView {

    public ShowAllItemGridView(Context context) {
        super(context);
    }

    public ShowAllItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with the largest size a measure spec can hold (the top two bits carry
        // the mode) makes the grid report its whole content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
