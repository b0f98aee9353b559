package com.views.lib.wheel.picker.listener;

import android.view.View;

import java.util.Date;

/**
 * Receives the chosen time when the picker returns its data.
 */
public interface OnTimeSelectListener {
    /**
     * v is the picker's content view; milliseconds of the date are always 0.
     */
    void onTimeSelect(Date date, View v);
}
