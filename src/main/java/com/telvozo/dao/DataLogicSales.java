/*
 * Data access for the sales screens over one JDBC connection given by the caller. Every query
 * method goes through list, which binds the parameters, runs the statement and turns each row into
 * an object with a SerializerRead reading through a JDBCDataRead; SQL errors come out as
 * BasicException. Table queries share one column list and one row reader, so the two must keep the
 * same column order. addTablle is the only write, and it throws the raw SQLException instead.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.beans.Address;
import com.telvozo.data.loader.DataRead;
import com.telvozo.data.loader.JDBCDataRead;
import com.telvozo.data.loader.SerializerRead;
import com.telvozo.format.Formats;
import com.telvozo.pos.ticket.TableInfo;
import com.telvozo.pos.ticket.TaxInfo;
import com.telvozo.pos.ticket.TicketInfoViewLV;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class DataLogicSales {

    /**
     * Columns in the order TABLE_READ reads them, 1 to 8; WHERE clauses are appended to this text,
     * so it must end with the table name.
     */
    private static final String TABLE_COLUMNS = "SELECT ID, NUM, NAME, COVERS, X, Y, AVAILABLE, TICKET_ID FROM TABLES_RESTO";
    /**
     * Maps a row to TableInfo by position; a NULL in any int column gives a null Integer, and
     * unboxing it into the int constructor parameter throws NullPointerException.
     */
    private static final SerializerRead TABLE_READ = (DataRead dr) -> new TableInfo(dr.getInt(1), dr.getInt(2), dr.getString(3), dr.getInt(4), dr.getInt(5), dr.getInt(6), dr.getBoolean(7), dr.getInt(8));

    /**
     * Shared by every call; this class never closes it.
     */
    private final Connection connection;

    public DataLogicSales(final Connection connection) {
        this.connection = connection;
    }

    /**
     * @return each row of the query, as the serializer reads it
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(final String sql, final SerializerRead serializer, final Object... params) throws BasicException {
        // try-with-resources closes the statement, and the inner block the result set, even when
        // reading a row throws.
        try (PreparedStatement ps = this.connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1, so params[0] binds to the first ?.
                ps.setObject(i + 1, params[i]);
            }
            final List<T> result = new ArrayList<>();
            try (ResultSet rs = ps.executeQuery()) {
                // One reader serves all rows: it reads whichever row rs.next() has moved to, so
                // the serializer must copy the values before the loop steps on.
                final DataRead dr = new JDBCDataRead(rs);
                while (rs.next()) {
                    // Generics are erased, so this cast checks nothing here; a serializer that
                    // builds another type fails only where the caller uses the element.
                    result.add((T) serializer.readValues(dr));
                }
            }
            return result;
        } catch (SQLException ex) {
            // Failures of prepare, bind or query all surface as BasicException with the
            // SQLException as cause.
            throw new BasicException(ex);
        }
    }

    public List<TableInfo> getunavailableTables() throws BasicException {
        return this.list(TABLE_COLUMNS + " WHERE AVAILABLE = FALSE", TABLE_READ);
    }

    /**
     * @return the table of that number, or null when there is none
     */
    public TableInfo getTableByNum(final int number) throws BasicException {
        final List<TableInfo> tables = this.list(TABLE_COLUMNS + " WHERE NUM = ?", TABLE_READ, number);
        // If several rows share the number, the first one the database returns wins.
        return tables.isEmpty() ? null : tables.get(0);
    }

    /**
     * Stores the table.
     *
     * @return the table with its new id
     */
    public TableInfo addTablle(final TableInfo table) throws SQLException {
        // RETURN_GENERATED_KEYS lets the driver report the ID the database assigned; the table's
        // own id is not written.
        try (PreparedStatement ps = this.connection.prepareStatement("INSERT INTO TABLES_RESTO (NUM, NAME, COVERS, X, Y, AVAILABLE, TICKET_ID) VALUES (?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
            ps.setInt(1, table.getNumber());
            ps.setString(2, table.getName());
            ps.setInt(3, table.getCovers());
            ps.setInt(4, table.getX());
            ps.setInt(5, table.getY());
            ps.setBoolean(6, table.isAvailable());
            ps.setInt(7, table.getTicketId());
            ps.executeUpdate();
            try (ResultSet keys = ps.getGeneratedKeys()) {
                // Moves to the key row of the single inserted row; column 1 holds the new ID.
                keys.next();
                // Builds a new object rather than changing the argument, since TableInfo fields
                // are final.
                return new TableInfo(keys.getInt(1), table.getNumber(), table.getName(), table.getCovers(), table.getX(), table.getY(), table.isAvailable(), table.getTicketId());
            }
        }
    }

    public List<TaxInfo> getTaxes() throws BasicException {
        // Ordered by ID, so callers get the taxes in a stable order.
        return this.list("SELECT ID, NAME, RATE FROM TAXES ORDER BY ID", (DataRead dr) -> new TaxInfo(dr.getInt(1), dr.getString(2), dr.getDouble(3)));
    }

    public List<Address> getAddresses() throws BasicException {
        return this.list("SELECT ADDRESS, LAT, LON FROM ADDRESSES ORDER BY ADDRESS", (DataRead dr) -> new Address(dr.getString(1), dr.getDouble(2), dr.getDouble(3)));
    }

    public List<TicketInfoViewLV> getOrders() throws BasicException {
        // Newest orders first; the total becomes French currency text, e.g. 12.5 gives "12,50 €",
        // and PRINTED becomes "true" or "false", or "null" for a NULL.
        return this.list("SELECT NUM_ORDER, TABLE_ORDER, DATE_ORDER, HOUR_ORDER, TYPE_ORDER, ETAT_ORDER, TOTAL_ORDER, SERVEUR_ORDER, SOURCE_ORDER, PRINTED FROM ORDERS ORDER BY NUM_ORDER DESC",
                (DataRead dr) -> new TicketInfoViewLV(dr.getInt(1), dr.getString(2), dr.getString(3), dr.getString(4), dr.getString(5), dr.getString(6), Formats.CURRENCY.formatValue(dr.getDouble(7)), dr.getString(8), dr.getString(9), String.valueOf(dr.getBoolean(10))));
    }
}
