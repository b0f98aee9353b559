/*
 * Turns times, given as epoch milliseconds or "yyyy-MM-dd HH:mm:ss" strings, into relative Chinese
 * labels or formatted text, tests them against the current moment, and opens a wheel date-time
 * picker. String inputs either try a whole-number parse as epoch millis first and fall back to the
 * pattern (getDateTime, getFormatTime), or parse the pattern directly and hand the millis to
 * getFriendlyTimeByFormat. The SimpleDateFormat-based helpers get their formatter from
 * BaseExtendsKt.dateFormatFromLocal and, on failure, print the stack trace and return "", false or
 * null. initTimePicker builds an optional range around a start date and passes the confirmed
 * selection to an OnDatePickListener.
 */
package com.talravan.transport.driverl.reybao.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.talravan.transport.driverl.core.ext.BaseExtendsKt;
import com.talravan.transport.driverl.reybao.R;
import com.views.lib.wheel.picker.builder.TimePickerBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;

public class TimeUtil {

    /**
     * Millisecond units. A day is 86,400,000, which still fits in an int, and each division below
     * is done in long arithmetic.
     */
    private static final int minute = 60 * 1000;// 1分钟
    private static final int hour = 60 * minute;// 1小时
    private static final int day = 24 * hour;// 1天

    /**
     * Uses a date-plus-hour pattern for anything older than the relative labels cover.
     */
    public static String getFriendlyTime(long time) {
        return getFriendlyTimeByFormat(time, "yyyy-MM-dd HH时");
    }

    /**
     * 将一个时间戳转换成提示性时间字符串
     */
    public static String getFriendlyTimeByFormat(long time, String format) {
        long release;
        DateTime dateTime = DateTime.now();
        DateTime releaseTime = new DateTime(time);
        // A timestamp in the future makes release negative, so release / 1000 is below 60 and the
        // result is "刚刚".
        release = dateTime.getMillis() - time;

        // The thresholds are checked from smallest to largest, and integer division truncates. For
        // example, release = 150,000 gives 150 s, which fails the first test, then 150,000 /
        // 60,000 = 2, so the result is "2分钟前".
        if ((release / 1000) < 60) {
            return "刚刚"; // seconds (60s)
        }
        if ((release / minute) < 60) {
            return (release / minute) + "分钟前"; // minutes (1hr)
        }
        // For example, 5.9 hours truncates to 5 and gives "5小时前". From 24 hours on, calendar days
        // decide the label.
        if ((release / hour) < 24) {
            return (release / hour) + "小时前";  // hours (24hr)
        }
        // Calendar-day difference between the two local dates, across years; zero or a negative
        // value falls through to the formatted date.
        int sub = Days.daysBetween(releaseTime.toLocalDate(), dateTime.toLocalDate()).getDays();
        if (sub > 0) {
            if (sub == 1) {// 昨天
                return "昨天";
            } else if (sub == 2) {// 前天
                return "前天";
            } else if (sub < 5) {
                return sub + "天前";
            } else {
                return releaseTime.toString(format);
            }
        }else{
            return releaseTime.toString(format);
        }
    }

