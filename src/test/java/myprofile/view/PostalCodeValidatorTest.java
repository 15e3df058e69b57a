/*
 * Pins down matchesPostalCode by country code: 1 accepts six-character Canadian codes in either
 * case, with or without the middle space, and 2 accepts five-digit US ZIP codes with an optional
 * four-digit suffix. Any other code throws IllegalArgumentException whatever the text.
 */
package myprofile.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PostalCodeValidatorTest {

    private final PostalCodeValidator validator = new PostalCodeValidator();

    @Test
    public void canadianCodesInEitherCaseWithOrWithoutSpace() {
        assertTrue(validator.matchesPostalCode(1, "T5J 2R4"));
        assertTrue(validator.matchesPostalCode(1, "t5j2r4"));
        assertFalse(validator.matchesPostalCode(1, "12345"));
        assertFalse(validator.matchesPostalCode(1, "T5J 2R"));
    }

    @Test
    public void usZipCodesWithOptionalPlusFour() {
        assertTrue(validator.matchesPostalCode(2, "12345"));
        assertTrue(validator.matchesPostalCode(2, "12345-6789"));
        assertFalse(validator.matchesPostalCode(2, "1234"));
        assertFalse(validator.matchesPostalCode(2, "T5J 2R4"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void otherCountriesAreRejected() {
        validator.matchesPostalCode(3, "12345");
    }
}
