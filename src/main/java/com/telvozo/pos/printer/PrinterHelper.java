package com.telvozo.pos.printer;

import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.notify.NPosition;
import com.telvozo.pos.notify.NotifyType;
import com.telvozo.pos.notify.NotifyWindow;
import com.telvozo.pos.util.LogToFile;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JFrame;

public class PrinterHelper {

    /** ESC p 0 25 250: pulse on pin 2 to open the cash drawer */
    private static final byte[] OPEN_DRAWER = {27, 'p', 0, 25, (byte) 250};

    /**
     * Sends the drawer pulse to the receipt printer of the settings, port 9100.
     */
    public void openCashDrawer() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(AppLocal.printerIp, 9100), 3000);
            final OutputStream os = socket.getOutputStream();
            os.write(OPEN_DRAWER);
            os.flush();
        } catch (IOException ex) {
            LogToFile.log("sever", null, ex);
            new NotifyWindow(new JFrame(), NotifyType.ERROR_NOTIFICATION, "L'ouverture du tiroir-caisse a \u00e9chou\u00e9.", 1500, NPosition.CENTER);
        }
    }
}
