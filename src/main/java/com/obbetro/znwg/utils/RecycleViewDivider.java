/*
 * Item decoration that draws a solid divider of fixed pixel thickness after each item of a linear
 * RecyclerView. getItemOffsets reserves the space below (vertical) or to the right (horizontal) of
 * every item that gets a divider, and onDraw paints a rectangle into exactly that space. Both ask
 * hasDivider, so the reserved gap and the painted bar always match.
 */
package com.obbetro.znwg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线：指定方向、粗细(px)、颜色；drawLast 为 true 时最后一项后面也画分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerHeight;
    private final boolean drawLast;
    private final Paint paint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor, boolean drawLast) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        this.drawLast = drawLast;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * With drawLast false, only the last adapter position is skipped: for 5 items, positions 0 to
     * 3 get a divider and 4 does not. A missing adapter means every item gets one.
     */
    private boolean hasDivider(View view, RecyclerView parent) {
        if (drawLast) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter == null || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The bar starts below the child's bottom margin and spans the parent's width
                // inside its padding, so it sits in the gap that getItemOffsets added.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + dividerHeight, paint);
            }
        } else {
            int top = parent.getPaddingTop();
            int bottom = parent.getHeight() - parent.getPaddingBottom();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (!hasDivider(child, parent)) {
                    continue;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Horizontally the bar starts past the right margin and covers the parent's padded
                // height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + dividerHeight, bottom, paint);
            }
        }
    }
}
