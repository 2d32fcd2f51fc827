package com.telvozo.controllers;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * "Code-barres" button of the sales screen: gives the focus to the scanner field.
 */
class BarCodeButtonHandler implements EventHandler<ActionEvent> {

    final Controller screen;

    BarCodeButtonHandler(final Controller screen) {
        this.screen = screen;
    }

    @Override
    public void handle(final ActionEvent event) {
        // Deferred to a later run of the JavaFX thread, after this click has been handled.
        Platform.runLater(new BarCodeFocusRequest(this));
    }
}
