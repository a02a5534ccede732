/*
 * Turns a raw network or server error message into short user-facing text by substring matching.
 * setErrorMessage always finishes through the maintenance check, which swaps in a maintenance
 * notice during the daily 17:00–18:00 local window. The one exception is when an exception sends
 * it to the fixed fallback.
 */
package com.dalveza.coordinator.utilities;

import java.util.Calendar;

public class ErrorMessage {

    public static String setErrorMessage(String errorMessage) {
        try {
            String errorWanted = "";
            // Branches are tried top to bottom and the first match wins. For example, "HTTP 500
            // Internal Server Error" takes the first branch, and "connect timed out" is taken by
            // the second before the later timeout branch. Unmatched text, including an empty
            // string, falls to the default.
            if (errorMessage.contains("unexpected end of stream") || errorMessage.contains("404") || errorMessage.contains("500")) {
                errorWanted = "MACE cannot connect to the server.";
            } else if (errorMessage.contains("Connection timed out") || errorMessage.contains("connect timed out")) {
                errorWanted = "Connection timed out. Please try again.";
            } else if (errorMessage.contains("Failed to connect to") || errorMessage.contains("failed to connect to") ||
                    errorMessage.contains("no response to server")) {
                errorWanted = "Cannot connect to server";
            } else if (errorMessage.contains("Unable to resolve host")) {
                errorWanted = "Cannot connect to server, please check your internet connection";
            } else if(errorMessage.contains("no list retrieve")){
                errorWanted = "No List Retrieve";
            } else if (errorMessage.contains("timeout") || errorMessage.contains("time out") ||
                    errorMessage.contains("java.net.SocketTimeoutException")
                    || errorMessage.contains("connection reset") || errorMessage.contains("query has timed out")) {
                errorWanted = "Connection Time Out";
            } else {
                errorWanted = "Cannot connect to server";
            }

            return checkIfUnderMaintenanceWindow(errorWanted);
        } catch (Exception e) {
            // A null message throws on contains and ends here, skipping the maintenance check.
            return "Cannot connect to server";
        }
    }

    private static String checkIfUnderMaintenanceWindow(String errorMessage) {
        //MAINTENANCE CHECKER
        //5PM to 6PM
        Calendar calendar1 = Calendar.getInstance();
        // Both bounds take today's date in the default time zone; a current time between 17:00 and
        // 18:00 replaces the given text with the maintenance notice.
        calendar1.set(Calendar.HOUR_OF_DAY, 17);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 000);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.HOUR_OF_DAY, 18);
        calendar2.set(Calendar.MINUTE, 0);
        calendar2.set(Calendar.SECOND, 0);
        calendar2.set(Calendar.MILLISECOND, 000);

        Calendar now = Calendar.getInstance();

        if ((now.after(calendar1) || now.equals(calendar1)) && (now.before(calendar2) || now.equals(calendar2))) {
            errorMessage = "MACE is under Maintenance, Please try again later";
        }
        return errorMessage;
    }

}
