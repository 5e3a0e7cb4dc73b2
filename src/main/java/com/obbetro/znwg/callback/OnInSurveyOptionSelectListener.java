/*
 * Callback reporting a survey option's text and its position when selected.
 */
package com.obbetro.znwg.callback;

/**
 * 调查内容选项回调
 * */
public interface OnInSurveyOptionSelectListener {
    void onInSurveyOptionSelect(String optiontxt, int position);
}
