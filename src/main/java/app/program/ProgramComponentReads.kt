package app.program

import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey

// What the scheduler reads of an appliance's components (by name).

/** Whether the appliance schedules by its finish time: it has a stop time component. */
fun Map<String, Any>.hasFinishAt(): Boolean = containsKey(OptionKey.StopTime.key)

/** The selected program's key: the program component's value as text; null without one. */
fun Map<String, Any>.programIdKey(): String? =
    when (val program = this[OptionKey.Program.key]) {
        null -> null
        is EcpApplianceComponent -> program.value?.toString()
        else -> program.toString()
    }
