/*
 * Immutable ticket line: an item name, a quantity and a tax-inclusive unit price, its tax, a
 * separate rate value, the divers flag and three lists of options. Only the name, quantity and
 * amount have getters; TicketInfo.getTotal sums getAmount over its lines.
 */
package com.telvozo.pos.ticket;

import java.util.List;

public class TicketLineInfo {

    private final String name;
    private final double quantity;
    private final double price;
    private final TaxInfo tax;
    private final Double rate;
    private final boolean divers;
    private final List<OptionItemOrder> ingredients;
    private final List<OptionItemOrder> supplements;
    private final List<OptionItemOrder> products;

    /**
     * @param price the unit price, taxes included
     * @param divers true for a miscellaneous item typed at the till
     */
    public TicketLineInfo(String name, double quantity, double price, TaxInfo tax, Double rate, boolean divers, List<OptionItemOrder> ingredients, List<OptionItemOrder> supplements, List<OptionItemOrder> products) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
        this.tax = tax;
        this.rate = rate;
        this.divers = divers;
        // The lists are stored as given, not copied, so later changes by the caller show here.
        this.ingredients = ingredients;
        this.supplements = supplements;
        this.products = products;
    }

    public String getName() {
        return name;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Unit price times quantity: 1.5 at 4.00 gives 6.00; a negative quantity gives a negative
     * amount.
     */
    public double getAmount() {
        return price * quantity;
    }
}
