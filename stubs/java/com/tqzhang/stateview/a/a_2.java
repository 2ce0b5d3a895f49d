// Stand-in for the stateview library's page-state base class (obfuscated name a_2), written from
// this app's callers: they only pass Class<? extends a_2> values to the base framework's
// state hooks. PageState is the same base under its readable name.
package com.tqzhang.stateview.a;

public abstract class a_2 {
}
