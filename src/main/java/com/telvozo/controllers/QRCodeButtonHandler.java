package com.telvozo.controllers;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * "QR code" button of the sales screen: gives the focus to the scanner field.
 */
class QRCodeButtonHandler implements EventHandler<ActionEvent> {

    final Controller screen;

    QRCodeButtonHandler(final Controller screen) {
        this.screen = screen;
    }

    @Override
    public void handle(final ActionEvent event) {
        // Deferred to a later run of the JavaFX thread, after this click has been handled.
        Platform.runLater(new QRCodeFocusRequest(this));
    }
}
