package d.c.c.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Stand-in for Guava's ListenableFuture. */
public interface a<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
