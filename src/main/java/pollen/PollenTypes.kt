package pollen

/** A kind of pollen (grass, tree, weed), as the pollen service rates them. */
typealias PollenType = app.flags.CavityMode

/** The risk level of one pollen kind (low ... very high). */
typealias PollenRiskLevel = app.flags.Priority
