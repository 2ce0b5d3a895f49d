/*
 * Callback that receives either a data value or a text message.
 */
package com.tortelix.soillalaemployer.callback;

public interface DataCallback<T>{
    void onData(T data);
    void onMessage(String message);
}
