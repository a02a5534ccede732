/*
 * Turns a list of service names into five boolean flags stored through SharedPref under the USER
 * group, one per service type.
 */
package com.dalveza.coordinator.utilities;

import android.content.Context;

import java.util.ArrayList;

public class SetAvailableServices {
    String Consultation = "Consultation";
    String OtherTest = "OtherTest";
    String In_Patient = "Inpatient";
    String Out_Patient = "Outpatient";
    String Er = "Er";

    /**
     * arrayList must not be null, since its size is read before any check.
     */
    public void setServiceType(ArrayList<String> arrayList, Context context){

        // All five flags are cleared first, so a service dropped from the list does not keep a
        // true value from an earlier call, and an empty list leaves all five false.
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasConsultation, false, context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasOtherTest, false, context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasInPatient, false, context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasOutPatient, false, context);
        SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasEr, false, context);

        if(arrayList.size() != 0){
            // Matching is exact and case-sensitive; unknown names are ignored, and repeats just
            // set the same flag again. For example, ["Er", "Consultation"] leaves hasEr and
            // hasConsultation true and the other three false.
            for(int x = 0; x < arrayList.size(); x++){
                if (arrayList.get(x).equals(Consultation)){
                    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasConsultation, true, context);
                }
                if (arrayList.get(x).equals(OtherTest)){
                    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasOtherTest, true, context);
                }
                if (arrayList.get(x).equals(In_Patient)){
                    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasInPatient, true, context);
                }
                if (arrayList.get(x).equals(Out_Patient)){
                    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasOutPatient, true, context);
                }
                if (arrayList.get(x).equals(Er)){
                    SharedPref.setBooleanValue(SharedPref.USER, SharedPref.hasEr, true, context);
                }
            }
        }
    }
}
