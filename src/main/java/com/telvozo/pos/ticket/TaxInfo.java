/*
 * Tax rate with its id and name; toString gives the name, so a combo box of taxes shows the names.
 */
package com.telvozo.pos.ticket;

public class TaxInfo {

    private final int id;
    private final String name;
    private final double rate;

    public TaxInfo(int id, String name, double rate) {
        this.id = id;
        this.name = name;
        this.rate = rate;
    }

    /**
     * @return the rate as a fraction: 0.2 for 20 %
     */
    public double getRate() {
        return rate;
    }

    @Override
    public String toString() {
        return name;
    }
}
