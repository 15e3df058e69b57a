/*
 * Pins LuhnValidator.isValidLuhn: exactly nine digits with a matching check digit pass, other
 * lengths or characters fail, and empty or null input counts as valid.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LuhnValidatorTest {

    @Test
    public void onlyNineDigitsWithAValidCheckDigitPass() {
        // Doubling every second digit from the right, with digits over nine reduced by nine, gives
        // 0+8+6+8+5+8+2+7+6 = 50, a multiple of ten.
        assertTrue(LuhnValidator.isValidLuhn("046454286"));
        assertFalse(LuhnValidator.isValidLuhn("046454287"));
        assertFalse(LuhnValidator.isValidLuhn("04645428"));
        assertFalse(LuhnValidator.isValidLuhn("0464542860"));
        assertFalse(LuhnValidator.isValidLuhn("046 45428"));
    }

    @Test
    public void emptyOrMissingCountsAsValid() {
        assertTrue(LuhnValidator.isValidLuhn(""));
        assertTrue(LuhnValidator.isValidLuhn(null));
    }
}
