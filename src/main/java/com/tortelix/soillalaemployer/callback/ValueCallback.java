/*
 * Single-method callback that accepts one value of type T.
 */
package com.tortelix.soillalaemployer.callback;

public interface ValueCallback<T> {
    void accept(T value);
}
