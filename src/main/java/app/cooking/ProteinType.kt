package app.cooking

/** The food kinds of the assisted food probe programs; the same as appliance.protein.ProteinType. */
typealias ProteinType = appliance.protein.ProteinType
