/*
 * Small null-tolerant string helpers for display.
 */
package app.util;

import java.math.BigDecimal;

public class StringUtils {

    public static String capitalize(String s) {
        // Null and empty both give an empty string.
        if (s == null || s.length() == 0) return "";
        char first = s.charAt(0);
        // Returns the string unchanged when the first character is already upper case.
        return Character.isUpperCase(first) ? s : Character.toUpperCase(first) + s.substring(1);
    }

    public static String nullToLiteral(String s) {
        // Null becomes the four-letter text null.
        return s != null ? s : "null";
    }

    public static String formatDecimal(BigDecimal value) {
        // BigDecimal.toString may use exponent notation, for example 1E+3.
        return value != null ? value.toString() : "null";
    }

    public static String toSentenceCase(String input) {
        if (input != null && input.length() > 0) {
            StringBuilder output = new StringBuilder(input.toLowerCase());
            // Upper-cases only the first character, so hELLO becomes Hello; null and empty are
            // returned as they are.
            output.setCharAt(0, input.toUpperCase().charAt(0));
            return output.toString();
        }
        return input;
    }

    public static boolean isNullOrEmpty(String string){
        return string == null || string.isEmpty();
    }

}
