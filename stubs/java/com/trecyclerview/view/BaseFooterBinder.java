// Stand-in for the TRecyclerView library's footer binder base: an adapter
// whose type pool holds one of these has a load-more footer.
package com.trecyclerview.view;

import android.content.Context;

import com.trecyclerview.holder.BaseItemHolder;

public abstract class BaseFooterBinder extends BaseItemHolder {

    public BaseFooterBinder(Context context) {
        super(context);
    }
}
