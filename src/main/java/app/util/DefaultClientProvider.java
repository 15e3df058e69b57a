package app.util;

import M4.a_2;
import w4.b_2;
import x4.o_2;

/**
 * Each call returns whatever b_2.c() or a_2.b() returns. Nothing is cached here.
 */
public class DefaultClientProvider implements SchedulerProvider {

    @Override
    public o_2 getIoScheduler() {
        return b_2.c();
    }

    @Override
    public o_2 getMainScheduler() {
        return a_2.b();
    }

}
