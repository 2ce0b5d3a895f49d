// Stand-in for the TRecyclerView library's footer binder base (obfuscated name a_2): an adapter
// whose type pool holds one of these has a load-more footer.
package com.trecyclerview.view;

import android.content.Context;

public abstract class a_2 extends com.trecyclerview.holder.a_2 {

    public a_2(Context context) {
        super(context);
    }
}
