/*
 * Declares existence checks, reads, overwriting writes and deletes of stored objects, each keyed
 * only by its file name.
 */
package storage;

/**
 * Serializable objects kept as private files in the application's storage, one file per name,
 * such as "person" and "contactInformation".
 */
public interface FileHandler {
    boolean exists(String fileName);

    /**
     * Returns null when the file is missing or cannot be read back.
     */
    Object read(String fileName);

    /**
     * Replaces any earlier file of the same name.
     */
    void put(Object object, String fileName);

    void delete(String fileName);
}
