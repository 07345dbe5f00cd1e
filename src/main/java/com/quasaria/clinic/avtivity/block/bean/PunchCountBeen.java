/*
 * Holds one titled section of PunchClockInforBeen records and exposes it as a flat sequence, like
 * MyRecord: index 0 is the name and index n is mCoucnt.get(n - 1).
 */
package com.quasaria.clinic.avtivity.block.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PunchCountBeen implements Serializable {
    private String name;
    /**
     * Starts as an empty list, so getItemCount returns 1 until setmCoucnt replaces it; setting
     * null makes getItem and getItemCount fail.
     */
    private List<PunchClockInforBeen> mCoucnt = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PunchClockInforBeen> getmCoucnt() {
        return mCoucnt;
    }

    public void setmCoucnt(List<PunchClockInforBeen> mCoucnt) {
        this.mCoucnt = mCoucnt;
    }

    public void setLast() {
        if (mCoucnt != null && mCoucnt.size() > 0) {
            mCoucnt.get(mCoucnt.size() - 1).setIslast(true);
        }
    }

    public Object getItem(int pPosition) {
        return pPosition == 0 ? name : mCoucnt.get(pPosition - 1);
    }

    public int getItemCount() {
        return mCoucnt.size() + 1;
    }
}
