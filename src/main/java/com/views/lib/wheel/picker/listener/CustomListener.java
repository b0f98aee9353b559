package com.views.lib.wheel.picker.listener;

import android.view.View;

import com.views.lib.wheel.picker.view.TimePickerView;

/**
 * Sets up the views of a custom picker layout (title, submit and cancel buttons).
 */
public interface CustomListener {
    /**
     * Called once at the end of the TimePickerView constructor, before the dialog exists; show and
     * dismiss must not be called from it.
     */
    void customLayout(View v, TimePickerView pickerView);
}
