// Stands in for the YD SaaS ad SDK (com.yd.saas): an ad request's error.
package com.yd.saas.config.exception;

public class YdError {
    private final int code;
    private final String msg;

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static YdError create(int code, String msg) {
        return new YdError(code, msg);
    }

    /** An error of the ad network (innerCode) reported under the SDK's code. */
    public static YdError create(int code, int innerCode, String msg) {
        return new YdError(code, innerCode + ": " + msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "YdError{code=" + code + ", msg=" + msg + "}";
    }
}
