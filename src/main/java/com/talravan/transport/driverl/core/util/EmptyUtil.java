/*
 * Null and blank checks plus simple input validators, some of which show a Toaster message when
 * the check fails. isEmpty(String) is the shared test: null, zero length and the literal text
 * "null" all count as empty. isEmptyCreat, isEmptyShowToast and isPhoneNum build on it, so
 * changing it changes them too.
 */
package com.talravan.transport.driverl.core.util;

import android.widget.TextView;

import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmptyUtil {
  /**
   * A null list becomes a new empty ArrayList so callers can iterate without a null check; a
   * non-null list is returned as is, even when empty.
   */
  public static List isEmptyListCreat(List list) {
    if (list == null) {
      return new ArrayList();
    }
    return list;
  }
  /**
   * Because isEmpty treats the text "null" as empty, an input of "null" also comes back as "".
   */
  public static String isEmptyCreat(String info) {
    if (EmptyUtil.isEmpty(info)) {
      return "";
    }
    return info;
  }
  public static boolean isEmptyListShowToast(List List, String info) {
    if (List == null || List.size() == 0) {
      Toaster.show(info);
      return true;
    } else {
      return false;
    }
  }
  public static boolean isEmptyList(List List) {
    if (List == null || List.size() == 0) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * The TextView must be non-null; its current text is converted to a String and checked like any
   * other input.
   */
  public static boolean isEmptyShowToast(TextView textInfo, String info) {
    return isEmptyShowToast(textInfo.getText().toString(), info);
  }
  public static boolean isEmptyShowToast(String ext, String info) {
    if (isEmpty(ext)) {
      Toaster.show(info);
      return true;
    } else {
      return false;
    }
  }
  /**
   * Finds the first run of one to three digits anywhere in a non-null ext, or returns 0 when there
   * is none; "Members: 1234" gives 123 because the match stops at three digits.
   */
  public static long getMemberCount(String ext) {
    Pattern p = Pattern.compile("[0-9]{1,3}");
    Matcher m1 = p.matcher(ext);
    String count = "";
    if (m1.find()) {
      count = m1.group();
      try {
        return Long.valueOf(count);
      } catch (Exception e) {
        return 0;
      }
    }
    return 0;
  }
  public static boolean isEmpty(String info) {
    if (info == null) {
      return true;
    } else if ("".equals(info) || info.length() == 0) {
      return true;
    } else if (info.equals("null")) {
      return true;
    }
    return false;
  }
  public static boolean isNoEmpty(String info) {
    return !isEmpty(info);
  }
  /**
   * Needs exactly 11 characters, all digits, starting with 1: "13812345678" passes, while
   * "23812345678" fails the prefix check.
   */
  public static boolean isPhoneNum(String phoneNumber) {
    if (isEmpty(phoneNumber)) {
      return false;
    } else if (phoneNumber.length() != 11) {
      return false;
    } else if (!phoneNumber.startsWith("1")) {
      return false;
    } else if (!phoneNumber.matches("\\d+")) {
      return false;
    }
    return true;
  }
  /**
   * phoneNum must be non-null. The first pattern takes 11-digit numbers starting 13, 15 (not 154),
   * 16, 17, 18 or 19. The second takes dashed forms such as "010-12345678" or a 0 followed by 10
   * or 11 digits.
   */
  public static boolean isTelPhone(String phoneNum) {
    if (phoneNum.matches("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(16[0-9])|(19[0-9])|(17[0-9]))\\d{8}$")) {
      return true;
    } else if (phoneNum.matches("(\\d{2,5}-\\d{7,8}(-\\d{1,})?)|(0\\d{10,11})")) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * Accepts only 6 to 14 letters, digits or underscores; content must be non-null.
   */
  public static boolean isTruePW(String content) {
    if (content.matches("[a-zA-Z0-9_]{6,14}")) {
      return true;
    } else {
      return false;
    }
  }
  /**
   * Only tests for null; an argument whose static type is String selects isEmpty(String) instead.
   */
  public static boolean isEmpty(Object obj) {
    return obj == null;
  }
  public static boolean isNoEmpty(Object obj) {
    return obj != null;
  }
}
