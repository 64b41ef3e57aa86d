/*
 * Carries a numeric status and the key string from a key request.
 */
package com.ixrotra.tool23.entitys;

/** The answer of /app/getKey. */
public class VtbBaseRespone {
    private int code;
    private String key;

    public int getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
