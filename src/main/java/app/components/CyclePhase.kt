package app.components

/** The dishwasher's cycle phase under the name its component data gives it. */
typealias CyclePhase = program.CyclePhase
