package com.dalveza.coordinator.navigation.QRscan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalveza.coordinator.model.QrVerificationReturn;
import com.dalveza.coordinator.navigation.implement.QrScanImplement;
import com.dalveza.coordinator.navigation.memberSearch.MemberSearchActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;

/**
 * Scans a member's QR code with the scanner app, verifies the code and goes back to member search
 * with the verification code and the scanned member code. A cancelled scan just closes this screen.
 */
public class QrScanActivity extends AppCompatActivity implements QrScanImplement.CallBack {

    /**
     * Request code for the scan. Any value works as long as no other request of this activity uses
     * it.
     */
    private static final int SCAN_RQ = 400;

    Context context;
    QrScanImplement implement;
    LoadCreator load;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        implement = new QrScanImplement(context, this);
        load = new LoadCreator(context);
        load.setProperties();

        // A recreated screen keeps waiting for the scan it already started.
        if (savedInstanceState == null) {
            // Uses the ZXing Barcode Scanner intent. Without an app that handles it, the screen
            // closes at once.
            Intent scan = new Intent("com.google.zxing.client.android.SCAN");
            // Limits the scanner to QR codes.
            scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
            try {
                startActivityForResult(scan, SCAN_RQ);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_RQ) {
            // A cancelled scan, missing data or a null SCAN_RESULT all close the screen.
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
                load.setLoadingMessage();
                load.startLoad();
                // Surrounding spaces are trimmed before the code is verified.
                implement.getMemberQrVerification(data.getStringExtra("SCAN_RESULT").trim());
            } else {
                finish();
            }
        }
    }

    @Override
    public void onQrVerificationSuccess(QrVerificationReturn qrVerificationReturn, String memberCode) {
        load.checkIfLoading();
        // The search screen that opened this one is replaced by a new one that reads the extras.
        Intent intent = new Intent(context, MemberSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(Constant.QR_VERIFICATION_CODE, qrVerificationReturn.getVerificationCode());
        intent.putExtra(Constant.MEMBER_CODE, memberCode);
        startActivity(intent);
        finish();
    }

    @Override
    public void onQrVerificationError(String msg) {
        load.checkIfLoading();
        // The dialog cannot be cancelled, so its button is the only way out, and that button
        // closes this screen.
        AlertDialogCustom.showSingleButtonDialog(context, "", ErrorMessage.setErrorMessage(msg), "", this::finish);
    }
}
