/*
 * Carries the data server's numeric status and message, plus the address of a data set in data.
 */
package com.ixrotra.tool23.entitys;

/** The data server's answer; data is the URL of a data set. */
public class VtbBaseResult {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
