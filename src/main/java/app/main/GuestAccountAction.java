/*
 * Implements two click handlers of the guest start flow as one no-argument callback, the handler
 * fixed by which constructor built it. Kind 0 logs the EmptyScreen continue event, then either
 * opens accountServiceUnavailableRoute or dispatches an initialise action for the stored country
 * code, requests legal information when needed and adds the guest_account_terms route. Kind 1 logs
 * a guest event with the current precondition label and details, clears the service-unavailable
 * state, then opens guest_permissions_variant_b or switches account and opens guestHome. Both read
 * AppState from the view model's action handler and send actions back through dispatch.
 */
package app.main;

import app.account2.AccountFlowState;
import app.account2.InitialiseGigyaFor;
import app.account2.LoadLegalInformation;
import app.actions2.ActionViewModel;
import app.analytics4.EmptyScreen;
import app.analytics5.GuestEvents;
import app.auth.SwitchAccountAction;
import app.care.debugmenu.AppState;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.connectivity2.TrackingDispatcher;
import app.legal.LegalInformation;
import app.provisioning3.SetServiceUnavailableNone;
import app.screens2.AppNavigation;
import app.tracking.screens.LandingScreen;
import app.ui10.RequestBuilderKt;
import app.core.Preconditions;
import kotlin.Unit;
import app.country.Country;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavHostController;

public final class GuestAccountAction implements Function0 {
    public final int kind;

    public final TrackingDispatcher tracker;

    public final FeatureToggleManager featureToggles;

    public final NavHostController navigator;

    public final ActionViewModel viewModel;

    /**
     * Only the parameter order tells the two constructors apart; passing the same four values in
     * the other order silently selects the other handler.
     */
    public GuestAccountAction(TrackingDispatcher trackingDispatcher, FeatureToggleManager featureToggleManager, NavHostController navHostController, ActionViewModel actionViewModel) {
        this.kind = 0;
        this.tracker = trackingDispatcher;
        this.featureToggles = featureToggleManager;
        this.navigator = navHostController;
        this.viewModel = actionViewModel;
    }

    public GuestAccountAction(ActionViewModel actionViewModel, TrackingDispatcher trackingDispatcher, FeatureToggleManager featureToggleManager, NavHostController navHostController) {
        this.kind = 1;
        this.viewModel = actionViewModel;
        this.tracker = trackingDispatcher;
        this.featureToggles = featureToggleManager;
        this.navigator = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EmptyScreen emptyScreen = EmptyScreen.INSTANCE;
                RequestBuilderKt.logEvent(this.tracker, emptyScreen.continueAction.getName(), null, null, emptyScreen.landingEvent, null, 118);
                ActionViewModel actionViewModel = this.viewModel;
                // The flow state is captured before the flag check, so the country used below is
                // the one stored at click time.
                AccountFlowState accountFlowState = ((AppState) actionViewModel.actionHandler.getState()).getCoreState().getAccountFlowState();
                boolean booleanFeature = this.featureToggles.getBooleanFeature(FeatureFlag.FLAG_SIGN_IN_ACCOUNT_SERVICE_UNAVAILABLE);
                NavHostController navHostController = this.navigator;
                if (booleanFeature) {
                    // While the service-unavailable flag is on, init, legal loading and terms
                    // navigation are all skipped.
                    navHostController.navigate("accountServiceUnavailableRoute", (NavOptions) null, (Navigator.Extras) null);
                    return Unit.INSTANCE;
                } else {
                    // When the country or its code is null, nothing is dispatched, but the flow
                    // still continues to the legal check and the terms route.
                    Country country = accountFlowState.country;
                    if (country != null) {
                        String str = country.code;
                        if (str != null) {
                            actionViewModel.dispatch(new InitialiseGigyaFor(str));
                        }
                    }
                }
                // State is read afresh after the possible dispatch instead of reusing the earlier
                // snapshot, so the legal fields reflect any update made since the first read.
                AccountFlowState latestFlowState = ((AppState) actionViewModel.actionHandler.getState()).getCoreState().getAccountFlowState();
                LegalInformation legalInformation = latestFlowState.legalInformation;
                // LoadLegalInformation is dispatched only when nothing is loaded and no load is
                // running, so repeated clicks during a load do not start another one.
                if (!latestFlowState.isLegalInformationProgress && legalInformation == null) {
                    actionViewModel.dispatch(LoadLegalInformation.INSTANCE);
                }
                AppNavigation.addRoute(navHostController, "guest_account_terms");
                return Unit.INSTANCE;
            default:
                ActionViewModel actionViewModel2 = this.viewModel;
                AppState appState = (AppState) actionViewModel2.actionHandler.getState();
                String eventName = (String) GuestEvents.entry.name.value;
                Preconditions preconditions = appState.getCoreState().getPreconditions();
                // The precondition label and details come from the same AppState snapshot taken at
                // the start of this branch.
                RequestBuilderKt.logEvent(this.tracker, eventName, preconditions.getLabel(), preconditions.getDetails(), null, null, 120);
                // This dispatch precedes the flag check, so the state is cleared on both routes.
                actionViewModel2.dispatch(SetServiceUnavailableNone.INSTANCE);
                boolean booleanFeature2 = this.featureToggles.getBooleanFeature(FeatureFlag.FLAG_ASK_PERMISSIONS_ON_START_VARIANT_B);
                NavHostController navHostController2 = this.navigator;
                // With the variant-B flag on, SwitchAccountAction is not dispatched; only the
                // guestHome route switches account before navigating.
                if (booleanFeature2) {
                    navHostController2.navigate("guest_permissions_variant_b", (NavOptions) null, (Navigator.Extras) null);
                } else {
                    actionViewModel2.dispatch(SwitchAccountAction.INSTANCE);
                    navHostController2.navigate("guestHome", (NavOptions) null, (Navigator.Extras) null);
                }
                return Unit.INSTANCE;
        }
    }
}
