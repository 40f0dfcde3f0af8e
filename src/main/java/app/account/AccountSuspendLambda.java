/*
 * Single-argument suspend lambda with two bodies that push actions into an ActionViewModel.
 * Variant 0 optionally requests firmware updates behind a feature flag, always dispatches
 * ApplianceDisconnect, and then hands a SnackbarController to an AccountViewState. Variant 1
 * builds and dispatches an ApplianceRequest from a list item's id, its spec's items and a string.
 * The constructor chosen fixes the variant, and the untyped fields are cast back according to that
 * variant inside invoke and invokeSuspend.
 */
package app.account;

import app.actions2.ActionViewModel;

import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;

import connection.ApplianceDisconnect;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import app.account2.GetFirmwareUpdates;

import kotlin.jvm.functions.Function1;

import wellbeing.ListItemState;

import requests.ApplianceRequest;

import screens.ResultChecks;

import app.snackbar.SnackbarController;

import app.reader.ListItemSpec;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AccountSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    // Selects which of the two suspend bodies runs.
    public final int variant;
    /**
     * arg1 holds the FeatureToggleManager in variant 0 and the ListItemState in variant 1. In the
     * same way, arg3 holds AccountViewState or String, and arg4 holds SnackbarController or
     * ListItemSpec.
     */
    public final Object arg1;
    public final ActionViewModel arg2;
    public final Object arg3;
    public final Object arg4;

    public AccountSuspendLambda(FeatureToggleManager featureToggleManager, ActionViewModel actionViewModel, AccountViewState accountViewState, SnackbarController snackbarController, Continuation continuation) {
        super(1, continuation);
        this.variant = 0;
        this.arg1 = featureToggleManager;
        this.arg2 = actionViewModel;
        this.arg3 = accountViewState;
        this.arg4 = snackbarController;
    }

    public AccountSuspendLambda(ActionViewModel actionViewModel, ListItemState listItemState, String str, ListItemSpec listItemSpec, Continuation continuation) {
        super(1, continuation);
        this.variant = 1;
        this.arg2 = actionViewModel;
        this.arg1 = listItemState;
        this.arg3 = str;
        this.arg4 = listItemSpec;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh instance bound to the given continuation with the same captured
        // arguments, then runs its body at once. Neither body returns COROUTINE_SUSPENDED, so Unit
        // is returned directly.
        Continuation it = (Continuation) obj;
        switch (this.variant) {
            case 0:
                AccountSuspendLambda lambda = new AccountSuspendLambda((FeatureToggleManager) this.arg1, this.arg2, (AccountViewState) this.arg3, (SnackbarController) this.arg4, it);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            default:
                AccountSuspendLambda lambda2 = new AccountSuspendLambda(this.arg2, (ListItemState) this.arg1, (String) this.arg3, (ListItemSpec) this.arg4, it);
                Unit unit2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ActionViewModel actionViewModel = this.arg2;
        Object obj2 = this.arg3;
        Object obj3 = this.arg4;
        Object obj4 = this.arg1;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailed(obj);
                // With the flag on, the firmware-update request is dispatched before
                // ApplianceDisconnect. Only after both dispatches is the SnackbarController stored
                // in the view state's stateHolder.
                if (((FeatureToggleManager) obj4).getBooleanFeature(FeatureFlag.FLAG_OTA_AUTO_UPDATES_VISIBILITY)) {
                    actionViewModel.dispatch(new GetFirmwareUpdates(null, null));
                }
                actionViewModel.dispatch(ApplianceDisconnect.INSTANCE);
                ((AccountViewState) obj2).stateHolder = (SnackbarController) obj3;
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwIfFailed(obj);
                String id = ((ListItemState) obj4).id;
                // The request receives the spec's items first, then the list item's id, then the
                // captured string.
                actionViewModel.dispatch(new ApplianceRequest(((ListItemSpec) obj3).items, id, (String) obj2));
                return unit;
        }
    }
}
