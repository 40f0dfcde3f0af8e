/*
 * Turns location actions into flows of follow-up actions for the screen's appliance. On a
 * LocationRequest it asks LocationResolver for the current position. Failures go to the shared
 * resolver flow as ApplianceLocationEffect messages. On success it formats an address, looks up a
 * zone, saves the settings and emits appliance and state-change actions. An ApplianceRefresh asks
 * the scheduler repository for fresh location settings. A location request is bracketed by
 * LoadingStarted and LoadingFinished, which the reducer uses to toggle isLoading, and any other
 * action yields an empty flow.
 */
package app.progress2

import app.wellbeing.reducer.Action2
import E8.CareMiddleware
import app.wellbeing.reducer.State
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.zallemex.SuspendDispatcher2 as SuspendDispatcher
import Oh.ApplianceLocationUpdate
import Oh.ApplianceRefresh
import Oh.ApplianceStateChange
import Oh.LoadingFinished
import Oh.LoadingStarted
import Oh.LocationRequest
import app.auth2.AuthRepository
import app.device.LocationErrorResult
import app.device.LocationErrorType
import app.device.LocationResolver
import app.device.LocationSuccess
import kotlinx.coroutines.flow.emptyFlow
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixZoneLoadLocationUseCase
import org.koin.core.component.KoinComponent
import app.care.debugmenu.AppState
import app.flow12.Failure
import app.flow12.Success
import app.core2.UpdateApplianceFromModel
import app.logging.lazyLogger as wrapAsState
import app.pricing.model.ZoneModel
import app.appliance.location.ApplianceLocationEffect
import app.appliance.location.StatusMessage
import app.energy.hero.SchedulerRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class SolroNixLocationMiddleware(
    private val appliance: SchedulerRepository,
    private val dispatcher: LocationResolver,
    private val saveLocationUseCase: SolroNixSaveLocationUseCase,
    private val zoneLoadLocationUseCase: SolroNixZoneLoadLocationUseCase,
    private val locationProvider: AuthRepository
) : CareMiddleware, KoinComponent {
    private val applianceLocationConfig: LabelResolver = getKoin().get()

    override suspend fun process(state: State, action: Action2, resolver: MutableSharedFlow<Any?>): Flow<Action2> {
        // The cast runs before the action is inspected, so every call needs an AppState, even for
        // actions that end in the empty flow.
        val careState = state as AppState

        // Delegated property, only used below to log a failed save.
        val logger by wrapAsState()

        val flow: Flow<Action2> = when (action) {
            is LocationRequest -> SuspendDispatcher {
                // Sent first so the reducer marks loading before the location lookup suspends.
                emit(LoadingStarted)
                val locationResultState = dispatcher.requestCurrentLocation()
                when (locationResultState) {
                    is LocationErrorResult -> {
                        // Error outcomes are emitted to the resolver flow as effects, not into the
                        // returned action flow.
                        when (locationResultState.errorType) {
                            LocationErrorType.PERMISSION_NOT_GRANTED ->
                                resolver.emit(
                                    ApplianceLocationEffect(
                                        StatusMessage.PERMISSION_NOT_GRANTED
                                    )
                                )
                            LocationErrorType.PERMISSION_DENIED ->
                                resolver.emit(
                                    ApplianceLocationEffect(
                                        StatusMessage.PERMISSION_DENIED
                                    )
                                )
                            LocationErrorType.NO_LOCATION_DATA ->
                                resolver.emit(
                                    ApplianceLocationEffect(
                                        StatusMessage.NO_LOCATION_DATA
                                    )
                                )
                            // NO_CONTEXT and ACCESS_NOT_GRANTED send no effect, so only LoadingFinished reaches the
                            // screen.
                            LocationErrorType.NO_CONTEXT, LocationErrorType.ACCESS_NOT_GRANTED -> {
                                // No effect is sent for this error
                            }
                        }
                    }
                    is LocationSuccess -> {
                        val location = locationResultState.location
                        val address = dispatcher.formatAddress(location)
                        // Declared var because zoneName is filled in below only when the zone
                        // lookup succeeds.
                        var settings = ApplianceLocationUpdate(
                            location = location,
                            isLocated = true,
                            address = address
                        )
                        // Zone lookup, saving and the appliance update happen only when the core
                        // state holds an appliance. Without one, only the ApplianceStateChange
                        // below is emitted.
                        careState.getPhCoreState()?.let {
                            // The zone is looked up from the cached country plus the fresh
                            // latitude and longitude.
                            val zoneModel = ZoneModel(locationProvider.getCachedCountry(), location.latitude, location.longitude)

                            when (val zoneName = zoneLoadLocationUseCase.loadZoneLocation(zoneModel)) {
                                is Success -> settings = settings.copy(zoneName = zoneName.value as String?)
                                is Failure -> // Do nothing for now
                                    Unit
                            }

                            // Saved as the appliance id paired with the settings. A failure is
                            // logged with its cause, or a generated IllegalStateException naming
                            // the id, and the flow continues.
                            saveLocationUseCase.execute(it.getId() to settings).let{ result ->
                                when(result){
                                    is Success ->
                                        // Do nothing for now
                                        Unit
                                    is Failure ->
                                        logger.e(result.cause ?: IllegalStateException("SolroNixLocationMiddleware: failed to save location for ${it.getId()}")) { result.text.orEmpty() }
                                }
                            }

                            // Emitted whatever the save result was, so the in-memory appliance
                            // gets the new settings even if saving failed.
                            emit(
                                UpdateApplianceFromModel(
                                    it.withSettings(settings) as Appliance
                                )
                            )
                        }

                        // Sent with or without an appliance; the reducer replaces the screen state
                        // with this location and clears loading.
                        emit(ApplianceStateChange(settings))
                    }
                }

                // Reached after both the error and the success branches, so a location request
                // always ends its loading state.
                emit(LoadingFinished)
            }
            is ApplianceRefresh -> SuspendDispatcher {
                // With no appliance in the core state nothing is emitted, not even
                // LoadingFinished.
                careState.getPhCoreState()?.let{
                    // If resolveLocation returns null, no update is sent, but LoadingFinished
                    // still follows.
                    appliance.resolveLocation(it)?.let{ newSettings ->
                        emit(
                            UpdateApplianceFromModel(
                                it.withSettings(newSettings) as Appliance
                            )
                        )
                    }
                    emit(LoadingFinished)
                }
            }
            else -> emptyFlow()
        }

        return flow
    }
}
