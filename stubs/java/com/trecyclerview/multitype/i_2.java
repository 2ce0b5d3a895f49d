// Stand-in for the TRecyclerView library's type pool (obfuscated name i_2), written from this
// app's callers: a() = number of registered item classes, b(index) = the binder at that index.
package com.trecyclerview.multitype;

import com.trecyclerview.holder.a_2;

import java.util.ArrayList;
import java.util.List;

public class i_2 implements i {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<a_2> binders = new ArrayList<>();

    void register(Class<?> clazz, a_2 binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    public int a() {
        return classes.size();
    }

    public a_2 b(int index) {
        return binders.get(index);
    }

    /** Index of the binder for the item's class, or of a registered superclass; -1 if none. */
    int indexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int k = 0; k < classes.size(); k++) {
            if (classes.get(k).isAssignableFrom(clazz)) {
                return k;
            }
        }
        return -1;
    }
}
