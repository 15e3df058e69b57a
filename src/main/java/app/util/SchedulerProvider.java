package app.util;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Supplies the Scheduler for I/O work and the one for main-thread work.
 */
public interface SchedulerProvider {
    Scheduler getIoScheduler();
    Scheduler getMainScheduler();
}
