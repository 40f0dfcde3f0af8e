package app.air

/** The drain instructions of a dehumidifier, under the name the air screens import them by. */
typealias DrainInstructions = wellbeing.WellbeingDehumidifierDrainInstructions
