package app.internal

/** The component data of a care appliance (the name the washer-dryer resources give [CycleData]). */
typealias ComponentData = CycleData
