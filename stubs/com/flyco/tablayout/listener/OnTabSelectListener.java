// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.OnTabSelectListener (the library is not served).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped and is now current. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
