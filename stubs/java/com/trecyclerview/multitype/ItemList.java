// Stand-in for the TRecyclerView library's ItemList: a plain list of row objects of any class.
package com.trecyclerview.multitype;

import java.util.ArrayList;
import java.util.Collection;

public class ItemList extends ArrayList<Object> {

    public ItemList() {
    }

    public ItemList(Collection<?> items) {
        super(items);
    }
}
