// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (the library is not served).
// A tab of a CommonTabLayout: its title and, optionally, icons (0 = none) shown above the title.
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    /** The text shown on the tab. */
    String getTabTitle();

    /** Icon of the tab while it is current; 0 for none. */
    @DrawableRes
    int getTabSelectedIcon();

    /** Icon of the tab while it is not current; 0 for none. */
    @DrawableRes
    int getTabUnselectedIcon();
}
