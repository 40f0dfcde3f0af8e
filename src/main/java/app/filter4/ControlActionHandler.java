/*
 * Runs one GaltaZaType action on an EvlaTorViewModel as a coroutine body. START_OR_STOP_FAN
 * launches an ObserveFanJob and ON_OR_OFF_LIGHT launches an ObserveLightJob, both in the view
 * model's scope. FAN_SPEED starts nothing. invoke builds a fresh instance through create and runs
 * its body straight through, because every path returns Unit.
 */
package app.filter4;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ControlActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GaltaZaType $action;
    public final EvlaTorViewModel this$0;

    public ControlActionHandler(GaltaZaType galtaZaType, EvlaTorViewModel evlaTorViewModel, Continuation continuation) {
        super(2, continuation);
        this.$action = galtaZaType;
        this.this$0 = evlaTorViewModel;
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        final ControlActionHandler handler = (ControlActionHandler) create((CoroutineScope) scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped and Unit is returned, since no branch of
        // the body yields COROUTINE_SUSPENDED.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        return new ControlActionHandler(this.$action, this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Receives the incoming result first, so anything it throws ends the body before a job is
        // launched.
        HomeScreenKt.throwIfFailed(result);
        // Branches on the raw ordinal instead of ControlActionSwitchMap: 1 is START_OR_STOP_FAN
        // and 2 is ON_OR_OFF_LIGHT. Reordering GaltaZaType's constants would therefore change
        // which job starts.
        final int ordinal = this.$action.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                final EvlaTorViewModel evlaTorViewModel = this.this$0;
                // The job gets a null continuation. The body returns right after the launch call
                // without waiting on the job.
                StatefulViewModel.launchInScope(evlaTorViewModel, new ObserveLightJob(evlaTorViewModel, null));
            }
        } else {
            final EvlaTorViewModel evlaTorViewModel2 = this.this$0;
            StatefulViewModel.launchInScope(evlaTorViewModel2, new ObserveFanJob(evlaTorViewModel2, null));
        }
        return Unit.INSTANCE;
    }
}
