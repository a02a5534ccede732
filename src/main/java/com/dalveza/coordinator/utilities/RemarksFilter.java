package com.dalveza.coordinator.utilities;

public class RemarksFilter {

    /**
     * Joins the member's remarks one a line, skipping null, blank and "null" ones.
     */
    public static String filterRemarks(String... remarks) {
        StringBuilder builder = new StringBuilder();
        for (String remark : remarks) {
            if (remark == null || remark.trim().isEmpty() || remark.trim().equalsIgnoreCase("null"))
                continue;
            // A newline goes only between kept remarks, e.g. ("a", null, " b ") gives "a\nb"; none
            // kept gives "".
            if (builder.length() > 0)
                builder.append("\n");
            builder.append(remark.trim());
        }
        return builder.toString();
    }
}
