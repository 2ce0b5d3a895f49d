// Stand-in for the TRecyclerView library's ItemList: the item list (f_2) under its readable name.
package com.trecyclerview.multitype;

import java.util.Collection;

public class ItemList extends f_2 {

    public ItemList() {
    }

    public ItemList(Collection<?> items) {
        super(items);
    }
}
