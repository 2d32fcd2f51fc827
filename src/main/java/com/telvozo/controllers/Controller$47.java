package com.telvozo.controllers;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * "Code-barres" button of the sales screen: gives the focus to the scanner field.
 */
class Controller$47 implements EventHandler<ActionEvent> {

    final Controller this$0;

    Controller$47(final Controller this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handle(final ActionEvent event) {
        Platform.runLater(new ControllerClosure47x1(this));
    }
}
