// Stands in for the CQ ad SDK (com.cqyh.cqadsdk): an ad request's error.
package com.cqyh.cqadsdk;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
