/*
 * Turns one result row, read by column index, into an object.
 */
package com.telvozo.data.loader;

import com.telvozo.basic.BasicException;

public interface SerializerRead {

    Object readValues(DataRead dr) throws BasicException;
}
