/*
 * Builds the Gson from NetworkModule and checks its adapters. Numeric enums are read from a bare
 * or quoted number and written back as a bare number, and an unknown number is a parse error.
 * DocumentType is read by name. Dates are read as instants whether or not they carry a time and an
 * offset.
 */
package com.drasalor.myasebp.model.dependencies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasalor.myasebp.model.Models.Enums;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.junit.Test;

import java.util.Date;

/** The Gson that the app's Retrofit instances use, with its date and enum (de)serialisers. */
public class NetworkGsonTest {

    /**
     * The module is built with a null argument; getGson needs nothing more for these tests.
     */
    private final Gson gson = new NetworkModule(null).getGson();

    @Test
    public void numericEnumsReadFromTheServerValueAndWriteItBack() {
        assertEquals(Enums.BenefitType.HSA, gson.fromJson("4", Enums.BenefitType.class));
        // A quoted "4" reads to the same constant as the bare number.
        assertEquals(Enums.BenefitType.HSA, gson.fromJson("\"4\"", Enums.BenefitType.class));
        assertEquals("4", gson.toJson(Enums.BenefitType.HSA));
        assertEquals(Enums.ServiceType.VISION, gson.fromJson("80", Enums.ServiceType.class));
        assertEquals("80", gson.toJson(Enums.ServiceType.VISION));
        assertEquals(Enums.ClaimSubmissionStatus.Submitted, gson.fromJson("2", Enums.ClaimSubmissionStatus.class));
        assertEquals("2", gson.toJson(Enums.ClaimSubmissionStatus.Submitted));
    }

    @Test(expected = JsonParseException.class)
    public void anUnknownServerValueIsAParseError() {
        // 9 matches no BenefitType, so reading it throws instead of returning null.
        gson.fromJson("9", Enums.BenefitType.class);
    }

    @Test
    public void documentTypesReadByNameAndNullStaysNull() {
        // DocumentType is read by its name, not by a number.
        assertEquals(Enums.DocumentType.EOB, gson.fromJson("\"ExplanationOfBenefits\"", Enums.DocumentType.class));
        assertNull(gson.fromJson("null", Enums.DocumentType.class));
    }

    @Test
    public void datesReadInUtcWithOrWithoutTimeAndOffset() {
        assertEquals(new Date(1709288130000L), gson.fromJson("\"2024-03-01T10:15:30Z\"", Date.class));
        // 03:15:30 at -0700 is 10:15:30 UTC, so both strings give the same instant.
        assertEquals(new Date(1709288130000L), gson.fromJson("\"2024-03-01T03:15:30-0700\"", Date.class));
        // A date without a time reads as midnight UTC. 1709251200000 is 36,930,000 ms (10h15m30s)
        // before the instant above.
        assertEquals(new Date(1709251200000L), gson.fromJson("\"2024-03-01\"", Date.class));
    }
}
