/*
 * Builds display text for request records and applies it to Android views: names in two orders,
 * consult type suffixes picked by service code, status headers and colors, and prices. Status
 * strings are matched against the values held in Constant. setAwaitingOrClaimsStatusColor relies
 * on setTextViewValue to hide a blank header.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.navigation.loaDisplay.LoaListCardRetrieve;
import com.dalveza.coordinator.utilities.services.AppInterface;

import java.text.DecimalFormat;

public class CombineString {

    /**
     * Null or empty parts become empty strings, and parts are not trimmed. Without a last name the
     * comma is dropped: ("CRUZ", "ANA", "B") gives "CRUZ, ANA B", while ("", "ANA", null) gives
     * "ANA " with a trailing space.
     */
    public static String setFullNameLastFirstMiddle(String lastName, String firstName, String middleName) {
        String fieldDoctorLast = lastName;
        String fieldDoctorFirst = firstName;
        String fieldDoctorMid = middleName;
        if (lastName==null|| lastName.isEmpty()){
            fieldDoctorLast = "";
        }
        if (firstName==null|| firstName.isEmpty()){
            fieldDoctorFirst = "";
        }
        if (middleName==null|| middleName.isEmpty()){
            fieldDoctorMid = "";
        }
        if (fieldDoctorLast==null||fieldDoctorLast.isEmpty()){
            return fieldDoctorFirst + " " + fieldDoctorMid;
        }
        return fieldDoctorLast + ", " + fieldDoctorFirst + " " + fieldDoctorMid;
    }

    /**
     * Each non-empty part is trimmed and joined with single spaces, so (" ANA ", null, "CRUZ")
     * gives "ANA CRUZ". An empty first name leaves a leading space: (null, "B", "CRUZ") gives " B
     * CRUZ".
     */
    public static String setFullNameFirstMiddleLast(String firstName, String middleName, String lastName) {
        if (firstName==null || firstName.isEmpty()) {
            firstName = "";
        }
        if (middleName==null || middleName.isEmpty()) {
            middleName = "";
        }
        if (lastName==null || lastName.isEmpty()) {
            lastName = "";
        }
        String memberName = (firstName.isEmpty() ? firstName : firstName.trim())
                + (middleName.isEmpty() ? "" : " " + middleName.trim())
                + (lastName.isEmpty() ? "" : " " + lastName.trim());
        return memberName;
    }

    /**
     * Codes "3", "4" and "5" match Constant's BASIC_TEST, OTHER_TEST and PROCEDURE service types.
     * Any other code, or null, returns consultType unchanged; a null consultType with "3" yields
     * "null WITH PRESCRIBED BASIC TEST".
     */
    public static String setConsultType(String consultType, String typeCode) {
        if (typeCode==null){
            typeCode = "";
        }
        if (typeCode!=null && !typeCode.isEmpty()){
            if (typeCode.equals("3")){
                consultType += " WITH PRESCRIBED BASIC TEST";
            } else if (typeCode.equals("4")){
                consultType += " WITH PRESCRIBED OTHER TEST";
            } else if (typeCode.equals("5")){
                consultType += " WITH PRESCRIBED PROCEDURE";
            }
        }

        return consultType;
    }

    public static String setReasonForConsult(String reason) {
        return "REASON FOR CONSULT: "+reason;
    }

    public static void setConnection(TextView txtViewConnection, Context context) {
        try{
            // The label hides when AppInterface.ENDPOINT contains "mace2"; if ENDPOINT is null,
            // contains throws and the catch hides the label.
            txtViewConnection.setVisibility(AppInterface.ENDPOINT.contains("mace2") ? View.GONE : View.VISIBLE);
            txtViewConnection.setText("Connected To : "+"LOCAL");
        } catch (Exception e) {
            txtViewConnection.setVisibility(View.GONE);
        }
    }

    /**
     * Null or blank text hides the view; other text is trimmed and set, but visibility is not
     * restored, so a view hidden earlier stays hidden.
     */
    public static void setTextViewValue(TextView textView, String text){
        if (text==null || text.trim().isEmpty()){
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text.trim());
        }
    }

    /**
     * consultType and status must be non-null, or equalsIgnoreCase throws. An approved
     * CONSULTATION or MATERNITY CONSULTATION shows "REQUEST SUBMITTED"; otherwise the result is
     * "REQUEST " plus the status, e.g. "REQUEST PENDING".
     */
    public static String setStatusHeader(String consultType, String status, String autoAppr) {
        String fieldStatusHeader;
        if (consultType.equalsIgnoreCase("CONSULTATION") || consultType.equalsIgnoreCase("MATERNITY CONSULTATION")) {
            // Approved consultations are shown as submitted
            if (status.equalsIgnoreCase(Constant.REQUEST_APPROVED)) {
                fieldStatusHeader =  "REQUEST " + "SUBMITTED";
            } else {
                fieldStatusHeader =  "REQUEST " + status;
            }
        } else {
            fieldStatusHeader = "REQUEST "+ status;
        }
        return fieldStatusHeader;
    }

    public static void setStatusColor(LinearLayout rlStatus, Context context, String status) {
        // Matching is exact and case-sensitive; an unlisted status keeps the old background, and a
        // null status throws from the string switch.
        switch (status) {
            case "PENDING":
            case "OVERRID/PENDING":
                rlStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.status_pending));
                break;
            case "CANCELLED":
            case "OVERRIDE/CANCELLED":
                rlStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.status_cancelled));
                break;
            case "APPROVED":
            case "OVERRIDE/APPROVED":
                rlStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.status_approve));
                break;
            case "DISAPPROVED":
            case "OVERRIDE/DISAPPROVED":
                rlStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.status_disapprove));
                break;
        }
    }

    public static void setAwaitingOrClaimsStatusColor(LinearLayout rlStatusAv, TextView txtHeaderAv, Context context, LoaListCardRetrieve cardRetrieve) {
        // Awaiting info wins over claims status for both the background and the header text; when
        // neither applies, the bar is hidden and setTextViewValue hides the header on the null
        // claims status.
        rlStatusAv.setVisibility(cardRetrieve.isAwaitingInfo() || cardRetrieve.getClaimsStatus()!=null ? View.VISIBLE : View.GONE);
        rlStatusAv.setBackground(cardRetrieve.isAwaitingInfo() ? ContextCompat.getDrawable(context, R.drawable.awaiting_background) : ContextCompat.getDrawable(context, R.drawable.availed_background));
        CombineString.setTextViewValue(txtHeaderAv, cardRetrieve.isAwaitingInfo() ? context.getString(R.string.awaiting_other_info) : cardRetrieve.getClaimsStatus());
    }

    /**
     * Null counts as "0", giving PRICE_TAG + "0.00"; "1234.5" gives PRICE_TAG + "1,234.50". Text
     * that fails to parse follows the tag unformatted.
     */
    public static String setPriceFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("#,##0.00");
        if (amount == null) {
            amount = "0";
        }
        try {
            double v = Double.parseDouble(amount);
            return Constant.PRICE_TAG + formatter.format(v);
        } catch (Exception e) {
            return Constant.PRICE_TAG + amount;
        }
    }


}
