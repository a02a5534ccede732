/*
 * Sets a member status on a TextView and colors it. The match against ACTIVE ignores case, so
 * "active" also gets the approve color, and the color is resolved from the view's own context.
 */
package com.dalveza.coordinator.utilities;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalveza.coordinator.R;

public class StatusSetter {

    /**
     * Shows the member status, green when ACTIVE and red otherwise.
     */
    public static void setStatus(String memberStatus, TextView tv_status) {
        String status = NullCheck.checkSingleString(memberStatus);
        tv_status.setText(status);
        tv_status.setTextColor(ContextCompat.getColor(tv_status.getContext(),
                status.equalsIgnoreCase("ACTIVE") ? R.color.status_approve : R.color.status_disapprove));
    }
}
