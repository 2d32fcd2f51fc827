/*
 * Runs the real sales screen on an in-memory database seeded with two tables and one address, with
 * a local HTTP server answering route requests. All tests share one program start and therefore
 * one ticket. Each click and read goes through FxTest's fx, which runs it on the JavaFX thread and
 * waits. Work that a click queues with Platform.runLater has therefore finished before the next fx
 * call reads the screen.
 */
package com.telvozo.controllers;

import com.sun.net.httpserver.HttpServer;
import com.telvozo.FxTest;
import com.telvozo.beans.Address;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.ticket.TaxInfo;
import com.telvozo.pos.util.RouteClient;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SalesScreenTest extends FxTest {

    static HttpServer routeService;
    static String askedRoute;

    @BeforeAll
    static void startProgram() throws Exception {
        // Port 0 lets the system choose a free port, which is then written into route.url.
        routeService = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        routeService.createContext("/route/v1/driving/", exchange -> {
            // Keeps the last request path so the order of the coordinates can be checked.
            askedRoute = exchange.getRequestURI().getPath();
            // A fixed route of 725.4 seconds for any request.
            final byte[] body = "{\"code\":\"Ok\",\"routes\":[{\"duration\":725.4,\"distance\":4800.0}]}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        routeService.start();
        // Table 3 is free and table 7 is reserved; the settings give only the route URL.
        start("sales", "route.url=http://127.0.0.1:" + routeService.getAddress().getPort() + "\n",
                "INSERT INTO TABLES_RESTO (NUM, NAME, AVAILABLE) VALUES (3, 'table', TRUE), (7, 'table', FALSE)",
                "INSERT INTO ADDRESSES (ADDRESS, LAT, LON) VALUES ('Tour Eiffel, 75007 Paris', 48.8584, 2.2945)");
    }

    @AfterAll
    static void stopRouteService() {
        // Stops at once, without waiting for exchanges in progress.
        routeService.stop(0);
    }

    @Test
    void startOpensTheSalesScreenOnTheSchema() throws Exception {
        assertTrue(stage.isShowing());
        assertNotNull(node("btn_trajet"));
        assertEquals("48.8566", AppLocal.lat, "a key the user's file leaves out keeps the shipped value");
        final DataLogicSales dlSales = (DataLogicSales) app.getBean("com.telvozo.dao.DataLogicSales");
        // The schema's tax rates, in the order getTaxes returns them.
        assertEquals(List.of(0.2, 0.1, 0.055, 0.021), dlSales.getTaxes().stream().map(TaxInfo::getRate).collect(Collectors.toList()));
    }

    @Test
    void tableKeypadTakesFreeRefusesReservedAndCreatesUnknown() throws Exception {
        final Label chosen = node("lbl_table");
        click("Table");
        click("Valider");
        // Valider with both fields empty refuses and shows a notice.
        assertTrue(takeNotices().contains("Merci de remplir les champs necessaires."));
        final TextField covers = node("num_couvert");
        // Keypad digits fill the table number; 7 is the reserved table.
        click("7");
        fx(() -> {
            covers.setText("2");
            return null;
        });
        click("Valider");
        assertTrue(takeNotices().contains("Cette table est d\u00e9j\u00e0 r\u00e9serv\u00e9e."));
        // After a refusal the keypad window stays open for another try.
        assertTrue(covers.getScene().getWindow().isShowing());
        // The arrow erases the 7 so that 3 can be typed.
        click("\u2190");
        click("3");
        click("Valider");
        assertEquals("Table 3 - 2 couverts", chosen.getText());
        // No node with that id means the keypad window has closed.
        assertNull(node("num_table"));

        click("Table");
        // Digits append: 1 then 2 gives table 12, which no seeded row holds.
        click("1");
        click("2");
        final TextField newCovers = node("num_couvert");
        fx(() -> {
            newCovers.setText("4");
            return null;
        });
        click("Valider");
        assertEquals("Table 12 - 4 couverts", chosen.getText());
        // The unknown table is created in the database and marked available.
        assertTrue(((DataLogicSales) app.getBean("com.telvozo.dao.DataLogicSales")).getTableByNum(12).isAvailable());
    }

    private static void fillDivers(final String name, final String price) throws Exception {
        final TextField nameField = node("name");
        final TextField priceField = node("price");
        fx(() -> {
            nameField.setText(name);
            priceField.setText(price);
            return null;
        });
    }

    @Test
    void diversAddsALineAndTheTotalWhileAnnulerAddsNothing() throws Exception {
        final ListView<String> cart = node("panier");
        final Label total = node("total");
        click("Divers");
        click("Valider");
        assertTrue(takeNotices().contains("Merci de remplir les champs necessaires."));
        // A decimal comma, as typed in French: 2 x 4,5 gives 9,00.
        fillDivers("Dessert", "4,5");
        final TextField quantity = node("quantity");
        fx(() -> {
            quantity.setText("2");
            return null;
        });
        click("Valider");
        assertEquals(List.of("2 x Dessert   9,00\u00a0\u20ac"), cart.getItems());
        // Closing the validated form leaves no pop-up registered.
        assertTrue(AppLocal.listPopUp.isEmpty());

        click("Divers");
        fillDivers("Caf\u00e9", "1,2");
        // Annuler closes the form without touching the cart or the total.
        click("Annuler");
        assertEquals(1, cart.getItems().size());
        assertEquals("Total : 9,00\u00a0\u20ac", total.getText());

        click("Divers");
        fillDivers("Caf\u00e9", "1,2");
        click("Valider");
        // With the quantity left untouched the line shows 1, and the total becomes 9,00 + 1,20 =
        // 10,20.
        assertEquals("1 x Caf\u00e9   1,20\u00a0\u20ac", cart.getItems().get(1));
        assertEquals("Total : 10,20\u00a0\u20ac", total.getText());
    }

    @Test
    void scannerButtonsGiveTheFocusToTheirFields() throws Exception {
        click("Code-barres");
        // This fx call is queued after the focus request the click posted, so it sees the focus
        // already moved.
        assertSame(node("jTextFieldBarCodeScanner"), fx(() -> stage.getScene().getFocusOwner()));
        click("QR code");
        assertSame(node("jTextFieldQRCodeScanner"), fx(() -> stage.getScene().getFocusOwner()));
    }

    @Test
    void choosingAnAddressShowsTheTripTime() throws Exception {
        final ComboBox<Address> addresses = node("addresses");
        final Button trip = node("btn_trajet");
        fx(() -> {
            // Selecting the first address fires AddressChangeListener, which queues the trip
            // update.
            addresses.getSelectionModel().select(0);
            return null;
        });
        // The reply's 725.4 seconds, about 12.09 minutes, is shown as 12 min.
        assertEquals("Trajet 12 min", fx(trip::getText));
        // Longitude comes before latitude, the restaurant first and then the chosen address.
        assertEquals("/route/v1/driving/2.3522,48.8566;2.2945,48.8584", askedRoute);

        final int closedPort;
        // Opening and closing a socket yields a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // An unreachable route service makes duration return "error".
        assertEquals("error", new RouteClient("http://127.0.0.1:" + closedPort).duration(48.8566, 2.3522, 48.8584, 2.2945));
    }
}
