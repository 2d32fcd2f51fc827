package com.telvozo.pos.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes one record to logFile per call. Each call opens the file, logs, and closes it again.
 */
public class LogToFile {

    protected static final Logger logger = Logger.getLogger("PROCAISSE_LOG : 4.1.29");
    
    public static String logFile=System.getProperty("user.home")+File.separator+"procaisse-properties"+File.separator+"procaisse_log.xml";
    public static void log(String type,String msg,Exception ex){
        FileHandler fh=null;
        try {
            
            // The handler is opened in append mode and attached for this call only; finally
            // removes and closes it, so handlers never pile up on the shared logger. FileHandler's
            // default formatter is XML, which matches the file name.
            fh = new FileHandler(logFile,true);
            logger.addHandler(fh);

            
        // An unknown type logs at CONFIG. Records below the logger's effective level, which is
        // INFO by default, are dropped.
        switch (type) {
            // The case label must match callers' spelling exactly. ex must not be null here
            // because getMessage is called on it, and msg is ignored.
            case "sever":
                System.out.println("_+_+_+_+_+_+_+_"+ex.getMessage());
                // For SEVERE errors, pass the exception as a parameter
                logger.log(Level.SEVERE, null, ex);
                System.out.println("_+_+_+_+_+_+_+_"+ex.getMessage());
                break;
            case "info":
                // For INFO, just pass the statement-of-fact string
                logger.log(Level.INFO, msg, ex);
                break;
            case "warning":
                // For WARNING, just pass the statement-of-fact string
                logger.log(Level.WARNING, msg, ex);
                // an empty warning message is also logged at INFO level
                if(msg.equals(""))
                    logger.log(Level.INFO, msg, ex);
                break;
            case "config":
                // For CONFIG, just pass the statement-of-fact string
                logger.log(Level.CONFIG, msg, ex);
                break;
            case "fine":
                // For FINE, just pass the statement-of-fact string
                logger.log(Level.FINE, msg, ex);
                break;
            case "finer":
                // For FINER, just pass the statement-of-fact string
                logger.log(Level.FINER, msg, ex);
                break;
            case "finest":
                // For FINEST, just pass the statement-of-fact string
                logger.log(Level.FINEST, msg, ex);
                break;
            default:
                logger.log(Level.CONFIG, msg, ex);
        }   
       
        } catch (SecurityException ex1) {
            logger.log(Level.SEVERE, null, ex1);
        } catch (IOException ex1) {
            Logger.getLogger(LogToFile.class.getName()).log(Level.SEVERE, null, ex1);
        }
        finally{
            if(fh!=null) {
                logger.removeHandler(fh);
                fh.close();
            }
        }
    }
}
