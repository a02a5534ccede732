/*
 * Shows a modal dialog where the user replaces the price of one item in a caller's list, then
 * refreshes that list's adapter. Each public show method builds the same layout and shows the
 * item's current price in a message. Its accept button rejects blank input or input that starts
 * with a dot, then hands the typed string to a matching private helper. Each helper writes the
 * string into the list item, notifies the adapter, hides the keyboard and dismisses the dialog.
 * showMe and the three Op variants also save the price through DataBaseHandler; showEditPrice and
 * showEditPriceIp change only the list. Every show call overwrites the shared dialog and view
 * fields, so one instance drives one open dialog at a time.
 */
package com.dalveza.coordinator.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.ErProcSelectAdapter_A;
import com.dalveza.coordinator.adapter.IpProcSelectAdapter_A;
import com.dalveza.coordinator.adapter.OpPrimaryTestSelectAdapter_A;
import com.dalveza.coordinator.adapter.OpSecondaryTestSelectAdapter_A;
import com.dalveza.coordinator.model.ProcedureAmountModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.model.TestsAndProcedures;
import com.dalveza.coordinator.v2.OutPatient.OpProcedureTestSelectAdapter_A;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EditPriceDialog {

    /**
     * Most show methods reassign this to the "#,##0.00" pattern; showEditPrimaryTestPrice and
     * showEditSecondaryTestPrice use a formatter passed in by the caller instead.
     */
    DecimalFormat formatter;
    /**
     * The helpers dismiss whatever dialog this field holds when accept is pressed, so a second
     * show call before the first dialog closes redirects that dismiss to the newer dialog.
     */
    Dialog dialog;
    TextView tv_message;
    EditText et_price;
    Button btn_accept, btn_cancel;
    CustomToast customToastMessage = new CustomToast();
    /**
     * Parsed copies of the item's price strings, used only to build the message and hint text; the
     * list keeps its prices as strings.
     */
    double amount;
    double editAmount;

    /**
     * Hides the soft keyboard using the EditText's window token; callers run this before dismiss
     * so the keyboard does not stay on screen after the dialog is gone.
     */
    private void closeEditText(EditText et_price, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_price.getWindowToken(), 0);
    }

    /**
     * Edits a TestsAndProcedures item: it shows the original price, hints the current price when
     * it differs, and on accept updates the list and then the database row keyed by procedure
     * code.
     */
    public void showMe(final Context context, final int position, final ArrayList<TestsAndProcedures> list, IpProcSelectAdapter_A ipProcSelectAdapter_a, DataBaseHandler dataBaseHandler,String coverage) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel disabled, back presses and outside taps do nothing, so the dialog closes
        // only through the accept path or the cancel button.
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        // Both price strings must parse as doubles; a null or non-numeric value throws here,
        // before the dialog is shown.
        amount = Double.parseDouble(list.get(position).getOriginalPrice());
        editAmount = Double.parseDouble(list.get(position).getProcedureAmount());
        // For example, 1234.5 formats as "1,234.50" and 0 as "0.00".
        formatter = new DecimalFormat("#,##0.00");
        tv_message.setText("Original Price is ₱ " + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcedureDesc());
        // The comparison is between raw strings, not numbers, so "100" against "100.00" counts as
        // different and still shows the hint.
        if (!list.get(position).getProcedureAmount()
                .equals(list.get(position).getOriginalPrice())) {
            et_price.setHint("Current Price is ₱ " + formatter.format(editAmount));
        }
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked as text. "" and ".5" both raise the same toast and leave the
                // dialog open, while "0.5" is accepted.
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    // The list is updated and the dialog dismissed first; the database write then
                    // reads the same text again from the EditText, which still holds it after
                    // dismissal.
                    editPrice(et_price.getText().toString(), list, position, ipProcSelectAdapter_a, et_price, context,"");
                    dataBaseHandler.updateTestAndProcedurePrice(list.get(position).getProcedureCode(), et_price.getText().toString());
                }
            }
        });
        // Cancel leaves the list, adapter and database untouched.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        // On a 1080-pixel-wide screen this gives 540. Only height and width are overridden on a
        // copy of the current attributes, so the other window settings carry over.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Variant for the ER adapter over TestProcedureModel. The same amount field supplies the
     * displayed price, no hint is set, and nothing is written to the database.
     */
    public void showEditPrice(final Context context, final int position, final ArrayList<TestProcedureModel> list, final ErProcSelectAdapter_A ipErProcSelectAdapter_a) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        amount = Double.parseDouble(list.get(position).getAmount());
        editAmount = Double.parseDouble(list.get(position).getAmount());
        formatter = new DecimalFormat("#,##0.00");
        tv_message.setText("Original Price is ₱ " + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcName());
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    // Passes the untrimmed text, so what is stored is exactly what the input
                    // filter allowed into the field.
                    editPriceEr(et_price.getText().toString(), list, position, ipErProcSelectAdapter_a, et_price, context);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Stores the typed string as is, for example "1500.5", without reformatting. The refresh,
     * keyboard hide and dismiss follow in that order.
     */
    private void editPriceEr(String price, ArrayList<TestProcedureModel> list, int position, ErProcSelectAdapter_A adapter, EditText et_price, Context context) {
        list.get(position).setAmount(price);
        // Logs the whole list as JSON after the change, which lets the new price be checked
        // against every other item.
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }

    /**
     * Same sequence as editPriceEr, but it writes the procedure amount of a TestsAndProcedures
     * item. The database save for this path happens back in showMe's accept handler, not here.
     */
    private void editPrice(String price, ArrayList<TestsAndProcedures> list, int position, IpProcSelectAdapter_A adapter, EditText et_price, Context context,String coverage) {
        list.get(position).setProcedureAmount(price);
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }

    /**
     * Op primary-test variant. The formatter parameter shadows the field and is the one used for
     * the message, so the caller decides how the original price looks.
     */
    public void showEditPrimaryTestPrice(final Context context, DataBaseHandler dbHandler, final int position, final ArrayList<TestProcedureModel> list, final OpPrimaryTestSelectAdapter_A adapter, DecimalFormat formatter) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        amount = Double.parseDouble(list.get(position).getAmount());
        editAmount = Double.parseDouble(list.get(position).getAmount());
        tv_message.setText("Original Price is ₱ " + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcName());
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    // The helper also receives dbHandler, so this path persists the price as well
                    // as updating the list.
                    editPriceOpPrimary(et_price.getText().toString(), list, position, adapter, et_price, context, dbHandler);

                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Saves first, building a ProcedureAmountModel from the item and the new price string, then
     * updates the in-memory item.
     */
    private void editPriceOpPrimary(String price, ArrayList<TestProcedureModel> list,
                                    int position, OpPrimaryTestSelectAdapter_A adapter,
                                    EditText et_price, Context context, DataBaseHandler dbHandler) {
        //add to database
        try {
            dbHandler.createOrUpdateProcedureAmount(new ProcedureAmountModel(list.get(position), price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        list.get(position).setAmount(price);
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }


    /**
     * Same flow as showEditPrimaryTestPrice, differing only in the adapter type it refreshes.
     */
    public void showEditSecondaryTestPrice(final Context context, DataBaseHandler dbHandler, final int position, final ArrayList<TestProcedureModel> list, final OpSecondaryTestSelectAdapter_A adapter, DecimalFormat formatter) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        amount = Double.parseDouble(list.get(position).getAmount());
        editAmount = Double.parseDouble(list.get(position).getAmount());
        tv_message.setText("Original Price is ₱ " + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcName());
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    editPriceOpSecondary(et_price.getText().toString(), list, position, adapter, et_price, context, dbHandler);

                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Same save-then-update sequence as editPriceOpPrimary, including continuing after a failed
     * save, for the secondary-test adapter.
     */
    private void editPriceOpSecondary(String price, ArrayList<TestProcedureModel> list,
                                      int position, OpSecondaryTestSelectAdapter_A adapter,
                                      EditText et_price, Context context, DataBaseHandler dbHandler) {
        //add to database
        try {
            dbHandler.createOrUpdateProcedureAmount(new ProcedureAmountModel(list.get(position), price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        list.get(position).setAmount(price);
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }

    /**
     * Op procedure-test variant. It builds its own "#,##0.00" formatter rather than taking one
     * from the caller, and persists through editPriceOpProcedureTest.
     */
    public void showEditProcedureTestPrice(final Context context, DataBaseHandler dbHandler, final int position, final ArrayList<TestProcedureModel> list, final OpProcedureTestSelectAdapter_A adapter) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        amount = Double.parseDouble(list.get(position).getAmount());
        editAmount = Double.parseDouble(list.get(position).getAmount());
        formatter = new DecimalFormat("#,##0.00");
        // Unlike showMe and showEditPrice, this message has no space between the peso sign and the
        // amount.
        tv_message.setText("Original Price is ₱" + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcName());
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    editPriceOpProcedureTest(et_price.getText().toString(), list, position, adapter, et_price, context, dbHandler);

                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Mirrors the other Op helpers: a save wrapped in try/catch, then the list update, adapter
     * refresh, keyboard hide and dismiss.
     */
    private void editPriceOpProcedureTest(String price, ArrayList<TestProcedureModel> list,
                                          int position, OpProcedureTestSelectAdapter_A adapter,
                                          EditText et_price, Context context, DataBaseHandler dbHandler) {
        //add to database
        try {
            dbHandler.createOrUpdateProcedureAmount(new ProcedureAmountModel(list.get(position), price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        list.get(position).setAmount(price);
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }

    /**
     * In-patient variant over TestProcedureModel; unlike showMe it does not save to the
     * database.
     */
    public void showEditPriceIp(final Context context, final int position, final ArrayList<TestProcedureModel> list, final IpProcSelectAdapter_A ipProcSelectAdapter_a) {
        // A new Dialog replaces the field's previous one without dismissing it.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});
        amount = Double.parseDouble(list.get(position).getAmount());
        editAmount = Double.parseDouble(list.get(position).getAmount());
        formatter = new DecimalFormat("#,##0.00");
        tv_message.setText("Original Price is ₱" + formatter.format(amount) + ".\nProcedure: " + list.get(position).getProcName());
        btn_accept = (Button) dialog.findViewById(R.id.btn_accept);
        btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_price.getText().toString().equals("")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else if (et_price.getText().toString().trim().substring(0, 1).equalsIgnoreCase(".")) {
                    customToastMessage.customToastMessage("Please fill up the required field", context);
                } else {
                    // This accept path calls no database method, so the edited amount lives only
                    // in the passed list.
                    editPriceIp(et_price.getText().toString(), list, position, ipProcSelectAdapter_a, et_price, context);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price, context);
                dialog.dismiss();
            }
        });

        dialog.show();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.50); //set width to 50% of screen width
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Sets the TestProcedureModel amount and refreshes the IpProcSelectAdapter_A passed in; no
     * database call is made.
     */
    private void editPriceIp(String price, ArrayList<TestProcedureModel> list,
                             int position, IpProcSelectAdapter_A adapter,
                             EditText et_price, Context context) {
        list.get(position).setAmount(price);
        Log.d("EDITTEDpRICE", new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(et_price, context);
        dialog.dismiss();
    }
}
