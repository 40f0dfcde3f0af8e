package app.routine

import app.automation.Routine

/**
 * The routines part of the app state (AppState.routinesState): the user's routines and the one
 * being viewed, created or edited, where they are kept ([mode], [environment]), the appliances and
 * projects they may use, and the flags of the routine screens.
 */
data class TimerConfig(
    /** Id under which the routine screens are refreshed and flagged. */
    val id: String = "",
    val mode: Mode2 = Mode2.Local,
    val environment: MigrationEnvironment = MigrationEnvironment.OCP,
    val migrationEnvironment: MigrationEnvironment = MigrationEnvironment.OCP,
    val routines: List<Routine> = emptyList(),
    /** The routine an action card or task refers to. */
    val routine: Routine? = null,
    /** The routine being created or edited. */
    val currentRoutine: Routine? = null,
    /** The routine opened from the list. */
    val selectedRoutine: Routine? = null,
    /** The routine whose filters are being edited. */
    val editedRoutine: Routine? = null,
    val routinesReady: Boolean = false,
    val isRefreshed: Boolean = false,
    val isRunning: Boolean = false,
    val isExpired: Boolean = false,
    val isCancelled: Boolean = false,
    val isRoutinesEnabled: Boolean = false,
    val isTimerEnabled: Boolean = false,
    val isReminderAvailable: Boolean = false,
    val showsFooter: Boolean = false,
    /** Categories (as the appliance info reports them) that routines can be made for. */
    val supportedCategories: Set<Any?> = emptySet(),
    val applianceTypeIds: List<String> = emptyList(),
    val localApplianceIds: List<String> = emptyList(),
    val ocpApplianceIds: List<String> = emptyList(),
    val ocpProjects: List<String> = emptyList(),
    val migratedProjects: List<String> = emptyList(),
    val workflows: List<RoutineWorkflow> = emptyList(),
    val buttons: List<RoutineButton> = emptyList(),
    /** What the routines list shows, as the last routine call left it (RoutineListUpdate); null before any. */
    val routineListState: RoutineListState? = null,
    /** Appliance types (CalneTec.typeId) that routines can't use, and the warning about them (the routine editor's list); placeholders, no file sets them. */
    val unsupportedTypes: Set<String?> = emptySet(),
    val warningEnabled: Boolean = false,
    val forceWarning: Boolean = false,
)
