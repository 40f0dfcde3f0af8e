package schedules

import remote.AirflowMode
import remote.FanSpeed
import remote.RemoteScreen
import remote.SwingMode

/** One step of a remote program: its settings and the screen ([mode]) it opens. */
data class ProgramStep(
    val id: Int,
    val name: String,
    val swingMode: SwingMode,
    val fanSpeed: FanSpeed,
    val recurrence: Recurrence,
    val mode: RemoteScreen,
    val airflowMode: AirflowMode,
    val enabled: Boolean,
)
