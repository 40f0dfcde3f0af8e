package app.config8;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

/**
 * Shared coroutine dispatchers, resolved once when the class loads.
 */
public final class CommonConfigConstants implements DispatcherProvider {

    public static final CommonConfigConstants INSTANCE = new CommonConfigConstants();
    public static final MainCoroutineDispatcher mainDispatcher;
    public static final DefaultIoScheduler ioDispatcher;
    public static final CoroutineDispatcher defaultDispatcher;

    static {
        // getImmediate() runs the work directly, without a post, when the caller is already on the
        // main thread.
        mainDispatcher = MainDispatcherLoader.dispatcher.getImmediate();
        // This is the shared IO pool, not a per-class pool, so its threads are shared across the
        // whole app.
        ioDispatcher = DefaultIoScheduler.INSTANCE;
        defaultDispatcher = Dispatchers.getDefault();
    }
}
