/*
 * Wraps a task so the thread running it switches to the default Android priority first; the change
 * stays after the task ends.
 */
package concurrent.executor;

final class PriorityRunnable implements Runnable
{
    private final Runnable delegate;

    public PriorityRunnable(Runnable delegate, int priority)
    {
        this.delegate = delegate;
    }

    @Override
    public final void run()
    {
        // run at the default thread priority
        android.os.Process.setThreadPriority(0);
        delegate.run();
    }
}
