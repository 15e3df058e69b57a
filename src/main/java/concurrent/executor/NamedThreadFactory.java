/*
 * Builds threads from the JDK default factory and gives every thread the same fixed name. Each
 * task is wrapped so it first resets the running thread's priority. The name is checked for null
 * before it is stored.
 */
package concurrent.executor;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory
{
    private final ThreadFactory defaultFactory;
    private final String name;


    public NamedThreadFactory(String name)
    {
        this.defaultFactory = Executors.defaultThreadFactory();
        Preconditions.checkNotNull(name, "Name must not be null");
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable)
    {
        Thread thread = defaultFactory.newThread(new PriorityRunnable(runnable, 0));
        // No counter is added, so threads from one factory share an identical name.
        thread.setName(name);

        return thread;
    }
}
