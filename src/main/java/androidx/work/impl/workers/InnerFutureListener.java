/*
 * Completes a worker's future once run. If the worker's mAreConstraintsUnmet flag is set, the
 * worker's future takes the retry result; otherwise it is bound to innerFuture and finishes with
 * that future's outcome.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Decides, under the worker's lock, whether to set the result to retry or pass the inner future to
 * the worker's future.
 */
public class InnerFutureListener implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // the worker's flag is read under its lock before the future is handed over
        synchronized (worker.mLock) {
            if (worker.mAreConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                // setFuture links the futures rather than copying a result, so mFuture stays
                // pending until innerFuture completes, as WorkerTest checks.
                worker.mFuture.setFuture(innerFuture);
            }
        }
    }
}
