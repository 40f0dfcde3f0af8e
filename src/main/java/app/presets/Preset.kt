package app.presets

import care.scheduler.data.StartCondition

/**
 * A scheduler preset as app/scheduler/info/SemanticsMapper kind 2 filters it: the condition on
 * which it starts the appliance (seen in a cast, with the member read there).
 */
interface Preset {
    val startCondition: StartCondition
}
