package app.scheduler.info

import app.appliance.model.Appliance
import app.config8.Dispatcher
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.wellbeing.reducer.CareStoreEffect
import checkout.StatefulViewModel
import commands.CommandType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import presets.PresetType

/*
 * The care scheduler in the shape that app.navigation.ActionDispatcher2 (kind 17: start the care
 * cycle from the scheduler) uses (CareSchedulerViewModel, CycleState and
 * SchedulerInfo here hold another version's shape).
 */

/** One stage of a care cycle that a start command can begin with. */
data class CycleStage(val index: Int, val name: String)

/** The command that starts the cycle: its stages in order. */
data class StartCommand(val stages: List<CycleStage>) {
    fun stageAt(index: Int): CycleStage? = stages.getOrNull(index)
}

/** The appliance configuration of a cycle: its start command, when it can be started remotely. */
data class CycleConfig(val startCommand: StartCommand?)

/** The appliance a cycle runs on, with its configuration. */
data class DeviceHandle(val config: CycleConfig)

/** The scheduler's cycle: the appliance it runs on (null when none) and the stage picked ([stateId]). */
data class CycleState2(val deviceHandle: DeviceHandle?, val stateId: Int)

/** One scheduler program: the kind of timer it sets. */
data class SchedulerProgram(val timerType: PresetType)

/** The scheduler's programs and the one selected. */
data class SchedulerInfo2(val selectedIndex: Int, val programs: List<SchedulerProgram>)

/** A condition on starting [CommandType] at a stage of the appliance's cycle. */
fun interface CycleStartRule {
    fun matches(appliance: Appliance, command: CommandType, stage: CycleStage): Boolean
}

/** The warning shown instead of starting when the start-warning rule matches. */
object CycleStartWarning : CareStoreEffect

/** The scheduler screen's state: whether a cycle start is running. */
data class SchedulerStartState(val isStarting: Boolean = false)

abstract class CareSchedulerViewModel2(dispatcher: Dispatcher) :
    StatefulViewModel<SchedulerStartState>(SchedulerStartState(), dispatcher) {

    abstract val tracker: TrackingDispatcher
    abstract val startBlockedRule: CycleStartRule
    abstract val startWarningRule: CycleStartRule

    abstract fun getDeviceConfig(): Appliance
    abstract fun getStringProvider(): LabelResolver

    /** Starts the cycle on the appliance at [stage]. */
    abstract suspend fun startCycle(stage: CycleStage)

    private val effectFlow = MutableSharedFlow<CareStoreEffect>(extraBufferCapacity = 1)

    /** The one-off effects for the screen (progress, warnings), in order. */
    val effects: SharedFlow<CareStoreEffect> = effectFlow.asSharedFlow()

    fun sendEffect(effect: CareStoreEffect) {
        effectFlow.tryEmit(effect)
    }
}

/** Starts the cycle at [stage], then clears the screen's starting flag ([continuation] is unused). */
class SyncCycleCoroutine(
    private val viewModel: CareSchedulerViewModel2,
    private val stage: CycleStage,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.startCycle(stage)
        } finally {
            viewModel.updateState { it.copy(isStarting = false) }
        }
    }
}
