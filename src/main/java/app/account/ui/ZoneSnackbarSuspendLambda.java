/*
 * Holds two one-shot coroutine bodies for the zone screen, chosen by the constructor used. The
 * first shows an informational snackbar with localized body and button text unless its flag is
 * set. The second dispatches AccountSignal when its flag is clear and no legal information is held
 * yet, then always hands its snackbar controller to the screen state. invoke starts a body by
 * building a fresh instance with the given continuation and running it straight away; neither body
 * suspends, so each finishes within that call.
 */
package app.account.ui;

import app.actions2.ActionViewModel;

import app.animation.LogLevel2;
import app.animation.NoOpAction;

import app.account2.AccountSignal;

import app.api.Keys;
import app.api.TextKey;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.legal.LegalInformation;

import app.snackbar.SnackbarController;

import app.ui6.ZoneScreenState;

import app.ui7.ClickActionLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import wellbeing.ListItemState;

import androidx.compose.runtime.MutableState;

public final class ZoneSnackbarSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    public final boolean flag;
    public final SnackbarController snackbarController;
    /**
     * Holds a LabelResolver for variant 0 and a ZoneScreenState for variant 1; invoke and
     * invokeSuspend cast it back according to variant.
     */
    public final Object resolverOrScreenState;
    public final ActionViewModel viewModel;
    /**
     * Holds a ListItemState for variant 0, and for variant 1 a MutableState whose value is read as
     * LegalInformation.
     */
    public final Object itemOrState;

    public ZoneSnackbarSuspendLambda(boolean flag, SnackbarController snackbarController, LabelResolver labelResolver, ActionViewModel actionViewModel, ListItemState listItemState, Continuation continuation) {
        super(1, continuation);
        this.variant = 0;
        this.flag = flag;
        this.snackbarController = snackbarController;
        this.resolverOrScreenState = labelResolver;
        this.viewModel = actionViewModel;
        this.itemOrState = listItemState;
    }

    public ZoneSnackbarSuspendLambda(boolean flag, ActionViewModel actionViewModel, ZoneScreenState zoneScreenState, SnackbarController snackbarController, MutableState mutableState, Continuation continuation) {
        super(1, continuation);
        this.variant = 1;
        this.flag = flag;
        this.viewModel = actionViewModel;
        this.resolverOrScreenState = zoneScreenState;
        this.snackbarController = snackbarController;
        this.itemOrState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The copy keeps every captured value but takes the continuation passed in. The
                // result of invokeSuspend is not used: Unit is returned either way.
                ZoneSnackbarSuspendLambda zoneSnackbarSuspendLambda = new ZoneSnackbarSuspendLambda(this.flag, this.snackbarController, (LabelResolver) this.resolverOrScreenState, this.viewModel, (ListItemState) this.itemOrState, (Continuation) obj);
                Unit unit = Unit.INSTANCE;
                zoneSnackbarSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ZoneSnackbarSuspendLambda zoneSnackbarSuspendLambda2 = new ZoneSnackbarSuspendLambda(this.flag, this.viewModel, (ZoneScreenState) this.resolverOrScreenState, this.snackbarController, (MutableState) this.itemOrState, (Continuation) obj);
                Unit unit2 = Unit.INSTANCE;
                zoneSnackbarSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // With flag true nothing is shown, and the body just returns Unit.
                if (!this.flag) {
                    LogLevel2 logLevel2 = LogLevel2.INFO;
                    TextKey keyOf = Keys.keyOf("snackbar_maps_zoom_and_rotate_body");
                    ((LabelResolver) this.resolverOrScreenState).getClass();
                    // Both texts are looked up through ResourceStrings by key, and the click
                    // action wraps the controller, the view model and the list item.
                    this.snackbarController.showSnackbar(logLevel2, ResourceStrings.getString2(keyOf), ResourceStrings.getString2(Keys.keyOf("Ok_Button")), NoOpAction.INSTANCE, false, new ClickActionLambda(this.snackbarController, this.viewModel, (ListItemState) this.itemOrState, 18));
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The MutableState's value is cast to LegalInformation, so a value of another type
                // throws ClassCastException.
                if (!this.flag && ((LegalInformation) ((MutableState) this.itemOrState).getValue()) == null) {
                    this.viewModel.dispatch(AccountSignal.INSTANCE);
                }
                ((ZoneScreenState) this.resolverOrScreenState).snackbarController = this.snackbarController;
                return Unit.INSTANCE;
        }
    }
}
