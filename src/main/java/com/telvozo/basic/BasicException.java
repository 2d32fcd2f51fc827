/*
 * Checked exception wrapping a lower-level cause, such as a JDBC SQLException.
 */
package com.telvozo.basic;

public class BasicException extends Exception {

    public BasicException(final Throwable cause) {
        super(cause);
    }
}
