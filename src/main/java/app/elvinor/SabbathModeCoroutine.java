/*
 * Applies a sabbath-mode change on a fridge view model by first updating the on-screen settings
 * state and then sending the matching command to the store. invoke builds a fresh copy through
 * create and runs invokeSuspend straight away with Unit. invokeSuspend has no suspension point, so
 * the whole body finishes in that call and returns Unit. When the store reports a CommandError for
 * this change, the effect collector puts the previous value back and shows a message.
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

public final class SabbathModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * View model whose state flow is updated and whose store receives the command.
     */
    public final ElviNorViewModel viewModel;
    /**
     * Requested sabbath-mode value, used both in the state copy and in the command payload.
     */
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // create gives a new instance on the caller's continuation, so each launch has its own
        // lambda object.
        SabbathModeCoroutine sabbathModeCoroutine = (SabbathModeCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        sabbathModeCoroutine.invokeSuspend(unit);
        return unit;
    }

    public SabbathModeCoroutine(ElviNorViewModel viewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new SabbathModeCoroutine(this.viewModel, this.enabled, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked first, so a failed resume skips both the state change and
        // the dispatch.
        HomeScreenKt.throwIfFailed(result);
        ElviNorViewModel viewModel = this.viewModel;
        // The sabbath-mode value goes in the third slot; the default-argument mask 7 keeps the
        // current value in the fields not given here.
        viewModel.state.setValue(ElviNorSettingsViewState.copy$default(viewModel.getState(), false, null, this.enabled, 7));
        // The value is sent through OnOffStateParser.format under the sabbath-mode option key,
        // after the state change.
        viewModel.storeViewModel.dispatch(new BuildAndSendCommand(OptionKey.SabbathMode.getKey(), OnOffStateParser.format(this.enabled)));
        return Unit.INSTANCE;
    }
}
