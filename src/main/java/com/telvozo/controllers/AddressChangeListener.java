package com.telvozo.controllers;

import com.telvozo.beans.Address;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

/**
 * Choice of a delivery address on the sales screen: shows the trip time.
 */
class AddressChangeListener implements ChangeListener<Address> {

    final Controller screen;

    AddressChangeListener(final Controller screen) {
        this.screen = screen;
    }

    @Override
    public void changed(final ObservableValue<? extends Address> observable, final Address oldValue, final Address newValue) {
        // Stored before the update is queued, so the update reads the latest choice. It is null
        // when the selection is cleared.
        this.screen.address = newValue;
        // Deferred to the JavaFX thread, which then asks the route service and sets the button
        // text.
        Platform.runLater(new TripDurationUpdater(this));
    }
}
