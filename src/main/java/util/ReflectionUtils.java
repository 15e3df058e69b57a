/*
 * Finds a field declared on a class by trying candidate names in order, makes it accessible and
 * can read its value from an object; getFieldValue is built on findField.
 */
package util;

import java.lang.reflect.Field;

/**
 * Reads fields that a library keeps private, trying each of the names the field has had across
 * library versions.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * The first declared field of the class with one of the names, made accessible; null when the
     * class has none of them.
     */
    public static Field findField(Class<?> type, Iterable<String> names) {
        for (String name : names) {
            try {
                // getDeclaredField looks only at this class and not at its superclasses, and
                // setAccessible may throw a runtime exception where the platform refuses access,
                // which this loop does not catch.
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // try the next name
            }
        }
        // An empty set of names also gives null.
        return null;
    }

    /**
     * The value of the first of the named fields that the class declares, read from the target;
     * null when the class has none of them.
     */
    public static Object getFieldValue(Class<?> type, Iterable<String> names, Object target) throws IllegalAccessException {
        Field field = findField(type, names);
        // field.get needs the target to be an instance of type, and for a static field the target
        // is ignored.
        return field == null ? null : field.get(target);
    }
}
