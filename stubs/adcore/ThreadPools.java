package adcore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Ad-service stand-in: the thread that background loads run on. */
public class ThreadPools {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
