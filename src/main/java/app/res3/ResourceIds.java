/*
 * The values are assigned in a static block rather than inline, so these fields are not constant
 * variables and callers read them at run time instead of inlining the numbers.
 */
package app.res3;

/**
 * Resource IDs, assigned at class-load time.
 */
public final class ResourceIds {

    public static final int allocationLayoutId;
    public static final int allocationTitleId;
    public static final int allocationButtonId;

    static {
        allocationLayoutId = 2130968631;
        allocationTitleId = 2130969246;
        allocationButtonId = 2130969509;
    }

}
