package com.telvozo.controllers;

import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.ticket.TaxInfo;
import com.telvozo.pos.ticket.TicketLineInfo;

import java.util.ArrayList;

import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

class ControllerClosure13x1 implements EventHandler<WindowEvent> {

    final Stage modalStage;
    final diversController controller;
    final Controller$13 parent;

    ControllerClosure13x1(final Controller$13 parent, final Stage stage, final diversController controller) {
        this.parent = parent;
        this.modalStage = stage;
        this.controller = controller;
    }

    @Override
    public void handle(final WindowEvent event) {
        AppLocal.listPopUp.remove(this.modalStage);
        final Object[] result = this.controller.getResult();
        final TaxInfo taxe = (TaxInfo) result[0];
        final double priceProduct = (Double) result[1];
        final double quantity = (Double) result[3];
        final String nameProdut = (String) result[2];
        final boolean isValidate = (Boolean) result[4];
        if (isValidate) {
            this.parent.this$0.listChoiceSupplement = new ArrayList<>();
            this.parent.this$0.listChoiceIngredient = new ArrayList<>();
            this.parent.this$0.listProducts = new ArrayList<>();
            final TicketLineInfo line = new TicketLineInfo(nameProdut, quantity, priceProduct, taxe, Double.valueOf(taxe.getRate()), true, this.parent.this$0.listChoiceIngredient, this.parent.this$0.listChoiceSupplement, this.parent.this$0.listProducts);
            this.parent.this$0.ticket.addLine(line);
            this.parent.this$0.loadPanier();
        }
    }
}
