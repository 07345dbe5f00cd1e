/*
 * Holds one location result: a longitude and latitude pair, a text description and a flag for
 * whether the lookup succeeded. All four are set together through the constructor and can be
 * changed afterwards through setters.
 */
package com.quasaria.clinic.avtivity.block.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {

    /**
     * Boxed Double, so each coordinate may be null; code that unboxes it to a primitive must check
     * for null first.
     */
    private Double longitude;
    private Double latitude;
    private String locationDescribe;
    private boolean issuccess;

    public LocationBean(Double longitude, Double latitude, String locationDescribe, boolean issuccess) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationDescribe = locationDescribe;
        this.issuccess = issuccess;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public void setLocationDescribe(String locationDescribe) {
        this.locationDescribe = locationDescribe;
    }

    /**
     * The getter is named issuccess rather than isIssuccess, matching the field name as it stands.
     */
    public boolean issuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }
}
