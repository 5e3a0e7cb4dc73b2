/*
 * Colours each pair of '#' marks together with the text between them, scanning left to right.
 */
package com.obbetro.znwg.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {

    /**
     * 把文字中的话题（#话题#）用指定颜色显示
     */
    public static CharSequence getTopicSpan(int color, String text) {
        if (text == null) {
            return "";
        }
        SpannableString span = new SpannableString(text);
        int start = text.indexOf('#');
        while (start >= 0) {
            int end = text.indexOf('#', start + 1);
            if (end < 0) {
                break;
            }
            span.setSpan(new ForegroundColorSpan(color), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Scanning resumes after the closing mark, so in "#a# x #b" only "#a#" is coloured and
            // the lone trailing '#' stays plain.
            start = text.indexOf('#', end + 1);
        }
        return span;
    }
}
