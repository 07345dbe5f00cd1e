/*
 * Supplies CommonTabLayout with a tab's title and icon resource ids. The constructor sets only the
 * title, so both icon ids stay 0 unless a caller assigns the public fields.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for CommonTabLayout: a title and no icons.
 */
public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
