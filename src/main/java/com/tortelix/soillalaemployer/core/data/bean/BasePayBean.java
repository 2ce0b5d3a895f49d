/*
 * A public int type, plus nested Type with three constants: 0, 1 and 2.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class BasePayBean {
    public int type;
    public static class Type{
        public  static final  int TYPE_PAY = 0;
        public static final int TYPE_EVALUATE = 1;
        public static final int TYPE_TAKE_PHOTO= 2;
    }
}
