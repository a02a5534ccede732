/*
 * Two InputFilter lambdas reject input holding a surrogate (emoji and other supplementary
 * characters), an "other" or math symbol, or a listed character. The email list drops '@' so
 * addresses can be typed.
 */
package com.dalveza.coordinator.utilities;

import android.text.InputFilter;

public class CustomInputFilter {

    public static String RESTRICTED_CHARACS = "@*!##$%^&*{}\"_[]|\\?<>''§£¥€₩`•¤《《》》¡¿¶π¢";
    public static String RESTRICTED_CHARACS_FOR_EMAIL = "*!##$%^&*{}\"_[]|\\?<>''§£¥€₩`•¤《《》》¡¿¶π¢";

    /**
     * Returning "" discards the whole inserted chunk, even a paste with only one bad character;
     * null keeps the input as typed.
     */
    public static InputFilter filter = (source, start, end, dest, dstart, dend) -> {
        for(int i = start ; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if(type == Character.SURROGATE || type == Character.OTHER_SYMBOL || type == Character.MATH_SYMBOL
                    || RESTRICTED_CHARACS.contains(String.valueOf(source.charAt(i)))) {
                return "";
            }
        }
        return null;
    };

    public static InputFilter filterForEmail = (source, start, end, dest, dstart, dend) -> {
        for(int i = start ; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if(type == Character.SURROGATE || type == Character.OTHER_SYMBOL || type == Character.MATH_SYMBOL
                    || RESTRICTED_CHARACS_FOR_EMAIL.contains(String.valueOf(source.charAt(i)))) {
                return "";
            }
        }
        return null;
    };
}
