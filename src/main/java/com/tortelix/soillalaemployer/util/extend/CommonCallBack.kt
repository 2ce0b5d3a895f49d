/*
 * Generic single-method callback that delivers one value of type T.
 */
package com.tortelix.soillalaemployer.util.extend

/**
 * 通用回调
 */
interface CommonCallBack<T> {

    fun callBack(str: T)

}
