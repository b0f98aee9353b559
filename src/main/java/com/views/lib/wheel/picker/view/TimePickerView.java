/*
 * Shows a picker dialog of six wheels, one per Calendar field from year to second, and keeps each
 * field's chosen value in values. Picking an item on a wheel stores mins[i] plus its position and
 * then refreshes every later wheel. That refresh is needed because a field's allowed range depends
 * on the fields before it: days depend on year and month, and any field depends on whether the
 * earlier fields match the start or end date. returnData builds a Date from values and passes it
 * to the listener together with the content view.
 */
package com.views.lib.wheel.picker.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.views.lib.R;
import com.views.lib.wheel.picker.configure.PickerOptions;
import com.views.lib.wheel.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A bottom dialog with one wheel per time field, kept within the range of the options.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;

    private final PickerOptions options;
    private final Dialog dialog;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[FIELDS.length];
    /** the value each field has now, as Calendar holds it (months from 0) */
    private final int[] values = new int[FIELDS.length];
    /** the value of each wheel's first item */
    private final int[] mins = new int[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        this.options = options;
        // The initial date is only read here; refresh(0) below clamps the copied values into
        // range.
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = date.get(FIELDS[i]);
        }
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
        LinearLayout timePicker = contentView.findViewById(R.id.timepicker);
        for (int i = 0; i < FIELDS.length; i++) {
            WheelView wheel = new WheelView(options.context);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setDividerColor(options.dividerColor);
            wheel.setLabel(options.labels[i], options.centerLabel);
            // A hidden wheel still keeps and clamps its value, and returnData uses that value.
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int index = i;
            wheel.setOnItemSelectedListener(position -> {
                values[index] = mins[index] + position;
                // Example: start date 2024-03-15 with year 2024 shown makes the month wheel run
                // from 3 to 12. Choosing position 0 sets values[1] to 2, and refresh(2) then
                // starts the days at 15; any later month starts them at 1.
                refresh(index + 1);
            });
            timePicker.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        refresh(0);
        if (options.customListener != null) {
            // Runs after every wheel exists and holds its first items.
            options.customListener.customLayout(contentView, this);
        }
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // A transparent background, bottom gravity and full width make the content sit as a sheet
        // at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sets the items of the wheels from the given one on: each field runs over its natural range,
     * narrowed to the range's start (end) while all fields before it equal the start's (end's).
     */
    private void refresh(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            int min = i == 0 ? MIN_YEAR : i == 2 ? 1 : 0;
            // Index 1 is MONTH, which Calendar counts from 0, so 11 is December. The maximum day
            // depends on the year and month already settled earlier in this same pass.
            int max = i == 0 ? MAX_YEAR : i == 2 ? maxDay() : i == 1 ? 11 : i == 3 ? 23 : 59;
            if (sameUpTo(options.startDate, i)) {
                min = Math.max(min, options.startDate.get(FIELDS[i]));
            }
            if (sameUpTo(options.endDate, i)) {
                max = Math.min(max, options.endDate.get(FIELDS[i]));
            }
            // A value outside the new range moves to the nearest end, e.g. day 31 becomes 29 after
            // switching to February 2024.
            values[i] = Math.max(min, Math.min(max, values[i]));
            mins[i] = min;
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                // Month items are shown one higher than they are stored, so a stored 0 reads as 1.
                items.add(String.valueOf(i == 1 ? v + 1 : v));
            }
            // setItems does not notify the listener, so this loop starts no further refreshes.
            wheels[i].setItems(items, values[i] - min);
        }
    }

    private int maxDay() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Using day 1 keeps a chosen day from rolling the date into the next month before the
        // month's length is read.
        c.set(values[0], values[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Whether the fields before the given one equal those of the bound. */
    private boolean sameUpTo(Calendar bound, int field) {
        if (bound == null) {
            return false;
        }
        for (int i = 0; i < field; i++) {
            // The fields before i were already updated earlier in this pass, so the comparison
            // sees their new values.
            if (bound.get(FIELDS[i]) != values[i]) {
                return false;
            }
        }
        return true;
    }

    /** Hands the time the wheels show to the listener. */
    public void returnData() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() first leaves milliseconds at zero. Fields of hidden wheels still come from the
        // initial date after clamping.
        c.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(c.getTime(), contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
