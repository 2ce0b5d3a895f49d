// Stand-in for the TRecyclerView library's type pool, written from this app's callers:
// size() = number of registered item classes, getBinder(index) = the binder at that index.
package com.trecyclerview.multitype;

import com.trecyclerview.holder.BaseItemHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiTypePool implements TypePool {

    private final List<Class<?>> classes = new ArrayList<>();
    private final List<BaseItemHolder> binders = new ArrayList<>();

    void register(Class<?> clazz, BaseItemHolder binder) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            binders.set(index, binder);
        } else {
            classes.add(clazz);
            binders.add(binder);
        }
    }

    public int size() {
        return classes.size();
    }

    public BaseItemHolder getBinder(int index) {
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
