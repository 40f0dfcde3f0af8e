/*
 * Two-argument coroutine body that, when its captured visibility flag is true, sends
 * ClearStateAction to the actions of the appliance data source behind an ApplianceDataViewModel.
 * When the flag is false it does nothing.
 */
package app.account;

import appliancedata.ApplianceDataSource;
import appliancedata.ApplianceDataStore;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.household.ui.ClearStateAction;

import kotlinx.coroutines.CoroutineScope;

import screens.ResultChecks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VisibilitySuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $visibility;
    public final ApplianceDataViewModel $viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured flag and view model into a new instance bound to the
        // continuation, and the scope argument is not stored. The new instance runs at once and
        // Unit is returned.
        VisibilitySuspendLambda lambda = (VisibilitySuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplianceDataViewModel viewModel = this.$viewModel;
        return new VisibilitySuspendLambda(this.$visibility, viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailed(obj);
        if (this.$visibility) {
            // applianceData.source is cast to ApplianceDataSource before its actions are used, so
            // any other source type fails with ClassCastException.
            ApplianceDataStore applianceData = this.$viewModel.applianceData;
            ClearStateAction action = ClearStateAction.INSTANCE;
            ((ApplianceDataSource) applianceData.source).actions.send(action);
        }
        return Unit.INSTANCE;
    }

    public VisibilitySuspendLambda(boolean z, ApplianceDataViewModel applianceDataViewModel, Continuation continuation) {
        super(2, continuation);
        this.$visibility = z;
        this.$viewModel = applianceDataViewModel;
    }
}
