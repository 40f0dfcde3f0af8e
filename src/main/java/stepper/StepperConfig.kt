package stepper

/** A stepper's limit. */
data class StepperConfig(val max: Int)
