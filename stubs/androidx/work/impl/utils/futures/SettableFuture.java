package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for WorkManager's SettableFuture: completed by set, or by another future through
 * setFuture.
 */
public class SettableFuture<V> implements ListenableFuture<V> {
    private final CompletableFuture<V> future = new CompletableFuture<>();

    public boolean set(V value) {
        return future.complete(value);
    }

    /** Completes this one with the other future's outcome once that one completes. */
    public boolean setFuture(ListenableFuture<? extends V> other) {
        if (future.isDone()) {
            return false;
        }
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                future.completeExceptionally(e.getCause());
            } catch (InterruptedException | CancellationException e) {
                future.cancel(false);
            }
        }, Runnable::run);
        // Until the other completes, set and another setFuture still succeed, and cancelling this
        // leaves the other running; WorkManager's future counts setFuture as set, rejecting both,
        // and cancels the other.
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
