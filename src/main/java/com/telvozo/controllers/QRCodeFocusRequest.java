/*
 * Queued by QRCodeButtonHandler on the JavaFX thread; moves keyboard focus to the sales screen's
 * QR code field.
 */
package com.telvozo.controllers;

class QRCodeFocusRequest implements Runnable {

    final QRCodeButtonHandler parent;

    QRCodeFocusRequest(final QRCodeButtonHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.screen.jTextFieldQRCodeScanner.requestFocus();
    }
}
