/*
 * Wraps one of two one-shot actions for an appliance id as a suspend lambda whose only parameter
 * is a continuation. invoke builds a fresh instance bound to that continuation and runs its body
 * at once. Variant 0 hands a new AccountAlertState to a launch on the io dispatcher and returns
 * without awaiting it. Any other variant dispatches a MapLayersLoadCommand for the id. Neither
 * body suspends, so each call returns Unit directly.
 */
package app.cleaning.ui;

import app.actions2.ActionViewModel;
import app.coroutine5.CoroutineBuilders;
import app.coroutine5.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.dispatchers.AlexaAccountKey;
import app.dispatchers.DispatcherSet;
import kotlin.jvm.functions.Function1;
import app.map.cleaning.MapLayersLoadCommand;
import app.screens.ResultUtils;

public final class NavigateCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final ActionViewModel viewModel;
    public final String applianceId;
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    /**
     * Arity 1 is given to SuspendLambda because the continuation is the lambda's only parameter.
     */
    public NavigateCoroutine(ActionViewModel actionViewModel, String str, Continuation continuation, int i) {
        super(1, continuation);
        this.variant = i;
        this.viewModel = actionViewModel;
        this.applianceId = str;
    }

    /**
     * Each call creates a new instance owned by the passed continuation. Variant 0 stays 0, and
     * every other variant, 5 included, is rebuilt as 1.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Continuation continuation = (Continuation) obj;
        switch (i) {
            case 0:
                return new NavigateCoroutine(this.viewModel, this.applianceId, continuation, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigateCoroutine(this.viewModel, this.applianceId, continuation, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        String str = this.applianceId;
        ActionViewModel actionViewModel = this.viewModel;
        // Both branches pass the resume value to ResultUtils.throwIfFailed before doing any work.
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailed(obj);
                AlexaAccountKey alexaAccountKey = Dispatchers.INSTANCE;
                // The AccountAlertState is built with the view model, the id and a null
                // continuation. It goes to CoroutineBuilders.launch$default with the dispatcher
                // for DispatcherSet.io, and unit is returned without waiting for it.
                CoroutineBuilders.launch$default(CoroutineBuilders.dispatcherFor(DispatcherSet.io), null, null, new AccountAlertState(actionViewModel, str, null), 3);
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwIfFailed(obj);
                // Dispatches once per invocation, so invoking twice sends two commands for the
                // same id.
                actionViewModel.dispatch(new MapLayersLoadCommand(str));
                return unit;
        }
    }
}
