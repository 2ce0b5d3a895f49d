// Stand-in for the TRecyclerView library's type pool type (obfuscated name i), written from this
// app's callers: it is only named as a field type. i_2 is the pool MultiTypeAdapter keeps.
package com.trecyclerview.multitype;

public interface i {
}
