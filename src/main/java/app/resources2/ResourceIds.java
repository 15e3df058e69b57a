/*
 * Holds four fixed integer style resource identifiers as compile-time constants for use elsewhere.
 */
package app.resources2;

public final class ResourceIds
{
    public static final int firstStyleId = 2132017410;
    
    public static final int secondStyleId = 2132017758;

    public static final int thirdStyleId = 2132017770;

    public static final int fourthStyleId = 2132017771;
}
