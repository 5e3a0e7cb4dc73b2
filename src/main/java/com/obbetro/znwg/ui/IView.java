/*
 * Result callback keyed by request code: a payload on success, a message on failure.
 */
package com.obbetro.znwg.ui;

public interface IView {

    void success(int requestCode, Object o);

    void failed(int requestCode, String msg);
}
