/*
 * Queued by BarCodeButtonHandler on the JavaFX thread; moves keyboard focus to the sales screen's
 * barcode field.
 */
package com.telvozo.controllers;

class BarCodeFocusRequest implements Runnable {

    final BarCodeButtonHandler parent;

    BarCodeFocusRequest(final BarCodeButtonHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.screen.jTextFieldBarCodeScanner.requestFocus();
    }
}
