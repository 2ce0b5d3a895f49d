// Stand-in for the stateview library's PageState, the page-state base class. Callers only name it
// as Class<? extends PageState>.
package com.tqzhang.stateview.state;

public abstract class PageState {
}
