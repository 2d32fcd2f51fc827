package com.telvozo.controllers;

class ControllerClosure47x1 implements Runnable {

    final Controller$47 parent;

    ControllerClosure47x1(final Controller$47 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.this$0.jTextFieldBarCodeScanner.requestFocus();
    }
}
