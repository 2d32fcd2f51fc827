package com.telvozo.controllers;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * Cash-drawer button of the tracking screen: opens the drawer off the JavaFX thread.
 */
class SuiviController$30 implements EventHandler<ActionEvent> {

    final SuiviController this$0;

    SuiviController$30(final SuiviController this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handle(final ActionEvent event) {
        new Thread(new SuiviControllerClosure30x1(this)).start();
    }
}
