/*
 * Resets screen state after an error. Each kind binds to one owner, which is a view holder, one of
 * several view models or a slider state. When it runs, it clears a progress or loading flag,
 * applies an update function, or fires the slider's gesture-end callback. invoke takes the
 * continuation as its third argument, builds a fresh instance of the same kind bound to it, and
 * runs invokeSuspend at once with Unit. No branch suspends, so every run finishes synchronously
 * and returns Unit. The first two invoke arguments are ignored.
 */
package app.navigation.events;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import app.dalvolia.LambdaFunction;
import app.callback.AssistedFoodProbeViewModel;
import app.callback.AssistedFoodProbeViewState;
import app.filter3.HobFilterViewModel;
import app.calletec.CalleTecTemperaturePickerViewModel;
import app.calletec.CalleTecTemperaturePickerViewState;
import app.norterex.NorteRexViewModel;
import app.norterex.NorteRexViewState;
import app.temperature.TemperatureViewModel;
import app.temperature.TemperatureViewState;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import androidx.compose.material3.SliderState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorSuspendAction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Selects the owner type and the reset to apply; 0 to 5 and 13 have their own branches, and
     * every other value reaches the SliderState branch.
     */
    public final int kind;
    /**
     * The owner whose state is reset; it is cast to the type that the kind expects.
     */
    public final Object caller;

    /**
     * Arity 3 tells the coroutine base class that this lambda takes three arguments.
     */
    public ErrorSuspendAction(Object target, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.caller = target;
    }

    /** The action of [kind] for [target], before it is started (no continuation yet). */
    public ErrorSuspendAction(int kind, Object target) {
        // invoke creates a separate copy bound to the real continuation, so this instance does not
        // need to carry one.
        this(target, null, kind);
    }

    @Override
    public final Object invoke(Object object1, Object object2, Object object3) {
        switch (this.kind) {
            case 0: {
                ErrorSuspendAction action = new ErrorSuspendAction((ApplianceViewHolder)this.caller, (Continuation)object3, 0);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorSuspendAction action = new ErrorSuspendAction((TemperatureViewModel)this.caller, (Continuation)object3, 1);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorSuspendAction action = new ErrorSuspendAction((CalleTecTemperaturePickerViewModel)this.caller, (Continuation)object3, 2);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                ErrorSuspendAction action = new ErrorSuspendAction((AssistedFoodProbeViewModel)this.caller, (Continuation)object3, 3);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                ErrorSuspendAction action = new ErrorSuspendAction((NorteRexViewModel)this.caller, (Continuation)object3, 4);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ErrorSuspendAction action = new ErrorSuspendAction((HobFilterViewModel)this.caller, (Continuation)object3, 5);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                ErrorSuspendAction action = new ErrorSuspendAction((AssistedFoodProbeViewModel)this.caller, (Continuation)object3, 13);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            // Any kind above 5 lands here and treats caller as SliderState, so an unlisted kind with
            // another owner type fails with a ClassCastException.
            default: {
                // The copy always carries kind 6, so its invokeSuspend takes the default branch
                // whatever kind this instance had.
                ErrorSuspendAction action = new ErrorSuspendAction((SliderState)this.caller, (Continuation)object3, 6);
                action.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object arg){
        switch (this.kind) {
            case 0: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result; invoke always passes Unit, so
                // this matters only if the coroutine is resumed some other way.
                ResultKt.throwOnFailure(arg);

                ApplianceViewHolder adapter = (ApplianceViewHolder)this.caller;
                Object obj = adapter.getFormLabels();

                // Mask 510 is binary 111111110. Under the Kotlin copy-with-defaults convention,
                // every set bit keeps the current field, so only the first field is replaced with
                // false and the null and zero placeholders are ignored.
                ProgramSelectionViewState viewState = ProgramSelectionViewState.copy((ProgramSelectionViewState)obj, false, null, null, 0, null, null, false, false, false, 510);
                adapter.consentOptions.setValue(viewState);

                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                TemperatureViewModel viewModel = (TemperatureViewModel)this.caller;
                // Mask 14 is binary 1110, so again only the first argument, false, is applied; the
                // three later fields keep their current values.
                TemperatureViewState viewState = TemperatureViewState.copy(viewModel.currentState(), false, false, null, 14);
                viewModel.state.setValue(viewState);

                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                CalleTecTemperaturePickerViewModel viewModel = (CalleTecTemperaturePickerViewModel)this.caller;
                // Reads the current state through getState and writes the reset copy back through
                // ErrorStateResets.setState, not through a field of the view model.
                CalleTecTemperaturePickerViewState viewState = ErrorStateResets.withoutProgress(viewModel.getState());
                ErrorStateResets.setState(viewModel, viewState);

                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                AssistedFoodProbeViewModel viewModel = (AssistedFoodProbeViewModel)this.caller;
                // Only the progress flag is reset; the other fields are kept.
                AssistedFoodProbeViewState viewState = ErrorStateResets.withoutProgress(viewModel.getViewState());
                viewModel.getFoodProbeState().setValue(viewState);

                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                NorteRexViewModel viewModel = (NorteRexViewModel)this.caller;
                // This two-argument copy replaces a single field with false; no mask is passed
                // here.
                NorteRexViewState viewState = NorteRexViewState.copy(viewModel.state.getValue(), false);
                viewModel.state.setValue(viewState);

                return Unit.INSTANCE;
            }
            case 5: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                // The update handed to updateState is a LambdaFunction chosen by selector 28; what
                // it does is defined there, not here.
                LambdaFunction update = new LambdaFunction(28);
                ((HobFilterViewModel)this.caller).updateState(update);

                return Unit.INSTANCE;
            }
            case 13: {
                ResultKt.throwOnFailure(arg);

                // An error in the food probe screen's appliance flow ends its progress; the rest of
                // the screen state is kept.
                AssistedFoodProbeViewModel viewModel = (AssistedFoodProbeViewModel)this.caller;
                AssistedFoodProbeViewState current = viewModel.getViewState();
                // The four copy arguments are positional: false comes first, then showIntro, the
                // disconnected flag and the protein type texts, all taken from the current value.
                viewModel.getFoodProbeState().setValue(current.copy(false, current.getShowIntro(), current.isFoodProbeDisconnected(), current.getProteinTypesTexts()));

                return Unit.INSTANCE;
            }
            // Reached by the kind-6 copy that invoke builds for every unlisted kind; it ends the
            // slider gesture by running the slider's stored gesture-end callback.
            default: {
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(arg);

                ((SliderState)this.caller).getGestureEndAction$material3_release().invoke();

                return Unit.INSTANCE;
            }
        }
    }
}
