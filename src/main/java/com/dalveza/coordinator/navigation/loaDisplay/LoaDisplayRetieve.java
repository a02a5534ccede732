/*
 * Holds the display logic for one LOA request screen. The helpers fill a TextView with procedure
 * descriptions, label the download buttons, pick instruction text and build a status header. The
 * header check runs the validity date through convertDate2 and then testExpiration, which compares
 * it with the day from currentDate. Four Retrofit requests report their outcomes to the
 * LoaDisplayCallBack given at construction. The Context supplies string resources and the username
 * read from SharedPref. The date helpers are static and need no instance.
 */
package com.dalveza.coordinator.navigation.loaDisplay;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.model.CancelRequestMember;
import com.dalveza.coordinator.model.ConfirmV2;
import com.dalveza.coordinator.model.CreateNewNoteReturn;
import com.dalveza.coordinator.model.LoaListReturn;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.LoaDisplayCallBack;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.AppInterface;
import com.dalveza.coordinator.utilities.services.AppService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoaDisplayRetieve {

    /**
     * Resolves string resources and reads the signed-in username from SharedPref for the request
     * bodies and parameters.
     */
    private Context context;
    /**
     * Each enqueued request ends in one call on this: a success method or onErrorService.
     */
    private LoaDisplayCallBack callBack;
    /**
     * Each request method asks this for a new AppInterface proxy rather than keeping one.
     */
    private AppService appService;

    public LoaDisplayRetieve(Context context, LoaDisplayCallBack loaDisplayCallBack) {
        this.callBack = loaDisplayCallBack;
        this.context = context;
        this.appService = new AppService(context);
    }

    /**
     * An empty array gives "Not Specified"; otherwise each code is looked up through db and the
     * descriptions are joined in array order.
     */
    public void getProcedureNames(TextView tv_procedureName, DataBaseHandler db, String[] procedureCodes) {
        if (procedureCodes.length == 0) {
            tv_procedureName.setText("Not Specified");
        } else {
            StringBuilder procedures = new StringBuilder();
             for (int i = 0; i < procedureCodes.length; i++) {
                 // Each description is followed by " \n", so two codes give two lines plus a
                 // trailing newline.
                 procedures.append(db.getProcedureDesc(procedureCodes[i])).append(" \n");
             }
             tv_procedureName.setText(procedures.toString());
        }
    }

    /**
     * When a PDF is available both buttons get the same view_loa label; otherwise each gets its
     * own download label.
     */
    public void setDownloadButton(boolean isPdfLoaAvailable, Button btn_downloadLoa, Button btn_downloadTestAuth) {
        //BUTTON DOWNLOAD
        if (isPdfLoaAvailable) {
            btn_downloadLoa.setText(context.getString(R.string.view_loa));
        } else {
            btn_downloadLoa.setText(context.getString(R.string.download_loa));
        }

        if (isPdfLoaAvailable) {
            btn_downloadTestAuth.setText(context.getString(R.string.view_loa));
        } else {
            btn_downloadTestAuth.setText(context.getString(R.string.download_test));
        }
    }

    /**
     * Returns an empty string when no type matches. Only the maternity branch uses contains, so
     * any type holding "MATERNITY CONSULTATION" matches it, while the other three types must match
     * exactly and are case-sensitive.
     */
    public String setInstructions(String type) {
        String title = "";
        if (type.equals("OTHER TEST")) {
            title = context.getString(R.string.other_test_instruction);
        } else if (type.equals("BASIC TEST")) {
            title = context.getString(R.string.basic_test_instructions);
        } else if (type.contains("MATERNITY CONSULTATION")) {
            title = context.getString(R.string.maternity_instruction);
        } else if (type.equals("CONSULTATION")) {
            title = context.getString(R.string.consultation_instruction);
        }
        return title;
    }

    /**
     * Formats today in the default locale as a three-letter month, two-digit day, " , " and
     * four-digit year, the pattern that convertDateToMMddyyyy and convertDate2 also use. It also
     * prints the current time to standard output.
     */
    public static String currentDate() {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());

        SimpleDateFormat df = new SimpleDateFormat("MMM dd , yyyy");
        String formattedDate = df.format(c.getTime());
        return formattedDate;

    }

    /**
     * Returns false only when today falls after the shifted validity date. The same day or an
     * earlier day returns true. Today comes from currentDate with the time of day dropped, so both
     * values are midnight dates and equal days compare as equal.
     */
    public static boolean testExpiration(String Exdate) {
        SimpleDateFormat simpleDate =  new SimpleDateFormat("MM/dd/yyyy");

        String currentDate = convertDateToMMddyyyy(currentDate());
        Date oldDate = null;
        Date currentDate2 = null;
        try {

            // Exdate is expected in the "MMM dd , yyyy" form that convertDate2 produces. The
            // string returned here must be in MM/dd/yyyy form, because the next line parses it
            // with that pattern.
            String exDateString = DateConverter.validityDatePLusDay(Exdate,2);
            oldDate = simpleDate.parse(exDateString);
            currentDate2 = simpleDate.parse(currentDate);
            Log.d("CURRENT DATE",""+currentDate2);
            Log.d("APPROVAL DATE",""+oldDate);

            if (currentDate2.after(oldDate)) {
                return false;
            } else if (currentDate2.before(oldDate)) {
                return true;
            } else if (currentDate2.equals(oldDate)) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when a parse fails, so an unreadable date counts as not expired.
        return true;
    }


    /**
     * Parses a date in the currentDate pattern and reformats it as MM/dd/yyyy with the default
     * locale.
     */
    public static String convertDateToMMddyyyy(String date) {
        String inputPattern = "MMM dd , yyyy";
        String outputPattern = "MM/dd/yyyy";
        SimpleDateFormat input = new SimpleDateFormat(inputPattern);

        Date d = null;
        try {
            d = input.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat output = new SimpleDateFormat(outputPattern);
        String s = output.format(d);
        return s;
    }

    /**
     * Parses date with the caller's format and rewrites it in the "MMM dd , yyyy" pattern. If
     * parsing fails, it returns an empty string.
     */
    public static String convertDate2(String date, SimpleDateFormat dateFormat) {
        String inputPattern = "MMM dd , yyyy";
        Date inputDate = null;

        String formattedDate = "";

        SimpleDateFormat output = new SimpleDateFormat(inputPattern);
        try {
            inputDate = dateFormat.parse(date);
            formattedDate = output.format(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * A status containing "AVAILED" (case-sensitive) takes priority over everything else. A
     * missing validity date gives "REQUEST PENDING" and an expired one gives "REQUEST EXPIRED". A
     * type outside the listed ones returns an empty string. status and transactionType must be
     * non-null.
     */
    public String setStatusHeader(String transactionType, String status, String validityDate) {
        String headerStatus = "";
        System.out.println("requestDatetime:" + validityDate);
        System.out.println("status:" + status);
        if (status.contains("AVAILED")) {
            headerStatus = "REQUEST AVAILED";
        } else {
            // Null, any casing of "NULL" and the empty string all count as no validity date.
            if (validityDate != null &&
                    !"NULL".equalsIgnoreCase(validityDate) &&
                    !"".equalsIgnoreCase(validityDate)) {
                // The validity date arrives as yyyy-MM-dd HH:mm, so it is reformatted to the
                // pattern testExpiration expects before the expiry check.
                if (testExpiration(convertDate2(validityDate, new SimpleDateFormat("yyyy-MM-dd HH:mm")))) {
                    //HEADER FOR REQUEST CONSULTATION AND PREMATERNITY
                    if (transactionType.equals("CONSULTATION") || transactionType.contains("MATERNITY")) {
                        // For example, type "CONSULTATION" with status "approved" gives "REQUEST
                        // SUBMITTED", while "DENIED" gives "REQUEST DENIED".
                        if (status.equalsIgnoreCase("APPROVED") || status.equalsIgnoreCase("PENDING")) {
                            headerStatus = "REQUEST SUBMITTED";
                        } else {
                            headerStatus = "REQUEST " + status;
                        }
                    } else if (transactionType.equalsIgnoreCase("BASIC TEST") || transactionType.equalsIgnoreCase("OTHER TEST") || transactionType.equalsIgnoreCase("PROCEDURE")) {
                        // Test and procedure types match ignoring case and always echo the raw
                        // status.
                        headerStatus = "REQUEST " + status;
                    }
                } else {
                    headerStatus = "REQUEST EXPIRED";
                }
            } else headerStatus = "REQUEST PENDING";
        }

        return headerStatus;
    }
    /**
     * Requests the form PDF for a service and hospital as the current user. The raw ResponseBody
     * goes to onJasperPdfSuccess unread, so the callback must consume and close it.
     */
    public void getMobileAppForms(int serviceId, String maceRequestBy, int hospitalId) {
        String userId = SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context);
        AppInterface apiInterface = this.appService.createApiService(AppInterface.class);
        retrofit2.Call<ResponseBody> call = apiInterface.getMobileAppForms(serviceId ,maceRequestBy, hospitalId, userId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx replies, so HTTP errors arrive here as
                // the fixed message rather than in onFailure.
                if (response.body() != null) {
                    callBack.onJasperPdfSuccess(response.body());
                } else {
                    callBack.onErrorService("no response to server");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                if (t != null && t.getMessage() != null)
                    callBack.onErrorService(t.getMessage());
                else
                    callBack.onErrorService("no response to server");
            }


        });
    }



    /**
     * Builds the cancel payload, stamped with the signed-in username as generatedBy, and posts it.
     */
    public void cancelRequestMember(Integer serviceId , Integer maceRequestBy, String status) {
        CancelRequestMember cancelRequestMember = new CancelRequestMember();
        cancelRequestMember.setServiceType(serviceId);
        cancelRequestMember.setMaceRequestId(maceRequestBy);
        cancelRequestMember.setStatus(status);
        cancelRequestMember.setGeneratedBy(SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context));
        AppInterface callService = this.appService.createApiService(AppInterface.class);
        retrofit2.Call<ConfirmV2> call = callService.cancelRequestMember(cancelRequestMember);
        call.enqueue(new Callback<ConfirmV2>() {
            @Override
            public void onResponse(retrofit2.Call<ConfirmV2> call, Response<ConfirmV2> response) {
                if (response.body() != null) {
                    // Any non-null ConfirmV2 counts as success; its contents are not inspected or
                    // passed on.
                    callBack.onCancelRequestMemberSuccess();
                } else {
                    callBack.onErrorService("no response to server");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ConfirmV2> call, Throwable t) {
                if (t != null && t.getMessage() != null)
                    callBack.onErrorService(t.getMessage());
                else
                    callBack.onErrorService("no response to server");
            }
        });
    }

    /**
     * Fetches one request by hospital code, member code and request id. The result is delivered
     * through onSuccessLoaList as a LoaListReturn.
     */
    public void getSingleLoa(String hospitalCode, String memberCode, int reqId) {
        AppInterface apiInterface = this.appService.createApiService(AppInterface.class);
        retrofit2.Call<LoaListReturn> call = apiInterface.getLoaByHospitalAndMemberCode(hospitalCode, memberCode, reqId);
        call.enqueue(new Callback<LoaListReturn>() {
            @Override
            public void onResponse(retrofit2.Call<LoaListReturn> call, retrofit2.Response<LoaListReturn> response) {
                if (response.body() != null) {
                    callBack.onSuccessLoaList(response.body());
                } else {
                    callBack.onErrorService("cannot connect to server");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<LoaListReturn> call, Throwable t) {
                // Only a null Throwable falls back to the fixed text here; its message is
                // forwarded as returned, even if null.
                if (t != null)
                    callBack.onErrorService(t.getMessage());
                else
                    callBack.onErrorService("cannot connect to server");
            }
        });
    }


    /**
     * Posts a new note for the request identified by key, authored by the signed-in username.
     */
    public void sendNewRemarks(String key, int reqType, String comment) {
        AppInterface apiInterface = this.appService.createApiService(AppInterface.class);
        retrofit2.Call<CreateNewNoteReturn> call = apiInterface.createNewNote(12, key, SharedPref.getStringValue(SharedPref.USER, SharedPref.masterUSERNAME, context), reqType, comment);
        call.enqueue(new Callback<CreateNewNoteReturn>() {
            @Override
            public void onResponse(retrofit2.Call<CreateNewNoteReturn> call, Response<CreateNewNoteReturn> response) {
                // A parsed reply counts as success only if its own responseCode is 200; any other
                // code reports the generic error.
                if (response.body() != null && response.body().getResponseCode() == 200) {
                    callBack.onSendNewRemarksSuccess(response.body());
                } else {
                    callBack.onErrorService("no response to server");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CreateNewNoteReturn> call, Throwable t) {

                if (t != null && t.getMessage() != null)
                    callBack.onErrorService(t.getMessage());
                else
                    callBack.onErrorService("no response to server");
            }
        });
    }
}
