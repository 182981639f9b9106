package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker: its lock, the flag set when its constraints
 * became unmet, the future of its result, and setFutureRetry that sets the result to retry.
 */
public class ConstraintTrackingWorker {
    public static final String RETRY = "RETRY";

    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<Object> mFuture = new SettableFuture<>();

    public void setFutureRetry() {
        // The result is the string RETRY here, not WorkManager's Result.retry().
        mFuture.set(RETRY);
    }
}
