/*
 * Runs InnerFutureListener in plain JUnit on two workers. In one the constraints are met and the
 * inner future is handed over; in the other they are unmet and the worker takes the retry result.
 */
package com.obsafen.truyencuoidacsac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.InnerFutureListener;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class WorkerTest {

    @Test
    public void runHandsOverTheInnerFutureOrRetries() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = new SettableFuture<>();
        new InnerFutureListener(worker, inner).run();
        // Handing over does not finish the worker's future; it waits for the inner one.
        assertFalse(worker.mFuture.isDone());
        inner.set("done");
        assertEquals("done", worker.mFuture.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        new InnerFutureListener(unmet, new SettableFuture<>()).run();
        // With mAreConstraintsUnmet set, the inner future is never used and the worker's future
        // already holds RETRY.
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.mFuture.get(1, TimeUnit.SECONDS));
    }
}
