/*
 * Callback invoked with no arguments when a countdown reaches its end.
 */
package com.obbetro.znwg.callback;

/**
 * 计时结束回调
 */
public interface PromotionTimeEndListener {
    void timeEnd();
}
