/*
 * Holds one credit voucher (id, used flag, amount, barcode, expiration date, origin) and supplies
 * a SerializerRead that turns a database row into one. The barcode can be set directly or rebuilt
 * from the expiration date followed by the id, so both must be set before buildBarCode is called.
 * A static lastId, shared by every instance and starting at -1, is changed only through setLastId.
 */
package com.telvozo.beans;

import com.telvozo.basic.BasicException;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.pos.util.DateUtils;

import java.util.Date;

public class TicketAvoir {

    private int id;
    private boolean used;
    private double amount;
    private String barCode;
    private Date expirationDate;
    private String origin;
    /**
     * Static, so one value is shared by all TicketAvoir objects; it stays -1 until setLastId is
     * called.
     */
    private static int lastId = -1;

    /**
     * The id is not a parameter here, so it keeps the int default 0 until setId is called.
     */
    public TicketAvoir(boolean used, double amount, String barCode, Date expirationDate, String origin) {
        this.used = used;
        this.amount = amount;
        this.barCode = barCode;
        this.expirationDate = expirationDate;
        this.origin = origin;
    }

    public TicketAvoir(int id, boolean used, double amount, String barCode, Date expirationDate, String origin) {
        this.used = used;
        this.amount = amount;
        this.barCode = barCode;
        this.expirationDate = expirationDate;
        this.id = id;
        this.origin = origin;
    }

    public TicketAvoir() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * generate the barcode from the expiration date and the id
     *
     * @return the new barcode
     */
    public String buildBarCode() {
        // The id is appended as plain decimal digits after the formatted date, so id 42 gives the
        // date text followed by "42". A null expiration date goes to formatDateForBarCode as is.
        this.barCode = DateUtils.formatDateForBarCode(expirationDate) + "" + id;
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public static SerializerRead getSerializerRead() {
        return new SerializerRead() {
            @Override
            public Object readValues(DataRead dr) throws BasicException {
                // Column order differs from argument order: 1 is the id, 2 the amount, 3 the used
                // flag, 4 the expiration timestamp, 5 the barcode and 6 the origin.
                return new TicketAvoir(dr.getInt(1), dr.getBoolean(3), dr.getDouble(2), dr.getString(5), dr.getTimestamp(4), dr.getString(6));
            }
        };

    }

    public static int getLastId() {
        return lastId;
    }

    public static void setLastId(int lastId) {
        TicketAvoir.lastId = lastId;
    }

    public String getOrigin() {
        return origin;
    }

    @Override
    public String toString() {
        // The origin field is not part of this text.
        return "TicketAvoir{" + "id=" + id + ", used=" + used + ", amount=" + amount + ", barCode=" + barCode + ", expirationDate=" + expirationDate + '}';
    }

}
