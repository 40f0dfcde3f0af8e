/*
 * Reads three boolean routine flags and two comma-separated project whitelists from the routine
 * repository, then emits them to the collector as feed actions. The whitelists are emitted first,
 * followed by the replacing-tasks, new-experience and reminder statuses.
 */
package app.routine

import app.care.debugmenu.AppState
import app.connectivity2.FeatureFlag
import app.connectivity2.TextFlag
import app.feed3.FeedAction
import app.routine.SetMigratedWhitelistedProjects as MigratedWhitelistedProjects
import app.routine.SetNewExperienceFeatureFlagStatus as NewExperienceFeatureFlagStatus
import app.routine.SetOcpWhitelistedProjects as OcpWhitelistedProjects
import app.routine.SetReminderFeatureFlagStatus as ReminderFeatureFlagStatus
import app.routine.SetReplacingTasksFeatureFlagStatus as ReplacingTasksFeatureFlagStatus
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<FeedAction>.loadRoutineFlags(
    state: MigrationDispatcher,
    store: AppState
) {
    val replacingTasksEnabled = state.routineRepository
        .getBooleanFeature(FeatureFlag.FLAG_ROUTINES_REPLACING_TASKS_VISIBLE)

    val newRoutineExperience = state.routineRepository
        .getBooleanFeature(FeatureFlag.FLAG_ROUTINES_NEW_EXPERIENCE_VISIBLE)

    val editRoutineExperience = state.routineRepository
        .getBooleanFeature(FeatureFlag.FLAG_ROUTINES_REMINDER_VISIBLE)

    // A missing text flag gives an empty list. Otherwise each entry is trimmed, stripped of
    // newlines and upper-cased, so " abc , de\nf" becomes [ABC, DEF], while an empty string still
    // yields one empty entry.
    val ocpWhitelistedProjects = state.routineRepository
        .getStringFeature(TextFlag.TEXT_ROUTINES_NEW_EXPERIENCE_PROJECTS_WHITELIST)
        ?.split(",")
        ?.map { it.trim().replace("\n", "").uppercase(Locale.ROOT) }
        .orEmpty()

    // Normalised the same way as the OCP whitelist above.
    val migratedWhitelistedProjects = state.routineRepository
        .getStringFeature(TextFlag.TEXT_ROUTINES_MIGRATED_PROJECTS_WHITELIST)
        ?.split(",")
        ?.map { it.trim().replace("\n", "").uppercase(Locale.ROOT) }
        .orEmpty()

    emit(OcpWhitelistedProjects(ocpWhitelistedProjects))
    emit(MigratedWhitelistedProjects(migratedWhitelistedProjects))

    emit(ReplacingTasksFeatureFlagStatus(replacingTasksEnabled))
    // The second value is true only when the flag is on and at least one routines-state button is
    // enabled; an empty button list gives false.
    emit(
        NewExperienceFeatureFlagStatus(
            newRoutineExperience,
            newRoutineExperience && store.routinesState.buttons.any { it.enabled }
        )
    )
    emit(ReminderFeatureFlagStatus(editRoutineExperience))
}
