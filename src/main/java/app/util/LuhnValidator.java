/*
 * Checks a nine-digit string with the Luhn checksum.
 */
package app.util;

public class LuhnValidator {

    public static boolean isValidLuhn(final String value) {

        // Null or empty input counts as valid.
        if (value == null || value.isEmpty()) return true;

        int NUM = 9;
        if (value.length() != NUM) return false;

        int sum = 0;
        boolean alternate = false;
        // Scans right to left, doubling every second digit: for 123456782 the digit sums add up to
        // 40, which ends in 0, so it passes.
        for (int i = value.length() - 1; i >= 0; i--) {
            // A non-digit character makes the value invalid.
            if (Character.digit(value.charAt(i), 10) < 0) return false;
            int n = Integer.parseInt(value.substring(i, i + 1));
            if (alternate) {
                n *= 2;
            }
            // Adds both digits of a doubled value, so 16 counts as 1 + 6 = 7.
            sum += (n / 10);
            sum += (n % 10);
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

}
