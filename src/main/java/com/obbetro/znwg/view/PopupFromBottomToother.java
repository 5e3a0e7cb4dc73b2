/*
 * Builds, in code, a popup that covers the screen below topOffset with a dim backdrop and a white
 * panel at its bottom. The panel holds a title, one row of three equal-width options, a grey band
 * and a cancel line. Choosing an option dismisses the popup and then reports its 1-based position
 * to the callback, while the backdrop and cancel only dismiss it. showPopupWindow places the
 * window topOffset pixels below the top of the activity's decor view.
 */
package com.obbetro.znwg.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.callback.PopClickCallBack;

/**
 * 从底部弹出的分享选择框，覆盖标题栏以下的区域（topOffset = 状态栏 + 标题栏高度）。
 * 选项位置：1 QQ，2 微信，3 支付宝；点“取消”或空白处关闭，不回调。
 */
public class PopupFromBottomToother {

    /**
     * The order here sets the reported positions: index 0 is reported as 1, so reordering this
     * array changes what callers receive.
     */
    private static final String[] OPTIONS = {"QQ", "微信", "支付宝"};

    private final Activity activity;
    private final int topOffset;
    private final PopupWindow popupWindow;

    public PopupFromBottomToother(Activity activity, String title, final PopClickCallBack callBack, int topOffset) {
        this.activity = activity;
        this.topOffset = topOffset;
        float density = activity.getResources().getDisplayMetrics().density;
        // The popup's height is this value minus topOffset, so with heightPixels 1920 and
        // topOffset 200 the window is 1720 px tall.
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        FrameLayout root = new FrameLayout(activity);
        // A translucent black backdrop, and clicks on it dismiss the popup.
        root.setBackgroundColor(0x66000000);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // A clickable panel takes its own taps, so taps on the title or on blank panel space do
        // not reach the backdrop's dismiss listener.
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(panel, panelParams);

        int padding = (int) (15 * density);
        TextView titleTv = new TextView(activity);
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTextColor(0xff333333);
        titleTv.setPadding(padding, padding, padding, padding);
        panel.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < OPTIONS.length; i++) {
            // Captured per option as 1, 2 or 3, so each listener reports its own position.
            final int position = i + 1;
            TextView option = new TextView(activity);
            option.setText(OPTIONS[i]);
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            option.setTextColor(0xff333333);
            option.setPadding(0, padding, 0, padding);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before calling back, so the callback runs with the popup already
                    // closed. popupWindow is assigned later in the constructor, but clicks only
                    // arrive after the window is shown.
                    popupWindow.dismiss();
                    if (callBack != null) {
                        callBack.selectPosition(position);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the three options.
            row.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        View line = new View(activity);
        line.setBackgroundColor(0xfff0f0f0);
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (5 * density)));

        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        cancel.setTextColor(0xff333333);
        cancel.setPadding(padding, padding, padding, padding);
        panel.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - topOffset);
        // Being focusable and outside-touchable, with a background drawable set, lets back presses
        // and touches outside the window dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.AnimationFromBottom);

        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };
        // The panel stays clickable, so only the dim area outside it and the cancel line use this
        // listener.
        root.setOnClickListener(dismiss);
        cancel.setOnClickListener(dismiss);
    }

    public void showPopupWindow() {
        // TOP|START with y = topOffset puts the window's top edge at the offset, so whatever lies
        // above it stays uncovered.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.START, 0, topOffset);
    }
}
