/*
 * Queued on the JavaFX thread by AddressChangeListener; asks RouteClient for the trip time from
 * the restaurant's coordinates to the chosen address and shows it on the trip button.
 */
package com.telvozo.controllers;

import com.telvozo.pos.forms.AppLocal;

class TripDurationUpdater implements Runnable {

    final AddressChangeListener parent;

    TripDurationUpdater(final AddressChangeListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String duration = null;
        try {
            // Every piece must be present and non-empty, so a cleared selection leaves the button
            // as it was.
            if (this.parent.screen.address != null && this.parent.screen.address.getAddress() != null && !this.parent.screen.address.getAddress().isEmpty() && AppLocal.addressResto != null && AppLocal.lat != null && !AppLocal.lat.equals("") && AppLocal.lon != null && !AppLocal.lon.equals("")) {
                // The restaurant's coordinates are text from the settings; an unparsable value
                // throws and is caught below.
                duration = this.parent.screen.client.duration(Double.parseDouble(AppLocal.lat), Double.parseDouble(AppLocal.lon), this.parent.screen.address.getLat(), this.parent.screen.address.getLon());
            }
        } catch (NumberFormatException ex) {
            // unreadable restaurant coordinates: the duration is left unknown
        }
        // An "error" reply, like a missing duration, keeps the button's previous text.
        if (duration != null && !"error".equals(duration)) {
            this.parent.screen.btn_trajet.setText("Trajet " + duration);
        }
    }
}
