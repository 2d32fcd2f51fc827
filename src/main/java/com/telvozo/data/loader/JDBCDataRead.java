/*
 * Adapts a JDBC ResultSet to DataRead: every getter calls get, which asks the driver to convert
 * the column through ResultSet.getObject(int, Class) and wraps any SQLException in BasicException.
 * It reads the row the result set currently stands on, so the caller moves the cursor with next()
 * and one instance can serve all rows.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * DataRead over the current row of a JDBC ResultSet; SQL NULL reads as null.
 */
public class JDBCDataRead implements DataRead {

    private final ResultSet rs;

    public JDBCDataRead(final ResultSet rs) {
        this.rs = rs;
    }

    /**
     * getObject with a boxed type gives null for SQL NULL instead of 0 or false, which is why the
     * getters return wrapper types; a column the driver can't convert raises SQLException.
     */
    private <T> T get(final int columnIndex, final Class<T> type) throws BasicException {
        try {
            return this.rs.getObject(columnIndex, type);
        } catch (SQLException ex) {
            throw new BasicException(ex);
        }
    }

    @Override
    public Integer getInt(final int columnIndex) throws BasicException {
        return this.get(columnIndex, Integer.class);
    }

    @Override
    public String getString(final int columnIndex) throws BasicException {
        return this.get(columnIndex, String.class);
    }

    @Override
    public Double getDouble(final int columnIndex) throws BasicException {
        return this.get(columnIndex, Double.class);
    }

    @Override
    public Boolean getBoolean(final int columnIndex) throws BasicException {
        return this.get(columnIndex, Boolean.class);
    }

    @Override
    public Timestamp getTimestamp(final int columnIndex) throws BasicException {
        return this.get(columnIndex, Timestamp.class);
    }
}
