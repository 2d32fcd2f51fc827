package com.telvozo.format;

import java.text.NumberFormat;
import java.util.Locale;

public enum Formats {

    /** an amount in euros, French format: "2,50 €" */
    CURRENCY;

    public String formatValue(final Object value) {
        return NumberFormat.getCurrencyInstance(Locale.FRANCE).format(value);
    }
}
