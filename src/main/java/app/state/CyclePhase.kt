package app.state

/** The phase of an appliance's cycle, under the name the care resources give it: [program.CyclePhase]. */
typealias CyclePhase = program.CyclePhase

/** The sub-phase of an appliance's cycle: [program.CycleSubPhase]. */
typealias CycleSubPhase = program.CycleSubPhase
