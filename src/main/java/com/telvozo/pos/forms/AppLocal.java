/*
 * Process-wide settings held in static fields: loadProperties fills them from a shipped properties
 * resource and an optional user file, and other classes read the fields directly. The values stay
 * null or false until loadProperties has run, so it must come first; StartPOS.init calls it before
 * opening the database.
 */
package com.telvozo.pos.forms;

import com.telvozo.pos.util.LogToFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javafx.stage.Stage;

public class AppLocal {

    /** the folder of the log file, where the user's settings are read */
    public static final File PROPERTIES_DIR = new File(LogToFile.logFile).getParentFile();

    /** the pop-up stages that are open */
    public static List<Stage> listPopUp = new ArrayList<>();

    /**
     * These stay null, or false for the booleans, until loadProperties runs; lat and lon are kept
     * as the text read, not parsed.
     */
    public static String dbUrl;
    public static String printerIp;
    public static String routeUrl;
    public static String addressResto;
    public static String lat;
    public static String lon;
    public static boolean printerLabelEPL;
    public static boolean autoCutter;

    /**
     * Reads the shipped default settings, then the file of the same name in ~/procaisse-properties/ (created here)
     * over them.
     */
    public static void loadProperties() throws IOException {
        final Properties props = new Properties();
        // The resource must exist: if it is missing, the stream is null and load throws
        // NullPointerException.
        try (InputStream in = AppLocal.class.getResourceAsStream("/procaisse.properties")) {
            props.load(in);
        }
        // The result of mkdirs is ignored; if the folder can't be made, exists() below is false
        // and only the defaults apply.
        PROPERTIES_DIR.mkdirs();
        final File userFile = new File(PROPERTIES_DIR, "procaisse.properties");
        if (userFile.exists()) {
            // Loading into the same Properties lets user keys replace defaults one by one; keys
            // absent from the user file keep the shipped values.
            try (InputStream in = new FileInputStream(userFile)) {
                props.load(in);
            }
        }
        dbUrl = props.getProperty("db.url");
        printerIp = props.getProperty("printer.ip");
        routeUrl = props.getProperty("route.url");
        addressResto = props.getProperty("resto.address");
        lat = props.getProperty("resto.lat");
        lon = props.getProperty("resto.lon");
        // parseBoolean gives true only for "true" in any letter case; a missing key gives false.
        printerLabelEPL = Boolean.parseBoolean(props.getProperty("label.epl"));
        autoCutter = Boolean.parseBoolean(props.getProperty("label.autocutter"));
    }
}
