/*
 * Callback reporting the position of the option clicked in a popup.
 */
package com.obbetro.znwg.callback;

/**
 * 弹出框选项点击回调
 */
public interface PopClickCallBack {

    public void selectPosition(int position);
}
