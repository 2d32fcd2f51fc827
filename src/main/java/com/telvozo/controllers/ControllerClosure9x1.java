package com.telvozo.controllers;

import com.telvozo.pos.forms.AppLocal;

class ControllerClosure9x1 implements Runnable {

    final Controller$9 parent;

    ControllerClosure9x1(final Controller$9 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        String duration = null;
        try {
            if (this.parent.this$0.address != null && this.parent.this$0.address.getAddress() != null && !this.parent.this$0.address.getAddress().isEmpty() && AppLocal.addressResto != null && AppLocal.lat != null && !AppLocal.lat.equals("") && AppLocal.lon != null && !AppLocal.lon.equals("")) {
                duration = this.parent.this$0.client.duration(Double.parseDouble(AppLocal.lat), Double.parseDouble(AppLocal.lon), this.parent.this$0.address.getLat(), this.parent.this$0.address.getLon());
            }
        } catch (NumberFormatException ex) {
            // unreadable restaurant coordinates: the duration is left unknown
        }
        if (duration != null && !"error".equals(duration)) {
            this.parent.this$0.btn_trajet.setText("Trajet " + duration);
        }
    }
}
