/*
 * Maps each name to a file in the app's private files directory. exists checks for the path, read
 * deserializes the one object that put wrote, and delete removes the file. Failures surface as
 * reported errors and a null read, not as exceptions.
 */
package storage;

import android.content.Context;

import app.errors.ErrorReporter;
import app.errors.FailureReason;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Writes objects with Java serialization into the application's private files directory. Read and
 * write failures are reported and do not throw.
 */
public class FileHandlerImpl implements FileHandler {

    private final Context context;
    private final ErrorReporter errorReporter;

    public FileHandlerImpl(Context context, ErrorReporter errorReporter) {
        this.context = context;
        this.errorReporter = errorReporter;
    }

    @Override
    public boolean exists(String fileName) {
        return context.getFileStreamPath(fileName).exists();
    }

    @Override
    public Object read(String fileName) {
        // Checked first, so a missing file returns null without an error report.
        if (!exists(fileName)) {
            return null;
        }
        try (ObjectInputStream input = new ObjectInputStream(context.openFileInput(fileName))) {
            return input.readObject();
        } catch (IOException | ClassNotFoundException e) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
            return null;
        }
    }

    @Override
    public void put(Object object, String fileName) {
        // MODE_PRIVATE without append truncates any existing file before the write, which is how a
        // put replaces the earlier object.
        try (ObjectOutputStream output = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            output.writeObject(object);
        } catch (IOException e) {
            errorReporter.reportError(FailureReason.FailedDueToThrowableError, e);
        }
    }

    @Override
    public void delete(String fileName) {
        // Deleting a name with no file does nothing and reports nothing.
        context.deleteFile(fileName);
    }
}
