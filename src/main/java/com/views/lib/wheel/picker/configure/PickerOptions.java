package com.views.lib.wheel.picker.configure;

import android.content.Context;

import com.views.lib.wheel.picker.listener.CustomListener;
import com.views.lib.wheel.picker.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What a TimePickerBuilder collects for the TimePickerView it builds.
 */
public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /**
     * null means the current time at build.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    /** text size in sp */
    public int textSizeContent = 18;
    /** year, month, day, hour, minute, second: which wheels are shown */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /**
     * One entry per wheel, year to second; each array here must keep six entries.
     */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    public int[] textXOffsets = new int[6];
    /**
     * The row height is the text size times this.
     */
    public float lineSpacingMultiplier = 1.6f;
    public boolean centerLabel = true;
    public int dividerColor = 0xFFD5D5D5;

    public PickerOptions(Context context, OnTimeSelectListener timeSelectListener) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
    }
}
