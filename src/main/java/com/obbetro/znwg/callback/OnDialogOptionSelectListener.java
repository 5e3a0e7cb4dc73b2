/*
 * Callback reporting the position of the option picked in a custom dialog.
 */
package com.obbetro.znwg.callback;

/**
 * 自定义dialog选项回调
 * */
public interface OnDialogOptionSelectListener {
    void onDialogOptionSelect(int position);
}
