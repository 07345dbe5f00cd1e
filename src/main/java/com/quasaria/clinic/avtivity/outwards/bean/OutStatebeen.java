/*
 * Selectable state entry with a display name, a checked flag and a status string. It is built
 * through one of two constructors, and there is no no-argument constructor.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

public class OutStatebeen {
    private String stateName;
    private boolean isCheak;
    private String stuts;

    public String getStuts() {
        return stuts;
    }

    public void setStuts(String stuts) {
        this.stuts = stuts;
    }

    public OutStatebeen(String stateName, boolean isCheak, String stuts) {
        this.stateName = stateName;
        this.isCheak = isCheak;
        this.stuts = stuts;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public boolean isCheak() {
        return isCheak;
    }

    public void setCheak(boolean cheak) {
        isCheak = cheak;
    }
    /**
     * This constructor leaves stuts null; only the three-argument constructor sets it at creation.
     */
    public OutStatebeen(String stateName, boolean isCheak) {
        this.stateName = stateName;
        this.isCheak = isCheak;
    }

}
