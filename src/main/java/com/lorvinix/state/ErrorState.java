package com.lorvinix.state;

import com.tqzhang.stateview.state.PageState;

/**
 * The error view over the page; the argument is its text.
 */
public class ErrorState extends PageState {
}
