package app.device

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import routine.RoutineGeofenceEvent

/**
 * Where the geofence receiver hands the routines' geofence transitions: [locationRepository] keeps
 * them as a flow that the routines' trigger handling collects.
 */
object LocationServiceLocator {
    val locationRepository: GeofenceEventRepository = GeofenceEventRepository()
}

/** The geofence transitions of routine places, in the order the system reported them. */
class GeofenceEventRepository {
    private val mutableEvents = MutableSharedFlow<RoutineGeofenceEvent>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<RoutineGeofenceEvent> get() = mutableEvents

    fun send(event: RoutineGeofenceEvent) {
        mutableEvents.tryEmit(event)
        // The routine service runs the routine of the place whose geofence was crossed
        // (app.routine.RoutineRepository.onGeofenceTrigger's call of the routine gateway).
        val gateway = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<app.routines.RoutineGateway>() ?: return
        scope.launch { gateway.triggerGeofence(event.identifier, event.location) }
    }

    private val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)
}
