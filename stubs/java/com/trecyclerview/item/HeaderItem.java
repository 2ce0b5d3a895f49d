// Stand-in for the TRecyclerView library's header item. The app registers it with
// view.HeaderBinder in its adapters but never creates one; it carries no data.
package com.trecyclerview.item;

public class HeaderItem {
}
