/*
 * Stand-in for the billing SDK's payment error, which is not rebuilt here.
 */
package com.orchid.pp.yapsdk.yap.model;

public class TranError {
    private final int code;
    private final String msg;

    public TranError(int code, String msg) {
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
