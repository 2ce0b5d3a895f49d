// Stand-in for the TRecyclerView library's type pool type, written from this app's callers: it
// is only named as a field type. MultiTypePool is the pool MultiTypeAdapter keeps.
package com.trecyclerview.multitype;

public interface TypePool {
}
