package com.talravan.transport.driverl.reybao.utils;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Plate number: province, a letter, then 5 characters (normal plate) or 6 (new energy plate).
     */
    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京沪津渝冀晋蒙辽吉黑苏浙皖闽赣鲁豫鄂湘粤桂琼川贵云藏陕甘青宁新][A-HJ-NP-Z][A-Z0-9]{5,6}$");

    /**
     * The whole stack trace of the throwable, causes included, as text.
     */
    public static String errorTrackSpace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer, true));
        return writer.toString();
    }

    /**
     * Masks the middle four digits of an 11 digit phone number (138****5678); other text is
     * returned as it is, null as "".
     */
    public static String hidePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        // Length is counted in chars, so "+8613812345678" (14) is returned unmasked.
        if (phone.length() != 11) {
            return phone;
        }
        // 13812345678 gives 138****5678: the first three digits and the last four are kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isCarNumber(String carNumber) {
        // Null gives false; only upper-case letters match, so a lowercase plate is refused.
        return carNumber != null && CAR_NUMBER.matcher(carNumber).matches();
    }

    /**
     * The number without trailing zeros ("12.0" gives "12", "12.50" gives "12.5") followed by the
     * unit; text that is no number is shown as it is with the unit.
     */
    public static String intElseFloat(String value, String unit) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // toPlainString avoids an exponent: "1200" stays "1200", not "1.2E+3".
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString() + unit;
        } catch (NumberFormatException e) {
            // Text that does not parse keeps its surrounding spaces, since only the parse input is
            // trimmed.
            return value + unit;
        }
    }
}
