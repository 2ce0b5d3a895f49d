// Stand-in for the contrarywind wheelview library's OnItemSelectedListener: called with the
// centred item's index when a drag on the wheel ends.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
