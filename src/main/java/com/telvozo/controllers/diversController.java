/*
 * JavaFX controller of a pop-up where the user types a miscellaneous item: a name, a price, a
 * quantity and a tax picked from the list given to init. Valider parses the fields into the result
 * array and closes the stage. getResult exposes that same array, whose last slot tells whether the
 * user confirmed or only closed the pop-up.
 */
package com.telvozo.controllers;

import com.telvozo.pos.notify.NPosition;
import com.telvozo.pos.notify.NotifyType;
import com.telvozo.pos.notify.NotifyWindow;
import com.telvozo.pos.ticket.TaxInfo;

import java.util.List;

import javafx.fxml.FXML;
import javafx.scene.control.ComboBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import javax.swing.JFrame;

public class diversController {

    @FXML
    TextField name;

    @FXML
    TextField price;

    @FXML
    TextField quantity;

    @FXML
    ComboBox<TaxInfo> taxe;

    private Stage stage;

    /** {TaxInfo, Double price, String name, Double quantity, Boolean validated} */
    private final Object[] result = {null, 0.0, "", 1.0, false};

    /**
     * Must run before the pop-up is used: it stores the stage that Valider and closePopUp close,
     * and preselects the first tax of the list.
     */
    public void init(final Stage stage, final List<TaxInfo> taxes) {
        this.stage = stage;
        this.taxe.getItems().setAll(taxes);
        this.taxe.getSelectionModel().selectFirst();
    }

    public void Valider() {
        if (!this.name.getText().isEmpty() && !this.price.getText().isEmpty() && !this.quantity.getText().isEmpty()) {
            this.result[0] = this.taxe.getValue();
            // A comma is accepted as the decimal separator, so "2,50" becomes 2.5; text that is
            // still not a number throws NumberFormatException.
            this.result[1] = Double.parseDouble(this.price.getText().replace(',', '.'));
            this.result[2] = this.name.getText();
            this.result[3] = Double.parseDouble(this.quantity.getText().replace(',', '.'));
            this.result[4] = true;
            this.stage.close();
        } else {
            // Any empty field leaves result unchanged and the stage open, and shows a 1.5 s error
            // notice at the top right.
            new NotifyWindow(new JFrame(), NotifyType.ERROR_NOTIFICATION, "Merci de remplir les champs necessaires.", 1500, NPosition.TOP_RIGHT);
        }
    }

    /**
     * Closing here leaves the validated flag false, so the pop-up counts as cancelled.
     */
    public void closePopUp() {
        this.stage.close();
    }

    public Object[] getResult() {
        return this.result;
    }
}
