/*
 * Stand-in for the billing SDK's order, which is not rebuilt here: what the script's order JSON
 * carries, filled by Gson.
 */
package com.orchid.pp.yapsdk.yap.model;

public class TranOdr {
    private String mid;
    private String uid;
    public String mOdrId;
    private String tranAmt;

    public String getMid() {
        return mid;
    }

    public String getUid() {
        return uid;
    }

    public String getmOdrId() {
        return mOdrId;
    }

    public String getTranAmt() {
        return tranAmt;
    }
}
