/*
 * A coroutine body that reads the current CycleState from a Compose MutableState and shows a
 * matching snackbar. ERROR severity gives a WARNING-level snackbar with only the title, while INFO
 * and CHECK give an INFO-level snackbar with the title and description. Any other severity shows
 * nothing. invoke builds a fresh instance through create and runs it at once, since the body has
 * no suspension point.
 */
package app.care.cycle;

import app.animation.LogLevel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.scheduler.info.CycleState;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.snackbar.SnackbarType;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController logger;
    public final MutableState stateFlow;

    /**
     * The controller and state are captured here so that create can copy them into each new
     * instance.
     */
    public LogCoroutine(SnackbarController snackbarController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.logger = snackbarController;
        this.stateFlow = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument, so each call produces a copy bound only to the
        // caller's continuation.
        LogCoroutine logCoroutine = (LogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.stateFlow;
        return new LogCoroutine(this.logger, mutableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        String str = SchedulerScreens.settingsRoute;
        MutableState composeState = this.stateFlow;
        // getValue is called again for each field, so the severity, title and description each
        // come from the state's value at the moment of that read.
        SnackbarType snackbarType2 = ((CycleState) composeState.getValue()).severity;
        if (snackbarType2 == SnackbarType.ERROR) {
            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, ((CycleState) composeState.getValue()).title, null, null, null, 60);
        } else if (snackbarType2 == SnackbarType.INFO || snackbarType2 == SnackbarType.CHECK) {
            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.INFO, ((CycleState) composeState.getValue()).title, ((CycleState) composeState.getValue()).description, null, null, 56);
        }
        return Unit.INSTANCE;
    }
}
