package com.telvozo.controllers;

import com.telvozo.pos.ticket.TicketInfoViewLV;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

/**
 * Cell factory of the print column: a printer icon on the printed orders.
 */
class PrintCellFactory implements Callback<TableColumn<TicketInfoViewLV, String>, TableCell<TicketInfoViewLV, String>> {

    final SuiviController screen;

    PrintCellFactory(final SuiviController screen) {
        this.screen = screen;
    }

    @Override
    public TableCell<TicketInfoViewLV, String> call(final TableColumn<TicketInfoViewLV, String> column) {
        // A new cell on each call. Since the table reuses cells across rows, each cell resets its
        // own graphic.
        return new PrintCell(this);
    }
}
