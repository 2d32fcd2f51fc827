/*
 * Opens the tracking screen through the sales screen's Suivi button, on a database holding two
 * orders, of which only the first is printed. The receipt printer is set to the loopback address.
 * One test checks the print column; the other checks the cash-drawer pulse and the notice shown
 * when no printer answers.
 */
package com.telvozo.controllers;

import com.telvozo.FxTest;
import com.telvozo.pos.ticket.TicketInfoViewLV;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SuiviScreenTest extends FxTest {

    @BeforeAll
    static void startProgram() throws Exception {
        // Order 101 ends with TRUE and order 102 with FALSE; the test below expects the icon only
        // on 101.
        start("suivi", "printer.ip=127.0.0.1\n",
                "INSERT INTO ORDERS VALUES (101, 'Table 5', DATE '2026-12-10', TIME '12:30:00', 'Sur place', 'Pr\u00eate', 24.5, 'Marc', 'Caisse', TRUE)",
                "INSERT INTO ORDERS VALUES (102, '', DATE '2026-12-10', TIME '12:45:00', 'Livraison', 'En cours', 18, 'Julie', 'Web', FALSE)");
        click("Suivi");
    }

    @Test
    void trackingScreenShowsThePrinterIconOnPrintedOrders() throws Exception {
        final TableView<TicketInfoViewLV> orders = node("table_suivi");
        final Map<Integer, Node> graphics = fx(() -> {
            // CSS and layout are applied first so that the table has built its cells before the
            // lookup.
            orders.applyCss();
            orders.layout();
            final Map<Integer, Node> byOrder = new HashMap<>();
            for (Node node : orders.lookupAll(".table-cell")) {
                // Cells of empty rows have no item and are skipped.
                if (node instanceof PrintCell && ((PrintCell) node).getTableRow().getItem() != null) {
                    byOrder.put(((PrintCell) node).getTableRow().getItem().getNumOrder(), ((PrintCell) node).getGraphic());
                }
            }
            return byOrder;
        });
        assertEquals(2, orders.getItems().size());
        // The second row holds order 101's total, 24.5 formatted as 24,50 €.
        assertEquals("24,50\u00a0\u20ac", orders.getItems().get(1).getTotalOrder());
        assertTrue(graphics.get(101) != null && graphics.get(102) == null);
    }

    @Test
    void cashDrawerButtonSendsThePulseOrShowsANotice() throws Exception {
        // A listener on port 9100 of the loopback address receives what PrinterHelper sends; it is
        // bound before the click.
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getLoopbackAddress())) {
            click("Tiroir");
            try (Socket connection = printer.accept(); InputStream in = connection.getInputStream()) {
                // readAllBytes returns once the helper closes its socket, and the bytes must match
                // PrinterHelper's drawer command.
                assertArrayEquals(new byte[] {27, 'p', 0, 25, (byte) 250}, in.readAllBytes());
            }
        }
        // The listener is closed by now, so this connection fails and a notice is raised.
        click("Tiroir");
        String notices = "";
        // The drawer is opened on another thread, so notices are polled up to 50 times 100 ms,
        // five seconds in all.
        for (int i = 0; i < 50 && notices.isEmpty(); i++) {
            Thread.sleep(100);
            notices = takeNotices();
        }
        assertTrue(notices.contains("L'ouverture du tiroir-caisse a \u00e9chou\u00e9."));
    }
}
