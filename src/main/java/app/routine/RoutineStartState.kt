package app.routine

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import app.automation.GeofenceIdentifierData
import app.automation.GeofenceLocation
import app.care.debugmenu.AppState
import app.device.LocationResolver
import app.ui10.AppContextHolder
import app.wellbeing.reducer.CareStoreEffect
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * What the routine flow steps (RoutineStartLambda, RoutineCollectLambda, RoutineDispatchLambda,
 * AddGeofencesLambda, RoutineResultLambda ...) reach: MigrationDispatcher's services under the names
 * they use. [repository] and [routineCreator] go to the program's routine repository (the routine
 * service), [locationResolver] is MigrationDispatcher's configService.
 */
class RoutineStartState(
    val repository: RoutineStartRepository,
    val routineCreator: RoutineStartRepository,
    val locationResolver: LocationResolver,
) {
    constructor(dispatcher: MigrationDispatcher) : this(
        RoutineStartRepository(programRoutineRepository()),
        RoutineStartRepository(programRoutineRepository()),
        dispatcher.configService,
    )
}

/**
 * The routine repository in the form the routine flow steps call it; each call hands on to
 * [RoutineRepository] (the steps' effect flow takes its one-off events).
 */
@Suppress("UNCHECKED_CAST")
class RoutineStartRepository(private val repository: RoutineRepository) {

    /** A routine run for a crossed geofence ([config]: routine and place; [origin]: the transition). */
    suspend fun startRoutine(config: GeofenceIdentifierData, origin: GeofenceLocation, effects: MutableSharedFlow<CareStoreEffect>) =
        repository.onGeofenceTrigger(config, origin, effects as MutableSharedFlow<Any>)

    /** The routine to modify opened (or a new one), with its times set. */
    suspend fun modifyRoutine(state: AppState, action: ModifyRoutineAction, collector: FlowCollector<Any>) =
        repository.setRoutineTimes(state, action, collector)

    /** A routine switched on or off, stored through the routine service. */
    suspend fun updateRoutine(state: AppState, action: SettingsState, collector: FlowCollector<Any>, effects: MutableSharedFlow<CareStoreEffect>) =
        repository.updateRoutine(state, action, collector, effects as MutableSharedFlow<Any>)

    /** The routine being edited created through the routine service. */
    suspend fun createRoutine(state: AppState, action: SettingsState, collector: FlowCollector<Any>, effects: MutableSharedFlow<CareStoreEffect>) =
        repository.addRoutine(collector, effects as MutableSharedFlow<Any>, state)
}

/** The routine opened for editing (SetOrCreateModifiableRoutine), as RoutineCollectLambda casts it. */
typealias ModifyRoutineAction = SetOrCreateModifiableRoutine

/** A routine switched on or off (SetEnabledRoutine), as RoutineDispatchLambda casts it. */
typealias SettingsState = SetEnabledRoutine

/** The OS geofences to register (ActivateOsGeofences, which RoutineGeofenceSync emits), as MigrationDispatcher routes them. */
typealias ApplianceRequest = ActivateOsGeofences

/** The regions of the geofences to register, as AddGeofencesLambda reads them. */
val ActivateOsGeofences.entries: List<app.device.CircularRegion> get() = regions

/** The device location asked for by a routine's place editor ([noContext]: no screen to ask from). */
data class FeedItem(val noContext: Boolean = false) : app.feed3.FeedAction()

/** The location request, as RoutineResultLambda casts it. */
typealias LocationRequestAction = FeedItem

/** A routine to run for a crossed geofence: [config] the routine and place, [origin] the transition. */
data class CommandSource(val config: GeofenceIdentifierData, val origin: GeofenceLocation) : app.feed3.FeedAction()

/** The pending intent that the routine geofences report to (the app's GeofenceBroadcastReceiver); null without an application. */
private val routineGeofenceIntent: Lazy<PendingIntent?> = lazy {
    AppContextHolder.application?.let { app ->
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        PendingIntent.getBroadcast(app, 0, Intent(app, com.ixretra.oneapp.core.service.GeofenceBroadcastReceiver::class.java), flags)
    }
}

/** The routine geofences' pending intent, as removeOsGeofences reads it. */
val MigrationDispatcher.lazyGeocoder: Lazy<PendingIntent?> get() = routineGeofenceIntent

/** The geofencing client of the app (null without an application). */
val LocationResolver.geofencingClient: GeofencingClient?
    get() = AppContextHolder.application?.let { LocationServices.getGeofencingClient(it) }

/** The routine geofences' pending intent, as AddGeofencesLambda registers and removes them. */
val LocationResolver.geofencePendingIntent: PendingIntent get() = routineGeofenceIntent.value as PendingIntent

/** The routine geofences reported to [intent] removed, through the app's geofencing client. */
fun FusedLocationProviderClient.removeGeofences(intent: PendingIntent): Task<Void> =
    LocationServices.getGeofencingClient(requireNotNull(AppContextHolder.application)).removeGeofences(intent)

/** The routine editor's change, under the names FilterUpdateLambda reads: the trigger removed. */
val OnRoutineChanged.trigger get() = deleteEvent

/** The routine editor's change, under the names FilterUpdateLambda reads: the action removed. */
val OnRoutineChanged.action: app.automation.ControlEvent? get() = deleteAction as? app.automation.ControlEvent
