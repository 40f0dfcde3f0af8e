/*
 * Suspend block that switches the ice maker. It first publishes a copy of the current view state
 * with the requested enabled value. It then dispatches a BuildAndSendCommand to the store with the
 * ice-maker option key and the enabled value rendered by PowerState. Because of this order, the
 * state is updated before the command is dispatched.
 */
package app.fridge.control2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.coldstorage.PowerState;

import app.fridge.control.BuildAndSendCommand;

import app.screens2.HomeScreenKt;

import componentvalue.OptionKey;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendIceMakerCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ HowToChangeFridgeFilterViewModel viewModel;

    public SendIceMakerCommand(HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = howToChangeFridgeFilterViewModel;
        this.enabled = enabled;
    }

    @Override // DA.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SendIceMakerCommand) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // vA.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The enabled flag is carried into each new instance.
        return new SendIceMakerCommand(this.viewModel, this.enabled, continuation);
    }

    @Override // vA.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        HowToChangeFridgeFilterViewModel howToChangeFridgeFilterViewModel = this.viewModel;
        // Only the second argument changes, set to the requested enabled value.
        HowToChangeFridgeFilterViewState copy = HowToChangeFridgeFilterViewStateCopy.copy(howToChangeFridgeFilterViewModel.currentState(), false, this.enabled, null, null, false, false, null, false, 253);
        howToChangeFridgeFilterViewModel.getStateHolder().setValue(copy);
        String value = OptionKey.IceMakerExecuteCommand.getValue();
        // Failures are reported elsewhere: FridgeEventHandler shows a save-failed message when an
        // IceMakerUpdateFinished effect carries a CommandError.
        this.viewModel.getStoreViewModel().dispatch(new BuildAndSendCommand(value, PowerState.Companion.toString(this.enabled)));
        return Unit.INSTANCE;
    }
}
