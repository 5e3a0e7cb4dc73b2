/*
 * A title-less dialog whose content is built in code: a centred vertical layout with a translucent
 * black rounded background holds an indeterminate spinner above a white text line. The window's
 * own background is made transparent so only the rounded panel shows. setLoadingText changes the
 * line, which stays empty until it is called.
 */
package com.obbetro.znwg.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：圆角深色背景上一个转圈和一行文字
 */
public class LoadingDialog extends Dialog {

    private final TextView loadingText;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // All sizes are dp scaled by density. At density 2, the 16dp padding is 32 px, giving 64
        // px left and right and 32 px top and bottom.
        int padding = (int) (16 * density);
        root.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // The colour is ARGB black with alpha 0xCC, which is 204 of 255.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (40 * density);
        // The spinner is 40 dp square, e.g. 80x80 px at density 2.
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (10 * density);
        root.addView(loadingText, textParams);

        setContentView(root);
        Window window = getWindow();
        // Without a transparent window background, the dialog's default frame would show around
        // the rounded panel.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }
}
