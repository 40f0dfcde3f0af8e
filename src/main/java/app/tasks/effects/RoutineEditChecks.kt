package app.tasks.effects

import app.appliance.model.Appliance
import app.appliance.model.ConnectionState
import app.automation.ActionProperties
import app.automation.ControlEvent
import app.automation.Routine

/**
 * The checks of a routine being edited (RoutineActionHandler imports this object as FeedScreens):
 * whether it may be saved and whether leaving it loses anything.
 */
object RoutineEditChecks {
    /** A routine may be saved once it has an action (a routine without one is refused). */
    fun isReadyToShow(routine: Routine): Boolean = routine.actions.isNotEmpty()

    /** Leaving a routine that has a trigger or an action asks first (its exit dialog). */
    fun hasAnyContent(routine: Routine): Boolean = routine.triggers.isNotEmpty() || routine.actions.isNotEmpty()
}

/** List helpers of the routine actions (RoutineActionHandler imports this object as DeviceViewHelpers). */
object RoutineEventLists {
    /** [list] with every element that [predicate] matches replaced by [item]. */
    fun <T> replaceIf(list: List<T>, item: T, predicate: (T) -> Boolean): List<T> =
        list.map { if (predicate(it)) item else it }
}

/** The actions of a routine, in order (the name RoutineActionHandler reads for [Routine.actions]). */
val Routine.events: List<ControlEvent> get() = actions

/** The appliance and settings an action is for (the name RoutineActionHandler reads for [ControlEvent.properties]). */
val ControlEvent.target: ActionProperties get() = properties

/** The id of the appliance an action is for (null for a reminder). */
val ActionProperties.id: String? get() = applianceId

/** The cloud connection of an appliance (the name RoutineActionHandler reads for [Appliance.connectionState]). */
val Appliance.connection: ConnectionState get() = connectionState

/** Paired to the account but not connected: it must be connected before it can take an action. */
fun ConnectionState.isPaired(): Boolean = this == ConnectionState.Disconnected

/** Connected to the cloud. */
fun ConnectionState.isOnline(): Boolean = this == ConnectionState.Connected

/** On its way to the cloud (connecting or updating). */
fun ConnectionState.isWaiting(): Boolean = this == ConnectionState.Connecting || this == ConnectionState.Updating
