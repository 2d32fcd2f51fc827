/*
 * Drives the sales screen: init takes the AppView's DataLogicSales, builds a RouteClient from the
 * configured route URL, wires the buttons and the address list to small handler classes, loads the
 * saved addresses and draws the cart. The package-private fields are the state those handlers
 * share: they read dlSales, client, btn_trajet and the scanner fields, and the address listener
 * writes address. init must run after the FXML loader has injected the @FXML fields, since it uses
 * them at once. popUp builds the modal window that openTable, openSuivi and the Divers handler
 * fill and show.
 */
package com.telvozo.controllers;

import com.telvozo.basic.BasicException;
import com.telvozo.beans.Address;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.format.Formats;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.ticket.OptionItemOrder;
import com.telvozo.pos.ticket.TableInfo;
import com.telvozo.pos.ticket.TicketInfo;
import com.telvozo.pos.ticket.TicketLineInfo;
import com.telvozo.pos.util.LogToFile;
import com.telvozo.pos.util.RouteClient;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javafx.fxml.FXML;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.TextField;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The sales screen.
 */
public class Controller {

    @FXML
    ListView<String> panier;

    @FXML
    Label total;

    @FXML
    Label lbl_table;

    @FXML
    Button btn_divers;

    @FXML
    Button btn_barcode;

    @FXML
    Button btn_qrcode;

    @FXML
    TextField jTextFieldBarCodeScanner;

    @FXML
    TextField jTextFieldQRCodeScanner;

    @FXML
    ComboBox<Address> addresses;

    @FXML
    Button btn_trajet;

    private AppView m_App;
    /**
     * Looked up by name in init; the Divers handler reads the tax list from it.
     */
    DataLogicSales dlSales;
    /**
     * The open order; loadPanier draws its lines and total, and openTable sets its table and
     * covers.
     */
    TicketInfo ticket = new TicketInfo();
    List<OptionItemOrder> listChoiceSupplement = new ArrayList<>();
    List<OptionItemOrder> listChoiceIngredient = new ArrayList<>();
    List<OptionItemOrder> listProducts = new ArrayList<>();
    /**
     * Written by AddressChangeListener on each selection, possibly null, and read by
     * TripDurationUpdater.
     */
    Address address;
    RouteClient client;

    public void init(final AppView m_App) {
        this.m_App = m_App;
        this.dlSales = (DataLogicSales) m_App.getBean("com.telvozo.dao.DataLogicSales");
        this.client = new RouteClient(AppLocal.routeUrl);
        this.btn_divers.setOnAction(new DiversButtonHandler(this));
        this.btn_barcode.setOnAction(new BarCodeButtonHandler(this));
        this.btn_qrcode.setOnAction(new QRCodeButtonHandler(this));
        this.addresses.getSelectionModel().selectedItemProperty().addListener(new AddressChangeListener(this));
        try {
            this.addresses.getItems().setAll(this.dlSales.getAddresses());
        } catch (BasicException ex) {
            // On a database error the address list stays empty, but the screen still opens and the
            // cart is drawn.
            LogToFile.log("sever", null, ex);
        }
        this.loadPanier();
    }

    /**
     * Redraws the cart and the ticket's total.
     */
    void loadPanier() {
        // Drops trailing zeros and keeps at most three decimals, so a quantity of 2.0 shows as 2,
        // as in "2 x Dessert   9,00 €".
        final DecimalFormat quantity = new DecimalFormat("0.###");
        // Cleared first so that redrawing after each change does not duplicate lines.
        this.panier.getItems().clear();
        for (TicketLineInfo line : this.ticket.getLines()) {
            this.panier.getItems().add(quantity.format(line.getQuantity()) + " x " + line.getName() + "   " + Formats.CURRENCY.formatValue(line.getAmount()));
        }
        this.total.setText("Total : " + Formats.CURRENCY.formatValue(this.ticket.getTotal()));
    }

    /**
     * Returns the window unshown, so callers can set close handlers before calling show.
     */
    Stage popUp(final Parent root) {
        final Stage stage = new Stage();
        // Blocks input to the application's other windows until this one closes.
        stage.initModality(Modality.APPLICATION_MODAL);
        stage.setScene(new Scene(root));
        return stage;
    }

    public void openTable() throws IOException {
        final FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/com/telvozo/views/Table.fxml"));
        final Stage stage = this.popUp(loader.load());
        final TableController controller = loader.getController();
        controller.init(stage, this.m_App);
        // Registered before show and run however the keypad window is closed, so the confirmation
        // flag decides what happens.
        stage.setOnHidden(event -> {
            final Object[] result = controller.getResult();
            // The result holds the table at 0, the covers at 1 and a confirmation flag at 2; when
            // the flag is false the ticket and label stay as they were. With table 3 and 2 covers
            // the label reads "Table 3 - 2 couverts".
            if ((Boolean) result[2]) {
                this.ticket.setTable((TableInfo) result[0]);
                this.ticket.setCovers((Integer) result[1]);
                this.lbl_table.setText("Table " + this.ticket.getTable().getNumber() + " - " + this.ticket.getCovers() + " couverts");
            }
        });
        stage.show();
    }

    public void openSuivi() throws IOException {
        final FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/com/telvozo/views/Suivi.fxml"));
        final Stage stage = this.popUp(loader.load());
        ((SuiviController) loader.getController()).init(this.m_App);
        stage.show();
    }
}
