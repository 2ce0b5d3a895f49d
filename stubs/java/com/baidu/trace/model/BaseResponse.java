/*
 * Part of the Baidu trace (yingyan) SDK stand-in (the trace service can't be had): what every
 * answer carries. Status 0 means success.
 */
package com.baidu.trace.model;

public abstract class BaseResponse {

    public int tag;
    public int status;
    public String message;

    protected BaseResponse(int tag, int status, String message) {
        this.tag = tag;
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }
}
