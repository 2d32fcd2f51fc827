package com.telvozo.controllers;

import com.telvozo.beans.Address;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Choice of a delivery address on the sales screen: shows the trip time.
 */
class Controller$9 implements ChangeListener<Address> {

    final Controller this$0;

    Controller$9(final Controller this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void changed(final ObservableValue<? extends Address> observable, final Address oldValue, final Address newValue) {
        this.this$0.address = newValue;
        Platform.runLater(new ControllerClosure9x1(this));
    }
}
