/*
 * Restricts what can be typed into EditText fields by attaching TextWatchers that rewrite the
 * Editable after each change. limit removes a trailing character when it matches one of the given
 * strings. The numberFormat overloads and DynamicNumberFormatTextWatcher share one cleanup
 * sequence: strip leading zeros, put a 0 before a leading dot, then delete the character before
 * the cursor when the integer or decimal part is too long. The max overload also caps the value,
 * and the dynamic watcher lets its integer limit change while it is attached. Each fix edits the
 * Editable inside afterTextChanged, so the watcher runs again on its own edit, and excess text is
 * trimmed one character per pass.
 */
package com.talravan.transport.driverl.reybao.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talravan.transport.driverl.core.ext.numberFormat

class InputUtil {
    companion object {

        /**
         * Only the last character is compared with each string, so an entry in strArr longer than
         * one character never matches. On a match that one character is deleted and the loop
         * stops. For example, strArr "," and text "12," leave "12".
         */
        internal fun limitChar(s: Editable, vararg strArr: String) {
            if (s.isEmpty()) {
                return
            }
            val end = s.subSequence(s.length - 1, s.length).toString()
            strArr.forEach {
                if (end == it) {
                    s.delete(s.length - 1, s.length)
                    return
                }
            }
        }

        /**
         * All the work happens in afterTextChanged, so a disallowed character is removed as soon
         * as it lands at the end of the text. Characters inserted earlier in the text are not
         * checked.
         */
        fun limit(text: EditText, vararg strArr: String) {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    limitChar(s, *strArr)
                }
            })
        }

        /**
         * intCount caps the digits before the dot and decCount caps those after it. For example,
         * with 3 and 2, "0012" becomes "12", ".5" becomes "0.5", and both "12.345" and "1234" lose
         * the character before the cursor.
         */
        fun numberFormat(text: EditText, intCount: Int, decCount: Int) {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // Leading zeros are removed one at a time, but a single "0" and the zero
                        // of "0." are kept. So "007" becomes "7" and "0" stays.
                        while (s.length > 1 && s.startsWith("0") && !s.startsWith("0.")) {
                            s.delete(0, 1)
                        }
                        // This gives a leading dot an integer part, so the index found below is at
                        // least 1 whenever a dot is present.
                        if (s.startsWith(".")) {
                            s.insert(0, "0")
                        }

                        val index = s.indexOf(".")
                        // s.length - index counts the dot plus the decimals, hence the +1. With
                        // decCount 2, "1.23" gives 4 - 1 = 3 and passes, while "1.234" gives 4 and
                        // is trimmed. index > intCount means the integer part has more than
                        // intCount digits.
                        if (index != -1 && (s.length - index > decCount + 1 || index > intCount)) {
                            // The character removed is the one before the cursor, normally the one
                            // just typed, not the last one. With the cursor at 0 the range is
                            // negative, and the exception is swallowed so the text stays as it is.
                            val cursor = text.selectionEnd
                            try {
                                s.delete(cursor - 1, cursor)
                            } catch (e: Exception) {
                            }
                        }
                        // With no dot the whole text is the integer part, so any length beyond
                        // intCount drops the character before the cursor.
                        if (index == -1 && s.length > intCount) {
                            val cursor = text.selectionEnd
                            try {
                                s.delete(cursor - 1, cursor)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            })
        }

        /**
         * This runs the same cleanup as the overload above, then compares the value with max. With
         * useMax the text is replaced by max formatted with the pattern "0.##"; otherwise the
         * character before the cursor is dropped. For example, with max 100 and the cursor at the
         * end, typing "150" gives max's formatted text with useMax and "15" without it.
         */
        fun numberFormat(
            text: EditText,
            intCount: Int,
            decCount: Int,
            max: Double,
            useMax: Boolean = true
        ) {
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        while (s.length > 1 && s.startsWith("0") && !s.startsWith("0.")) {
                            s.delete(0, 1)
                        }
                        if (s.startsWith(".")) {
                            s.insert(0, "0")
                        }

                        val index = s.indexOf(".")
                        if (index != -1 && (s.length - index > decCount + 1 || index > intCount)) {
                            val cursor = text.selectionEnd
                            try {
                                s.delete(cursor - 1, cursor)
                            } catch (e: Exception) {
                            }
                        }
                        if (index == -1 && s.length > intCount) {
                            val cursor = text.selectionEnd
                            try {
                                s.delete(cursor - 1, cursor)
                            } catch (e: Exception) {
                            }
                        }

                        try {
                            if (s.toString().toDouble() > max) {
                                if (useMax) {
                                    s.clear()
                                    s.append(max.numberFormat("0.##"))
                                } else {
                                    val cursor = text.selectionEnd
                                    s.delete(cursor - 1, cursor)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

            })
        }
    }

    /**
     * This is a standalone watcher with the same integer and decimal trimming, and the caller must
     * add it to text. intCount is read on every afterTextChanged, so changing it affects all later
     * edits.
     */
    class DynamicNumberFormatTextWatcher(
        val text: EditText,
        intCount: Int,
        private var decCount: Int
    ) : TextWatcher {

        /**
         * Setting intCount also trims the current text. It builds a string of value nines as the
         * largest allowed integer part and overwrites the existing integer part if that is larger.
         * For example, value 3 and text "1234.5" give maxStr "999", and since 1234 > 999 the text
         * becomes "999.5"; without a dot, "1234" becomes "999".
         */
        var intCount = intCount
            set(value) {
                field = value
                var maxStr = ""
                (0 until value).forEach {
                    maxStr += "9"
                }
                val maxLong = maxStr.toLong()
                val now = text.text.toString()
                if (now.contains(".")) {
                    val nowStr = now.split(".")
                    val nowLong = nowStr[0].toLong()
                    if (nowLong > maxLong) {
                        text.text.replace(0, nowStr[0].length, maxStr)
                    }
                } else {
                    if (now.isNotEmpty()) {
                        val nowLong = now.toLong()
                        if (nowLong > maxLong) {
                            text.text.replace(0, text.length(), maxStr)
                        }
                    }
                }
            }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        /**
         * These are the same steps as InputUtil.numberFormat, but they use the mutable intCount.
         */
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                while (s.length > 1 && s.startsWith("0") && !s.startsWith("0.")) {
                    s.delete(0, 1)
                }
                if (s.startsWith(".")) {
                    s.insert(0, "0")
                }

                val index = s.indexOf(".")
                if (index != -1 && (s.length - index > decCount + 1 || index > intCount)) {
                    val cursor = text.selectionEnd
                    try {
                        s.delete(cursor - 1, cursor)
                    } catch (e: Exception) {
                    }
                }
                if (index == -1 && s.length > intCount) {
                    val cursor = text.selectionEnd
                    try {
                        s.delete(cursor - 1, cursor)
                    } catch (e: Exception) {
                    }
                }
            }
        }

    }
}
