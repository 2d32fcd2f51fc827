package com.telvozo.controllers;

import com.telvozo.pos.printer.PrinterHelper;

class SuiviControllerClosure30x1 implements Runnable {

    final SuiviController$30 parent;

    SuiviControllerClosure30x1(final SuiviController$30 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        final PrinterHelper printer = new PrinterHelper();
        printer.openCashDrawer();
    }
}
