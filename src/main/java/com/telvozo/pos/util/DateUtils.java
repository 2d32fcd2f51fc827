package com.telvozo.pos.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * @return the date as digits only (yyyyMMdd), for a barcode
     */
    public static String formatDateForBarCode(final Date date) {
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }
}
