package scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IoScheduler {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public static ExecutorService io() {
        return IO;
    }
}
