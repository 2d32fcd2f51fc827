/*
 * Immutable restaurant table as stored in TABLES_RESTO: id, number, name, covers, x and y, an
 * available flag and a ticket id. DataLogicSales builds it from rows and, after an insert,
 * rebuilds it with the generated id.
 */
package com.telvozo.pos.ticket;

public class TableInfo {

    private final int id;
    private final int number;
    private final String name;
    private final int covers;
    private final int x;
    private final int y;
    private final boolean available;
    private final int ticketId;

    /**
     * The argument order matches the column order of the table query in DataLogicSales, which
     * passes the values by position.
     */
    public TableInfo(int id, int number, String name, int covers, int x, int y, boolean available, int ticketId) {
        this.id = id;
        this.number = number;
        this.name = name;
        this.covers = covers;
        this.x = x;
        this.y = y;
        this.available = available;
        this.ticketId = ticketId;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public int getCovers() {
        return covers;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isAvailable() {
        return available;
    }

    public int getTicketId() {
        return ticketId;
    }
}
