package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

import java.sql.Timestamp;

/**
 * One row of a query result; the columns are numbered from 1.
 */
public interface DataRead {

    Integer getInt(int columnIndex) throws BasicException;

    String getString(int columnIndex) throws BasicException;

    Double getDouble(int columnIndex) throws BasicException;

    Boolean getBoolean(int columnIndex) throws BasicException;

    Timestamp getTimestamp(int columnIndex) throws BasicException;
}
