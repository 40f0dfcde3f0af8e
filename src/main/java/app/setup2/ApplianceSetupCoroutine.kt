/*
 * Turns one incoming action into setup updates sent to the collector, plus calls on the current
 * value of each view model it uses. A SetLifecycle action always emits LifecycleChanged first and
 * then runs the work for that lifecycle. Started begins watching migrated appliances, enrolls OTA
 * appliances, resets the provisioning cache and may request permissions. Paused writes the log
 * entries, then unregisters and cancels updates. ServiceStarted emits ServiceRunning.
 * SwitchAccountAction emits an optional banner router, then the linked-account check. Any other
 * action emits nothing.
 */
package app.setup2

import app.auth.SwitchAccountAction
import app.connectivity2.FeatureFlag
import app.event.ServiceRunning
import app.provisioning3.LifecycleState
import app.provisioning3.ServiceStarted
import app.provisioning3.SetLifecycle
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

suspend fun ApplianceSetupCoroutine(
    collector: FlowCollector<SetupUpdate>,
    action: Action2,
    input: SetupState2,
    viewModels: SetupViewModels2
) {


    when(action) {
            is SetLifecycle -> {
                val newLifecycle = action.lifecycle
                // This is emitted before any view-model call, so it has already been sent even if
                // a later call throws.
                collector.emit(LifecycleChanged(newLifecycle))
                when (newLifecycle) {
                    LifecycleState.Started -> {
                        input.content.appliances.migrated.forEach { appliance ->
                            viewModels.appliance.value.startWatching(appliance.identifier)
                        }

                        input.content.appliances.otaAppliances.forEach { otaAppliance ->
                            viewModels.network.value.enroll(otaAppliance)
                        }
                        viewModels.wifi.value.resetProvisioningCache()

                        if (input.askPermissions) {
                            // A permission request is emitted only when askPermissions, the
                            // feature flag and a non-guest account all hold; otherwise nothing is
                            // emitted, not even PermissionsRequested(false).
                            if (viewModels.navigation.value.getBooleanFeature(FeatureFlag.FLAG_ASK_PERMISSIONS_ON_START_VARIANT_B) && !input.flags.isGuest)
                                collector.emit(PermissionsRequested(true))
                        }


                    }

                    LifecycleState.Paused -> {
                        viewModels.bluetooth.value.writePartialLog(input.logEntries)
                        viewModels.appliance.value.unregisterFromCloud()
                        viewModels.network.value.cancelUpdates()
                    }

                    else -> {

                    }
                }
            }

            is ServiceStarted -> {
                collector.emit(ServiceRunning)
            }


            is SwitchAccountAction -> {
                // A null router skips only this emission; LinkedAccountChecked is still emitted
                // afterwards.
                viewModels.router.value.bannerRouter()?.let {
                    collector.emit(BannerRouter(it))
                }
                val isGuestAccessEnabled = viewModels.cloud.value.isLinkedAccount()
                collector.emit(LinkedAccountChecked(isGuestAccessEnabled))
            }

            else -> {

            }

    }

}
