/*
 * Callback reporting a single selected option's text and its position.
 */
package com.obbetro.znwg.callback;

/**
 * 单个选项选择回调
 * */
public interface OnSingleOptionSelectListener {
    void onInSurveyOptionSelect(String optiontxt, int position);
}
