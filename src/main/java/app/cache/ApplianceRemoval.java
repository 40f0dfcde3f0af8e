/*
 * A suspend lambda in its compiled form: invoke makes a fresh instance through create and runs its
 * invokeSuspend with Unit. The label field marks where a resume continues. At label 0 it calls
 * cancelTimer and returns COROUTINE_SUSPENDED when that call suspends; at label 1 it only rethrows
 * a failed result. Either way it ends with Unit.
 */
package app.cache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine that {@link TimedCache#cancelEntry} launches before it cancels a device's job: it
 * sends the end of the device's timer ({@link TimerCancelCoroutineKt#cancelTimer}: -1 after one
 * tick).
 */
public final class ApplianceRemoval extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimedCache cache;
    public final String deviceId;
    public int label;

    public ApplianceRemoval(TimedCache cache, String deviceId, Continuation continuation) {
        // Arity 2 matches the two arguments, scope and continuation, that invoke takes.
        super(2, continuation);
        this.cache = cache;
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ApplianceRemoval) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplianceRemoval(this.cache, this.deviceId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that a resume after suspension enters case 1
                // and cancelTimer is not run a second time.
                this.label = 1;
                if (TimerCancelCoroutineKt.cancelTimer(this.cache, this.deviceId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 are ever set, so any other label is rejected.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
