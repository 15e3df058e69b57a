/*
 * Gson deserializer that parses date strings by trying four SimpleDateFormat patterns in order,
 * each with its time zone set to UTC, and returns the first that succeeds. Blank strings give
 * null, and when every pattern fails the last ParseException is wrapped in a JsonParseException.
 * The formatters are instance fields whose time zone is set again on each call, so one instance
 * carries mutable parse state across calls.
 */
package com.drasalor.myasebp.model.Models.NetworkModels;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GsonDateDeserialiser implements com.google.gson.JsonDeserializer<Date> {
    private final SimpleDateFormat utcDateFormatter;
    private final SimpleDateFormat otherDateFormatter;
    private final SimpleDateFormat utcDateWithMillisecondsFormatter;
    private final SimpleDateFormat lenientDateFormatter;


    public GsonDateDeserialiser() {
        this.utcDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        this.otherDateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.ENGLISH);
        this.utcDateWithMillisecondsFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
        this.lenientDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    }


    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        try {

            // getAsJsonPrimitive throws for an array or object, and that exception is not caught
            // here.
            return parseDate(json.getAsJsonPrimitive().getAsString());
        }
        catch (ParseException pe) {
            throw new JsonParseException(pe.getMessage(), pe);
        }
    }

    private Date parseDate(String dateString) throws ParseException {

        // Empty or whitespace-only input yields a null Date instead of an error.
        if (dateString ==  null || dateString.trim().length() <= 0) return null;

        // Try each supported format in turn, all in UTC
        try {
            this.utcDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return this.utcDateFormatter.parse(dateString);
        } catch (ParseException ignored) {}

        try
        {
            this.otherDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            return this.otherDateFormatter.parse(dateString);
        } catch (ParseException ignored) {}

        try
        {
            this.utcDateWithMillisecondsFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Example: "2021-03-04T05:06:07.5Z" fails both earlier patterns at the dot, is
            // normalised to ".500Z", and parses here because parse stops once the pattern ends and
            // ignores the trailing Z; without padding, SSS would read 5 as 5 milliseconds.
            return this.utcDateWithMillisecondsFormatter.parse(toMillisecondPrecision(dateString));
        } catch (ParseException ignored) {}

        // Last resort reads only the date part; its ParseException is not caught, so deserialize
        // wraps it with the cause.
        this.lenientDateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return this.lenientDateFormatter.parse(dateString);
    }

    /** Pads or truncates the fractional seconds to exactly three digits, as the SSS field expects. */
    private static String toMillisecondPrecision(String dateString) {
        int dot = dateString.indexOf('.');
        if (dot < 0) return dateString;
        int end = dot + 1;
        while (end < dateString.length() && Character.isDigit(dateString.charAt(end))) end++;
        // A dot with no digits after it is left as is.
        if (end == dot + 1) return dateString;
        // Appending "000" and keeping three digits turns ".5" into ".500" and ".1234567" into
        // ".123".
        String digits = (dateString.substring(dot + 1, end) + "000").substring(0, 3);
        return dateString.substring(0, dot + 1) + digits + dateString.substring(end);
    }
}
