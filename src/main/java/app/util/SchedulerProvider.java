package app.util;

import scheduling.WorkScheduler;

/**
 * Supplies the WorkScheduler for I/O work and the one for main-thread work.
 */
public interface SchedulerProvider {
    WorkScheduler getIoScheduler();
    WorkScheduler getMainScheduler();
}
