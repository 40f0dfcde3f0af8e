package componentvalue

/** The current value ([StepRangeInteger.currentValue]) under the name the schedule readers use. */
val StepRangeInteger.current: Int?
    get() = currentValue
