package myprofile.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PostalCodeValidatorTest {

    private final PostalCodeValidator validator = new PostalCodeValidator();

    @Test
    public void canadianCodesAreLetterDigitLetterDigitLetterDigitWithOrWithoutASpace() {
        assertTrue(validator.matchesPostalCode(1, "T5K 2J1"));
        assertTrue(validator.matchesPostalCode(1, "t5k2j1"));
        assertFalse(validator.matchesPostalCode(1, "T5K 2J"));
        assertFalse(validator.matchesPostalCode(1, "5TK 2J1"));
        assertFalse(validator.matchesPostalCode(1, "59401"));
    }

    @Test
    public void usCodesAreAZipOrAZipPlusFour() {
        assertTrue(validator.matchesPostalCode(2, "59401"));
        assertTrue(validator.matchesPostalCode(2, "59401-1234"));
        assertFalse(validator.matchesPostalCode(2, "5940"));
        assertFalse(validator.matchesPostalCode(2, "59401-123"));
        assertFalse(validator.matchesPostalCode(2, "T5K 2J1"));
    }

    @Test
    public void theValidatorRefusesAnyOtherCountry() {
        assertThrows(IllegalArgumentException.class, () -> validator.matchesPostalCode(3, "SW1A 1AA"));
    }
}
