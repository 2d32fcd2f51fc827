package com.telvozo.controllers;

import com.telvozo.pos.ticket.TicketInfoViewLV;

import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

/**
 * Cell factory of the print column: a printer icon on the printed orders.
 */
class SuiviController$6 implements Callback<TableColumn<TicketInfoViewLV, String>, TableCell<TicketInfoViewLV, String>> {

    final SuiviController this$0;

    SuiviController$6(final SuiviController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public TableCell<TicketInfoViewLV, String> call(final TableColumn<TicketInfoViewLV, String> column) {
        return new SuiviControllerClosure6x1(this);
    }
}
