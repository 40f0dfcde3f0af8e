/*
 * Re-exports Kotlin's COROUTINE_SUSPENDED marker as a constant on an abstract holder class.
 */
package core.lazy;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineIntrinsics {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
