/*
 * Turns setup actions into a flow of follow-up actions and carries out the connection steps for
 * migrated appliances. handle hands each incoming action to a ScreenUpdateCoroutine, which calls
 * back into connectWithCloud and connect and uses applianceWatcher directly. connectWithCloud
 * registers a migrated appliance with the appliance service, records it through
 * ApplianceRepository and then hands off to connect. connect starts watching the appliance and
 * then emits the item action and the reload action into the same collector.
 */
package app.setup2

import analytics.ApplianceRepository
import app.appliance29.AddAppliance
import app.appliance29.ItemAction2 as ItemAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.websocket.LoadAppliances
import app.cloud.model.GeneralErrorAppliance
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import provisioning.ProvisioningRequest
import app.wellbeing.reducer.Action2
import redux.ActionHandler
import app.setup2.ApplianceState
import app.appliance.ApplianceService
import app.connectivity.ApplianceWatcher
import app.setup2.migrated

public class ConnectionRepository : ActionHandler, KoinComponent {
  private val applianceService: ApplianceService by inject()
  /**
   * Kept internal because ScreenUpdateCoroutine calls startWatching on it directly after a
   * successful migration.
   */
  internal val applianceWatcher: ApplianceWatcher by inject()

  override suspend fun handle(
    state: ApplianceState,
    action: Action2,
    scope: CoroutineScope,
  ): Flow<Action2> {
    // This is an unchecked cast: any state that is not a SetupState throws ClassCastException
    // here, before a flow is built.
    val setupState = state as SetupState
    // The flow is cold, so the coroutine runs once per collection and emits its actions straight
    // into that collector.
    return flow { ScreenUpdateCoroutine(action, setupState, this@ConnectionRepository).invoke(this) }
  }

  public suspend fun connect(
    collector: FlowCollector<Action2>,
    identifier: String,
    fakeIdentifier: String,
  ) {
    applianceWatcher.startWatching(identifier)

    collector.emit(ItemAction(
      applianceIdentifier = identifier,
      fakeIdentifier = fakeIdentifier,
      connectedSSID = null,
    ))
    collector.emit(LoadAppliances(true))
  }

  internal suspend fun connectWithCloud(
    collector: FlowCollector<Action2>,
    identifier: String,
    state: SetupState,
  ) {
    // If no migrated item has this identifier, nothing is posted or emitted.
    val migratedAppliance = state.appliances.migrated.items.firstOrNull { it.identifier == identifier } ?: return
    val name = migratedAppliance.name.ifEmpty { migratedAppliance.applianceType.getFakeIdentifier() }
    val applianceType = migratedAppliance.applianceType.getIdentifier()

    val request = ProvisioningRequest(
      applianceName = name,
      applianceSN = migratedAppliance.identifier,
      applianceType = applianceType,
      isGasAppliance = state.networkState.isGasAppliance,
    )

    val success = applianceService.postAppliance(request).success
    // A failed post emits an error entry but does not stop the recording and connect steps below.
    if (!success) {
      collector.emit(AddAppliance(GeneralErrorAppliance(migratedAppliance.identifier)))
    }
    ApplianceRepository.addMigratedAppliance(
      collector = collector,
      state = state,
      migratedAppliance = migratedAppliance,
    )

    connect(
      collector = collector,
      identifier = identifier,
      fakeIdentifier = migratedAppliance.fakeIdentifier,
    )
  }
}
