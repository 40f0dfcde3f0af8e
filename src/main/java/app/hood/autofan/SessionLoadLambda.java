/*
 * Suspend lambda that copies the appliance data held by a successful ValueSupplier into the view
 * model's appliance field. It captures both objects at construction, and each invoke builds a
 * fresh copy through create and runs it to the end without suspending.
 */
package app.hood.autofan;

import app.support.ValueSupplier;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import data.ApplianceData;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.support.Success;

public final class SessionLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HoodAutoFanSpeedViewModel viewModel;
    public final ValueSupplier supplier;

    public SessionLoadLambda(HoodAutoFanSpeedViewModel viewModel, ValueSupplier supplier, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast but create ignores it; the returned Unit does not depend on
        // what invokeSuspend returns.
        SessionLoadLambda lambda = (SessionLoadLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionLoadLambda(viewModel, supplier, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Runs only after throwIfFailed accepts the resume value; a supplier that is not a
        // Success, or data that is not ApplianceData, fails here with ClassCastException.
        ApplianceData appliance = (ApplianceData) ((Success) supplier).getData();
        viewModel.appliance = appliance;
        return Unit.INSTANCE;
    }
}
