package app.util;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Each call returns whatever AndroidSchedulers.mainThread() or Schedulers.io() returns. Nothing is cached here.
 */
public class DefaultClientProvider implements SchedulerProvider {

    @Override
    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }

}
