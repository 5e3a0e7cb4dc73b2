/*
 * Callback for a confirmation dialog, with one method for cancel and one for confirm.
 */
package com.obbetro.znwg.callback;

/**
 * 二次确定弹出框回调
 */
public interface SureDialogCallback {
    void cancel();
    void sureDoSomething();
}
