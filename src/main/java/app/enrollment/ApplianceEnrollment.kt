/*
 * Extends the base provisioning coordinator with two extra setup actions, confirming a pending
 * enrollment and refreshing or finishing provisioning, and hands every other action to the base
 * class. Results leave as action objects emitted on the flow collector, while a failed recipe
 * update instead pushes ApplianceDisconnect onto the shared actions flow. The refresh path runs
 * terms handling first, may rewrite the stored appliance list, then picks one route from the
 * session type, the hardware generation and revision, and the setup phase. Each service is fetched
 * from the global Koin context on its first use.
 */
package app.enrollment

import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance.ApplianceGeneration
import app.appliance.model.ApplianceSession
import app.appliance.model.StateWrapper
import app.appliance.model2.EnrollmentStatus2
import app.appliance.model2.SetupPhase as ScreenFlowState
import app.ui10.CacheHelper.putCached
import app.connectivity.PendingEnrollmentStore
import app.events.StoredAppliance
import app.events.StoredAppliances
import app.events.StoredAppliancesCache
import app.feed3.ConnectivityApi
import app.feed3.FeedAction2 as FeedAction
import app.onboarding.SetupSteps
import app.provisioning.entity.ConnectionMode
import app.provisioning.entity.ProvisioningRequest
import app.appliance.ApplianceService
import app.provisioning5.ProvisioningActions
import app.provisioning5.ProvisioningCoordinator
import app.provisioning5.SetupRequestBuilder
import app.recipe.update.RecipeUpdater
import app.screens2.getCloudDetails
import app.screens2.getPeripheralDetails
import app.screens2.isBleConnection
import app.setup2.FinishProvisioning
import app.setup2.RetryAction
import app.setup2.SetupState
import app.setup2.TileProvider
import app.websocket.LoadAppliances
import app.wellbeing.reducer.Action2
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ApplianceEnrollment : ProvisioningCoordinator(), KoinComponent {

    /**
     * Resolved lazily, so the Koin lookup happens on first access rather than at construction, and
     * the same instance is reused afterwards.
     */
    private val applianceCache by lazy {
        KoinJavaComponent.get<StoredAppliancesCache>(StoredAppliancesCache::class.java)
    }

    private val remoteService by lazy { KoinJavaComponent.get<RecipeUpdater>(RecipeUpdater::class.java) }

    private val pendingStore by lazy { KoinJavaComponent.get<PendingEnrollmentStore>(PendingEnrollmentStore::class.java) }

    private val enrollmentService by lazy { KoinJavaComponent.get<ApplianceService>(ApplianceService::class.java) }


    override suspend fun createFlow(
        action: Action2,
        actions: MutableSharedFlow<Any?>,
        state: SetupState,
    ): Flow<Action2> = flow<Any> {
        when(action) {
            // The literal "app" becomes refreshAppliances' applianceId parameter, which is then
            // passed on as the second argument of every recipe update call.
            PerformServiceCall -> refreshAppliances(this, state, "app", actions)
            is ProvisioningCoordinator.ConfirmEnrollment -> confirmEnrollment(this, action.applianceId)
            else -> emitAll(super.createFlow(action, actions, state))
        }
    } as Flow<Action2>

    suspend fun confirmEnrollment(
        collector: FlowCollector<Any>,
        applianceId: String
    ) {
        // A null appliance list or no matching id emits a failed tile and returns early, so
        // nothing is posted and nothing is removed from the store.
        val pending = pendingStore.load().appliances?.find { it.applianceId == applianceId }
            ?: return collector.emit(TileProvider(applianceId, "No pending enrollment found", false))

        // The post always uses ECP connection mode and the name saved with the pending entry.
        val response = enrollmentService.postAppliance(
            ProvisioningRequest(
                name = pending.defaultName,
                applianceId = applianceId,
                connectionMode = ConnectionMode.ECP
            )
        )
        // The connectivity update and appliance reload are emitted only when the post succeeds.
        if (response.success) {
            collector.emit(
                ConnectivityApi(
                    applianceId = applianceId,
                    applianceName = pending.defaultName,
                    connectivity = null
                )
            )
            collector.emit(
                LoadAppliances(
                    true
                )
            )
        }

        // The tile is emitted on both outcomes; its name field carries the detailed error message,
        // which is null when the response has no error body.
        collector.emit(
            TileProvider(
                applianceId = applianceId,
                applianceName = response.errorResponse?.detailedErrorMessage,
                isSuccessful = response.success
            )
        )

        // The pending entry is removed whether or not the post succeeded, so a failed confirmation
        // cannot be repeated from the store.
        pendingStore.removeAppliance(applianceId)
    }


    suspend fun refreshAppliances(
        collector: FlowCollector<Any>,
        state: SetupState,
        applianceId: String,
        actions: MutableSharedFlow<Any?>
    ) {
        // Terms handling runs before every branch below, including the early returns.
        SetupSteps.handleTerms(collector, state, applianceId)

        val currentAppliances = state.appliances.current

        // A session-type appliance takes the cloud id, or an empty string when none is found, and
        // returns before the cache update and the phase handling.
        val isValid = currentAppliances.appliance?.details is ApplianceSession
        if (isValid) {
            val payload = getCloudDetails(state.appliances)?.id ?: ""
            sendRequest(payload, applianceId, actions)
            collector.emit(FinishProvisioning(state.status.applianceId))
            return
        }

        val applianceType = ApplianceGeneration.NIU_GTM3
        val applianceRegistrationState2 = state.networkState.generation
        // Only the NIU_GTM3 generation with a nonzero revision takes the peripheral route;
        // revision 0 falls through to the general path.
        if (applianceRegistrationState2 == applianceType && state.networkState.revision != 0) {
            val payload = getPeripheralDetails(state.appliances)?.id ?: ""
            sendRequest(payload, applianceId, actions)
            collector.emit(FinishProvisioning(state.status.applianceId))
            return
        }

        val localAppliance = applianceCache
        val selectedAppliance = currentAppliances.appliance?.details?.id
        // The stored list is rewritten only when the selected appliance has a details id;
        // otherwise phase handling still runs.
        if (selectedAppliance != null) {
            val connectionMode = state.networkState.generation
            // For BLE connections the name comes from the BLE appliance's details instead of the
            // appliance itself.
            val isBleConnection = currentAppliances.appliance?.isBleConnection() == true
            val applianceName =
                if (isBleConnection) currentAppliances.bleAppliance?.details?.name
                else currentAppliances.appliance?.name

            val model = StoredAppliance(
                id = selectedAppliance,
                connectionMode = connectionMode,
                applianceType = state.flags.selection?.applianceType,
                name = applianceName,
                firmwareVersion = currentAppliances.appliance?.firmware?.version,
            )

            // Replace the stored entry with the same id, or append the model if none exists
            val items = if (localAppliance.load().appliances.any { it.id == model.id }) {
                // The list order is kept. Example: stored ids A, B with model id B give A followed
                // by the new model; model id C gives A, B, C.
                localAppliance.load().appliances.map {
                    if (model.id == it.id) model else it
                }
            } else {
                localAppliance.load().appliances + model
            }
            // The whole list is written back under one fixed key, replacing what was stored
            // before.
            putCached(
                localAppliance.storage,
                localAppliance.json,
                "StoredAppliances_CacheKey",
                StoredAppliances(
                    items
                ),
                StoredAppliances::class
            )
        }

        val applianceId2 = state.status.applianceId
        // Prefers the selected appliance's details id and falls back to the status id when that is
        // null.
        val appId = currentAppliances.appliance?.details?.id ?: applianceId2


        // Any phase other than TWO_STEP or MAJOR emits nothing further.
        when (state.status.applianceType) {

            ScreenFlowState.TWO_STEP -> {
                if (state.networkState.registration?.status == EnrollmentStatus2.REGISTERED) {
                    sendRequest(appId, applianceId, actions)
                    collector.emit(FinishProvisioning(state.status.applianceId))
                } else {
                    // RetryAction is emitted before the provisioning action so that it precedes it
                    // on the flow.
                    collector.emit(RetryAction)
                    collector.emit(ProvisioningActions.create(appId, SetupRequestBuilder.buildRequest(state)))
                }
            }

            ScreenFlowState.MAJOR -> fetchApplianceState(collector, state, applianceId, actions)
            else -> {}
        }
    }


    private suspend fun fetchApplianceState(
        collector: FlowCollector<Any>,
        state: SetupState,
        applianceId: String,
        actions: MutableSharedFlow<Any?>
    ) {
        val applianceId2 = state.status.applianceId
        val appliances = state.appliances
        // Without peripheral details the method returns without emitting anything.
        val id = getPeripheralDetails(appliances)?.id ?: return
        val connectivity = state.networkState.isConnected

        // When connected, the feed action and finish are emitted and registration status is not
        // checked.
        if (connectivity) {
            collector.emit(FeedAction(id, applianceId))
            collector.emit(FinishProvisioning(applianceId2))
            return
        }

        // A peripheral id that matches a known cloud appliance first emits a connectivity update
        // carrying the cloud name.
        val knownAppliance = appliances.cloudAppliances.items.find { it.id == id }
        if (knownAppliance != null) {
            collector.emit(
                ConnectivityApi(
                    applianceId = knownAppliance.id,
                    applianceName = knownAppliance.name,
                    connectivity = null
                )
            )
        }

        // A null registration or any status other than REGISTERED takes the retry branch.
        when (state.networkState.registration?.status) {
            EnrollmentStatus2.REGISTERED -> {
                sendRequest(id, applianceId, actions)
                collector.emit(FinishProvisioning(applianceId2))
            }
            else -> {
                collector.emit(RetryAction)
                val peripheral = getPeripheralDetails(state.appliances)
                // Missing peripheral name or serial number become empty strings, and the request
                // stays null when no peripheral is found.
                val request = if (peripheral == null) {
                    null
                } else {
                    StateWrapper(
                        ProvisioningRequest(
                            peripheral.name ?: "",
                            peripheral.id,
                            peripheral.info?.serialNumber ?: "",
                            state.networkState.generation
                        )
                    )
                }
                collector.emit(ProvisioningActions.create(id, request))
            }
        }
    }


    /**
     * Success emits nothing; on failure ApplianceDisconnect is emitted from a new main-dispatcher
     * scope that is not awaited and is not cancelled with the calling flow.
     */
    private suspend fun sendRequest(applianceId: String, applianceName: String, actions: MutableSharedFlow<Any?>) {
        val response = remoteService.updateRecipe(applianceId, applianceName)
        if (!response.success) {
            CoroutineScope(Dispatchers.Main).launch {
                actions.emit(ApplianceDisconnect)
            }
        }
    }

}
