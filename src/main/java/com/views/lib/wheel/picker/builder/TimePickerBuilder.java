package com.views.lib.wheel.picker.builder;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.views.lib.wheel.picker.configure.PickerOptions;
import com.views.lib.wheel.picker.listener.CustomListener;
import com.views.lib.wheel.picker.listener.OnTimeSelectListener;
import com.views.lib.wheel.picker.view.TimePickerView;

import java.util.Calendar;

/**
 * Builds a TimePickerView: wheels for year, month, day, hour, minute and second.
 */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // Options start with the PickerOptions defaults; the listener gets the time when
        // returnData runs.
        options = new PickerOptions(context, listener);
    }

    /** The time the wheels show first; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        // The picker reads the fields of this Calendar once, when it is built.
        options.date = date;
        return this;
    }

    /** The earliest and latest time that can be picked; null leaves that end open. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Each bound is applied per field: the start narrows a field only while all earlier values
        // equal the start's.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** The layout must hold a LinearLayout with id timepicker, where the wheels are put. */
    public TimePickerBuilder setLayoutRes(@LayoutRes int res, CustomListener customListener) {
        // Needed before build: layoutRes is 0 otherwise and there is no layout to inflate.
        options.layoutRes = res;
        options.customListener = customListener;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeSp) {
        options.textSizeContent = textSizeSp;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        // The array must hold six entries, year to second.
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hour, String minute, String second) {
        // Same order as the wheels; a null label is shown as none.
        options.labels = new String[]{year, month, day, hour, minute, second};
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Horizontal shift of each wheel's text, in px. */
    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hour, int minute, int second) {
        options.textXOffsets = new int[]{year, month, day, hour, minute, second};
        return this;
    }

    /** true: the label is shown once beside the middle row; false: after every item. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        // Every build reads the same options object, so setters called after one build affect the
        // next.
        return new TimePickerView(options);
    }
}
