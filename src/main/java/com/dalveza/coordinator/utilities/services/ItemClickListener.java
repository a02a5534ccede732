/*
 * Callback for a tap, given the tapped view and its position.
 */
package com.dalveza.coordinator.utilities.services;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
}
