/*
 * Opens the miscellaneous-item form as a modal window over the sales screen, hands it the tax
 * list, and leaves the outcome to DiversCloseHandler when the window hides.
 */
package com.telvozo.controllers;

import com.telvozo.basic.BasicException;
import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.util.LogToFile;

import java.io.IOException;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.fxml.FXMLLoader;
import javafx.stage.Stage;

/**
 * "Divers" button of the sales screen: opens the miscellaneous item form.
 */
class DiversButtonHandler implements EventHandler<ActionEvent> {

    final Controller screen;

    DiversButtonHandler(final Controller screen) {
        this.screen = screen;
    }

    @Override
    public void handle(final ActionEvent event) {
        try {
            final FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/com/telvozo/views/divers.fxml"));
            final Stage stage = this.screen.popUp(loader.load());
            final diversController controller = loader.getController();
            // Taxes are read before show, so a database error stops the form from opening.
            controller.init(stage, this.screen.dlSales.getTaxes());
            // Registered in the shared list of open pop-ups before the window is shown.
            AppLocal.listPopUp.add(stage);
            stage.setOnHidden(new DiversCloseHandler(this, stage, controller));
            stage.show();
        } catch (IOException | BasicException ex) {
            // An FXML or database error is logged and no window appears.
            LogToFile.log("sever", null, ex);
        }
    }
}
