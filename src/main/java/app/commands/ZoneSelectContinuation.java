/*
 * Passes the editor state's id and label to callback from inside a coroutine. ZoneSwitchHandler
 * launches it with onDeleted as the callback when both its flags are (false, true). invoke makes a
 * fresh instance via create and runs invokeSuspend with Unit; the body never suspends.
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

public final class ZoneSelectContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final ZoneEditorState zoneState;

    public ZoneSelectContinuation(Function2 callback, ZoneEditorState zoneState, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.zoneState = zoneState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ZoneSelectContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance holding the same callback and state.
        return new ZoneSelectContinuation(this.callback, this.zoneState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result rethrows here, so the callback is skipped.
        ResultKt.throwOnFailure(obj);
        // id and label are read when the coroutine runs, not when it was created, so they reflect
        // zoneState at that point.
        this.callback.invoke(this.zoneState.id, this.zoneState.label);
        return Unit.INSTANCE;
    }
}
