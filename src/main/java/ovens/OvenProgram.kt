package ovens

/** The oven's program (cooking function); the same thing as [appliance.oven.CavityUnknownKind]. */
typealias OvenProgram = appliance.oven.CavityUnknownKind
