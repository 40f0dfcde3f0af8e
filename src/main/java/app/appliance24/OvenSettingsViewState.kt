package app.appliance24

/** A setting of a recipe step (its program, temperature, time ...), as the step view shows it. */
typealias OvenSettingsViewState = appliance.oven.StepControl
