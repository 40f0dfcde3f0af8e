package sensorcard

/** The kind of a reading card, the air appliances' reading kinds. */
typealias SensorKind = wellbeing.SensorType
