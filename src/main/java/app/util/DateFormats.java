/*
 * Converts and formats dates through shared static SimpleDateFormat instances, maps notification
 * type strings to enum values and numeric codes, and formats money as Canadian currency text. Each
 * formatting method sets the time zone of a shared formatter right before using it. A formatter
 * therefore keeps whatever zone the last call gave it, and every method must set its own zone.
 * toDayMillis builds on toUtcDate, and parseAndFormatDate builds on createDayMonthYearFormat and
 * stripPeriodsFromMonths.
 */
package app.util;

import android.annotation.SuppressLint;

import com.drasalor.myasebp.model.Models.Enums;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DateFormats{
    static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    static final SimpleDateFormat monthDayYearFormat = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
    static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.ENGLISH);
    static final SimpleDateFormat dayMonthYearFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
    static final SimpleDateFormat dayMonthYearTimeFormat = new SimpleDateFormat("dd MMM yyyy h:mm a", Locale.ENGLISH);
    /**
     * The trailing Z is a quoted literal, so no zone offset is written or parsed; only the
     * formatter's own time zone decides the clock fields.
     */
    static final SimpleDateFormat isoUtcFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
    /**
     * The time is the literal text 00:00:00, so the output shows only the input's calendar date in
     * the formatter's zone.
     */
    static final SimpleDateFormat isoMidnightUtcFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'00:00:00'Z'", Locale.ENGLISH);

    public static Date toUtcDate(Date localDate) {
        Date utcDate;

        try {
            // Formats the calendar day as seen in UTC, then parses that day in the default zone,
            // giving local midnight of the UTC day. With a UTC-5 default zone, 23:00 local is
            // already the next day in UTC, so the result is local midnight of that next day.
            isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String utcDateStr = isoDateFormat.format(localDate);

            isoDateFormat.setTimeZone(TimeZone.getDefault());
            utcDate = isoDateFormat.parse(utcDateStr);
        } catch (ParseException pe) {
            // A parse failure yields null, which toDayMillis turns into 0.
            utcDate = null;
        }

        return utcDate;
    }

    public static Long toLocalDayMillis(Date utcDate) {
        Long localDayMillis = 0L;

        // Despite the method name, the result is the input instant without its milliseconds, not
        // the start of a day: 1234567 ms becomes 1234000 ms. formatIsoUtc later switches this
        // shared formatter back to UTC.
        isoUtcFormat.setTimeZone(TimeZone.getDefault());

        try {
            // round-trips through the format in the default time zone, dropping milliseconds
            Date localDayDate = isoUtcFormat.parse(isoUtcFormat.format(utcDate));
            Objects.requireNonNull(localDayDate);

            localDayMillis = localDayDate.getTime();
        } catch (ParseException e) {}

        // Stays 0 when parsing fails.
        return localDayMillis;
    }

    public static Long toDayMillis(Date utcDate) {
        Long dayMillis = 0L;

        try {
            // requireNonNull turns a null from toUtcDate into a NullPointerException, caught below
            // so the result falls back to 0.
            Date midnightUTCDate = toUtcDate(utcDate);
            Objects.requireNonNull(midnightUTCDate);
            dayMillis = midnightUTCDate.getTime();
        } catch (NullPointerException e) {}

        return dayMillis;
    }

    public static String getYearString(Date date) {
        // The year is read in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return Integer.toString(cal.get(Calendar.YEAR));
    }

    public static String formatLocalDateTime(Date utcDate) {
        dayMonthYearTimeFormat.setTimeZone(TimeZone.getDefault());

        return dayMonthYearTimeFormat.format(utcDate);
    }

    public static String formatIsoUtc(Date date) {
        isoUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return isoUtcFormat.format(date);
    }

    public static String formatMidnightUtc(Date date) {
        isoMidnightUtcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return isoMidnightUtcFormat.format(date);
    }

    public static String formatMonthYearUtc(Date date) {
        monthDayYearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return monthDayYearFormat.format(date);
    }

    public static String formatDateWithZone(Date date, TimeZone timezone) {
        dateTimeFormat.setTimeZone(timezone);

        return dateTimeFormat.format(date);
    }

    public static String formatShortDate(Date date) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // The year check uses a default-zone calendar, while the text below is formatted in UTC.
        int year = cal.get(Calendar.YEAR);

        cal.setTime(new Date());
        int currentYear = cal.get(Calendar.YEAR);

        String formatted;

        // A date in the current year prints month and day only; any other year adds the year after
        // a comma.
        if (year == currentYear) {
            monthDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatted = monthDayFormat.format(date);
        }
        else {
            monthDayYearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatted = monthDayYearFormat.format(date);
        }

        return formatted;
    }

    public static Enums.NotificationType notificationTypeOf(String text) {
        Enums.NotificationType type;

        // Switching on a null string throws NullPointerException; any unlisted text, including
        // different capitalisation, maps to UNKNOWN.
        switch (text) {
            case "AdjudicationFailureClaim":
                type = Enums.NotificationType.ADJUDICATION_FAILURE_CLAIM;
                break;

            case "AdjudicationFailureHsaWsa":
                type = Enums.NotificationType.ADJUDICATION_FAILURE_HSA_WSA;
                break;

            case "InvalidImage":
                type = Enums.NotificationType.INVALID_IMAGE;
                break;

            case "PossibleCreditForfeiture":
                type = Enums.NotificationType.POSSIBLE_CREDIT_FORFEITURE;
                break;

            case "UpcomingSubmissionDeadline":
                type = Enums.NotificationType.UPCOMING_SUBMISSION_DEADLINE;
                break;

            case "Flush":
                type = Enums.NotificationType.FLUSH;
                break;

            default:
                type = Enums.NotificationType.UNKNOWN;
                break;
        }

        return type;
    }

    public static int notificationCode(String typeStr) {
        int code;

        // These codes do not follow notificationTypeOf's order: AdjudicationFailureHsaWsa is 5,
        // after UpcomingSubmissionDeadline's 4. Any other text gets 7, and a null string throws.
        switch (typeStr) {
            case "AdjudicationFailureClaim":
                code = 1;
                break;

            case "InvalidImage":
                code = 2;
                break;

            case "PossibleCreditForfeiture":
                code = 3;
                break;

            case "UpcomingSubmissionDeadline":
                code = 4;
                break;

            case "AdjudicationFailureHsaWsa":
                code = 5;
                break;

            case "Flush":
                code = 6;
                break;

            default:
                code = 7;
                break;
        }

        return code;
    }

    public static String formatLocalDayMonthYear(Date date) {
        dayMonthYearFormat.setTimeZone(TimeZone.getDefault());

        return dayMonthYearFormat.format(date);
    }

    public static String formatUtcDayMonthYear(Date date) {
        dayMonthYearFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        return dayMonthYearFormat.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat createDayMonthYearFormat() {
        // A new instance on each call, so it shares no state. Its pattern prints the day without a
        // leading zero and the month as an abbreviation without periods.
        return new SimpleDateFormat("d MMM yyyy", stripPeriodsFromMonths(new DateFormatSymbols(Locale.ENGLISH)));
    }

    public static String parseAndFormatDate(String date) {
        String dateStr;
        try {
            // The input is read as a yyyy-MM-dd day in the default zone and printed by a formatter
            // that also uses the default zone, so the calendar day is kept. Text that does not
            // parse gives null.
            isoDateFormat.setTimeZone(TimeZone.getDefault());

            DateFormat formatter = createDayMonthYearFormat();

            Date parsed = isoDateFormat.parse(date);
            Objects.requireNonNull(parsed);

            dateStr = formatter.format(parsed);
        } catch (ParseException e) {
            dateStr = null;
        }

        return dateStr;
    }

    // Removes periods from abbreviated month names that are shorter than the full name
    public static DateFormatSymbols stripPeriodsFromMonths(DateFormatSymbols symbols) {
        String[] shortForms = symbols.getShortMonths();

        for (int i = 0; i < shortForms.length; i++) {
            // The full and short month arrays run in parallel by index; their empty thirteenth
            // entries have equal lengths and are left untouched.
            if (symbols.getMonths()[i].length() > shortForms[i].length()) {
                shortForms[i] = shortForms[i].replace(".", "");
            }
        }

        // The edited array is set back and the same symbols object is returned, so the caller's
        // instance changes too.
        symbols.setShortMonths(shortForms);

        return symbols;
    }

    public static String formatCurrency(BigDecimal dollars) {
        if (dollars == null) {
            return "";
        }

        // Rounds half to even at two places: 2.345 becomes 2.34 and 2.355 becomes 2.36.
        dollars = dollars.setScale(2, RoundingMode.HALF_EVEN);

        return NumberFormat.getCurrencyInstance(Locale.CANADA).format(dollars);
    }

    public static String formatSignedCurrency(BigDecimal dollars) {
        if (dollars == null) {
            return "";
        }

        String dollarAmount = formatCurrency(dollars);

        // The sign test uses the unrounded amount, so -0.001 prints as zero yet still gets
        // parentheses. Zero and positive amounts come back exactly as formatCurrency gives them.
        if (dollars.compareTo(BigDecimal.ZERO) < 0) {
            return "(" + dollarAmount.replace("-", "") + ")";
        }

        return dollarAmount;
    }
}
