package com.sytelor.app.soorin.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the thousands of a price, e.g. "1250000" gives "1,250,000".
 */
public class PriceFormatter {

    public static String format(String price) {
        try {
            // Commas are dropped first, so an already grouped value comes out the same. An empty
            // or unreadable value is returned as it is.
            return new DecimalFormat("#,###.##########", DecimalFormatSymbols.getInstance(Locale.US))
                    .format(new BigDecimal(price.replace(",", "")));
        } catch (Exception e) {
            // A null price also ends here and comes back as null.
            return price;
        }
    }
}
