/*
 * Reads a voucher and two option rows from a plain in-memory H2 database through
 * DataLogicSales.list and their SerializerRead implementations. It also checks that a row with too
 * few columns fails. A second test checks that LogToFile writes a logged exception's message into
 * its log file.
 */
package com.telvozo.dao;

import com.telvozo.basic.BasicException;
import com.telvozo.beans.TicketAvoir;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.util.LogToFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DataReadTest {

    @Test
    void voucherAndOptionsAreReadFromRows() throws Exception {
        // Without DB_CLOSE_DELAY an H2 in-memory database lasts only while a connection is open,
        // and this one stays open for the whole test.
        final Connection connection = DriverManager.getConnection("jdbc:h2:mem:rows");
        try (Statement st = connection.createStatement()) {
            st.execute("CREATE TABLE AVOIRS (ID INT, AMOUNT DOUBLE, USED BOOLEAN, EXPIRATION TIMESTAMP, BARCODE VARCHAR(30), ORIGIN VARCHAR(30))");
            // A voucher with id 17 and 12.5 owed, not used, with no stored barcode.
            st.execute("INSERT INTO AVOIRS VALUES (17, 12.5, FALSE, TIMESTAMP '2027-01-31 00:00:00', NULL, 'Caisse 2')");
            st.execute("CREATE TABLE OPTIONS (ID INT, ID_CARTE INT, NAME_CARTE VARCHAR(30), ID_PRODUCT INT, NAME_PRODUCT VARCHAR(30), SUPPLEMENT INT, NAME_SUPPLEMENT VARCHAR(30), NUMBER_OPTION INT,"
                    + " BOLD BOOLEAN, PRICE DOUBLE, INDEX_CARTE INT, NUMBER_FREE INT, SEPARATE BOOLEAN, MULTIPLE BOOLEAN, WEIGHT VARCHAR(10))");
            st.execute("INSERT INTO OPTIONS VALUES (1, 4, 'Sauces', 9, 'Burger', 1, 'Sauce bearnaise', 1, TRUE, 1.5, 0, 0, FALSE, TRUE, NULL),"
                    + " (2, 4, 'Sauces', 9, 'Burger', 1, 'Ketchup', 2, FALSE, 0, 1, 1, FALSE, FALSE, NULL)");
        }
        final DataLogicSales dlSales = new DataLogicSales(connection);

        final TicketAvoir avoir = (TicketAvoir) dlSales.list("SELECT * FROM AVOIRS", TicketAvoir.getSerializerRead()).get(0);
        assertEquals(12.5, avoir.getAmount());
        assertFalse(avoir.isUsed());
        assertEquals("Caisse 2", avoir.getOrigin());
        // The expected code is the expiration in yyyyMMdd digits followed by the id, 17.
        assertEquals("2027013117", avoir.buildBarCode());

        // Ordered by ID, so index 0 is the bold, multiple sauce priced 1.5.
        final List<OptionItemOrder> options = dlSales.list("SELECT * FROM OPTIONS ORDER BY ID", OptionItemOrder.getSerializerRead());
        assertEquals("Sauce bearnaise", options.get(0).getNameSupplement());
        assertTrue(options.get(0).getIsBold() && options.get(0).isMultiple());
        // 1.5 is formatted in the French currency form.
        assertEquals("1,50\u00a0\u20ac", options.get(0).printPrice());
        // A price of 0 prints as an empty string.
        assertEquals("", options.get(1).printPrice());

        // Only the ID column is selected, so reading the voucher's further columns fails and list
        // throws BasicException.
        assertThrows(BasicException.class, () -> dlSales.list("SELECT ID FROM AVOIRS", TicketAvoir.getSerializerRead()));
    }

    @Test
    void aLoggedExceptionLandsInTheLogFile() throws Exception {
        // Settings are loaded before logging; logFile names the file read below.
        AppLocal.loadProperties();
        LogToFile.log("sever", null, new IllegalStateException("tiroir bloque"));
        assertTrue(Files.readString(Path.of(LogToFile.logFile)).contains("tiroir bloque"));
    }
}
