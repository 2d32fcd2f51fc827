/*
 * Row of the order tracking view: the nine columns of the base view plus the printed flag, held as
 * a JavaFX string property.
 */
package com.telvozo.pos.ticket;

import javafx.beans.property.SimpleStringProperty;

/**
 * An order of the tracking screen, with its printed flag ("true" or "false").
 */
public class TicketInfoViewLV extends TicketInfoView {

    private final SimpleStringProperty printed;

    public TicketInfoViewLV(Integer numOrder, String tableOrder, String dateOrder, String hourOrder, String typeOrder, String etatOrder, String totalOrder, String serveurOrder, String sourceOrder, String printed) {
        super(numOrder, tableOrder, dateOrder, hourOrder, typeOrder, etatOrder, totalOrder, serveurOrder, sourceOrder);
        // Keeps the text as getOrders passes it, e.g. "false"; nothing here turns it back into a
        // boolean.
        this.printed = new SimpleStringProperty(printed);
    }

    public String getPrinted() {
        return printed.get();
    }
}
