package appliance.oven

/** The oven's program (cooking function), under the name the oven's state uses; see [CavityUnknownKind]. */
typealias OvenProgram = CavityUnknownKind
