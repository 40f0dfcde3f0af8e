package app.connectivity;

import app.setup.ProgressState;

import app.viewmodel2.FlowViewModel;

import app.setup2.ApplianceState;

import app.care.debugmenu.AppState;

import kotlinx.coroutines.BuildersKt;
import app.coroutine5.CloudFactory;

import kotlinx.coroutines.Dispatchers;

import app.store.StateStore;

/**
 * Reads the provisioning state from the view model's state at construction time, so a change made
 * later is not seen here.
 */
public final class ProvisioningLoader {
   public final FlowViewModel viewModel;
   public ApplianceState provisioningRepo;
   public ProgressState progressState;

   public ProvisioningLoader(FlowViewModel viewModel) {
      this.viewModel = viewModel;
      this.provisioningRepo = ((AppState)viewModel.getState()).provisioningState;
      // Starts work on the Default dispatcher right away, so the constructor returns before that
      // work finishes.
      CloudFactory.launch$default(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), null, null, new ScanCoroutine(this, null), 3);
   }

   /**
    * The app's state store as the setup screens read it: each currentState() is the view model's
    * latest AppState.
    */
   public StateStore<AppState> getAppStateStore() {
      return () -> (AppState) viewModel.getState();
   }

   /**
    * The step state the last setup screen showed (see ApplianceSetupScreen.stepState), kept for the
    * idle screen; null until a screen has been shown.
    */
   public ProgressState getLastStepState() {
      return progressState;
   }

   public void setLastStepState(ProgressState lastStepState) {
      this.progressState = lastStepState;
   }

   /**
    * The provisioning state under the name the state collector writes it by: it hands on the app
    * state's provisioningState each time the app state changes.
    */
   public ApplianceState getSetupState() {
      return provisioningRepo;
   }

   public void setSetupState(ApplianceState setupState) {
      this.provisioningRepo = setupState;
   }
}
