/*
 * Applies an accent-light change on a fridge view model by first updating the on-screen settings
 * state and then sending the matching command to the store. The work runs when the lambda is
 * invoked from a coroutine scope. invoke builds a fresh copy through create and runs invokeSuspend
 * straight away with Unit. invokeSuspend has no suspension point, so the whole body finishes in
 * that one call and returns Unit. A failed command is undone elsewhere, by the collector that
 * watches store effects.
 */
package app.elvinor;

import app.coldstorage.OnOffStateParser;

import app.fridge.control.BuildAndSendCommand;

import app.screens2.HomeScreenKt;

import componentvalue.OptionKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AccentLightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose state flow is updated and whose store receives the command.
     */
    public final ElviNorViewModel viewModel;
    /**
     * Requested accent-light value, used for both the optimistic state and the command payload.
     */
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create gives a new instance bound to the caller's continuation, so the same lambda can
        // be launched more than once.
        AccentLightCoroutine accentLightCoroutine = (AccentLightCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        accentLightCoroutine.invokeSuspend(unit);
        return unit;
    }

    public AccentLightCoroutine(ElviNorViewModel viewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new AccentLightCoroutine(this.viewModel, this.enabled, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked before any work, so a failed resume stops the state change
        // and the dispatch.
        HomeScreenKt.throwIfFailed(result);
        ElviNorViewModel viewModel = this.viewModel;
        // The state is updated before the command is sent so the switch moves at once; the
        // trailing number is the Kotlin default-argument mask that keeps the fields not being set.
        viewModel.state.setValue(ElviNorSettingsViewState.copy$default(viewModel.getState(), false, this.enabled, null, 11));
        // The value goes out through OnOffStateParser.format under the accent-light option key.
        viewModel.storeViewModel.dispatch(new BuildAndSendCommand(OptionKey.AccentLight.getKey(), OnOffStateParser.format(this.enabled)));
        return Unit.INSTANCE;
    }
}
