// Stand-in for the stateview library's PageState, the page-state base class under its readable
// name (a.a_2 is its obfuscated twin). Callers only name it as Class<? extends PageState>.
package com.tqzhang.stateview.state;

import com.tqzhang.stateview.a.a_2;

public abstract class PageState extends a_2 {
}
