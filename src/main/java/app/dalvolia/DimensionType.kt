package app.dalvolia

/** A reading card of an air purifier, under the name the purifier's state builders give it. */
typealias DimensionType = wellbeing.SensorValue
