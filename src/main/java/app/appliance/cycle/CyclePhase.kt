package app.appliance.cycle

/** The phase of an appliance's cycle, under the name the MidaLor data gives it: [program.CyclePhase]. */
typealias CyclePhase = program.CyclePhase

/** The sub-phase of an appliance's cycle: [program.CycleSubPhase]. */
typealias CycleSubPhase = program.CycleSubPhase
