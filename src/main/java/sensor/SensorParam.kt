package sensor

/** The sensor settings the pollen readings are built with, as the Koin graph gives them. */
class SensorParam
