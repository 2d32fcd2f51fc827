/*
 * Runs when the modal "divers" window closes. It removes that stage from the app's popup list and
 * reads the controller's result array. If the entry was validated, it builds a free-form ticket
 * line from the name, quantity, price and tax, adds it to the parent screen's ticket and reloads
 * the basket view.
 */
package com.telvozo.controllers;

import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.ticket.TaxInfo;
import com.telvozo.pos.ticket.TicketLineInfo;

import java.util.ArrayList;

import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

class DiversCloseHandler implements EventHandler<WindowEvent> {

    final Stage modalStage;
    final diversController controller;
    final DiversButtonHandler parent;

    DiversCloseHandler(final DiversButtonHandler parent, final Stage stage, final diversController controller) {
        this.parent = parent;
        this.modalStage = stage;
        this.controller = controller;
    }

    @Override
    public void handle(final WindowEvent event) {
        AppLocal.listPopUp.remove(this.modalStage);
        // Result layout: [0] TaxInfo, [1] price as Double, [2] name as String, [3] quantity as
        // Double, [4] validated flag as Boolean. Unboxing a null in slot 1, 3 or 4 throws a
        // NullPointerException.
        final Object[] result = this.controller.getResult();
        final TaxInfo taxe = (TaxInfo) result[0];
        final double priceProduct = (Double) result[1];
        final double quantity = (Double) result[3];
        final String nameProdut = (String) result[2];
        final boolean isValidate = (Boolean) result[4];
        if (isValidate) {
            // The screen gets three new empty lists, and the new line receives these same list
            // objects, so the line does not share lists with an earlier line.
            this.parent.screen.listChoiceSupplement = new ArrayList<>();
            this.parent.screen.listChoiceIngredient = new ArrayList<>();
            this.parent.screen.listProducts = new ArrayList<>();
            final TicketLineInfo line = new TicketLineInfo(nameProdut, quantity, priceProduct, taxe, taxe.getRate(), true, this.parent.screen.listChoiceIngredient, this.parent.screen.listChoiceSupplement, this.parent.screen.listProducts);
            this.parent.screen.ticket.addLine(line);
            this.parent.screen.loadPanier();
        }
    }
}
