/*
 * Static helpers that turn possibly null or numeric values into display strings.
 */
package com.dalveza.coordinator.utilities;

import java.text.DecimalFormat;

public class NullCheck {

    public static String checkSingleString(String smthing){
        // Null becomes an empty string and anything else is trimmed, e.g. "  A1 " gives "A1".
        return   smthing == null ? "" : smthing.trim();
    }

    public static String checkMemLimits(int memLimit){

        try {
            double memlimit = Double.parseDouble(String.valueOf(memLimit));
            // Groups thousands and keeps at most two decimals, e.g. 1500000 gives "1,500,000";
            // separators follow the default locale.
            DecimalFormat formatter = new DecimalFormat("#,###.##");
            String formatted = formatter.format(memlimit);
            return formatted;

        }catch (Exception e){
            return "";
        }
    }
}
