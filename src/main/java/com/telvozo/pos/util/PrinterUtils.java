package com.telvozo.pos.util;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class PrinterUtils {

    /**
     * @return the printer of that name, or null when there is none
     */
    public static PrintService getPrinter(final String printerName) {
        for (PrintService service : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (service.getName().equals(printerName)) {
                return service;
            }
        }
        return null;
    }
}
