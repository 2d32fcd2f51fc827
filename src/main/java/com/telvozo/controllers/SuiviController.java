/*
 * Sets up the order tracking screen: the print column's cell factory, the cash-drawer button, and
 * one read of the orders from DataLogicSales into the table.
 */
package com.telvozo.controllers;

import com.telvozo.basic.BasicException;
import com.telvozo.dao.DataLogicSales;
import com.telvozo.pos.forms.AppView;
import com.telvozo.pos.ticket.TicketInfoViewLV;
import com.telvozo.pos.util.LogToFile;

import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

/**
 * The order tracking screen.
 */
public class SuiviController {

    @FXML
    TableView<TicketInfoViewLV> table_suivi;

    @FXML
    TableColumn<TicketInfoViewLV, String> print_col;

    @FXML
    Button btn_tiroir;

    public void init(final AppView m_App) {
        this.print_col.setCellFactory(new PrintCellFactory(this));
        this.btn_tiroir.setOnAction(new CashDrawerButtonHandler(this));
        try {
            // The orders are read only here, when init runs.
            this.table_suivi.getItems().setAll(((DataLogicSales) m_App.getBean("com.telvozo.dao.DataLogicSales")).getOrders());
        } catch (BasicException ex) {
            // On a database error the table stays empty and the screen still opens.
            LogToFile.log("sever", null, ex);
        }
    }
}
