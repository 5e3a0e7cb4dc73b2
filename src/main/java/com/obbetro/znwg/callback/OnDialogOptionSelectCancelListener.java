/*
 * Callback fired when a dialog option's cancel action is chosen, with its position.
 */
package com.obbetro.znwg.callback;

/**
 * 自定义dialog选项-取消操作回调
 * */
public interface OnDialogOptionSelectCancelListener {
    void OnDialogOptionSelectCancel(int position);
}
