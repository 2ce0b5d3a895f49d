package com.lorvinix.state;

import com.tqzhang.stateview.state.PageState;

/**
 * The page's own content, with no loading, error or empty view over it.
 */
public class ContentState extends PageState {
}
