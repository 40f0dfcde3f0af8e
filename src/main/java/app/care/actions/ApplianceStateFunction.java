/*
 * A single Function1 class with two behaviours, chosen by `kind`, which the constructor used sets.
 * Kind 0 reduces a SolroNixViewState. On the first non-null appliance it ends loading and starts
 * interstitial and in-app review actions, and it emits UpdateFinished when an update ends. It then
 * returns a copy holding the new appliance, refresh flag, state and OTA state. Kind 1 asks a
 * SensorReadingSource for a reading at a given integer. The Object fields hold different types per
 * kind, so the casts in invoke hold only for the matching constructor.
 */
package app.care.actions;

import app.appliance.model.Appliance;
import app.appliance.model.ApplianceType;

import app.appliance13.ApplianceModel;

import care.SolroNixViewState;

import checkout.StatefulViewModel;

import app.features.ShouldShowInterstitial;

import kotlin.jvm.functions.Function1;

import ota.ApplianceOtaState;

import app.progress2.SolroNixState;
import app.progress2.ShouldNavigateToPushInterstitial;
import progress.UpdateFinished;

import app.viewmodel2.FlowViewModel;

import market.Market;
import wellbeing.SensorReadingSource;
import wellbeing.SensorType;

public final class ApplianceStateFunction implements Function1 {
    public final int kind;
    public final boolean forceRefresh;
    /**
     * Kind 0 stores ApplianceModel, CareViewModel, SolroNixState and ApplianceOtaState here; kind
     * 1 stores SensorReadingSource, Appliance, Market and SensorType in the same four fields.
     */
    public final Object appliance;
    public final Object viewModel;
    public final Object state;
    public final Object settings;

    public ApplianceStateFunction(ApplianceModel applianceModel, CareViewModel careViewModel, boolean forceRefresh, SolroNixState solroNixState, ApplianceOtaState applianceOtaState) {
        this.kind = 0;
        this.appliance = applianceModel;
        this.viewModel = careViewModel;
        this.forceRefresh = forceRefresh;
        this.state = solroNixState;
        this.settings = applianceOtaState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SolroNixViewState viewState = (SolroNixViewState) obj;
                ApplianceModel previous = viewState.getAppliance();
                ApplianceModel applianceModel = (ApplianceModel) this.appliance;
                CareViewModel careViewModel = (CareViewModel) this.viewModel;
                boolean updating = false;
                // Fires on each change from no appliance to an appliance, including the very first
                // load, and again if the appliance later goes null and comes back.
                if (previous == null && applianceModel != null) {
                    careViewModel.loadingState.setValue(false);
                    ShouldShowInterstitial interstitialData = new ShouldShowInterstitial(applianceModel);
                    FlowViewModel flowModel = careViewModel.flowModel;
                    // The plain interstitial is dispatched before the push interstitial, in that
                    // order, after loading has been cleared.
                    flowModel.onAction(interstitialData);
                    flowModel.onAction(new ShouldNavigateToPushInterstitial(applianceModel));
                    StatefulViewModel.launchInViewModelContext(careViewModel, new InAppReviewAction(careViewModel, applianceModel, null));
                }
                if (applianceModel != null) {
                    // Throws NullPointerException for a null view model before reading state.
                    careViewModel.getClass();
                    // A null previous appliance counts as not updating, so a first load never
                    // emits UpdateFinished; previous updating true with new updating false emits
                    // it once.
                    ApplianceModel lastAppliance = viewState.getAppliance();
                    // Emitted when an appliance that was updating is no longer updating
                    if ((lastAppliance != null ? lastAppliance.isUpdating() : updating) && !applianceModel.isUpdating()) {
                        careViewModel.emitEvent(UpdateFinished.instance);
                    }
                }
                // A null OTA state passes the cast and is stored as is.
                ApplianceOtaState otaState = (ApplianceOtaState) this.settings;
                // The apply-button flag, editing option and QualeRo loading flag are kept, while
                // appliance, refresh flag, state and OTA state are replaced.
                return viewState.copy(applianceModel, this.forceRefresh, (SolroNixState) this.state, viewState.isApplyButtonEnabled(), viewState.getEditingOption(), otaState, viewState.getLoadingQualeRo(), viewState.getOperationProgress(), viewState.getOperationProgressPai(), viewState.getUserIsOwner(), viewState.isOffline(), viewState.getSelectedAppliance());
            }
            default: {
                // Unboxing a null Integer throws NullPointerException.
                int intValue = (Integer) obj;
                ApplianceType type = ((Appliance) this.viewModel).getType();
                SensorReadingSource source = (SensorReadingSource) this.appliance;
                boolean forceRefresh = this.forceRefresh;
                SensorType sensorType = (SensorType) this.settings;
                // The appliance type comes from the Appliance stored in `viewModel`, and the
                // market from `state`.
                return source.readReading(type, (Market) this.state, forceRefresh, intValue, sensorType);
            }
        }
    }

    public ApplianceStateFunction(SensorReadingSource sensorReadingSource, Appliance appliance, Market market, boolean forceRefresh, SensorType sensorType) {
        this.kind = 1;
        this.appliance = sensorReadingSource;
        this.viewModel = appliance;
        this.state = market;
        this.forceRefresh = forceRefresh;
        this.settings = sensorType;
    }
}
