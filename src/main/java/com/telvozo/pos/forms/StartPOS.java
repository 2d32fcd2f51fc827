/*
 * JavaFX entry point of the till. init, run by the launcher before start, loads the settings,
 * connects to the database at AppLocal.dbUrl and executes the bundled schema script; start loads
 * the main view and hands this object to its controller, which can fetch the DataLogicSales
 * through getBean.
 */
package com.telvozo.pos.forms;

import com.telvozo.controllers.Controller;
import com.telvozo.dao.DataLogicSales;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javafx.application.Application;
import javafx.fxml.FXMLLoader;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.stage.Stage;

public class StartPOS extends Application implements AppView {

    /**
     * Created in init around the one connection opened there, and handed out by getBean.
     */
    private DataLogicSales dlSales;

    public static void main(final String[] args) {
        launch(args);
    }

    /**
     * Loads the settings, opens the database and runs the schema.
     */
    @Override
    public void init() throws Exception {
        AppLocal.loadProperties();
        // Needs loadProperties first, since dbUrl is null before it.
        final Connection connection = DriverManager.getConnection(AppLocal.dbUrl);
        // Only the stream and the statement close here; the connection stays open for
        // DataLogicSales.
        try (InputStream in = this.getClass().getResourceAsStream("/schema.sql"); Statement st = connection.createStatement()) {
            // The script is split on every semicolon, so it must not hold one inside a string
            // literal or a trigger body; blank pieces, such as the text after the last one, are
            // skipped.
            for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
        }
        this.dlSales = new DataLogicSales(connection);
    }

    /**
     * Opens the sales screen.
     */
    @Override
    public void start(final Stage stage) throws Exception {
        final FXMLLoader loader = new FXMLLoader(this.getClass().getResource("/com/telvozo/views/Controller.fxml"));
        final Parent root = loader.load();
        ((Controller) loader.getController()).init(this);
        stage.setTitle("ProCaisse");
        stage.setScene(new Scene(root));
        stage.show();
    }

    @Override
    public Object getBean(final String name) {
        // Only this exact class name is known; any other name gives null.
        return "com.telvozo.dao.DataLogicSales".equals(name) ? this.dlSales : null;
    }
}
