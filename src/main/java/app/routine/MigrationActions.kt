package app.routine

import app.feed3.FeedAction

// The routine actions that app.routine.MigrationDispatcher routes, each to its own flow. The ones seen
// only in its `is` checks have no members.

/** The routines or places synced: MigrationDispatcher starts RoutineGeofenceSync (list, OS geofences, loader). */
class ApplianceStateChange : FeedAction()

/** A routine to add: MigrationDispatcher starts RoutineModeDispatcher (local or OCP repository). */
class ApplianceRemoval : FeedAction()

/**
 * A routine to save from the routine editor: MigrationDispatcher starts RoutineEditDispatcher, which
 * hands this action on as the editor's settings ([routine]: the routine to store; null: the one being
 * edited).
 */
data class Platform(override val routine: app.automation.Routine? = null) : FeedAction(), RoutineEditorSettings

/** The selected routine to delete: MigrationDispatcher starts MigrationStepRunner. */
class ApplianceDisconnect : FeedAction()

/** The routine items to build for the appliances: MigrationDispatcher starts BuildItemsLambda. */
class BuildItemsAction : FeedAction()
