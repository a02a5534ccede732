/*
 * Callback for a click on a list row, given the view and its position.
 */
package com.dalveza.coordinator.utilities;

import android.view.View;

public interface ItemOpClickListener {
    void onClick(View v, int position);
}
