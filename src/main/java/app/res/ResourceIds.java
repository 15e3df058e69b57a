package app.res;

/**
 * Holds a resource id referenced from code.
 */
public final class ResourceIds {

  /**
   * Kept as a literal, so it must stay in step with the app's resources.
   */
  public static final int resourceId = 2131230887;

}
