/*
 * Shared response fields: error code, message and numeric code.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public String error_code;
    public  String message;
    public int code;
}
