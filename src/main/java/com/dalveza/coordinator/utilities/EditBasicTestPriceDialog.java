/*
 * Shows a modal dialog for overriding the price of one procedure in a list. showOpBasicTestDialog
 * builds the dialog and shows the item's current amount. On accept it checks the typed text, then
 * editBasicPrice saves the price through DataBaseHandler, writes it into the list item and
 * refreshes the adapter. The dialog and its views are held in fields, so editBasicPrice dismisses
 * whichever dialog the latest show call created.
 */
package com.dalveza.coordinator.utilities;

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
import com.dalveza.coordinator.model.ProcedureAmountModel;
import com.dalveza.coordinator.model.TestProcedureModel;
import com.dalveza.coordinator.v2.OutPatient.OpBasicTestSelectAdapter_A;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EditBasicTestPriceDialog {
    Dialog dialog;
    EditText et_price;
    TextView tv_message;
    Button btn_accept, btn_cancel;
    DecimalFormat formatter;
    double editAmount, amount;

    CustomToast customToastMessage = new CustomToast();

    public EditBasicTestPriceDialog() {
    }

    /**
     * Hides the soft keyboard tied to editText's window; called before each dismissal.
     */
    private void closeEditText(EditText editText, Context context) {
        InputMethodManager inputMethodManager =

                (InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE);

        inputMethodManager.hideSoftInputFromWindow(
                editText.getWindowToken(), 0);
    }


    public void showOpBasicTestDialog(final Context context, final DataBaseHandler dbHandler, final int position,
                                      final ArrayList<TestProcedureModel> list, OpBasicTestSelectAdapter_A adapter,
                                      DecimalFormat formatter) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_amount);
        dialog.getWindow().setWindowAnimations(R.style.CustomDialogAnimation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps don't close the dialog; only the two buttons do.
        dialog.setCancelable(false);

        final TestProcedureModel model = list.get(position);
        tv_message = dialog.findViewById(R.id.tv_message);


        et_price = (EditText) dialog.findViewById(R.id.et_price);
        et_price.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(8, 2)});

        // model.getAmount() must hold a parseable number, otherwise parseDouble throws
        // NumberFormatException before the dialog appears.
        amount = Double.parseDouble(model.getAmount());
        editAmount = Double.parseDouble(model.getAmount());
        String formattedAmount = formatter.format(amount);

        String message = "Original Price is \u20B1 "+formattedAmount+".\n" +
                "Procedure: "+ model.getProcName();
        tv_message.setText(message);

        btn_accept = dialog.findViewById(R.id.btn_accept);
        btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is rejected with a toast and the dialog stays open.
                if((et_price.getText().toString()).equals("")){
                    String message = "Please fill up the required field";
                    customToastMessage.customToastMessage(message, context);
                } else if(et_price.getText().toString().trim().substring(0,1).equalsIgnoreCase(".") ){
                    String message = "Please fill up the required field";
                    customToastMessage.customToastMessage(message, context);
                }else {
                    editBasicPrice(et_price.getText().toString(),list,position,adapter,et_price,context,dbHandler);
                    // model is the same object as list.get(position), so this writes the price
                    // that editBasicPrice already stored.
                    model.setAmount(et_price.getText().toString());
                }

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeEditText(et_price,context);
                dialog.dismiss();
            }
        });

        dialog.show();


        // Width is half the screen, set once the dialog is showing; e.g. a 1080 px wide screen
        // gives 540 px, and height wraps content.
        int _width = context.getResources().getDisplayMetrics().widthPixels;
        int _amountwidth = (int) (_width * 0.50);

        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings and changes only width
        // and height.
        p.copyFrom(dialog.getWindow().getAttributes());

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = _amountwidth;
        dialog.getWindow().setAttributes(p);
    }
    /**
     * Saves to the database first. An exception there is only printed, and the list, adapter and
     * dialog are still updated, so the shown price can differ from the stored one.
     */
    private void editBasicPrice(String price,ArrayList<TestProcedureModel> list,int position,
                                OpBasicTestSelectAdapter_A adapter,EditText editText,Context context,DataBaseHandler dbHandler){
        try {
            dbHandler.createOrUpdateProcedureAmount(new ProcedureAmountModel(list.get(position),price));
        } catch (Exception e) {
            e.printStackTrace();
        }
        list.get(position).setAmount(price);
        // Logs the whole list as JSON under the tag EDITTEDpRICE.
        Log.d("EDITTEDpRICE",new Gson().toJson(list));
        adapter.notifyDataSetChanged();
        closeEditText(editText,context);
        dialog.dismiss();
    }
}
