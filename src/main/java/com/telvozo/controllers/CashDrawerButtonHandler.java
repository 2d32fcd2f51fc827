package com.telvozo.controllers;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * Cash-drawer button of the tracking screen: opens the drawer off the JavaFX thread.
 */
class CashDrawerButtonHandler implements EventHandler<ActionEvent> {

    final SuiviController screen;

    CashDrawerButtonHandler(final SuiviController screen) {
        this.screen = screen;
    }

    @Override
    public void handle(final ActionEvent event) {
        // A new thread for each click, so a slow or absent printer does not hold up the screen.
        new Thread(new CashDrawerOpener(this)).start();
    }
}
