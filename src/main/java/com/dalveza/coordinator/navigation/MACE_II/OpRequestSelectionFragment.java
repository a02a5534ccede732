package com.dalveza.coordinator.navigation.MACE_II;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.utilities.Constant;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.v2.OutPatient.OpActivity;
import com.dalveza.coordinator.v2.OutPatient.OpAvailService;

import org.greenrobot.eventbus.EventBus;

/**
 * The choice of out-patient request. Only the requests the member's services allow are offered.
 * A choice replaces this fragment with the host's request form and tells the form which request
 * to set up.
 */
public class OpRequestSelectionFragment extends Fragment implements View.OnClickListener {

    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_op_request_selection, container, false);
        context = getActivity();
        // The three flags are read once, when the view is built. A change to them shows only after
        // the view is created again.
        boolean withConsult = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasConsultation, context);
        boolean withOtherTest = SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasOtherTest, context);
        // Maternity is a consultation, so it also needs the consultation service.
        boolean withMaternity = withConsult && SharedPref.getBooleanValue(SharedPref.USER, SharedPref.hasMaternity, context);

        setupChoice(v, R.id.btn_reqConsultation, withConsult);
        setupChoice(v, R.id.btn_reqMaternity, withMaternity);
        // Basic test, other test and procedure share one flag, so they are shown or hidden
        // together.
        setupChoice(v, R.id.btn_reqBasicTest, withOtherTest);
        setupChoice(v, R.id.btn_reqOtherTest, withOtherTest);
        setupChoice(v, R.id.btn_reqProcedure, withOtherTest);
        return v;
    }

    /**
     * A hidden choice still gets the listener, but a GONE view cannot be clicked.
     */
    private void setupChoice(View v, int id, boolean isAvailable) {
        View choice = v.findViewById(id);
        choice.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        choice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A click on an id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btn_reqConsultation:
                openRequest(Constant.OP_CONSULTATION);
                break;
            case R.id.btn_reqMaternity:
                openRequest(Constant.OP_MATERNITY);
                break;
            case R.id.btn_reqBasicTest:
                openRequest(Constant.OP_BASIC_TEST);
                break;
            case R.id.btn_reqOtherTest:
                openRequest(Constant.OP_OTHER_TEST);
                break;
            case R.id.btn_reqProcedure:
                openRequest(Constant.OP_PROCEDURE);
                break;
        }
    }

    /**
     * The forms register with EventBus in onStart and the event is not sticky, so the transaction
     * is run at once (commitNow) and the event posted after the form has started.
     */
    private void openRequest(String request) {
        FragmentActivity activity = getActivity();
        boolean isOpActivity = activity instanceof OpActivity;
        // The host decides the form: OpActivity gets OpAvailService, and every other host gets
        // MACEII_OpAvailServices.
        Fragment fragment = isOpActivity ? new OpAvailService() : new MACEII_OpAvailServices();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left);
        // The host layout must contain fl_services. The transaction is not put on the back stack.
        fragmentTransaction.replace(R.id.fl_services, fragment);
        fragmentTransaction.commitNow();

        // The event type is chosen by the same test as the form, so each form gets its own
        // MessageEvent class.
        if (isOpActivity) {
            EventBus.getDefault().post(new OpAvailService.MessageEvent(request));
        } else {
            EventBus.getDefault().post(new MACEII_OpAvailServices.MessageEvent(request));
        }
    }
}
