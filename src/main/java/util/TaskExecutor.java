/*
 * Owns one fixed-size ExecutorService created at construction. getExecutor hands out that same
 * pool, and shutdown stops it from taking new tasks while queued ones still run.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A fixed pool on which the ad classes start their loaders side by side.
 */
public class TaskExecutor {
    private final ExecutorService executor;

    public TaskExecutor(int threads) {
        this.executor = Executors.newFixedThreadPool(threads);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
