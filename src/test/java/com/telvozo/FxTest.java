package com.telvozo;

import com.telvozo.pos.forms.AppLocal;
import com.telvozo.pos.forms.StartPOS;
import com.telvozo.pos.notify.NotifyWindow;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * Starts ProCaisse as StartPOS does, with the settings file pointing at an in-memory database, and works its windows
 * on the JavaFX thread.
 */
public abstract class FxTest {

    protected static StartPOS app;
    protected static Stage stage;

    /** Writes the user's settings, runs the start's init, stores the rows, then opens the sales screen. */
    protected static void start(final String db, final String settings, final String... rows) throws Exception {
        try {
            // Startup throws once the toolkit is running. The catch lets every test class call
            // start.
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // one toolkit for all the tests
        }
        // Without this, closing the last window would end the toolkit and later tests could open
        // no windows.
        Platform.setImplicitExit(false);
        // DB_CLOSE_DELAY=-1 keeps the in-memory database until the JVM ends. Without it, the data
        // would vanish when the last connection closes.
        final String url = "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1";
        AppLocal.PROPERTIES_DIR.mkdirs();
        // Written before init, which reads this file. Keys left out here keep their shipped
        // values.
        Files.writeString(new File(AppLocal.PROPERTIES_DIR, "procaisse.properties").toPath(), "db.url=" + url + "\n" + settings);
        app = new StartPOS();
        app.init();
        // Rows are inserted after init, so the tables already exist.
        try (Connection connection = DriverManager.getConnection(url); Statement st = connection.createStatement()) {
            for (String sql : rows) {
                st.execute(sql);
            }
        }
        // Start must run on the JavaFX thread.
        stage = fx(() -> {
            final Stage s = new Stage();
            app.start(s);
            return s;
        });
    }

    protected static <T> T fx(final Callable<T> task) throws Exception {
        final FutureTask<T> future = new FutureTask<>(task);
        Platform.runLater(future);
        // Waits at most ten seconds. A failure in the task comes back as an ExecutionException,
        // and a hang as a TimeoutException.
        return future.get(10, TimeUnit.SECONDS);
    }

    private static List<Window> windows() {
        final List<Window> windows = new ArrayList<>(Window.getWindows());
        // Reversed so that the newest window is searched first.
        Collections.reverse(windows);
        return windows;
    }

    /** the node of that fx:id in the newest window that holds one */
    @SuppressWarnings("unchecked")
    protected static <T extends Node> T node(final String id) throws Exception {
        return fx(() -> {
            for (Window window : windows()) {
                final Node node = window.getScene().lookup("#" + id);
                if (node != null) {
                    return (T) node;
                }
            }
            // Null when no window holds a node of that id.
            return null;
        });
    }

    /** fires the button of that text in the newest window that holds one */
    protected static void click(final String text) throws Exception {
        fx(() -> {
            for (Window window : windows()) {
                for (Node node : window.getScene().getRoot().lookupAll(".button")) {
                    if (node instanceof Button && text.equals(((Button) node).getText())) {
                        ((Button) node).fire();
                        return null;
                    }
                }
            }
            throw new AssertionError("no button " + text);
        });
    }

    /** the texts of the notices on screen, which are closed */
    public static String takeNotices() throws Exception {
        final StringBuilder texts = new StringBuilder();
        // Notices are Swing windows, so they are read on the Swing thread and the call waits until
        // that is done.
        SwingUtilities.invokeAndWait(() -> {
            for (java.awt.Window window : java.awt.Window.getWindows()) {
                if (window instanceof NotifyWindow && window.isVisible()) {
                    // The notice text is the first component of the content pane.
                    texts.append(((JLabel) ((NotifyWindow) window).getContentPane().getComponent(0)).getText());
                    // Disposed so that the next call returns only new notices.
                    window.dispose();
                }
            }
        });
        return texts.toString();
    }
}
