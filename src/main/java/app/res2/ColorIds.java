/*
 * Two integer identifier constants, inlined at compile time by any code that references them.
 */
package app.res2;

public final class ColorIds {
    public static final int firstId = 2131099713;
    public static final int secondId = 2131099714;
}
