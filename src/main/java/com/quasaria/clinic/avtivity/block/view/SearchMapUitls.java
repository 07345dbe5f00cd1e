/*
 * Tells whether a Baidu location lies within r metres of a given point, using the haversine
 * great-circle distance on a sphere of radius 6371 km.
 */
package com.quasaria.clinic.avtivity.block.view;

import com.baidu.location.BDLocation;

import java.math.BigDecimal;

public class SearchMapUitls {
    public static Boolean check(BDLocation locationBean, Double lat, Double lag, Integer r){
        // earth radius in km
        double earth_radius = 6371;
        // Latitude difference converted to radians through BigDecimal; the 6 passed to divide is a
        // rounding mode (half-even), so the quotient keeps the scale of the product.
        double dLat = Double.valueOf(new BigDecimal(String.valueOf((locationBean.getLatitude() - lat))).multiply(new BigDecimal(String.valueOf(Math.PI))).divide(new BigDecimal(String.valueOf(180)),6).toString());
        double dLon = Double.valueOf(new BigDecimal(String.valueOf((locationBean.getLongitude() - lag))).multiply(new BigDecimal(String.valueOf(Math.PI))).divide(new BigDecimal(String.valueOf(180)),6).toString());
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(locationBean.getLatitude() * Math.PI / 180) * Math.cos(lat * Math.PI / 180) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // c is the central angle in radians; times 6371 gives kilometres and times 1000 gives
        // metres, so r is in metres. For example, 0.001 degree of latitude gives about 111 m.
        double distance = earth_radius * c *  1000;
        System.out.println(distance);
        // The boundary is inclusive: a distance exactly equal to r counts as inside.
        if(distance <= Double.valueOf(String.valueOf(r))){
            return true;
        }
        return false;
    }
}
