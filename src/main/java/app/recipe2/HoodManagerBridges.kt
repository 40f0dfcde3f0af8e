package app.recipe2

import app.auth2.AuthRepository
import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import hood.entity.HoodProgram
import hood.entity.HoodPrograms
import hood.entity.LightSettingsBase

/*
 * The members HoodApplianceManager calls by other names than the classes of the tree give them;
 * each hands on to the member that does the work.
 */

/** The store's latest state, read without suspending. */
internal fun FlowViewModel.currentState(): State = currentState

/** Starts the trace [name] for one command, told apart from others of its kind by [tag]. */
internal fun TraceDispatcher.startTimer(name: TimerKey, tag: Any?) = startTrace(name, tag)

/** Stops the trace [name] of [tag]; [notifyOnStop] hands the finished trace to the stores. */
internal fun TraceDispatcher.stopTimer(name: TimerKey, tag: Any?, notifyOnStop: Boolean) =
    stopTrace(name, tag, notifyOnStop)

/** The access token that authorizes the cloud calls; empty when there is no session. */
internal suspend fun AuthRepository.getAuthHeader(): String = getAccessToken()

/** The fan level programs of a hood's capabilities. */
internal val HoodPrograms.programs: List<HoodProgram>
    get() = hoodPrograms

/** Builds the fan level programs capability from [programs], in their order. */
internal fun HoodPrograms(programs: List<HoodProgram>): HoodPrograms = HoodPrograms(ArrayList(programs))

/**
 * The value of a threshold capability: its default, the first of the four values (default, max,
 * min, step) that a range capability holds.
 */
internal val LightSettingsBase.value: Int?
    get() = lightIntensityPrc
