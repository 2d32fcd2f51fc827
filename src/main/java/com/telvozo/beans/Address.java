/*
 * Immutable holder of an address text with its latitude and longitude; toString gives the bare
 * text, so any control that shows objects through toString displays just the address.
 */
package com.telvozo.beans;

/**
 * A delivery address and its coordinates.
 */
public class Address {

    private final String address;
    private final double lat;
    private final double lon;

    public Address(String address, double lat, double lon) {
        this.address = address;
        this.lat = lat;
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    @Override
    public String toString() {
        return address;
    }
}
