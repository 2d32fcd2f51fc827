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
class Controller$13 implements EventHandler<ActionEvent> {

    final Controller this$0;

    Controller$13(final Controller this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void handle(final ActionEvent event) {
        try {
            final FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/com/telvozo/views/divers.fxml"));
            final Stage stage = this.this$0.popUp(loader.load());
            final diversController controller = loader.getController();
            controller.init(stage, this.this$0.dlSales.getTaxes());
            AppLocal.listPopUp.add(stage);
            stage.setOnHidden(new ControllerClosure13x1(this, stage, controller));
            stage.show();
        } catch (IOException | BasicException ex) {
            LogToFile.log("sever", null, ex);
        }
    }
}
