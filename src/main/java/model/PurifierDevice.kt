package model

/** An air purifier, as the filter screen's shop section takes it. */
interface PurifierDevice
