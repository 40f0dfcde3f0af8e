/*
 * Runs once per emission of the scan flow: invoke makes a fresh instance through create, which
 * stores the emitted state in value, then drives invokeSuspend directly with Unit and returns
 * Unit.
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
 * Collector for the scan flow: each emitted PelrovoViewState is pushed into the view model's
 * state.
 */
public final class PelrovoScanEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final PelrovoScanViewModel viewModel;

    public PelrovoScanEffect(PelrovoScanViewModel pelrovoScanViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pelrovoScanViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each emitted state in its own value field.
        PelrovoScanEffect pelrovoScanEffect = (PelrovoScanEffect) create((PelrovoViewState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        pelrovoScanEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PelrovoScanEffect pelrovoScanEffect = new PelrovoScanEffect(this.viewModel, continuation);
        pelrovoScanEffect.value = obj;
        return pelrovoScanEffect;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure; on the path from invoke it is Unit and
        // nothing is thrown.
        ResultKt.throwOnFailure(obj);
        PelrovoViewState pelrovoViewState = (PelrovoViewState) this.value;
        // The state is wrapped with case index 3 and handed to updateState; nothing suspends, so
        // Unit is returned at once.
        SwitchFunction1 switchFunction1 = new SwitchFunction1(3, pelrovoViewState);
        this.viewModel.updateState(switchFunction1);
        return Unit.INSTANCE;
    }
}
