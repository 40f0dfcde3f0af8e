/*
 * Per-emission step of the tank selection flow: invoke obtains a new instance from create, which
 * stores the emitted state in value, then calls invokeSuspend itself with Unit.
 */
package app.pelrovo.ui2;

import app.mapping3.SwitchFunction1;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collector for the tank selection flow: each emitted PelrovoViewState is pushed into the view
 * model's state.
 */
public final class TankEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final TankSelectionViewModel viewModel;

    public TankEffect(TankSelectionViewModel tankSelectionViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = tankSelectionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance per emission keeps each state in its own value field.
        TankEffect tankEffect = (TankEffect) create((PelrovoViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tankEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TankEffect tankEffect = new TankEffect(this.viewModel, continuation);
        tankEffect.value = obj;
        return tankEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws only if the passed result is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        PelrovoViewState pelrovoViewState = (PelrovoViewState) this.value;
        // Wraps the state with case index 3, as PelrovoScanEffect does, and applies it through
        // updateState before returning Unit without suspending.
        SwitchFunction1 switchFunction1 = new SwitchFunction1(3, pelrovoViewState);
        this.viewModel.updateState(switchFunction1);
        return Unit.INSTANCE;
    }
}
