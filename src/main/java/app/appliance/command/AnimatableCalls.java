package app.appliance.command;

import androidx.compose.animation.core.Animatable;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Calls on a Compose Animatable that StartStepsWorkerE's one-shot blocks make without suspending
 * (their compiled form names the float animatable animation.FloatAnimatable, a Kotlin typealias
 * that Java cannot name).
 */
public final class AnimatableCalls {
    private AnimatableCalls() {
    }

    /**
     * Ends the running animation of [animatable] where it stands (Animatable.stop, started in place:
     * it finishes at once unless another change of the animatable holds it, and then when that one
     * ends).
     */
    public static void start(Animatable animatable) {
        ContinuationKt.startCoroutine(animatable::stop, new Continuation<Unit>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // Nothing waits for the stop; a failure (a cancelled hold) leaves the value as it is.
            }
        });
    }
}
