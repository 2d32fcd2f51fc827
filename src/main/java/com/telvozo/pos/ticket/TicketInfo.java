/*
 * Mutable ticket: an ordered list of lines plus the table and the number of covers it belongs to.
 */
package com.telvozo.pos.ticket;

import java.util.ArrayList;
import java.util.List;

public class TicketInfo {

    private final List<TicketLineInfo> lines = new ArrayList<>();
    private TableInfo table;
    private int covers;

    public void addLine(final TicketLineInfo line) {
        lines.add(line);
    }

    public List<TicketLineInfo> getLines() {
        // Returns the list itself, so changes made through it change the ticket.
        return lines;
    }

    /**
     * Sums each line's price times quantity: 2 × 3.50 plus 1 × 1.20 gives 8.20; an empty ticket
     * gives 0.0.
     */
    public double getTotal() {
        double total = 0.0;
        for (TicketLineInfo line : lines) {
            total += line.getAmount();
        }
        return total;
    }

    public TableInfo getTable() {
        return table;
    }

    public void setTable(TableInfo table) {
        this.table = table;
    }

    public int getCovers() {
        return covers;
    }

    public void setCovers(int covers) {
        this.covers = covers;
    }
}
