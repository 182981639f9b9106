package com.obsafen.truyencuoidacsac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import c.z.r.q.a;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

public class WorkerTest {

    @Test
    public void runHandsOverTheInnerFutureOrRetries() throws Exception {
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker();
        SettableFuture<Object> inner = new SettableFuture<>();
        new a(worker, inner).run();
        assertFalse(worker.j.isDone());
        inner.set("done");
        assertEquals("done", worker.j.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.i_2 = true;
        new a(unmet, new SettableFuture<>()).run();
        assertEquals(ConstraintTrackingWorker.RETRY, unmet.j.get(1, TimeUnit.SECONDS));
    }
}
