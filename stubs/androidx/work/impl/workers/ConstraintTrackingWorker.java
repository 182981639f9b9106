package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker: h_3 its lock, i_2 set when its constraints
 * became unmet, j the future of its result, and b() that sets the result to retry.
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "RETRY";

    public final Object h_3 = new Object();
    public volatile boolean i_2;
    public final SettableFuture<Object> j = new SettableFuture<>();

    /** setFutureRetry */
    public void b() {
        j.set(RETRY);
    }
}
