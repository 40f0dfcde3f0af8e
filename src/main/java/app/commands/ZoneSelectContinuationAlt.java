/*
 * Passes the editor state's id and label to callback from inside a coroutine, with a body
 * identical to ZoneSelectContinuation's. invoke makes a fresh instance via create and runs
 * invokeSuspend with Unit, which returns without suspending.
 */
package app.commands;

import app.wellbeing.ZoneEditorState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ZoneSelectContinuationAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final ZoneEditorState zoneState;

    public ZoneSelectContinuationAlt(Function2 callback, ZoneEditorState zoneState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.zoneState = zoneState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZoneSelectContinuationAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the callback and state into a new instance tied to the given continuation.
        return new ZoneSelectContinuationAlt(this.callback, this.zoneState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the callback runs.
        ResultKt.throwOnFailure(obj);
        // Both values are read from zoneState at run time, so changes made after the launch are
        // seen here.
        this.callback.invoke(this.zoneState.id, this.zoneState.label);
        return Unit.INSTANCE;
    }
}
