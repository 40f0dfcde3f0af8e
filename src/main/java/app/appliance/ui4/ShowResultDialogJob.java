/*
 * Reacts once to a captured AdvisorState. A CHECK status shows a success snackbar with the state's
 * message. An ERROR status shows a warning snackbar whose action, labelled with the
 * TryAgain_Button string, is a SwitchActionLambda on the same view model. Any non-null status then
 * launches an AdvisorStoreCheck on that view model, and a null status does nothing at all. n
 * builds a copy holding the four captured values and a new continuation, and invoke runs s on that
 * copy with Unit.
 */
package app.appliance.ui4;

import advisor.ui.AdvisorState;

import advisor.AdvisorStoreCheck;

import advisor.ui.CareAdvisorViewModel;

import app.animation.LogLevel2;

import app.api.Keys;

import app.connectivity2.LabelResolver;

import app.connectivity2.ResourceStrings;

import app.navigation.SwitchActionLambda;

import app.snackbar.SnackbarController;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class ShowResultDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SnackbarController messenger;
    public final LabelResolver resources;
    public final CareAdvisorViewModel store;
    public final AdvisorState uiState;

    public ShowResultDialogJob(AdvisorState advisorState, SnackbarController snackbarController, LabelResolver labelResolver, CareAdvisorViewModel careAdvisorViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.uiState = advisorState;
        this.messenger = snackbarController;
        this.resources = labelResolver;
        this.store = careAdvisorViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ShowResultDialogJob)this.n((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).s(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation n(Object object, kotlin.coroutines.Continuation continuation2) {
        return new ShowResultDialogJob(this.uiState, this.messenger, this.resources, this.store, continuation2);
    }

    @Override
    public final Object s(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The null check must come before the switch, because switching on a null enum throws; a
        // non-null status that matches neither case shows no snackbar but still reaches the check
        // below.
        if (this.uiState.status != null) {
            switch (this.uiState.status) {
                case CHECK: {
                    SnackbarController.showSnackbarWithDefaults$default(this.messenger, LogLevel2.SUCCESS, this.uiState.message, null, null, null, 60);
                    break;
                }
                case ERROR: {
                    String string2 = ResourceStrings.getString2(Keys.keyOf("TryAgain_Button"));
                    // The last argument of a $default helper is a bit mask that tells it which
                    // parameters to fill with their defaults, which is why the two branches pass
                    // different values there.
                    SnackbarController.showSnackbarWithDefaults$default(this.messenger, LogLevel2.WARNING, this.uiState.message, string2, null, new SwitchActionLambda(this.store, 2), 24);
                }
            }
        }
        if (this.uiState.status != null) {
            StatefulViewModel.launchInViewModelContext(this.store, new AdvisorStoreCheck(this.store, null));
        }
        return Unit.INSTANCE;
    }
}
