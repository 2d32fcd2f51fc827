/*
 * A Runnable that opens the cash drawer through a new PrinterHelper each time it runs.
 */
package com.telvozo.controllers;

import com.telvozo.pos.printer.PrinterHelper;

class CashDrawerOpener implements Runnable {

    final CashDrawerButtonHandler parent;

    CashDrawerOpener(final CashDrawerButtonHandler parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        new PrinterHelper().openCashDrawer();
    }
}
