/*
 * Holds a view model together with a cache reader, an appliance list loader, an event store and
 * the provisioning repository, and reports failures to load provisioning state from cache to the
 * view model as ProvisioningFailure actions.
 */
package app.connectivity;

import app.appliance.PreferencesStoreHolder;

import app.appliance.ApplianceListLoader;

import app.appliance.ApplianceEventStore;

import app.viewmodel2.FlowViewModel;

import app.setup2.ProvisioningFailure;

import app.ui9.StringFormat;

public final class ProvisioningStateLoader {
   public final FlowViewModel viewModel;
   public final PreferencesStoreHolder cacheReader;
   public final ApplianceListLoader stateStore;
   public final ApplianceEventStore eventStore;
   public final ProvisioningRepository configStore;

   public ProvisioningStateLoader(FlowViewModel viewModel, PreferencesStoreHolder cacheReader, ApplianceListLoader stateStore, ApplianceEventStore eventStore, ProvisioningRepository configStore) {
      this.viewModel = viewModel;
      this.cacheReader = cacheReader;
      this.stateStore = stateStore;
      this.eventStore = eventStore;
      this.configStore = configStore;
   }

   public final void logLoadFailure(String source, Throwable error) {
      // StringFormat.format gets the fixed prefix, the source, a fixed separator and the error's
      // own message; a null error throws NullPointerException here, before any action reaches the
      // view model.
      ProvisioningFailure failure = new ProvisioningFailure(StringFormat.format("Load Provisioning State From Cache Failed, Source: ", source, ", Error: ", error.getMessage()));
      this.viewModel.onAction(failure);
   }
}
