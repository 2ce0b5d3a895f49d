// Stand-in for the TRecyclerView library's item list (obfuscated name f_2; ItemList is the same
// list under its readable name): a plain list of row objects of any class.
package com.trecyclerview.multitype;

import java.util.ArrayList;
import java.util.Collection;

public class f_2 extends ArrayList<Object> {

    public f_2() {
    }

    public f_2(Collection<?> items) {
        super(items);
    }
}
