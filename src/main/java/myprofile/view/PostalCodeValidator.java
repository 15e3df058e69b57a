/*
 * Checks a postal code against one of two regular expressions, chosen by a numeric country id.
 */
package myprofile.view;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostalCodeValidator
{
    private final String canadianPostalPattern = "^([A-Za-z][0-9][A-Za-z])\\s*([0-9][A-Za-z][0-9])$";
    private final String usZipPattern = "(^\\d{5}$)|(^\\d{5}-\\d{4}$)";

    public boolean matchesPostalCode(int countryId, String postalCode)
    {
        String pattern;

        // Id 1 selects the Canadian pattern, which allows optional whitespace, so both "A1B 2C3"
        // and "A1B2C3" match. Id 2 selects the US pattern, which accepts "12345" or "12345-6789".
        // Any other id throws IllegalArgumentException.
        switch (countryId)
        {
            case 1:
                pattern = canadianPostalPattern;
                break;
            case 2:
                pattern = usZipPattern;
                break;
            default:
                throw new IllegalArgumentException(
                    String.format("%d is not a supported countryCode", countryId));
        }

        Pattern postalPattern = Pattern.compile(pattern);
        Matcher matches = postalPattern.matcher(postalCode);
        return matches.matches();
    }
}
