package com.dalveza.coordinator.utilities;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only when the whole text stays a number with at most digitsBeforeDecimal digits
 * before the point and digitsAfterDecimal after it, e.g. (8, 2) allows "12345678.90".
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDecimal + "}(\\.[0-9]{0," + digitsAfterDecimal + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole text as it would be after the edit. A deletion has an empty source, so it is
        // checked as well.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the edit as typed and "" drops it. An empty text or a lone "." match, so the
        // field can be cleared or start with a point.
        return pattern.matcher(result).matches() ? null : "";
    }
}
