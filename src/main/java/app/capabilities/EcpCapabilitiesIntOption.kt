package app.capabilities

/** An int option of the capabilities: its [value] (null when the capability gives none). */
class EcpCapabilitiesIntOption(val value: Int? = null)
