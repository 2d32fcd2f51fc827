package com.telvozo.controllers;

class ControllerClosure48x1 implements Runnable {

    final Controller$48 parent;

    ControllerClosure48x1(final Controller$48 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.this$0.jTextFieldQRCodeScanner.requestFocus();
    }
}
