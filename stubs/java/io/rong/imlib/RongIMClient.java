/*
 * Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (IMLib 2.x API): only the callback
 * types and error codes that io.rong.imkit.RongIM's stand-in reports through. The IM service itself
 * cannot be had; see io.rong.imkit.RongIM.
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "the parameter is error.");

        private int code;
        private String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) {
                if (c.getValue() == code) {
                    return c;
                }
            }
            return UNKNOWN;
        }
    }

    /** Results are delivered on the main thread. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the id of the user the token belongs to. */
    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }
}
