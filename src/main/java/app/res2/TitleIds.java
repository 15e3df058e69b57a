/*
 * One integer identifier constant, inlined at compile time by any code that references it.
 */
package app.res2;

public final class TitleIds {
    public static final int titleId = 2132017483;
}