    public static String getFriendlyTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // A string that does not match the pattern makes DateTime.parse throw, and this overload
        // does not catch it.
        DateTime dateTime = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        long millis = dateTime.getMillis();
        return getFriendlyTime(millis);
    }

    public static String getFriendlyTime(String time, String format) {
        try {
            if (TextUtils.isEmpty(time)) {
                return "";
            }

            DateTime dateTime = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            long millis = dateTime.getMillis();
            return getFriendlyTimeByFormat(millis, format);
        } catch (Exception ex) {
            // Any failure, whether in parsing the input or applying the format pattern, returns
            // the input string unchanged.
            return time;
        }
    }

    public static String getFormatTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // A digits-only string is read as epoch milliseconds. Anything else goes to the
                // pattern parse, and that parse throws if the text does not match.
                Long date = Long.parseLong(time);
                DateTime dateTime = new DateTime(date);
                return dateTime.toString("MM-dd HH时");
            } catch (NumberFormatException e) {
                DateTime dateTime = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                return dateTime.toString("MM-dd HH时");
            }
        } else {
            return "";
        }
    }

    public static String getFormatTime(String time, String format) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Same number-then-pattern order as the single-argument overload, but the output
                // uses the caller's pattern.
                Long date = Long.parseLong(time);
                DateTime dateTime = new DateTime(date);
                return dateTime.toString(format);
            } catch (NumberFormatException e) {
                DateTime dateTime = DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
                return dateTime.toString(format);
            }
        } else {
            return "";
        }
    }

    public static DateTime getDateTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Numeric strings become epoch-millis times. Other strings must match "yyyy-MM-dd
                // HH:mm:ss".
                Long date = Long.parseLong(time);
                return new DateTime(date);
            } catch (NumberFormatException e) {
                return DateTime.parse(time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            // An empty or null string gives null, which both isBeforeNow(String) and isYesToday
            // treat as true.
            return null;
        }
    }

    /**
     * 是否早于现在
     */
    public static boolean isBeforeNow(String time) {
        DateTime now = DateTime.now();
        DateTime dateTime = getDateTime(time);
        if (dateTime == null) {
            // A missing time counts as already past.
            return true;
        } else {
            return dateTime.isBefore(now);
        }
    }

    public static boolean isBeforeNow(long time) {
        // Zero is treated as "no time set" and counts as past, without building a 1970 DateTime.
        if (time == 0) {
            return true;
        } else {
            DateTime now = DateTime.now();
            DateTime dateTime = new DateTime(time);
            return dateTime.isBefore(now);
        }
    }

    /**
     * 是否为今天之前
     */
    public static boolean isYesToday(String time) {
        if (TextUtils.isEmpty(time)) {
            return true;
        }
        DateTime now = DateTime.now();
        DateTime dateTime = getDateTime(time);
        if (dateTime == null) {
            return true;
        }
        // Compares local calendar dates across years, so any earlier day reports true.
        int sub = Days.daysBetween(dateTime.toLocalDate(), now.toLocalDate()).getDays();
        // Today or any future date gives sub of 0 or less, so the result is false.
        return sub >= 1;
    }


    /**
     * 将两个时间的毫秒值，转换成"小时:分钟"
     */
    public String getGapTime(long mss) {
        // For example, mss = 3,900,000 gives 1 hour, then (3,900,000 − 3,600,000) / 60,000 = 5
        // minutes, padded to "1:05". Hours are not wrapped at 24.
        long hours = mss / hour;
        long minutes = (mss - hours * hour) / minute;
        String str = "";
        if (minutes < 10) {
            str = hours + ":0" + minutes;
        } else {
            str = hours + ":" + minutes;
        }
        return str;
    }


    public static String StrToDate(String str) {
        // Keeps only the date part of a full timestamp. For example, a "yyyy-MM-dd HH:mm:ss" value
        // comes back as "yyyy-MM-dd", and a parse failure returns "".
        SimpleDateFormat sdf = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd HH:mm:ss");
        Date d;
        String result = "";
        try {
            d = sdf.parse(str);
            sdf = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd");
            result = sdf.format(Objects.requireNonNull(d));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns true only when start is strictly earlier than end. Equal times, or a failure to
     * parse either string, return false.
     */
    public static boolean getTimeComparison(String startTimeStr, String endTimeStr) {
        SimpleDateFormat sdf = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd HH:mm:ss");
        Date startTime;
        Date endTime;
        boolean result = false;
        try {
            startTime = sdf.parse(startTimeStr);
            endTime = sdf.parse(endTimeStr);
            if (Objects.requireNonNull(startTime).getTime() < Objects.requireNonNull(endTime).getTime()) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    //获取当前时间
    public static String getNowTime() {
        // Minute precision, the same pattern that getDate parses.
        SimpleDateFormat sdf = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd HH:mm");
        return sdf.format(new Date());
    }


    public static Date getDate(String str) {
        SimpleDateFormat sdf = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            // On a ParseException, date stays null and null is returned.
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static void initTimePicker(Activity activity,
                                      String title,
                                      int contextTextSize,
                                      Date selectDate,
                                      Date startDate,
                                      int beforeDay,
                                      int afterDay,
                                      OnDatePickListener onDatePickListener) {
        // With no selectDate, the picker opens on the current time.
        Calendar selectCalender = Calendar.getInstance();

        // Both calendars stay null when startDate is null, so no range is applied.
        Calendar startCalendar = null;
        Calendar endCalendar = null;
        // 控制时间范围
        if (startDate != null) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            // Both offsets are added to startDate, so a negative beforeDay moves the lower bound
            // earlier. For example, beforeDay = -1 and afterDay = 7 allow the day before through a
            // week after.
            startCalendar.add(Calendar.DATE, beforeDay);
            endCalendar = Calendar.getInstance();
            endCalendar.setTime(startDate);
            endCalendar.add(Calendar.DATE, afterDay);
        }
        if (selectDate != null) {
            selectCalender.setTime(selectDate);
        }


        // The listener is null-checked inside the callback, so callers may pass null.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(activity, (date, v) -> {
            if (onDatePickListener != null) {
                onDatePickListener.onDatePick(date);
            }
        });
        timePickerBuilder.setDate(selectCalender)
                .setRangDate(startCalendar, endCalendar)
                .setLayoutRes(R.layout.pickerview_custom_time, (v, pickerView) -> {
                    // The custom layout must provide btnSubmit, btnCancel and tvTitle with these
                    // view types, or the casts and calls fail.
                    TextView btnSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                    ImageView btnCancel = (ImageView) v.findViewById(R.id.btnCancel);
                    TextView viewTitle = (TextView) v.findViewById(R.id.tvTitle);
                    viewTitle.setText(title);
                    btnSubmit.setOnClickListener(v1 -> {
                        // Submit calls returnData and then closes the picker. Cancel only closes
                        // it and never calls returnData.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    btnCancel.setOnClickListener(v12 -> pickerView.dismiss());
                })
                .setContentTextSize(contextTextSize)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "点", "分", "秒")
                .setLineSpacingMultiplier(2.4f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDividerColor(0xff999999)
                .build()
                .show();
    }

    /**
     * Receives the date confirmed in the picker opened by initTimePicker.
     */
    public interface OnDatePickListener {
        void onDatePick(Date date);
    }
}
