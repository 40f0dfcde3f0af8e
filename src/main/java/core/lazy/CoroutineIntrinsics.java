package core.lazy;

import app.coroutines2.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
    /**
     * A suspending call returns this to signal it suspended rather than finished.
     */
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
