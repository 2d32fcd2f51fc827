/*
 * Prints one label in each printer mode to a loopback listener on port 9100 and checks the
 * commands it receives. It then checks the PDF left in the temporary directory. A second test
 * checks the notice shown when the named printer is not found.
 */
package com.telvozo.pos.util;

import com.telvozo.FxTest;
import com.telvozo.pos.forms.AppLocal;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class GenPDFTest {

    /**
     * Generates one label, then takes the next connection and reads everything sent; decoding as
     * Windows-1252 keeps é as one character.
     */
    private static String printLabel(final ServerSocket printer, final boolean doCut) throws Exception {
        new GenPDF().generateLabelPdf("127.0.0.1", "Etiquettes", "Livraison", "42", "Pizza Reine", "1/2", "Sans oignons", "10/12/2026 12:30", "Pay\u00e9e", doCut);
        try (Socket connection = printer.accept(); InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), "Windows-1252");
        }
    }

    @Test
    void labelGoesToTheNetworkPrinterAsEplOrTsplWithOrWithoutCut() throws Exception {
        final File filled = new File(System.getProperty("java.io.tmpdir"), "generated.pdf");
        // Deleted first, so the check at the end sees a file written by these prints.
        filled.delete();
        // One listener serves all four prints; each accept takes the next connection.
        try (ServerSocket printer = new ServerSocket(9100, 1, InetAddress.getLoopbackAddress())) {
            // EPL mode: the label starts with N and ends with P1.
            AppLocal.printerLabelEPL = true;
            final String epl = printLabel(printer, true);
            assertTrue(epl.startsWith("N\n") && epl.contains("A35,20,0,3,1,1,R,'42'\n") && epl.contains("A580,260,0,3,1,1,N,'Pay\u00e9e'\n") && epl.endsWith("'Sans oignons'\nP1\n"), epl);
            AppLocal.printerLabelEPL = false;
            // TSPL mode: the three prints below show CUTy only when autoCutter and doCut are both
            // set.
            AppLocal.autoCutter = true;
            final String tspl = printLabel(printer, true);
            assertTrue(tspl.startsWith("BD25,15,810,312,B,3\n") && tspl.contains("T35,80,4,1,1,0,0,N,B,'Pizza Reine'\n") && tspl.endsWith("CUTy\nP1\n"), tspl);
            assertTrue(printLabel(printer, false).endsWith("'Sans oignons'\nCUTn\nP1\n"));
            AppLocal.autoCutter = false;
            // With autoCutter off, a doCut of true still yields CUTn.
            assertTrue(printLabel(printer, true).endsWith("'Sans oignons'\nCUTn\nP1\n"));
        }
        // The PDF must hold the product, the note and the order number.
        try (PDDocument pdf = PDDocument.load(filled)) {
            final String text = new PDFTextStripper().getText(pdf);
            assertTrue(text.contains("Pizza Reine") && text.contains("Sans oignons") && text.contains("42"), text);
        }
    }

    @Test
    void aPrinterNameThatNoPrinterHasShowsANotice() throws Exception {
        // With no IP and an unknown printer name, the notice text below is expected.
        new GenPDF().generateLabelPdf(null, "Imprimante absente", "Livraison", "42", "Pizza Reine", "1/2", "", "10/12/2026 12:30", "Pay\u00e9e", true);
        assertTrue(FxTest.takeNotices().contains("Il se peut que le cable de l'imprimante est d\u00e9branch\u00e9."));
    }
}
