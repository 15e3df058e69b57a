/*
 * Implemented by AppErrorReporter; presenters call it from their failure paths.
 */
package app.errors;

/**
 * Reports handled failures. The reason names where in the app the failure happened.
 */
public interface ErrorReporter {
    void reportError(FailureReason reason, Throwable throwable);
}
